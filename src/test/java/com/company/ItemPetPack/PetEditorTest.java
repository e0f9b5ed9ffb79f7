/*
 * Checks the pet editor on 852-byte records written to itempet.bin. One test compares an unchanged
 * save with the input, then a save after a weight edit with the input patched at that offset. The
 * other test reads the fifteen level fields before and after a clone to show the clone keeps them.
 * open writes the name files and the data before building the stage.
 */
package com.company.ItemPetPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PetEditorTest {
    private static final int SIZE = 852;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    /** One pet record: weight at offset 160, the three levels at 128, the twelve exp values from 184. */
    private static Bytes pet(Bytes b, int id, String name, int weight) {
        // The two int groups after the fourteen leading ints run to 244. Six 50-byte strings, a
        // 256-byte explanation and a 52-byte file name then bring the record to 852.
        return b.i(0, id).str("pet" + id, 50).str(name, 50).i(66, 720917, 0, 0, 1, 11, 12, 13, 5, 6, 100, 50, 1, weight)
                .i(60, 10, 1, 2, 3).i(101, 102, 103, 104, 201, 202, 203, 204, 301, 302, 303, 304).i(-1, 0, 3)
                .str("img", 50).str("large", 50).str("img1", 50).str("large1", 50).str("img2", 50).str("large2", 50)
                .str("explain", 256).str("file", 52);
    }

    private Stage open(byte[] file) throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write("itempet.bin", file);
        return FxTestSupport.open(PetStage::new);
    }

    @Test
    void listsShowsEditsAndSaves() throws Exception {
        // The second record starts at 852, so its weight is at 852 + 160 = 1012.
        byte[] file = pet(pet(new Bytes(), 1, "펫", 10), 2, "둘째", 20).bytes();
        Stage stage = open(file);
        TableView<PetStruct> table = FxTestSupport.node(stage, "table");
        TextField weight = FxTestSupport.node(stage, "weightField");
        TextField address = FxTestSupport.node(stage, "fileAddressField");
        Button save = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, (int) FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals("itempet.bin", address.getText());
        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("둘째", ((TextField) FxTestSupport.node(stage, "koreanNameField")).getText());
        assertEquals("20", weight.getText());

        FxTestSupport.runFx(() -> address.setText("pet-out.bin"));
        FxTestSupport.fireWithDialog(save);
        assertArrayEquals(file, FxTestSupport.read("pet-out.bin"));

        FxTestSupport.runFx(() -> {
            weight.setText("77");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
        });
        FxTestSupport.fireWithDialog(save);
        // Only the weight int of record 2 is changed in the expected bytes; the rest of the saved
        // file must match the input.
        ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN).putInt(SIZE + 160, 77);
        assertArrayEquals(file, FxTestSupport.read("pet-out.bin"));
    }

    @Test
    void cloneKeepsLevelsAndExpValues() throws Exception {
        Stage stage = open(pet(new Bytes(), 5, "펫", 10).bytes());
        List<String> params = new ArrayList<>();
        for (int p = 0; p <= 4; p++) {
            // Builds the IDs param0FieldLvl1 to param4FieldLvl3, five params times three levels,
            // in param-major order.
            for (int l = 1; l <= 3; l++) params.add("param" + p + "FieldLvl" + l);
        }
        List<String> before = FxTestSupport.onFx(() -> params.stream().map(id -> ((TextField) FxTestSupport.node(stage, id)).getText()).toList());
        // Param 0 shows the levels 11, 12, 13. Param N at level L shows the Nth value of the Lth
        // group of four exp values; for example param2FieldLvl3 is 302, the second value of the
        // third group, at 184 + (2 * 4 + 1) * 4 = 220.
        assertEquals(List.of("11", "12", "13", "101", "201", "301", "102", "202", "302", "103", "203", "303", "104", "204", "304"), before);
        FxTestSupport.runFx(() -> ((Button) FxTestSupport.node(stage, "cloneButton")).fire());
        // With one record of ID 5, the clone's form shows ID 6.
        assertEquals("6", ((TextField) FxTestSupport.node(stage, "idField")).getText());
        assertEquals(before, FxTestSupport.onFx(() -> params.stream().map(id -> ((TextField) FxTestSupport.node(stage, id)).getText()).toList()));
    }
}
