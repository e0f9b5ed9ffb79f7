package com.company.EtcDetailsPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class EtcDetailsStage{
    /**
     * Static, so every new EtcDetailsStage replaces this reference and only the most recently
     * opened window stays reachable through it.
     */
    public static Stage subStage;
    public EtcDetailsStage() throws IOException {
        // Constructing this object builds and opens the window at once; the constructor throws
        // IOException if the FXML cannot be loaded.
        subStage = new Stage();
        subStage.setTitle("Etc Details Editor");
        // Both resources resolve relative to this class's package, so EtcDetails.fxml and style.css
        // must sit beside it.
        Parent root = FXMLLoader.load(getClass().getResource("EtcDetails.fxml"));
        // The scene content is 1185 by 650 pixels.
        Scene scene = new Scene(root,1185,650);
        scene.getStylesheets().add(EtcDetailsStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();

    }
}
