/*
 * Drives the costume editor window through its named controls and checks the bytes it writes. Each
 * test builds fixed-width records with record and writes them as itemcostume.bin through open. It
 * then acts on the stage inside runFx and reads the saved file back through saveTo as a
 * little-endian buffer, so fields can be asserted by offset. Saved files are either compared byte
 * for byte with the input or probed at offsets derived from the record layout. closeAll is called
 * after each test.
 */
package com.company.ItemCostume;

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

class CostumeEditorTest {
    /**
     * Width of one costume record in bytes; record pads its tail so each record ends exactly here,
     * which is also where the second record starts.
     */
    static final int SIZE = 724;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // Disable, ID, Name, KoreanName, Description, ItemType 88 (Common), socket count, Weight,
    // Price, zeros, DanceType at 244, zeros, SetItemID at 708, zeros.
    static Bytes record(Bytes b, int id, String name, int price, int dance, int set) {
        // The offsets follow from the widths: 8 bytes of ints, then two 50-byte strings reach 108.
        // The five ints put price at 108 + 16 = 124. Padding runs to 244 for the dance type, then
        // to 708 for the set ID, and a 12-byte tail reaches 724.
        return b.i(0, id).str("costume" + id, 50).str(name, 50).i(0, 88, 0, 0, price).str("", 244 - 128)
                .i(dance).str("", 708 - 248).i(set).str("", SIZE - 712);
    }

    /**
     * The name files and itemcostume.bin are both written before the stage is built, because the
     * tests expect rows to be present as soon as it opens.
     */
    static Stage open(byte[] input) throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write("itemcostume.bin", input);
        return FxTestSupport.open(() -> new CostumeStage());
    }

    static ByteBuffer saveTo(Stage stage, String name) throws Exception {
        // The address field decides where the save button writes; the bytes are wrapped
        // little-endian so getInt reads the same int order the assertions expect.
        runFx(() -> ((TextField) node(stage, "fileAddressField")).setText(name));
        fireWithDialog(node(stage, "saveToFileButton"));
        return ByteBuffer.wrap(read(name)).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        // Two records back to back: Robe at offset 0 and Hat at offset 724.
        byte[] input = record(record(new Bytes(), 501, "Robe", 500, 0, 0), 502, "Hat", 600, 0, 0).bytes();
        Stage stage = open(input);
        TableView<?> table = node(stage, "table");
        TextField price = node(stage, "priceField");
        Button save = node(stage, "saveElementButton");
        assertEquals(2, onFx(() -> table.getItems().size()));
        assertEquals("itemcostume.bin", ((TextField) node(stage, "fileAddressField")).getText());
        // After opening, the form shows the first row, so the ID, name and price all come from
        // record 501.
        assertEquals("501 Robe 500", onFx(() -> ((TextField) node(stage, "idField")).getText() + " "
                + ((TextField) node(stage, "koreanNameField")).getText() + " " + price.getText()));

        runFx(save::fire);
        // Saving an untouched row and then the file must reproduce the input exactly, which shows
        // every field round-trips through the editor.
        assertArrayEquals(input, saveTo(stage, "costume-same.bin").array());

        // Selection, edit and save run in one FX action, so the new price is stored on row 1
        // before anything else changes the form.
        runFx(() -> { table.getSelectionModel().select(1); price.setText("777"); save.fire(); });
        // Hat's price lies at 724 + 124 = 848.
        assertEquals(777, saveTo(stage, "costume-out.bin").getInt(SIZE + 124));
    }

    // Save element with no row selected (the filter hides every row) does nothing.
    @Test
    void saveWithNoRowSelectedDoesNothing() throws Exception {
        byte[] input = record(new Bytes(), 501, "Robe", 500, 0, 0).bytes();
        Stage stage = open(input);
        TextField filter = node(stage, "filterField");
        // The filter text matches no row, so nothing is selected when save fires; clearing the
        // filter afterwards brings the row back before the file is written.
        runFx(() -> { filter.setText("zzz"); ((Button) node(stage, "saveElementButton")).fire(); filter.setText(""); });
        assertArrayEquals(input, saveTo(stage, "costume-none.bin").array());
    }

    // Save element writes the edited set ID back, and a clone takes the dance type the form shows.
    @Test
    void savesSetIdAndClonesDanceType() throws Exception {
        // Robe carries dance type 3 and set ID 5, while Hat carries zeros, so a dance type of 3 in
        // the clone can only come from the form showing Robe.
        Stage stage = open(record(record(new Bytes(), 501, "Robe", 500, 3, 5), 502, "Hat", 600, 0, 0).bytes());
        runFx(() -> {
            ((TextField) node(stage, "setIdField")).setText("9");
            ((Button) node(stage, "saveElementButton")).fire();
            ((Button) node(stage, "cloneButton")).fire();
        });
        ByteBuffer out = saveTo(stage, "costume-clone.bin");
        // Robe's set ID, at offset 708 of the first record, changes from 5 to 9.
        assertEquals(9, out.getInt(708));
        // The clone is appended as the third record, so its dance type sits at 2 * 724 + 244 =
        // 1692.
        assertEquals(3, out.getInt(2 * SIZE + 244));
    }

    // With the disabled-only radio on, a description or type picked in the filter boxes still
    // lists only disabled items.
    @Test
    void disabledOnlyStaysWithDescriptionAndTypeFilters() throws Exception {
        byte[] input = record(record(new Bytes(), 401, "Robe", 500, 0, 0), 402, "Coat", 600, 0, 0).bytes();
        // Sets the lowest byte of the first int, the Disable field of record 401, so only that
        // record is disabled.
        input[0] = 1;
        Stage stage = open(input);
        TableView<CostumeStruct> table = node(stage, "table");
        ComboBox<String> desc = node(stage, "descFilterBox"), types = node(stage, "typeFilterBox");
        // Both records share the same description and item type, so the combo boxes alone would
        // keep both rows; a count of one shows the disabled-only rule still applies.
        runFx(() -> { ((RadioButton) node(stage, "ifDisabledRadio")).setSelected(true); desc.getSelectionModel().select("Normal"); });
        assertEquals(1, (int) onFx(() -> table.getItems().size()));
        runFx(() -> types.getSelectionModel().select("Common"));
        assertEquals(1, (int) onFx(() -> table.getItems().size()));
    }
}
