/*
 * Opens a new window titled "Begin items Editor" as soon as it is constructed. The content is
 * loaded from BeginItem.fxml next to this class, at 774 by 392, and styled with the MagicBox
 * package's style.css.
 */
package com.company.BeginItemPack;

import com.company.MagicBoxPack.MagicBoxStage;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class BeginItemStage {

    public BeginItemStage() throws IOException {

        Stage stage = new Stage();
        stage.setTitle("Begin items Editor");
        Parent root = FXMLLoader.load(getClass().getResource("BeginItem.fxml"));
        Scene scene = new Scene(root, 774, 392);
        scene.getStylesheets().add(MagicBoxStage.class.getResource("style.css").toExternalForm());
        stage.setScene(scene);
        stage.show();

    }

}
