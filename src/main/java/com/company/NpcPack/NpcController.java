/*
 * Backs the NPC editor view. The constructor loads the records from npc.bin into itemsData, and
 * initialize then binds a filtered view of that list to the table. Selecting a row copies the
 * record into the form. Clone builds a new record from the form, Save writes the form back into
 * the selected record, Remove drops the selected record, and Save To File writes the list to the
 * typed path. itemsData is the one shared state: the table, the filter and every button read or
 * change it, and saving to file writes all of it, whatever the filter shows.
 */
package com.company.NpcPack;

import com.company.AppMethods;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.event.ActionEvent;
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

public class NpcController implements Initializable {
    @FXML
    public TableView<NpcStruct> table;
    @FXML
    public TableColumn<NpcStruct, Integer> idColumn;
    @FXML
    public TableColumn<NpcStruct, String> koreanNameColumn;

    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    public TextField fileNameField;
    public TextField jobNameField;
    public TextField jobField;
    public TextField raceField;
    public TextField regionNameField;
    public TextField scriptFile1Field;
    public TextField scriptFile2Field;
    public TextField scriptFile3Field;
    public TextField portraitField;
    public TextField portrait1Field;
    public TextField portrait2Field;
    public TextField Portrait3Field;
    public TextField questUiField;
    public TextField fileAddressField;
    public TextField filterField;

    public CheckBox haveChatBox;
    public CheckBox mapViewBox;
    public CheckBox masterBox;


    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;

    public Label statusLbl;

    /**
     * Master list of records. The table shows only a filtered wrapper over it, while Remove and
     * Clone change this list directly.
     */
    ObservableList<NpcStruct> itemsData = FXCollections.observableArrayList();

    /**
     * Runs before initialize, so the rows already exist when the table is bound. Any load failure
     * propagates out of the constructor and the controller is not created.
     */
    public NpcController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        AppMethods.parseFromFile(itemsData, NpcStruct.class, "npc.bin");
    }

    /**
     * Runs after field injection. The Save accelerator is registered through runLater because the
     * button has no scene until the loaded root is placed in one. The selection listener is added
     * before select(0) so that the first row fills the form. Remove with nothing selected passes
     * null to remove, which leaves the list unchanged.
     */
    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
// Accelerator Shortcut + S Save Button
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), () -> saveElementButton.fire()));

// Filtering system
        FilteredList<NpcStruct> filteredData = new FilteredList<>(itemsData, s -> true);

        // Each text change replaces the predicate, which makes the FilteredList re-test every row.
        // Null or empty text shows all rows.
        filterField.textProperty().addListener((obs) -> {
            String filter = filterField.getText();
            if (filter == null || filter.length() == 0) {
                filteredData.setPredicate(s -> true);
            }
            else {
                // The match is a case-insensitive substring test on the ID's decimal digits or on
                // the Korean name. For example, typing 12 keeps IDs 12, 512 and 1203.
                filteredData.setPredicate(s -> Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                                                            || s.getM_KoreanName().toUpperCase().contains(filter.toUpperCase()));
            }
        });

// A method for Data and TableView binding
        koreanNameColumn.setCellValueFactory(itemData -> new ReadOnlyStringWrapper(itemData.getValue().getM_KoreanName()));
        // The read-only wrappers take the values at the moment a cell is filled, so later setter
        // calls do not redraw the cells by themselves. Save forces that refresh.
        idColumn.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<Integer>(itemData.getValue().getID()));
        // The table holds the filtered view, so its indexes and selectLast refer to visible rows,
        // not to positions in itemsData.
        table.setItems(filteredData);



// A listener: when an element is selected its values are written to the fields.
        table.getSelectionModel().selectedItemProperty().addListener((ObservableValue<? extends NpcStruct> observableValue, NpcStruct oldValue, NpcStruct newValue) -> {
            // The listener also fires with null when the selection is cleared, as by select(null)
            // below. The guard skips that case, so the form keeps the previous record's values.
            if (table.getSelectionModel().getSelectedItem()!=null){
                idField.setText(Integer.toString(newValue.getID()));
                koreanNameField.setText(newValue.getM_KoreanName());
                uniqueNameField.setText(newValue.getM_Name());
                fileNameField.setText(newValue.getM_FileName());
                jobNameField.setText(newValue.getM_JobName());
                jobField.setText(Integer.toString(newValue.getM_Job()));
                raceField.setText(Integer.toString(newValue.getM_Race()));
                regionNameField.setText(newValue.getM_RegionName());
                scriptFile1Field.setText(newValue.getM_ScriptFile());
                scriptFile2Field.setText(newValue.getM_ScriptFile2());
                scriptFile3Field.setText(newValue.getM_ScriptFile3());
                portraitField.setText(newValue.getM_Portrait());
                portrait1Field.setText(newValue.getM_PortraitEx_1());
                portrait2Field.setText(newValue.getM_PortraitEx_2());
                Portrait3Field.setText(newValue.getM_PortraitEx_3());
                questUiField.setText(newValue.getM_QuestUiFileName());
                // Stored flag bytes become checkbox states through AppMethods.byteToBool, and
                // Clone and Save convert them back with boolToByte.
                masterBox.setSelected(AppMethods.byteToBool(newValue.getM_IsMaster()));
                haveChatBox.setSelected(AppMethods.byteToBool(newValue.getM_HaveChat()));
                mapViewBox.setSelected(AppMethods.byteToBool(newValue.getM_MapView()));
            }
        });

