/*
 * Opens a 1050×650 Item Upgrade Editor window from Upgrade.fxml and style.css, both resolved
 * against this class's package. Loading happens in the constructor, so a missing resource makes
 * construction fail.
 */
package com.company.ItemUpgrade;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class UpgradeStage {
	
	public UpgradeStage() throws IOException {
		Stage subStage = new Stage();
		subStage.setTitle("Item Upgrade Editor");
		
		Parent root = FXMLLoader.load(getClass().getResource("Upgrade.fxml"));

		Scene scene = new Scene(root, 1050, 650);
		scene.getStylesheets().add(UpgradeStage.class.getResource("style.css").toExternalForm());
		
		subStage.setScene(scene);
		subStage.show();
	}

}
