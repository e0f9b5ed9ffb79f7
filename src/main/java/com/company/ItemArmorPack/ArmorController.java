/*
 * Backs a JavaFX editor for armor item records. The constructor loads every record from
 * itemarmor.bin into itemsData, and initialize wires a filtered table, a detail form and the edit
 * buttons around that one list. Selecting a row copies the record into the form. The edit button
 * writes the form back into that same object, clone appends a new record built from the form,
 * remove deletes the selected one, and save-to-file writes the whole list out. Combo-box labels
 * are turned into stored codes, and back again, through the TypesMap lookups. One FilteredList
 * sits between itemsData and the table, and four filter controls each rebuild its predicate when
 * they change.
 */
package com.company.ItemArmorPack;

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
 * Controller for the armor editor view. The FXML loader fills the control fields, then calls
 * initialize once the constructor has already filled itemsData.
 */
public class ArmorController implements Initializable {
    @FXML
    public static Button copyButton;
    @FXML
    public TableView<ArmorStruct> table;
    @FXML
    public TableColumn<ArmorStruct, Integer> idColumn;
    @FXML
    public TableColumn<ArmorStruct, String> koreanNameColumn;
    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    public ComboBox itemTypeBox;
    public ComboBox descriptionBox;
    /**
     * The six attribute slots pair by suffix: AttributeBox holds a slot's type label and the
     * AttributeField with the same suffix holds its value. The unsuffixed pair is the first slot,
     * mapped to getAttributeType and getAttributeValue.
     */
    public ComboBox AttributeBox;
    public ComboBox AttributeBox1;
    public ComboBox AttributeBox2;
    public ComboBox AttributeBox3;
    public ComboBox AttributeBox4;
    public ComboBox AttributeBox5;
    public ComboBox descFilterBox;
    public ComboBox typeFilterBox;
    public TextField AttributeField;
    public TextField AttributeField1;
    public TextField AttributeField2;
    public TextField AttributeField3;
    public TextField AttributeField4;
    public TextField AttributeField5;
    /**
     * The three option slots pair the same way: OptionBox with OptionField, OptionBox1 with
     * OptionField1, and so on, mapped to getOptionType and getOptionValue with the same suffix.
     */
    public ComboBox OptionBox;
    public ComboBox OptionBox1;
    public ComboBox OptionBox2;
    public TextField OptionField;
    public TextField OptionField1;
    public TextField OptionField2;
    /**
     * Each enchant price and rate field maps to the LevelEnchantPrice or LevelEnchantRate property
     * with the same suffix, so three levels each have one price and one rate.
     */
    public TextField enchPriceField;
    public TextField enchPriceField1;
    public TextField enchPriceField2;
    public TextField enchRateField;
    public TextField enchRateField1;
    public TextField enchRateField2;
    public TextField weightField;
    public TextField priceField;
    public TextField sellPriceField;
    public TextField equipLevelField;
    public TextField imageNameField;
    public TextField itemEntityField;
    public TextField itemExplainField;
    public TextField itemLargeImageField;
    public TextField explainFileNameField;
    public TextField guildBankFeeField;
    /**
     * Each m and f field holds an equip mesh name for one race. The m fields hold male meshes and
     * the f fields hold female ones. Suffixes run in this order: none is human, 1 elf, 2 half-elf,
     * 3 dan, 4 giant, 5 dark elf and 6 dekan, as the selection listener and both write handlers
     * map them.
     */
    public TextField mField;
    public TextField fField;
    public TextField mField1;
    public TextField fField1;
    public TextField mField2;
    public TextField fField2;
    public TextField mField3;
    public TextField fField3;
    public TextField mField4;
    public TextField fField4;
    public TextField mField5;
    public TextField fField5;
    public TextField mField6;
    public TextField fField6;
    public TextField decoField;
    public TextField blockField;
    public TextField defenceField;
    public TextField gradeField;
    public TextField equipSoundField;
    public TextField dropSoundField;
    public TextField attAnimField;
    /**
     * The path the save-to-file handler writes to. Loading does not use it; the constructor always
     * reads the fixed file name.
     */
    public TextField fileAddressField;

