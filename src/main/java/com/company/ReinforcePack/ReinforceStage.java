/*
 * Opens a non-resizable 971 by 571 reinforcement editor window, loading Reinforce.fxml and
 * style.css relative to this class's package and keeping the newest window in a static field.
 */
package com.company.ReinforcePack;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class ReinforceStage {

	/** The window the last constructor opened. */
	public static Stage subStage;

	public ReinforceStage() throws IOException {
		subStage = new Stage();
		subStage.setResizable(false);
		subStage.setTitle("Reinforcing Editor");
		Parent root = FXMLLoader.load(getClass().getResource("Reinforce.fxml"));
		Scene scene = new Scene(root, 971, 571);
		scene.getStylesheets().add(ReinforceStage.class.getResource("style.css").toExternalForm());

		subStage.setScene(scene);
		subStage.show();
	}

}
