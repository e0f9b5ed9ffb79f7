/*
 * Backs a JavaFX editor for potion records: the constructor loads every record from a binary file
 * into one observable master list, and initialize wires the form, the filters and the buttons
 * around that list. The table shows a FilteredList view of the master list. Four listeners (search
 * text, disabled-only radio, description box and type box) each rebuild that view's predicate from
 * scratch, reading the current state of the other controls. Selecting a row copies its values into
 * the form; Save writes the form back into the same object, Clone appends a new object built from
 * the form, Remove deletes from the master list, and Save to file writes out the whole master
 * list. Combo boxes hold text labels, and TypesMap converts in both directions between those
 * labels and the integer codes stored in each record.
 */
package com.company.ItemPotion;

import com.company.AppMethods;
import com.company.TypesMap;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.function.Predicate;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.util.Duration;

/**
 * The controller keeps no state of its own beyond the master list. The record being edited is
 * whatever row is currently selected in the table, so every button handler reads the selection or
 * the form at the moment it runs.
 */
public class PotionController implements Initializable {
    @FXML
    public TableView<PotionStruct> table;

    @FXML
    public TableColumn<PotionStruct, Integer> idColumn;

    @FXML
    public TableColumn<PotionStruct, String> koreanNameColumn;

    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    public ComboBox itemTypeBox;
    public ComboBox descriptionBox;
    public TextField weightField;
    public TextField priceField;
    public TextField sellPriceField;
    public TextField maxStackField;
    public TextField imageNameField;
    public TextField itemEntityField;
    public TextField itemExplainField;
    public TextField itemLargeImageField;
    public TextField explainFileNameField;
    public TextField dropSoundField;
    public TextField equipSoundField;
    public TextField cooldownField;
    public TextField healthField;
    public TextField manaField;
    public TextField cureLvlField;
    public TextField cureRateField;
    public TextField fileAddressField;
    public TextField filterField;
    public TextField minLevelField;
    public TextField maxLevelField;

    public CheckBox disabledBox;

    public RadioButton ifDisabledRadio;

    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button makeTradableBtn;
    public Label statusLbl;
    public ComboBox descFilterBox;
    public ComboBox typeFilterBox;

    /**
     * Master list of every loaded record. The table never shows it directly, only the filtered
     * view built in initialize. Remove, Clone, Save to file and the tradable button all act on
     * this list, so filtering never hides rows from saving or from the bulk description reset.
     */
    ObservableList<PotionStruct> itemsData = FXCollections.observableArrayList();

