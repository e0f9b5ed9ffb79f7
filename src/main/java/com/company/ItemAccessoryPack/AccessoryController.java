/*
 * Loads accessory records from "itemaccessory.bin" into one shared observable list when the
 * controller is built, shows them in a two-column table through a filtered view, and copies the
 * selected record into form fields for editing. A text box, two combo boxes with an "All" entry
 * and a disabled-only radio button each have a listener that builds a new predicate for the
 * filtered view. Buttons act on the shared list. They remove the selected record, append a new
 * record built from the form, write the form back into the selected record, write the whole list
 * to a chosen path, and reset some description codes to 0 across every record. Because the table
 * only ever sees the filtered view, adding or removing items in the shared list shows up in the
 * table without further calls.
 */
package com.company.ItemAccessoryPack;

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
import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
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
 * Controller for the accessory editor screen; its public fields are filled by FXML loading, and
 * all wiring happens in initialize.
 */
public class AccessoryController implements Initializable {

    @FXML public Button copyButton;
    /**
     * Its items are the filtered view, not itemsData, so row indexes and selection refer to the
     * visible rows only.
     */
    @FXML public TableView<AccessoryStruct> table;
    @FXML public TableColumn<AccessoryStruct, Integer> idColumn;
    @FXML public TableColumn<AccessoryStruct, String> koreanNameColumn;

    /**
     * These fields are public, so FXML loading can inject them without the annotation.
     */
    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;

    /**
     * Raw combo boxes holding display names; selected names are turned into numeric codes through
     * the TypesMap forward maps, and codes back into names through the inverse maps.
     */
    public ComboBox itemTypeBox;
    public ComboBox descriptionBox;
    /**
     * The four attribute boxes pair by suffix with AttributeField to AttributeField3 and share one
     * items list.
     */
    public ComboBox AttributeBox;
    public ComboBox AttributeBox1;
    public ComboBox AttributeBox2;
    public ComboBox AttributeBox3;
    /**
     * Filter boxes get their own lists with an extra "All" entry, separate from the lists used by
     * the edit form.
     */
    public ComboBox descFilterBox;
    public ComboBox typeFilterBox;

    public TextField AttributeField;
    public TextField AttributeField1;
    public TextField AttributeField2;
    public TextField AttributeField3;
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
    public TextField itemSpeciesField;
    public TextField IEF_EquipLevelField;
    public TextField IEF_EquipSubLevelField;
    /**
     * Path passed to AppMethods.parseToFile when saving the whole list.
     */
    public TextField fileAddressField;
    /**
     * Text matched, ignoring case, against each record's Korean name and against its ID written in
     * decimal.
     */
    public TextField filterField;
    public TextField costumeSocketCountField;

    /**
     * Shown and saved as the record's disable flag through AppMethods.intToBool and boolToInt.
     */
    public CheckBox disabledBox;
    public CheckBox noRandomOptionBox;

    /**
     * When selected, the filters keep only records whose disable flag is 1.
     */
    public RadioButton ifDisabledRadio;

    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button selectButton;
    public Button makeTradableBtn;

    /**
     * Status text that fades from full opacity to invisible after clone, save and the tradable
     * action.
     */
    public Label statusLbl;

    /**
     * Master list of all records: remove, clone, save-to-file and the tradable action all work on
     * it directly, whatever the current filter hides.
     */
    ObservableList<AccessoryStruct> itemsData = FXCollections.observableArrayList();

    /**
     * Display names used as keys into TypesMap.getItemTypeMap(); the type filter box repeats the
     * same names plus "All".
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList(
            "Bracers",
            "Relic accessory",
            "Earrings",
            "Eyepatch",
            "Glasses",
            "Ring",
            "Necklace"
    );

    /**
     * Snapshot of the description map's key set, in that map's iteration order, copied into a new
     * list.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(
            new ArrayList<>(TypesMap.getDescriptionMap().keySet())
    );

    /**
     * One list shared as items by all four attribute boxes.
     */
    ObservableList<String> attributesList = FXCollections.observableArrayList(
            new ArrayList<>(TypesMap.getAttributeMap().keySet())
    );

