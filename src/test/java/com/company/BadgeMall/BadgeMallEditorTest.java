/*
 * Drives the badge mall editor window through FxTestSupport, using a four-record itemtrademall.bin
 * and a uitext.bin that holds category names. The tests check the two tables the window fills and
 * that an unchanged save gives back the input bytes. They also check that a price edit in the sell
 * table lands in the right record, and that rows added by the copy, clone and new-category buttons
 * are written with mall ID 6 and numbered group names. Each test calls open first, and closeAll
 * shuts the windows afterwards.
 */
package com.company.BadgeMall;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import com.company.FxTestSupport;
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
import org.junit.jupiter.api.Test;

class BadgeMallEditorTest {
    /**
     * Bytes per record: 4+4 for mall and item ID, 1 for the category, 51 for the group name and 12
     * for the three trailing ints.
     */
    private static final int RECORD = 72;
    /**
     * The bytes written by the latest open, kept so an unchanged save can be compared against
     * them.
     */
    private static byte[] input;
    private Stage stage;
    private TableView<BadgeMallStruct> table;
    private TableView<saleItem> sellTable;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    private static Bytes sale(Bytes b, int mall, int item, int category, String group, int price) {
        // The price is the second trailing int, at byte 8+1+51+4 = 64 of the record. The first
        // trailing int is 149 in every record built here.
        return b.i(mall, item).b(category).str(group, 51).i(149, price, 0);
    }

    private void open() throws Exception {
        FxTestSupport.itemNameFiles();
        Bytes in = new Bytes();
        sale(in, 5, 1, 1, "Group01", 10);
        sale(in, 6, 11, 1, "Group01", 100);
        sale(in, 6, 12, 1, "Group02", 200);
        sale(in, 6, 13, 2, "Group01", 300);
        input = in.bytes();
        FxTestSupport.write("itemtrademall.bin", input);
        // Each entry is an int key followed by a 256-byte text. The category table's second row
        // takes its name, Cat B, from key 3310.
        FxTestSupport.write("uitext.bin", new Bytes().i(1).str("x", 256).i(3309).str("Cat A", 256)
                .i(3310).str("Cat B", 256).i(3311).str("Cat C", 256).bytes());
        stage = FxTestSupport.open(() -> new BadgeMallStage());
        table = FxTestSupport.node(stage, "table");
        sellTable = FxTestSupport.node(stage, "sellTable");
    }

    private ByteBuffer save(String name) throws Exception {
        // Puts the target name in the file field and saves through the button with fireWithDialog.
        // The written file is read back in little-endian order so getInt offsets follow the record
        // layout.
        FxTestSupport.runFx(() -> ((TextField) FxTestSupport.node(stage, "fileAddressField")).setText(name));
        FxTestSupport.fireWithDialog(FxTestSupport.node(stage, "saveToFileButton"));
        return ByteBuffer.wrap(FxTestSupport.read(name)).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static String group(ByteBuffer out, int record) {
        // The group name starts 9 bytes into a record. Seven bytes cover names such as Group01.
        return new String(out.array(), record * RECORD + 9, 7, StandardCharsets.US_ASCII);
    }

    @Test
    void listsEditsAndWritesMallRows() throws Exception {
        open();
        // The four records fill two category rows and two sell rows. Sell row 1 is item 12, whose
        // name column shows _UNK_NAME_.
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals("Cat B", FxTestSupport.onFx(() -> table.getItems().get(1).categoryName));
        assertEquals(2, FxTestSupport.onFx(() -> sellTable.getItems().size()));
        assertEquals(12, FxTestSupport.onFx(() -> sellTable.getColumns().get(0).getCellData(1)));
        assertEquals("_UNK_NAME_", FxTestSupport.onFx(() -> sellTable.getColumns().get(1).getCellData(1)));
        assertEquals("itemtrademall.bin", ((TextField) FxTestSupport.node(stage, "fileAddressField")).getText());
        assertArrayEquals(input, save("mall_same.bin").array());

        FxTestSupport.runFx(() -> {
            @SuppressWarnings("unchecked")
            TableColumn<saleItem, Integer> price = (TableColumn<saleItem, Integer>) sellTable.getColumns().get(2);
            // A commit event fired at the price column, index 2, for sell row 1 sets the price of
            // item 12 to 555, as an edit in the table would.
            Event.fireEvent(price, new TableColumn.CellEditEvent<>(sellTable,
                    new TablePosition<>(sellTable, 1, price), TableColumn.editCommitEvent(), 555));
        });
        ByteBuffer out = save("mall_out.bin");
        assertEquals(4 * RECORD, out.capacity());
        // Item 12 is record 2, so its price is at 2*72+64 = 208. Record 3, item 13, keeps 300.
        assertEquals(555, out.getInt(2 * RECORD + 64));
        assertEquals(300, out.getInt(3 * RECORD + 64));
    }

    @Test
    void addedRowsAreBadgeMallRowsNumberedFromGroup01() throws Exception {
        open();
        FxTestSupport.runFx(() -> {
            sellTable.getSelectionModel().select(0);
            ((Button) FxTestSupport.node(stage, "copyUnderBtn")).fire();
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
            ((Button) FxTestSupport.node(stage, "newCategoryBtn")).fire();
            table.getSelectionModel().select(2);
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
        });
        ByteBuffer out = save("mall_added.bin");
        // Four input records plus three added ones make seven.
        assertEquals(7 * RECORD, out.capacity());
        // Every record after the first, added ones included, carries mall ID 6 at byte 0.
        for (int r = 1; r < 7; r++) assertEquals(6, out.getInt(r * RECORD), "mall ID of record " + r);
        // Records 1 to 4 hold Group01 to Group04 in order, and record 6 starts again at Group01.
        for (int r = 1; r <= 4; r++) assertEquals("Group0" + r, group(out, r));
        assertEquals("Group01", group(out, 6));
    }

    // Pick with no item chosen in the pick window keeps it open and changes nothing.
    @Test
    void pickWithNoItemChosenKeepsThePickerOpen() throws Exception {
        open();
        // Platform.runLater queues the click without waiting for it, so the test can go on to find
        // the pick window with FxTestSupport.picker.
        Platform.runLater(((Button) FxTestSupport.node(stage, "openItemListBtn"))::fire);
        Parent picker = FxTestSupport.picker();
        // Child 2 of the pick window's root is fired as its Pick button.
        FxTestSupport.runFx(() -> ((Button) picker.getChildrenUnmodifiable().get(2)).fire());
        assertTrue(FxTestSupport.onFx(() -> picker.getScene().getWindow().isShowing()));
    }
}
