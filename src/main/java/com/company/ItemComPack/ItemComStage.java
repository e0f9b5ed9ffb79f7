package com.company.ItemComPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ItemComStage {
    /**
     * Opens the recycle2 editor window; ItemCom.fxml and style.css are resolved relative to this
     * class's package.
     */
    public ItemComStage() throws IOException {
        Stage stage_Set = new Stage();
        stage_Set.setTitle("Recycle2 Editor");
        Parent root = FXMLLoader.load(getClass().getResource("ItemCom.fxml"));
        Scene scene_Set = new Scene(root, 1100, 650);
        scene_Set.getStylesheets().add(ItemComStage.class.getResource("style.css").toExternalForm());
        stage_Set.setScene(scene_Set);
        stage_Set.show();
    }
}
