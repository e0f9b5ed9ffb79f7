/*
 * Tests the magic box editor on 740-byte records built by rec. The tests cover listing, showing a
 * row's level and drops, writing level and damage edits, and opening the pick window from a drop
 * table's context menu. They also cover cloning with the disabled box checked. Results are
 * compared with bytes rebuilt by rec, or read as little-endian ints at offsets of the record size.
 */
package com.company.MagicBoxPack;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MagicBoxEditorTest {
    /**
     * Record length; the clone's fields are read from offset SIZE onwards.
     */
    static final int SIZE = 740;

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    /** One 740-byte record; each drop group holds its IDs, then their rates. */
    static Bytes rec(Bytes b, int id, String name, int level, int damage) {
        // Besides ID and names, level and damage are the only per-record arguments, so an edit to
        // them is expected as a rec call with new values.
        b.i(0, id).str(name + "U", 50).str(name, 50).str("box.nif", 52).str("", 50).str("", 50)
                .i(1).f(10f).f(100f).i(4, 0).f(100f).i(0, 0).f(1.5f).f(2.5f).i(10, 20, 30, level, 7, 3, damage);
        // There are seven drop groups of 3, 15, 9, 9, 7, 5 and 3 entries. Each group's IDs are id
        // * 100 + k, so Beta's start at 200, and its rates are the indexes k.
        for (int n : new int[]{3, 15, 9, 9, 7, 5, 3}) {
            for (int k = 0; k < n; k++) b.i(id * 100 + k);
            for (int k = 0; k < n; k++) b.i(k);
        }
        return b.i(2);
    }

    Stage open(byte[] file) throws Exception {
        FxTestSupport.itemNameFiles();
        FxTestSupport.write("magicbox.bin", file);
        return FxTestSupport.open(() -> new MagicBoxStage());
    }

    @Test
    void listsEditsSavesAndOpensThePicker() throws Exception {
        byte[] original = rec(rec(new Bytes(), 1, "Alpha", 5, 50), 2, "Beta", 6, 60).bytes();
        Stage stage = open(original);
        // subStage is static and must point at the stage just opened.
        assertEquals(stage, MagicBoxStage.subStage);
        TableView<?> table = FxTestSupport.node(stage, "table");
        TableView<entityDrop> weapons = FxTestSupport.node(stage, "weaponTable");
        TextField level = FxTestSupport.node(stage, "levelField");
        Button saveToFile = FxTestSupport.node(stage, "saveToFileButton");

        assertEquals(2, FxTestSupport.onFx(() -> table.getItems().size()));
        // The address field is untouched, so the unchanged list is checked against magicbox.bin
        // itself.
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(original, FxTestSupport.read("magicbox.bin"));

        FxTestSupport.runFx(() -> table.getSelectionModel().select(1));
        assertEquals("Beta", FxTestSupport.onFx(((TextField) FxTestSupport.node(stage, "koreanNameField"))::getText));
        assertEquals("6", FxTestSupport.onFx(level::getText));
        // Row 3 of Beta's weapon drop table holds ID 203, following the id * 100 + k pattern.
        assertEquals(203, FxTestSupport.onFx(() -> weapons.getItems().get(3).dropID));
        FxTestSupport.runFx(() -> {
            level.setText("66");
            ((TextField) FxTestSupport.node(stage, "damageField")).setText("600");
            ((Button) FxTestSupport.node(stage, "saveElementButton")).fire();
        });
        // This save overwrites magicbox.bin again. Alpha must be unchanged, and Beta must carry
        // level 66 and damage 600.
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(rec(rec(new Bytes(), 1, "Alpha", 5, 50), 2, "Beta", 66, 600).bytes(), FxTestSupport.read("magicbox.bin"));

        // the drop tables' context menu opens the pick window
        Platform.runLater(() -> weapons.getContextMenu().getItems().get(0).fire());
        // runLater keeps the test thread from waiting on the menu item's handler; picker then
        // returns the pick window it opened.
        assertNotNull(FxTestSupport.picker(), "pick window");
    }

    @Test
    void cloneKeepsDisabledAndSaveWritesTheTypedPath() throws Exception {
        byte[] original = rec(new Bytes(), 1, "Alpha", 5, 50).bytes();
        Stage stage = open(original);
        // Checking disabledBox without Save element leaves record 1 enabled, while the clone takes
        // the checked state.
        FxTestSupport.runFx(() -> {
            ((CheckBox) FxTestSupport.node(stage, "disabledBox")).setSelected(true);
            ((Button) FxTestSupport.node(stage, "cloneButton")).fire();
            ((TextField) FxTestSupport.node(stage, "fileAddressField")).setText("magicbox_out.bin");
        });
        // The save dialog's text names the typed path, and magicbox.bin still holds the original
        // bytes.
        assertEquals("File saved as: magicbox_out.bin!", FxTestSupport.fireWithDialog(FxTestSupport.node(stage, "saveToFileButton")));
        assertArrayEquals(original, FxTestSupport.read("magicbox.bin"));
        ByteBuffer out = ByteBuffer.wrap(FxTestSupport.read("magicbox_out.bin")).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(2 * SIZE, out.capacity());
        // Record 1 keeps Disable 0. The clone at SIZE has Disable 1 and ID 2, one past the source
        // ID 1.
        assertEquals(0, out.getInt(0));
        assertEquals(1, out.getInt(SIZE));
        assertEquals(2, out.getInt(SIZE + 4));
    }
}
