/*
 * Tests the charm editor on 688-byte records built by charm. It covers listing, showing and
 * editing the weight, saving unchanged and edited files, cloning, clearing the type filter with
 * All, and the disabled-only radio combined with the filter boxes. Each test writes
 * .\\itemcharm.bin through open, which first makes sure the name files exist. Saved files are read
 * back and compared with expected bytes. The weight is the int at offset 116 of each record.
 */
package com.company.ItemCharmPack;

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

class CharmEditorTest {
    private static final int SIZE = 688;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    /** One charm record: weight at offset 116. */
    private static Bytes charm(Bytes b, int id, String name, int type, int weight) {
        // Layout: flags, ID and two names take 108 bytes, six ints reach 132 and eight more reach
        // 164. The texts and one int then reach 676 (52 + 4 + 50 + 50 + 256 + 50 + 50), and three
        // last ints end the record at 688.
        return b.i(0, id).str("charm" + id, 50).str(name, 50).i(type, 0, weight, 100, 50, 1)
                .i(-1, -1, -1, -1, 0, 0, 0, 0).str("img", 52).i(7).str("equip", 50).str("drop", 50)
                .str("explain", 256).str("large", 50).str("file", 50).i(0, 1, 99);
    }

    private Stage open(byte[] file) throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write(".\\itemcharm.bin", file);
        return FxTestSupport.open(CharmStage::new);
    }

    @Test
    void listsShowsEditsAndSaves() throws Exception {
        // Korean names are written in MS949 by Bytes.str, so the koreanNameField check below shows
        // the editor decodes that encoding.
        byte[] file = charm(charm(new Bytes(), 1, "부적", 120, 10), 2, "둘째", 120, 20).bytes();
        Stage stage = open(file);
        TableView<CharmStruct> table = FxTestSupport.node(stage, "table");
        TextField weight = FxTestSupport.node(stage, "weightField");
        TextField address = FxTestSupport.node(stage, "fileAddressField");
        Button save = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, (int) FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals(".\\itemcharm.bin", address.getText());
        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("둘째", ((TextField) FxTestSupport.node(stage, "koreanNameField")).getText());
        assertEquals("20", weight.getText());

        // The first save writes the unedited records to charm-out.bin, which must match the input
        // exactly.
        FxTestSupport.runFx(() -> address.setText("charm-out.bin"));
        FxTestSupport.fireWithDialog(save);
        assertArrayEquals(file, FxTestSupport.read("charm-out.bin"));

        // Row 1 is still selected, so the edit lands on the second record, and the address still
        // names charm-out.bin, so the next save overwrites that file.
        FxTestSupport.runFx(() -> {
            weight.setText("77");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
        });
        FxTestSupport.fireWithDialog(save);
        // The wrapped buffer writes straight into file, so the expected bytes become the input
        // with only the second record's weight, at SIZE + 116, set to 77.
        ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN).putInt(SIZE + 116, 77);
        assertArrayEquals(file, FxTestSupport.read("charm-out.bin"));
    }

    @Test
    void cloneKeepsWeight() throws Exception {
        Stage stage = open(charm(new Bytes(), 5, "부적", 120, 30).bytes());
        TextField weight = FxTestSupport.node(stage, "weightField");
        FxTestSupport.runFx(() -> ((Button) FxTestSupport.node(stage, "cloneButton")).fire());
        // Cloning the only record, ID 5, fills the form with ID 6 and keeps its weight of 30.
        assertEquals("6", ((TextField) FxTestSupport.node(stage, "idField")).getText());
        assertEquals("30", weight.getText());
    }

    @Test
    void typeFilterCanBeClearedWithAll() throws Exception {
        // The two records differ only in type, 120 and 53, so the Charm pick below keeps just one
        // row.
        Stage stage = open(charm(charm(new Bytes(), 1, "부적", 120, 10), 2, "탈것", 53, 10).bytes());
        TableView<CharmStruct> table = FxTestSupport.node(stage, "table");
        ComboBox<String> types = FxTestSupport.node(stage, "typeFilterBox");
        FxTestSupport.runFx(() -> types.getSelectionModel().select("Charm"));
        assertEquals(1, (int) FxTestSupport.onFx(() -> table.getItems().size()));
        // Picking the All entry by its index must lift the type filter and bring both rows back.
        FxTestSupport.runFx(() -> types.getSelectionModel().select(types.getItems().indexOf("All")));
        assertEquals(2, (int) FxTestSupport.onFx(() -> table.getItems().size()));
    }

    // With the disabled-only radio on, a description or type picked in the filter boxes still
    // lists only disabled items.
    @Test
    void disabledOnlyStaysWithDescriptionAndTypeFilters() throws Exception {
        byte[] input = charm(charm(new Bytes(), 1, "부적", 120, 10), 2, "둘째", 120, 20).bytes();
        // Only the first record is disabled and both share type 120, so one row must remain under
        // each filter pick.
        input[0] = 1;
        Stage stage = open(input);
        TableView<CharmStruct> table = FxTestSupport.node(stage, "table");
        ComboBox<String> desc = FxTestSupport.node(stage, "descFilterBox"), types = FxTestSupport.node(stage, "typeFilterBox");
        FxTestSupport.runFx(() -> { ((RadioButton) FxTestSupport.node(stage, "ifDisabledRadio")).setSelected(true); desc.getSelectionModel().select("Normal"); });
        assertEquals(1, (int) FxTestSupport.onFx(() -> table.getItems().size()));
        FxTestSupport.runFx(() -> types.getSelectionModel().select("Charm"));
        assertEquals(1, (int) FxTestSupport.onFx(() -> table.getItems().size()));
    }
}
