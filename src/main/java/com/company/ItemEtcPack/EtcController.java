/*
 * Backs an editor window for a list of item records: the constructor loads every record from a
 * binary file, and initialize wires the table, the edit form, the filters and the buttons to that
 * one shared list. The table shows a FilteredList view of the list, and each filter listener
 * rebuilds the whole predicate from the search text, the two filter combo boxes and the
 * disabled-only radio button. Selecting a row copies the record into the form. The save, clone,
 * remove and bulk-change buttons write back into the shared list. Nothing reaches disk until the
 * save-to-file button writes the whole list to the path typed in the address field.
 */
package com.company.ItemEtcPack;

import com.company.AppMethods;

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
import javafx.event.ActionEvent;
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

import static com.company.AppMethods.boolToInt;
import static com.company.AppMethods.intToBool;
import static com.company.AppMethods.parseFromFile;
import static com.company.AppMethods.parseToFile;
import static com.company.TypesMap.getAttributeMap;
import static com.company.TypesMap.getAttributeMapInv;
import static com.company.TypesMap.getDescriptionMap;
import static com.company.TypesMap.getDescriptionMapInv;
import static com.company.TypesMap.getItemTypeMap;
import static com.company.TypesMap.getItemTypeMapInv;

/*
    -----------------------

    Etc Item Data Controller

    -----------------------

    This class is responsible for GUI appearance
 */

public class EtcController implements Initializable{

    /**
     * The table has two columns, ID and Korean name, and its items are the filtered view built in
     * initialize, not itemsData itself.
     */
    @FXML public TableView<EtcStruct> table;
    @FXML public TableColumn<EtcStruct,Integer> idColumn;
    @FXML public TableColumn<EtcStruct, String> koreanNameColumn;

    public TextField idField, koreanNameField, uniqueNameField, weightField, priceField, sellPriceField,
            imageNameField, itemExplainField,itemLargeImageField, explainFileNameField,dropSoundField,
            equipSoundField, AttributeField, AttributeField1, AttributeField2, AttributeField3,
            fileAddressField, filterField, itemEntityField, maxStackField, changeTypeField;

    /**
     * Raw ComboBoxes whose items are label strings; each selected label is turned into a numeric
     * code through the matching TypesMap map, and codes are turned back into labels through the
     * inverse maps.
     */
    public ComboBox itemTypeBox, descriptionBox,AttributeBox,AttributeBox1,
            AttributeBox2,AttributeBox3,descFilterBox,typeFilterBox;

    public CheckBox disabledBox;
    public RadioButton ifDisabledRadio;
    /**
     * Handlers for all five buttons are attached at the end of initialize.
     */
    public Button removeButton, saveElementButton, cloneButton, saveToFileButton, makeTradableBtn;
    public Label statusLbl;

