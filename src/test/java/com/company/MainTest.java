package com.company;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MainTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    @Test
    void mainWindowOpensWithOneButtonPerEditor() throws Exception {
        Stage stage = FxTestSupport.open(() -> new Main().start(new Stage()));
        Parent root = stage.getScene().getRoot();
        long buttons = FxTestSupport.onFx(() -> root.getChildrenUnmodifiable().stream().filter(n -> n instanceof Button).count());
        // Only direct children of the root are counted.
        assertEquals(33, buttons);
        assertEquals("Bin Editor", stage.getTitle());

        // With the file absent, the Armor button takes the not-found path and reports it in a
        // dialog.
        Files.deleteIfExists(Path.of("itemarmor.bin"));
        assertEquals("Incompatible format or file not found!", FxTestSupport.fireWithDialog(FxTestSupport.node(stage, "runArmor")));
    }
}
