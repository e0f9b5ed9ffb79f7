/*
 * Builds and shows a new editor window on each construction, with its layout from ItemWeapon.fxml
 * and its styling from style.css, both found next to this class.
 */
package com.company.ItemWeaponPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class WeaponStage {

    /**
     * Static, so each construction overwrites it and only the most recently opened window is
     * reachable here.
     */
    public static Stage subStage;

    public WeaponStage() throws IOException {

        // Create stage
        subStage = new Stage();
        subStage.setTitle("Item Weapon Editor");

        // Load fxml file

        Parent root = FXMLLoader.load(getClass().getResource("ItemWeapon.fxml"));
        Scene scene = new Scene(root, 1100, 650);

        // add css to scene
        scene.getStylesheets().add(WeaponStage.class.getResource("style.css").toExternalForm());

        subStage.setScene(scene);
        subStage.show();
    }

}
