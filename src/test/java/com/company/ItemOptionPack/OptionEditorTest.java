/*
 * Checks the option-item editor on two 468-byte records written to .\\itemoption.bin. One test
 * saves the file unchanged and then again after a price edit, reading the result little-endian.
 * The other test fires save element while a filter hides every row and checks that both rows
 * remain once the filter is cleared.
 */
package com.company.ItemOptionPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OptionEditorTest {
    static Bytes record(Bytes b, int id, String name) {
        // After the 108-byte header and names come two 50-byte strings, ending at 208. Fifteen
        // ints follow, putting the price 300 at 208 + 12 = 220. Strings of 100, 50 and 50 bytes
        // then close the record at 468.
        return b.i(0, id).str("u" + id, 50).str(name, 50).str("img", 50).str("drop", 50)
                .i(0, 46, 2, 300, 5, 10, 7, 1, 99, 1, 3, 9, 2, 4, 8).str("explain", 100).str("large", 50).str("file", 50);
    }

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        FxTestSupport.itemNameFiles();
        // Writes two records, IDs 201 and 202, so the second one starts at offset 468.
        FxTestSupport.write(".\\itemoption.bin", record(record(new Bytes(), 201, "Stone A"), 202, "Stone B").bytes());
        Stage stage = FxTestSupport.open(() -> new OptionStage());
        TableView<OptionStruct> table = FxTestSupport.node(stage, "table");
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals(".\\itemoption.bin", file.getText());
        FxTestSupport.runFx(() -> file.setText("option_same.bin"));
        FxTestSupport.fireWithDialog(saveToFile);
        // An unedited save must reproduce the input exactly.
        assertArrayEquals(FxTestSupport.read(".\\itemoption.bin"), FxTestSupport.read("option_same.bin"));

        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("Stone B", ((TextField) FxTestSupport.node(stage, "koreanNameField")).getText());
        FxTestSupport.runFx(() -> {
            ((TextField) FxTestSupport.node(stage, "priceField")).setText("777");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            file.setText("option_out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        ByteBuffer out = ByteBuffer.wrap(FxTestSupport.read("option_out.bin")).order(ByteOrder.LITTLE_ENDIAN);
        // The edited price sits at 468 + 220 = 688 in record 202, while record 201 keeps 300.
        assertEquals(777, out.getInt(468 + 220));
        assertEquals(300, out.getInt(220));
    }

    @Test
    void saveWithNoRowShownDoesNothing() throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write(".\\itemoption.bin", record(record(new Bytes(), 201, "Stone A"), 202, "Stone B").bytes());
        Stage stage = FxTestSupport.open(() -> new OptionStage());
        TableView<OptionStruct> table = FxTestSupport.node(stage, "table");
        TextField filter = FxTestSupport.node(stage, "filterField");
        // No row matches this text, so save element fires with nothing selected.
        FxTestSupport.runFx(() -> filter.setText("zzz"));
        FxTestSupport.runFx(() -> ((Button) FxTestSupport.node(stage, "saveElementButton")).fire());
        FxTestSupport.runFx(() -> filter.setText(""));
        // Clearing the filter must show both records again, so the no-selection save removed
        // nothing.
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
    }
}