// Deselect then select to make the application write default table data to the relative fields when it loads
        table.getSelectionModel().select(null);
        // On an empty list, select(0) is out of range and selects nothing, so the form stays
        // blank.
        table.getSelectionModel().select(0);


// Remove button
        removeButton.setOnAction((ActionEvent e) -> itemsData.remove(table.getSelectionModel().getSelectedItem()));

// Clone button
        cloneButton.setOnAction((ActionEvent e) -> {
            // Clone reads the form, not the selected object. Unsaved edits therefore go into the
            // copy while the selected record stays unchanged, and idField is ignored.
            NpcStruct obj = new NpcStruct();

// Setting fields
            obj.setM_MapView(AppMethods.boolToByte(mapViewBox.isSelected()));
            obj.setM_IsMaster(AppMethods.boolToByte(masterBox.isSelected()));
            obj.setM_HaveChat(AppMethods.boolToByte(haveChatBox.isSelected()));
            // The ID comes from AppMethods.highestID over the full list. If that reflective call
            // fails, the stack trace is printed and the clone is still added with whatever ID it
            // already had.
            try {
                obj.setID(AppMethods.highestID(itemsData));
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                e1.printStackTrace();
            }
            obj.setM_KoreanName(koreanNameField.getText());
            obj.setM_Name(uniqueNameField.getText());
            obj.setM_FileName(fileNameField.getText());
            obj.setM_JobName(jobNameField.getText());
            // These values come from no field: fixed defaults, plus the scene graph radius from
            // the first row, if there is one.
            obj.setM_CollisionType(1);
            obj.setM_CollisionRadius(1);
            obj.setM_ActorLodType(4);
            // get(0) is the first record of the full list, not of the filtered view.
            if (!itemsData.isEmpty()) obj.setM_SceneGraphRadius(itemsData.get(0).getM_SceneGraphRadius());
            obj.setM_MoveType(1);
            // Non-numeric job or race text throws NumberFormatException here, before the add, so
            // no clone is created.
            obj.setM_Job(Integer.parseInt(jobField.getText()));
            obj.setM_Race(Integer.parseInt(raceField.getText()));
            obj.setM_RegionName(regionNameField.getText());
            obj.setM_ScriptFile(scriptFile1Field.getText());
            obj.setM_ScriptFile2(scriptFile2Field.getText());
            obj.setM_ScriptFile3(scriptFile3Field.getText());
            obj.setM_Portrait(portraitField.getText());
            obj.setM_PortraitEx_1(portrait1Field.getText());
            obj.setM_PortraitEx_2(portrait2Field.getText());
            obj.setM_PortraitEx_3(Portrait3Field.getText());
            obj.setM_QuestUiFileName(questUiField.getText());

// Adding item to our data and highlighting it
            itemsData.add(obj);
            // selectLast picks the last visible row, which is the new record only when it passes
            // the current filter. Selecting it fires the listener and refills the form.
            table.scrollTo(itemsData.size());
            table.getSelectionModel().selectLast();

            // With one cycle, the label ends fully transparent and stays that way until the next
            // fade restarts it at full opacity.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });

// Save button
        saveElementButton.setOnAction((ActionEvent e) -> {
            // Writes the fields back into the selected object in place. Pressing Save with nothing
            // selected does nothing.
            NpcStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            // ID, job and race are parsed before any field is set, so non-numeric text leaves the
            // object as it was.
            for (TextField field : new TextField[]{idField, jobField, raceField}) Integer.parseInt(field.getText());
            object.setM_MapView(AppMethods.boolToByte(mapViewBox.isSelected()));
            object.setM_IsMaster(AppMethods.boolToByte(masterBox.isSelected()));
            object.setM_HaveChat(AppMethods.boolToByte(haveChatBox.isSelected()));
            // The ID is taken from the field as typed.
            object.setID(Integer.parseInt(idField.getText()));
            object.setM_KoreanName(koreanNameField.getText());
            object.setM_Name(uniqueNameField.getText());
            object.setM_FileName(fileNameField.getText());
            object.setM_JobName(jobNameField.getText());
            // Parsing again cannot fail here, because the same text passed the check above.
            object.setM_Job(Integer.parseInt(jobField.getText()));
            object.setM_Race(Integer.parseInt(raceField.getText()));
            object.setM_RegionName(regionNameField.getText());
            object.setM_ScriptFile(scriptFile1Field.getText());
            object.setM_ScriptFile2(scriptFile2Field.getText());
            object.setM_ScriptFile3(scriptFile3Field.getText());
            object.setM_Portrait(portraitField.getText());
            object.setM_PortraitEx_1(portrait1Field.getText());
            object.setM_PortraitEx_2(portrait2Field.getText());
            object.setM_PortraitEx_3(Portrait3Field.getText());
            object.setM_QuestUiFileName(questUiField.getText());

// Refreshing the table to apply the changes of the current selected item.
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

// Save To File Button
        saveToFileButton.setOnAction((ActionEvent e) -> {
            try {
                // Writes every record in itemsData, including rows the filter hides, to the path
                // typed in the address field. showAndWait blocks this handler until the alert is
                // dismissed.
                AppMethods.parseToFile(itemsData, NpcStruct.class, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();
            } catch (IOException | IllegalAccessException | InstantiationException | NoSuchFieldException | InvocationTargetException ex) {
                // Only the listed checked exceptions are caught. Success and failure both use an
                // INFORMATION alert and differ only in title and text.
                ex.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }
        });
    }
}
