/*
 * Checks the monster drop editor (MonsterDropStage) against generated monsterdrop.bin files.
 * open() writes the item name files and the drop file and then builds the stage; saveAs types a
 * file name, clicks save, closes the dialog and reads the written bytes back. The tests cover a
 * byte-exact round trip, an edit to max drop count landing at its offset, and the filter still
 * applying after remove and clone.
 */
package com.company.MonsterDropPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MonsterDropEditorTest {

    /** 128-byte records: ID, max drop count, 15 item IDs, 15 rates. */
    private static byte[] records(int... ids) {
        // Each record is two ints (id and max drop 3), then 15 item ids id*100+k, then 15 rates
        // 500+k, so 4 + 4 + 60 + 60 = 128 bytes. For id 22 the first item id is 2200.
        Bytes bytes = new Bytes();
        for (int id : ids) {
            bytes.i(id, 3);
            for (int k = 0; k < 15; k++) bytes.i(id * 100 + k);
            for (int k = 0; k < 15; k++) bytes.i(500 + k);
        }
        return bytes.bytes();
    }

    private Stage open(byte[] file) throws Exception {
        // Every fixture is written before the stage is constructed.
        FxTestSupport.itemNameFiles();
        FxTestSupport.write(".\\monsterdrop.bin", file);
        return FxTestSupport.open(() -> new MonsterDropStage());
    }

    private byte[] saveAs(Stage stage, String name) throws Exception {
        FxTestSupport.runFx(() -> ((TextField) FxTestSupport.node(stage, "fileAddressField")).setText(name));
        FxTestSupport.fireWithDialog(FxTestSupport.node(stage, "saveToFileButton"));
        return FxTestSupport.read(name);
    }

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void listsShowsAndSavesAnEdit() throws Exception {
        byte[] file = records(11, 22);
        Stage stage = open(file);
        // Saving the untouched list must reproduce the input exactly.
        assertArrayEquals(file, saveAs(stage, "monsterdrop_same.bin"));
        TableView<MonsterDropStruct> keyTable = FxTestSupport.node(stage, "keyTable");
        TableView<drop> itemTable = FxTestSupport.node(stage, "itemTable");
        FxTestSupport.runFx(() -> {
            assertEquals(2, keyTable.getItems().size());
            keyTable.getSelectionModel().select(1);
            assertEquals(2200, itemTable.getItems().get(0).itemID);
            ComboBox<Integer> maxDrop = FxTestSupport.node(stage, "maxDropBox");
            assertEquals(3, maxDrop.getValue());
            // Selecting index 7 of the max-drop box should store 7 in the second record.
            maxDrop.getSelectionModel().select(7);
        });
        byte[] out = saveAs(stage, "monsterdrop_out.bin");
        // Offset 128 + 4 is the max-drop int of the second record, right after its 4-byte id.
        assertEquals(7, ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).getInt(128 + 4));
    }

    @Test
    void filterKeepsWorkingAfterRemoveAndClone() throws Exception {
        Stage stage = open(records(11, 22, 23));
        TableView<MonsterDropStruct> keyTable = FxTestSupport.node(stage, "keyTable");
        TextField filter = FxTestSupport.node(stage, "filterField");
        FxTestSupport.runFx(() -> {
            // Filter "2" keeps ids 22 and 23 and hides 11, so row 0 is 22 and that is the one
            // removed; the later filters "23" and "11" each match one remaining monster.
            filter.setText("2");
            keyTable.getSelectionModel().select(0);
            ((Button) FxTestSupport.node(stage, "removeButton")).fire();
            filter.setText("23");
            assertEquals(1, keyTable.getItems().size());
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
            filter.setText("11");
            assertEquals(1, keyTable.getItems().size());
        });
    }
}