    /**
     * Its text is matched, ignoring case, against each record's Korean name or the decimal digits
     * of its ID.
     */
    public TextField filterField;
    public TextField setIdField;
    /**
     * disabledBox edits the selected record's disable flag. ifDisabledRadio only narrows the table
     * to records whose flag is 1.
     */
    public CheckBox disabledBox;
    public RadioButton ifDisabledRadio;

    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;

    public Button saveToFileButton;
    public Button openFileButton;
    /**
     * Shows short status messages that fade out after clone and after saving edits.
     */
    public Label statusLbl;


    /**
     * The master list of all records. The table only ever shows it through the FilteredList built
     * in initialize, so adds and removes must go to this list.
     */
    ObservableList<ArmorStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Labels for the editor's item type box. It includes the Trinity types, which the type filter
     * box does not offer.
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList("Trinity Armor", "Trinity Tasset", "Trinity Helmet", "Trinity Gauntlets", "Trinity Boots", "Armor", "Tasset", "Helmet", "Gauntlets", "Boots", "Collection boots", "Collection clothes", "Collection helmet", "Collection gloves", "Craft boot", "Craft clothes", "Craft helmet", "Craft gloves");
    /**
     * Built from the TypesMap key sets, so the order of entries follows each map's own iteration
     * order.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList(TypesMap.getDescriptionMap().keySet()));
    ObservableList<String> optionTypesList = FXCollections.observableArrayList(new ArrayList(TypesMap.getOptionTypesMap().keySet()));
    ObservableList<String> attributesList = FXCollections.observableArrayList(new ArrayList(TypesMap.getAttributeMap().keySet()));

    /**
     * Fills itemsData before FXML injection and initialize run. Any checked exception from the
     * parse propagates out of the constructor, so the controller, and with it the view, is not
     * created.
     */
    public ArmorController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {  //loads item data from file on construction
        AppMethods.parseFromFile(itemsData, ArmorStruct.class, "itemarmor.bin");
    }



    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

