/*
 * Opens the monster editor window. Each construction builds a new Stage, stores it in the static
 * subStage, loads Monster.fxml and style.css from this class's package, and shows it at 1185 by
 * 738.
 */
package com.company.MonsterPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class MonsterStage {
    /**
     * Every constructor call overwrites this field, so it refers only to the most recently opened
     * window.
     */
    public static Stage subStage;

    public MonsterStage () throws IOException {
        subStage = new Stage();
        subStage.setTitle("Monster Editor");
        Parent root = FXMLLoader.load(getClass().getResource("Monster.fxml"));
        Scene scene = new Scene(root, 1185, 738);

        scene.getStylesheets().add(MonsterStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();
    }

}