    /**
     * Master record list, filled once by the constructor; remove, clone, save and the bulk
     * description change all edit this list, and the file save writes all of it, including rows
     * the filters hide.
     */
    ObservableList<EtcStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Form choices are the keys of the TypesMap maps, so any label picked here maps back to a code
     * when a record is saved.
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList(new ArrayList<>(getItemTypeMap().keySet()));
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList<>(getDescriptionMap().keySet()));
    ObservableList<String> attributesList = FXCollections.observableArrayList(new ArrayList<>(getAttributeMap().keySet()));

    /**
     * FXMLLoader creates the controller before it injects the fields, so only the data file is
     * read here; any exception propagates, and the controller is not created.
     */
    public EtcController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
        // The relative path is resolved against the process working directory, and the records are
        // appended into itemsData through reflection on EtcStruct.
        parseFromFile(itemsData, EtcStruct.class, ".\\itemetc.bin");
    }

    /**
     * Runs after field injection; it sets up the filter boxes, attaches the filter listeners,
     * binds the table, selects the first row, fills the form boxes, and finally attaches the
     * button handlers.
     */
    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

        // During initialize the nodes are not yet in a scene, so getScene() would return null;
        // deferring with runLater lets Ctrl+S (Cmd+S on macOS) fire the save button once the
        // window exists.
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(
                new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), () -> saveElementButton.fire()));

        // "All" is added after the description labels, so it appears as the last choice.
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList<>(getDescriptionMap().keySet())));
        descFilterBox.getItems().add("All");

        // The type filter list is fixed here rather than taken from the item type map; a label
        // only filters correctly if it is also a key of getItemTypeMap(). "All" is the no-filter
        // choice.
        typeFilterBox.setItems(FXCollections.observableArrayList("Item for sale", "Key", "ETC_GET_ITEM", "Sealed item",
                "Skill reset", "Stat reset", "Reinforce item", "Party matching ring", "Firework", "Craft Abradant",
                "Reinforcement Stone", "Craft resource", "Enchanted  preservation stone", "Ancient preservation stone",
                "Unique  preservation stone", "Rare preservation stone", "Lucky bag", "Skill restoration stone", "Food all pets",
                "Bank bag", "Social action", "MALL_PACKAGE", "Job change stone", "Guild stones", "Guild points", "Fish item",
                "Styling ticket", "Pet styling ticket", "Veng recharge", "Pet revive", "Exp recovery", "Teleport item", "Murder removal",
                "Bolt", "Arrow", "Marriage ring", "Throwing axe", "Totem stick", "Trap stick", "All"));

        // The filter listeners are attached only after these two calls, so these starting
        // selections leave the predicate unchanged.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        // The view starts by passing every record. Each listener below replaces the whole
        // predicate instead of adding to it, so each branch has to restate every active criterion.
        FilteredList<EtcStruct> filteredData = new FilteredList<>(itemsData, s -> true);

        // Rebuilds the predicate on every keystroke. The text matches when, after upper-casing, it
        // is contained in the Korean name or in the decimal ID; for example "20" matches ID 1203
        // and ID 20. When the radio is selected, the two boxes are ignored and only disabled
        // records are searched.
        filterField.textProperty().addListener(obs -> {

            String filter = filterField.getText();
            // Branch order: the disabled radio first, then a chosen description (with or without a
            // type), then a chosen type, then text only. An empty or null text drops the name/ID
            // test.
            if(ifDisabledRadio.isSelected())
                if (filter == null || filter.length() == 0)
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                else
                    filteredData.setPredicate(s -> s.getDisable() == 1 && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
            else if (descFilterBox.getSelectionModel().getSelectedItem() != "All")
                if (typeFilterBox.getSelectionModel().getSelectedItem() == "All")
                    if (filter == null || filter.length() == 0)
                        filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                    else
                        filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) &&
                                (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                else if (filter == null || filter.length() == 0)
                    filteredData.setPredicate(s ->
                            s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) &&
                                    s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                else
                    filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) &&
                            s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) &&
                            (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
            else if(typeFilterBox.getSelectionModel().getSelectedItem() != "All")
                if (descFilterBox.getSelectionModel().getSelectedItem() == "All")
                    if (filter == null || filter.length() == 0)
                        filteredData.setPredicate(s -> s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    else
                        filteredData.setPredicate(s -> s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) &&
                                (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                else if (filter == null || filter.length() == 0)
                    filteredData.setPredicate(s ->
                            s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) &&
                                    s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                else
                    filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) &&
                            s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) &&
                            (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
            else if (filter == null || filter.length() == 0)
                filteredData.setPredicate(p -> true);
            else filteredData.setPredicate(p -> p.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                        Integer.toString(p.getID()).toUpperCase().contains(filter.toUpperCase()));
        }

        );

        // Turning the radio on or off first resets both boxes to "All", which runs their
        // listeners. The predicate set after that then overrides whatever those listeners chose.
        ifDisabledRadio.selectedProperty().addListener(obs -> {

            String filter = filterField.getText();
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            // With the radio on, only Korean names are searched, not IDs, and the field text is
            // read each time a record is tested rather than captured.
            if (ifDisabledRadio.isSelected())
                filteredData.setPredicate(s -> s.getDisable() == 1 && s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase()));
            else if (!ifDisabledRadio.isSelected())
                if (filter == null || filter.length() == 0)
                    filteredData.setPredicate(p -> true);
                else filteredData.setPredicate(p -> p.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                        Integer.toString(p.getID()).toUpperCase().contains(filter.toUpperCase()));

        });

        // Runs when the description filter changes. Unlike the text listener, it compares labels:
        // each record's code is mapped back through getDescriptionMapInv() and compared with the
        // newly chosen label.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            public void changed(ObservableValue ov, Object value, Object new_value) {

                String filter = filterField.getText();
                // Example: description "All" with a type chosen and text "ring" keeps records of
                // that type whose name or ID contains "RING".
                if (new_value.equals("All"))
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All")
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(p -> true);
                        else
                            filteredData.setPredicate(p -> p.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(p.getID()).toUpperCase().contains(filter.toUpperCase()));
                    else
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) &&
                                getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                else
                    if (typeFilterBox.getSelectionModel().getSelectedItem() == "All")
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(s -> getDescriptionMapInv().get(s.getDescription()) == new_value);
                        else
                            filteredData.setPredicate(s -> getDescriptionMapInv().get(s.getDescription()) == new_value &&
                        (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                else if (filter == null || filter.length() == 0)
                        filteredData.setPredicate(s -> getDescriptionMapInv().get(s.getDescription()) == new_value &&
                                getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                else
                    filteredData.setPredicate(s -> getDescriptionMapInv().get(s.getDescription()) == new_value &&
                        getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem() &&
                                (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                // After the branches set a predicate, the disabled-only condition is wrapped
                // around it when the radio is on. The lambda captures the earlier predicate in a
                // local, so the new predicate calls the old one rather than itself.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super EtcStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }

        });

        // Mirror of the description listener with the roles of the two boxes swapped, so changing
        // the type filter keeps the current description choice and search text.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            public void changed(ObservableValue ov, Object value, Object new_value) {

                String filter = filterField.getText();

                if (new_value.equals("All"))
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All")
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(p -> true);
                        else
                            filteredData.setPredicate(p -> p.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(p.getID()).toUpperCase().contains(filter.toUpperCase()));
                    else
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()))
                                && getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                else
                    if (descFilterBox.getSelectionModel().getSelectedItem() == "All")
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(p -> getItemTypeMapInv().get(p.getItemType()) == new_value);
                        else
                            filteredData.setPredicate(s -> getItemTypeMapInv().get(s.getItemType()) == new_value &&
                        (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                else if (filter == null || filter.length() == 0)
                        filteredData.setPredicate(s -> getItemTypeMapInv().get(s.getItemType()) == new_value &&
                                getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                else
                    filteredData.setPredicate(s -> getItemTypeMapInv().get(s.getItemType()) == new_value &&
                        getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem() &&
                            (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                // Same wrapping step as in the description listener: when the radio is on, only
                // disabled records that also pass the chosen predicate stay visible.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super EtcStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }

        });

        // Each cell gets a new read-only wrapper holding a copy of the value, so later edits to a
        // record do not update the table by themselves; the save handler works around this.
        koreanNameColumn.setCellValueFactory(cellData -> new ReadOnlyStringWrapper(cellData.getValue().getKoreanName()));
        idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().getID()));
        // The table shows the filtered view, so row indices and selectLast refer to visible rows,
        // not to positions in itemsData.
        table.setItems(filteredData);

        // Copies every property of the newly selected record into the form. Numeric codes are
        // shown as labels through the inverse maps, and the disable flag becomes the checkbox
        // state.
        table.getSelectionModel().selectedItemProperty().
                addListener((observableValue, oldValue, new_val) -> {

                    // The selection is null when it is cleared, for example when the filter hides
                    // the selected row; the form then keeps its last values.
                    if (table.getSelectionModel().getSelectedItem() != null) {
                        idField.setText(Integer.toString(new_val.getID()));
                        koreanNameField.setText(new_val.getKoreanName());
                        uniqueNameField.setText(new_val.getName());
                        itemTypeBox.getSelectionModel().select(getItemTypeMapInv().get(new_val.getItemType()));
                        descriptionBox.getSelectionModel().select(getDescriptionMapInv().get(new_val.getDescription()));
                        itemEntityField.setText(Integer.toString(new_val.getItemEntity()));
                        weightField.setText(Integer.toString(new_val.getWeight()));
                        priceField.setText(Integer.toString(new_val.getPrice()));
                        sellPriceField.setText(Integer.toString(new_val.getSellPrice()));
                        maxStackField.setText(Integer.toString(new_val.getMaxStack()));
                        imageNameField.setText(new_val.getImageName());
                        equipSoundField.setText(new_val.getEquipSound());
                        itemExplainField.setText(new_val.getItemExplain());
                        itemLargeImageField.setText(new_val.getItemLargeImage());
                        explainFileNameField.setText(new_val.getExplainFileName());
                        dropSoundField.setText(new_val.getDropSound());
                        changeTypeField.setText(Integer.toString(new_val.getChangeType()));

                        disabledBox.setSelected(intToBool(new_val.getDisable()));
                        AttributeBox.getSelectionModel().select(getAttributeMapInv().get(new_val.getAttributeType()));
                        AttributeBox1.getSelectionModel().select(getAttributeMapInv().get(new_val.getAttributeType1()));
                        AttributeBox2.getSelectionModel().select(getAttributeMapInv().get(new_val.getAttributeType2()));
                        AttributeBox3.getSelectionModel().select(getAttributeMapInv().get(new_val.getAttributeType3()));
                        AttributeField.setText(Integer.toString(new_val.getAttributeValue()));
                        AttributeField1.setText(Integer.toString(new_val.getAttributeValue1()));
                        AttributeField2.setText(Integer.toString(new_val.getAttributeValue2()));
                        AttributeField3.setText(Integer.toString(new_val.getAttributeValue3()));
                    }
                });

        // Clearing the selection first and then selecting index 0 runs the listener above, so the
        // form shows the first visible record on start.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);  //Select first item record on start

        // All four attribute boxes share one list, so any change to attributesList appears in
        // every one of them.
        AttributeBox.setItems(attributesList);
        AttributeBox1.setItems(attributesList);
        AttributeBox2.setItems(attributesList);
        AttributeBox3.setItems(attributesList);

        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);

        // Removes the selected record from the master list, and the filtered view and the table
        // follow that change.
        removeButton.setOnAction((ActionEvent e) -> {
            itemsData.remove(table.getSelectionModel().getSelectedItem());
        });

        // Builds a new record from the current form values rather than copying the selected
        // object, so unsaved edits in the form go into the clone.
        cloneButton.setOnAction(e -> {

            EtcStruct obj = new EtcStruct();
            obj.setDisable(boolToInt(disabledBox.isSelected()));
            try {
                // The new ID comes from AppMethods.highestID over the whole list. If that call
                // throws, the trace is printed and the ID stays as the EtcStruct constructor left
                // it.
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
            // A non-numeric field throws NumberFormatException out of the handler; because the
            // record is added only at the end, itemsData is left unchanged in that case.
            obj.setWeight(Integer.parseInt(weightField.getText()));
            obj.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            obj.setPrice(Integer.parseInt(priceField.getText()));
            obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            obj.setMaxStack(Integer.parseInt(maxStackField.getText()));
            obj.setDescription(getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            obj.setItemType(getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            obj.setItemLargeImage(itemLargeImageField.getText());
            obj.setItemExplain(itemExplainField.getText());
            obj.setChangeType(Integer.parseInt(changeTypeField.getText()));
            obj.setAttributeType(getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            obj.setAttributeType1(getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            obj.setAttributeType2(getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            obj.setAttributeType3(getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));
            obj.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            obj.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            obj.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            obj.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));
            obj.setChangeType(Integer.parseInt(changeTypeField.getText()));
            // The clone goes to the end of the master list, so it is the last visible row only if
            // it passes the current filter.
            itemsData.add(obj);

            table.scrollTo(itemsData.size());
            // Selecting the last visible row runs the selection listener, which reloads the form
            // from that row.
            table.getSelectionModel().selectLast();

            // Fades the status text from fully visible to invisible over 2 s; with a cycle count
            // of one it plays once and ends at opacity 0 until the next play starts again from
            // 1.0.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });

        saveElementButton.setOnAction((ActionEvent e) -> {
            // With no row selected (e.g. the filter hides all rows) there is nothing to save.
            EtcStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            // Every number is parsed first, so a bad field throws before the record changes.
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, maxStackField,
                    itemEntityField, changeTypeField, AttributeField, AttributeField1, AttributeField2, AttributeField3})
                Integer.parseInt(field.getText());

            // From here on, fields are copied onto the selected record in place. The same object
            // is in itemsData, so the change is already part of what the file save writes.
            object.setDisable(boolToInt(disabledBox.isSelected()));
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());
            // A box label is turned back into a numeric code through the forward map, the reverse
            // of what the selection listener did.
            object.setItemType(getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            object.setDescription(getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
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
            object.setChangeType(Integer.parseInt(changeTypeField.getText()));
            object.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            object.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            object.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            object.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));
            object.setAttributeType(getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            object.setAttributeType1(getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            object.setAttributeType2(getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            object.setAttributeType3(getAttributeMap().get(AttributeBox3.getSelectionModel().getSelectedItem()));

            //Forcing table to refresh
            table.getColumns().get(0).setVisible(false);
            // Cell values were copied into wrappers when the cells were built. Hiding and showing
            // each column makes the table rebuild its cells from the edited records. The filter
            // predicate is not re-run, so an edited record that no longer matches stays visible
            // until a filter changes.
            table.getColumns().get(0).setVisible(true);
            table.getColumns().get(1).setVisible(false);
            table.getColumns().get(1).setVisible(true);

            // Same 2 s fade as the clone handler, with the text that confirms the edits.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Edits saved..");
            ft.play();
        });

        // Writes the whole master list, not the filtered view, to whatever path the address field
        // holds when the button is pressed.
        saveToFileButton.setOnAction((ActionEvent e) -> {

            try {
                // The success alert is shown only if parseToFile returns without throwing;
                // showAndWait blocks until the dialog is closed.
                parseToFile(itemsData, EtcStruct.class, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();

            } catch (IOException e1) {
                // An IOException prints the trace and shows a failure dialog.
                e1.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }

            catch (IllegalAccessException | InvocationTargetException | NoSuchFieldException | InstantiationException e1) {
                // Reflection errors only print a trace; no dialog is shown for them.
                e1.printStackTrace();
            }
        });

        // Sets the description code of every record, visible or not, to 0 when it is 12, 19, 10 or
        // 18.
        makeTradableBtn.setOnAction(e -> {
            // The table, the filter predicate and the form are not refreshed. A record whose code
            // changed can stay under a description filter it no longer matches, and pressing save
            // on the selected record writes the old description still shown in the form back onto
            // it.
            for (EtcStruct p : itemsData)
                if (p.getDescription() == 12 || p.getDescription() == 19 || p.getDescription() == 10 || p.getDescription() == 18)
                    p.setDescription(0);
            // Uses a 3 s fade, longer than the 2 s fades after saves and clones.
            FadeTransition ft = new FadeTransition(Duration.millis(3000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("All mall, event, exchange items\n changed to normal");
            ft.play();  //Start animation
        });

    }

}
