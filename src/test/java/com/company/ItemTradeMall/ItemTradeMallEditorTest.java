/*
 * Tests the trade mall editor, whose file is a flat run of 72-byte sale records read back as
 * little-endian ints. open builds four sales, one in mall 6 and three in mall 5, and writes a
 * uitext.bin that supplies category names. The tests check the category and sell tables, a price
 * edit written to one record, and cloning. save points the address field at a new name, saves
 * through the dialog and wraps the result for reading at offsets.
 */
package com.company.ItemTradeMall;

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

class ItemTradeMallEditorTest {
    /**
     * Record length. The price sits at offset 64 and the group name at offset 9 of each record, as
     * the reads below use.
     */
    private static final int RECORD = 72;
    /**
     * Static and set by open, so each test sees the input that its own open call built.
     */
    private static byte[] input;
    private Stage stage;
    private TableView<ItemTradeMallStruct> table;
    private TableView<saleItem> sellTable;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    /**
     * The arguments are, in order, mall, item, category, group name and price. The same bytes
     * serve as the expected file for an unchanged save.
     */
    private static Bytes sale(Bytes b, int mall, int item, int category, String group, int price) {
        return b.i(mall, item).b(category).str(group, 51).i(149, price, 0);
    }

    private void open() throws Exception {
        FxTestSupport.itemNameFiles();
        Bytes in = new Bytes();
        sale(in, 6, 1, 1, "Group01", 10);
        sale(in, 5, 11, 1, "Group01", 100);
        sale(in, 5, 12, 1, "Group02", 200);
        sale(in, 5, 13, 2, "Group01", 300);
        input = in.bytes();
        FxTestSupport.write("itemtrademall.bin", input);
        // These entries are the only source of category names; row 1 of the table shows Cat B from
        // them.
        FxTestSupport.write("uitext.bin", new Bytes().i(1).str("x", 256).i(2913).str("Cat A", 256)
                .i(2914).str("Cat B", 256).i(2915).str("Cat C", 256).bytes());
        stage = FxTestSupport.open(() -> new ItemTradeMallStage());
        table = FxTestSupport.node(stage, "table");
        sellTable = FxTestSupport.node(stage, "sellTable");
    }

    private ByteBuffer save(String name) throws Exception {
        FxTestSupport.runFx(() -> ((TextField) FxTestSupport.node(stage, "fileAddressField")).setText(name));
        FxTestSupport.fireWithDialog(FxTestSupport.node(stage, "saveToFileButton"));
        return ByteBuffer.wrap(FxTestSupport.read(name)).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static String group(ByteBuffer out, int record) {
        // Reads the seven bytes of a group name, such as Group01, at offset 9 of the given record.
        return new String(out.array(), record * RECORD + 9, 7, StandardCharsets.US_ASCII);
    }

    @Test
    void listsEditsAndWritesMallRows() throws Exception {
        open();
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals("Cat B", FxTestSupport.onFx(() -> table.getItems().get(1).categoryName));
        assertEquals(2, FxTestSupport.onFx(() -> sellTable.getItems().size()));
        assertEquals(12, FxTestSupport.onFx(() -> sellTable.getColumns().get(0).getCellData(1)));
        // Item 12 shows the placeholder _UNK_NAME_ in the name column of the sell table.
        assertEquals("_UNK_NAME_", FxTestSupport.onFx(() -> sellTable.getColumns().get(1).getCellData(1)));
        assertEquals("itemtrademall.bin", ((TextField) FxTestSupport.node(stage, "fileAddressField")).getText());
        // An unchanged save must reproduce all four records, including the mall-6 one.
        assertArrayEquals(input, save("trademall_same.bin").array());

        FxTestSupport.runFx(() -> {
            @SuppressWarnings("unchecked")
            TableColumn<saleItem, Integer> price = (TableColumn<saleItem, Integer>) sellTable.getColumns().get(2);
            // Firing an edit-commit event with value 555 for row 1 of the price column runs the
            // column's commit handler without opening a cell editor.
            Event.fireEvent(price, new TableColumn.CellEditEvent<>(sellTable,
                    new TablePosition<>(sellTable, 1, price), TableColumn.editCommitEvent(), 555));
        });
        ByteBuffer out = save("trademall_out.bin");
        // The file still holds four records. Sell row 1 is item 12, the third record, so only its
        // price at 2 * RECORD + 64 becomes 555, while the fourth keeps 300.
        assertEquals(4 * RECORD, out.capacity());
        assertEquals(555, out.getInt(2 * RECORD + 64));
        assertEquals(300, out.getInt(3 * RECORD + 64));
    }

    @Test
    void cloneNumbersGroupsFromGroup01() throws Exception {
        open();
        FxTestSupport.runFx(() -> ((Button) FxTestSupport.node(stage, "cloneButton")).fire());
        ByteBuffer out = save("trademall_clone.bin");
        // Cloning adds one record, giving five. Records 1 to 3 must carry group names numbered in
        // order from Group01.
        assertEquals(5 * RECORD, out.capacity());
        for (int r = 1; r <= 3; r++) assertEquals("Group0" + r, group(out, r));
    }

    // Pick with no item chosen in the pick window keeps it open and changes nothing.
    @Test
    void pickWithNoItemChosenKeepsThePickerOpen() throws Exception {
        open();
        // runLater fires the button without the test thread waiting on its handler, since the pick
        // window it opens stays up. picker then returns that window's root.
        Platform.runLater(((Button) FxTestSupport.node(stage, "openItemListBtn"))::fire);
        Parent picker = FxTestSupport.picker();
        // Child 2 of the picker root is the pick button, fired here with no item chosen.
        FxTestSupport.runFx(() -> ((Button) picker.getChildrenUnmodifiable().get(2)).fire());
        assertTrue(FxTestSupport.onFx(() -> picker.getScene().getWindow().isShowing()));
    }
}
