/*
 * Tests the item com editor on records built by rec. It lists two records and saves them back over
 * itemcom.bin unchanged. It then edits the rank and second material of the second record and
 * checks both the saved bytes and the confirmation text. It ends by showing that a field that
 * fails to parse aborts the element save and leaves the stored record as it was.
 */
package com.company.ItemComPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class Recycle2EditorTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    /** One 76-byte record: disable, ID, materials, chance item and rate, 7 results, rank last. */
    static Bytes rec(Bytes b, int id, int material2, int rank) {
        // Six ints: disable 0, the ID, 100 + id as the first material, the given second material,
        // then 300 and 40 as the chance item and rate.
        b.i(0, id, 100 + id, material2, 300, 40);
        // Seven pairs of 1000 + k and k; the editor shows them as the seven rows of itemTable.
        for (int k = 0; k < 7; k++) b.i(1000 + k, k);
        return b.i(rank);
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        FxTestSupport.itemNameFiles();
        byte[] original = rec(rec(new Bytes(), 5, 200, 1), 6, 201, 2).bytes();
        FxTestSupport.write("itemcom.bin", original);
        Stage stage = FxTestSupport.open(() -> new ItemComStage());
        TableView<?> table = FxTestSupport.node(stage, "table");
        TableView<?> items = FxTestSupport.node(stage, "itemTable");
        TextField id = FxTestSupport.node(stage, "idField");
        TextField rank = FxTestSupport.node(stage, "rankField");
        TextField material2 = FxTestSupport.node(stage, "material2Field");
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");

        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        // The file field still holds itemcom.bin, so this save overwrites the input file, which
        // must then read back unchanged.
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(original, FxTestSupport.read("itemcom.bin"));

        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("6", FxTestSupport.onFx(id::getText));
        assertEquals("201", FxTestSupport.onFx(material2::getText));
        assertEquals(7, FxTestSupport.onFx(() -> items.getItems().size()));
        FxTestSupport.runFx(() -> {
            rank.setText("9");
            material2.setText("777");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            file.setText("itemcom_out.bin");
        });
        assertEquals("File saved as: itemcom_out.bin!", FxTestSupport.fireWithDialog(saveToFile));
        // The expected bytes are rebuilt with the same helper, changing only the second record's
        // material2 to 777 and its rank to 9.
        assertArrayEquals(rec(rec(new Bytes(), 5, 200, 1), 6, 777, 9).bytes(), FxTestSupport.read("itemcom_out.bin"));

        // A bad number in a later field saves nothing, not even the ID typed before it.
        FxTestSupport.runFx(() -> {
            id.setText("55");
            ((TextField) FxTestSupport.node(stage, "chanceRateField")).setText("x");
        });
        // onFx rethrows the handler's NumberFormatException on the test thread, which is how the
        // failed save surfaces here.
        assertThrows(NumberFormatException.class, () -> FxTestSupport.runFx(() -> ((Button) FxTestSupport.node(stage, "saveElementButton")).fire()));
        // The ID stays 6, not 55, so no field was stored before the failing parse.
        assertEquals(6, FxTestSupport.onFx(() -> ((ItemComStruct) table.getItems().get(1)).m_ID));
    }
}
