/*
 * Opens a new window showing the layout from Portal.fxml, styled by style.css, at an initial size
 * of 1100 by 650.
 */
package com.company.PortalPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class PortalStage {
    public PortalStage() throws IOException {
        Stage stage = new Stage();
        stage.setTitle("Item Set Editor");
        // Relative names resolve against this class's package, so both resource files must sit
        // beside it.
        Parent root = FXMLLoader.load(getClass().getResource("Portal.fxml"));
        Scene scene = new Scene(root, 1100, 650);
        scene.getStylesheets().add(PortalStage.class.getResource("style.css").toExternalForm());
        stage.setScene(scene);
        stage.show();
    }
}
