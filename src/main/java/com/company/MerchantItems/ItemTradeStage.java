/*
 * Opens a separate window built from ItemTrade.fxml with style.css applied, sized 1004 by 541, and
 * shows it as soon as the object is constructed.
 */
package com.company.MerchantItems;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ItemTradeStage {
    /**
     * Static, so each new ItemTradeStage replaces the window held here; earlier windows stay open.
     */
    public static Stage subStage;

    public ItemTradeStage() throws IOException {
        subStage = new Stage();
        subStage.setTitle("Merchants Editor");
        Parent root = FXMLLoader.load(getClass().getResource("ItemTrade.fxml"));
        Scene scene = new Scene(root, 1004, 541);
        scene.getStylesheets().add(ItemTradeStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();

    }

}
