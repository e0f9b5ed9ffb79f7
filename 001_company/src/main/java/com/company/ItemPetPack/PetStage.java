package com.company.ItemPetPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class PetStage {

    public static Stage subStage;

    /**
     * Builds and shows a new editor window from ItemPet.fxml. The window is held in a local
     * variable, so the static subStage field is not assigned here.
     */
    public PetStage() throws IOException
    {
        Stage subStage = new Stage();
        subStage.setTitle("Item Pet Editor");

        // ItemPet.fxml is found relative to this class. If it is missing, getResource gives null
        // and loading fails.
        Parent root = FXMLLoader.load(getClass().getResource("ItemPet.fxml"));
        Scene scene = new Scene(root, 1100, 650);

        // style.css must sit in this package, or toExternalForm is called on null.
        scene.getStylesheets().add(PetStage.class.getResource("style.css").toExternalForm());

        subStage.setScene(scene);
        subStage.show();
    }
}
