/*
 * Drives the etc-details editor through FxTestSupport with two 496-byte records whose item IDs,
 * 100 and 200, are named Apple and Pear in itemetc.bin. The BeforeEach step writes every input
 * file fresh for each test. The tests check name lookup by item ID and an unchanged save with its
 * dialog text. They also check that a money edit and a drop picked from the pick window are saved
 * to a new file while the input file stays as it was. The remaining tests cover a clone's
 * displayed name and Pick with nothing chosen.
 */
package com.company.EtcDetailsPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EtcDetailsEditorTest {

    // One 496-byte record; drop 0 has the given ID.
    static Bytes record(Bytes b, int id, int itemId, int moneyType, int money, int drop) {
        // ID, a 52-byte name, then item ID, 5, money type, money, 3 and drop 0, which is 80 bytes
        // so far.
        b.i(id).str("Name" + id, 52).i(itemId, 5, moneyType, money, 3).i(drop);
        // Drops 1 to 15 are zero, followed by 32 ints counting 0 to 31, which brings the record to
        // 268 bytes.
        for (int k = 1; k < 16; k++) b.i(0);
        for (int k = 0; k < 32; k++) b.i(k);
        // Another 2+2+200+2+2+20 bytes bring the record to 496.
        return b.s(7).s(2).str("explain", 200).s(8).s(3).i(40, 6, 9, 11, 12);
    }

    /**
     * The first record is fixed and the second takes the money and drop 0 under test. records(60,
     * 0) is the input, and records(777, 200) is the expected result after the edit.
     */
    static byte[] records(int money2, int drop2) {
        Bytes b = record(new Bytes(), 1, 100, 3, 50, 0);
        return record(b, 2, 200, 149, money2, drop2).bytes();
    }

    @BeforeEach
    void files() throws Exception {
        for (String name : FxTestSupport.ITEM_FILES) FxTestSupport.write(name, new byte[0]); // the pick list holds only this test's items
        Bytes names = new Bytes();
        // Each itemetc entry has two ints, then two 50-byte strings with the name in the second,
        // then 572 more bytes: 680 bytes in all.
        names.i(0, 100).str("", 50).str("Apple", 50).str("", 572);
        names.i(0, 200).str("", 50).str("Pear", 50).str("", 572);
        FxTestSupport.write(".\\itemetc.bin", names.bytes());
        FxTestSupport.write("itemetcdetails.bin", records(60, 0));
    }

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void editsDropPickAndSaveLandInTheTypedFile() throws Exception {
        Stage stage = FxTestSupport.open(() -> new EtcDetailsStage());
        TableView<EtcDetailsStruct> table = FxTestSupport.node(stage, "table");
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button save = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        // Column 1 shows the name found for the record's item ID, 100.
        assertEquals("Apple", FxTestSupport.onFx(() -> table.getColumns().get(1).getCellData(0)));

        FxTestSupport.runFx(() -> file.setText("etcdetails_same.bin"));
        // fireWithDialog returns the text of the dialog shown by the save.
        assertEquals("File saved as: etcdetails_same.bin!", FxTestSupport.fireWithDialog(save));
        assertArrayEquals(records(60, 0), FxTestSupport.read("etcdetails_same.bin"));

        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        // Selecting row 1 fills the detail fields with that record, here the name Name2.
        assertEquals("Name2", FxTestSupport.onFx(() -> ((TextField) FxTestSupport.node(stage, "itemNameField")).getText()));
        FxTestSupport.runFx(() -> ((TextField) FxTestSupport.node(stage, "moneyValueField")).setText("777"));
        FxTestSupport.runFx(() -> ((Button) FxTestSupport.node(stage, "saveElementButton")).fire());

        // The pick window sets drop 0 of the selected record to the picked item (Pear, 200).
        Button pick = FxTestSupport.node(stage, "openListBtn");
        Platform.runLater(pick::fire);
        Parent picker = FxTestSupport.picker();
        FxTestSupport.runFx(() -> {
            ((TableView<?>) picker.getChildrenUnmodifiable().get(0)).getSelectionModel().select(0);
            ((Button) picker.getChildrenUnmodifiable().get(2)).fire();
        });

        FxTestSupport.runFx(() -> file.setText("etcdetails_out.bin"));
        FxTestSupport.fireWithDialog(save);
        // The money and the picked drop both land in the second record.
        assertArrayEquals(records(777, 200), FxTestSupport.read("etcdetails_out.bin"));
        // Saving under a new name leaves the input file as it was.
        assertArrayEquals(records(60, 0), FxTestSupport.read("itemetcdetails.bin"));
    }

    @Test
    void cloneShowsTheNameOfItsOwnItemId() throws Exception {
        Stage stage = FxTestSupport.open(() -> new EtcDetailsStage());
        TableView<EtcDetailsStruct> table = FxTestSupport.node(stage, "table");
        FxTestSupport.runFx(() -> {
            ((TextField) FxTestSupport.node(stage, "itemIdField")).setText("200");
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
        });
        // Row 2 is the clone, and it shows Pear, the name listed for the 200 typed into the item
        // ID field.
        assertEquals("Pear", FxTestSupport.onFx(() -> table.getColumns().get(1).getCellData(2)));
    }

    @Test
    void pickWithNoItemChosenKeepsThePickerOpen() throws Exception {
        Stage stage = FxTestSupport.open(() -> new EtcDetailsStage());
        Platform.runLater(((Button) FxTestSupport.node(stage, "openListBtn"))::fire);
        Parent picker = FxTestSupport.picker();
        // Child 2 of the pick window's root is its Pick button, and with no row chosen the window
        // must stay showing.
        FxTestSupport.runFx(() -> ((Button) picker.getChildrenUnmodifiable().get(2)).fire());
        assertTrue(FxTestSupport.onFx(() -> picker.getScene().getWindow().isShowing()));
    }
}
