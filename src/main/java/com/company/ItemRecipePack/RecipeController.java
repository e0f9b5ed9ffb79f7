/*
 * Backs a JavaFX editor for a list of recipe records: the constructor loads them from
 * itemrecipe.bin into itemsData, and initialize wires a filtered table, a detail form and action
 * buttons around that one list. The table shows a FilteredList over itemsData whose predicate is
 * rebuilt whole by four listeners (search text, disabled radio, description filter, type filter),
 * each reading the current state of the filter controls. Selecting a row copies that recipe into
 * the form. Save element writes the form back into the same object, Clone appends a new record
 * built from the form, and Remove deletes the selected one. Save to file writes the full list,
 * filtered-out rows included, to a path the user types, so edits reach disk only after that step.
 */
package com.company.ItemRecipePack;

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

public class RecipeController implements Initializable {

    @FXML
    public Button copyButton;
    /**
     * Save element toggles columns 0 and 1 by index to force a redraw, so the column order set in
     * the layout decides which columns that affects.
     */
    @FXML
    public TableView<RecipeStruct> table;
    @FXML
    public TableColumn<RecipeStruct, Integer> idColumn;
    @FXML
    public TableColumn<RecipeStruct, String> koreanNameColumn;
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
    public TextField AttributeField;
    public TextField AttributeField1;
    public TextField AttributeField2;
    public TextField AttributeField3;
    public TextField weightField;
    public TextField priceField;
    public TextField sellPriceField;
    public TextField imageNameField;
    public TextField itemEntityField;
    public TextField itemExplainField;
    public TextField itemLargeImageField;
    public TextField explainFileNameField;
    public TextField fileAddressField;
    public TextField filterField;
    public TextField maxStackField;
    public TextField craftSkillLvl;
    public TextField learnLvlField;
    public TextField equipSoundField;
    public TextField dropSoundField;
    public CheckBox disabledBox;
    public RadioButton ifDisabledRadio;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button makeTradableBtn;
    public Label statusLbl;

