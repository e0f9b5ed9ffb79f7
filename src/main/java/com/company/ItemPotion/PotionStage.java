/*
 * Constructing this class opens an "Item Potion Editor" window whose layout comes from
 * ItemPotion.fxml, styled with style.css. Both files are resolved relative to this class's
 * package.
 */
package com.company.ItemPotion;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class PotionStage {
    public PotionStage() throws IOException {
        Stage stage = new Stage();
        stage.setTitle("Item Potion Editor");

        // FXMLLoader.load builds the scene graph and returns its root, which becomes a 1100 by 650
        // scene.
        Parent root = FXMLLoader.load(this.getClass().getResource("ItemPotion.fxml"));

        Scene scene = new Scene(root, 1100, 650);

        scene.getStylesheets().add(PotionStage.class.getResource("style.css").toExternalForm());

        stage.setScene(scene);
        stage.show();
    }
}
