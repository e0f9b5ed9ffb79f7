package com.company.MonsterDropPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Opens the drop editor window from MonsterDrop.fxml at 774x451.
 */
public class MonsterDropStage {

    public MonsterDropStage() throws IOException {
        Stage stage_Set = new Stage();
        stage_Set.setTitle("Drop List Editor");

        Parent root = FXMLLoader.load(getClass().getResource("MonsterDrop.fxml"));
        Scene scene_Set = new Scene(root, 774, 451);
        // style.css must sit beside this class or this line throws.
        scene_Set.getStylesheets().add(MonsterDropStage.class.getResource("style.css").toExternalForm());

        stage_Set.setScene(scene_Set);

        stage_Set.show();
    }
}
