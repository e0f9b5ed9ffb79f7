/*
 * Checks the shield editor on a two-record file. The table lists both records, and the first row's
 * ID, Korean name and price fill the fields. An unchanged save rewrites the input exactly, and a
 * price typed for the second row is read back at that record's price offset. A second test shows
 * that Save element with every row hidden by the filter leaves the file as it was.
 */
package com.company.ItemShieldPack;

import static com.company.FxTestSupport.fireWithDialog;
import static com.company.FxTestSupport.node;
import static com.company.FxTestSupport.onFx;
import static com.company.FxTestSupport.read;
import static com.company.FxTestSupport.runFx;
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

class ShieldEditorTest {
    /**
     * Byte length of one shield record. The price check reads the second record at SIZE + 120, so
     * the builder must emit exactly this many bytes per record.
     */
    static final int SIZE = 1736;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // Disable, ID, Name, KoreanName, ItemType 18 (Shield), Description, Weight, Price, then zeros.
    static Bytes record(Bytes b, int id, String name, int price) {
        // The trailing length SIZE - 124 tops each record up to SIZE after its leading fields. The
        // name slot gets shield plus the ID, and the koreanNameField later shows the name
        // argument.
        return b.i(0, id).str("shield" + id, 50).str(name, 50).i(18, 0, 0, price).str("", SIZE - 124);
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        FxTestSupport.itemNameFiles();
        byte[] input = record(record(new Bytes(), 201, "Buckler", 500), 202, "Tower", 600).bytes();
        FxTestSupport.write("itemshield.bin", input);
        Stage stage = FxTestSupport.open(() -> new ShieldStage());
        TableView<?> table = node(stage, "table");
        TextField file = node(stage, "fileAddressField");
        TextField price = node(stage, "priceField");
        Button save = node(stage, "saveElementButton");
        assertEquals(2, onFx(() -> table.getItems().size()));
        assertEquals("itemshield.bin", file.getText());
        assertEquals("201 Buckler 500", onFx(() -> ((TextField) node(stage, "idField")).getText() + " "
                + ((TextField) node(stage, "koreanNameField")).getText() + " " + price.getText()));

        // Saving the element with nothing edited must not change the record, as the byte
        // comparison with the input shows.
        runFx(() -> { save.fire(); file.setText("shield-same.bin"); });
        fireWithDialog(node(stage, "saveToFileButton"));
        assertArrayEquals(input, read("shield-same.bin"));

        // Only the selected second row gets price 777. The assert reads SIZE + 120, the price slot
        // of record 2, in little-endian order.
        runFx(() -> { table.getSelectionModel().select(1); price.setText("777"); save.fire(); file.setText("shield-out.bin"); });
        fireWithDialog(node(stage, "saveToFileButton"));
        assertEquals(777, ByteBuffer.wrap(read("shield-out.bin")).order(ByteOrder.LITTLE_ENDIAN).getInt(SIZE + 120));
    }

    @Test
    void saveWithNoRowSelectedChangesNothing() throws Exception {
        FxTestSupport.itemNameFiles();
        byte[] input = record(new Bytes(), 201, "Buckler", 500).bytes();
        FxTestSupport.write("itemshield.bin", input);
        Stage stage = FxTestSupport.open(() -> new ShieldStage());
        TextField filter = node(stage, "filterField");
        runFx(() -> {
            // A filter that matches nothing leaves no row selected when Save element fires. The
            // filter is then cleared so the full list is written and compared.
            filter.setText("no such shield");
            ((Button) node(stage, "saveElementButton")).fire();
            filter.setText("");
            ((TextField) node(stage, "fileAddressField")).setText("shield-unselected.bin");
        });
        fireWithDialog(node(stage, "saveToFileButton"));
        assertArrayEquals(input, read("shield-unselected.bin"));
    }
}
