package com.company;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the program: shows the main window, whose buttons open the editors. The editors read
 * their .bin files from the working folder.
 */
public class Main extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {
        // The FXML path resolves against Main's package, so BinEditor.fxml must sit beside this
        // class.
        Parent root = FXMLLoader.load(getClass().getResource("BinEditor.fxml"));
        primaryStage.setTitle("Bin Editor");
        primaryStage.setScene(new Scene(root));
        primaryStage.show();
    }

    public static void main(String[] args) {
        // launch starts the JavaFX runtime and calls start on the FX application thread.
        launch(args);
    }
}
