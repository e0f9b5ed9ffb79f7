/*
 * Exercises the socket editor: loading a record file, showing a selected row's fields, writing
 * edits back, cloning, and the type, description and disabled-only filters. Each test builds
 * records with socket and opens the stage with row 0 already selected. It then acts through
 * controls looked up by id. A byte check patches a copy of the input at the one changed offset
 * instead of rebuilding it, so every other byte must survive the save unchanged.
 */
package com.company.ItemSocketPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SocketEditorTest {
    /**
     * Length of one socket record. The second record starts here, so its weight is at SIZE + 120.
     */
    private static final int SIZE = 724;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    /** One socket record: weight at offset 120, equip sound at 248. */
    private static Bytes socket(Bytes b, int id, String name, int type, int weight, String equipSound) {
        // The filter tests show that type 173 matches Armor socket 1 and 171 does not: with only
        // ID 1 (type 171) disabled, adding that type filter empties the list, while without it one
        // of the two records stays.
        return b.i(0, id).str("socket" + id, 50).str(name, 50).i(type, 0, 0, weight, 100, 50, 1)
                .i(-1, -1, -1, 0, 0, 0).i(-1, -1, -1, -1, 0, 0, 0, 0).str("img", 52).i(7)
                .str(equipSound, 50).str("drop", 50).str("explain", 256).str("large", 50).str("file", 50)
                .i(1, 2, 3, 4, 5);
    }

    private Stage open(byte[] file) throws Exception {
        FxTestSupport.itemNameFiles();
        // The same .\\-prefixed name is what the address field must show after loading, as the
        // first test asserts.
        FxTestSupport.write(".\\itemsocket.bin", file);
        Stage stage = FxTestSupport.open(SocketStage::new);
        // Selecting row 0 here means each test starts with a record loaded into the fields;
        // cloneKeepsWeight clones without selecting anything itself.
        FxTestSupport.runFx(() -> ((TableView<?>) FxTestSupport.node(stage, "table")).getSelectionModel().select(0));
        return stage;
    }

    private static void fire(Stage stage, String button) throws Exception {
        FxTestSupport.runFx(() -> ((Button) FxTestSupport.node(stage, button)).fire());
    }

    @Test
    void listsShowsEditsAndSaves() throws Exception {
        // Two records of types 171 and 173, with weights 10 and 20 and equip sounds snd1 and snd2.
        byte[] file = socket(socket(new Bytes(), 1, "소켓", 171, 10, "snd1"), 2, "둘째", 173, 20, "snd2").bytes();
        Stage stage = open(file);
        TableView<SocketStruct> table = FxTestSupport.node(stage, "table");
        TextField weight = FxTestSupport.node(stage, "weightField");
        TextField address = FxTestSupport.node(stage, "fileAddressField");
        Button save = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, (int) FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals(".\\itemsocket.bin", address.getText());
        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("둘째", ((TextField) FxTestSupport.node(stage, "koreanNameField")).getText());
        assertEquals("20", weight.getText());

        // The first save goes to a new name with no edits, so load and save must keep every byte
        // of the input.
        FxTestSupport.runFx(() -> address.setText("socket-out.bin"));
        FxTestSupport.fireWithDialog(save);
        assertArrayEquals(file, FxTestSupport.read("socket-out.bin"));

        // Row 1 is still selected, so weight 77 belongs to the second record.
        FxTestSupport.runFx(() -> weight.setText("77"));
        fire(stage, "saveElementButton");
        // The address is still socket-out.bin, so this save overwrites the first output.
        FxTestSupport.fireWithDialog(save);
        // The expected bytes are the input with only that little-endian int replaced at SIZE +
        // 120.
        ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN).putInt(SIZE + 120, 77);
        assertArrayEquals(file, FxTestSupport.read("socket-out.bin"));
    }

    @Test
    void equipSoundIsShownAndKept() throws Exception {
        Stage stage = open(socket(socket(new Bytes(), 1, "소켓", 171, 10, "snd1"), 2, "둘째", 171, 10, "snd2").bytes());
        TableView<SocketStruct> table = FxTestSupport.node(stage, "table");
        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("snd2", ((TextField) FxTestSupport.node(stage, "equipSoundField")).getText());
        // Save element and then clone must carry snd2 both into the saved row and into the new row
        // at index 2.
        fire(stage, "saveElementButton");
        fire(stage, "cloneButton");
        assertEquals("snd2", FxTestSupport.onFx(() -> table.getItems().get(1).getEquipSound()));
        assertEquals("snd2", FxTestSupport.onFx(() -> table.getItems().get(2).getEquipSound()));
    }

    @Test
    void cloneKeepsWeight() throws Exception {
        Stage stage = open(socket(new Bytes(), 5, "소켓", 171, 30, "snd").bytes());
        // Cloning record 5 shows the clone in the fields with the next ID, 6, and the same weight,
        // 30.
        fire(stage, "cloneButton");
        assertEquals("6", ((TextField) FxTestSupport.node(stage, "idField")).getText());
        assertEquals("30", ((TextField) FxTestSupport.node(stage, "weightField")).getText());
    }

    @Test
    void typeFilterCanBeClearedWithAll() throws Exception {
        Stage stage = open(socket(socket(new Bytes(), 1, "소켓", 171, 10, "s"), 2, "둘째", 173, 10, "s").bytes());
        TableView<SocketStruct> table = FxTestSupport.node(stage, "table");
        ComboBox<String> types = FxTestSupport.node(stage, "typeFilterBox");
        FxTestSupport.runFx(() -> types.getSelectionModel().select("Armor socket 1"));
        assertEquals(1, (int) FxTestSupport.onFx(() -> table.getItems().size()));
        // Choosing All by its index clears the type filter and shows both rows again.
        FxTestSupport.runFx(() -> types.getSelectionModel().select(types.getItems().indexOf("All")));
        assertEquals(2, (int) FxTestSupport.onFx(() -> table.getItems().size()));
    }

    @Test
    void disabledOnlyStaysWithDescriptionAndTypeFilters() throws Exception {
        Stage stage = open(socket(socket(new Bytes(), 1, "소켓", 171, 10, "s"), 2, "둘째", 173, 10, "s").bytes());
        TableView<SocketStruct> table = FxTestSupport.node(stage, "table");
        ComboBox<String> desc = FxTestSupport.node(stage, "descFilterBox"), types = FxTestSupport.node(stage, "typeFilterBox");
        // Row 0 (ID 1, type 171) is marked disabled and saved, so it is the only disabled record.
        FxTestSupport.runFx(() -> ((CheckBox) FxTestSupport.node(stage, "disabledBox")).setSelected(true));
        fire(stage, "saveElementButton");
        FxTestSupport.runFx(() -> {
            ((RadioButton) FxTestSupport.node(stage, "ifDisabledRadio")).setSelected(true);
            desc.getSelectionModel().select("Normal");
        });
        // Disabled-only together with description Normal still keeps just ID 1.
        assertEquals(1, (int) FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals(1, (int) FxTestSupport.onFx(() -> table.getItems().get(0).getID()));
        // Adding Armor socket 1, which ID 1 does not match, empties the list; the type filter
        // narrows the disabled-only view instead of replacing it.
        FxTestSupport.runFx(() -> types.getSelectionModel().select("Armor socket 1"));
        assertEquals(0, (int) FxTestSupport.onFx(() -> table.getItems().size()));
    }
}
