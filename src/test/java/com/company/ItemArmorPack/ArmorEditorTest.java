/*
 * Checks the armor editor against 1736-byte records built by record. The first test lists two
 * records, then saves them unchanged and again with an edited price. The second test checks that
 * the disabled-only radio keeps filtering after a description and a type are picked. Name files
 * are made before the window opens, and the test data goes to itemarmor.bin, the path the editor
 * shows. The price is the int at offset 120, after 8 bytes of flags and ID, two 50-byte names and
 * three ints.
 */
package com.company.ItemArmorPack;

import static com.company.FxTestSupport.fireWithDialog;
import static com.company.FxTestSupport.node;
import static com.company.FxTestSupport.onFx;
import static com.company.FxTestSupport.read;
import static com.company.FxTestSupport.runFx;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ArmorEditorTest {
    static final int SIZE = 1736;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // Disable, ID, Name, KoreanName, ItemType 13 (Armor), Description, Weight, Price, then zeros.
    static Bytes record(Bytes b, int id, String name, int price) {
        // 8 + 50 + 50 + 16 = 124 bytes reach the end of the price, so the zero fill of SIZE - 124
        // pads each record to exactly 1736 bytes.
        return b.i(0, id).str("armor" + id, 50).str(name, 50).i(13, 0, 0, price).str("", SIZE - 124);
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        FxTestSupport.itemNameFiles();
        byte[] input = record(record(new Bytes(), 101, "Plate", 500), 102, "Mail", 600).bytes();
        FxTestSupport.write("itemarmor.bin", input);
        Stage stage = FxTestSupport.open(() -> new ArmorStage());
        // The editor keeps the window it opened in the static subStage field, and that must be the
        // same window that open found.
        assertSame(stage, ArmorStage.subStage);
        TableView<?> table = node(stage, "table");
        TextField file = node(stage, "fileAddressField");
        TextField price = node(stage, "priceField");
        Button save = node(stage, "saveElementButton");
        assertEquals(2, onFx(() -> table.getItems().size()));
        assertEquals("itemarmor.bin", file.getText());
        assertEquals("101 Plate 500", onFx(() -> ((TextField) node(stage, "idField")).getText() + " "
                + ((TextField) node(stage, "koreanNameField")).getText() + " " + price.getText()));

        // The file field changes only after the element save, so the write goes to armor-same.bin,
        // which must equal the input byte for byte.
        runFx(() -> { save.fire(); file.setText("armor-same.bin"); });
        fireWithDialog(node(stage, "saveToFileButton"));
        assertArrayEquals(input, read("armor-same.bin"));

        runFx(() -> { table.getSelectionModel().select(1); price.setText("777"); save.fire(); file.setText("armor-out.bin"); });
        fireWithDialog(node(stage, "saveToFileButton"));
        // SIZE + 120 is the price of the second record, the row edited above.
        assertEquals(777, ByteBuffer.wrap(read("armor-out.bin")).order(ByteOrder.LITTLE_ENDIAN).getInt(SIZE + 120));
    }

    // With the disabled-only radio on, a description or type picked in the filter boxes still
    // lists only disabled items.
    @Test
    void disabledOnlyStaysWithDescriptionAndTypeFilters() throws Exception {
        FxTestSupport.itemNameFiles();
        byte[] input = record(record(new Bytes(), 101, "Plate", 500), 102, "Mail", 600).bytes();
        // Setting the first byte marks record 101 disabled and leaves 102 enabled.
        input[0] = 1;
        FxTestSupport.write("itemarmor.bin", input);
        Stage stage = FxTestSupport.open(() -> new ArmorStage());
        TableView<ArmorStruct> table = node(stage, "table");
        ComboBox<String> desc = node(stage, "descFilterBox"), types = node(stage, "typeFilterBox");
        runFx(() -> { ((RadioButton) node(stage, "ifDisabledRadio")).setSelected(true); desc.getSelectionModel().select("Normal"); });
        // Only ID 101 is disabled, so it must be the only row after the Normal description pick
        // and again after the Armor type pick.
        assertEquals(List.of(101), onFx(() -> table.getItems().stream().map(ArmorStruct::getID).toList()));
        runFx(() -> types.getSelectionModel().select("Armor"));
        assertEquals(List.of(101), onFx(() -> table.getItems().stream().map(ArmorStruct::getID).toList()));
    }
}
