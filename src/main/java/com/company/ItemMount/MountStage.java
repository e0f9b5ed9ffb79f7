/*
 * Builds and shows a 1100 by 650 window from ItemMount.fxml and style.css as soon as it is
 * constructed, keeping no reference to the stage.
 */
package com.company.ItemMount;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class MountStage {

    public MountStage() throws IOException
    {
        Stage subStage = new Stage();
        subStage.setTitle("Item Mount Editor");

        Parent root = FXMLLoader.load(getClass().getResource("ItemMount.fxml"));
        Scene scene = new Scene(root, 1100, 650);

        // getResource returns null when style.css is not found, and toExternalForm would then
        // throw.
        scene.getStylesheets().add(MountStage.class.getResource("style.css").toExternalForm());

        subStage.setScene(scene);
        subStage.show();
    }
}
