/*
 * Loads itemmount.bin through AppMethods.parseFromFile into itemsData when the controller is
 * constructed, then shows it through a FilteredList so a text filter narrows the table without
 * changing the underlying list. Selecting a row copies the mount's values into the form. Save
 * writes the form back into that mount, clone adds a new mount built from the form with the next
 * free ID, and remove deletes the selected mount. Save to file writes all of itemsData with
 * AppMethods.parseToFile, rows the filter hides included. fillFromForm is the one place that
 * copies form text into a struct, and both save and clone use it.
 */
package com.company.ItemMount;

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
 * FXMLLoader fills the public control fields by matching their names to fx:id values, so renaming
 * a field requires the same change on the FXML side.
 */
public class MountController implements Initializable {
    @FXML
    public TableView<MountStruct> table;
    @FXML
    public TableColumn<MountStruct, Integer> idColumn;
    @FXML
    public TableColumn<MountStruct, String> koreanNameColumn;

    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    public TextField itemTypeField;
    public TextField itemEntityField;
    public TextField descriptionField;
    public TextField playerRaceField;
    public TextField speedField;
    public TextField priceField;
    public TextField sellPriceField;
    public TextField maxStackField;
    public TextField castingTimeField;
    public TextField weightField;
    public TextField equipLevelField;
    public TextField equipSoundField;
    public TextField decoLevelField;
    public TextField ignoreCriticalField;
    public TextField dungeonField;
    public TextField safeZoneField;
    public TextField timerTypeField;
    public TextField timerValueField;
    public TextField imageNameField;
    public TextField itemExplainField;
    public TextField itemLargeImageField;
    public TextField explainFileNameField;
    public TextField filterField;
    public TextField fileAddressField;

    public CheckBox disabledBox;

    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Label statusLbl;

    /**
     * The unfiltered list: the table sees it only through filteredData, while clone, remove and
     * save to file work on it directly.
     */
    ObservableList<MountStruct> itemsData = FXCollections.observableArrayList();