        // During initialize the button is not yet attached to a scene, so the Ctrl/Cmd+S shortcut
        // is registered later on the FX thread. Pressing it fires the save-edit button as if
        // clicked.
        Platform.runLater(() ->
                saveElementButton.getScene().getAccelerators().put(
                        new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN),
                        () -> saveElementButton.fire()
                ));
        // The filter box gets its own copy of the description labels because "All" is appended to
        // it. That entry must not show up in descriptionBox, which shares descriptionBoxList.
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList(TypesMap.getDescriptionMap().keySet())));
        descFilterBox.getItems().add("All");
        typeFilterBox.setItems(FXCollections.observableArrayList("Armor", "Tasset", "Helmet", "Gauntlets", "Boots", "Collection boots", "Collection clothes", "Collection helmet", "Collection gloves", "Craft boot", "Craft clothes", "Craft helmet", "Craft gloves", "All"));
        // Both boxes are set to "All" before their listeners are attached further down, so this
        // initial selection rebuilds no predicate.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        // Starts by accepting every record. Each listener below replaces the whole predicate
        // rather than adding to it, so the last control changed decides what the table shows.
        FilteredList<ArmorStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        // Rebuilds the predicate from all four controls whenever the search text changes. The
        // disabled-only radio wins over both filter boxes here; its own listener resets those
        // boxes to "All" anyway.
        filterField.textProperty().addListener(obs -> {
            String filter = filterField.getText();
            if (ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    // With the radio on and no text, only records whose disable flag is 1 pass.
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                } else {
                    // The same flag test plus the text search. For example, filter "12" keeps a
                    // disabled record with ID 3120, because the ID is searched as a digit string.
                    filteredData.setPredicate(s -> s.getDisable() == 1 && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            } else if (descFilterBox.getSelectionModel().getSelectedItem() != "All") {
                if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                    if (filter == null || filter.length() == 0) {
                        // Description chosen, type "All", no text: a record passes when its
                        // description code equals the code TypesMap gives for the selected label.
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }

                } else if (filter != null && filter.length() != 0) {
                    // Both a description and a type are chosen and text is present, so all three
                    // conditions must hold.
                    filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                } else {
                    filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                }


            } else if (typeFilterBox.getSelectionModel().getSelectedItem() != "All") {
                if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                    if (filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                } else {
                    if (filter != null && filter.length() != 0) {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    } else {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));

                    }
                }


            } else if (filter != null && filter.length() != 0) {
                // Neither box filters and text is present, so only the name-or-ID search applies.
                filteredData.setPredicate((s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
            } else {
                // Nothing to filter on, so every record is shown again.
                filteredData.setPredicate(s -> true);
            }
        });
        // Turning the radio on or off first puts both filter boxes back to "All". Those changes
        // fire the box listeners, and the predicate set after them here is the one that stays.
        ifDisabledRadio.selectedProperty().addListener(obs -> {
            String filter = filterField.getText();
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            if (ifDisabledRadio.isSelected()) {
                // With the radio on, records pass when their flag is 1 and their Korean name
                // contains the current search text. The text is read from the field at test time,
                // and IDs are not searched on this path.
                filteredData.setPredicate(s -> s.getDisable() == 1 && s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase()));
            } else if (!ifDisabledRadio.isSelected()) {
                // With the radio off, the plain name-or-ID text search comes back, or everything
                // shows when the field is empty.
                if (filter != null && filter.length() != 0) {
                    filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                } else {
                    filteredData.setPredicate(s -> true);
                }
            }
        });
        // Rebuilds the predicate when the description filter changes. The chosen label arrives as
        // newValue, and the current type box and search text are combined with it.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                // "All" drops the description condition. The result is either no filter, the text
                // search alone, or the text search plus the selected type.
                if (newValue.equals("All")) {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));

                        }
                    } else {
                        // A record's stored type code is turned back into its label with the
                        // inverse map and compared with the type box selection.
                        filteredData.setPredicate((s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem()));
                    }
                } else if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                    if (filter == null || filter.length() == 0) {
                        // Only the description filter applies. The record's description code is
                        // mapped back to a label and compared with the newly chosen label.
                        filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue);
                    } else {
                        filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }


                } else if (filter != null && filter.length() != 0) {
                    // Description, type and text all apply. The description is compared with
                    // newValue, the type with the type box's current selection.
                    filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem() && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                } else {
                    filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());

                }

                // When the disabled-only radio is on, the predicate just built is wrapped so
                // records must also have flag 1. It is copied into a local first; the lambda must
                // call that earlier predicate, not read the list's current one, which would be
                // this wrapper itself.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super ArmorStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        // The mirror of the description listener. newValue is the chosen type label, and the
        // description box's current selection supplies the other condition.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                // "All" drops the type condition and keeps whatever description and text filters
                // are still set.
                if (newValue.equals("All")) {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));

                        }
                    } else {
                        filteredData.setPredicate((s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem()));
                    }
                } else if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                    if (filter == null || filter.length() == 0) {
                        // Only the type filter applies. The record's type code is mapped back to a
                        // label and compared with the chosen one.
                        filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue);
                    } else {
                        filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }


                } else if (filter != null && filter.length() != 0) {
                    // Type, description and text all apply together.
                    filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem() && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                } else {
                    filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());

                }

                // Adds the disabled-only condition on top when the radio is on, capturing the
                // previous predicate the same way as in the description listener.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super ArmorStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        //setting initial cell values for tableview
        koreanNameColumn.setCellValueFactory(itemData -> new ReadOnlyStringWrapper(itemData.getValue().getKoreanName()));
        // The ID column shows a snapshot of the int in a read-only wrapper. It is not bound to the
        // record, so later setter calls do not refresh the cell on their own.
        idColumn.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().getID()));


        // The table shows the filtered view. Row indexes and the selection refer to visible rows,
        // not positions in itemsData.
        table.setItems(filteredData);
        // All six attribute boxes share one list instance, so any change to attributesList shows
        // up in every one of them.
        AttributeBox.setItems(attributesList);
        AttributeBox1.setItems(attributesList);
        AttributeBox2.setItems(attributesList);
        AttributeBox3.setItems(attributesList);
        AttributeBox4.setItems(attributesList);
        AttributeBox5.setItems(attributesList);
        OptionBox.setItems(optionTypesList);
        OptionBox1.setItems(optionTypesList);
        OptionBox2.setItems(optionTypesList);
        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);

        // Copies the newly selected record into every form control. Type, description, attribute
        // and option codes are turned into their labels through the inverse maps before being
        // selected in the boxes.
        table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldValue, newValue) -> {
            // The selection becomes empty when the row is removed or filtered out. The form then
            // keeps its last values rather than being cleared.
            if(table.getSelectionModel().getSelectedItem()!=null){
                idField.setText(Integer.toString(newValue.getID()));
                koreanNameField.setText(newValue.getKoreanName());
                uniqueNameField.setText(newValue.getName());
                itemTypeBox.getSelectionModel().select(TypesMap.getItemTypeMapInv().get(newValue.getItemType()));
                descriptionBox.getSelectionModel().select(TypesMap.getDescriptionMapInv().get(newValue.getDescription()));
                itemEntityField.setText(Integer.toString(newValue.getItemEntity()));
                weightField.setText(Integer.toString(newValue.getWeight()));
                priceField.setText(Integer.toString(newValue.getPrice()));
                sellPriceField.setText(Integer.toString(newValue.getSellPrice()));
                equipLevelField.setText(Integer.toString(newValue.getEquipLevel()));
                imageNameField.setText(newValue.getImageName());
                itemEntityField.setText(Integer.toString(newValue.getItemEntity()));
                itemExplainField.setText(newValue.getSzItemExplain());
                itemLargeImageField.setText(newValue.getItemLargeImage());
                explainFileNameField.setText(newValue.getSzExplainFileName());
                guildBankFeeField.setText(Integer.toString(newValue.getGuildBankFee()));
                decoField.setText(Integer.toString(newValue.getDecoLevel()));
                blockField.setText(Integer.toString(newValue.getBlockRate()));
                defenceField.setText(Integer.toString(newValue.getDefence()));
                gradeField.setText(Integer.toString(newValue.getProductGrade()));
                equipSoundField.setText(newValue.getEquipSound());
                dropSoundField.setText(newValue.getDropSound());
                attAnimField.setText(Integer.toString(newValue.getAttackAnim()));
                setIdField.setText(Integer.toString(newValue.getSetItemID()));
                // The stored flag is an int; the checkbox shows it as a boolean through
                // AppMethods.intToBool.
                disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));
                AttributeBox.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType()));
                AttributeBox1.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType1()));
                AttributeBox2.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType2()));
                AttributeBox3.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType3()));
                AttributeBox4.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType4()));
                AttributeBox5.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType5()));
                AttributeField.setText(Integer.toString(newValue.getAttributeValue()));
                AttributeField1.setText(Integer.toString(newValue.getAttributeValue1()));
                AttributeField2.setText(Integer.toString(newValue.getAttributeValue2()));
                AttributeField3.setText(Integer.toString(newValue.getAttributeValue3()));
                AttributeField4.setText(Integer.toString(newValue.getAttributeValue4()));
                AttributeField5.setText(Integer.toString(newValue.getAttributeValue5()));
                OptionBox.getSelectionModel().select(TypesMap.getOptionTypesMapInv().get(newValue.getOptionType()));
                OptionBox1.getSelectionModel().select(TypesMap.getOptionTypesMapInv().get(newValue.getOptionType1()));
                OptionBox2.getSelectionModel().select(TypesMap.getOptionTypesMapInv().get(newValue.getOptionType2()));
                OptionField.setText(Integer.toString(newValue.getOptionValue()));
                OptionField1.setText(Integer.toString(newValue.getOptionValue1()));
                OptionField2.setText(Integer.toString(newValue.getOptionValue2()));
                enchPriceField.setText(Integer.toString(newValue.getLevelEnchantPrice()));
                enchPriceField1.setText(Integer.toString(newValue.getLevelEnchantPrice1()));
                enchPriceField2.setText(Integer.toString(newValue.getLevelEnchantPrice2()));
                enchRateField.setText(Integer.toString(newValue.getLevelEnchantRate()));
                enchRateField1.setText(Integer.toString(newValue.getLevelEnchantRate1()));
                enchRateField2.setText(Integer.toString(newValue.getLevelEnchantRate2()));
                mField.setText(newValue.getHUMAN_MAN_EQUIP_MESH());
                mField1.setText(newValue.getELF_MAN_EQUIP_MESH());
                mField2.setText(newValue.getHALFELF_MAN_EQUIP_MESH());
                mField3.setText(newValue.getDAN_MAN_EQUIP_MESH());
                mField4.setText(newValue.getGIANT_MAN_EQUIP_MESH());
                mField5.setText(newValue.getDARKELF_MAN_EQUIP_MESH());
                mField6.setText(newValue.getDEKAN_MAN_EQUIP_MESH());
                fField.setText(newValue.getHUMAN_WOMAN_EQUIP_MESH());
                fField1.setText(newValue.getELF_WOMAN_EQUIP_MESH());
                fField2.setText(newValue.getHALFELF_WOMAN_EQUIP_MESH());
                fField3.setText(newValue.getDAN_WOMAN_EQUIP_MESH());
                fField4.setText(newValue.getGIANT_WOMAN_EQUIP_MESH());
                fField5.setText(newValue.getDARKELF_WOMAN_EQUIP_MESH());
                fField6.setText(newValue.getDEKAN_WOMAN_EQUIP_MESH());

            }

        });


            // Ends with the first visible row selected, so the listener above fills the form as
            // soon as the view opens.
            table.getSelectionModel().select(null);
            table.getSelectionModel().select(0);


        // Removes the selected record from the master list. The filtered view and the table follow
        // that change, and the record is gone from the file only after save-to-file.
        removeButton.setOnAction(event -> itemsData.remove(table.getSelectionModel().getSelectedItem()));
        // Builds a new record from the current form contents and appends it to the master list.
        // Any numeric field that Integer.parseInt cannot read throws before the add, so nothing is
        // added.
        cloneButton.setOnAction(event -> {
            ArmorStruct obj = new ArmorStruct();
            obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            try {
                // The new ID comes from AppMethods.highestID over the whole list, not only the
                // visible rows. If that call throws, the trace is printed and cloning carries on
                // without setting an ID.
                obj.setID(AppMethods.highestID(itemsData));
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                e1.printStackTrace();
            }
            obj.setKoreanName(koreanNameField.getText());
            obj.setName(uniqueNameField.getText());
            // Labels go back to stored codes through the forward TypesMap lookups, the reverse of
            // what the selection listener does.
            obj.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            obj.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            obj.setWeight(Integer.parseInt(weightField.getText()));
            obj.setPrice(Integer.parseInt(priceField.getText()));
            obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            obj.setEquipLevel(Integer.parseInt(equipLevelField.getText()));
            obj.setImageName(imageNameField.getText());
            obj.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            obj.setSzItemExplain(itemExplainField.getText());
            obj.setItemLargeImage(itemLargeImageField.getText());
            obj.setGuildBankFee(Integer.parseInt(guildBankFeeField.getText()));
            obj.setSzExplainFileName(explainFileNameField.getText());
            obj.setDecoLevel(Integer.parseInt(decoField.getText()));
            obj.setBlockRate(Integer.parseInt(blockField.getText()));
            obj.setDefence(Integer.parseInt(defenceField.getText()));
            obj.setProductGrade(Integer.parseInt(gradeField.getText()));
            obj.setEquipSound(equipSoundField.getText());
            obj.setDropSound(dropSoundField.getText());
            obj.setAttackAnim(Integer.parseInt(attAnimField.getText()));
            obj.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            obj.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            obj.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            obj.setAttributeType3(TypesMap.getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));
            obj.setAttributeType4(TypesMap.getAttributeMap().get(AttributeBox4.getSelectionModel().getSelectedItem()));
            obj.setAttributeType5(TypesMap.getAttributeMap().get(AttributeBox5.getSelectionModel().getSelectedItem()));
            obj.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            obj.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            obj.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            obj.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));
            obj.setAttributeValue4(Integer.parseInt(AttributeField4.getText()));
            obj.setAttributeValue5(Integer.parseInt(AttributeField5.getText()));
            obj.setOptionValue(Integer.parseInt(OptionField.getText()));
            obj.setOptionValue1(Integer.parseInt(OptionField1.getText()));
            obj.setOptionValue2(Integer.parseInt(OptionField2.getText()));
            obj.setOptionType(TypesMap.getOptionTypesMap().get(OptionBox.getSelectionModel().getSelectedItem()));
            obj.setOptionType1(TypesMap.getOptionTypesMap().get(OptionBox1.getSelectionModel().getSelectedItem()));
            obj.setOptionType2(TypesMap.getOptionTypesMap().get(OptionBox2.getSelectionModel().getSelectedItem()));
            obj.setLevelEnchantPrice(Integer.parseInt(enchPriceField.getText()));
            obj.setLevelEnchantPrice1(Integer.parseInt(enchPriceField1.getText()));
            obj.setLevelEnchantPrice2(Integer.parseInt(enchPriceField2.getText()));
            obj.setLevelEnchantRate(Integer.parseInt(enchRateField.getText()));
            obj.setLevelEnchantRate1(Integer.parseInt(enchRateField1.getText()));
            obj.setLevelEnchantRate2(Integer.parseInt(enchRateField2.getText()));
            obj.setHUMAN_MAN_EQUIP_MESH(mField.getText());
            obj.setELF_MAN_EQUIP_MESH(mField1.getText());
            obj.setHALFELF_MAN_EQUIP_MESH(mField2.getText());
            obj.setDAN_MAN_EQUIP_MESH(mField3.getText());
            obj.setGIANT_MAN_EQUIP_MESH(mField4.getText());
            obj.setDARKELF_MAN_EQUIP_MESH(mField5.getText());
            obj.setDEKAN_MAN_EQUIP_MESH(mField6.getText());
            obj.setHUMAN_WOMAN_EQUIP_MESH(fField.getText());
            obj.setELF_WOMAN_EQUIP_MESH(fField1.getText());
            obj.setHALFELF_WOMAN_EQUIP_MESH(fField2.getText());
            obj.setDAN_WOMAN_EQUIP_MESH(fField3.getText());
            obj.setGIANT_WOMAN_EQUIP_MESH(fField4.getText());
            obj.setDARKELF_WOMAN_EQUIP_MESH(fField5.getText());
            obj.setDEKAN_WOMAN_EQUIP_MESH(fField6.getText());
            obj.setSetItemID(Integer.parseInt(setIdField.getText()));
            // The form has no fields for durability or repair, so every clone starts with 0 for
            // these three values.
            obj.setDurability(0);
            obj.setRepair(0);
            obj.setRepairPrice(0);
            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // Selects the last visible row. That row is the clone only when the current filter
            // lets it through; the selection listener then reloads the form from that row.
            table.getSelectionModel().selectLast();
            // A single two-second fade of the status label from fully visible to invisible. With
            // one cycle the auto-reverse setting never runs, so the label stays hidden until the
            // next fade starts again at opacity 1.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });
        // Writes the form back into the selected record in place. With no row selected it does
        // nothing. Nothing is written to disk until "save to file" is used.
        saveElementButton.setOnAction(event -> {
            ArmorStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            // The parsed values are thrown away; only the exceptions matter. Any numeric field
            // written below must also be listed here, or bad input in it would fail partway
            // through and leave the record half updated.
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, equipLevelField,
                    itemEntityField, guildBankFeeField, decoField, blockField, defenceField, setIdField, gradeField,
                    attAnimField, AttributeField, AttributeField1, AttributeField2, AttributeField3, AttributeField4,
                    AttributeField5, OptionField, OptionField1, OptionField2, enchPriceField, enchPriceField1,
                    enchPriceField2, enchRateField, enchRateField1, enchRateField2})
                Integer.parseInt(field.getText());
            // ID, names, type and description are written first. Type and description labels are
            // turned into codes with the forward TypesMap lookups.
            object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());
            object.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            object.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            // Every numeric field was parsed above, so a non-numeric one throws before the record
            // changes.
            object.setWeight(Integer.parseInt(weightField.getText()));
            object.setPrice(Integer.parseInt(priceField.getText()));
            object.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            object.setEquipLevel(Integer.parseInt(equipLevelField.getText()));
            object.setImageName(imageNameField.getText());
            object.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            object.setSzItemExplain(itemExplainField.getText());
            object.setItemLargeImage(itemLargeImageField.getText());
            object.setSzExplainFileName(explainFileNameField.getText());
            object.setGuildBankFee(Integer.parseInt(guildBankFeeField.getText()));
            object.setDecoLevel(Integer.parseInt(decoField.getText()));
            object.setBlockRate(Integer.parseInt(blockField.getText()));
            object.setDefence(Integer.parseInt(defenceField.getText()));
            object.setSetItemID(Integer.parseInt(setIdField.getText()));
            object.setProductGrade(Integer.parseInt(gradeField.getText()));
            object.setEquipSound(equipSoundField.getText());
            object.setDropSound(dropSoundField.getText());
            object.setAttackAnim(Integer.parseInt(attAnimField.getText()));
            object.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            object.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            object.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            object.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));
            object.setAttributeValue4(Integer.parseInt(AttributeField4.getText()));
            object.setAttributeValue5(Integer.parseInt(AttributeField5.getText()));
            object.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            object.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            object.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            object.setAttributeType3(TypesMap.getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));
            object.setAttributeType4(TypesMap.getAttributeMap().get(AttributeBox4.getSelectionModel().getSelectedItem()));
            object.setAttributeType5(TypesMap.getAttributeMap().get(AttributeBox5.getSelectionModel().getSelectedItem()));
            object.setOptionType(TypesMap.getOptionTypesMap().get(OptionBox.getSelectionModel().getSelectedItem()));
            object.setOptionType1(TypesMap.getOptionTypesMap().get(OptionBox1.getSelectionModel().getSelectedItem()));
            object.setOptionType2(TypesMap.getOptionTypesMap().get(OptionBox2.getSelectionModel().getSelectedItem()));
            object.setOptionValue(Integer.parseInt(OptionField.getText()));
            object.setOptionValue1(Integer.parseInt(OptionField1.getText()));
            object.setOptionValue2(Integer.parseInt(OptionField2.getText()));
            object.setLevelEnchantPrice(Integer.parseInt(enchPriceField.getText()));
            object.setLevelEnchantPrice1(Integer.parseInt(enchPriceField1.getText()));
            object.setLevelEnchantPrice2(Integer.parseInt(enchPriceField2.getText()));
            object.setLevelEnchantRate(Integer.parseInt(enchRateField.getText()));
            object.setLevelEnchantRate1(Integer.parseInt(enchRateField1.getText()));
            object.setLevelEnchantRate2(Integer.parseInt(enchRateField2.getText()));
            object.setHUMAN_MAN_EQUIP_MESH(mField.getText());
            object.setELF_MAN_EQUIP_MESH(mField1.getText());
            object.setHALFELF_MAN_EQUIP_MESH(mField2.getText());
            object.setDAN_MAN_EQUIP_MESH(mField3.getText());
            object.setGIANT_MAN_EQUIP_MESH(mField4.getText());
            object.setDARKELF_MAN_EQUIP_MESH(mField5.getText());
            object.setDEKAN_MAN_EQUIP_MESH(mField6.getText());
            object.setHUMAN_WOMAN_EQUIP_MESH(fField.getText());
            object.setELF_WOMAN_EQUIP_MESH(fField1.getText());
            object.setHALFELF_WOMAN_EQUIP_MESH(fField2.getText());
            object.setDAN_WOMAN_EQUIP_MESH(fField3.getText());
            object.setGIANT_WOMAN_EQUIP_MESH(fField4.getText());
            object.setDARKELF_WOMAN_EQUIP_MESH(fField5.getText());
            object.setDEKAN_WOMAN_EQUIP_MESH(fField6.getText());
            // Columns read values through read-only wrappers, not bound properties, so the edited
            // record's setters do not repaint its cells. Hiding and showing each column makes the
            // table build them again. The filter is not re-run, so an edited row stays visible
            // until a filter control changes.
            table.getColumns().get(0).setVisible(false);
            table.getColumns().get(0).setVisible(true);
            table.getColumns().get(1).setVisible(false);
            table.getColumns().get(1).setVisible(true);
            // The same two-second fade as in clone, this time confirming that the edits went into
            // the record in memory.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Edits saved..");
            ft.play();
        });
        // Writes every record in itemsData, not only the filtered rows, to the path typed in
        // fileAddressField, and shows a dialog that blocks until it is closed.
        saveToFileButton.setOnAction(event -> {
            try {
                AppMethods.parseToFile(itemsData, ArmorStruct.class, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: "+ fileAddressField.getText() + "!");
                alert.showAndWait();

            } catch (IOException e1) {
                e1.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            } catch (InvocationTargetException e1) {
                e1.printStackTrace();
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            }
        });



    }




}
