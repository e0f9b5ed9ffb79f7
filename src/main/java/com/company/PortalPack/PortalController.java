package com.company.PortalPack;

import com.company.AppMethods;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.util.Duration;

/**
 * This is the controller for the Portal Editor Stage. It loads it's data
 * into a tableview by reading a file called "portal.bin" in the working
 * directory of the application.
 */

public class PortalController implements Initializable {

    // Several FXML things are declared here.
    @FXML public TableView<PortalStruct> table;
    @FXML public TableColumn<PortalStruct,  Integer> idColumn;
    @FXML public TableColumn<PortalStruct,  String> koreanNameColumn;
    public TextField idField, koreanNameField, uniqueNameField, reservedNameField, racePortalField;
    public CheckBox neutralBox, startPosBox, saveBindBox, showTotalBox;
    public TextField fileAddressField, filterField;
    public Button removeButton, saveElementButton, cloneButton, saveToFileButton;
    public Label statusLbl;

    // This is the observablelist that all of the portal data will be stored in.
    // Anything that needs to show data from the table view should be linked
    // to this so that the contents are synced.
    ObservableList<PortalStruct> itemsData = FXCollections.observableArrayList();


    /**
     * Runs before FXML injection, so only itemsData can be touched here. The file is read from the
     * working directory, and any read or reflection failure stops the controller from being built.
     */
    public PortalController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
        AppMethods.parseFromFile(itemsData, PortalStruct.class, ".\\portal.bin");
    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // Deferred because during initialize the controls are not yet attached to a Scene, so
        // getScene() would return null.
        Platform.runLater(() -> {
            saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN),  saveElementButton::fire);
        }); //Sets ctrl+s to essentially fire a button press.

        // This sets up the ability to search/filter a tableview using JavaFX calls.
        FilteredList<PortalStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        // An empty or null filter shows every row. Otherwise a row matches when its id digits or
        // its Korean name contain the text, ignoring case.
        filterField.textProperty().addListener(obs->{
            String filter = filterField.getText();
            if(filter == null || filter.length() == 0) {
                filteredData.setPredicate(s -> true);
            }
            else {
                filteredData.setPredicate(s -> Integer.toString(s.getM_Type()).toUpperCase().contains(filter.toUpperCase()) ||
                        s.getM_KOREAN_NAME().toUpperCase().contains(filter.toUpperCase()));
            }
        });

        // This is needed to get the value from the table column.
        koreanNameColumn.setCellValueFactory(cellData -> new ReadOnlyStringWrapper(cellData.getValue().getM_KOREAN_NAME()));
        // The raw wrapper boxes the int so the column can show it as an Integer.
        idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().getM_Type()));

        //This sets our new datastructure with the fxml element that will show the data.
        table.setItems(filteredData);

        // This is the listener that will take the selected table item and load it's
        // data into the fields on the window.
        table.getSelectionModel().selectedItemProperty().addListener(((observable, oldValue, newValue) -> {
            // The selection becomes null when it is cleared or the selected row is removed or
            // filtered out, so the fields keep their last values.
            if(table.getSelectionModel().getSelectedItem() != null) {
                idField.setText(Integer.toString(newValue.getM_Type()));
                koreanNameField.setText(newValue.getM_KOREAN_NAME());
                uniqueNameField.setText(newValue.getM_NAME());
                reservedNameField.setText(newValue.getM_RESERVED_TEXT());
                racePortalField.setText(Integer.toString(newValue.getM_RaceGottenPortal()));
                neutralBox.setSelected(AppMethods.byteToBool(newValue.getM_bIsNeutrality()));
                startPosBox.setSelected(AppMethods.byteToBool(newValue.getM_bIsStartPos()));
                saveBindBox.setSelected(AppMethods.byteToBool(newValue.getM_bIsSaveBind()));
                showTotalBox.setSelected(AppMethods.byteToBool(newValue.getM_bIsShowTotalPortal()));
            }
        }));
        // Clearing first means select(0) always fires the listener and fills the fields for the
        // first row. On an empty list nothing gets selected.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);

        // Removes from the source list, and the filtered view follows. With no selection the
        // argument is null.
        removeButton.setOnAction(e -> itemsData.remove(table.getSelectionModel().getSelectedItem()));

        cloneButton.setOnAction(e -> {
            PortalStruct obj = new PortalStruct();
            try {
                // The new id comes from the whole list, not only the filtered rows. If this fails,
                // the id stays at the default 0.
                obj.setM_Type(AppMethods.highestID(itemsData));
            } catch (IllegalAccessException | NoSuchMethodException | InstantiationException | InvocationTargetException e1) {
                e1.printStackTrace();
            }
            obj.setM_KOREAN_NAME(koreanNameField.getText());
            obj.setM_NAME(uniqueNameField.getText());
            obj.setM_RESERVED_TEXT(reservedNameField.getText());
            // Integer.parseInt throws NumberFormatException on empty or non-numeric text, and then
            // no row is added.
            obj.setM_RaceGottenPortal(Integer.parseInt(racePortalField.getText()));
            obj.setM_bIsNeutrality(AppMethods.boolToByte(neutralBox.isSelected()));
            obj.setM_bIsStartPos(AppMethods.boolToByte(startPosBox.isSelected()));
            obj.setM_bIsSaveBind(AppMethods.boolToByte(saveBindBox.isSelected()));
            obj.setM_bIsShowTotalPortal(AppMethods.boolToByte(showTotalBox.isSelected()));
            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // Selects the last row of the filtered view, which is the new row only if it passes
            // the current filter.
            table.getSelectionModel().selectLast();

            // With a single cycle the reverse never runs, so the label fades from opaque to fully
            // transparent in 2 seconds. Each new play starts again at 1.0.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Portal cloned..");
            ft.play();
        });


        // Gets the item selected from the table.
        // Sets the item to the data in the fields.
        // Then forces a re-draw on the table columns to show the new values.
        saveElementButton.setOnAction(e -> {
            // Edits the selected object in place. This is the same instance held in itemsData, so
            // a later file save includes the edit.
            PortalStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            // Both numbers are parsed before the object changes, so a non-numeric field leaves it
            // as it was.
            for (TextField field : new TextField[]{idField, racePortalField}) Integer.parseInt(field.getText());
            // The id is taken from the field, so it can be set to a value another row already
            // uses.
            object.setM_Type(Integer.parseInt(idField.getText()));
            object.setM_NAME(uniqueNameField.getText());
            object.setM_KOREAN_NAME(koreanNameField.getText());
            object.setM_RESERVED_TEXT(reservedNameField.getText());
            object.setM_RaceGottenPortal(Integer.parseInt(racePortalField.getText()));
            object.setM_bIsNeutrality(AppMethods.boolToByte(neutralBox.isSelected()));
            object.setM_bIsStartPos(AppMethods.boolToByte(startPosBox.isSelected()));
            object.setM_bIsSaveBind(AppMethods.boolToByte(saveBindBox.isSelected()));
            object.setM_bIsShowTotalPortal(AppMethods.boolToByte(showTotalBox.isSelected()));

            // The PortalStruct getters are not observable properties, so the cells do not refresh
            // on their own. Hiding and reshowing each column makes them read the values again.
            table.getColumns().get(0).setVisible(false);
            table.getColumns().get(0).setVisible(true);
            table.getColumns().get(1).setVisible(false);
            table.getColumns().get(1).setVisible(true);

            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Edits saved..");
            ft.play();
        });

        //This saves our file to a specified location.
        saveToFileButton.setOnAction(e-> {
            try {
                // The target path is whatever is in the text field at the moment of the click.
                AppMethods.parseToFile(itemsData, PortalStruct.class, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();
            } catch (IOException e2) {
                e2.printStackTrace();
                // Only IOException reaches the user. Reflection failures below are printed and
                // show no dialog.
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            } catch (IllegalAccessException | InvocationTargetException | NoSuchFieldException | InstantiationException e1) {
                e1.printStackTrace();
            }
        });
    }
}
