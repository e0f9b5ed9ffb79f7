/*
 * Opens a new 1100×750 window titled "Item Socket Editor", with its scene loaded from
 * ItemSocket.fxml and styled by style.css. Both files are resolved against this class's package,
 * and show() displays the window at once.
 */
package com.company.ItemSocketPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class SocketStage {

  public SocketStage() throws IOException
  {
    Stage subStage = new Stage();
    subStage.setTitle("Item Socket Editor");

    Parent root = FXMLLoader.load(getClass().getResource("ItemSocket.fxml"));

    Scene scene = new Scene(root, 1100, 750);
    scene.getStylesheets().add(SocketStage.class.getResource("style.css").toExternalForm());

    subStage.setScene(scene);
    subStage.show();
  }

}
