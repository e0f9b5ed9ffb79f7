/*
 * Opens a new JavaFX window titled "Experience Editor" and shows it at 932 by 539. The constructor
 * loads the layout from Exp.fxml and the styling from style.css.
 */
package com.company.ExpPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ExpStage {


    public ExpStage() throws IOException {
        Stage stage = new Stage();
        stage.setTitle("Experience Editor");

        // Relative resource names resolve against this class's package, so both files must sit
        // beside it.
        Parent root = FXMLLoader.load(getClass().getResource("Exp.fxml"));

        Scene scene = new Scene(root, 932, 539);
        scene.getStylesheets().add(ExpStage.class.getResource("style.css").toExternalForm());
        stage.setScene(scene);
        stage.show();

    }

}
