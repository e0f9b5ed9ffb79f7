/*
 * Tests the portal editor (PortalStage) on a two-record portal.bin. The first test round-trips the
 * file unchanged, then edits the Korean name and save-bind flag of row 1 and checks the exact
 * bytes. The second test checks that the element save does nothing while no row is selected.
 */
package com.company.PortalPack;

import static com.company.FxTestSupport.node;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PortalEditorTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // m_Type, m_RESERVED_TEXT, m_NAME, m_KOREAN_NAME, four flag bytes, short padding, m_RaceGottenPortal
    private static byte[] records(String name, int saveBind) {
        // The second record has a negative short (-2) and flag bytes 0, 1, saveBind, 1. A
        // byte-exact match shows these come back as read, while only the name and the third flag
        // are parameters.
        return new Bytes().i(1).str("r1", 50).str("gate1", 50).str("Gate One", 50).b(1).b(0).b(1).b(0).s(7).i(3)
                .i(2).str("r2", 50).str("gate2", 50).str(name, 50).b(0).b(1).b(saveBind).b(1).s(-2).i(5).bytes();
    }

    @Test
    void opensListsEditsAndSaves() throws Exception {
        FxTestSupport.write(".\\portal.bin", records("Gate Two", 0));
        Stage stage = FxTestSupport.open(() -> new PortalStage());
        TableView<PortalStruct> table = node(stage, "table");
        TextField koreanName = node(stage, "koreanNameField");
        CheckBox saveBind = node(stage, "saveBindBox");
        TextField file = node(stage, "fileAddressField");
        Button saveToFile = node(stage, "saveToFileButton");

        FxTestSupport.runFx(() -> {
            assertEquals(2, table.getItems().size());
            // The field shows the path exactly as passed to write, ".\\portal.bin".
            assertEquals(".\\portal.bin", file.getText());
            table.getSelectionModel().select(1);
            assertEquals("Gate Two", koreanName.getText());
            // 5 is the last int of the second record.
            assertEquals("5", ((TextField) node(stage, "racePortalField")).getText());
            assertTrue(((CheckBox) node(stage, "startPosBox")).isSelected());
            // The third flag byte of the fixture is 0, so the box starts unticked.
            assertFalse(saveBind.isSelected());
            file.setText("portal-same.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        assertArrayEquals(records("Gate Two", 0), FxTestSupport.read("portal-same.bin"));

        FxTestSupport.runFx(() -> {
            koreanName.setText("Gate 2");
            saveBind.setSelected(true);
            ((Button) node(stage, "saveElementButton")).fire();
            file.setText("portal-out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        // Ticking saveBindBox writes 1 into the third flag byte, and the name change lands in the
        // Korean name, so the output equals records("Gate 2", 1).
        assertArrayEquals(records("Gate 2", 1), FxTestSupport.read("portal-out.bin"));
    }

    @Test
    void saveWithNoRowSelectedChangesNothing() throws Exception {
        FxTestSupport.write(".\\portal.bin", records("Gate Two", 0));
        Stage stage = FxTestSupport.open(() -> new PortalStage());
        TextField filter = node(stage, "filterField");
        FxTestSupport.runFx(() -> {
            // No row matches, so the selection is empty when the element save fires; the filter is
            // cleared before the file is written so that both rows are saved.
            filter.setText("no such gate");
            ((Button) node(stage, "saveElementButton")).fire();
            filter.setText("");
            ((TextField) node(stage, "fileAddressField")).setText("portal-unselected.bin");
        });
        FxTestSupport.fireWithDialog(node(stage, "saveToFileButton"));
        // The output is identical to the input, so the element save changed no record.
        assertArrayEquals(records("Gate Two", 0), FxTestSupport.read("portal-unselected.bin"));
    }
}
