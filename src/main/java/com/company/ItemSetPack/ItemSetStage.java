/*
 * Constructing an ItemSetStage opens and shows a new 1100 by 650 window titled "Item Set Advance
 * Editor". Its layout comes from ItemSet.fxml and its stylesheet from style.css, both looked up
 * next to this class.
 */
package com.company.ItemSetPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ItemSetStage {
    public ItemSetStage() throws IOException {
        Stage stage = new Stage();
        stage.setTitle("Item Set Advance Editor");
        // The FXML root is built before the Scene exists, so code run while loading it cannot
        // reach the scene yet.
        Parent root = FXMLLoader.load(getClass().getResource("ItemSet.fxml"));
        Scene scene = new Scene(root,1100,650);
        scene.getStylesheets().add(ItemSetStage.class.getResource("style.css").toExternalForm());
        stage.setScene(scene);
        stage.show();
    }
}
