/*
 * Opens a separate 1100 by 650 window titled Skill Level Editor, loading SkillLevel.fxml and
 * style.css from this package; each construction opens another window without blocking.
 */
package com.company.SkillLevelPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class SkillLevelStage {
    public SkillLevelStage() throws  IOException{
        Stage subStage = new Stage();
        subStage.setTitle("Skill Level Editor");
        Parent root = FXMLLoader.load(getClass().getResource("SkillLevel.fxml"));
        Scene scene = new Scene(root, 1100,650);
        scene.getStylesheets().add(SkillLevelStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();

    }
}
