/*
 * Round-trips an npc.bin of two records through the NPC editor (NpcStage): it checks the detail
 * fields for the selected row, saves unchanged, then edits the name and race and saves again. Both
 * saves are compared byte for byte with records(), so any field written back differently would
 * fail.
 */
package com.company.NpcPack;

import static com.company.FxTestSupport.node;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NpcEditorTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // ID, three names, m_CollisionType, two float radii, three ints, m_JobName, m_Race, three flag
    // bytes, nine strings, the reserved byte
    private static Bytes npc(Bytes b, int id, String name, int race, int master) {
        // The record ends with the id as a single byte, so the two records' last bytes differ.
        b.i(id).str("npc" + id, 50).str(name, 50).str("npc" + id + ".nif", 52).i(1).f(1.5f).f(2.25f).i(4).i(1).i(9)
                .str("Smith", 52).i(race).b(1).b(0).b(master);
        for (int i = 0; i < 8; i++) b.str("s" + i, 50);
        return b.str("quest.ui", 52).b(id);
    }

    private static byte[] records(String name, int race) {
        // The first record is fixed. Only the second record's Korean name and race are parameters,
        // and its third flag byte is 1, which shows as masterBox being ticked.
        return npc(npc(new Bytes(), 1, "Guard", 2, 0), 2, name, race, 1).bytes();
    }

    @Test
    void opensListsEditsAndSaves() throws Exception {
        FxTestSupport.write("npc.bin", records("Merchant", 3));
        Stage stage = FxTestSupport.open(() -> new NpcStage());
        TableView<NpcStruct> table = node(stage, "table");
        TextField koreanName = node(stage, "koreanNameField");
        TextField race = node(stage, "raceField");
        TextField file = node(stage, "fileAddressField");
        Button saveToFile = node(stage, "saveToFileButton");

        FxTestSupport.runFx(() -> {
            assertEquals(2, table.getItems().size());
            // The path typed by the test has no ".\\" prefix, and the field shows it as written.
            assertEquals("npc.bin", file.getText());
            table.getSelectionModel().select(1);
            assertEquals("Merchant", koreanName.getText());
            assertEquals("3", race.getText());
            assertEquals("Smith", ((TextField) node(stage, "jobNameField")).getText());
            // Portrait3Field shows s7, the last of the eight 50-byte strings, which sits before
            // quest.ui.
            assertEquals("s7", ((TextField) node(stage, "Portrait3Field")).getText());
            assertTrue(((CheckBox) node(stage, "masterBox")).isSelected());
            file.setText("npc-same.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(records("Merchant", 3), FxTestSupport.read("npc-same.bin"));

        FxTestSupport.runFx(() -> {
            koreanName.setText("Trader");
            race.setText("4");
            ((Button) node(stage, "saveElementButton")).fire();
            file.setText("npc-out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        // Matching records("Trader", 4) proves that only those two fields changed and that every
        // other field, including the float radii, was written back unchanged.
        assertArrayEquals(records("Trader", 4), FxTestSupport.read("npc-out.bin"));
    }
}
