/*
 * Builds and shows a 1100 by 650 window from ItemOption.fxml and style.css as soon as it is
 * constructed, keeping no reference to the stage.
 */
package com.company.ItemOptionPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class OptionStage {

    public OptionStage() throws IOException
    {
        Stage subStage = new Stage();
        subStage.setTitle("Item Mount Editor");

        Parent root = FXMLLoader.load(getClass().getResource("ItemOption.fxml"));
        Scene scene = new Scene(root, 1100, 650);

        // getResource returns null when style.css is not found, and toExternalForm would then
        // throw.
        scene.getStylesheets().add(OptionStage.class.getResource("style.css").toExternalForm());

        subStage.setScene(scene);
        subStage.show();
    }
}
