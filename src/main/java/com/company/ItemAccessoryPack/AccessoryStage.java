/*
 * Opens and shows a new JavaFX window titled "Item Accessory Editor". The constructor loads its
 * layout from ItemAccessory.fxml and its styling from style.css.
 */
package com.company.ItemAccessoryPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class AccessoryStage {


    /**
     * The stage is a local variable, so callers get no handle to the window after construction.
     */
    public AccessoryStage() throws IOException {
        Stage subStage = new Stage();
        subStage.setTitle("Item Accessory Editor");

        Parent root = FXMLLoader.load(getClass().getResource("ItemAccessory.fxml"));

        Scene scene = new Scene(root, 1100, 650);
        scene.getStylesheets().add(AccessoryStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();
    }

}
