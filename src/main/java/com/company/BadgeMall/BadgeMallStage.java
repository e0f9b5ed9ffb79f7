/*
 * Opens a new window titled "IM Mall Editor" as soon as it is constructed. The content is loaded
 * from BadgeMall.fxml next to this class, at 1004 by 541, and styled with style.css from the same
 * package.
 */
package com.company.BadgeMall;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class BadgeMallStage {

    public static Stage subStage;

    public BadgeMallStage() throws IOException {

        Stage stage = new Stage();
        stage.setTitle("IM Mall Editor");
        Parent root = FXMLLoader.load(getClass().getResource("BadgeMall.fxml"));
        Scene scene = new Scene(root, 1004, 541);
        scene.getStylesheets().add(BadgeMallStage.class.getResource("style.css").toExternalForm());
        stage.setScene(scene);
        stage.show();

    }

}
