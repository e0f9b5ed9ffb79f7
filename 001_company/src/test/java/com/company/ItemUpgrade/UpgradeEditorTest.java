package com.company.ItemUpgrade;

import static com.company.FxTestSupport.node;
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

class UpgradeEditorTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // Disable, ID, MakeItem, Material1, m_nMeterialItemType, SuccessRate, Set
    private static byte[] records(int successRate) {
        return new Bytes().i(0, 1, 100, 200, 0x000b0002, 50, 3).i(1, 2, 101, 201, 0x000b0004, successRate, 4).bytes();
    }

    /** Fails before the mend: an eighth code fell on the String MakeItemName, so the editor did not open. */
    @Test
    void opensListsEditsAndSaves() throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write(".\\iupgrade.bin", records(60));
        Stage stage = FxTestSupport.open(() -> new UpgradeStage());
        TableView<UpgradeStruct> table = node(stage, "table");
        TextField rate = node(stage, "succRateField");
        TextField file = node(stage, "fileAddressField");
        Button saveToFile = node(stage, "saveToFileButton");

        FxTestSupport.runFx(() -> {
            assertEquals(2, table.getItems().size());
            assertEquals(".\\iupgrade.bin", file.getText());
            table.getSelectionModel().select(1);
            assertEquals("60", rate.getText());
            assertEquals("Gloves", ((ComboBox<?>) node(stage, "entityBox")).getValue());
            file.setText("upgrade-same.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(records(60), FxTestSupport.read("upgrade-same.bin"));

        FxTestSupport.runFx(() -> {
            rate.setText("77");
            ((Button) node(stage, "saveElementButton")).fire();
            file.setText("upgrade-out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(records(77), FxTestSupport.read("upgrade-out.bin"));
    }
}
