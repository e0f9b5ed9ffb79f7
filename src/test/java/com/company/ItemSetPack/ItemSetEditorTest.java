/*
 * Drives the item-set editor window through its controls and checks the bytes it writes. Each test
 * writes an input built with rec, opens the stage, then changes controls that it looks up by id.
 * After saving, it compares the output with bytes rebuilt by the same rec helper, so only the
 * arguments a test changes may differ.
 */
package com.company.ItemSetPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ItemSetEditorTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    /** One 620-byte record: 50 attribute types, then their 50 values. */
    static Bytes rec(Bytes b, int id, String name, int description, int weapon) {
        // The description and weapon arguments sit in fixed slots of this call, so a test can
        // build the expected output by calling rec again with new values. Description 4 shows as
        // Unique, and choosing Rare stores 3.
        b.i(0, id).str(name + "U", 50).str(name, 50).i(1, description, 101, 102, 103, 104, 105, weapon, 107, 108, 109, 110, 111)
                .str("icon.dds", 52).i(2, 5);
        // Every record gets the same attribute types 0 to 49 and values 0, 10, …, 490, so these
        // parts never differ between input and expected output.
        for (int k = 0; k < 50; k++) b.i(k);
        for (int k = 0; k < 50; k++) b.i(k * 10);
        return b;
    }

    Stage open(byte[] file) throws Exception {
        FxTestSupport.write("itemsetadvance.bin", file);
        return FxTestSupport.open(() -> new ItemSetStage());
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        byte[] original = rec(rec(new Bytes(), 1, "Alpha", 0, 7), 2, "Beta", 4, 8).bytes();
        Stage stage = open(original);
        TableView<?> table = FxTestSupport.node(stage, "table");
        ComboBox<String> description = FxTestSupport.node(stage, "descriptionBox");
        TextField weapon = FxTestSupport.node(stage, "weaponField");
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");

        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        // The address field is never edited before this save, and the check reads
        // itemsetadvance.bin, so an unedited list must write back exactly the input.
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(original, FxTestSupport.read("itemsetadvance.bin"));

        // Row 1 is Beta, built with description 4 and weapon 8; the asserts show how those appear
        // in the fields.
        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("Beta", FxTestSupport.onFx(((TextField) FxTestSupport.node(stage, "koreanNameField"))::getText));
        assertEquals("Unique", FxTestSupport.onFx(description::getValue));
        assertEquals("8", FxTestSupport.onFx(weapon::getText));
        // Edits reach the record only when saveElementButton fires. The file name is set
        // afterwards so that the second save goes to a new file.
        FxTestSupport.runFx(() -> {
            description.getSelectionModel().select(description.getItems().indexOf("Rare"));
            weapon.setText("99");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            file.setText("itemset_out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        // Only Beta changes: Rare is stored as description 3, and the weapon text is stored as 99.
        // Alpha stays byte for byte as built.
        assertArrayEquals(rec(rec(new Bytes(), 1, "Alpha", 0, 7), 2, "Beta", 3, 99).bytes(), FxTestSupport.read("itemset_out.bin"));
    }

    @Test
    void removeWithFilterDeletesTheSelectedRecord() throws Exception {
        Stage stage = open(rec(rec(rec(new Bytes(), 1, "Alpha", 0, 7), 2, "Beta", 0, 8), 3, "Gamma", 0, 9).bytes());
        TableView<?> table = FxTestSupport.node(stage, "table");
        // With the filter at Gamma, index 0 is the first row of the filtered table. The expected
        // output holds Alpha and Beta, so removal hits that record, not the first record of the
        // full list.
        FxTestSupport.runFx(() -> {
            ((TextField) FxTestSupport.node(stage, "filterField")).setText("Gamma");
            table.getSelectionModel().select(0);
            ((Button) FxTestSupport.node(stage, "removeButton")).fire();
            ((TextField) FxTestSupport.node(stage, "fileAddressField")).setText("itemset_removed.bin");
        });
        FxTestSupport.fireWithDialog(FxTestSupport.node(stage, "saveToFileButton"));
        assertArrayEquals(rec(rec(new Bytes(), 1, "Alpha", 0, 7), 2, "Beta", 0, 8).bytes(), FxTestSupport.read("itemset_removed.bin"));
    }
}
