/*
 * Builds two 48-byte exp records, opens the exp editor on them, and checks an unchanged round
 * trip, then an edited save. In each record a 2-byte level and six filler bytes put the 8-byte
 * player exp at offset 8. Seven ints follow from offset 16 and four bytes end the record, so the
 * second record starts at 48.
 */
package com.company.ExpPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ExpEditorTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    private static Bytes record(Bytes b, int level, long playerExp, int first) {
        b.s(level).b(1).b(2).b(3).b(4).b(5).b(6).l(playerExp);
        // The seventh int, at offset 40, is first + 6, and the form shows it as the reinforce
        // rate: 20 + 6 = 26 for the second record.
        for (int k = 0; k < 7; k++) b.i(first + k);
        return b.b(7).b(8).b(9).b(10);
    }

    @Test
    void listsEditsAndWritesLevels() throws Exception {
        // The second record's exp of 5000000000 is beyond int range, so the editor has to carry it
        // as a long to show and save it intact.
        byte[] input = record(record(new Bytes(), 1, 100L, 10), 2, 5000000000L, 20).bytes();
        FxTestSupport.write("exp.bin", input);
        Stage stage = FxTestSupport.open(() -> new ExpStage());
        TableView<ExpStruct> table = FxTestSupport.node(stage, "table");
        TextField playerExp = FxTestSupport.node(stage, "playerExpField");
        TextField reinforce = FxTestSupport.node(stage, "reinforceRateField");
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");

        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals("exp.bin", file.getText());
        FxTestSupport.runFx(() -> file.setText("exp_same.bin"));
        FxTestSupport.fireWithDialog(saveToFile);
        // Saving with no edits must reproduce the input byte for byte.
        assertArrayEquals(input, FxTestSupport.read("exp_same.bin"));

        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("5000000000", playerExp.getText());
        assertEquals("26", reinforce.getText());
        FxTestSupport.runFx(() -> {
            playerExp.setText("6000000000");
            reinforce.setText("77");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            file.setText("exp_out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        ByteBuffer out = ByteBuffer.wrap(FxTestSupport.read("exp_out.bin")).order(ByteOrder.LITTLE_ENDIAN);
        // 96 bytes means both 48-byte records were written back, with none added or dropped.
        assertEquals(96, out.capacity());
        // 48 + 8 is the second record's player exp.
        assertEquals(6000000000L, out.getLong(48 + 8));
        // 48 + 40 is the second record's seventh int, the field the reinforce rate edits.
        assertEquals(77, out.getInt(48 + 40));
        // The second record's last byte must pass through the edit untouched.
        assertEquals(10, out.get(48 + 47));
    }
}
