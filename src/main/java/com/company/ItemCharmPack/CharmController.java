/*
 * Backs an FXML editor for charm item records. The constructor loads every record from a binary
 * file into itemsData, and initialize builds the table, filters, edit form and buttons around that
 * one list. The table shows a FilteredList over itemsData whose predicate is rebuilt by four
 * listeners: search text, disabled-only radio, description filter and type filter. Each listener
 * reads the other controls' current state. Selecting a row copies its values into the form; Save
 * writes the form back into the selected record, Clone appends a new record built from the form,
 * and Save to file writes the whole list, filtered or not. Numeric codes and combo box labels are
 * translated both ways through the TypesMap maps.
 */
package com.company.ItemCharmPack;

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

public class CharmController implements Initializable {
    @FXML
    public TableView<CharmStruct> table;
    @FXML
    public TableColumn<CharmStruct, Integer> idColumn;
    @FXML
    public TableColumn<CharmStruct, String> koreanNameColumn;
    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    public ComboBox itemTypeBox;
    public ComboBox descriptionBox;
    public ComboBox AttributeBox;
    public ComboBox AttributeBox1;
    public ComboBox AttributeBox2;
    public ComboBox AttributeBox3;
    public ComboBox descFilterBox;
    public ComboBox typeFilterBox;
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
    public TextField AttributeField;
    public TextField AttributeField1;
    public TextField AttributeField2;
    public TextField AttributeField3;
    public TextField fileAddressField;
    public TextField filterField;
    public TextField subTypeField;
    public TextField minLevelField;
    public TextField maxLevelField;
    public Label statusLbl;
    public CheckBox disabledBox;
    public RadioButton ifDisabledRadio;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button makeTradableBtn;
    /**
     * The one backing list for all records: the table sees it through a FilteredList, while
     * remove, clone, the bulk description change and file saving all work on it directly, so they
     * also reach rows hidden by the current filter.
     */
    ObservableList<CharmStruct> itemsData = FXCollections.observableArrayList();
    /**
     * The edit form's item type box offers only this one label, which is turned into a code
     * through TypesMap.getItemTypeMap when a record is saved or cloned.
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList("Charm");
    /**
     * Labels for the description box are the keys of the description map; the same keys, plus
     * "All", are also used to fill the description filter in initialize.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList<String>(TypesMap.getDescriptionMap().keySet()));
    /**
     * One list shared by all four attribute combo boxes, so any change to it shows in every one of
     * them.
     */
    ObservableList<String> attributesList = FXCollections.observableArrayList(new ArrayList<String>(TypesMap.getAttributeMap().keySet()));


    /**
     * Runs before FXML injection, so it only fills itemsData; any parse or reflection failure
     * propagates and the controller is never created. The path is relative to the process working
     * directory.
     */
    public CharmController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
        AppMethods.parseFromFile(itemsData, CharmStruct.class, ".\\itemcharm.bin");
    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

