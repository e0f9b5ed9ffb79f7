/*
 * Opens the editor in a new window: it loads the ItemCombination.fxml layout from this package,
 * puts it in a 1050 by 650 scene styled with style.css, and shows the stage.
 */
package com.company.ItemCombinationPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ItemCombinationStage {
    public ItemCombinationStage() throws IOException {
        Stage stage = new Stage();
        stage.setTitle("Item Combination Editor");

        // getResource looks the file up relative to this class's package; if the file is missing
        // it returns null and loading fails.
        Parent root = FXMLLoader.load(getClass().getResource("ItemCombination.fxml"));

        Scene scene = new Scene(root, 1050, 650);
        scene.getStylesheets().add(ItemCombinationStage.class.getResource("style.css").toExternalForm());

        stage.setScene(scene);
        stage.show();
    }
}
