/*
 * Opens a window titled Box Editor that is built from MagicBox.fxml, styled with style.css and
 * sized 1185 by 650.
 */
package com.company.MagicBoxPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class MagicBoxStage{
    /**
     * Static, so each new instance replaces the stage held by the one before it.
     */
    public static Stage subStage;
    public MagicBoxStage() throws IOException {
        subStage = new Stage();
        subStage.setTitle("Box Editor");
        Parent root = FXMLLoader.load(getClass().getResource("MagicBox.fxml"));
        Scene scene = new Scene(root,1185,650);
        scene.getStylesheets().add(MagicBoxStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();

    }
}
