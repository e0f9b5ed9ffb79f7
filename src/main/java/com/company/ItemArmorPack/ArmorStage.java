/*
 * Opens and shows a new JavaFX window titled "Item Armor Editor", built from ItemArmor.fxml and
 * style.css. It keeps the window in a static field that other code can reach.
 */
package com.company.ItemArmorPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ArmorStage {
    /**
     * Each construction replaces this reference, so it points only to the most recently opened
     * armor window.
     */
    public static Stage subStage;

    public ArmorStage() throws IOException {
        subStage = new Stage();
        subStage.setTitle("Item Armor Editor");

        Parent root = FXMLLoader.load(getClass().getResource("ItemArmor.fxml"));

        Scene scene = new Scene(root, 1100, 650);
        scene.getStylesheets().add(ArmorStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();
    }

}
