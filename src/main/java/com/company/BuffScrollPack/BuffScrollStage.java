package com.company.BuffScrollPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class BuffScrollStage{
    /**
     * Static, so opening a second editor replaces this reference; only the window built most
     * recently can be reached through subStage.
     */
    public static Stage subStage;
    public BuffScrollStage() throws IOException {
        // Constructing this object builds and opens the window at once; the constructor throws
        // IOException if the FXML cannot be loaded.
        subStage = new Stage();
        subStage.setTitle("Buff Scroll Editor");
        // Both resources resolve relative to this class's package, so BuffScroll.fxml and style.css
        // must sit beside it.
        Parent root = FXMLLoader.load(getClass().getResource("BuffScroll.fxml"));
        Scene scene = new Scene(root,1100,650);
        scene.getStylesheets().add(BuffScrollStage.class.getResource("style.css").toExternalForm());
        subStage.setScene(scene);
        subStage.show();

    }
}
