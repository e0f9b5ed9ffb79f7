/*
 * Tests the skill level editor (SkillLevelStage) on a skilllevel.bin of two skills, with a
 * skill.bin that names skill 200. The test checks the list and the looked-up name, saves unchanged
 * for a byte-exact match, then edits level 3's cast mana and checks that only that short changed.
 */
package com.company.SkillLevelPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SkillLevelEditorTest {
    /**
     * Per level: 1 byte, 4 shorts (8 bytes), 7 ints (28 bytes) and three 128-byte strings (384
     * bytes), 421 bytes in all. With the 4-byte id and the trailing byte, a record is 4 + 2947 + 1
     * = 2952 bytes.
     */
    private static final int RECORD = 4 + 7 * 421 + 1;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    private static void skill(Bytes b, int id) {
        b.i(id);
        for (int level = 1; level <= 7; level++) {
            // The first short is id + level, so skill 200 at level 3 reads 203.
            b.b(level).s(id + level).s(2).s(3).s(4).i(5, 6, 7, 8, 9, 10, 11)
                    .str("affect" + level, 128).str("desc", 128).str("file", 128);
        }
        b.b(99);
    }

    @Test
    void listsEditsAndWritesSkillLevels() throws Exception {
        Bytes in = new Bytes();
        skill(in, 100);
        skill(in, 200);
        byte[] input = in.bytes();
        FxTestSupport.write("skilllevel.bin", input);
        // One skill.bin record with id 200 and name Fireball, so only the second skill gets a
        // name.
        FxTestSupport.write(".\\skill.bin", new Bytes().s(200).i(0).s(0).str("Fireball", 50).str("", 526).bytes());
        Stage stage = FxTestSupport.open(() -> new SkillLevelStage());
        TableView<SkillLevelStruct> table = FxTestSupport.node(stage, "table");
        ComboBox<Integer> levelBox = FxTestSupport.node(stage, "skillLevelBox");
        TextField castMana = FxTestSupport.node(stage, "castManaField");
        TextField affect = FxTestSupport.node(stage, "affectDescriptionField");
        TextField file = FxTestSupport.node(stage, "fileAddressField");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");

        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        assertEquals("Fireball", FxTestSupport.onFx(() -> table.getItems().get(1).skillName));
        assertEquals("skilllevel.bin", file.getText());
        FxTestSupport.runFx(() -> file.setText("skilllevel_same.bin"));
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(input, FxTestSupport.read("skilllevel_same.bin"));

        FxTestSupport.runFx(() -> {
            table.getSelectionModel().select(1);
            // The level is picked by value 3, not by index.
            levelBox.getSelectionModel().select(Integer.valueOf(3));
        });
        assertEquals("203", castMana.getText());
        assertEquals("affect3", affect.getText());
        FxTestSupport.runFx(() -> {
            castMana.setText("1234");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
            file.setText("skilllevel_out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        ByteBuffer out = ByteBuffer.wrap(FxTestSupport.read("skilllevel_out.bin")).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(2 * RECORD, out.capacity());
        // RECORD + 4 + 2*421 is the start of level 3 in the second skill; adding 1 skips its level
        // byte to reach the cast mana short.
        assertEquals(1234, out.getShort(RECORD + 4 + 2 * 421 + 1));
        // Level 4's matching short is still 204, so the edit touched only the selected level.
        assertEquals(204, out.getShort(RECORD + 4 + 3 * 421 + 1));
    }
}
