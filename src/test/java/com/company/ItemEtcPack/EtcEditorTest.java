/*
 * Exercises the etc-item editor end to end. open writes two 680-byte records to .\\itemetc.bin and
 * builds the stage, and each test drives named controls inside runFx before checking the table or
 * a saved file. Saving goes through fireWithDialog after the address field is set, and the written
 * bytes are read back little-endian so fields can be probed by offset. The tests cover an
 * unchanged round trip, a price edit, equip sound and weight kept through save and clone, the type
 * filter, and the disabled-only radio combined with the other filters.
 */
package com.company.ItemEtcPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EtcEditorTest {
    /**
     * Record width; the second record starts at this offset.
     */
    static final int SIZE = 680;

    static Bytes record(Bytes b, int id, String name, int type, int weight, String equipSound) {
        // The fields add up to 680. Header and names take 108 bytes, and fourteen ints follow that
        // put weight at 116 and the price 300 at 120. After them come a 52-byte image name, an
        // int, five strings of 50 or 256 bytes, and a final int.
        return b.i(0, id).str("u" + id, 50).str(name, 50).i(type, 0, weight, 300, 5, 10, -1, -1, -1, -1, 0, 0, 0, 0)
                .str("img", 52).i(7).str(equipSound, 50).str("drop", 50).str("explain", 256).str("large", 50).str("file", 50).i(0);
    }

    Stage open() throws Exception {
        FxTestSupport.itemNameFiles();
        // Record 301 has type 35, weight 3 and sound eqA; record 302 has type 92, weight 4 and
        // sound eqB, which the filter and clone tests tell apart.
        FxTestSupport.write(".\\itemetc.bin", record(record(new Bytes(), 301, "Key A", 35, 3, "eqA"), 302, "Stone B", 92, 4, "eqB").bytes());
        return FxTestSupport.open(() -> new EtcStage());
    }

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        Stage stage = open();
        TableView<EtcStruct> table = FxTestSupport.node(stage, "table");
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        // The field starts out holding the same path the data was written to.
        assertEquals(".\\itemetc.bin", file.getText());
        FxTestSupport.runFx(() -> file.setText("etc_same.bin"));
        FxTestSupport.fireWithDialog(saveToFile);
        // An unedited save must match the input byte for byte.
        assertArrayEquals(FxTestSupport.read(".\\itemetc.bin"), FxTestSupport.read("etc_same.bin"));

        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("Stone B", ((TextField) FxTestSupport.node(stage, "koreanNameField")).getText());
        FxTestSupport.runFx(() -> {
            ((TextField) FxTestSupport.node(stage, "priceField")).setText("777");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            file.setText("etc_out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        ByteBuffer out = ByteBuffer.wrap(FxTestSupport.read("etc_out.bin")).order(ByteOrder.LITTLE_ENDIAN);
        // Record 302's price is at 680 + 120 = 800; record 301 still holds 300, so the edit stayed
        // on the selected row.
        assertEquals(777, out.getInt(SIZE + 120));
        assertEquals(300, out.getInt(120));
    }

    @Test
    void saveAndCloneKeepEquipSoundAndWeight() throws Exception {
        Stage stage = open();
        TableView<EtcStruct> table = FxTestSupport.node(stage, "table");
        FxTestSupport.runFx(() -> {
            table.getSelectionModel().select(1);
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
        });
        // The clone is appended after the last row, so the saved row stays at index 1 and its copy
        // is at index 2.
        EtcStruct saved = table.getItems().get(1), clone = table.getItems().get(2);
        assertEquals("eqB", saved.getEquipSound());
        assertEquals("eqB", clone.getEquipSound());
        assertEquals(4, clone.getWeight());
    }

    @Test
    void typeFilterFindsPreservationStonesAndClearsWithAll() throws Exception {
        Stage stage = open();
        TableView<EtcStruct> table = FxTestSupport.node(stage, "table");
        ComboBox<String> type = FxTestSupport.node(stage, "typeFilterBox");
        FxTestSupport.runFx(() -> type.getSelectionModel().select(
                type.getItems().stream().filter(s -> s.startsWith("Enchanted")).findFirst().get()));
        assertEquals(1, table.getItems().size());
        // Both IDs contain 30, so the text filter keeps the single row left by the type filter,
        // which must be record 302.
        FxTestSupport.runFx(() -> ((TextField) FxTestSupport.node(stage, "filterField")).setText("30"));
        assertEquals(302, table.getItems().get(0).getID());
        assertTrue(type.getItems().contains("All"));
        // Selecting All removes the type restriction, and both rows come back.
        FxTestSupport.runFx(() -> type.getSelectionModel().select("All"));
        assertEquals(2, table.getItems().size());
    }

    @Test
    void disabledOnlyStaysWithFiltersAndSaveWithNoRowDoesNothing() throws Exception {
        Stage stage = open();
        TableView<EtcStruct> table = FxTestSupport.node(stage, "table");
        ComboBox<String> desc = FxTestSupport.node(stage, "descFilterBox"), type = FxTestSupport.node(stage, "typeFilterBox");
        FxTestSupport.runFx(() -> {
            // Row 0 is marked disabled and saved before the radio is turned on, so record 301
            // becomes the only disabled item.
            table.getSelectionModel().select(0);
            ((CheckBox) FxTestSupport.node(stage, "disabledBox")).setSelected(true);
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            ((RadioButton) FxTestSupport.node(stage, "ifDisabledRadio")).setSelected(true);
            desc.getSelectionModel().select("Normal");
        });
        assertEquals(1, table.getItems().size());
        assertEquals(301, table.getItems().get(0).getID());
        // Record 301 has type 35, so combining this type with the disabled-only rule leaves no
        // row.
        FxTestSupport.runFx(() -> type.getSelectionModel().select("Enchanted  preservation stone"));
        assertEquals(0, table.getItems().size());

        FxTestSupport.runFx(() -> ((TextField) FxTestSupport.node(stage, "filterField")).setText("zzz"));
        // With no visible row, saving the element must leave the filtered table empty.
        FxTestSupport.runFx(() -> ((Button) FxTestSupport.node(stage, "saveElementButton")).fire());
        assertEquals(0, table.getItems().size());
    }
}
