/*
 * Checks the reinforce editor (ReinforceStage) on a two-record itemreinforce.bin. open() writes
 * the fixture before each test and grabs the main table. One test round-trips the file, then edits
 * the product grade of row 1 and checks that only that int changed and that the source file is
 * untouched. The other test checks the 30-row level table of a clone.
 */
package com.company.ReinforcePack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReinforceEditorTest {

    // Two 148-byte records: 7 header ints, then 30 level values.
    static byte[] records(int grade2) {
        // Each record is 7 header ints and 30 level ints, (7 + 30) * 4 = 148 bytes. The first
        // record's levels are 10 to 300. In the second record, header int 2 is 2000 and header int
        // 3 is the grade2 parameter.
        Bytes b = new Bytes().i(0, 1, 1000, 4, 7, 8, 2);
        for (int k = 1; k <= 30; k++) b.i(k * 10);
        b.i(1, 2, 2000, grade2, 7, 8, 3);
        for (int k = 1; k <= 30; k++) b.i(k);
        return b.bytes();
    }

    Stage stage;
    TableView<ReinforceStruct> table;

    @BeforeEach
    void open() throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write("itemreinforce.bin", records(5));
        stage = FxTestSupport.open(() -> new ReinforceStage());
        table = FxTestSupport.node(stage, "table");
    }

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void editAndSaveLandInTheTypedFile() throws Exception {
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button save = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));

        FxTestSupport.runFx(() -> file.setText("reinforce_same.bin"));
        assertEquals("File saved as: reinforce_same.bin!", FxTestSupport.fireWithDialog(save));
        assertArrayEquals(records(5), FxTestSupport.read("reinforce_same.bin"));

        TextField grade = FxTestSupport.node(stage, "productGradeField");
        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        // itemIdField shows header int 2 (2000) and productGradeField shows header int 3 (5).
        assertEquals("2000", FxTestSupport.onFx(() -> ((TextField) FxTestSupport.node(stage, "itemIdField")).getText()));
        assertEquals("5", FxTestSupport.onFx(grade::getText));
        FxTestSupport.runFx(() -> {
            grade.setText("9");
            ((Button) FxTestSupport.node(stage, "saveEditsBtn")).fire();
            file.setText("reinforce_out.bin");
        });
        FxTestSupport.fireWithDialog(save);
        // The grade moved from 5 to 9 and nothing else changed, while itemreinforce.bin still
        // holds records(5).
        assertArrayEquals(records(9), FxTestSupport.read("reinforce_out.bin"));
        assertArrayEquals(records(5), FxTestSupport.read("itemreinforce.bin"));
    }

    @Test
    void cloneNumbersItsLevelsOneToThirtyAndCopiesTheirValues() throws Exception {
        TableView<?> levels = FxTestSupport.node(stage, "reinforceTable");
        FxTestSupport.runFx(() -> {
            table.getSelectionModel().select(0);
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
            table.getSelectionModel().select(2);
        });
        // Column 0 numbers the levels 1 to 30, and column 1 copies row 0's values, 10 at level 1
        // and 300 at level 30.
        assertEquals(1, FxTestSupport.onFx(() -> levels.getColumns().get(0).getCellData(0)));
        assertEquals(30, FxTestSupport.onFx(() -> levels.getColumns().get(0).getCellData(29)));
        assertEquals(10, FxTestSupport.onFx(() -> levels.getColumns().get(1).getCellData(0)));
        assertEquals(300, FxTestSupport.onFx(() -> levels.getColumns().get(1).getCellData(29)));
    }
}
