/*
 * Loads socket item records from a binary file into a list when the controller is built, then lets
 * the user browse, filter, edit, clone, delete and write them back through a JavaFX form. All
 * record work goes through itemsData. The table shows a FilteredList over it, and listeners on the
 * search field, the disabled-only radio button and the description and type filter boxes replace
 * that list's predicate. Selecting a row copies a record into the editor controls, and the save,
 * clone, remove and bulk buttons write from those controls back into the list. TypesMap converts
 * between the numeric codes stored in records and the names shown in the combo boxes.
 */
package com.company.ItemSocketPack;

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
 * The constructor reads the file before initialize runs, so itemsData is already full when the
 * controls are wired. Every listener and handler is attached inside initialize and nowhere else.
 */
public class SocketController implements Initializable {
    /**
     * The table's items are the filtered view, not itemsData itself. Row positions and selectLast
     * therefore refer to the rows currently passing the filter.
     */
    @FXML
    public TableView<SocketStruct> table;
    @FXML
    public TableColumn<SocketStruct, Integer> idColumn;
    @FXML
    public TableColumn<SocketStruct, String> koreanNameColumn;

    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;

    /**
     * These raw combo boxes hold display names. A chosen name is turned into a stored number
     * through a TypesMap forward map, and back into a name through the matching inverse map when a
     * row is shown.
     */
    public ComboBox itemTypeBox;
    public ComboBox descriptionBox;

    /**
     * The four attribute type boxes pair by suffix with AttributeField to AttributeField3, which
     * hold the matching attribute values.
     */
    public ComboBox AttributeBox;
    public ComboBox AttributeBox1;
    public ComboBox AttributeBox2;
    public ComboBox AttributeBox3;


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


    /**
     * Each value field is parsed with Integer.parseInt on save and clone, so it must hold a plain
     * decimal integer.
     */
    public TextField AttributeField;
    public TextField AttributeField1;
    public TextField AttributeField2;
    public TextField AttributeField3;

    /**
     * Holds the output path used by the save-to-file button. The input path is fixed in the
     * constructor instead.
     */
    public TextField fileAddressField;

    /**
     * Free-text search. It is matched case-insensitively against each record's Korean name and its
     * ID written in decimal.
     */
    public TextField filterField;

    public TextField optionField;
    public TextField optionField1;
    public TextField optionField2;

    public TextField costumeOptionField;

    /**
     * The three option type boxes pair by suffix with optionField to optionField2.
     */
    public ComboBox optionBox;
    public ComboBox optionBox1;
    public ComboBox optionBox2;

    public TextField gradeField;
    public TextField durationField;
    public TextField successField;
    public TextField breakRateField;
    public TextField socketTypeField;

    public CheckBox disabledBox;

    /**
     * When selected, only records whose disable flag equals 1 pass the filter.
     */
    public RadioButton ifDisabledRadio;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    /**
     * Shows a short message after clone, save and the bulk change, then fades to transparent.
     */
    public Label statusLbl;
    public Button makeTradableBtn;

    /**
     * These filter boxes list the same names as the editor boxes plus "All", which means no
     * restriction on that property.
     */
    public ComboBox descFilterBox;
    public ComboBox typeFilterBox;

