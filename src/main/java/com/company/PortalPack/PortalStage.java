package com.company.PortalPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class PortalStage {
    /**
     * Each construction opens a separate window. FXML and stylesheet are looked up next to this
     * class in its package.
     */
    public PortalStage() throws IOException {
        Stage stage_Set = new Stage();
        stage_Set.setTitle("Item Set Editor");
        Parent root = FXMLLoader.load(getClass().getResource("Portal.fxml"));
        // The window opens at 1100 by 650.
        Scene scene_Set = new Scene(root, 1100, 650);
        scene_Set.getStylesheets().add(PortalStage.class.getResource("style.css").toExternalForm());
        stage_Set.setScene(scene_Set);
        stage_Set.show();
    }
}