    /**
     * Master list of every recipe. The table reads it only through the FilteredList made in
     * initialize, so adds and removes go here and the view follows.
     */
    ObservableList<RecipeStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Item type names offered in the form; the type filter box repeats these six and adds All. A
     * picked name is turned into its stored code through TypesMap.getItemTypeMap().
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList("RECIPE", "RECIPE_TRANS", "RECIPE_JEWEL", "RECIPE_PLANT", "RECIPE_STONE", "RECIPE_EVENT");
    /**
     * Built from the key set of TypesMap.getDescriptionMap(), so the order is whatever that map
     * yields; on save, a picked name is turned back into its code through the same map.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet()));
    /**
     * One list shared by all four attribute boxes, so every box offers the same names, and any
     * change to this list would appear in all of them.
     */
    ObservableList<String> attributesList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getAttributeMap().keySet()));


    /**
     * Loads the recipes before any control exists. Read or reflection errors are thrown out of the
     * constructor, so the FXML load itself fails instead of showing an editor.
     */
    public RecipeController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        AppMethods.parseFromFile(itemsData, RecipeStruct.class, "itemrecipe.bin");
    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources){
        // The description filter offers every description name with All appended last; every
        // listener below treats All as "no description criterion".
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet())));
        descFilterBox.getItems().add("All");
        typeFilterBox.setItems(FXCollections.observableArrayList("RECIPE", "RECIPE_TRANS",
                "RECIPE_JEWEL", "RECIPE_PLANT", "RECIPE_STONE", "RECIPE_EVENT", "All"));
        // Both filters start at All. These selections happen before their listeners are added, so
        // they set no predicate.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");
        // Starts by showing every recipe. Each listener below replaces this predicate whole rather
        // than combining it with the previous one, so each must rebuild all active criteria from
        // the controls.
        FilteredList<RecipeStruct> filteredData = new FilteredList<>(itemsData, s -> true);

        // Rebuilds the predicate on every edit of the search text. With the disabled radio on,
        // only recipes whose disable flag is 1 pass and both filter boxes are ignored; otherwise
        // the description and type boxes add their criteria unless set to All. The text is matched
        // case-insensitively against the Korean name or the decimal ID: typing 12 keeps a recipe
        // with ID 3120 because "3120" contains "12".
        filterField.textProperty().addListener((observable) -> {
            String filter = filterField.getText();
            if (ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                } else {
                    filteredData.setPredicate(s -> s.getDisable() == 1 && (
                            s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            } else if (descFilterBox.getSelectionModel().getSelectedItem() != "All") {
                if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                    if (filter == null || filter.length() == 0) {
                        // The description code is looked up from the box inside the lambda, so it
                        // is read again each time a row is tested, not once when the predicate is
                        // set.
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && (
                                s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                        Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                } else {
                    // Both boxes set: a recipe must match the description code and the item type
                    // code, and the text test is added only when text is present.
                    if (filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                                && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) &&
                                s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (
                                s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                        Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                }
            } else {
                if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                    if (filter == null || filter.length() == 0) {
                        // No criterion is active, so every recipe shows.
                        filteredData.setPredicate(s -> true);
                    } else {
                        filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                    }
                } else {
                    if (filter == null || filter.length() == 0) {
                        // Type box alone: the recipe's item type code is compared with the code
                        // looked up for the selected type name.
                        filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (
                                s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                        Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                }
            }
        });
        // Switching the radio either way first resets both filter boxes to All; where that changes
        // a box, its listener fires, and this listener then overwrites the predicate they set. In
        // the on state, a recipe needs disable 1 and a Korean name containing the search text,
        // read from the field each time a row is tested; IDs are not matched in this state. In the
        // off state it falls back to the text-only filter, or shows everything when the text is
        // empty.
        ifDisabledRadio.selectedProperty().addListener(observable -> {
            String filter = filterField.getText();
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            if (ifDisabledRadio.isSelected()) {
                filteredData.setPredicate((s) -> {
                    return s.getDisable() == 1 && s.getKoreanName().toUpperCase().contains(this.filterField.getText().toUpperCase());
                });
            } else if (!ifDisabledRadio.isSelected()) {
                if (filter != null && filter.length() != 0) {
                    filteredData.setPredicate((s) -> {
                        return s.getKoreanName().toUpperCase().contains(filter.toUpperCase()
                        ) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase());
                    });
                } else {
                    filteredData.setPredicate((s) -> {
                        return true;
                    });
                }
            }

        });

        // Rebuilds the predicate when the description filter changes, combining newValue with the
        // current type box selection and search text. Each recipe's description code is turned
        // back into a name through getDescriptionMapInv and compared with the chosen name. After
        // the branches, the disabled radio's criterion is layered on top.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                if (newValue.equals("All")) {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter != null && filter.length() != 0) {
                            filteredData.setPredicate((s) -> {
                                return s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase());
                            });
                        } else {
                            filteredData.setPredicate((s) -> {
                                return true;
                            });
                        }
                    } else {
                        // Type chosen, description All: keeps recipes of the chosen type whose
                        // name or ID contains the text. An empty text passes every recipe on the
                        // text test, since any string contains the empty string.
                        filteredData.setPredicate((s) -> {
                            return (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) &&
                                    TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem();
                        });
                    }
                } else {
                    // A specific description is chosen: the name from getDescriptionMapInv must
                    // equal newValue, plus the type and text tests where those are set.
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter != null && filter.length() != 0) {
                            filteredData.setPredicate((s) -> {
                                return TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue &&
                                        (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                            });
                        } else {
                            filteredData.setPredicate((s) -> {
                                return TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue;
                            });
                        }
                    } else if (filter != null && filter.length() != 0) {
                        filteredData.setPredicate((s) -> {
                            return TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem() &&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        });
                    } else {
                        filteredData.setPredicate((s) -> {
                            return TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem();
                        });
                    }
                }

                // The current predicate is saved in chosen before it is replaced. The new lambda
                // calls that saved object, whereas reading getPredicate inside the lambda would
                // return the wrapper itself. Example: with text "sword" and the radio on, a recipe
                // must have disable 1 and pass the name or ID test.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super RecipeStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate((s) -> {
                        return s.getDisable() == 1 && chosen.test(s);
                    });
                }
            }
        });
        // Mirrors the description listener with the roles swapped. newValue is the chosen type
        // name, compared with each recipe's type code turned back through getItemTypeMapInv, while
        // the description criterion comes from the description box.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                if (newValue.equals("All")) {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter != null && filter.length() != 0) {
                            filteredData.setPredicate((s) -> {
                                return s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase());
                            });
                        } else {
                            filteredData.setPredicate((s) -> {
                                return true;
                            });
                        }
                    } else {
                        filteredData.setPredicate((s) -> {
                            return (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) &&
                                    TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem();
                        });
                    }
                } else {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter != null && filter.length() != 0) {
                            filteredData.setPredicate((s) -> {
                                return TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue &&
                                        (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                            });
                        } else {
                            filteredData.setPredicate((s) -> {
                                return TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue;
                            });
                        }
                    } else if (filter != null && filter.length() != 0) {
                        filteredData.setPredicate((s) -> {
                            return TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem() &&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        });
                    } else {
                        filteredData.setPredicate((s) -> {
                            return TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem();
                        });
                    }
                }

                // Same capture-then-wrap step as in the description listener, so the disable test
                // is added on top of the type and text criteria, not in place of them.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super RecipeStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate((s) -> {
                        return s.getDisable() == 1 && chosen.test(s);
                    });
                }
            }
        });
        // Each cell gets a wrapper holding the name as read when the cell value is requested.
        // Later setter calls on the recipe do not reach it, which is why Save element forces a
        // redraw.
        koreanNameColumn.setCellValueFactory((cellData) -> {
            return new ReadOnlyStringWrapper(cellData.getValue().getKoreanName());
        });
        // The ID column is typed Integer, so the boxed ID goes into an object wrapper.
        idColumn.setCellValueFactory((cellData) -> {
            return new ReadOnlyObjectWrapper(cellData.getValue().getID());
        });
        // The table is bound to the filtered view, so its row indices and selectLast refer to
        // visible rows only, not to positions in itemsData.
        table.setItems(filteredData);

        // Ctrl/Cmd+S triggers the save button once the scene exists
        Platform.runLater(() -> {
            // The scene is read inside runLater because during initialize the loaded nodes are not
            // yet part of one. Firing the button runs the same handler as a click.
            this.saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, new KeyCombination.Modifier[]{KeyCombination.SHORTCUT_DOWN}), () -> {
                this.saveElementButton.fire();
            });
        });
        // Copies the selected recipe into every form control. Codes for item type, description and
        // the four attribute types are turned into display names with the inverse maps before they
        // are selected in the boxes, and numbers become decimal text. The null check skips the
        // event fired when the selection is cleared, for example after Remove, which leaves the
        // form's last values in place.
        table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldValue, newValue) -> {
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
                imageNameField.setText(newValue.getImageName());
                itemEntityField.setText(Integer.toString(newValue.getItemEntity()));
                itemExplainField.setText(newValue.getSzItemExplain());
                itemLargeImageField.setText(newValue.getItemLargeImage());
                explainFileNameField.setText(newValue.getSzExplainFileName());
                // The checkbox mirrors the disable flag; Save element and Clone turn it back into
                // an int with AppMethods.boolToInt.
                disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));
                AttributeBox.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType()));
                AttributeBox1.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType1()));
                AttributeBox2.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType2()));
                AttributeBox3.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType3()));
                maxStackField.setText(Integer.toString(newValue.getMaxStack()));
                craftSkillLvl.setText(Integer.toString(newValue.getCraftSkill()));
                learnLvlField.setText(Integer.toString(newValue.getLeanLevel()));
                equipSoundField.setText(newValue.getEquipSound());
                dropSoundField.setText(newValue.getDropSound());
                AttributeField.setText(Integer.toString(newValue.getAttributeValue()));
                AttributeField1.setText(Integer.toString(newValue.getAttributeValue1()));
                AttributeField2.setText(Integer.toString(newValue.getAttributeValue2()));
                AttributeField3.setText(Integer.toString(newValue.getAttributeValue3()));
            }
        });
        // Clearing and then selecting the first row makes the listener above run, so the form
        // opens on the first visible recipe; with an empty list nothing gets selected and the form
        // stays blank.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);

        AttributeBox.setItems(attributesList);
        AttributeBox1.setItems(attributesList);
        AttributeBox2.setItems(attributesList);
        AttributeBox3.setItems(attributesList);

        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);

        // Removes the selected recipe from the master list. The filtered view and the table
        // follow, and the resulting selection change goes through the selection listener.
        removeButton.setOnAction(e -> {
            itemsData.remove(table.getSelectionModel().getSelectedItem());
        });

        // Builds a new recipe from what the form shows, not from the selected recipe, so unsaved
        // form edits go into the copy while the selected recipe keeps its values. Every numeric
        // field goes through Integer.parseInt before itemsData.add, which runs last, so text such
        // as 12a throws NumberFormatException and nothing is added.
        cloneButton.setOnAction(e -> {
            RecipeStruct obj = new RecipeStruct();
            obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            try {
                // The ID comes from AppMethods.highestID over the whole list, not from the ID
                // field. If that reflective call fails, the trace is printed and the clone is
                // still added without an ID set here.
                obj.setID(AppMethods.highestID(itemsData));
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                e1.printStackTrace();
            }
            obj.setKoreanName(koreanNameField.getText());
            obj.setName(uniqueNameField.getText());

            obj.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            obj.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            obj.setWeight(Integer.parseInt(weightField.getText()));
            obj.setPrice(Integer.parseInt(priceField.getText()));
            obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            obj.setImageName(imageNameField.getText());

            obj.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            obj.setSzItemExplain(itemExplainField.getText());
            obj.setItemLargeImage(itemLargeImageField.getText());
            obj.setSzExplainFileName(explainFileNameField.getText());

            obj.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            obj.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            obj.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            obj.setAttributeType3(TypesMap.getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));

            obj.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            obj.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            obj.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            obj.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));

            obj.setMaxStack(Integer.parseInt(maxStackField.getText()));
            obj.setCraftSkill(Integer.parseInt(craftSkillLvl.getText()));
            obj.setLeanLevel(Integer.parseInt(learnLvlField.getText()));
            obj.setEquipSound(equipSoundField.getText());
            obj.setDropSound(dropSoundField.getText());


            // Goes into the master list; the current predicate decides whether the table shows it.
            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // Selects the last row of the filtered view, which is the clone only when it passes
            // the current predicate; the selection listener then fills the form from that row.
            table.getSelectionModel().selectLast();
            // One 2000 ms fade from opacity 1.0 to 0.0 shows the status text and then hides it.
            // Each new fade starts again at 1.0, so the label reappears for the next message.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });

        // Writes the form into the selected recipe object itself. itemsData holds that same
        // object, so the change reaches the master list and the next file save without replacing
        // any element.
        saveElementButton.setOnAction(e -> {

            RecipeStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            // Every number is parsed before the first setter, so a bad number leaves the recipe
            // unchanged.
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, itemEntityField,
                    AttributeField, AttributeField1, AttributeField2, AttributeField3, maxStackField, craftSkillLvl,
                    learnLvlField}) Integer.parseInt(field.getText());
            object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            // Editing the ID field renumbers this recipe in place.
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());
            // Item type and description names are turned back into stored codes with the forward
            // maps, the reverse of the lookups in the selection listener.
            object.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            object.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            object.setWeight(Integer.parseInt(weightField.getText()));
            object.setPrice(Integer.parseInt(priceField.getText()));
            object.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            object.setImageName(imageNameField.getText());
            object.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            object.setSzItemExplain(itemExplainField.getText());
            object.setItemLargeImage(itemLargeImageField.getText());
            object.setSzExplainFileName(explainFileNameField.getText());
            object.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            object.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            object.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            object.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));
            object.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            object.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            object.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            object.setAttributeType3(TypesMap.getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));
            object.setMaxStack(Integer.parseInt(maxStackField.getText()));
            object.setCraftSkill(Integer.parseInt(craftSkillLvl.getText()));
            object.setLeanLevel(Integer.parseInt(learnLvlField.getText()));
            object.setEquipSound(equipSoundField.getText());
            object.setDropSound(dropSoundField.getText());

            // toggling column visibility forces the table to redraw the edited row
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
        // Writes all of itemsData, rows hidden by the filters included, to the path typed in
        // fileAddressField through AppMethods.parseToFile. Both catch blocks print the trace and
        // show the same failure alert, so the user sees one message whatever the cause, and the
        // in-memory list is left as it was.
        saveToFileButton.setOnAction(e -> {
            try {
                AppMethods.parseToFile(itemsData, RecipeStruct.class, fileAddressField.getText());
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
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }

        });
        makeTradableBtn.setOnAction(e -> {
            // descriptions 10, 12, 18 and 19 are reset to the normal description 0
            for (RecipeStruct p : itemsData) {
                // Runs over itemsData rather than the filtered view, so recipes hidden by the
                // current filters are changed too.
                if (p.getDescription() == 12 || p.getDescription() == 19 || p.getDescription() == 10 || p.getDescription() == 18) {
                    p.setDescription(0);
                }
            }
            // the description box shows the selected recipe's new description, so Save element keeps it
            if (table.getSelectionModel().getSelectedItem() != null)
                descriptionBox.getSelectionModel().select(TypesMap.getDescriptionMapInv().get(table.getSelectionModel().getSelectedItem().getDescription()));
            // Uses a 3000 ms fade, longer than the 2000 ms of the other status messages, for this
            // two-line text.
            FadeTransition ft = new FadeTransition(Duration.millis(3000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("All mall, event, exchange items\n changed to normal");
            ft.play();
        });


    }

}
