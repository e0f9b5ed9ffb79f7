/*
 * Drives the buff scroll editor through FxTestSupport with an itembuffscroll.bin holding two
 * 606-byte records built by record. The tests check that an unchanged save gives back the same
 * bytes and that a price typed into the detail field and saved changes only the second record.
 * They also check that Clone copies the weight, and that choosing Weight in the first attribute
 * box stores type 2, which a clone then carries.
 */
package com.company.BuffScrollPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BuffScrollEditorTest {
    /**
     * 8 + 50 + 50 + 40 + 52 + 4 + 256 + 50 + 52 + 20 + 8 + 16 = 606 bytes per record.
     */
    static final int SIZE = 606;

    static Bytes record(Bytes b, int id, String name, int weight) {
        // The weight is the third of the ten ints, at byte 116. The fourth int, 300, sits at byte
        // 8+50+50+12 = 120 and is the value priceField replaces.
        return b.i(0, id).str("u" + id, 50).str(name, 50).i(112, 0, weight, 300, 5, 10, -1, -1, 0, 0)
                .str("img", 52).i(7).str("explain", 256).str("large", 50).str("file", 52).i(1, 99, 0, 0, 0)
                .s(-1).s(12).s(0).s(0).i(1, 2, 0, 0);
    }

    Stage open() throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write(".\\itembuffscroll.bin", record(record(new Bytes(), 501, "Buff A", 3), 502, "Buff B", 4).bytes());
        return FxTestSupport.open(() -> new BuffScrollStage());
    }

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void listsEditsAndSaves() throws Exception {
        Stage stage = open();
        TableView<BuffScrollStruct> table = FxTestSupport.node(stage, "table");
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");
        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals(".\\itembuffscroll.bin", file.getText());
        FxTestSupport.runFx(() -> file.setText("buff_same.bin"));
        FxTestSupport.fireWithDialog(saveToFile);
        // Saving without edits must reproduce the input file byte for byte.
        assertArrayEquals(FxTestSupport.read(".\\itembuffscroll.bin"), FxTestSupport.read("buff_same.bin"));

        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        // Selecting row 1 fills the detail fields, here the name Buff B.
        assertEquals("Buff B", ((TextField) FxTestSupport.node(stage, "koreanNameField")).getText());
        FxTestSupport.runFx(() -> {
            ((TextField) FxTestSupport.node(stage, "priceField")).setText("777");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            file.setText("buff_out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        ByteBuffer out = ByteBuffer.wrap(FxTestSupport.read("buff_out.bin")).order(ByteOrder.LITTLE_ENDIAN);
        // Record 1 starts at 606, so its price is at 726. Record 0 keeps 300.
        assertEquals(777, out.getInt(SIZE + 120));
        assertEquals(300, out.getInt(120));
    }

    @Test
    void cloneKeepsWeight() throws Exception {
        Stage stage = open();
        TableView<BuffScrollStruct> table = FxTestSupport.node(stage, "table");
        FxTestSupport.runFx(() -> {
            table.getSelectionModel().select(1);
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
        });
        // Row 2 is the clone of row 1, whose weight is 4.
        assertEquals(4, table.getItems().get(2).getWeight());
    }

    @Test
    void attributeBoxesListAttributes() throws Exception {
        Stage stage = open();
        TableView<BuffScrollStruct> table = FxTestSupport.node(stage, "table");
        ComboBox<String> attribute = FxTestSupport.node(stage, "AttributeBox1");
        assertTrue(attribute.getItems().contains("Weight"));
        FxTestSupport.runFx(() -> {
            attribute.getSelectionModel().select(attribute.getItems().indexOf("Weight"));
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
        });
        // Saving with Weight chosen stores attribute type 2 on row 0, and its clone at row 2
        // carries the same value.
        assertEquals(2, table.getItems().get(0).getAttributeType1());
        assertEquals(2, table.getItems().get(2).getAttributeType1());
    }
}
