/*
 * Checks the potion editor on two 516-byte records written to .\\itempotion.bin. One test saves
 * unchanged, then edits the second row's price and checks it by offset in the little-endian
 * output. The other test saves and clones the second row and checks that both keep its equip sound
 * and weight. open writes the name files and the data before building the stage.
 */
package com.company.ItemPotion;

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

class PotionEditorTest {
    static final int SIZE = 516;

    static Bytes record(Bytes b, int id, String name, int weight, String equipSound) {
        // The header and names end at 108, and thirteen ints put weight at 116 and the price 300
        // at 120. A 52-byte image name, an int and five strings of 50 or 100 bytes bring the
        // record to 516.
        return b.i(0, id).str("u" + id, 50).str(name, 50).i(24, 0, weight, 300, 5, 1, 99, 100, 0, 1000, 0, 0, 50)
                .str("img", 52).i(7).str(equipSound, 50).str("drop", 50).str("explain", 100).str("large", 50).str("file", 50);
    }

    Stage open() throws Exception {
        FxTestSupport.itemNameFiles();
        // Record 101 has weight 3 and sound eqA, while 102 has weight 4 and sound eqB, so a clone
        // of row 1 can be told apart from row 0.
        FxTestSupport.write(".\\itempotion.bin", record(record(new Bytes(), 101, "Red", 3, "eqA"), 102, "Blue", 4, "eqB").bytes());
        return FxTestSupport.open(() -> new PotionStage());
    }

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        Stage stage = open();
        TableView<PotionStruct> table = FxTestSupport.node(stage, "table");
        TextField price = FxTestSupport.node(stage, "priceField");
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals(".\\itempotion.bin", file.getText());
        FxTestSupport.runFx(() -> file.setText("potion_same.bin"));
        FxTestSupport.fireWithDialog(saveToFile);
        // An unedited save must match the input byte for byte.
        assertArrayEquals(FxTestSupport.read(".\\itempotion.bin"), FxTestSupport.read("potion_same.bin"));

        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("Blue", ((TextField) FxTestSupport.node(stage, "koreanNameField")).getText());
        FxTestSupport.runFx(() -> {
            price.setText("777");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            file.setText("potion_out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        ByteBuffer out = ByteBuffer.wrap(FxTestSupport.read("potion_out.bin")).order(ByteOrder.LITTLE_ENDIAN);
        // Record 102's price sits at 516 + 120 = 636, and record 101 keeps 300.
        assertEquals(777, out.getInt(SIZE + 120));
        assertEquals(300, out.getInt(120));
    }

    @Test
    void saveAndCloneKeepEquipSoundAndWeight() throws Exception {
        Stage stage = open();
        TableView<PotionStruct> table = FxTestSupport.node(stage, "table");
        FxTestSupport.runFx(() -> {
            table.getSelectionModel().select(1);
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
        });
        // The table items are read outside runFx; the clone is appended at index 2, after the
        // saved row at index 1.
        PotionStruct saved = table.getItems().get(1), clone = table.getItems().get(2);
        assertEquals("eqB", saved.getEquipSound());
        assertEquals("eqB", clone.getEquipSound());
        assertEquals(4, clone.getWeight());
    }
}
