/*
 * Opens the IM Mall Editor window, a 1004×541 scene loaded from ItemTradeMall.fxml and styled with
 * style.css, and keeps it in the static subStage.
 */
package com.company.ItemTradeMall;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ItemTradeMallStage {

  /**
   * Reassigned on every construction, so it holds only the most recently opened window.
   */
  public static Stage subStage;


  public ItemTradeMallStage() throws IOException
  {
    subStage = new Stage();
    subStage.setTitle("IM Mall Editor");
    Parent root = FXMLLoader.load(getClass().getResource("ItemTradeMall.fxml"));
    Scene scene = new Scene(root, 1004, 541);
    scene.getStylesheets().add(ItemTradeMallStage.class.getResource("style.css").toExternalForm());
    subStage.setScene(scene);
    subStage.show();
  }

}
