/*
 * A JavaFX controller for an editor of pet records, which are read from and written back to a
 * binary file through AppMethods. The constructor loads every record into itemsData. initialize
 * then wraps that list in a FilteredList that the table shows, and wires the filter controls, the
 * row-to-form copy, and the buttons. The search box, the two filter combos and the disabled-only
 * radio all share one predicate on filteredData, and each listener rebuilds it from their current
 * values. Selecting a row copies its struct into the form. Save writes the form back into that
 * same struct, Clone appends a new struct built from the form, and Save to file writes the whole
 * unfiltered list to the path that was typed in.
 */
package com.company.ItemPetPack;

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

public class PetController implements Initializable {
    @FXML
    public TableView<PetStruct> table;
    @FXML
    public TableColumn<PetStruct, Integer> idColumn;
    @FXML
    public TableColumn<PetStruct, String> koreanNameColumn;

    /**
     * Each form field is filled from the selected struct by the table selection listener, and is
     * read back by the Save and Clone handlers.
     */
    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    /**
     * This is a raw ComboBox holding description names. Names are turned into numeric codes with
     * TypesMap.getDescriptionMap(), and codes are turned back into names with the inverse map.
     */
    public ComboBox descriptionBox;
    /**
     * This is a raw ComboBox holding the item type names from itemTypesBoxList.
     * TypesMap.getItemTypeMap() converts a name to the stored code.
     */
    public ComboBox itemTypeBox;
    public TextField baseLevelField;
    public TextField weightField;
    public TextField priceField;
    public TextField sellPriceField;
    public TextField feed1Field;
    public TextField feed2Field;
    public TextField starveTimeField;
    public TextField starveMaxField;
    public TextField expireTimeField;
    /**
     * The three weight boost fields map to MaxWeightRate1, MaxWeightRate2 and MaxWeightRate3, in
     * that order.
     */
    public TextField weightBoostField;
    public TextField weightBoostField1;
    public TextField weightBoostField2;
    /**
     * The param rows form a grid. param0 maps to Level1, Level2 and Level3. paramN, for N from 1
     * to 4, maps to Level1_ExpValueN through Level3_ExpValueN, where the Lvl suffix picks the
     * level.
     */
    public TextField param0FieldLvl1;
    public TextField param0FieldLvl2;
    public TextField param0FieldLvl3;
    public TextField param1FieldLvl1;
    public TextField param1FieldLvl2;
    public TextField param1FieldLvl3;
    public TextField param2FieldLvl1;
    public TextField param2FieldLvl2;
    public TextField param2FieldLvl3;
    public TextField param3FieldLvl1;
    public TextField param3FieldLvl2;
    public TextField param3FieldLvl3;
    public TextField param4FieldLvl1;
    public TextField param4FieldLvl2;
    public TextField param4FieldLvl3;
    /**
     * The image fields pair up by suffix: imageNameField goes with itemLargeImageField, field1
     * with field1, and field2 with field2.
     */
    public TextField imageNameField;
    public TextField imageNameField1;
    public TextField imageNameField2;
    public TextField itemLargeImageField;
    public TextField itemLargeImageField1;
    public TextField itemLargeImageField2;
    public TextField itemExplainField;
    public TextField explainFileNameField;
    /**
     * Search text for the table. It matches against the Korean name or the decimal ID.
     */
    public TextField filterField;
    /**
     * The path that Save to file writes to. It is read only when that button is pressed.
     */
    public TextField fileAddressField;

    /**
     * Shows the struct's disable int through AppMethods.intToBool, and writes it back through
     * boolToInt.
     */
    public CheckBox disabledBox;
    /**
     * When checked, the timer type is stored as 'N'; when unchecked, it is stored as -1. The
     * selection listener reads it back by comparing against 'N'.
     */
    public CheckBox timedBox;
    /**
     * When selected, the table shows only records whose getDisable() is 1. This mode also resets
     * both filter combos to All.
     */
    public RadioButton ifDisabledRadio;

    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button makeTradableBtn;
    /**
     * Status message that is faded out by the Clone, Save and Make tradable handlers.
     */
    public Label statusLbl;

