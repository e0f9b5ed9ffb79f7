/*
 * Loads costume item records from a binary file into an observable list and shows them in a table
 * through a filtered view. The user can edit, clone, remove and bulk-change records, then write
 * the whole list back to a chosen file. The constructor fills itemsData before initialize runs.
 * initialize then wires four filter inputs, a selection listener that copies the chosen record
 * into the form, and the button handlers. The filter text, the disabled-only radio button and the
 * two filter combo boxes each rebuild the predicate of one shared FilteredList from scratch,
 * reading the other inputs' current state, while save and clone read the form back into objects.
 */
package com.company.ItemCostume;

import static com.company.AppMethods.*;
import static com.company.TypesMap.*;
import static javafx.collections.FXCollections.observableArrayList;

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

public class CostumeController implements Initializable {

    /**
     * Displays filteredData rather than itemsData, so rows appear and disappear as the predicate
     * changes.
     */
    @FXML
    public TableView<CostumeStruct> table;
    @FXML
    public TableColumn<CostumeStruct,Integer> idColumn ;
    @FXML
    public TableColumn<CostumeStruct,String> koreanNameColumn;

    /**
     * Form inputs for the selected record; every numeric field must hold text that
     * Integer.parseInt accepts, or save and clone throw before any record is changed or added.
     */
    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    public ComboBox itemTypeBox;
    public ComboBox descriptionBox;
    /**
     * Five attribute slots, each pairing a combo box for the type label with the text field of the
     * same suffix for its value.
     */
    public ComboBox AttributeBox;
    public ComboBox AttributeBox1;
    public ComboBox AttributeBox2;
    public ComboBox AttributeBox3;
    public ComboBox AttributeBox4;
    public TextField AttributeField;
    public TextField AttributeField1;
    public TextField AttributeField2;
    public TextField AttributeField3;
    public TextField AttributeField4;
    public TextField setIdField;
    public TextField weightField;
    public TextField priceField;
    public TextField sellPriceField;
    public TextField imageNameField;
    public TextField itemEntityField;
    public TextField itemExplainField;
    public TextField itemLargeImageField;
    public TextField explainFileNameField;
    public TextField itemSpeciesField;
    public TextField IEF_EquipLevelField;
    public TextField IEF_EquipSubLevelField;
    public TextField fileAddressField;
    /**
     * Typed text narrows rows by Korean name or ID; its listener in initialize builds the matching
     * predicate.
     */
    public TextField filterField;
    public TextField maxStackField;
    public TextField danceTypeField;
    public TextField dropSoundField;
    public TextField effectTypeField;
    public TextField socketNumField;
    /**
     * Stored through boolToInt and shown through intToBool; the disabled-only filter lists items
     * whose stored disable value is 1.
     */
    public CheckBox disabledBox;
    public CheckBox hairBox;
    /**
     * Filter combos, where the added "All" entry means no restriction on that property.
     */
    public ComboBox descFilterBox;
    public ComboBox typeFilterBox;
    /**
     * When selected, only items whose getDisable() returns 1 are listed, and both filter combos
     * are ignored.
     */
    public RadioButton ifDisabledRadio;
    /**
     * Target of the fading status messages after clone, save and the bulk description change.
     */
    public Label statusLbl;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button makeTradableBtn;

    /**
     * Every loaded record, and the single source for the table view, the bulk change and the file
     * save. Field initializers run before the constructor body, so this list already exists when
     * parseFromFile fills it.
     */
    ObservableList<CostumeStruct> itemsData = observableArrayList();
    /**
     * Labels looked up in getItemTypeMap to obtain the stored item type code; typeFilterBox
     * repeats the same labels with "All" added.
     */
    ObservableList<String> itemTypesBoxList = observableArrayList("Common","Guild war reward","Hat","Wedding costume","Soccer");
    /**
     * The description map's keys, copied into a new list once at construction, so the edit combo
     * offers every description label.
     */
    ObservableList<String> descriptionBoxList = observableArrayList(new ArrayList<>(getDescriptionMap().keySet()));
    /**
     * One list instance shared by all five attribute combo boxes, so they always offer the same
     * labels in the same order.
     */
    ObservableList<String> attributesList = observableArrayList(new ArrayList<>(getAttributeMap().keySet()));

