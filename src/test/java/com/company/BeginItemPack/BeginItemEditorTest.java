/*
 * Drives the begin-item editor through FxTestSupport with a beginitem.bin of three 12-byte
 * records. The first test checks the race and item tables and an unchanged save back to the same
 * file. It then checks an ID edit and a clone under the second race, and that the item table's
 * context menu opens the pick window. The second test checks that Remove, Clone and Pick change
 * nothing once no item row is selected.
 */
package com.company.BeginItemPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BeginItemEditorTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void listsEditsClonesSavesAndOpensThePicker() throws Exception {
        FxTestSupport.itemNameFiles();
        // records of class, item ID, count: Human (0x100) has two items, Elf (0x200) one
        byte[] original = new Bytes().i(0x100, 11, 1).i(0x100, 12, 2).i(0x200, 13, 3).bytes();
        FxTestSupport.write(".\\beginitem.bin", original);
        Stage stage = FxTestSupport.open(() -> new BeginItemStage());
        TableView<beginItem> items = FxTestSupport.node(stage, "itemTable");
        TableView<?> races = FxTestSupport.node(stage, "raceTable");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");

        // Two distinct class values give two race rows, and the item table shows the two records
        // of the first race.
        assertEquals(2, FxTestSupport.onFx(() -> races.getItems().size()));
        assertEquals(2, FxTestSupport.onFx(() -> items.getItems().size()));
        FxTestSupport.fireWithDialog(saveToFile);
        // Saving without edits writes the same bytes back to the file they were read from.
        assertArrayEquals(original, FxTestSupport.read(".\\beginitem.bin"));

        FxTestSupport.runFx(() -> races.getSelectionModel().select(1));
        // Selecting the second race lists its one record, item 13.
        assertEquals(13, FxTestSupport.onFx(() -> items.getItems().get(0).itemID));
        FxTestSupport.runFx(() -> {
            @SuppressWarnings("unchecked")
            TableColumn<beginItem, Integer> idCol = (TableColumn<beginItem, Integer>) items.getColumns().get(0);
            // The ID column's edit-commit handler is called directly with 99 for item row 0.
            idCol.getOnEditCommit().handle(new TableColumn.CellEditEvent<>(items, new TablePosition<>(items, 0, idCol),
                    TableColumn.editCommitEvent(), 99));
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
            ((TextField) FxTestSupport.node(stage, "fileAddressField")).setText("begin_out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        // The edited row and its clone both hold 0x200, 99, 3 and are written after the first
        // race's records.
        assertArrayEquals(new Bytes().i(0x100, 11, 1).i(0x100, 12, 2).i(0x200, 99, 3).i(0x200, 99, 3).bytes(),
                FxTestSupport.read("begin_out.bin"));

        // the item table's context menu opens the pick window
        Platform.runLater(() -> items.getContextMenu().getItems().get(0).fire());
        // Platform.runLater queues the menu click without waiting, so the pick window can be
        // looked up while it is showing.
        assertNotNull(FxTestSupport.picker(), "pick window");
    }

    @Test
    void removeClonePickWithNoRowSelectedChangeNothing() throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write(".\\beginitem.bin", new Bytes().i(0x100, 11, 1).i(0x100, 12, 2).i(0x200, 13, 3).bytes());
        Stage stage = FxTestSupport.open(() -> new BeginItemStage());
        TableView<beginItem> items = FxTestSupport.node(stage, "itemTable");
        FxTestSupport.runFx(() -> {
            // the first Remove leaves no item row selected
            ((Button) FxTestSupport.node(stage, "removeButton")).fire();
            ((Button) FxTestSupport.node(stage, "removeButton")).fire();
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
            ((TextField) FxTestSupport.node(stage, "fileAddressField")).setText("begin_none.bin");
        });
        FxTestSupport.fireWithDialog(FxTestSupport.node(stage, "saveToFileButton"));
        // Only item 11 is gone, because the second Remove and the Clone had no row to act on.
        assertArrayEquals(new Bytes().i(0x100, 12, 2).i(0x200, 13, 3).bytes(), FxTestSupport.read("begin_none.bin"));

        // Pick with no entry chosen in the picker keeps the picker open
        Platform.runLater(() -> items.getContextMenu().getItems().get(0).fire());
        Parent picker = FxTestSupport.picker();
        FxTestSupport.runFx(() -> ((Button) picker.getChildrenUnmodifiable().get(2)).fire());
        assertTrue(FxTestSupport.onFx(() -> picker.getScene().getWindow().isShowing()));
    }
}
