/*
 * Checks the portal scroll editor on 624-byte records written to .\\itemscroll.bin. One test saves
 * unchanged and then after a price edit, probing the little-endian output. The other test fires
 * save element while a filter hides the only row, then writes the file and expects the input back
 * unchanged.
 */
package com.company.ItemPortalScroll;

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

class PortalScrollEditorTest {
    static Bytes record(Bytes b, int id, String name) {
        // The header and names end at 108, and twelve ints put the price 300 at 120. A 52-byte
        // image name, an int, strings of 50, 256, 50 and 52 bytes, and a final int bring the
        // record to 624.
        return b.i(0, id).str("u" + id, 50).str(name, 50).i(43, 0, 2, 300, 5, 10, -1, -1, -1, 0, 0, 0)
                .str("img", 52).i(7).str("region", 50).str("explain", 256).str("large", 50).str("file", 52).i(1);
    }

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        FxTestSupport.itemNameFiles();
        // Two records, so record 402 starts at offset 624.
        FxTestSupport.write(".\\itemscroll.bin", record(record(new Bytes(), 401, "Scroll A"), 402, "Scroll B").bytes());
        Stage stage = FxTestSupport.open(() -> new PortalScrollStage());
        TableView<PortalScrollStruct> table = FxTestSupport.node(stage, "table");
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals(".\\itemscroll.bin", file.getText());
        FxTestSupport.runFx(() -> file.setText("scroll_same.bin"));
        FxTestSupport.fireWithDialog(saveToFile);
        // An unedited save must reproduce the input byte for byte.
        assertArrayEquals(FxTestSupport.read(".\\itemscroll.bin"), FxTestSupport.read("scroll_same.bin"));

        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("Scroll B", ((TextField) FxTestSupport.node(stage, "koreanNameField")).getText());
        FxTestSupport.runFx(() -> {
            ((TextField) FxTestSupport.node(stage, "priceField")).setText("777");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            file.setText("scroll_out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        ByteBuffer out = ByteBuffer.wrap(FxTestSupport.read("scroll_out.bin")).order(ByteOrder.LITTLE_ENDIAN);
        // The edited price lands at 624 + 120 = 744, and record 401 keeps 300.
        assertEquals(777, out.getInt(624 + 120));
        assertEquals(300, out.getInt(120));
    }

    @Test
    void saveWithNoRowSelectedChangesNothing() throws Exception {
        FxTestSupport.itemNameFiles();
        byte[] input = record(new Bytes(), 401, "Scroll A").bytes();
        FxTestSupport.write(".\\itemscroll.bin", input);
        Stage stage = FxTestSupport.open(() -> new PortalScrollStage());
        TextField filter = FxTestSupport.node(stage, "filterField");
        FxTestSupport.runFx(() -> {
            // This text matches no scroll, so save element fires with no row selected; the filter
            // is cleared and the address set before the file is saved.
            filter.setText("no such scroll");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            filter.setText("");
            ((TextField) FxTestSupport.node(stage, "fileAddressField")).setText("scroll_unselected.bin");
        });
        FxTestSupport.fireWithDialog(FxTestSupport.node(stage, "saveToFileButton"));
        // The file must equal the single-record input, so the no-selection save changed nothing.
        assertArrayEquals(input, FxTestSupport.read("scroll_unselected.bin"));
    }
}
