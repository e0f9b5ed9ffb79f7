package com.company.ItemSetPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ItemSetStage {
    /**
     * Opens the editor in its own window; the FXML and stylesheet are resolved next to this class,
     * and a missing resource fails here.
     */
    public ItemSetStage() throws IOException {
        Stage stage_Set = new Stage();
        stage_Set.setTitle("Item Set Advance Editor");
        Parent root = FXMLLoader.load(getClass().getResource("ItemSet.fxml"));
        Scene scene_Set = new Scene(root,1100,650);
        scene_Set.getStylesheets().add(ItemSetStage.class.getResource("style.css").toExternalForm());
        stage_Set.setScene(scene_Set);
        stage_Set.show();
    }
}
