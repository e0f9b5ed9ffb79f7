/*
 * Tests the recipe details editor (RecipeDetailsStage) on an itemrecipeinfo.bin of two 38-int
 * records. The tests check field display and an edit landing at its offset, a byte-exact round
 * trip, and, after an id edit and a clone, blank names for unknown ids with the filter still
 * working.
 */
package com.company.RecipeDetailsPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RecipeDetailsEditorTest {

    /** Two records of 38 ints each: record r holds base + k in its int k (ID at 0). */
    private static byte[] twoRecords() {
        // Each record is 38 * 4 = 152 bytes, and int k of the second record holds 2000 + k.
        Bytes bytes = new Bytes();
        for (int base : new int[]{1000, 2000}) {
            for (int k = 0; k < 38; k++) bytes.i(base + k);
        }
        return bytes.bytes();
    }

    private Stage open(byte[] file) throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write("itemrecipeinfo.bin", file);
        return FxTestSupport.open(() -> new RecipeDetailsStage());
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
        Stage stage = open(twoRecords());
        TableView<RecipeDetailsStruct> table = FxTestSupport.node(stage, "table");
        TextField craftTime = FxTestSupport.node(stage, "craftTimeField");
        FxTestSupport.runFx(() -> {
            assertEquals(2, table.getItems().size());
            table.getSelectionModel().select(1);
            // craftTimeField shows int 3 of the second record (2003), and craftedIdField shows int
            // 1 (2001).
            assertEquals("2003", craftTime.getText());
            assertEquals("2001", ((TextField) FxTestSupport.node(stage, "craftedIdField")).getText());
            craftTime.setText("77");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
        });
        byte[] out = saveAs(stage, "recipeinfo_out.bin");
        // Offset 152 + 12 is int 3 of the second record, the craft time field set to 77.
        assertEquals(77, ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).getInt(152 + 12));
    }

    @Test
    void unchangedFileIsWrittenBackAsRead() throws Exception {
        byte[] file = twoRecords();
        Stage stage = open(file);
        assertArrayEquals(file, saveAs(stage, "recipeinfo_same.bin"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void unnamedIdsShowEmptyNameAndFilterKeepsWorking() throws Exception {
        Stage stage = open(twoRecords());
        TableView<RecipeDetailsStruct> table = FxTestSupport.node(stage, "table");
        FxTestSupport.runFx(() -> {
            TableColumn<RecipeDetailsStruct, Integer> idColumn = (TableColumn<RecipeDetailsStruct, Integer>) table.getColumns().get(0);
            table.getSelectionModel().select(0);
            // The column's edit-commit handler is called directly with a new id of 987654 for row
            // 0, which is what a committed cell edit would pass it.
            idColumn.getOnEditCommit().handle(new TableColumn.CellEditEvent<>(table,
                    new TablePosition<>(table, 0, idColumn), TableColumn.editCommitEvent(), 987654));
            // No item name file entry has that id, so the name is empty rather than left over from
            // the old id.
            assertEquals("", table.getItems().get(0).actualName);
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
            // The clone of row 0 is appended as row 2 and carries the same empty name.
            assertEquals("", table.getItems().get(2).actualName);
            ((TextField) FxTestSupport.node(stage, "filterField")).setText("2000");
            // Of ids 987654, 2000 and the clone's 987654, only 2000 contains "2000".
            assertEquals(1, table.getItems().size());
        });
    }
}
