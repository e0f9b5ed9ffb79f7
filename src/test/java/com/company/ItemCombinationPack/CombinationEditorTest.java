/*
 * Tests the item combination editor on two 32-byte records of eight ints each; the second is
 * disabled and carries the cost passed to records. The first test checks the list and form, then
 * saves an unchanged copy and one with the second record's cost changed. The second test runs the
 * filters with empty name files and checks that a bad cost leaves the record unchanged. Name files
 * are made first because the editor reads them while opening, and .\\itemcombination.bin is the
 * path it loads.
 */
package com.company.ItemCombinationPack;

import static com.company.FxTestSupport.node;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CombinationEditorTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // Disable, ID, MakeItem, Material1, Material2, Set, SuccessRate, Cost
    private static byte[] records(int cost) {
        // Only the second record's cost varies, so records(2500) is the exact expected file after
        // editing that one field; its leading 1 marks that record disabled.
        return new Bytes().i(0, 1, 100, 200, 300, 1, 50, 1000).i(1, 2, 101, 201, 301, 2, 60, cost).bytes();
    }

    @Test
    void opensListsEditsAndSaves() throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write(".\\itemcombination.bin", records(2000));
        Stage stage = FxTestSupport.open(() -> new ItemCombinationStage());
        TableView<ItemCombinationStruct> table = node(stage, "table");
        TextField cost = node(stage, "costField");
        TextField file = node(stage, "fileAddressField");
        Button saveToFile = node(stage, "saveToFileButton");

        // These assertions run on the JavaFX thread, and a failure reaches the test thread through
        // onFx.
        FxTestSupport.runFx(() -> {
            assertEquals(2, table.getItems().size());
            assertEquals(".\\itemcombination.bin", file.getText());
            // Selecting row 1 fills the form from the second record: cost 2000, success rate 60,
            // second material 301.
            table.getSelectionModel().select(1);
            assertEquals("2000", cost.getText());
            assertEquals("60", ((TextField) node(stage, "succRateField")).getText());
            assertEquals("301", ((TextField) node(stage, "materialTwoField")).getText());
            file.setText("combination-same.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        // With no edits, the copy must match the input byte for byte.
        assertArrayEquals(records(2000), FxTestSupport.read("combination-same.bin"));

        FxTestSupport.runFx(() -> {
            cost.setText("2500");
            ((Button) node(stage, "saveElementButton")).fire();
            file.setText("combination-out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        // Only the last int of the second record changed, from 2000 to 2500.
        assertArrayEquals(records(2500), FxTestSupport.read("combination-out.bin"));
    }

    /** Make items without names (empty name files): filtering and the disabled radio work; a bad number saves nothing. */
    @Test
    void unnamedMakeItemsFilterAndBadNumberLeavesRecord() throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write(".\\itemcombination.bin", records(2000));
        Stage stage = FxTestSupport.open(() -> new ItemCombinationStage());
        TableView<ItemCombinationStruct> table = node(stage, "table");
        // A listener's exception goes to the thread's handler, not to the caller.
        List<Throwable> thrown = new ArrayList<>();
        FxTestSupport.runFx(() -> {
            Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
            // While swapped in, this handler collects any failure that the filter and radio
            // listeners raise, since those failures would not reach runFx.
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> thrown.add(e));
            ((TextField) node(stage, "filterField")).setText("sword");
            ((TextField) node(stage, "filterField")).setText("");
            ((RadioButton) node(stage, "ifDisabledRadio")).setSelected(true);
            // Restored before the assertion, so a failing check cannot leave the collector
            // installed on the shared JavaFX thread.
            Thread.currentThread().setUncaughtExceptionHandler(old);
            // Only the second record is disabled, so the radio leaves one row.
            assertEquals(1, table.getItems().size());
            ((RadioButton) node(stage, "ifDisabledRadio")).setSelected(false);
            // With the radio off both rows list again, and row 0 is the record with ID 1.
            table.getSelectionModel().select(0);
            ((TextField) node(stage, "idField")).setText("99");
            ((TextField) node(stage, "costField")).setText("abc");
        });
        // An empty list means no listener failed while the make items had no names.
        assertEquals(List.of(), thrown);
        assertThrows(NumberFormatException.class, () -> FxTestSupport.runFx(() -> ((Button) node(stage, "saveElementButton")).fire()));
        // The ID is still 1, not 99, so the bad cost stopped the save before any field was stored.
        assertEquals(1, FxTestSupport.onFx(() -> table.getItems().get(0).getID()));
    }
}
