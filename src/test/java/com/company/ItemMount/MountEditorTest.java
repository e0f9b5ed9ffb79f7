/*
 * Checks the mount editor on two 636-byte records written to itemmount.bin. The form shows the
 * selected row, an unchanged save reproduces the file, a weight edit changes only its int, and
 * clone and remove update the table. One stage is reused through the whole test, so each step
 * depends on the selection and edits left by the step before.
 */
package com.company.ItemMount;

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

class MountEditorTest {
    private static final int SIZE = 636;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    /** One mount record: weight at offset 144; it ends with four strings, the last 52 bytes wide. */
    private static Bytes mount(Bytes b, int id, String name, int weight) {
        // Header and names end at 108. Weight is the tenth of the eleven ints, landing at 108 + 36
        // = 144. The strings and six ints after it bring the record to 636.
        return b.i(0, id).str("mount" + id, 50).str(name, 50).i(53, 7, 0, 1, 150, 100, 50, 1, 3000, weight, 20)
                .str("equip", 52).i(0, 1, 0, 1, -1, 0).str("img", 50).str("explain", 256).str("large", 50)
                .str("file" + id, 52);
    }

    @Test
    void listsShowsEditsClonesAndSaves() throws Exception {
        // Korean names check that non-ASCII text comes back unchanged in the saved file.
        byte[] file = mount(mount(new Bytes(), 1, "탈것", 10), 2, "둘째", 20).bytes();
        FxTestSupport.itemNameFiles();
        FxTestSupport.write("itemmount.bin", file);
        Stage stage = FxTestSupport.open(MountStage::new);
        TableView<MountStruct> table = FxTestSupport.node(stage, "table");
        TextField weight = FxTestSupport.node(stage, "weightField");
        TextField address = FxTestSupport.node(stage, "fileAddressField");
        Button save = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, (int) FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals("itemmount.bin", address.getText());
        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("둘째", ((TextField) FxTestSupport.node(stage, "koreanNameField")).getText());
        assertEquals("20", weight.getText());
        assertEquals("file2", ((TextField) FxTestSupport.node(stage, "explainFileNameField")).getText());

        FxTestSupport.runFx(() -> address.setText("mount-out.bin"));
        FxTestSupport.fireWithDialog(save);
        assertArrayEquals(file, FxTestSupport.read("mount-out.bin"));

        FxTestSupport.runFx(() -> {
            weight.setText("77");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
        });
        FxTestSupport.fireWithDialog(save);
        // The expected bytes are patched in place: only record 2's weight at 636 + 144 = 780
        // becomes 77, and the rest of the file must still match.
        ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN).putInt(SIZE + 144, 77);
        assertArrayEquals(file, FxTestSupport.read("mount-out.bin"));

        FxTestSupport.runFx(() -> ((Button) FxTestSupport.node(stage, "cloneButton")).fire());
        // With IDs 1 and 2 present, the clone appears as a third row whose form shows ID 3 and the
        // edited weight 77.
        assertEquals(3, (int) FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals("3", ((TextField) FxTestSupport.node(stage, "idField")).getText());
        assertEquals("77", weight.getText());
        FxTestSupport.runFx(() -> {
            ((TextField) FxTestSupport.node(stage, "filterField")).setText("둘");
            table.getSelectionModel().select(1);
            ((Button) FxTestSupport.node(stage, "removeButton")).fire();
        });
        assertEquals(1, (int) FxTestSupport.onFx(() -> table.getItems().size()));
    }
}
