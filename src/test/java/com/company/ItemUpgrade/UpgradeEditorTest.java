/*
 * Tests the upgrade editor on a two-record file built by records, where only the second record's
 * success rate varies. The first test round-trips the file unchanged and then with a new rate. The
 * second test checks that the filter and disabled-radio listeners throw nothing when the name
 * files are empty. It also checks that Save element with a non-numeric field throws and leaves the
 * record's ID as it was.
 */
package com.company.ItemUpgrade;

import static com.company.FxTestSupport.node;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class UpgradeEditorTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // Disable, ID, MakeItem, Material1, m_nMeterialItemType, SuccessRate, Set
    private static byte[] records(int successRate) {
        // The first record is enabled and the second disabled. The second's 0x000b0004 shows as
        // Gloves in entityBox, and successRate is its sixth value, so records(60) and records(77)
        // differ only there.
        return new Bytes().i(0, 1, 100, 200, 0x000b0002, 50, 3).i(1, 2, 101, 201, 0x000b0004, successRate, 4).bytes();
    }

    /** Fails before the mend: an eighth code fell on the String MakeItemName, so the editor did not open. */
    @Test
    void opensListsEditsAndSaves() throws Exception {
        FxTestSupport.itemNameFiles();
        // The .\\-prefixed name is also what the address field must show after loading.
        FxTestSupport.write(".\\iupgrade.bin", records(60));
        Stage stage = FxTestSupport.open(() -> new UpgradeStage());
        TableView<UpgradeStruct> table = node(stage, "table");
        TextField rate = node(stage, "succRateField");
        TextField file = node(stage, "fileAddressField");
        Button saveToFile = node(stage, "saveToFileButton");

        FxTestSupport.runFx(() -> {
            assertEquals(2, table.getItems().size());
            assertEquals(".\\iupgrade.bin", file.getText());
            // Selecting row 1 loads the disabled second record, with rate 60 and entity Gloves.
            table.getSelectionModel().select(1);
            assertEquals("60", rate.getText());
            assertEquals("Gloves", ((ComboBox<?>) node(stage, "entityBox")).getValue());
            file.setText("upgrade-same.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(records(60), FxTestSupport.read("upgrade-same.bin"));

        FxTestSupport.runFx(() -> {
            // The new rate reaches the record only through Save element; the expected bytes come
            // from records(77).
            rate.setText("77");
            ((Button) node(stage, "saveElementButton")).fire();
            file.setText("upgrade-out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(records(77), FxTestSupport.read("upgrade-out.bin"));
    }

    /** Make items without names (empty name files): filtering and the disabled radio work; a bad number saves nothing. */
    @Test
    void unnamedMakeItemsFilterAndBadNumberLeavesRecord() throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write(".\\iupgrade.bin", records(60));
        Stage stage = FxTestSupport.open(() -> new UpgradeStage());
        TableView<UpgradeStruct> table = node(stage, "table");
        // A listener's exception goes to the thread's handler, not to the caller.
        List<Throwable> thrown = new ArrayList<>();
        FxTestSupport.runFx(() -> {
            // The old handler is restored before any assert, so a failing assert inside this block
            // is not caught by the collecting handler.
            Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> thrown.add(e));
            ((TextField) node(stage, "filterField")).setText("sword");
            ((TextField) node(stage, "filterField")).setText("");
            ((RadioButton) node(stage, "ifDisabledRadio")).setSelected(true);
            Thread.currentThread().setUncaughtExceptionHandler(old);
            // Disabled-only leaves one row, the second record, which is the only one with Disable
            // set.
            assertEquals(1, table.getItems().size());
            ((RadioButton) node(stage, "ifDisabledRadio")).setSelected(false);
            table.getSelectionModel().select(0);
            ((TextField) node(stage, "idField")).setText("99");
            ((TextField) node(stage, "setField")).setText("abc");
        });
        assertEquals(List.of(), thrown);
        // The NumberFormatException thrown by the button's handler reaches the test thread through
        // runFx, as assertThrows requires.
        assertThrows(NumberFormatException.class, () -> FxTestSupport.runFx(() -> ((Button) node(stage, "saveElementButton")).fire()));
        // ID is still 1, so not even the valid ID field was written before the failure.
        assertEquals(1, FxTestSupport.onFx(() -> table.getItems().get(0).getID()));
    }
}
