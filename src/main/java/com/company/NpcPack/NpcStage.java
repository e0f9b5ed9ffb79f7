/*
 * Opens the NPC editor window. Each construction makes a new Stage, stores it in the static
 * subStage, loads ItemNpc.fxml and style.css from this class's package, and shows it at 1100 by
 * 650.
 */
package com.company.NpcPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class NpcStage {
    public static Stage subStage;

    public NpcStage () throws IOException {
        subStage = new Stage();
        subStage.setTitle("Npc Editor");
        Parent root = FXMLLoader.load(getClass().getResource("ItemNpc.fxml"));
        Scene scene = new Scene(root, 1100, 650);
        
        scene.getStylesheets().add(NpcStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();
    }
}
