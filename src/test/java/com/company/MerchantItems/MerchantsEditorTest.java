/*
 * Drives the merchant editor window (ItemTradeStage) through its controls and checks what it shows
 * and what it writes. Before each test, open() writes fixture binaries for item names, one NPC and
 * the trade file. It then builds the stage and fetches the merchant table and the per-merchant
 * sell table by node id. Tests read and change controls only inside FxTestSupport.runFx or onFx,
 * and they compare saved files byte for byte against trade(), whose output differs only in the
 * first record's item id.
 */
package com.company.MerchantItems;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.FxTestSupport;
import java.util.ArrayList;
import java.util.List;
import com.company.FxTestSupport.Bytes;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TablePosition;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MerchantsEditorTest {

    // 60-byte records: NPC 1 sells items 100 and 200, NPC 2 (not in npc.bin) sells item 100.
    static byte[] trade(int firstItem) {
        // Each record is two ints, one byte and a 51-byte string, 4 + 4 + 1 + 51 = 60 bytes. Only
        // the first record's item id varies, so trade(100) and trade(200) differ in one int and
        // show exactly where a pick lands.
        return new Bytes().i(1, firstItem).b(1).str("A", 51).i(1, 200).b(2).str("B", 51)
                .i(2, 100).b(0).str("C", 51).bytes();
    }

    /**
     * Set afresh by open() before every test and closed by close() after it, so no test sees
     * another's window.
     */
    Stage stage;
    TableView<ItemTradeStruct> table;
    TableView<?> sellTable;

    @BeforeEach
    void open() throws Exception {
        for (String name : FxTestSupport.ITEM_FILES) FxTestSupport.write(name, new byte[0]); // the pick list holds only this test's items
        Bytes names = new Bytes();
        // Each item record is two ints, a blank 50-byte string, the 50-byte name and 572 blank
        // bytes, 680 bytes in all; the second int (100 or 200) is the id the trade records refer
        // to.
        names.i(0, 100).str("", 50).str("Apple", 50).str("", 572);
        names.i(0, 200).str("", 50).str("Pear", 50).str("", 572);
        FxTestSupport.write(".\\itemetc.bin", names.bytes());
        // Holds only NPC 1, with name Bob and job name Smith, which the merchant table shows as
        // "Bob - Smith"; NPC 2 from the trade file has no record here.
        FxTestSupport.write(".\\npc.bin", new Bytes().i(1).str("", 50).str("Bob", 50).str("", 72).i(5)
                .str("Smith", 52).str("", 460).bytes());
        FxTestSupport.write("itemtrade.bin", trade(100));
        stage = FxTestSupport.open(() -> new ItemTradeStage());
        table = FxTestSupport.node(stage, "table");
        sellTable = FxTestSupport.node(stage, "sellTable");
    }

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void pickedItemAndSaveLandInTheTypedFile() throws Exception {
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button save = FxTestSupport.node(stage, "saveToFileButton");
        // Three trade records give two merchant rows, because the two records of NPC 1 share one
        // row; row 0's first sold item, id 100, shows as Apple.
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals("Bob - Smith", FxTestSupport.onFx(() -> table.getColumns().get(1).getCellData(0)));
        assertEquals("Apple", FxTestSupport.onFx(() -> sellTable.getColumns().get(1).getCellData(0)));

        FxTestSupport.runFx(() -> file.setText("trade_same.bin"));
        // fireWithDialog returns the text of the dialog the save raises, so the saved path is
        // checked as well as the bytes.
        assertEquals("File saved as: trade_same.bin!", FxTestSupport.fireWithDialog(save));
        assertArrayEquals(trade(100), FxTestSupport.read("trade_same.bin"));

        // The pick window sets the selected item row to the picked item (Pear, 200).
        Platform.runLater(((Button) FxTestSupport.node(stage, "openItemListBtn"))::fire);
        Parent picker = FxTestSupport.picker();
        FxTestSupport.runFx(() -> {
            ((TableView<?>) picker.getChildrenUnmodifiable().get(0)).getSelectionModel().select(0);
            ((Button) picker.getChildrenUnmodifiable().get(2)).fire();
        });
        FxTestSupport.runFx(() -> file.setText("trade_out.bin"));
        FxTestSupport.fireWithDialog(save);
        // Only the first record's item id moved from 100 to 200. The source itemtrade.bin is still
        // trade(100), so the save wrote only to the typed name.
        assertArrayEquals(trade(200), FxTestSupport.read("trade_out.bin"));
        assertArrayEquals(trade(100), FxTestSupport.read("itemtrade.bin"));
    }

    @Test
    void removeWithAFilterOnRemovesFromTheSelectedMerchant() throws Exception {
        Button remove = FxTestSupport.node(stage, "removeButton");
        FxTestSupport.runFx(() -> {
            // The first two removes run with no filter. The third runs after filter "2" has
            // narrowed the table, so row 0 is a row of the filtered view, and the empty sell table
            // shows that the removal hit that merchant.
            remove.fire();
            remove.fire();
            ((TextField) FxTestSupport.node(stage, "filterField")).setText("2");
            table.getSelectionModel().select(0);
            remove.fire();
        });
        assertEquals(0, FxTestSupport.onFx(() -> sellTable.getItems().size()));
    }

    @Test
    void merchantsMissingFromNpcFileGetItemNamesAndCanBeFiltered() throws Exception {
        // Row 1 is NPC 2, which has no npc.bin record, yet its sold item 100 still resolves to
        // Apple.
        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("Apple", FxTestSupport.onFx(() -> sellTable.getColumns().get(1).getCellData(0)));
        // A listener's exception goes to the thread's handler, not to the caller.
        List<Throwable> thrown = new ArrayList<>();
        FxTestSupport.runFx(() -> {
            // The old handler is put back inside the same FX task so that later FX work is not
            // recorded into this test's list.
            Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> thrown.add(e));
            ((TextField) FxTestSupport.node(stage, "filterField")).setText("smith");
            Thread.currentThread().setUncaughtExceptionHandler(old);
        });
        assertEquals(List.of(), thrown);
        // Lowercase "smith" keeps the row whose job name is Smith, so the match ignores case. NPC
        // 2 has no name or job, so it drops out and one row is left.
        assertEquals(1, FxTestSupport.onFx(() -> table.getItems().size()));
    }

    @Test
    void addedCopyKeepsItsJobAndAnUnknownNpcIdClearsNameAndJob() throws Exception {
        FxTestSupport.runFx(() -> {
            table.getSelectionModel().select(0);
            ((Button) FxTestSupport.node(stage, "addNpcBtn")).fire();
            ((Button) FxTestSupport.node(stage, "applyJobBtn")).fire();
        });
        // NPC 2 has another job, so Apply Job on the copy of NPC 1 leaves its one item alone.
        assertEquals(1, FxTestSupport.onFx(() -> table.getItems().get(1).itemList.size()));

        FxTestSupport.runFx(() -> {
            // The commit event is fired straight at the id column, as if 7 had been typed into row
            // 0's id cell, without opening a cell editor.
            @SuppressWarnings("unchecked")
            TableColumn<ItemTradeStruct, Integer> id = (TableColumn<ItemTradeStruct, Integer>) table.getColumns().get(0);
            table.getSelectionModel().select(0);
            Event.fireEvent(id, new TableColumn.CellEditEvent<>(table, new TablePosition<>(table, 0, id),
                    TableColumn.editCommitEvent(), 7));
        });
        // NPC id 7 has no record in npc.bin, so the name column falls back to "" and m_Job to 0.
        assertEquals("", FxTestSupport.onFx(() -> table.getColumns().get(1).getCellData(0)));
        assertEquals(0, FxTestSupport.onFx(() -> table.getItems().get(0).m_Job));
    }

    // With the filter hiding every merchant the buttons change nothing, and Pick with no item
    // chosen keeps the pick window open.
    @Test
    void buttonsWithNoMerchantSelectedAndPickWithNoItemChosenChangeNothing() throws Exception {
        FxTestSupport.runFx(() -> {
            // A sell row is selected before the filter hides every merchant, so the buttons run
            // with an item chosen but no merchant.
            sellTable.getSelectionModel().select(0);
            ((TextField) FxTestSupport.node(stage, "filterField")).setText("zzz");
            for (String id : new String[]{"addNpcBtn", "removeButton", "copyUnderBtn", "cloneButton", "applyJobBtn"})
                ((Button) FxTestSupport.node(stage, id)).fire();
        });
        FxTestSupport.runFx(() -> ((TextField) FxTestSupport.node(stage, "filterField")).setText(""));
        // Once the filter is cleared, NPC 1 still sells two items and NPC 2 one, so none of the
        // five buttons added, removed or copied anything.
        assertEquals(List.of(2, 1), FxTestSupport.onFx(() -> table.getItems().stream().map(t -> t.itemList.size()).toList()));
        Platform.runLater(((Button) FxTestSupport.node(stage, "openItemListBtn"))::fire);
        Parent picker = FxTestSupport.picker();
        // No row of the pick table is selected, so the pick button must leave the window open,
        // which the next assertion checks.
        FxTestSupport.runFx(() -> ((Button) picker.getChildrenUnmodifiable().get(2)).fire());
        assertTrue(FxTestSupport.onFx(() -> picker.getScene().getWindow().isShowing()));
    }
}