    /**
     * The single backing list of records. The filtered view, remove, clone, save and the file
     * writer all work on this one instance.
     */
    ObservableList<SocketStruct> itemsData = FXCollections.observableArrayList();
    /**
     * The clone and save handlers look these names up as keys in TypesMap.getItemTypeMap. A name
     * with no key there gives the record no mapped type.
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList("Costume Socket",
            "Weapon socket 1",
            "Weapon socket 2",
            "Armor socket 1",
            "Armor socket 2");

    /**
     * Built from the description map's key set, so the order follows that map's iteration order.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList((TypesMap.getDescriptionMap().keySet())));
    ObservableList<String> optionTypesList = FXCollections.observableArrayList(new ArrayList(TypesMap.getOptionTypesMap().keySet()));
    ObservableList<String> attributesList = FXCollections.observableArrayList(new ArrayList(TypesMap.getAttributeMap().keySet()));


    /**
     * Reads every record from itemsocket.bin, resolved relative to the working directory, into
     * itemsData. Any exception from the parse escapes, and the controller is not created.
     */
    public SocketController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
        AppMethods.parseFromFile(itemsData, SocketStruct.class, ".\\itemsocket.bin");
    }


    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // The accelerator is added to the button's scene, so the registration is deferred until
        // the loaded UI has been attached to a scene. Ctrl+S, or Cmd+S on macOS, then fires the
        // save button.
        Platform.runLater(() -> {
            saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), saveElementButton::fire);
        });


        // "All" is appended after the map's keys, so it appears as the last entry.
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList((TypesMap.getDescriptionMap()).keySet())));
        descFilterBox.getItems().add("All");
        typeFilterBox.setItems(FXCollections.observableArrayList("Costume Socket",
                "Weapon socket 1",
                "Weapon socket 2",
                "Armor socket 1",
                "Armor socket 2",
                "All"));
        // Both boxes start on "All" before any listener is attached. These selections therefore
        // set no predicate.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        // Starts by showing every record. Each listener below replaces the predicate wholesale
        // rather than combining with the previous one, except for the disabled-only wrap in the
        // box listeners.
        FilteredList<SocketStruct> filteredData = new FilteredList<SocketStruct>(itemsData, s -> true);
        // Rebuilds the predicate on each keystroke. An empty filter drops the text test entirely.
        filterField.textProperty().addListener(obs -> {
            String filter = filterField.getText();
            // In disabled-only mode the two filter boxes are ignored here.
            if (ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                } else {
                    // The match is a case-insensitive substring test. For example, filter "12"
                    // matches IDs 1205 and 312, and filter "ab" matches a name "xABy".
                    filteredData.setPredicate(s -> s.getDisable() == 1 && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                            || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            } else {
                // These lambdas read the box selections each time a row is tested, while the
                // filter text is captured when the predicate is built.
                if (descFilterBox.getSelectionModel().getSelectedItem() != "All") {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> s.getDescription() == (TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())));
                        } else {
                            filteredData.setPredicate(s -> s.getDescription() == (TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())) &&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }

                    } else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> s.getDescription() == (TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()))
                                    && s.getItemType() == (TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())));
                        } else {
                            filteredData.setPredicate(s -> s.getDescription() == (TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()))
                                    && s.getItemType() == (TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())) &&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }

                    }
                } else if (typeFilterBox.getSelectionModel().getSelectedItem() != "All") {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> s.getItemType() == (TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())));
                        } else {
                            filteredData.setPredicate(s -> s.getItemType() == (TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()))
                                    &&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    } else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> s.getDescription() == (TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()))
                                    && s.getItemType() == (TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())));
                        } else {
                            filteredData.setPredicate(s -> s.getDescription() == (TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()))
                                    && s.getItemType() == (TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())) &&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }

                } else {
                    // With both boxes on "All", only the text test applies.
                    if (filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> true);
                    } else {
                        filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                    }
                }
            }
        });
        // Switching the radio clears both box filters first and then sets a predicate from the
        // disable flag and the text alone.
        ifDisabledRadio.selectedProperty().addListener(obs -> {
            String filter = filterField.getText();
            // Each select that changes a box fires that box's listener synchronously. Those
            // listeners set their own predicates, which the code below then overwrites.
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            if (ifDisabledRadio.isSelected()) {
                // This branch tests only the Korean name, not the ID. It reads filterField when
                // each row is tested, not when the predicate is built.
                filteredData.setPredicate(s -> s.getDisable() == 1
                        && s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase()));
            } else if (!ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                            || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                }

            }
        });
        // Rebuilds the predicate when the description filter changes. It combines the new
        // description with the current type box and text, then narrows to disabled records if the
        // radio is on.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();

                // The unbraced if/else nests: the first else belongs to the inner type check, and
                // the second else belongs to this newValue test.
                if (newValue.equals("All"))
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    } else {
                        // The text clause stays even with an empty filter. contains("") is true,
                        // so then only the type comparison decides.
                        filteredData.setPredicate(
                                s -> ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                        Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && TypesMap.getItemTypeMapInv().get(s.getItemType()) ==
                                        typeFilterBox.getSelectionModel().getSelectedItem()));
                    }

                else {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            // Each record's description code is turned back into a name through
                            // the inverse map and compared with the chosen name.
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue);
                        } else {
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue &&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()))
                            );
                        }
                    } else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue
                                    && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                        } else {
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue
                                    && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem() &&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }

                }
                // The disabled-only restriction is added by wrapping whatever predicate the
                // branches above just set, ANDing it with disable == 1.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super SocketStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });
        // Mirrors the description listener with the roles of the two boxes swapped. It combines
        // the new type with the current description selection and text.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                // Same nesting as the description listener: the first else belongs to the
                // description check, and the second belongs to this newValue test.
                if (newValue.equals("All"))
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        }
                    } else {
                        // With an empty filter the text clause is true for every row, so only the
                        // description comparison decides.
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                        || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) &&
                                TypesMap.getDescriptionMapInv().get(s.getDescription()) ==
                                        descFilterBox.getSelectionModel().getSelectedItem());
                    }
                else {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            // The record's item type code is mapped back to a name through the
                            // inverse map and compared with the chosen name.
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue);
                        } else {
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue
                                    && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }

                    } else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue &&
                                    TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                        } else {
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue &&
                                    TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem()
                                    &&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }

                }
                // Narrows the freshly chosen predicate to disabled records by wrapping it, the
                // same way as the description listener.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super SocketStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });
        // Each cell gets a new read-only wrapper holding the value read at that moment. A later
        // setter call on the record does not update the cell until the table asks for the value
        // again.
        koreanNameColumn.setCellValueFactory(data ->
                new ReadOnlyStringWrapper(data.getValue().getKoreanName())
        );
        // The ID is boxed into an Integer wrapper for the integer-typed column.
        idColumn.setCellValueFactory(data ->
                new ReadOnlyObjectWrapper<Integer>(data.getValue().getID())
        );
        // Rows added to or removed from itemsData appear or vanish here, subject to the current
        // predicate.
        table.setItems(filteredData);
        table.getSelectionModel().selectedItemProperty()
                .addListener((observableValue, oldValue, newValue) -> {
                    // The selection becomes null when it is cleared, for example after remove or
                    // when a filter hides the selected row. The editors then keep their last
                    // values.
                    if (table.getSelectionModel().getSelectedItem() != null) {

                        idField.setText(Integer.toString(newValue.getID()));
                        koreanNameField.setText(newValue.getKoreanName());
                        uniqueNameField.setText(newValue.getName());
                        // Stored codes are turned back into display names through the inverse maps
                        // before being selected in the combo boxes.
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
                        // The stored 0/1-style flag is converted to the checkbox state through
                        // AppMethods.intToBool.
                        disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));
                        AttributeBox.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType()));
                        AttributeBox1.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType1()));
                        AttributeBox2.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType2()));
                        AttributeBox3.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType3()));
                        AttributeField.setText(Integer.toString(newValue.getAttributeValue()));
                        AttributeField1.setText(Integer.toString(newValue.getAttributeValue1()));
                        AttributeField2.setText(Integer.toString(newValue.getAttributeValue2()));
                        AttributeField3.setText(Integer.toString(newValue.getAttributeValue3()));
                        optionBox.getSelectionModel().select(TypesMap.getOptionTypesMapInv().get(newValue.getOptionType()));
                        optionBox1.getSelectionModel().select(TypesMap.getOptionTypesMapInv().get(newValue.getOptionType1()));
                        optionBox2.getSelectionModel().select(TypesMap.getOptionTypesMapInv().get(newValue.getOptionType2()));
                        optionField.setText(Integer.toString(newValue.getOptionValue()));
                        optionField1.setText(Integer.toString(newValue.getOptionValue1()));
                        optionField2.setText(Integer.toString(newValue.getOptionValue2()));
                        costumeOptionField.setText(Integer.toString(newValue.getCostumeOptionType()));
                        gradeField.setText(Integer.toString(newValue.getSocketGrade()));
                        durationField.setText(Integer.toString(newValue.getSocketDuration()));
                        successField.setText(Integer.toString(newValue.getSocketSuccessRate()));
                        breakRateField.setText(Integer.toString(newValue.getSocketBrokenRate()));
                        socketTypeField.setText(Integer.toString(newValue.getSocketType()));

                    }
                });

        // The four attribute boxes share one list instance, as do the three option boxes, so all
        // boxes in a group offer the same names.
        AttributeBox.setItems(attributesList);
        AttributeBox1.setItems(attributesList);
        AttributeBox2.setItems(attributesList);
        AttributeBox3.setItems(attributesList);
        optionBox.setItems(optionTypesList);
        optionBox1.setItems(optionTypesList);
        optionBox2.setItems(optionTypesList);
        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);

        // Deletes the selected record from the backing list, which also removes it from the table.
        // With no selection, remove finds nothing to delete.
        removeButton.setOnAction(e -> {
            itemsData.remove(table.getSelectionModel().getSelectedItem());
        });
        // Builds a new record from the current editor contents and appends it. The idField text is
        // not used; the ID comes from AppMethods.highestID instead.
        cloneButton.setOnAction(e -> {
            SocketStruct obj = new SocketStruct();
            obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            // If highestID throws, the stack trace is printed and the record keeps whatever ID its
            // constructor gave it.
            try {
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
            // A non-numeric field throws NumberFormatException here or below. Because add comes
            // last, nothing is appended in that case.
            obj.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            obj.setWeight(Integer.parseInt(weightField.getText()));
            obj.setPrice(Integer.parseInt(priceField.getText()));
            obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            obj.setMaxStack(Integer.parseInt(maxStackField.getText()));


            // Combo selections are turned into stored codes through the forward maps, the reverse
            // of the display step in the selection listener.
            obj.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            obj.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));

            obj.setItemLargeImage(itemLargeImageField.getText());
            obj.setItemExplain(itemExplainField.getText());
            obj.setSocketGrade(Integer.parseInt(gradeField.getText()));
            obj.setSocketDuration(Integer.parseInt(durationField.getText()));
            obj.setSocketSuccessRate(Integer.parseInt(successField.getText()));
            obj.setSocketBrokenRate(Integer.parseInt(breakRateField.getText()));
            obj.setSocketType(Integer.parseInt(socketTypeField.getText()));

            obj.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            obj.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            obj.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            obj.setAttributeType3(TypesMap.getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));

            obj.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            obj.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            obj.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            obj.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));

            obj.setOptionType(TypesMap.getOptionTypesMap().get(optionBox.getSelectionModel().getSelectedItem()));
            obj.setOptionType1(TypesMap.getOptionTypesMap().get(optionBox1.getSelectionModel().getSelectedItem()));
            obj.setOptionType2(TypesMap.getOptionTypesMap().get(optionBox2.getSelectionModel().getSelectedItem()));

            obj.setOptionValue(Integer.parseInt(optionField.getText()));
            obj.setOptionValue1(Integer.parseInt(optionField1.getText()));
            obj.setOptionValue2(Integer.parseInt(optionField2.getText()));

            obj.setCostumeOptionType(Integer.parseInt(costumeOptionField.getText()));
            // Appending to itemsData re-runs the current predicate for the new record, so a clone
            // that fails the filter stays hidden.
            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // Selects the last visible row. When that row is the clone, the selection listener
            // reloads the editors from it.
            table.getSelectionModel().selectLast();
            // The label text is set, then faded from fully opaque to transparent over two seconds.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });
        saveElementButton.setOnAction(e -> {
            // The selected struct is edited in place, so the change is visible in the backing list
            // at once. With no row selected there is nothing to save.
            SocketStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            // Every number is parsed first, so a bad field throws before the struct changes.
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, maxStackField,
                    itemEntityField, AttributeField, AttributeField1, AttributeField2, AttributeField3, optionField,
                    optionField1, optionField2, gradeField, durationField, successField, breakRateField,
                    socketTypeField, costumeOptionField})
                Integer.parseInt(field.getText());
            object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            // The ID is taken from idField as typed. This handler does not compare it with other
            // records' IDs.
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());

            // Each combo selection maps through the forward map back to the code stored in the
            // record.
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

            // The value fields were already parsed in the check loop, so these parses succeed.
            object.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            object.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            object.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            object.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));

            object.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            object.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            object.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            object.setAttributeType3(TypesMap.getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));

            object.setOptionValue(Integer.parseInt(optionField.getText()));
            object.setOptionValue1(Integer.parseInt(optionField1.getText()));
            object.setOptionValue2(Integer.parseInt(optionField2.getText()));

            object.setOptionType(TypesMap.getOptionTypesMap().get(optionBox.getSelectionModel().getSelectedItem()));
            object.setOptionType1(TypesMap.getOptionTypesMap().get(optionBox1.getSelectionModel().getSelectedItem()));
            object.setOptionType2(TypesMap.getOptionTypesMap().get(optionBox2.getSelectionModel().getSelectedItem()));
            object.setSocketGrade(Integer.parseInt(gradeField.getText()));
            object.setSocketDuration(Integer.parseInt(durationField.getText()));
            object.setSocketSuccessRate(Integer.parseInt(successField.getText()));
            object.setSocketBrokenRate(Integer.parseInt(breakRateField.getText()));
            object.setSocketType(Integer.parseInt(socketTypeField.getText()));

            object.setCostumeOptionType(Integer.parseInt(costumeOptionField.getText()));

            // toggling column visibility forces the table to redraw the edited row
            (table.getColumns().get(0)).setVisible(false);
            (table.getColumns().get(0)).setVisible(true);
            (table.getColumns().get(1)).setVisible(false);
            (table.getColumns().get(1)).setVisible(true);
            // The same two-second fade as clone, with a different message.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Edits saved..");
            ft.play();

        });
        // Writes the whole backing list, including records the current filter hides, to the path
        // in fileAddressField.
        saveToFileButton.setOnAction(e -> {
            try {
                // parseToFile receives the record class along with the list, just as parseFromFile
                // did in the constructor.
                AppMethods.parseToFile(itemsData, SocketStruct.class, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();
            } catch (IOException | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchFieldException e1) {
                e1.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }

        });

        // Applies to every record in itemsData, not just the visible rows.
        makeTradableBtn.setOnAction(e -> {
            // mall, event and exchange descriptions are reset to the normal description
            for (SocketStruct p : itemsData)
                if (p.getDescription() == 12 || p.getDescription() == 19 || p.getDescription() == 10 || p.getDescription() == 18)
                    p.setDescription(0);

            // Changing a record's description is not a list change, so the filtered view is not
            // re-tested. The editors of the selected row are also left as they were until a filter
            // control or the selection changes.
            FadeTransition ft = new FadeTransition(Duration.millis(4000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            // The longer four-second fade leaves time to read this two-line message.
            statusLbl.setText("All mall, event, exchange items\n changed to normal!");
            ft.play();
        });

    }
}
