/*
 * Checks the weapon editor on records built by record. The tests cover listing and field display,
 * an unchanged save, a price edit on the second record, and Save element with no row selected.
 * They also cover clearing the type filter with All and the disabled-only radio combined with
 * description and type filters. Output is compared byte for byte or read as a little-endian int at
 * an offset within the second record.
 */
package com.company.ItemWeaponPack;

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

class WeaponEditorTest {
    /**
     * Length of one weapon record. The second record starts here, so its price is at SIZE + 120.
     */
    static final int SIZE = 1968;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // Disable, ID, Name, KoreanName, ItemType, Description, Weight, Price, zeros, ItemEntity (Axe)
    // at 1248, zeros.
    static Bytes record(Bytes b, int id, String name, int type, int price) {
        // The first padding ends at offset 1248, where the entity value goes, and the second
        // padding fills from 1252 up to SIZE. Every record gets the same entity value; only ID,
        // names, type and price vary.
        return b.i(0, id).str("weapon" + id, 50).str(name, 50).i(type, 0, 0, price).str("", 1248 - 124)
                .i(0x000b0009).str("", SIZE - 1252);
    }

    static Stage open(byte[] input) throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write("itemweapon.bin", input);
        return FxTestSupport.open(() -> new WeaponStage());
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        byte[] input = record(record(new Bytes(), 301, "Hatchet", 4, 500), 302, "Blade", 2, 600).bytes();
        Stage stage = open(input);
        TableView<?> table = node(stage, "table");
        TextField file = node(stage, "fileAddressField");
        TextField price = node(stage, "priceField");
        Button save = node(stage, "saveElementButton");
        assertEquals(2, onFx(() -> table.getItems().size()));
        assertEquals("itemweapon.bin", file.getText());
        assertEquals("301 Hatchet 500", onFx(() -> ((TextField) node(stage, "idField")).getText() + " "
                + ((TextField) node(stage, "koreanNameField")).getText() + " " + price.getText()));

        // Save element with the first row untouched must leave the record bytes unchanged.
        runFx(() -> { save.fire(); file.setText("weapon-same.bin"); });
        fireWithDialog(node(stage, "saveToFileButton"));
        assertArrayEquals(input, read("weapon-same.bin"));

        // Row 1 gets price 777, read back at the second record's price offset.
        runFx(() -> { table.getSelectionModel().select(1); price.setText("777"); save.fire(); file.setText("weapon-out.bin"); });
        fireWithDialog(node(stage, "saveToFileButton"));
        assertEquals(777, ByteBuffer.wrap(read("weapon-out.bin")).order(ByteOrder.LITTLE_ENDIAN).getInt(SIZE + 120));
    }

    // Save element with no row selected (the filter hides every row) does nothing.
    @Test
    void saveWithNoRowSelectedDoesNothing() throws Exception {
        byte[] input = record(new Bytes(), 301, "Hatchet", 4, 500).bytes();
        Stage stage = open(input);
        TextField filter = node(stage, "filterField");
        // Filter zzz hides the only record, so no row is selected when Save element fires.
        // Clearing the filter before saving writes the full list.
        runFx(() -> { filter.setText("zzz"); ((Button) node(stage, "saveElementButton")).fire(); filter.setText("");
                ((TextField) node(stage, "fileAddressField")).setText("weapon-none.bin"); });
        fireWithDialog(node(stage, "saveToFileButton"));
        assertArrayEquals(input, read("weapon-none.bin"));
    }

    // A type picked in the filter box can be cleared again by picking "All" from its list.
    @Test
    void typeFilterCanBeClearedWithAll() throws Exception {
        Stage stage = open(record(record(new Bytes(), 301, "Hatchet", 4, 500), 302, "Blade", 2, 600).bytes());
        TableView<?> table = node(stage, "table");
        javafx.scene.control.ComboBox<String> type = node(stage, "typeFilterBox");
        // Hatchet (type 4) and Blade (type 2) share the same entity value, yet Axe leaves one row,
        // so this filter separates them by a field where they differ.
        runFx(() -> type.getSelectionModel().select(type.getItems().indexOf("Axe")));
        assertEquals(1, onFx(() -> table.getItems().size()));
        // Selecting All by its index clears the filter back to both rows.
        runFx(() -> type.getSelectionModel().select(type.getItems().indexOf("All")));
        assertEquals(2, onFx(() -> table.getItems().size()));
    }

    // With the disabled-only radio on, a description or type picked in the filter boxes still
    // lists only disabled items.
    @Test
    void disabledOnlyStaysWithDescriptionAndTypeFilters() throws Exception {
        // Both records have type 4, which matches Axe, so only the disabled-only rule can bring
        // the count down to one.
        byte[] input = record(record(new Bytes(), 301, "Hatchet", 4, 500), 302, "Axe2", 4, 600).bytes();
        // Sets the first byte of record 301's leading Disable field, so only that record is
        // disabled.
        input[0] = 1;
        Stage stage = open(input);
        TableView<WeaponStruct> table = node(stage, "table");
        ComboBox<String> desc = node(stage, "descFilterBox"), types = node(stage, "typeFilterBox");
        // Disabled-only together with description Normal keeps just record 301.
        runFx(() -> { ((RadioButton) node(stage, "ifDisabledRadio")).setSelected(true); desc.getSelectionModel().select("Normal"); });
        assertEquals(1, (int) onFx(() -> table.getItems().size()));
        // Adding Axe, which record 301 matches, must keep the one disabled row rather than bring
        // back record 302.
        runFx(() -> types.getSelectionModel().select("Axe"));
        assertEquals(1, (int) onFx(() -> table.getItems().size()));
    }
}