    public MountController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        // A missing file, or a struct without TYPE_STRUCTURE or STRING_LENGTH, makes the
        // constructor throw.
        AppMethods.parseFromFile(itemsData, MountStruct.class, "itemmount.bin");
    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // Deferred with runLater because the button has no scene yet while initialize runs;
        // Shortcut+S then fires the save-element button.
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), saveElementButton::fire));//Shortcut+S for saving an element

        // Starts with a predicate that accepts every mount.
        FilteredList<MountStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        // The text matches case-insensitively on the Korean name or on the ID as digits.
        filterField.textProperty().addListener(obs -> {
            String filter = filterField.getText();
            // An empty filter restores the full list.
            if (filter == null || filter.length() == 0) {
                filteredData.setPredicate(s -> true);
            } else {
                // Example: the filter "12" matches IDs 12, 120 and 3128; upper-casing both sides
                // lets "ab" match a name containing "AB".
                filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                        || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
            }
        });

        koreanNameColumn.setCellValueFactory(itemData -> new ReadOnlyStringWrapper(itemData.getValue().getKoreanName()));
        // Cells capture the ID when they are created, which is why save toggles the columns
        // afterwards.
        idColumn.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper(itemData.getValue().getID()));
        table.setItems(filteredData);
        table.getSelectionModel().selectedItemProperty().
                addListener((observableValue, oldValue, newValue) -> {
                    // When the selection is cleared, the form keeps its previous text.
                    if (table.getSelectionModel().getSelectedItem() != null) {
                        idField.setText(Integer.toString(newValue.getID()));
                        koreanNameField.setText(newValue.getKoreanName());
                        uniqueNameField.setText(newValue.getName());
                        itemTypeField.setText(Integer.toString(newValue.getItemType()));
                        itemEntityField.setText(Integer.toString(newValue.getItemEntity()));
                        descriptionField.setText(Integer.toString(newValue.getDescription()));
                        playerRaceField.setText(Integer.toString(newValue.getnPlayerRace()));
                        speedField.setText(Integer.toString(newValue.getnSpeed()));
                        priceField.setText(Integer.toString(newValue.getPrice()));
                        sellPriceField.setText(Integer.toString(newValue.getSellPrice()));
                        maxStackField.setText(Integer.toString(newValue.getMaxStack()));
                        castingTimeField.setText(Integer.toString(newValue.getCastingTime()));
                        weightField.setText(Integer.toString(newValue.getWeight()));
                        equipLevelField.setText(Integer.toString(newValue.getEquipLevel()));
                        equipSoundField.setText(newValue.getEquipSound());
                        decoLevelField.setText(Integer.toString(newValue.getnDecoLevel()));
                        ignoreCriticalField.setText(Integer.toString(newValue.getbIgnoreCritical()));
                        dungeonField.setText(Integer.toString(newValue.getbDungeon()));
                        safeZoneField.setText(Integer.toString(newValue.getbSafeZone()));
                        timerTypeField.setText(Integer.toString(newValue.getnTimerType()));
                        timerValueField.setText(Integer.toString(newValue.getnTimerValue()));
                        imageNameField.setText(newValue.getImageName());
                        itemExplainField.setText(newValue.getItemExplain());
                        itemLargeImageField.setText(newValue.getItemLargeImage());
                        explainFileNameField.setText(newValue.getExplainFileName());
                        disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));
                    }
                });
        table.getSelectionModel().select(null);
        // Selecting the first row fires the listener so the form is filled when the window opens;
        // an empty list leaves nothing selected.
        table.getSelectionModel().select(0);

        // Removing from itemsData also removes the row from filteredData and so from the table.
        removeButton.setOnAction(e -> itemsData.remove(table.getSelectionModel().getSelectedItem()));

        // Clone builds a new mount from the current form contents, with the next free ID.
        cloneButton.setOnAction(e -> {
                    MountStruct obj = new MountStruct();
                    try {
                        // highestID scans itemsData, hidden rows included, so the new ID is one
                        // more than every loaded ID; for example, IDs up to 4521 give 4522.
                        obj.setID(AppMethods.highestID(itemsData));
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                        e1.printStackTrace();
                    }
                    // If any numeric field holds invalid text, fillFromForm throws before add
                    // runs, so no clone appears.
                    fillFromForm(obj);
                    itemsData.add(obj);
                    table.scrollTo(itemsData.size());
                    // The clone is appended to the end of itemsData, so it is the last filtered
                    // row only when it matches the current filter.
                    table.getSelectionModel().selectLast();
                    FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                    ft.setFromValue(1.0);
                    ft.setToValue(0.0);
                    ft.setCycleCount(1);
                    ft.setAutoReverse(true);
                    statusLbl.setText("Item cloned..");
                    ft.play();
                }
        );

        // Save writes the form back into the selected struct in place.
        saveElementButton.setOnAction(e -> {
                    // The selected row from the filtered view is the same object held in
                    // itemsData, so editing it changes the list that gets saved.
                    MountStruct object = table.getSelectionModel().getSelectedItem();
                    if (object == null) return;
                    // Every number is parsed before the struct changes, so a non-numeric field
                    // leaves it as it was.
                    for (TextField field : new TextField[]{idField, itemTypeField, itemEntityField, descriptionField,
                            playerRaceField, speedField, priceField, sellPriceField, maxStackField, castingTimeField,
                            weightField, equipLevelField, decoLevelField, ignoreCriticalField, dungeonField, safeZoneField,
                            timerTypeField, timerValueField})
                        Integer.parseInt(field.getText());
                    // The ID is set here on its own because fillFromForm leaves the ID for clone
                    // to choose.
                    object.setID(Integer.parseInt(idField.getText()));
                    fillFromForm(object);

                    // toggle column visibility to force the table to redraw
                    table.getColumns().get(0).setVisible(false);
                    table.getColumns().get(0).setVisible(true);
                    table.getColumns().get(1).setVisible(false);
                    table.getColumns().get(1).setVisible(true);

                    FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                    ft.setFromValue(1.0);
                    ft.setToValue(0.0);
                    ft.setCycleCount(1);
                    ft.setAutoReverse(true);
                    // With a single cycle autoReverse does nothing, and the label fades out over 2
                    // seconds.
                    statusLbl.setText("Edits saved..");
                    ft.play();
                }
        );

        saveToFileButton.setOnAction(e -> {
                    try {
                        // Writes itemsData rather than filteredData, so an active filter never
                        // drops mounts from the saved file.
                        AppMethods.parseToFile(itemsData, MountStruct.class, fileAddressField.getText());
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Succesful");
                        alert.setHeaderText(null);
                        alert.setContentText("File saved as: " + fileAddressField.getText() + "!");

                        alert.showAndWait();
                    } catch (IOException | IllegalAccessException | NoSuchFieldException | InstantiationException | InvocationTargetException e1) {
                        // On failure the list in memory is untouched; only the stack trace and the
                        // alert report the problem.
                        e1.printStackTrace();
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Failed");
                        alert.setHeaderText(null);
                        alert.setContentText("Error: File not saved!");

                        alert.showAndWait();
                    }
                }
        );
    }

    // Every field of the form except the ID goes into the struct.
    private void fillFromForm(MountStruct object) {
        // Unchecked writes 0 and checked writes 1, so a stored flag such as 2 becomes 1 after
        // saving.
        object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
        object.setName(uniqueNameField.getText());
        object.setKoreanName(koreanNameField.getText());
        object.setItemType(Integer.parseInt(itemTypeField.getText()));
        object.setItemEntity(Integer.parseInt(itemEntityField.getText()));
        object.setDescription(Integer.parseInt(descriptionField.getText()));
        object.setnPlayerRace(Integer.parseInt(playerRaceField.getText()));
        object.setnSpeed(Integer.parseInt(speedField.getText()));
        object.setPrice(Integer.parseInt(priceField.getText()));
        object.setSellPrice(Integer.parseInt(sellPriceField.getText()));
        object.setMaxStack(Integer.parseInt(maxStackField.getText()));
        object.setCastingTime(Integer.parseInt(castingTimeField.getText()));
        object.setWeight(Integer.parseInt(weightField.getText()));
        object.setEquipLevel(Integer.parseInt(equipLevelField.getText()));
        // EquipSound is text, unlike the numeric fields around it, so it is copied without
        // parsing.
        object.setEquipSound(equipSoundField.getText());
        object.setnDecoLevel(Integer.parseInt(decoLevelField.getText()));
        object.setbIgnoreCritical(Integer.parseInt(ignoreCriticalField.getText()));
        object.setbDungeon(Integer.parseInt(dungeonField.getText()));
        object.setbSafeZone(Integer.parseInt(safeZoneField.getText()));
        object.setnTimerType(Integer.parseInt(timerTypeField.getText()));
        object.setnTimerValue(Integer.parseInt(timerValueField.getText()));
        object.setImageName(imageNameField.getText());
        object.setItemExplain(itemExplainField.getText());
        object.setItemLargeImage(itemLargeImageField.getText());
        // Strings are stored as typed; their slot lengths are applied only when parseToFile writes
        // them.
        object.setExplainFileName(explainFileNameField.getText());
    }
}
