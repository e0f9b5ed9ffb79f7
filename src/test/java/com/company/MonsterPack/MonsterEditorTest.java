/*
 * Exercises the monster editor (MonsterStage) on a monster.bin built from 788-byte records. open()
 * writes one record per id, along with the item name files, and then builds the stage; saveAs
 * writes to a typed name and reads the result back. Tests check a byte-exact round trip, that a
 * strength edit lands at offset 240, that gold scaling covers all monsters when none is selected,
 * and that the ability and skill tables behave.
 */
package com.company.MonsterPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MonsterEditorTest {

    /** One 788-byte record; the strength int sits at offset 240, the ability IDs at 276. */
    private static void monster(Bytes b, int id) {
        // Layout by offset: two ints, two 50-byte names, a short and two 50-byte strings take
        // bytes 0 to 209. The shorts then run to 240, the nine ints fill 240 to 276, and 16 bytes
        // of abilities end at 292. The fixed-width block brings the record to 336, and the closing
        // 113 ints give 336 + 452 = 788.
        b.i(0, id).str("mob" + id, 50).str("Name" + id, 50).s(3).str("file", 50).str("face", 50);
        b.s(1); // collision type: Box
        for (int k = 0; k < 8; k++) b.s(10 + k);
        b.s(2).s(1); // attack type Range, battle type 1
        for (int k = 0; k < 4; k++) b.s(20 + k);
        // For monster 5 these are 500 to 508. Money min is the eighth (507) and money max the
        // ninth (508), which the gold test doubles.
        for (int k = 0; k < 9; k++) b.i(id * 100 + k);
        b.i(-1, 3, 10, 20); // ability IDs None and Dexterity, their values
        b.b(1).b(2).b(3).b(4);
        for (int k = 0; k < 10; k++) b.s(0x8001);
        for (int k = 0; k < 10; k++) b.b(k);
        b.s(0).i(1, 0);
        // The loop count works out to 4 + 96 + 10 + 3 = 113 ints.
        for (int k = 0; k < 4 + 2 * (15 + 9 + 9 + 7 + 5 + 3) + 10 + 3; k++) b.i(id * 1000 + k);
    }

    private Stage open(int... ids) throws Exception {
        Bytes b = new Bytes();
        for (int id : ids) monster(b, id);
        FxTestSupport.itemNameFiles();
        FxTestSupport.write("monster.bin", b.bytes());
        return FxTestSupport.open(() -> new MonsterStage());
    }

    private byte[] saveAs(Stage stage, String name) throws Exception {
        FxTestSupport.runFx(() -> ((TextField) FxTestSupport.node(stage, "fileAddressField")).setText(name));
        FxTestSupport.fireWithDialog(FxTestSupport.node(stage, "saveToFileButton"));
        return FxTestSupport.read(name);
    }

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void listsShowsAndSavesAnEdit() throws Exception {
        Stage stage = open(5, 6);
        // The stage is compared against monster.bin as written, not against a rebuilt copy.
        assertArrayEquals(FxTestSupport.read("monster.bin"), saveAs(stage, "monster_same.bin"));
        TableView<MonsterStruct> table = FxTestSupport.node(stage, "table");
        FxTestSupport.runFx(() -> {
            assertEquals(2, table.getItems().size());
            table.getSelectionModel().select(1);
            assertEquals("Name6", ((TextField) FxTestSupport.node(stage, "koreanNameField")).getText());
            // 600 is monster 6's first of the nine ints, 6*100 + 0.
            assertEquals("600", ((TextField) FxTestSupport.node(stage, "strengthField")).getText());
            ((TextField) FxTestSupport.node(stage, "strengthField")).setText("4321");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
        });
        byte[] out = saveAs(stage, "monster_out.bin");
        // Offset 788 + 240 is the strength int of the second record.
        assertEquals(4321, ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).getInt(788 + 240));
    }

    @Test
    void multiplyGoldWithNoMonsterSelectedScalesEveryMonster() throws Exception {
        Stage stage = open(5, 6);
        TableView<MonsterStruct> table = FxTestSupport.node(stage, "table");
        FxTestSupport.runFx(() -> {
            ((TextField) FxTestSupport.node(stage, "filterField")).setText("no such monster");
            ((TextField) FxTestSupport.node(stage, "multiplyGoldField")).setText("2");
            ((Button) FxTestSupport.node(stage, "multiplyGoldBtn")).fire();
            ((TextField) FxTestSupport.node(stage, "filterField")).setText("");
            // Both monsters were doubled: monster 5's max 508 became 1016 and monster 6's min 607
            // became 1214.
            assertEquals(1016, table.getItems().get(0).m_MoneyMax);
            assertEquals(1214, table.getItems().get(1).m_MoneyMin);
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    void pickingNoneStoresMinusOneAndCloneKeepsSkillSlots() throws Exception {
        Stage stage = open(5);
        TableView<entityList> abiTable = FxTestSupport.node(stage, "abiTable");
        TableView<skillStruct> skillTable = FxTestSupport.node(stage, "skillTable");
        FxTestSupport.runFx(() -> {
            // The ability column's cell value is the ComboBox itself. Row 1 is the second ability,
            // read in as 3 (Dexterity), and picking None stores -1.
            ComboBox<String> box = (ComboBox<String>) abiTable.getColumns().get(0).getCellData(1);
            box.getSelectionModel().select("None");
            assertEquals(-1, abiTable.getItems().get(1).entityID);
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
            // Row index 9 of the skill table still reads 10 after the clone.
            assertEquals(10, skillTable.getColumns().get(0).getCellData(9));
        });
    }
}