    /**
     * The labels offered in the edit form's type box. Save and Clone turn the chosen label back
     * into a code through TypesMap.getItemTypeMap, so each label here must be a key of that map.
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList("HP Potion", "MP Potion", "Elixir", "Detox Potion", "Instant HP Potion", "Instant MP Potion", "Instant Elixir");

    /**
     * Filled from the description map's keys, so any label the user picks converts back to a code
     * when a record is saved or cloned.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList<String>(TypesMap.getDescriptionMap().keySet()));

    ObservableList<String> attributesList = FXCollections.observableArrayList(new ArrayList<String>(TypesMap.getAttributeMap().keySet()));

    /**
     * Loading happens while the controller is being constructed, before any FXML field is
     * injected. The relative path resolves against the process working directory, and any
     * exception thrown here leaves the constructor, so no controller is created.
     */
    public PotionController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
        AppMethods.parseFromFile(itemsData, PotionStruct.class, ".\\itempotion.bin");
    }

    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // During initialize the button is not yet part of a scene, so getScene would return null.
        // The shortcut (Ctrl+S, or Cmd+S on macOS) is registered on a later UI pulse and simply
        // fires the Save button.
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(
                new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN),
                () -> saveElementButton.fire()
        ));

        // The description filter offers every map key plus "All". With "All" selected, the
        // description does not narrow the list.
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList<String>(TypesMap.getDescriptionMap().keySet())));
        descFilterBox.getItems().add("All");
        typeFilterBox.setItems(FXCollections.observableArrayList("HP Potion", "MP Potion", "Elixir", "Detox Potion",
                "Instant HP Potion", "Instant MP Potion", "Instant Elixir", "All"));
        // Both filters start at "All". Their listeners are attached afterwards, so these two
        // selections trigger no filtering.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        // The filtered view starts by accepting every record. Because it wraps itemsData, rows
        // added or removed there appear or vanish in the table without further work.
        FilteredList<PotionStruct> filteredData = new FilteredList<>(itemsData, s -> true);

        // Rebuilds the predicate on every keystroke, combining the text with the radio and the two
        // filter boxes. Text matches case-insensitively as a substring of the Korean name or of
        // the decimal ID; for example, "12" matches IDs 12, 312 and 1204.
        filterField.textProperty().addListener(obs -> {
            String filter = filterField.getText();
            // While the disabled-only radio is on, only the disabled flag and the text are
            // applied; the two filter boxes are not consulted in this branch.
            if (ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0)
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                else
                    filteredData.setPredicate(s -> s.getDisable() == 1 && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
            } else if (descFilterBox.getSelectionModel().getSelectedItem() != "All") {
                if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                    if (filter == null || filter.length() == 0)
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                    else
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                } else {
                    if (filter == null || filter.length() == 0)
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    else
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            } else {
                // Here the description box is "All", so the predicate depends only on the type box
                // and the text.
                if (typeFilterBox.getSelectionModel().getSelectedItem() != "All") {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                        else
                            filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    } else {
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                        else
                            filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                } else {
                    // With both boxes at "All", an empty search shows every row and any other text
                    // filters by name or ID alone.
                    if (filter == null || filter.length() == 0)
                        filteredData.setPredicate(s -> true);
                    else
                        filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                }
            }
        });

        // Turning the radio on or off first resets both filter boxes to "All". Those resets fire
        // the box listeners, and this listener's predicate, set afterwards, replaces whatever they
        // built.
        ifDisabledRadio.selectedProperty().addListener(obs -> {
            String filter = filterField.getText();
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            // In disabled-only mode the text is read live from the field each time a row is
            // tested, and it is matched against the Korean name only, not the ID.
            if (ifDisabledRadio.isSelected())
                filteredData.setPredicate(s -> s.getDisable() == 1 && (s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase())));
            else if (!ifDisabledRadio.isSelected()) {
                // Leaving disabled-only mode drops the disabled condition and keeps only the text,
                // since both boxes were just reset to "All".
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                }
            }
        });

        // Rebuilds the predicate when the description filter changes, using newValue for the
        // description and the current selections of the type box and text field.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                // Reacts to "All" in the description box by falling back to the type filter and
                // the text alone.
                if (newValue.equals("All")) {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        }
                    } else {
                        // Here the text is applied without an empty check. An empty string is
                        // contained in every string, so an empty search still matches each row and
                        // only the type condition narrows the list.
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                    }
                } else {
                    // Record codes are turned into labels through the inverse maps and then
                    // compared with the chosen labels.
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue);
                        else
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    } else {
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                        else
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem() && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                }
                // Disabled-only mode is applied last by wrapping the predicate just built. It must
                // first be copied into a local, because a lambda that called getPredicate itself
                // would end up testing the wrapper and call itself without end.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super PotionStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        // Mirrors the description listener with the roles of the two boxes swapped: newValue is
        // the chosen type, and the description box is read from its current selection.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                // Reacts to "All" in the type box by falling back to the description filter and
                // the text alone.
                if (newValue.equals("All")) {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        }
                    } else {
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                    }
                } else {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue);
                        else
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    } else {
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                        else
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem() && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                }
                // Wraps the freshly built predicate with the disabled condition, the same way as
                // the description listener does.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super PotionStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });


        // Each cell receives a fixed wrapper built from the record's value at the time the cell
        // updates. Later changes to the record are not observed, which is why the Save handler has
        // to toggle column visibility before edited names or IDs show up.
        koreanNameColumn.setCellValueFactory(
                itemData -> new ReadOnlyStringWrapper(itemData.getValue().getKoreanName())
        );

        idColumn.setCellValueFactory(
                itemData -> new ReadOnlyObjectWrapper(itemData.getValue().getID())
        );

        // The table is bound to the filtered view, so its indices are positions in the current
        // filter result, not in itemsData.
        table.setItems(filteredData);

        // Copies every field of the newly selected record into the form, turning type and
        // description codes back into labels and the disabled flag into the check box. When the
        // selection becomes null, for example after a remove or when a filter hides the row, the
        // form keeps the last values shown.
        table.getSelectionModel().selectedItemProperty().addListener(
                (observableValue, oldValue, newValue) -> {
                    if (table.getSelectionModel().getSelectedItem() != null) {
                        idField.setText(Integer.toString(newValue.getID()));
                        koreanNameField.setText(newValue.getKoreanName());
                        uniqueNameField.setText(newValue.getName());
                        itemTypeBox.getSelectionModel().select(TypesMap.getItemTypeMapInv().get(newValue.getItemType()));
                        descriptionBox.getSelectionModel().select(TypesMap.getDescriptionMapInv().get(newValue.getDescription()));
                        itemEntityField.setText(Integer.toString(newValue.getItemEntity()));
                        weightField.setText(Integer.toString(newValue.getWeight()));
                        priceField.setText(Integer.toString(newValue.getPrice()));
                        sellPriceField.setText(Integer.toString(newValue.getSellPrice()));
                        maxStackField.setText(Integer.toString(newValue.getMaxStack()));
                        imageNameField.setText(newValue.getImageName());
                        equipSoundField.setText(newValue.getEquipSound());
                        itemExplainField.setText(newValue.getItemExplain());
                        itemLargeImageField.setText(newValue.getItemLargeImage());
                        explainFileNameField.setText(newValue.getExplainFileName());
                        dropSoundField.setText(newValue.getDropSound());
                        disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));
                        healthField.setText(Integer.toString(newValue.getLife()));
                        manaField.setText(Integer.toString(newValue.getMana()));
                        cureLvlField.setText(Integer.toString(newValue.getCureLevel()));
                        cureRateField.setText(Integer.toString(newValue.getCureRate()));
                        cooldownField.setText(Integer.toString(newValue.getCooldown()));
                        minLevelField.setText(Integer.toString(newValue.getUseMinLevel()));
                        maxLevelField.setText(Integer.toString(newValue.getUseMaxLevel()));
                    }
                }
        );
        // Clearing and then selecting index 0 makes the listener above fire for the first visible
        // row, so the form starts populated. If there are no rows, index 0 selects nothing and the
        // form stays empty.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);

        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);

        // Deletes the selected record from the master list, and the filtered view drops it too.
        // With nothing selected, remove(null) finds nothing to delete.
        removeButton.setOnAction(
                e -> {
                    itemsData.remove(table.getSelectionModel().getSelectedItem());
                }
        );
        // Builds the new record from the form's current contents, not from the selected record, so
        // any unsaved edits in the form go into the clone.
        cloneButton.setOnAction(
                e -> {
                    PotionStruct obj = new PotionStruct();
                    obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
                    try {
                        // The new ID comes from AppMethods.highestID over the whole master list.
                        // If that call throws, the stack trace is printed and the record keeps
                        // whatever ID a new PotionStruct starts with.
                        obj.setID(AppMethods.highestID(itemsData));
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                        e1.printStackTrace();
                    }
                    obj.setKoreanName(koreanNameField.getText());
                    obj.setName(uniqueNameField.getText());
                    obj.setEquipSound(equipSoundField.getText());
                    obj.setDropSound(dropSoundField.getText());
                    obj.setExplainFileName(explainFileNameField.getText());
                    obj.setImageName(imageNameField.getText());
                    // A non-numeric entry in any number field throws NumberFormatException here,
                    // which ends the handler before the add, so no partial clone reaches the list.
                    obj.setWeight(Integer.parseInt(weightField.getText()));
                    obj.setItemEntity(Integer.parseInt(itemEntityField.getText()));
                    obj.setPrice(Integer.parseInt(priceField.getText()));
                    obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
                    obj.setMaxStack(Integer.parseInt(maxStackField.getText()));
                    obj.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
                    obj.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
                    obj.setItemLargeImage(itemLargeImageField.getText());
                    obj.setItemExplain(itemExplainField.getText());
                    obj.setCooldown(Integer.parseInt(cooldownField.getText()));
                    obj.setUseMinLevel(Integer.parseInt(minLevelField.getText()));
                    obj.setUseMaxLevel(Integer.parseInt(maxLevelField.getText()));
                    obj.setLife(Integer.parseInt(healthField.getText()));
                    obj.setMana(Integer.parseInt(manaField.getText()));
                    obj.setCureLevel(Integer.parseInt(cureLvlField.getText()));
                    obj.setCureRate(Integer.parseInt(cureRateField.getText()));
                    // Adding to the master list also updates the filtered view. If the clone fails
                    // the current filter, selectLast picks the last visible row, which is a
                    // different record, and the form is reloaded from that row.
                    itemsData.add(obj);
                    table.scrollTo(itemsData.size());
                    table.getSelectionModel().selectLast();
                    // The status text is shown at full opacity and fades to invisible over 2
                    // seconds.
                    FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                    ft.setFromValue(1.0);
                    ft.setToValue(0);
                    ft.setCycleCount(1);
                    ft.setAutoReverse(true);

                    statusLbl.setText("Item cloned..");
                    ft.play();
                }
        );

        saveElementButton.setOnAction(
                e -> {
                    // Nothing selected means nothing is saved.
                    PotionStruct object = table.getSelectionModel().getSelectedItem();
                    if (object == null) return;
                    // Every number is parsed first, so a bad field throws before the row changes.
                    for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, maxStackField,
                            itemEntityField, cooldownField, minLevelField, maxLevelField, healthField, manaField,
                            cureLvlField, cureRateField})
                        Integer.parseInt(field.getText());
                    // Writes every form value into the selected object in place. No check is made
                    // against the IDs of other rows, so an edited ID can equal one that is already
                    // in the list.
                    object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
                    object.setID(Integer.parseInt(idField.getText()));
                    object.setName(uniqueNameField.getText());
                    object.setKoreanName(koreanNameField.getText());
                    // The chosen labels are turned back into codes through the forward maps, the
                    // opposite of the lookups done when a row is selected.
                    object.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
                    object.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
                    object.setWeight(Integer.parseInt(weightField.getText()));
                    object.setPrice(Integer.parseInt(priceField.getText()));
                    object.setSellPrice(Integer.parseInt(sellPriceField.getText()));
                    object.setMaxStack(Integer.parseInt(maxStackField.getText()));
                    object.setImageName(imageNameField.getText());
                    object.setItemEntity(Integer.parseInt(itemEntityField.getText()));
                    object.setDropSound(dropSoundField.getText());
                    object.setEquipSound(equipSoundField.getText());
                    object.setItemExplain(itemExplainField.getText());
                    object.setItemLargeImage(itemLargeImageField.getText());
                    object.setExplainFileName(explainFileNameField.getText());
                    object.setCooldown(Integer.parseInt(cooldownField.getText()));
                    object.setUseMinLevel(Integer.parseInt(minLevelField.getText()));
                    object.setUseMaxLevel(Integer.parseInt(maxLevelField.getText()));
                    object.setLife(Integer.parseInt(healthField.getText()));
                    object.setMana(Integer.parseInt(manaField.getText()));
                    object.setCureLevel(Integer.parseInt(cureLvlField.getText()));
                    object.setCureRate(Integer.parseInt(cureRateField.getText()));
                    // Toggle column visibility to force the table to redraw edited values
                    table.getColumns().get(0).setVisible(false);
                    table.getColumns().get(0).setVisible(true);
                    table.getColumns().get(1).setVisible(false);
                    table.getColumns().get(1).setVisible(true);
                    // Same 2-second fade as Clone, confirming the save in the status label.
                    FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                    ft.setFromValue(1.0);
                    ft.setToValue(0);
                    ft.setCycleCount(1);
                    ft.setAutoReverse(true);

                    statusLbl.setText("Edits saved..");
                    ft.play();
                }
        );

        // Writes the entire master list, including rows hidden by the filters, to the path typed
        // in the address field. The list is written as it stands in memory, so form edits not yet
        // saved with the Save button are not included.
        saveToFileButton.setOnAction(
                e -> {
                    try {
                        AppMethods.parseToFile(itemsData, PotionStruct.class, fileAddressField.getText());
                        // showAndWait blocks this handler until the user closes the dialog.
                        // Exceptions not listed in the catch clause are not handled here.
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Succesful");
                        alert.setHeaderText(null);
                        alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                        alert.showAndWait();
                    } catch (IOException | IllegalAccessException | InvocationTargetException | NoSuchFieldException | InstantiationException e1) {
                        // On any of the caught exceptions the trace is printed and the user sees a
                        // failure message; the in-memory list is unchanged.
                        e1.printStackTrace();
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Failed");
                        alert.setHeaderText(null);
                        alert.setContentText("Error: File not saved!");
                        alert.showAndWait();
                    }
                }
        );

        // Loops over all records in the master list, whatever the filters show, and sets each
        // record whose description code is 12, 19, 10 or 18 to 0.
        makeTradableBtn.setOnAction(
                e -> {
                    for (PotionStruct p : itemsData) {
                        // Descriptions do not appear in the table, so it needs no redraw. The
                        // form's description box still shows the selected row's old label, though,
                        // and a following Save would write that old code back.
                        if (p.getDescription() == 12 || p.getDescription() == 19 || p.getDescription() == 10 || p.getDescription() == 18)
                            p.setDescription(0);
                    }

                    // This fade runs 4 seconds instead of 2, giving more time to read the longer
                    // two-line message.
                    FadeTransition ft = new FadeTransition(Duration.millis(4000), statusLbl);
                    ft.setFromValue(1.0);
                    ft.setToValue(0);
                    ft.setCycleCount(1);
                    ft.setAutoReverse(true);

                    statusLbl.setText("All mall, event, exchange items\n changed to normal!");
                    ft.play();
                }
        );
    }

}
