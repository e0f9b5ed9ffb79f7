/*
 * Each construction opens a new, separate Item Etc Editor window at 1100 by 650, built from
 * ItemEtc.fxml and styled by style.css.
 */
package com.company.ItemEtcPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class EtcStage {

    public EtcStage() throws IOException {
        Stage subStage = new Stage();
        subStage.setTitle("Item Etc Editor");

        Parent root = FXMLLoader.load(getClass().getResource("ItemEtc.fxml"));
        Scene scene = new Scene(root, 1100, 650);
        // If style.css is absent, getResource returns null and toExternalForm throws.
        scene.getStylesheets().add(EtcStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();
    }
}
