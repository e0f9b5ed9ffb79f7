/*
 * A JavaFX controller for browsing and editing buff scroll records held in one observable list.
 * The constructor fills that list from a binary file through AppMethods. initialize then puts a
 * FilteredList view in the table and attaches four listeners: search text, disabled-only radio,
 * description box and type box. Each listener rebuilds the view's predicate from the current state
 * of the other controls. Selecting a row copies the record into the edit fields. Buttons write
 * those fields back into the selected row, append a copy, remove a row, rewrite descriptions in
 * bulk, or write the whole list out to a file.
 */
package com.company.BuffScrollPack;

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
 * Loaded by FXML, so the constructor runs before any control is injected and initialize runs after
 * all of them are.
 */
public class BuffScrollController implements Initializable {
    @FXML
    public TableView<BuffScrollStruct> table;
    @FXML
    public TableColumn<BuffScrollStruct,Integer> idColumn;
    @FXML
    public TableColumn<BuffScrollStruct,String> koreanNameColumn;
    // Edit fields
    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    public ComboBox itemTypeBox;
    public ComboBox descriptionBox;
    /**
     * AttributeBox and AttributeBox1 show names from TypesMap.getAttributeMap(); the handlers
     * store the mapped value, not the name.
     */
    public ComboBox AttributeBox;
    public ComboBox AttributeBox1;
    /**
     * The two filter boxes and filterField combine into a single predicate on filteredData. Each
     * listener recomputes the predicate in full rather than refining the current one.
     */
    public ComboBox typeFilterBox;
    public ComboBox descFilterBox;
    public TextField weightField;
    public TextField priceField;
    public TextField sellPriceField;
    public TextField maxStackField;
    public TextField imageNameField;
    public TextField itemEntityField;
    public TextField itemExplainField;
    public TextField itemLargeImageField;
    public TextField explainFileNameField;
    public TextField attitudeField;
    public TextField decoLvlField;
    public TextField equipLvlField;
    public TextField minLevelField;
    public TextField maxLevelField;
    /**
     * The four skill-kind fields display the stored short as unsigned, and the handlers narrow the
     * parsed int back to short. For example, 65535 is stored as -1 and shown again as 65535.
     */
    public TextField skillKind1;
    public TextField skillKind2;
    public TextField skillKind3;
    public TextField skillKind4;
    public TextField skillLvl1;
    public TextField skillLvl2;
    public TextField skillLvl3;
    public TextField skillLvl4;
    public TextField AttributeField;
    public TextField AttributeField1;
    public TextField fileAddressField;
    public TextField filterField;
    public Label statusLbl;
    public CheckBox disabledBox;
    /**
     * When selected, restricts the view to records whose getDisable() is 1, on top of whatever the
     * text and combo filters allow.
     */
    public RadioButton ifDisabledRadio;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button makeTradableBtn;
    /**
     * Master list of every record, including ones the filter hides. Remove, clone, bulk rewrite
     * and save to file all act on this list, and the table sees it only through filteredData.
     */
    ObservableList<BuffScrollStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Choices for the edit combo boxes are the key sets of the TypesMap maps, copied once when the
     * controller is built.
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList(new ArrayList(TypesMap.getItemTypeMap().keySet()));
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList(TypesMap.getDescriptionMap().keySet()));
    /**
     * One list instance is shared by both AttributeBox and AttributeBox1, so changing it would
     * change both boxes.
     */
    ObservableList<String> attributesList = FXCollections.observableArrayList(new ArrayList(TypesMap.getAttributeMap().keySet()));
    /**
     * Parses the relative path .\itembuffscroll.bin into itemsData before the view exists, so a
     * missing or malformed file makes controller creation fail. The checked reflection and IO
     * exceptions propagate to the FXML loader.
     */
    public BuffScrollController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
        // Times the parse and prints the elapsed milliseconds to standard output without a
        // newline.
        long timenow = System.currentTimeMillis();
        AppMethods.parseFromFile(itemsData,BuffScrollStruct.class,".\\itembuffscroll.bin");
        System.out.print(System.currentTimeMillis() - timenow);
    }
    /**
     * Order matters here: the filter listeners and the FilteredList are set up before the table
     * gets its items, and the row selection listener is attached before the first row is selected,
     * so the form fills on startup.
     */
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // During initialize the button is not yet in a scene, so getScene() would return null.
        // Deferring with runLater lets the Ctrl/Cmd+S accelerator be added once the scene exists.
        Platform.runLater(() -> {
                // Shortcut+S fires the save button, so it runs the same handler as a click.
                saveElementButton.getScene().getAccelerators().put(
                        new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN),
                               () -> {saveElementButton.fire();});
        });

        // The description filter offers every description key plus "All", added last.
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList(TypesMap.getDescriptionMap().keySet())));
        descFilterBox.getItems().add("All");
        // The type filter offers only these three fixed strings. The non-"All" ones are looked up
        // in TypesMap.getItemTypeMap() when the predicates run.
        typeFilterBox.setItems(FXCollections.observableArrayList("Skill scroll", "Mount", "All"));
        // Both filters start on "All" so the initial predicate, which accepts everything, matches
        // what the boxes show.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");
        // The table shows this view; changing its predicate re-filters itemsData without copying
        // it.
        FilteredList<BuffScrollStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        // Rebuilds the predicate on each keystroke. The search text is case-insensitive and
        // matches either the Korean name or the decimal ID as a substring. For example, "12"
        // matches ID 3120 and a name containing "12".
        filterField.textProperty().addListener(obs -> {
            String filter = filterField.getText();
            // In disabled-only mode the combo filters are not applied here; the radio listener has
            // already reset both boxes to "All".
            if(ifDisabledRadio.isSelected())
            {
                // An empty search keeps every disabled record; otherwise the record must be
                // disabled and match the text.
                if(filter != null && filter.length() !=0)
                    filteredData.setPredicate(s->s.getDisable()==1 && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                else filteredData.setPredicate(s->s.getDisable()==1);
            }
            else {
                // With a description chosen, the type box decides whether the item type also has
                // to match.
                if (descFilterBox.getSelectionModel().getSelectedItem() != "All") {//if desc box has not "All" selected
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter != null && filter.length() != 0) {
                            filteredData.setPredicate(s -> {
                                // The combo selections are read inside the lambda, so the mapped
                                // description and type values are looked up again for each record
                                // tested.
                                return ((s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()))) && ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            });
                        } else {
                            filteredData.setPredicate((s) -> {
                                return ((s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())));
                            });
                        }
                    } else {
                        if (filter != null && filter.length() != 0) {
                            filteredData.setPredicate(s -> {
                                return ((s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()))) && (s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())) && ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            });
                        } else {
                            filteredData.setPredicate((s) -> {
                                return ((s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()))) && (s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                            });
                        }
                    }
                } else {
                    // The remaining case has "All" in the description box, split on whether a
                    // specific type is chosen.
                    if (typeFilterBox.getSelectionModel().getSelectedItem() != "All" && descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter != null && filter.length() != 0)
                            filteredData.setPredicate(s -> {
                                return (s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())) && ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            });
                        else
                            filteredData.setPredicate((s) -> {
                                return (s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                            });
                    } else if (typeFilterBox.getSelectionModel().getSelectedItem() == "All" && descFilterBox.getSelectionModel().getSelectedItem() == "All") {//if desc has all & type has all
                        if (filter != null && filter.length() != 0)
                            filteredData.setPredicate(s -> {
                                return (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                            });
                        else
                            filteredData.setPredicate(s -> {
                                return true;
                            });
                    }
                }
            }
        });
        // Turning the radio on or off resets both combo filters to "All" and then sets its own
        // predicate. Each select call can fire a combo listener first, so this listener's
        // predicate is the one that remains.
        ifDisabledRadio.selectedProperty().addListener( obs -> {
            String filter = filterField.getText();
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            if(ifDisabledRadio.isSelected())
                filteredData.setPredicate((s)->{return s.getDisable()==1 && s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase());});
            else if(!ifDisabledRadio.isSelected()) {
                if (filter != null && filter.length() != 0)
                    filteredData.setPredicate(s -> {
                        return (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                    });
                else
                    filteredData.setPredicate(s -> {
                        return true;
                    });
            }
        });
        // Rebuilds the predicate when a description is picked. Here the record's value is mapped
        // back to a name through the inverse map and compared with the selection, the reverse of
        // the text listener's direction.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                // newValue is dereferenced directly, so this listener expects a non-null
                // selection.
                if (newValue.equals("All")) {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter != null && filter.length() != 0) {
                            filteredData.setPredicate(s -> {
                                return (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                            });
                        } else {
                            filteredData.setPredicate(s -> {
                                return true;
                            });
                        }
                    } else {
                        // A specific type with "All" descriptions. An empty search text passes,
                        // because every string contains "".
                        filteredData.setPredicate(s -> {
                            return ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()))) && (TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                        });
                    }
                } else {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter != null && filter.length() != 0) {
                            filteredData.setPredicate(s -> {
                                return (TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue) && ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            });
                        } else {
                            filteredData.setPredicate((s) -> {
                                return ((TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue));
                            });
                        }
                    } else {
                        if (filter != null && filter.length() != 0) {
                            filteredData.setPredicate(s -> {
                                return ((TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue)) && (TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem()) && ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            });
                        } else {
                            filteredData.setPredicate((s) -> {
                                return ((TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue)) && (TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                            });
                        }
                    }
                }
                // Adds the disabled-only condition on top of the predicate just built.
                if (ifDisabledRadio.isSelected()) {
                    // The current predicate is captured in a local first. If the new lambda called
                    // getPredicate() while testing, it would get itself back and recurse without
                    // end.
                    Predicate<? super BuffScrollStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });
        // Mirrors the description listener with the roles of the two boxes swapped, so both orders
        // of selection end in the same combined filter.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                // newValue is dereferenced directly, so this listener also expects a non-null
                // selection.
                if (newValue.equals("All"))
                {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if(filter != null && filter.length() !=0) {
                            filteredData.setPredicate(s ->{return (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));});
                        }
                        else
                            filteredData.setPredicate(s->{return true;});//return all data
                    } else {
                        filteredData.setPredicate(
                                (s)-> {
                                        // With "All" types but a specific description, the text
                                        // match and the description match must both hold.
                                        return ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && (TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem()));
                                    });
                    }
                } else {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter != null && filter.length() != 0) {
                            filteredData.setPredicate(s ->{return (TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue) && ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));});
                        } else {
                            filteredData.setPredicate((s)->{return (TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue);});
                        }
                    } else {
                        if (filter != null && filter.length() != 0)
                            filteredData.setPredicate(s -> {return ((TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue)) && (TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem()) && ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));});
                        else
                            filteredData.setPredicate((s)->{return ((TypesMap.getItemTypeMapInv().get(s.getItemType()) ==newValue)) && (TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());});
                    }
                }
                // Same disabled-only wrapping as in the description listener, with the current
                // predicate captured before it is replaced.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super BuffScrollStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });
     //----------------------------------------------------------------------------------
        koreanNameColumn.setCellValueFactory(itemData -> new ReadOnlyStringWrapper(itemData.getValue().getKoreanName()));
        //To represent int we use ObjectProperty and cast to Object
        idColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>(itemData.getValue().getID()));
        // The table is bound to the filtered view, so table indices and selection refer to visible
        // rows, not to positions in itemsData.
        table.setItems(filteredData);
        // Copies every field of the newly selected record into the form. Clearing the selection
        // leaves the form unchanged, so the form keeps showing the last record.
        table.getSelectionModel().selectedItemProperty().addListener(
                (observableValue, oldValue, newValue) -> {
                    //INFO: Checking table row selection for null value
                    if (table.getSelectionModel().getSelectedItem() != null) {
                        idField.setText(Integer.toString(newValue.getID()));
                        koreanNameField.setText(newValue.getKoreanName());
                        uniqueNameField.setText(newValue.getName());
                        // Numeric codes are turned back into display names through the inverse
                        // TypesMap maps so the combo boxes can select them.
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
                        // The stored int flag becomes the checkbox state through
                        // AppMethods.intToBool.
                        disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));
                        AttributeBox.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType()));
                        AttributeBox1.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType1()));
                        AttributeField.setText(Integer.toString(newValue.getAttributeValue()));
                        AttributeField1.setText(Integer.toString(newValue.getAttributeValue1()));
                        minLevelField.setText(Integer.toString(newValue.getnUseMinLevel()));
                        maxLevelField.setText(Integer.toString(newValue.getnUseMaxLevel()));
                        decoLvlField.setText(Integer.toString(newValue.getnDecoLevel()));
                        attitudeField.setText(Integer.toString(newValue.getbAttitudeOn()));
                        equipLvlField.setText(Integer.toString(newValue.getnEquipLevel()));
                        // Short.toUnsignedInt shows the skill kind as 0–65535. A stored -1 appears
                        // as 65535, which the save handler casts back to -1.
                        skillKind1.setText(Integer.toString(Short.toUnsignedInt(newValue.getDwSkillKind1())));
                        skillKind2.setText(Integer.toString(Short.toUnsignedInt(newValue.getDwSkillKind2())));
                        skillKind3.setText(Integer.toString(Short.toUnsignedInt(newValue.getDwSkillKind3())));
                        skillKind4.setText(Integer.toString(Short.toUnsignedInt(newValue.getDwSkillKind4())));
                        skillLvl1.setText(Integer.toString(newValue.getnSkillLevel1()));
                        skillLvl2.setText(Integer.toString(newValue.getnSkillLevel2()));
                        skillLvl3.setText(Integer.toString(newValue.getnSkillLevel3()));
                        skillLvl4.setText(Integer.toString(newValue.getnSkillLevel4()));
                    }
                });
        // Clearing and then selecting index 0 makes the selected item change, so the listener
        // above fires and fills the form with the first visible row.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);
        // The combo boxes get their lists only after that first fill. Their choices are made again
        // just below.
        AttributeBox.setItems(attributesList);
        AttributeBox1.setItems(attributesList);
        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);
        // Reselects the type and description of the focused row now that the boxes hold their
        // lists. The index is used on itemsData, so this needs at least one record and matches the
        // first visible row only while the filter accepts everything.
        itemTypeBox.getSelectionModel().select(TypesMap.getItemTypeMapInv().get(itemsData.get(table.getSelectionModel().getFocusedIndex()).getItemType()));
        descriptionBox.getSelectionModel().select(TypesMap.getDescriptionMapInv().get(itemsData.get(table.getSelectionModel().getFocusedIndex()).getDescription()));
        // Removes the selected record from the master list; the filtered view and the table update
        // from that change.
        removeButton.setOnAction(event -> {
            itemsData.remove(table.getSelectionModel().getSelectedItem());
        });
        // Builds a new record from the current form contents and appends it. The form's ID field
        // is ignored; the ID comes from AppMethods.highestID(itemsData).
        cloneButton.setOnAction(event->{
            BuffScrollStruct obj = new BuffScrollStruct();
            obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            // If highestID throws one of these reflection exceptions, the stack trace is printed
            // and the record keeps the ID it was constructed with.
            try {
                obj.setID(AppMethods.highestID(itemsData));
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
                e.printStackTrace();
            }
            obj.setKoreanName(koreanNameField.getText());
            obj.setName(uniqueNameField.getText());
            obj.setExplainFileName(explainFileNameField.getText());
            obj.setImageName(imageNameField.getText());
            // A non-numeric field throws NumberFormatException here. That happens before
            // itemsData.add, so no partial record is appended.
            obj.setWeight(Integer.parseInt(weightField.getText()));
            obj.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            obj.setPrice(Integer.parseInt(priceField.getText()));
            obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            obj.setMaxStack(Integer.parseInt(maxStackField.getText()));
            obj.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            obj.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            obj.setItemLargeImage(itemLargeImageField.getText());
            obj.setItemExplain(itemExplainField.getText());
            obj.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            obj.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            obj.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            obj.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            obj.setnUseMinLevel(Integer.parseInt(minLevelField.getText()));
            obj.setnUseMaxLevel(Integer.parseInt(maxLevelField.getText()));
            obj.setbAttitudeOn(Integer.parseInt(attitudeField.getText()));
            obj.setnDecoLevel(Integer.parseInt(decoLvlField.getText()));
            obj.setnEquipLevel(Integer.parseInt(equipLvlField.getText()));
            // Values above the short range wrap when cast. For example, 70000 becomes 70000 −
            // 65536 = 4464.
            obj.setDwSkillKind1((short)Integer.parseInt(skillKind1.getText()));
            obj.setDwSkillKind2((short) Integer.parseInt(skillKind2.getText()));
            obj.setDwSkillKind3((short) Integer.parseInt(skillKind3.getText()));
            obj.setDwSkillKind4((short) Integer.parseInt(skillKind4.getText()));
            obj.setnSkillLevel1(Integer.parseInt(skillLvl1.getText()));
            obj.setnSkillLevel2(Integer.parseInt(skillLvl2.getText()));
            obj.setnSkillLevel3(Integer.parseInt(skillLvl3.getText()));
            obj.setnSkillLevel4(Integer.parseInt(skillLvl4.getText()));
            // The clone goes to the end of itemsData, so it appears last in the view only if it
            // passes the current filter.
            itemsData.add(obj);
            // The view is then scrolled to the end and its last row selected. That row is the
            // clone only when the filter lets it through, and the selection listener then reloads
            // the form from it.
            table.scrollTo(itemsData.size());
            table.getSelectionModel().selectLast();
            // Shows a status text that fades from fully opaque to invisible over two seconds.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });
        // Writes the fields into the selected record in place; with no row selected it does nothing.
        // Every number is parsed first, so a bad field throws before the record changes.
        saveElementButton.setOnAction(event -> {
            // The selected row is the same object held in itemsData, so the setters below change
            // the master list directly.
            BuffScrollStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            // Dry-run parse of every numeric field. Results are discarded; this only exists to
            // make any NumberFormatException happen before the first setter.
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, maxStackField,
                    itemEntityField, AttributeField, AttributeField1, minLevelField, maxLevelField, attitudeField,
                    decoLvlField, equipLvlField, skillKind1, skillKind2, skillKind3, skillKind4, skillLvl1, skillLvl2,
                    skillLvl3, skillLvl4})
                Integer.parseInt(field.getText());
            object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            // Unlike clone, saving takes the ID from the form, so two records can end up with the
            // same ID.
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());
            object.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            object.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            object.setWeight(Integer.parseInt(weightField.getText()));
            object.setPrice(Integer.parseInt(priceField.getText()));
            object.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            object.setMaxStack(Integer.parseInt(maxStackField.getText()));
            object.setImageName(imageNameField.getText());
            object.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            object.setItemExplain(itemExplainField.getText());
            object.setItemLargeImage(itemLargeImageField.getText());
            object.setExplainFileName(explainFileNameField.getText());
            object.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            object.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            object.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            object.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            object.setnUseMinLevel(Integer.parseInt(minLevelField.getText()));
            object.setnUseMaxLevel(Integer.parseInt(maxLevelField.getText()));
            object.setbAttitudeOn(Integer.parseInt(attitudeField.getText()));
            object.setnDecoLevel(Integer.parseInt(decoLvlField.getText()));
            object.setnEquipLevel(Integer.parseInt(equipLvlField.getText()));
            // Same short narrowing as in clone: 65535 is stored as -1, and values outside 0–65535
            // wrap.
            object.setDwSkillKind1((short)Integer.parseInt(skillKind1.getText()));
            object.setDwSkillKind2((short) Integer.parseInt(skillKind2.getText()));
            object.setDwSkillKind3((short) Integer.parseInt(skillKind3.getText()));
            object.setDwSkillKind4((short) Integer.parseInt(skillKind4.getText()));
            object.setnSkillLevel1(Integer.parseInt(skillLvl1.getText()));
            object.setnSkillLevel2(Integer.parseInt(skillLvl2.getText()));
            object.setnSkillLevel3(Integer.parseInt(skillLvl3.getText()));
            object.setnSkillLevel4(Integer.parseInt(skillLvl4.getText()));
            // The cells were built from ReadOnly wrappers holding copies of the name and ID, so
            // they do not see the setters. Reassigning the items and toggling each column's
            // visibility makes the table rebuild its cells from the updated records.
            table.setItems(filteredData);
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
        // Writes the entire itemsData, including filtered-out rows, to the path in
        // fileAddressField through AppMethods.parseToFile. Success or failure is shown in a modal
        // alert.
        saveToFileButton.setOnAction(e -> {
            try {
                AppMethods.parseToFile(itemsData, BuffScrollStruct.class,fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();
            }
            catch (IOException ioException)
            {
                ioException.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }
            catch (IllegalAccessException | InvocationTargetException | NoSuchFieldException | InstantiationException reflectionException)
            {
                reflectionException.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }
        });
        // Bulk pass over every record, including hidden ones. Descriptions 12, 19, 10 and 18 are
        // replaced with 13, and other values are left alone. The table's own cells are not rebuilt
        // here, but the form shows the new value the next time a row is selected.
        makeTradableBtn.setOnAction(e->{
            for(BuffScrollStruct p : itemsData)
            {
                //descriptions that make an item non-tradable due to event, exchange, and mall are:
                //12, 19 , 10, 18
                if(p.getDescription() == 12 || p.getDescription() == 19 || p.getDescription()==10 || p.getDescription() == 18)
                    p.setDescription(13);
            }
            // This status message has a longer, three-second fade because it runs over two lines.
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
