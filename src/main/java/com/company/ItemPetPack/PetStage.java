package com.company.ItemPetPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class PetStage {

    public static Stage subStage;

    /**
     * Builds and shows a new editor window from ItemPet.fxml and keeps it in the static subStage
     * field.
     */
    public PetStage() throws IOException
    {
        subStage = new Stage();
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
