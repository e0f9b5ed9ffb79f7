/*
 * Opens a new recipe details editor window, loading its layout from RecipeDetails.fxml and its
 * styling from style.css, both resolved relative to this class's package.
 */
package com.company.RecipeDetailsPack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class RecipeDetailsStage {

	/** The window the last constructor opened. */
	public static Stage subStage;

	public RecipeDetailsStage() throws IOException {
		subStage = new Stage();

		subStage.setTitle("Recipe Details Editor");
		// If the layout resource is missing, loading fails here with an exception, so the window
		// is not shown.
		Parent root = FXMLLoader.load(getClass().getResource("RecipeDetails.fxml"));
		Scene scene = new Scene(root, 1100, 650);
		scene.getStylesheets().add(RecipeDetailsStage.class.getResource("style.css").toExternalForm());

		subStage.setScene(scene);
		subStage.show();
	}

}
