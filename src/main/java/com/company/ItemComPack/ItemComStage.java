/*
 * Opens a new window titled Recycle2 Editor from ItemCom.fxml with style.css at 1100 by 650; both
 * resources resolve relative to this class's package, and a missing one makes the constructor
 * throw.
 */
package com.company.ItemComPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ItemComStage {
    public ItemComStage() throws IOException {
        Stage stage = new Stage();
        stage.setTitle("Recycle2 Editor");
        Parent root = FXMLLoader.load(getClass().getResource("ItemCom.fxml"));
        Scene scene = new Scene(root, 1100, 650);
        scene.getStylesheets().add(ItemComStage.class.getResource("style.css").toExternalForm());
        stage.setScene(scene);
        stage.show();
    }
}