    public ComboBox descFilterBox;
    public ComboBox typeFilterBox;

    /**
     * The full set of loaded records, and the only list that is written to file. The table shows a
     * filtered view of it, so removing or adding here updates the table.
     */
    ObservableList<PetStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Description names for the edit combo, copied from the key set of TypesMap's description map.
     * The order follows that map's key iteration.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet()));
    /**
     * Type names for the edit combo. Each name must be a key of TypesMap.getItemTypeMap(), because
     * Save and Clone look the code up by name, and get returns null for a name that is missing.
     * initialize repeats this list with "All" added for the filter combo, so the two lists have to
     * be kept in step.
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList(
            "PET_SPEED",
            "PET_STRENGTH",
            "PET_TELEPORT",
            "PET_LOOT",
            "PET_DAMAGE",
            "PET_ATTACK_SPEED",
            "PET_CRITICAL",
            "PET_HEALING",
            "PET_STAT",
            "PET_DRAGON",
            "PET_FAIRY",
            "PET_LION",
            "PET_UNICORN",
            "PET_TEMP1"
    );

    /**
     * Loads itempet.bin into itemsData while the controller is being constructed, before any FXML
     * field has been injected. Any exception from the load propagates, and the controller is not
     * created.
     */
    public PetController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        AppMethods.parseFromFile(itemsData, PetStruct.class, "itempet.bin");
    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // The accelerator is added later through runLater because the button is usually not
        // attached to a scene yet while initialize runs, so getScene() would give null at that
        // point.
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), saveElementButton::fire));//Shortcut+S for saving an element

        // The filter combos get their own lists with "All" added at the end. The edit combos keep
        // plain lists, so All can never be saved into a record.
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet())));
        descFilterBox.getItems().add("All");
        typeFilterBox.setItems(FXCollections.observableArrayList(
                "PET_SPEED",
                "PET_STRENGTH",
                "PET_TELEPORT",
                "PET_LOOT",
                "PET_DAMAGE",
                "PET_ATTACK_SPEED",
                "PET_CRITICAL",
                "PET_HEALING",
                "PET_STAT",
                "PET_DRAGON",
                "PET_FAIRY",
                "PET_LION",
                "PET_UNICORN",
                "PET_TEMP1",
                "All"
        ));

        // Both combos are set to All before any listener is registered, so nothing fires here. The
        // initial predicate on the next line is what shows every row.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        // Every listener below replaces this FilteredList's predicate outright instead of
        // combining predicates. Because of that, each branch has to re-apply every active
        // condition itself.
        FilteredList<PetStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        // Rebuilds the predicate on each keystroke. The text is captured once per change, while
        // the combo selections inside the lambdas are read again on every test. The text check is
        // a case-insensitive substring match on the name or on the ID as a string. For example,
        // the filter "12" matches IDs 12, 120 and 312.
        filterField.textProperty().addListener(obs -> {
            String filter = filterField.getText();

            // In disabled-only mode this listener ignores both combos. The radio listener resets
            // them to All anyway.
            if (ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                } else {
                    filteredData.setPredicate(s -> s.getDisable() == 1
                            && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                            || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            } else {
                // The description filter is active. Each branch below adds the type condition only
                // when a type other than All is chosen, and adds the text condition only when
                // there is text.
                if (descFilterBox.getSelectionModel().getSelectedItem() != "All") {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            // The combo's selected name is turned into a code through the
                            // description map and compared with the struct's stored code.
                            filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                        } else {
                            filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                                    && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    } else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                                    && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                        } else {
                            filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                                    && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())
                                    && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                } else {
                    // The description filter is All, so only the type condition and the text
                    // condition can apply from here on.
                    if (typeFilterBox.getSelectionModel().getSelectedItem() != "All") {
                        if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                            if (filter == null || filter.length() == 0) {
                                filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                            } else {
                                filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())
                                        && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                        || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            }
                        } else {
                            if (filter == null || filter.length() == 0) {
                                filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                                        && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                            } else {
                                filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                                        && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())
                                        && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                        || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            }
                        }
                    } else {
                        // With both combos on All, only the text narrows the rows. An empty text
                        // shows everything.
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        }
                    }
                }
            }
        });

        // Switching the radio resets both combos to All first. Each of those changes fires its own
        // listener and sets a predicate, and the branches below then replace it with the final
        // one.
        ifDisabledRadio.selectedProperty().addListener(obs -> {
            String filter = filterField.getText();
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            if (ifDisabledRadio.isSelected()) {
                // Unlike the other predicates, this one reads the search text on every test and
                // compares it only with the Korean name, not with the ID.
                filteredData.setPredicate(s -> s.getDisable() == 1 && s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase()));
            } else if (!ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                            || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                }
            }
        });

        // The listener is registered as a raw ChangeListener, so newValue is an Object holding the
        // newly chosen description name. Codes are turned back into names through the inverse map
        // here, while the text listener goes the other way.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();

                // Choosing All drops the description condition. What remains depends on the type
                // combo and the search text.
                if (newValue.equals("All")) {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        }
                    } else {
                        // This branch has no empty-text case. An empty filter still passes,
                        // because every string contains "", so the result is filtering by type
                        // alone.
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()))
                                && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                    }
                } else {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            // For each struct, the stored description code is mapped back to its
                            // name and compared with the chosen name.
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue);
                        } else {
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue
                                    && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    } else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue
                                    && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                        } else {
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue
                                    && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem()
                                    && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                }
                // After a predicate is chosen, disabled-only mode wraps it so that rows must also
                // be disabled. For example, with a type chosen and the radio on, only disabled
                // rows of that type stay.
                if (ifDisabledRadio.isSelected()) {
                    // The predicate is captured into a local before it is replaced, so the new
                    // lambda calls the earlier one rather than calling itself.
                    Predicate<? super PetStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        // Mirror of the description listener with the roles swapped. newValue is the chosen type
        // name, and the description combo supplies the other condition.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();

                if (newValue.equals("All")) {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        }
                    } else {
                        // As in the description listener, an empty text here gives filtering by
                        // description alone, since contains("") is true.
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()))
                                && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                    }
                } else {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            // The stored type code is mapped back to its name through the inverse
                            // item type map, then compared with the chosen name.
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue);
                        } else {
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue
                                    && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    } else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue
                                    && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                        } else {
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue
                                    && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem()
                                    && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                }
                // Same disabled-only wrapping as in the description listener. It keeps a local
                // copy of the current predicate and adds the getDisable() == 1 check.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super PetStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        // The cells wrap values read at cell creation time in read-only wrappers, so later edits
        // to a struct do not appear by themselves. That is why the Save handler toggles column
        // visibility.
        koreanNameColumn.setCellValueFactory(itemData -> new ReadOnlyStringWrapper(itemData.getValue().getKoreanName()));
        idColumn.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper(itemData.getValue().getID()));
        table.setItems(filteredData);
        // Copies every editable field of the newly selected struct into the form. The numeric
        // codes for description and type are shown as names through the inverse maps.
        table.getSelectionModel().selectedItemProperty().
                addListener((observableValue, oldValue, newValue) -> {
                    // When the selection is cleared, for example by removing a row, the form keeps
                    // whatever values it last showed.
                    if (table.getSelectionModel().getSelectedItem() != null) {
                        idField.setText(Integer.toString(newValue.getID()));
                        koreanNameField.setText(newValue.getKoreanName());
                        uniqueNameField.setText(newValue.getName());
                        // A code missing from the inverse map gives null from get, and that null
                        // is passed to the combo's select.
                        descriptionBox.getSelectionModel().select(TypesMap.getDescriptionMapInv().get(newValue.getDescription()));
                        itemTypeBox.getSelectionModel().select(TypesMap.getItemTypeMapInv().get(newValue.getItemType()));
                        baseLevelField.setText(Integer.toString(newValue.getLevel()));
                        weightField.setText(Integer.toString(newValue.getWeight()));

                        priceField.setText(Integer.toString(newValue.getPrice()));
                        sellPriceField.setText(Integer.toString(newValue.getSellPrice()));
                        feed1Field.setText(Integer.toString(newValue.getFeedCount1()));
                        feed2Field.setText(Integer.toString(newValue.getFeedCount2()));
                        starveTimeField.setText(Integer.toString(newValue.getHungryTime()));
                        starveMaxField.setText(Integer.toString(newValue.getMaxHungryCount()));
                        // timer type 'N' marks a timed pet
                        if (newValue.getTimerType() == 'N') {
                            timedBox.setSelected(true);
                        } else {
                            timedBox.setSelected(false);
                        }
                        // The expiry value is shown whether or not the timed box is checked.
                        expireTimeField.setText(Integer.toString(newValue.getTimerValue()));
                        weightBoostField.setText(Integer.toString(newValue.getMaxWeightRate1()));
                        weightBoostField1.setText(Integer.toString(newValue.getMaxWeightRate2()));
                        weightBoostField2.setText(Integer.toString(newValue.getMaxWeightRate3()));

                        param0FieldLvl1.setText(Integer.toString(newValue.getLevel1()));
                        param0FieldLvl2.setText(Integer.toString(newValue.getLevel2()));
                        param0FieldLvl3.setText(Integer.toString(newValue.getLevel3()));

                        param1FieldLvl1.setText(Integer.toString(newValue.getLevel1_ExpValue1()));
                        param1FieldLvl2.setText(Integer.toString(newValue.getLevel2_ExpValue1()));
                        param1FieldLvl3.setText(Integer.toString(newValue.getLevel3_ExpValue1()));

                        param2FieldLvl1.setText(Integer.toString(newValue.getLevel1_ExpValue2()));
                        param2FieldLvl2.setText(Integer.toString(newValue.getLevel2_ExpValue2()));
                        param2FieldLvl3.setText(Integer.toString(newValue.getLevel3_ExpValue2()));

                        param3FieldLvl1.setText(Integer.toString(newValue.getLevel1_ExpValue3()));
                        param3FieldLvl2.setText(Integer.toString(newValue.getLevel2_ExpValue3()));
                        param3FieldLvl3.setText(Integer.toString(newValue.getLevel3_ExpValue3()));

                        param4FieldLvl1.setText(Integer.toString(newValue.getLevel1_ExpValue4()));
                        param4FieldLvl2.setText(Integer.toString(newValue.getLevel2_ExpValue4()));
                        param4FieldLvl3.setText(Integer.toString(newValue.getLevel3_ExpValue4()));

                        imageNameField.setText(newValue.getImageName());
                        itemLargeImageField.setText(newValue.getItemLargeImage());
                        imageNameField1.setText(newValue.getImageName1());
                        itemLargeImageField1.setText(newValue.getItemLargeImage1());
                        imageNameField2.setText(newValue.getImageName2());
                        itemLargeImageField2.setText(newValue.getItemLargeImage2());
                        itemExplainField.setText(newValue.getItemExplain());
                        explainFileNameField.setText(newValue.getSzExplainFileName());
                        // The disabled flag is shown through intToBool, and Save stores it back
                        // with boolToInt.
                        disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));
                    }
                });
        table.getSelectionModel().select(null);
        // Selecting the first row fires the selection listener, so the form opens already filled
        // with the first record.
        table.getSelectionModel().select(0);
        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);


        removeButton.setOnAction(e -> {
                    // Removes the selected row from the backing list, and the filtered view drops
                    // it too. With nothing selected, remove(null) finds nothing and the list is
                    // unchanged.
                    itemsData.remove(table.getSelectionModel().getSelectedItem());
                }
        );

        // Builds a new struct from the current form contents, so it copies the selected record
        // along with any unsaved edits. Fields the form does not show get the fixed values set
        // below.
        cloneButton.setOnAction(e -> {
                    PetStruct obj = new PetStruct();
                    // Fields are set in order, and any text that is not a number makes
                    // Integer.parseInt throw before the add further down. In that case nothing is
                    // appended.
                    obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
                    try {
                        // The new ID comes from AppMethods.highestID over the full list. If that
                        // call throws, the trace is printed and the clone keeps whatever ID a new
                        // PetStruct starts with.
                        obj.setID(AppMethods.highestID(itemsData));
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                        e1.printStackTrace();
                    }
                    obj.setKoreanName(koreanNameField.getText());
                    obj.setName(uniqueNameField.getText());
                    // The type and description names are turned back into codes here. A combo
                    // value missing from the maps gives null from get.
                    obj.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
                    obj.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
                    // MaxStack is not on the form and is always set to 1 for a clone.
                    obj.setMaxStack(1);
                    obj.setLevel(Integer.parseInt(baseLevelField.getText()));
                    obj.setWeight(Integer.parseInt(weightField.getText()));

                    obj.setPrice(Integer.parseInt(priceField.getText()));
                    obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
                    obj.setFeedCount1(Integer.parseInt(feed1Field.getText()));
                    obj.setFeedCount2(Integer.parseInt(feed2Field.getText()));
                    obj.setMaxHungryCount(Integer.parseInt(starveMaxField.getText()));
                    obj.setHungryTime(Integer.parseInt(starveTimeField.getText()));
                    // This uses the same 'N' and -1 encoding as the timed checkbox in the
                    // selection listener and in Save.
                    obj.setTimerType(timedBox.isSelected() ? 'N' : -1);
                    obj.setTimerValue(Integer.parseInt(expireTimeField.getText()));
                    obj.setMaxWeightRate1(Integer.parseInt(weightBoostField.getText()));
                    obj.setMaxWeightRate2(Integer.parseInt(weightBoostField1.getText()));
                    obj.setMaxWeightRate3(Integer.parseInt(weightBoostField2.getText()));

                    obj.setLevel1_ExpValue1(Integer.parseInt(param1FieldLvl1.getText()));
                    obj.setLevel2_ExpValue1(Integer.parseInt(param1FieldLvl2.getText()));
                    obj.setLevel3_ExpValue1(Integer.parseInt(param1FieldLvl3.getText()));

                    obj.setLevel1(Integer.parseInt(param0FieldLvl1.getText()));
                    obj.setLevel2(Integer.parseInt(param0FieldLvl2.getText()));
                    obj.setLevel3(Integer.parseInt(param0FieldLvl3.getText()));

                    obj.setLevel1_ExpValue2(Integer.parseInt(param2FieldLvl1.getText()));
                    obj.setLevel2_ExpValue2(Integer.parseInt(param2FieldLvl2.getText()));
                    obj.setLevel3_ExpValue2(Integer.parseInt(param2FieldLvl3.getText()));

                    obj.setLevel1_ExpValue3(Integer.parseInt(param3FieldLvl1.getText()));
                    obj.setLevel2_ExpValue3(Integer.parseInt(param3FieldLvl2.getText()));
                    obj.setLevel3_ExpValue3(Integer.parseInt(param3FieldLvl3.getText()));

                    obj.setLevel1_ExpValue4(Integer.parseInt(param4FieldLvl1.getText()));
                    obj.setLevel2_ExpValue4(Integer.parseInt(param4FieldLvl2.getText()));
                    obj.setLevel3_ExpValue4(Integer.parseInt(param4FieldLvl3.getText()));

                    obj.setImageName(imageNameField.getText());
                    obj.setItemLargeImage(itemLargeImageField.getText());
                    obj.setImageName1(imageNameField1.getText());
                    obj.setItemLargeImage1(itemLargeImageField1.getText());
                    obj.setImageName2(imageNameField2.getText());
                    obj.setItemLargeImage2(itemLargeImageField2.getText());
                    obj.setItemLargeImage(itemLargeImageField.getText());
                    obj.setItemExplain(itemExplainField.getText());
                    obj.setSzExplainFileName(explainFileNameField.getText());

                    // Restoration, Kind and ItemEntity are not on the form, so each clone gets
                    // these fixed values regardless of the source row.
                    obj.setRestoration(3);
                    obj.setKind(0);

                    obj.setItemEntity(720917);
                    // The clone is appended to the end of the full list, and that list is what
                    // Save to file writes.
                    itemsData.add(obj);
                    table.scrollTo(itemsData.size());
                    // The table shows the filtered view, so the last row is the clone only if the
                    // clone passes the active filter. Otherwise another row is selected and its
                    // values replace the form.
                    table.getSelectionModel().selectLast();
                    // The label's opacity fades from 1 to 0 over 2000 ms, once. With a cycle count
                    // of 1, the autoReverse flag has no effect, so the label stays faded until the
                    // next message.
                    FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                    ft.setFromValue(1.0);
                    ft.setToValue(0.0);
                    ft.setCycleCount(1);
                    ft.setAutoReverse(true);
                    statusLbl.setText("Item cloned..");
                    ft.play();
                }
        );

        // Save writes the form back into the selected struct in place. With no row selected it
        // does nothing.
        saveElementButton.setOnAction(e -> {
                    // The selected item is the same object that sits in itemsData, so the setters
                    // below change the record that will be written to file.
                    PetStruct object = table.getSelectionModel().getSelectedItem();
                    if (object == null) return;
                    // Every number is parsed before the struct changes, so a field that is not a
                    // number leaves the struct as it was.
                    for (TextField field : new TextField[]{idField, baseLevelField, weightField, priceField, sellPriceField,
                            feed1Field, feed2Field, starveTimeField, starveMaxField, expireTimeField, weightBoostField,
                            weightBoostField1, weightBoostField2, param0FieldLvl1, param0FieldLvl2, param0FieldLvl3,
                            param1FieldLvl1, param1FieldLvl2, param1FieldLvl3, param2FieldLvl1, param2FieldLvl2, param2FieldLvl3,
                            param3FieldLvl1, param3FieldLvl2, param3FieldLvl3, param4FieldLvl1, param4FieldLvl2, param4FieldLvl3})
                        Integer.parseInt(field.getText());
                    // Fields that are not on the form, such as MaxStack, Restoration, Kind and
                    // ItemEntity, keep their current values.
                    object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
                    // The ID is taken exactly as typed, and nothing here compares it with the IDs
                    // of other records.
                    object.setID(Integer.parseInt(idField.getText()));
                    object.setName(uniqueNameField.getText());
                    object.setKoreanName(koreanNameField.getText());
                    // The type and description names are mapped to codes, and a name missing from
                    // the map gives null from get.
                    object.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
                    object.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
                    object.setLevel(Integer.parseInt(baseLevelField.getText()));
                    object.setWeight(Integer.parseInt(weightField.getText()));

                    object.setPrice(Integer.parseInt(priceField.getText()));
                    object.setSellPrice(Integer.parseInt(sellPriceField.getText()));
                    object.setFeedCount1(Integer.parseInt(feed1Field.getText()));
                    object.setFeedCount2(Integer.parseInt(feed2Field.getText()));
                    object.setHungryTime(Integer.parseInt(starveTimeField.getText()));
                    object.setMaxHungryCount(Integer.parseInt(starveMaxField.getText()));


                    // This uses the same 'N' and -1 encoding as Clone and the selection listener.
                    if (timedBox.isSelected()) {
                        object.setTimerType('N');
                    } else {
                        object.setTimerType(-1);
                    }
                    object.setTimerValue(Integer.parseInt(expireTimeField.getText()));
                    object.setMaxWeightRate1(Integer.parseInt(weightBoostField.getText()));
                    object.setMaxWeightRate2(Integer.parseInt(weightBoostField1.getText()));
                    object.setMaxWeightRate3(Integer.parseInt(weightBoostField2.getText()));

                    object.setLevel1(Integer.parseInt(param0FieldLvl1.getText()));
                    object.setLevel2(Integer.parseInt(param0FieldLvl2.getText()));
                    object.setLevel3(Integer.parseInt(param0FieldLvl3.getText()));

                    object.setLevel1_ExpValue1(Integer.parseInt(param1FieldLvl1.getText()));
                    object.setLevel2_ExpValue1(Integer.parseInt(param1FieldLvl2.getText()));
                    object.setLevel3_ExpValue1(Integer.parseInt(param1FieldLvl3.getText()));

                    object.setLevel1_ExpValue2(Integer.parseInt(param2FieldLvl1.getText()));
                    object.setLevel2_ExpValue2(Integer.parseInt(param2FieldLvl2.getText()));
                    object.setLevel3_ExpValue2(Integer.parseInt(param2FieldLvl3.getText()));

                    object.setLevel1_ExpValue3(Integer.parseInt(param3FieldLvl1.getText()));
                    object.setLevel2_ExpValue3(Integer.parseInt(param3FieldLvl2.getText()));
                    object.setLevel3_ExpValue3(Integer.parseInt(param3FieldLvl3.getText()));

                    object.setLevel1_ExpValue4(Integer.parseInt(param4FieldLvl1.getText()));
                    object.setLevel2_ExpValue4(Integer.parseInt(param4FieldLvl2.getText()));
                    object.setLevel3_ExpValue4(Integer.parseInt(param4FieldLvl3.getText()));

                    object.setImageName(imageNameField.getText());
                    object.setItemLargeImage(itemLargeImageField.getText());
                    object.setImageName1(imageNameField1.getText());
                    object.setItemLargeImage1(itemLargeImageField1.getText());
                    object.setImageName2(imageNameField2.getText());
                    object.setItemLargeImage2(itemLargeImageField2.getText());
                    object.setItemExplain(itemExplainField.getText());
                    object.setSzExplainFileName(explainFileNameField.getText());

                    // toggle column visibility to force the table to redraw
                    table.getColumns().get(0).setVisible(false);
                    table.getColumns().get(0).setVisible(true);
                    // Toggling both columns rebuilds their cells, and the snapshot cell factories
                    // then pick up the edited name and ID.
                    table.getColumns().get(1).setVisible(false);
                    table.getColumns().get(1).setVisible(true);

                    // Same fade as in Clone: 2000 ms from opacity 1 to 0, one cycle, with the
                    // label left faded at the end.
                    FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                    ft.setFromValue(1.0);
                    ft.setToValue(0.0);
                    ft.setCycleCount(1);
                    ft.setAutoReverse(true);
                    statusLbl.setText("Edits saved..");
                    ft.play();
                }
        );

        // Writes the whole itemsData list, not the filtered view, in PetStruct's layout to the
        // path typed in the field.
        saveToFileButton.setOnAction(e -> {
                    try {
                        AppMethods.parseToFile(itemsData, PetStruct.class, fileAddressField.getText());
                        // The success alert is shown only after parseToFile returns without
                        // throwing. showAndWait blocks until the user closes it.
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Succesful");
                        alert.setHeaderText(null);
                        alert.setContentText("File saved as: " + fileAddressField.getText() + "!");

                        alert.showAndWait();
                    } catch (IOException | IllegalAccessException | NoSuchFieldException | InstantiationException | InvocationTargetException e1) {
                        // For the listed checked exceptions, the trace is printed and an alert
                        // reports that the file was not saved. Runtime exceptions are not caught
                        // here.
                        e1.printStackTrace();
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Failed");
                        alert.setHeaderText(null);
                        alert.setContentText("Error: File not saved!");

                        alert.showAndWait();
                    }
                }
        );
        // Rewrites the description code of every loaded record, including rows hidden by the
        // filter, and does not use the table selection.
        makeTradableBtn.setOnAction(e -> {
            for (PetStruct p : itemsData) {
                // Records whose description is one of the four listed codes get code 13. Every
                // other record is left unchanged, so pressing the button again changes nothing
                // further.
                if (p.getDescription() == 12 || p.getDescription() == 19 || p.getDescription() == 10 || p.getDescription() == 18) {
                    p.setDescription(13);
                }
            }
            // The fade runs for 4000 ms, longer than the others, to allow time for the two-line
            // message. The table and the form are not refreshed here.
            FadeTransition ft = new FadeTransition(Duration.millis(4000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("All mall, event, exchange items\n changed to nondrop!");
            ft.play();

        });
    }
}
