/*
 * Opens a new window titled Item Charm Editor from ItemCharm.fxml with style.css at 1100 by 650;
 * both resources are resolved relative to this class's package.
 */
package com.company.ItemCharmPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class CharmStage {
    public CharmStage() throws IOException {
        Stage stage= new Stage();
        stage.setTitle("Item Charm Editor");
        Parent root = FXMLLoader.load(getClass().getResource("ItemCharm.fxml"));
        Scene scene = new Scene(root, 1100, 650);
        scene.getStylesheets().add(CharmStage.class.getResource("style.css").toExternalForm());
        stage.setScene(scene);
        stage.show();
    }
}
