/*
 * Opens the drop list editor window from MonsterDrop.fxml with style.css at 774 by 451 and shows
 * it at once; the window reference is kept only locally.
 */
package com.company.MonsterDropPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class MonsterDropStage {

    public MonsterDropStage() throws IOException {
        Stage stage = new Stage();
        stage.setTitle("Drop List Editor");

        Parent root = FXMLLoader.load(getClass().getResource("MonsterDrop.fxml"));
        Scene scene = new Scene(root, 774, 451);
        scene.getStylesheets().add(MonsterDropStage.class.getResource("style.css").toExternalForm());

        stage.setScene(scene);

        stage.show();
    }
}