        // During initialize the loaded nodes are not yet attached to a scene, so registering the
        // Ctrl/Cmd+S accelerator is deferred with runLater until getScene can return the window's
        // scene. The accelerator simply fires the save button, running the same handler as a
        // click.
        Platform.runLater(() ->//shortcut for saving
                saveElementButton.getScene().getAccelerators().put(
                        new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), saveElementButton::fire)
        );
        //populate filter for listing items
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList<String>(TypesMap.getDescriptionMap().keySet())));
        // "All" is appended after the description labels, so it is the last entry in the filter
        // box and means "no description restriction" to every listener below.
        descFilterBox.getItems().add("All");
        typeFilterBox.setItems(FXCollections.observableArrayList("Charm", "All"));

        // These selections happen before any filter listener is attached, so they fire nothing;
        // the table starts unfiltered through the s -> true predicate below.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");
        //FilteredList - filter according to different parameters. Wrap the ObservableList in a FilteredList (initially display all data).
        FilteredList<CharmStruct> filteredData = new FilteredList<>(itemsData, s -> true);

        //listener for filtering Items by name or ID
        filterField.textProperty().addListener(obs -> {
            // The search text is captured once per keystroke, while the combo box selections are
            // read inside each predicate at test time. The disabled-only radio takes precedence,
            // then the description filter, then the type filter. A non-empty text matches
            // case-insensitively against the Korean name or the decimal ID; for example, "12"
            // matches IDs 12, 120 and 3124.
            String filter = filterField.getText();
            if (ifDisabledRadio.isSelected()) {
                //getDisable is 1 when item is disabled
                if (filter == null || filter.length() == 0) {
                    // A disable value of 1 marks a disabled record, and with an empty search this
                    // shows only disabled records.
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                } else {
                    filteredData.setPredicate(s -> s.getDisable() == 1 && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                            || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            } else if (descFilterBox.getSelectionModel().getSelectedItem() != "All") {
                // Only the description is restricted here, so the record's description code is
                // compared with the code mapped from the selected filter label.
                if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                    if (filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                } else {
                    // Both filters are active, so a record must match the description code and the
                    // item type code mapped from the two filter labels.
                    if (filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                }
            } else {
                // The description filter is "All" at this point, so only the type filter and the
                // search text can narrow the list.
                if (typeFilterBox.getSelectionModel().getSelectedItem() != "All") {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                        } else {
                            filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    } else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                        } else {
                            filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                } else {
                    if (filter == null || filter.length() == 0) {
                        // Neither combo box filter is active and the search is empty, so every
                        // record is shown.
                        filteredData.setPredicate(s -> true);
                    } else {
                        filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                    }
                }
            }

        });
        //listener for showing Disabled items only
        ifDisabledRadio.selectedProperty().addListener(obs -> {
            // Resetting both combo boxes to "All" can fire their own listeners, which set
            // predicates first; the predicate set below runs afterwards and replaces theirs.
            String filter = filterField.getText();
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            if (ifDisabledRadio.isSelected()) {
                // In disabled-only mode this predicate checks only the Korean name, not the ID,
                // and it reads filterField at test time rather than using the captured text.
                filteredData.setPredicate(s -> s.getDisable() == 1 && s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase()));

            } else if (!ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    // When leaving disabled-only mode, the combo boxes were just reset to "All",
                    // so only the search text still applies.
                    filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                }

            }
        });
        //filter listener for description
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue,
                                Object newValue) {
                // newValue is the newly selected description label. It is compared with the labels
                // that the inverse map returns for each record's description code, which is the
                // reverse of the lookup used by the text listener.
                String filter = filterField.getText();
                // With the description filter cleared, the result depends only on the type filter
                // and the search text.
                if (newValue.equals("All")) {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    } else {
                        // One predicate covers both empty and non-empty search text here, because
                        // String.contains("") is true for every name.
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                        ) && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                    }
                } else {
                    // A specific description is selected, so each record's description code is
                    // mapped back to its label and compared with newValue.
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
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
                // The disabled-only restriction is layered on afterwards by wrapping whatever
                // predicate was just set. For example, with the radio on and a description chosen,
                // a row must have disable 1 and also pass the description test.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super CharmStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });
        //filter listener for item type
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue,
                                Object newValue) {
                // This mirrors the description listener, with the roles of the two combo boxes
                // swapped: newValue is the selected type label, and the description box is read
                // live.
                String filter = filterField.getText();
                if (newValue.equals("All")) {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    } else {
                        // As in the description listener, an empty search string passes the
                        // contains test for every row, so this one predicate also serves the empty
                        // case.
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                        ) && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                    }
                } else {
                    // Only the type is restricted, so each record's item type code is mapped back
                    // to a label and compared with newValue.
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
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
                // This is the same wrapping step as in the description listener, keeping the
                // disabled-only rule in force after a type change.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super CharmStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });
        //lambda - callback which tells the value of Korean name column every row
        koreanNameColumn.setCellValueFactory(cellData -> new ReadOnlyStringWrapper(cellData.getValue().getKoreanName()));
        //lambda - callback which tells the value of ID column every row
        idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>(cellData.getValue().getID()));

        //TableView
        table.setItems(filteredData);
        //lambda - add listener to selected item (record to edit). Action performed: will assign values to text fields.
        table.getSelectionModel().selectedItemProperty().addListener(
                (observableValue, oldValue, newValue) -> {
                    // The selection can become empty, for example after the select(null) below or
                    // after the selected row is removed. The form is only refilled when a row is
                    // actually selected.
                    if (table.getSelectionModel().getSelectedItem() != null) {
                        idField.setText(Integer.toString(newValue.getID()));
                        koreanNameField.setText(newValue.getKoreanName());
                        uniqueNameField.setText(newValue.getName());
                        // Stored numeric codes are turned back into combo box labels through the
                        // inverse maps, so a code with no label leaves nothing matching to select.
                        itemTypeBox.getSelectionModel().select(TypesMap.getItemTypeMapInv().get(newValue.getItemType()));
                        descriptionBox.getSelectionModel().select(TypesMap.getDescriptionMapInv().get(newValue.getDescription()));
                        itemEntityField.setText(Integer.toString(newValue.getItemEntity()));
                        weightField.setText(Integer.toString(newValue.getWeight()));
                        priceField.setText(Integer.toString(newValue.getPrice()));
                        sellPriceField.setText(Integer.toString(newValue.getSellPrice()));
                        maxStackField.setText(Integer.toString(newValue.getMaxStack()));
                        imageNameField.setText(newValue.getImageName());
                        itemEntityField.setText(Integer.toString(newValue.getItemEntity()));
                        itemExplainField.setText(newValue.getItemExplain());
                        itemLargeImageField.setText(newValue.getItemLargeImage());
                        explainFileNameField.setText(newValue.getExplainFileName());
                        dropSoundField.setText(newValue.getDropSound());
                        equipSoundField.setText(newValue.getEquipSound());
                        // The stored int flag is turned into the checkbox state; saving and
                        // cloning convert it back with boolToInt.
                        disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));
                        // The four attribute slots are each shown as a label box for the type and
                        // a text field for the value.
                        AttributeBox.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType()));
                        AttributeBox1.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType1()));
                        AttributeBox2.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType2()));
                        AttributeBox3.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType3()));
                        AttributeField.setText(Integer.toString(newValue.getAttributeValue()));
                        AttributeField1.setText(Integer.toString(newValue.getAttributeValue1()));
                        AttributeField2.setText(Integer.toString(newValue.getAttributeValue2()));
                        AttributeField3.setText(Integer.toString(newValue.getAttributeValue3()));
                        subTypeField.setText(Integer.toString(newValue.getnSubType()));
                        minLevelField.setText(Integer.toString(newValue.getUseMinLevel()));
                        maxLevelField.setText(Integer.toString(newValue.getUseMaxLevel()));
                    }
                });
        table.getSelectionModel().select(null);
        // Selecting the first row fires the selection listener above, so the form opens filled
        // with that record.
        table.getSelectionModel().select(0);

        //Populate comboBoxes with attributes, itemTypes and descriptions
        AttributeBox.setItems(attributesList);
        // All four attribute boxes share attributesList, so they always offer the same choices.
        AttributeBox1.setItems(attributesList);
        AttributeBox2.setItems(attributesList);
        AttributeBox3.setItems(attributesList);
        // The edit form's item type and description boxes get their own lists, separate from the
        // filter boxes; they have no "All" entry.
        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);
        //remove button - remove item
        removeButton.setOnAction(e -> itemsData.remove(table.getSelectionModel().getSelectedItem()));
        //clone button - clone current item.
        cloneButton.setOnAction(e -> {
            // The clone is built from the current form contents, not from the selected record, so
            // unsaved edits are carried into the copy.
            CharmStruct obj = new CharmStruct();
            obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            try {
                // The ID comes from AppMethods.highestID over all records. On a reflection failure
                // the trace is printed and the new record keeps its default ID.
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
            // Integer.parseInt throws NumberFormatException on empty or non-numeric text. That
            // stops the handler before itemsData.add, so a failed clone adds nothing.
            obj.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            obj.setWeight(Integer.parseInt(weightField.getText()));
            obj.setPrice(Integer.parseInt(priceField.getText()));
            obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            obj.setMaxStack(Integer.parseInt(maxStackField.getText()));
            // Labels are mapped back to numeric codes through the forward TypesMap maps, the
            // reverse of the lookups in the selection listener.
            obj.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            obj.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            obj.setItemLargeImage(itemLargeImageField.getText());
            obj.setItemExplain(itemExplainField.getText());
            obj.setnSubType(Integer.parseInt(subTypeField.getText()));
            obj.setUseMinLevel(Integer.parseInt(minLevelField.getText()));
            obj.setUseMaxLevel(Integer.parseInt(maxLevelField.getText()));
            obj.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            obj.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            obj.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            obj.setAttributeType3(TypesMap.getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));
            obj.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            obj.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            obj.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            obj.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));
            // The new record goes to the end of the backing list, so it appears in the table only
            // if it passes the current filter predicate.
            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // Selecting the last visible row fires the selection listener, which refills the form
            // from that row.
            table.getSelectionModel().selectLast();
            // The status label fades from fully visible to invisible over two seconds, so the
            // message disappears by itself.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });

        //save button - assign textfield values to selected table element
        saveElementButton.setOnAction(e -> {
            // This handler writes straight into the selected record, so with no selected row it
            // does nothing. Every numeric field is parsed first, so a non-numeric one throws
            // before the record changes.
            CharmStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            // The parsed values are discarded here; these calls exist only so that a bad entry
            // throws before any setter runs.
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, maxStackField,
                    itemEntityField, AttributeField, AttributeField1, AttributeField2, AttributeField3, subTypeField,
                    minLevelField, maxLevelField})
                Integer.parseInt(field.getText());
            object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            // The ID is taken from the form as typed, so editing idField changes the record's ID.
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());
            // An unmatched or empty combo selection is passed through the map lookup as it comes
            // out.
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
            object.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            object.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            object.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            object.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));
            object.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            object.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            object.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            object.setAttributeType3(TypesMap.getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));
            object.setnSubType(Integer.parseInt(subTypeField.getText()));
            object.setUseMinLevel(Integer.parseInt(minLevelField.getText()));
            object.setUseMaxLevel(Integer.parseInt(maxLevelField.getText()));
            // The cell value factories hand out fixed read-only wrappers, not live properties, so
            // setters on a record do not update its cells. Hiding and reshowing both columns makes
            // the table redraw the edited Korean name and ID.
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

        saveToFileButton.setOnAction(e -> {
            try {
                // Every record in itemsData is written, whatever the current filter shows, to the
                // path typed into fileAddressField.
                AppMethods.parseToFile(itemsData, CharmStruct.class, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();
            } catch (IOException e1) {
                e1.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            } catch (IllegalAccessException | NoSuchFieldException | InvocationTargetException | InstantiationException e1) {
                e1.printStackTrace();
            }
        });

        // Every record in the full list whose description code is 12, 19, 10 or 18 is rewritten to
        // 13 in place. The form is not refilled, so it shows the selected row's previous
        // description until the selection changes.
        makeTradableBtn.setOnAction(e -> {
            for (CharmStruct p : itemsData) {
                if (p.getDescription() == 12 || p.getDescription() == 19 || p.getDescription() == 10 || p.getDescription() == 18)
                    p.setDescription(13);
            }
            // This message uses a three-second fade, longer than the two seconds used for save and
            // clone, and has a line break in its text.
            FadeTransition ft = new FadeTransition(Duration.millis(3000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("All mall, event, exchange items\n changed to nondrop");
            ft.play();
        });

    }
}