    /**
     * Any exception from parseFromFile propagates, so construction fails instead of leaving the
     * table empty.
     */
    public CostumeController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        parseFromFile(itemsData,CostumeStruct.class,"itemcostume.bin");
    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

        // The button's scene is attached only after loading completes, so registering Ctrl/Cmd+S
        // is queued on the FX thread; the shortcut fires the same handler as clicking save.
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(
                new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), saveElementButton::fire)
        );

        // Both filter boxes are filled and set to "All" before their listeners are added further
        // down, so these first selections trigger no filtering.
        descFilterBox.setItems(observableArrayList(new ArrayList<>(getDescriptionMap().keySet())));
        descFilterBox.getItems().add("All");
        typeFilterBox.setItems(observableArrayList("Common","Guild war reward","Hat","Wedding costume","Soccer","All"));
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        // Starts by showing every item. Each listener below replaces the predicate as a whole
        // instead of combining it with the old one, apart from the disabled-only wrap in the two
        // combo listeners.
        FilteredList<CostumeStruct> filteredData = new FilteredList<>(itemsData, s -> true); //Pass the data to a filtered list
        // Rebuilds the predicate on every change of the text. A text match means the Korean name
        // contains the filter ignoring case, or the ID written in decimal contains it, so "12"
        // matches ID 1203 as well as any name containing "12". The filter string is captured here,
        // while the combo selections are read again each time a row is tested.
        filterField.textProperty().addListener(obs-> {
            String filter = filterField.getText();
            // Disabled-only mode skips both combo boxes; the radio listener resets them to "All"
            // whenever it toggles.
            if (ifDisabledRadio.isSelected()){
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s-> s.getDisable()==1);
                }
                else {
                    filteredData.setPredicate(s -> s.getDisable()==1 && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            }
            else {
                // Description filtering maps the selected label to its code through
                // getDescriptionMap and compares that with each item's code; the item type is
                // added on top when typeFilterBox is not "All".
                if (descFilterBox.getSelectionModel().getSelectedItem()!="All") {
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                        } else {
                            filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                    else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                        } else {
                            filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                }
                else {
                    // The description filter is "All" in this branch, so only the item type,
                    // resolved through getItemTypeMap, and the text can restrict rows.
                    if (typeFilterBox.getSelectionModel().getSelectedItem()!="All") {
                        if (descFilterBox.getSelectionModel().getSelectedItem()=="All") {
                            if (filter == null || filter.length() == 0) {
                                filteredData.setPredicate(s -> s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                            } else {
                                filteredData.setPredicate(s -> s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            }
                        }
                        else {
                            if (filter == null || filter.length() == 0) {
                                filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                            } else {
                                filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            }
                        }
                    } else {
                        // Neither combo restricts here, so an empty text shows every item.
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        }
                    }
                }
            }
        });

        // Resetting both combos fires their listeners synchronously, and each of them sets a
        // predicate of its own; the predicate set after that, here, is the one that remains.
        ifDisabledRadio.selectedProperty().addListener(obs-> {
            String filter = filterField.getText();
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            // In disabled-only mode the text is matched against the Korean name only, and it is
            // read from the field again each time a row is tested.
            if (ifDisabledRadio.isSelected())
                filteredData.setPredicate(s -> s.getDisable()==1 && s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase()));
            else if (!ifDisabledRadio.isSelected()){
                // Leaving disabled-only mode shows every item, or applies the plain name-or-ID
                // text match when text is present.
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                }
                else {
                    filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                }
            }
        });

        // Raw listener, so newValue is an Object. It is a label from the description box and is
        // compared with the label found for each item's code through getDescriptionMapInv.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                if (newValue.equals("All")) {
                    if ((typeFilterBox.getSelectionModel().getSelectedItem()=="All")) {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        }
                    } else {
                        // This branch applies the text match even when the text is empty, which
                        // passes every row because every string contains the empty string.
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                    }
                }
                else {
                    if (typeFilterBox.getSelectionModel().getSelectedItem()=="All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> getDescriptionMapInv().get(s.getDescription()) == newValue);
                        } else {
                            filteredData.setPredicate(s -> getDescriptionMapInv().get(s.getDescription()) == newValue && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    } else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> getDescriptionMapInv().get(s.getDescription()) == newValue && getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                        } else {
                            filteredData.setPredicate(s -> getDescriptionMapInv().get(s.getDescription()) == newValue && getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem() && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                }
                // The predicate just set is captured before it is replaced, so the new predicate
                // calls the old one rather than itself. For example, a description choice combined
                // with the radio lists only disabled items that have that description.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super CostumeStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        // Mirrors the description listener with the two combos' roles swapped; newValue is an item
        // type label matched through getItemTypeMapInv.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                if (newValue.equals("All")) {
                    if ((descFilterBox.getSelectionModel().getSelectedItem()=="All")) {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        }
                    } else {
                        // As in the description listener, an empty text here still goes through
                        // contains and so passes every row.
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                    }
                }
                else {
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> getItemTypeMapInv().get(s.getItemType()) == newValue);
                        } else {
                            filteredData.setPredicate(s -> getItemTypeMapInv().get(s.getItemType()) == newValue && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    } else {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> getItemTypeMapInv().get(s.getItemType()) == newValue && getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                        } else {
                            filteredData.setPredicate(s -> getItemTypeMapInv().get(s.getItemType()) == newValue && getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem() && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                }
                // Same capture-then-wrap step as in the description listener, which keeps
                // disabled-only mode in force after a type change.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super CostumeStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        // Both factories wrap the current value in a new read-only property, a snapshot that does
        // not follow later edits to the object; this is why saving toggles column visibility to
        // redraw the cells.
        koreanNameColumn.setCellValueFactory(cellData -> new ReadOnlyStringWrapper(cellData.getValue().getKoreanName())); // 아이템 이름 출력
        idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>( cellData.getValue().getID())); // ID 출력, 값이 int라서 ObjectWrapper 사용
        // The table reads the filtered view, so its row indexes are positions in that view, not in
        // itemsData.
        table.setItems(filteredData);
        // Copies every field shown in the form from the newly selected item; the combo boxes are
        // set by translating stored codes back to labels through the inverse maps.
        table.getSelectionModel().selectedItemProperty().addListener(
                (observable, oldItem, newItem) -> {
                    // Selection can become null, for example after the selected row is removed;
                    // the form then keeps its last contents.
                    if (table.getSelectionModel().getSelectedItem()!=null) {
                        idField.setText(Integer.toString(newItem.getID()));
                        koreanNameField.setText(newItem.getKoreanName());
                        uniqueNameField.setText(newItem.getName());
                        itemTypeBox.getSelectionModel().select(getItemTypeMapInv().get(newItem.getItemType()));
                        descriptionBox.getSelectionModel().select(getDescriptionMapInv().get(newItem.getDescription()));
                        weightField.setText(Integer.toString(newItem.getWeight()));
                        priceField.setText(Integer.toString(newItem.getPrice()));
                        sellPriceField.setText(Integer.toString(newItem.getSellPrice()));
                        maxStackField.setText(Integer.toString(newItem.getMaxStack()));
                        setIdField.setText(Integer.toString(newItem.getSetItemID()));
                        IEF_EquipLevelField.setText(Integer.toString(newItem.getIEF_EquipLevel()));
                        IEF_EquipSubLevelField.setText(Integer.toString(newItem.getIEF_EquipSubLevel()));
                        AttributeBox.getSelectionModel().select(getAttributeMapInv().get(newItem.getAttributeType()));
                        AttributeBox1.getSelectionModel().select(getAttributeMapInv().get(newItem.getAttributeType1()));
                        AttributeBox2.getSelectionModel().select(getAttributeMapInv().get(newItem.getAttributeType2()));
                        AttributeBox3.getSelectionModel().select(getAttributeMapInv().get(newItem.getAttributeType3()));
                        AttributeBox4.getSelectionModel().select(getAttributeMapInv().get(newItem.getAttributeType4()));
                        AttributeField.setText(Integer.toString(newItem.getAttributeValue()));
                        AttributeField1.setText(Integer.toString(newItem.getAttributeValue1()));
                        AttributeField2.setText(Integer.toString(newItem.getAttributeValue2()));
                        AttributeField3.setText(Integer.toString(newItem.getAttributeValue3()));
                        AttributeField4.setText(Integer.toString(newItem.getAttributeValue4()));
                        imageNameField.setText(newItem.getImageName());
                        itemEntityField.setText(Integer.toString(newItem.getItemEntity()));
                        itemSpeciesField.setText(Integer.toString(newItem.getItemSpecies()));
                        danceTypeField.setText(Integer.toString(newItem.getDanceType()));
                        itemEntityField.setText(Integer.toString(newItem.getItemEntity()));
                        itemExplainField.setText(newItem.getSzItemExplain());
                        itemLargeImageField.setText(newItem.getSzItemLargeImage());
                        explainFileNameField.setText(newItem.getSzExplainFileName());
                        maxStackField.setText(Integer.toString(newItem.getMaxStack()));
                        effectTypeField.setText(newItem.getEffectType());
                        dropSoundField.setText(newItem.getSzDropSound());
                        disabledBox.setSelected(intToBool(newItem.getDisable()));
                        hairBox.setSelected(intToBool(newItem.getbHairMaintain()));
                        socketNumField.setText(Integer.toString(newItem.getSocketNum()));
                    }
                }
        );
        // Clearing and then selecting index 0 fires the listener above, so the form opens filled
        // with the first visible row.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);
        // The edit combo boxes receive their item lists only at this point, after the first row
        // has already been pushed into the form.
        AttributeBox.setItems(attributesList);
        AttributeBox1.setItems(attributesList);
        AttributeBox2.setItems(attributesList);
        AttributeBox3.setItems(attributesList);
        AttributeBox4.setItems(attributesList);
        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);

        // Removal goes through itemsData because a FilteredList cannot be modified directly; the
        // change then passes through to the table, and if another row becomes selected the form is
        // refilled from it.
        removeButton.setOnAction((e)-> itemsData.remove(table.getSelectionModel().getSelectedItem()));

        // Builds a new item from the current form contents rather than copying the selected
        // object, so unsaved edits go into the clone and the selected item stays as it was.
        cloneButton.setOnAction((e)-> {
            CostumeStruct obj = new CostumeStruct();
            obj.setDisable(boolToInt(disabledBox.isSelected()));
            obj.setbHairMaintain(boolToInt(hairBox.isSelected()));
            try {
                // The ID comes from highestID over all of itemsData, including filtered-out items.
                // If that call throws, the stack trace is printed and the steps below go on with
                // whatever ID the new object already holds.
                obj.setID(highestID(itemsData));
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException ex) {
                ex.printStackTrace();
            }
            obj.setKoreanName(koreanNameField.getText());
            obj.setName(uniqueNameField.getText());
            obj.setItemType(getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            obj.setDescription(getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            // A field that Integer.parseInt rejects throws here, before the object is added, so
            // nothing reaches the list.
            obj.setWeight(Integer.parseInt(weightField.getText()));
            obj.setPrice(Integer.parseInt(priceField.getText()));
            obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            obj.setMaxStack(Integer.parseInt(maxStackField.getText()));
            obj.setImageName(imageNameField.getText());
            obj.setIEF_EquipLevel(Integer.parseInt(IEF_EquipLevelField.getText()));
            obj.setIEF_EquipSubLevel(Integer.parseInt(IEF_EquipSubLevelField.getText()));
            obj.setAttributeType(getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            obj.setAttributeType1(getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            obj.setAttributeType2(getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            obj.setAttributeType3(getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));
            obj.setAttributeType4(getAttributeMap().get(AttributeBox4.getSelectionModel().getSelectedItem()));
            obj.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            obj.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            obj.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            obj.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));
            obj.setAttributeValue4(Integer.parseInt(AttributeField4.getText()));
            obj.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            obj.setItemSpecies(Integer.parseInt(itemSpeciesField.getText()));
            obj.setSzItemExplain(itemExplainField.getText());
            obj.setSzItemLargeImage(itemLargeImageField.getText());
            obj.setSzExplainFileName(explainFileNameField.getText());
            obj.setDanceType(Integer.parseInt(danceTypeField.getText()));
            obj.setEffectType(effectTypeField.getText());
            obj.setSzDropSound(dropSoundField.getText());
            obj.setSetItemID(Integer.parseInt(setIdField.getText()));
            // Durability and the two repair values have no form inputs, so every clone starts with
            // zero for all three.
            obj.setDurability(0);
            obj.setRepair(0);
            obj.setRepairPrice(0);
            obj.setSocketNum(Integer.parseInt(socketNumField.getText()));
            // The filtered view tests the new item against the current predicate as it is added,
            // so a clone that does not match the filter is in the list but not in the table.
            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // Selects the last row of the filtered view, which is the clone when it matched, and
            // that refills the form from that row.
            table.getSelectionModel().selectLast();
            // Fades the status label from fully visible to invisible over two seconds. With a
            // single cycle, auto-reverse never runs, so the label stays hidden until the next
            // message starts again from opacity 1.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });

        // Writes the form back into the selected object in place; with no selection it does
        // nothing. Every number field is parsed first, so a parse error leaves the object unchanged.
        saveElementButton.setOnAction((e)-> {
            // Edits the object in place; it is the same instance held in itemsData, so the list
            // itself raises no change event.
            CostumeStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, maxStackField,
                    itemEntityField, danceTypeField, itemSpeciesField, IEF_EquipLevelField, IEF_EquipSubLevelField,
                    setIdField, AttributeField, AttributeField1, AttributeField2, AttributeField3, AttributeField4,
                    socketNumField})
                Integer.parseInt(field.getText());
            object.setDisable(boolToInt(disabledBox.isSelected()));
            object.setbHairMaintain(boolToInt(hairBox.isSelected()));
            // The ID is taken as typed; nothing here compares it with the IDs of other items.
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());
            // Labels are turned back into stored codes through the forward maps, the reverse of
            // what the selection listener does.
            object.setItemType(getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            object.setDescription(getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            object.setWeight(Integer.parseInt(weightField.getText()));
            object.setPrice(Integer.parseInt(priceField.getText()));
            object.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            object.setMaxStack(Integer.parseInt(maxStackField.getText()));
            object.setImageName(imageNameField.getText());
            object.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            object.setSzItemExplain(itemExplainField.getText());
            object.setSzItemLargeImage(itemLargeImageField.getText());
            object.setSzExplainFileName(explainFileNameField.getText());
            object.setDanceType(Integer.parseInt(danceTypeField.getText()));
            object.setItemSpecies(Integer.parseInt(itemSpeciesField.getText()));
            object.setIEF_EquipLevel(Integer.parseInt(IEF_EquipLevelField.getText()));
            object.setIEF_EquipSubLevel(Integer.parseInt(IEF_EquipSubLevelField.getText()));
            object.setEffectType(effectTypeField.getText());
            object.setSzDropSound(dropSoundField.getText());
            object.setSetItemID(Integer.parseInt(setIdField.getText()));
            object.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            object.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            object.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            object.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));
            object.setAttributeValue4(Integer.parseInt(AttributeField4.getText()));
            object.setAttributeType(getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            object.setAttributeType1(getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            object.setAttributeType2(getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            object.setAttributeType3(getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));
            object.setAttributeType4(getAttributeMap().get(AttributeBox4.getSelectionModel().getSelectedItem()));
            object.setSocketNum(Integer.parseInt(socketNumField.getText()));
            // Hiding and reshowing each column makes the table rebuild its cells and call the
            // value factories again, which is how the snapshot name and ID cells pick up the edit.
            // The filter is not run again, so the row stays visible even if it no longer matches.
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

        // Writes all of itemsData, including items hidden by the filter, to the path typed in
        // fileAddressField.
        saveToFileButton.setOnAction((e)-> {
            try {
                parseToFile(itemsData,CostumeStruct.class,fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: "+ fileAddressField.getText() +"!");

                alert.showAndWait();
            } catch (IOException ex) {
                ex.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");

                alert.showAndWait();
            } catch (IllegalAccessException | InstantiationException | NoSuchFieldException | InvocationTargetException ex) {
                ex.printStackTrace();
            }

        });

        // Loops over itemsData rather than the filtered view, so every item with description code
        // 10, 12, 18 or 19 gets code 13, whether or not it is shown. No row is tested or redrawn
        // again: the form shows a changed code only when a row is next selected, and the filter
        // re-tests rows only when its predicate is next replaced.
        makeTradableBtn.setOnAction((e)-> {
            for (CostumeStruct p : itemsData) {
                if (p.getDescription()==12 || p.getDescription()==19 || p.getDescription()==10 || p.getDescription()==18)
                p.setDescription(13);
            }
            // Uses a three-second fade here, longer than the two seconds used after clone and
            // save, to fit the two-line message.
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
