/*
 * Builds and shows an 1100 by 650 window titled Item Shield Editor, laid out from ItemShield.fxml
 * and styled by style.css, both looked up beside this class.
 */
package com.company.ItemShieldPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ShieldStage {

    /**
     * Static, so each new ShieldStage replaces the window held here with the newest one.
     */
    public static Stage subStage;

    public ShieldStage() throws IOException{
        subStage = new Stage();
        subStage.setTitle("Item Shield Editor");

        Parent root = FXMLLoader.load(this.getClass().getResource("ItemShield.fxml"));
        Scene scene = new Scene(root, 1100, 650);
        scene.getStylesheets().add(ShieldStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();
    }

}
