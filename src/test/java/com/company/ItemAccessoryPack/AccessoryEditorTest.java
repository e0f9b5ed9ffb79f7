/*
 * Drives the accessory editor over 616-byte records built by record. It loads a file, checks the
 * list and form, and saves an unchanged copy and one with an edited price. It also covers saving
 * with no row selected, cloning, and the disabled-only radio combined with the filter boxes. Each
 * test writes its own itemaccessory.bin through open and reads results back through saveTo as
 * little-endian buffers. Within a record the price sits at offset 124 and the guild bank fee at
 * 548.
 */
package com.company.ItemAccessoryPack;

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
import javafx.scene.control.ComboBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AccessoryEditorTest {
    static final int SIZE = 616;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // Disable, ID, Name, KoreanName, ItemType 19 (Ring), Description, socket count, Weight,
    // Price, zeros, GuildBankFee at 548, zeros.
    static Bytes record(Bytes b, int id, String name, int price, int fee) {
        // Fields up to the price take 8 + 50 + 50 + 20 = 128 bytes, so a zero fill of 548 - 128
        // puts the fee at 548, and the 616 - 552 = 64-byte tail ends the record at exactly SIZE.
        return b.i(0, id).str("acc" + id, 50).str(name, 50).i(19, 0, 0, 0, price).str("", 548 - 128)
                .i(fee).str("", SIZE - 552);
    }

    static Stage open(byte[] input) throws Exception {
        // The editor's constructor reads the item name files, so they must exist, even empty,
        // before the window opens.
        FxTestSupport.itemNameFiles();
        FxTestSupport.write("itemaccessory.bin", input);
        return FxTestSupport.open(() -> new AccessoryStage());
    }

    static ByteBuffer saveTo(Stage stage, String name) throws Exception {
        // The save writes to whatever path the file field holds, so it is set first to keep the
        // input file and earlier outputs apart.
        runFx(() -> ((TextField) node(stage, "fileAddressField")).setText(name));
        fireWithDialog(node(stage, "saveToFileButton"));
        return ByteBuffer.wrap(read(name)).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        byte[] input = record(record(new Bytes(), 401, "Ring", 500, 0), 402, "Band", 600, 0).bytes();
        Stage stage = open(input);
        TableView<?> table = node(stage, "table");
        TextField price = node(stage, "priceField");
        Button save = node(stage, "saveElementButton");
        assertEquals(2, onFx(() -> table.getItems().size()));
        assertEquals("itemaccessory.bin", ((TextField) node(stage, "fileAddressField")).getText());
        assertEquals("401 Ring 500", onFx(() -> ((TextField) node(stage, "idField")).getText() + " "
                + ((TextField) node(stage, "koreanNameField")).getText() + " " + price.getText()));

        // The first row is shown on open; saving it with no edits must leave its bytes unchanged,
        // which the byte-for-byte check after it proves.
        runFx(save::fire);
        assertArrayEquals(input, saveTo(stage, "acc-same.bin").array());

        runFx(() -> { table.getSelectionModel().select(1); price.setText("777"); save.fire(); });
        // SIZE + 124 is the second record's price.
        assertEquals(777, saveTo(stage, "acc-out.bin").getInt(SIZE + 124));
    }

    // Save element with no row selected (the filter hides every row) does nothing.
    @Test
    void saveWithNoRowSelectedDoesNothing() throws Exception {
        byte[] input = record(new Bytes(), 401, "Ring", 500, 0).bytes();
        Stage stage = open(input);
        TextField filter = node(stage, "filterField");
        // With the filter hiding every row, no row is selected when save fires; clearing the
        // filter afterwards brings the row back before the file is written.
        runFx(() -> { filter.setText("zzz"); ((Button) node(stage, "saveElementButton")).fire(); filter.setText(""); });
        assertArrayEquals(input, saveTo(stage, "acc-none.bin").array());
    }

    // A clone takes the guild bank fee the form shows.
    @Test
    void cloneKeepsGuildBankFee() throws Exception {
        Stage stage = open(record(record(new Bytes(), 401, "Ring", 500, 35), 402, "Band", 600, 0).bytes());
        runFx(() -> ((Button) node(stage, "cloneButton")).fire());
        // The clone is taken from the first row the form shows and lands as the third record, so
        // its fee is read at 2 * SIZE + 548.
        assertEquals(35, saveTo(stage, "acc-clone.bin").getInt(2 * SIZE + 548));
    }

    // With the disabled-only radio on, a description or type picked in the filter boxes still
    // lists only disabled items.
    @Test
    void disabledOnlyStaysWithDescriptionAndTypeFilters() throws Exception {
        byte[] input = record(record(new Bytes(), 201, "Ring", 500, 0), 202, "Band", 600, 0).bytes();
        // Setting the first byte makes the first record's little-endian Disable int 1, so only
        // record 201 is disabled.
        input[0] = 1;
        Stage stage = open(input);
        TableView<AccessoryStruct> table = node(stage, "table");
        ComboBox<String> desc = node(stage, "descFilterBox"), types = node(stage, "typeFilterBox");
        runFx(() -> { ((RadioButton) node(stage, "ifDisabledRadio")).setSelected(true); desc.getSelectionModel().select("Normal"); });
        // Both records share type and description, so only the disabled flag can remove the second
        // row; one row means the radio still applies after each pick.
        assertEquals(1, (int) onFx(() -> table.getItems().size()));
        runFx(() -> types.getSelectionModel().select("Ring"));
        assertEquals(1, (int) onFx(() -> table.getItems().size()));
    }
}