    /**
     * Runs before FXML injection and initialize, so itemsData is already full when the table is
     * wired. Any parse exception leaves the constructor, so the controller is never created.
     */
    public AccessoryController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {

        AppMethods.parseFromFile(itemsData, AccessoryStruct.class, "itemaccessory.bin");

    }

    /**
     * Wires the filters, the table and its selection-to-form copy, and the button handlers once
     * FXML injection is done. Listener order matters. The two filter boxes are set to "All" before
     * their listeners are added, so nothing fires then. filteredData starts accepting every
     * record. Each later filter change replaces the whole predicate instead of narrowing the
     * current one.
     */
    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

        //Shortcut+S saves the edits of the selected element
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators()
                .put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), saveElementButton::fire));

        // A fresh list is built so that appending "All" leaves descriptionBoxList, used by the
        // edit form, without it.
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet())));
        descFilterBox.getItems().add("All");
        typeFilterBox.setItems(FXCollections.observableArrayList("Bracers",
                "Relic accessory",
                "Earrings",
                "Eyepatch",
                "Glasses",
                "Ring",
                "Necklace",
                "All"));
        // Selected before the change listeners below exist, so these calls build no predicate;
        // filteredData's own accept-all start covers the initial state.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        // View over itemsData that re-checks its predicate when the list changes; a predicate set
        // later replaces this accept-all one.
        FilteredList<AccessoryStruct> filteredData = new FilteredList<>(itemsData, s -> true);


        // Runs on every text change and picks one of four cases in order: disabled-only radio,
        // description chosen, type chosen, or neither. For example, with the radio off,
        // description "X" and type "All", typing "12" keeps records whose description code is that
        // of "X" and whose name or ID contains "12", such as ID 1203.
        filterField.textProperty().addListener(obs -> {

            String filter = filterField.getText();

            // This branch checks only the disable flag and the text; the two combo boxes are not
            // consulted.
            if (ifDisabledRadio.isSelected()) {

                // Null or empty text adds no text condition.
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                } else {
                    filteredData.setPredicate(s -> s.getDisable() == 1 && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            }

            else if(!(descFilterBox.getSelectionModel().getSelectedItem() == "All"))
            {
                // A description is chosen and the type box is on "All", so only the description is
                // tested.
                if(typeFilterBox.getSelectionModel().getSelectedItem() == "All")
                {
                    if (filter == null || filter.length() == 0) {
                        // The selected description is read inside the lambda, so it is looked up
                        // again for each record the view tests.
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> (s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }

                }

                else
                {
                    // Both boxes have a choice, so both codes must match.
                    if (filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> (s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())) && (s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())));
                    } else {
                        filteredData.setPredicate(s -> (s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())) && (s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                }


            }

            else if(!(typeFilterBox.getSelectionModel().getSelectedItem() == "All"))
            {
                // Reached only when the description box is on "All", so this inner test decides
                // between type-only and both-code matching.
                if(descFilterBox.getSelectionModel().getSelectedItem() == "All")
                {
                    if (filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> (s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                }
                else
                {
                    if (filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> (s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())) && (s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())));
                    } else {
                        filteredData.setPredicate(s -> (s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())) && (s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                }
            }

            else {

                // No box choice and the radio is off, so only the text can narrow the list.
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            }

        });

        // Fires on each toggle of the radio. Selecting "All" in both boxes runs their change
        // listeners first, and each sets its own predicate. The predicate set at the end of this
        // method then replaces theirs, so this one is what the table uses.
        ifDisabledRadio.selectedProperty().addListener(new InvalidationListener() {
            @Override
            public void invalidated(Observable observable) {

                // Read once here, so the lambdas below keep this text even if the field changes
                // later.
                String filter = filterField.getText();

                descFilterBox.getSelectionModel().select("All");
                typeFilterBox.getSelectionModel().select("All");

                if(ifDisabledRadio.isSelected())
                {
                    // With the radio on, this matches the Korean name only, not the ID, and reads
                    // the field's text again for each record tested.
                    filteredData.setPredicate(s -> (s.getDisable() == 1) && (s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase())));
                }
                else if (!ifDisabledRadio.isSelected())
                {
                    // With the radio off, the box resets above leave only the text to filter by.
                    if (filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> true);
                    } else {
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                }


            }
        });



        // Runs after the description filter changes and rebuilds the predicate from it, the type
        // box and the text, and keeps only disabled items while the disabled-only radio is on.
        // newValue.equals assumes a selection is never cleared to null.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {

                // Captured before the branches so each lambda uses the text as it was when the
                // description changed.
                String filter = filterField.getText();

                // The "All" entry was appended to this box's list in initialize, so it is always
                // one of the choices.
                if(newValue.equals("All"))
                {
                    // Both boxes are on "All", so only the text is left to filter by.
                    if(typeFilterBox.getSelectionModel().getSelectedItem() == "All")
                    {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }

                    else
                    {
                        // No empty-text check here. An empty string upper-cases to "", and every
                        // string contains "", so with empty text only the type test narrows the
                        // list.
                        filteredData.setPredicate(s -> ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && (TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem())));

                    }
                }

                else
                {
                    // A real description is chosen; each record's code is turned into a name
                    // through the inverse map and compared with newValue.
                    if(typeFilterBox.getSelectionModel().getSelectedItem() == "All")
                    {
                        if (filter == null || filter.length() == 0) {
                            // Only the description is tested, because the type box is on "All" and
                            // the text is empty.
                            filteredData.setPredicate(s -> (TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue));
                        } else {
                            filteredData.setPredicate(s -> (TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }

                    else
                    {
                        if (filter == null || filter.length() == 0) {
                            // Both the description and the type are tested by name, each found
                            // through its inverse map.
                            filteredData.setPredicate(s -> (TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue) && (TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem()));
                        } else {
                            filteredData.setPredicate(s -> (TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue) && (TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                }
                // Applied after whichever branch ran, so the disabled-only rule is added to every
                // case above.
                if (ifDisabledRadio.isSelected()) {
                    // The branch's predicate is captured first. A lambda that called getPredicate
                    // itself would get the new predicate and call itself without end.
                    Predicate<? super AccessoryStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }

        });


        // Mirror of the description listener with the roles of the two boxes swapped, and with the
        // same disabled-only wrapping at the end.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {

                // Captured once, like in the description listener, so later typing does not change
                // this predicate.
                String filter = filterField.getText();

                // "All" was added last to this box's list in initialize.
                if(newValue.equals("All"))
                {
                    // Both boxes are on "All", so only the text filter, if any, applies.
                    if(descFilterBox.getSelectionModel().getSelectedItem() == "All")
                    {
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> true);
                        } else {
                            filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }

                    else
                    {
                        // As in the description listener, empty text matches every record here, so
                        // only the description test narrows the list.
                        filteredData.setPredicate(s -> ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && (TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem())));

                    }
                }

                else
                {
                    // A real type is chosen; each record's type code is turned into a name and
                    // compared with newValue.
                    if(descFilterBox.getSelectionModel().getSelectedItem() == "All")
                    {
                        if (filter == null || filter.length() == 0) {
                            // Only the type name is tested, since the description box is on "All"
                            // and the text is empty.
                            filteredData.setPredicate(s -> (TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue));
                        } else {
                            filteredData.setPredicate(s -> (TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }

                    else
                    {
                        if (filter == null || filter.length() == 0) {
                            // Both names must match: the type from newValue and the description
                            // from the other box.
                            filteredData.setPredicate(s -> (TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue) && (TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem()));
                        } else {
                            filteredData.setPredicate(s -> (TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue) && (TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                }

                // For example, with the type chosen and the radio on, a record passes only if its
                // type matches and its disable flag is 1.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super AccessoryStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }

        });

        /*this is where all the columns are populated*/
        koreanNameColumn.setCellValueFactory(cellData -> new ReadOnlyStringWrapper(cellData.getValue().getKoreanName()));
        // The int ID is boxed into a read-only wrapper built from the record's current value; it
        // is not bound to the record, so later edits to the record do not reach this cell by
        // themselves.
        idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<Integer>(cellData.getValue().getID()));


        // From here on, changes to itemsData and predicate changes both show in the table.
        table.setItems(filteredData);

        // Copies every editable value of the newly selected record into the form, turning codes
        // into display names for the combo boxes.
        table.getSelectionModel().selectedItemProperty()
                .addListener((observable, oldValue, newValue) -> {

                    // Selection becomes null when it is cleared or when the filter hides the
                    // selected row; the form then keeps its old values.
                    if (table.getSelectionModel().getSelectedItem() != null) {

                        idField.setText(Integer.toString(newValue.getID()));
                        koreanNameField.setText(newValue.getKoreanName());
                        uniqueNameField.setText(newValue.getName());

                        //Combo boxes
                        itemTypeBox.getSelectionModel().select(TypesMap.getItemTypeMapInv().get(newValue.getItemType()));
                        // The description code is shown as its name through the inverse map.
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
                        itemSpeciesField.setText(Integer.toString(newValue.getItemSpecies()));
                        IEF_EquipLevelField.setText(Integer.toString(newValue.getIEF_EquipLevel()));
                        IEF_EquipSubLevelField.setText(Integer.toString(newValue.getIEF_EquipSubLevel()));

                        // The stored int flags are shown as check boxes.
                        disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));
                        noRandomOptionBox.setSelected(AppMethods.intToBool(newValue.getNoRandomOption()));

                        // Each attribute type code is shown as its name in the matching box.
                        AttributeBox.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType()));
                        AttributeBox1.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType1()));
                        AttributeBox2.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType2()));
                        AttributeBox3.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType3()));

                        AttributeField.setText(Integer.toString(newValue.getAttributeValue()));
                        AttributeField1.setText(Integer.toString(newValue.getAttributeValue1()));
                        AttributeField2.setText(Integer.toString(newValue.getAttributeValue2()));
                        AttributeField3.setText(Integer.toString(newValue.getAttributeValue3()));

                        // Last copied field; save and clone read the same fields back.
                        costumeSocketCountField.setText(Integer.toString(newValue.getCostumeSocketCount()));
                    }
                });
        // Clearing first and then choosing index 0 makes the listener fire and fill the form with
        // the first visible record; with an empty list nothing gets selected.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);


        // All four boxes share one items list, so they always offer the same attribute names.
        AttributeBox.setItems(attributesList);
        AttributeBox1.setItems(attributesList);
        AttributeBox2.setItems(attributesList);
        AttributeBox3.setItems(attributesList);

        // The edit boxes use lists without "All", so a record can only be given a real type or
        // description.
        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);

        // Removes from the master list, and the filtered view drops the row. With nothing
        // selected, remove(null) leaves the list unchanged.
        removeButton.setOnAction(e -> {

            itemsData.remove(table.getSelectionModel().getSelectedItem());

        });

        // Builds a new record from the form fields rather than copying the selected object, so
        // fields with no control in the form are set to 0 below.
        cloneButton.setOnAction(e -> {

            // Fields are parsed in order, and the record is only added at the end. A non-numeric
            // number field throws NumberFormatException from the handler, and nothing is added to
            // the list.
            AccessoryStruct obj = new AccessoryStruct();

            obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));

            try {
                // The ID comes from AppMethods.highestID over the whole list, not from idField. If
                // that reflection call fails, the trace is printed and the record keeps the ID a
                // new AccessoryStruct starts with.
                obj.setID(AppMethods.highestID(itemsData));
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                e1.printStackTrace();
            }
            obj.setKoreanName(koreanNameField.getText());
            obj.setName(uniqueNameField.getText());
            // Names selected in the edit boxes are turned back into codes through the forward
            // maps.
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
            obj.setSzExplainFileName(explainFileNameField.getText());
            obj.setGuildBankFee(Integer.parseInt(guildBankFeeField.getText()));
            obj.setItemSpecies(Integer.parseInt(itemSpeciesField.getText()));
            obj.setIEF_EquipLevel(Integer.parseInt(IEF_EquipLevelField.getText()));
            obj.setIEF_EquipSubLevel(Integer.parseInt(IEF_EquipSubLevelField.getText()));

            obj.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            obj.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            obj.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            obj.setAttributeType3(TypesMap.getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));

            obj.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            obj.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            obj.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            obj.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));

            obj.setNoRandomOption(AppMethods.boolToInt(noRandomOptionBox.isSelected()));
            // These four values have no form control, so the new record always gets 0 for them.
            obj.setSetItemID(0);
            obj.setDurability(0);
            obj.setRepair(0);
            obj.setRepairPrice(0);

            obj.setCostumeSocketCount(Integer.parseInt(costumeSocketCountField.getText()));

            // Added to the master list; it appears in the table only if it passes the current
            // predicate.
            itemsData.add(obj);

            table.scrollTo(itemsData.size());
            // Selects the last visible row, which is the new record only when the filter lets it
            // through; the selection listener then refills the form.
            table.getSelectionModel().selectLast();


            // Fades over 2000 ms from opacity 1 to 0. With a single cycle, auto-reverse never
            // runs, so the label stays invisible until the next transition starts again from 1.
            final FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1);
            ft.setToValue(0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();

        });

        // Edits the selected record in place, so the change shows in itemsData and in any later
        // save-to-file.
        saveElementButton.setOnAction(e -> {

            // Writes the form back into the selected object in place. With no selection it does
            // nothing, and a non-numeric number field throws before the object changes.
            AccessoryStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            // These are the same fifteen fields parsed below; a new numeric field must be added
            // both here and below, or a bad value in it could leave the record partly updated.
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, equipLevelField,
                    itemEntityField, guildBankFeeField, itemSpeciesField, IEF_EquipLevelField, IEF_EquipSubLevelField,
                    AttributeField, AttributeField1, AttributeField2, AttributeField3, costumeSocketCountField})
                Integer.parseInt(field.getText());

            object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));

            // The ID is stored as typed; nothing here compares it with other records' IDs.
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());
            // Display names go back to codes through the forward maps, the reverse of the
            // selection listener.
            object.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            object.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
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
            object.setItemSpecies(Integer.parseInt(itemSpeciesField.getText()));
            object.setIEF_EquipLevel(Integer.parseInt(IEF_EquipLevelField.getText()));
            object.setIEF_EquipSubLevel(Integer.parseInt(IEF_EquipSubLevelField.getText()));

            object.setNoRandomOption(AppMethods.boolToInt(noRandomOptionBox.isSelected()));

            object.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            object.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            object.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            object.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));

            // Attribute types are written after their values; both come only from the form.
            object.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            object.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            object.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            object.setAttributeType3(TypesMap.getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));

            object.setCostumeSocketCount(Integer.parseInt(costumeSocketCountField.getText()));

            //Toggling visibility makes the table redraw the edited values
            table.getColumns().get(0).setVisible(false);
            table.getColumns().get(0).setVisible(true);
            table.getColumns().get(1).setVisible(false);
            table.getColumns().get(1).setVisible(true);

            // Same 2000 ms fade as the clone action.
            final FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1);
            ft.setToValue(0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Edits saved..");
            ft.play();

        });


        // Writes every record in itemsData, including those hidden by the filter, to the path
        // typed in fileAddressField.
        saveToFileButton.setOnAction(e -> {

            try {

                AppMethods.parseToFile(itemsData, AccessoryStruct.class, fileAddressField.getText());

                // showAndWait blocks this handler until the dialog is closed.
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");

                alert.showAndWait();

            } catch (IOException e1) {
                // I/O failures print the trace and show the same failure dialog as the reflection
                // failures below.
                e1.printStackTrace();

                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");

                alert.showAndWait();
            } catch (IllegalAccessException | NoSuchFieldException | InvocationTargetException | InstantiationException e1) {
                // Reflection failures while writing get the same dialog as I/O failures, so the
                // user cannot tell the two apart.
                e1.printStackTrace();

                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");

                alert.showAndWait();
            }

        });

        // Sets the description to 0 for every record in itemsData whose description code is 12,
        // 19, 10 or 18. The filtered view is not re-checked and the form is not refreshed until
        // the predicate or selection changes next.
        makeTradableBtn.setOnAction(e->
        {
            for(AccessoryStruct p : itemsData)
            {
                if(p.getDescription() == 12 || p.getDescription() == 19 || p.getDescription() == 10 || p.getDescription() == 18) {
                    p.setDescription(0);
                }

            }


            // A longer fade of 3000 ms for this two-line message.
            final FadeTransition ft = new FadeTransition(Duration.millis(3000), statusLbl);
            ft.setFromValue(1);
            ft.setToValue(0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("All mall, event, exchange items\n changed to normal");
            ft.play();
        });

    }

}
