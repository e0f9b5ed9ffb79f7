/*
 * Loads ShieldStruct entries from itemshield.bin into itemsData in the constructor, then
 * initialize wires a JavaFX form around them. The table shows a FilteredList view of itemsData.
 * Listeners on the search text, the disabled-only radio and two filter combos rebuild its
 * predicate. Selecting a row copies the struct into the form fields, turning numeric codes into
 * display strings through TypesMap. Clone and save do the reverse: they parse the fields back into
 * a new struct or into the selected one. The save-to-file button writes the whole itemsData list,
 * including rows hidden by the filter, to the path typed in fileAddressField.
 */
package com.company.ItemShieldPack;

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
 * FXMLLoader constructs this controller first, then injects the controls, then calls initialize,
 * so every control field below is still null inside the constructor.
 */
public class ShieldController implements Initializable {

    @FXML public static Button copyButton;
    /**
     * Holds the FilteredList built in initialize rather than itemsData itself, so its row indexes
     * refer to the visible subset only.
     */
    @FXML public TableView<ShieldStruct> table;
    @FXML public TableColumn<ShieldStruct, Integer> idColumn;
    @FXML public TableColumn<ShieldStruct, String> koreanNameColumn;

    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;

    /**
     * Raw-typed boxes holding display strings; clone and save turn the selected string back into a
     * numeric code through the matching TypesMap map.
     */
    public ComboBox itemTypeBox;
    public ComboBox descriptionBox;
    /**
     * The six attribute slots pair by suffix: AttributeBox3 holds the type and AttributeField3 the
     * value for the struct's AttributeType3 and AttributeValue3.
     */
    public ComboBox AttributeBox, AttributeBox1, AttributeBox2, AttributeBox3, AttributeBox4, AttributeBox5;
    public TextField AttributeField, AttributeField1, AttributeField2, AttributeField3, AttributeField4, AttributeField5;
    public ComboBox OptionBox, OptionBox1, OptionBox2;
    public TextField OptionField, OptionField1, OptionField2;

    /**
     * Three enchant levels, each a price and rate pair matched by suffix: enchPriceField1 goes
     * with enchRateField1, and so on.
     */
    public TextField enchPriceField, enchPriceField1, enchPriceField2, enchRateField, enchRateField1, enchRateField2;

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
     * Equip mesh names: m fields use the MAN getters and f fields the WOMAN getters. Suffixes from
     * none to 6 follow the order HUMAN, ELF, HALFELF, DAN, GIANT, DARKELF, DEKAN in the selection
     * listener, in clone and in save.
     */
    public TextField mField, fField, mField1, fField1, mField2, fField2, mField3, fField3, mField4, fField4, mField5, fField5, mField6, fField6;

    /**
     * filterField holds the search text matched against Korean name or ID; fileAddressField is the
     * output path read by the save-to-file button.
     */
    public TextField decoField, blockField, defenceField, gradeField, equipSoundField, dropSoundField, attAnimField, fileAddressField, filterField;
    public CheckBox disabledBox;
    /**
     * Unlike disabledBox, which edits the selected item's flag, this radio narrows the table to
     * items whose disable value is 1.
     */
    public RadioButton ifDisabledRadio;

    public Button removeButton, saveElementButton,cloneButton, saveToFileButton;

    public ComboBox descFilterBox, typeFilterBox;
    /**
     * Shows a short status text after clone and save that then fades to invisible.
     */
    public Label statusLbl;
    /**
     * Master list of every loaded item. Remove, clone and the file save all work on it, and the
     * table's FilteredList follows its additions and removals.
     */
    ObservableList<ShieldStruct> itemsData = FXCollections.observableArrayList();

    /**
     * The only entry offered in itemTypeBox, so clone and save can only store the code mapped to
     * Shield.
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList("Shield");

    /**
     * Display names in the iteration order of the TypesMap map's key set.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet()));
    ObservableList<String> optionTypesList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getOptionTypesMap().keySet()));
    ObservableList<String> attributesList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getAttributeMap().keySet()));


    /**
     * Runs before injection, so it may only fill itemsData. Any of the declared exceptions escapes
     * the constructor, so the controller is not created and loading the view fails.
     */
    public ShieldController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        // parsing ShieldStruct entries
        AppMethods.parseFromFile(itemsData,ShieldStruct.class,"itemshield.bin");
    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // initialize runs while the FXML is still loading, before its nodes belong to a scene, so
        // getScene() would be null here. runLater postpones the lookup and relies on the view
        // being in a scene by then. Shortcut+S (Ctrl, or Cmd on macOS) then fires the save button
        // as if it were clicked.
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(
                new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN),
                saveElementButton::fire
        ));

        // mapping description strings at descriptBox
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet())));
        // Appended after the map keys, so All is the last entry; it is a filter choice only and
        // never appears in descriptionBox, which uses its own list.
        descFilterBox.getItems().add("All");

        typeFilterBox.setItems(FXCollections.observableArrayList("Shield", "All"));
        // Both filters start at All, matching the initial predicate that accepts every item.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        // Starts with an accept-all predicate. Every listener below replaces the predicate whole,
        // so each one rebuilds all active conditions from the current state of the controls.
        FilteredList<ShieldStruct> filteredData = new FilteredList<>(itemsData, s -> true);

        // Rebuilds the predicate on each text change. Precedence runs as follows: the disabled
        // radio first, ignoring both combos; then a chosen description; then a chosen type; then
        // the bare text search. The text is read once per change, so each lambda keeps the text as
        // it was at that moment.
        filterField.textProperty().addListener(obs->{
            String filter = filterField.getText();
            if(ifDisabledRadio.isSelected()){
                if(filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                } else {
                    // Text matches case-insensitively on the Korean name or on any digit run in
                    // the ID. Filter 12 keeps ID 5120 as well as ID 12, and filter ab keeps a name
                    // containing AB.
                    filteredData.setPredicate(s -> s.getDisable() == 1 && ( s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
                }
            } else if (descFilterBox.getSelectionModel().getSelectedItem() != "All") {
                if(typeFilterBox.getSelectionModel().getSelectedItem() =="All"){
                    if(filter == null || filter.length() == 0){
                        // Only the description condition applies here because the type combo is at
                        // All and the text is empty.
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())&&( s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
                    }
                }else if(filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())&&s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                } else {
                    filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())&&s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())&&( s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
                }
            } else if (typeFilterBox.getSelectionModel().getSelectedItem() != "All"){
                if(descFilterBox.getSelectionModel().getSelectedItem() =="All"){
                    if(filter == null || filter.length() == 0){
                        filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())&&( s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
                    }
                }else if(filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())&&s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                } else {
                    filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())&&s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())&&( s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
                }
            }else if (filter == null || filter.length() == 0){
                // No combo filter and no text, so every item passes.
                filteredData.setPredicate(s-> true);
            } else {
                // Plain text search over all items, with no combo or disabled condition added.
                filteredData.setPredicate(s-> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
            }
        });

        // Toggling the radio either way resets both combos to All and rebuilds the predicate from
        // the text alone.
        ifDisabledRadio.selectedProperty().addListener(obs->{
            String filter = filterField.getText();
            // Each select that actually changes a combo fires that combo's listener, which sets
            // its own predicate first; the setPredicate calls below run afterwards and replace it.
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");

            if(ifDisabledRadio.isSelected()){
                // Here the text is matched only against the Korean name, read again from
                // filterField. An empty text keeps every disabled item, since any string contains
                // the empty string.
                filteredData.setPredicate(s->s.getDisable()==1 && s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase()));
            } else{
                if(!ifDisabledRadio.isSelected()){
                    if (filter == null || filter.length() == 0){
                        filteredData.setPredicate(s-> true);
                    } else {
                        filteredData.setPredicate(s-> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
                    }
                }
            }
        });

        // Fires whenever the description filter changes, including the resets done by the radio
        // listener. Items are compared by turning their numeric description code back into a
        // display string through the inverse map.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                    // All drops the description condition, leaving only the type selection and the
                    // text.
                    if(newValue.equals("All")) {
                        if(typeFilterBox.getSelectionModel().getSelectedItem()=="All"){
                            if (filter == null || filter.length() == 0) {
                                filteredData.setPredicate(s -> true);
                            } else {
                                filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            }
                        }else {
                            filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                        }
                    } else if(typeFilterBox.getSelectionModel().getSelectedItem()=="All"){
                        if (filter == null || filter.length() == 0) {
                            // The item's description code is turned into its display name and
                            // compared with the newly chosen name.
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue);
                        } else {
                            filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && ( s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
                        }
                    } else if (filter == null || filter.length() == 0){
                        filteredData.setPredicate(s-> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem());
                    } else {
                        filteredData.setPredicate(s-> TypesMap.getDescriptionMapInv().get(s.getDescription()) == newValue && TypesMap.getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem() && ( s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
                    }
                // Runs after whichever branch above set the predicate, layering the disabled-only
                // condition on top of it.
                if (ifDisabledRadio.isSelected()) {
                    // The current predicate is copied into a local first, so the new lambda calls
                    // the earlier predicate. Calling filteredData.getPredicate() inside the lambda
                    // would return the lambda itself and recurse without end.
                    Predicate<? super ShieldStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        // Mirrors the description listener with the two combos' roles swapped, and applies the
        // same disabled-only wrapping at the end.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                    if(newValue.equals("All")) {
                        if(descFilterBox.getSelectionModel().getSelectedItem()=="All"){
                            if (filter == null || filter.length() == 0) {
                                filteredData.setPredicate(s -> true);
                            } else {
                                filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            }
                        }else {
                            filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                        }
                    } else if(descFilterBox.getSelectionModel().getSelectedItem()=="All"){
                        if (filter == null || filter.length() == 0) {
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue);
                        } else {
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && ( s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
                        }
                    } else if (filter == null || filter.length() == 0){
                        filteredData.setPredicate(s-> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem());
                    } else {
                        filteredData.setPredicate(s-> TypesMap.getItemTypeMapInv().get(s.getItemType()) == newValue && TypesMap.getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem() && ( s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ));
                    }
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super ShieldStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });
        // make column mappings
        koreanNameColumn.setCellValueFactory(itemData->new ReadOnlyStringWrapper(itemData.getValue().getKoreanName()));
        // Each cell gets a one-off wrapper holding the value read at that moment, not a binding to
        // the struct. In-place edits therefore stay unseen until the cells are rebuilt, which is
        // why the save handler toggles the columns.
        idColumn.setCellValueFactory(itemData->new ReadOnlyObjectWrapper<>(itemData.getValue().getID()));
        // insert values into table
        table.setItems(filteredData);
        // refresh fields on selection
        table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldValue, newValue)->{
            // newValue is null when the selection is cleared, as by select(null) below; the form
            // then keeps its previous contents.
            if(table.getSelectionModel().getSelectedItem()!=null){
                idField.setText(Integer.toString(newValue.getID()));
                koreanNameField.setText(newValue.getKoreanName());
                uniqueNameField.setText(newValue.getName());
                // Numeric codes are shown as display names through the inverse maps. The combos'
                // item lists are only assigned later in initialize, after the first row has
                // already been shown.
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
                // disable is stored as an int; intToBool turns it into the checkbox state here,
                // and boolToInt converts it back in clone and save.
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

                // Option codes go through their own inverse map; the three option slots pair with
                // OptionField to OptionField2 by suffix.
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
        // select first on list
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);

        // mapping attribute strings at attributeBox
        AttributeBox.setItems(attributesList);
        AttributeBox1.setItems(attributesList);
        AttributeBox2.setItems(attributesList);
        AttributeBox3.setItems(attributesList);
        AttributeBox4.setItems(attributesList);
        AttributeBox5.setItems(attributesList);

        // mapping optionType strings at optionBox
        OptionBox.setItems(optionTypesList);
        OptionBox1.setItems(optionTypesList);
        OptionBox2.setItems(optionTypesList);

        // mapping item type strings at itemTypeBox
        itemTypeBox.setItems((itemTypesBoxList));
        // mapping description strings at descriptbox
        descriptionBox.setItems(descriptionBoxList);


        // remove element @ table
        removeButton.setOnAction(e->itemsData.remove(table.getSelectionModel().getSelectedItem()));
        // clone selected element
        cloneButton.setOnAction(e->{
            // The clone is built from the form contents, not copied from the selected struct.
            // Unsaved edits in the fields therefore go into the new item, while the selected item
            // stays as it was.
            ShieldStruct obj = new ShieldStruct();
            obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            try {
                // highestID works over itemsData. If it throws, the trace is printed and the ID
                // keeps whatever value a fresh ShieldStruct holds.
                obj.setID(AppMethods.highestID(itemsData));
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                e1.printStackTrace();
            }
            obj.setKoreanName(koreanNameField.getText());
            obj.setName(uniqueNameField.getText());
            obj.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            obj.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            // A non-numeric or empty field makes parseInt throw NumberFormatException. That leaves
            // the handler before itemsData.add, so no half-built item is ever added and no status
            // text appears.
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

            // setting attributes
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

            // setting options
            obj.setOptionValue(Integer.parseInt(OptionField.getText()));
            obj.setOptionValue1(Integer.parseInt(OptionField1.getText()));
            obj.setOptionValue2(Integer.parseInt(OptionField2.getText()));
            obj.setOptionType(TypesMap.getOptionTypesMap().get(OptionBox.getSelectionModel().getSelectedItem()));
            obj.setOptionType1(TypesMap.getOptionTypesMap().get(OptionBox1.getSelectionModel().getSelectedItem()));
            obj.setOptionType2(TypesMap.getOptionTypesMap().get(OptionBox2.getSelectionModel().getSelectedItem()));

            // setting enchant
            obj.setLevelEnchantPrice(Integer.parseInt(enchPriceField.getText()));
            obj.setLevelEnchantPrice1(Integer.parseInt(enchPriceField1.getText()));
            obj.setLevelEnchantPrice2(Integer.parseInt(enchPriceField2.getText()));
            obj.setLevelEnchantRate(Integer.parseInt(enchRateField.getText()));
            obj.setLevelEnchantRate1(Integer.parseInt(enchRateField1.getText()));
            obj.setLevelEnchantRate2(Integer.parseInt(enchRateField2.getText()));

            // setting male equipmesh
            obj.setHUMAN_MAN_EQUIP_MESH(mField.getText());
            obj.setELF_MAN_EQUIP_MESH(mField1.getText());
            obj.setHALFELF_MAN_EQUIP_MESH(mField2.getText());
            obj.setDAN_MAN_EQUIP_MESH(mField3.getText());
            obj.setGIANT_MAN_EQUIP_MESH(mField4.getText());
            obj.setDARKELF_MAN_EQUIP_MESH(mField5.getText());
            obj.setDEKAN_MAN_EQUIP_MESH(mField6.getText());

            // setting female equipmesh
            obj.setHUMAN_WOMAN_EQUIP_MESH(fField.getText());
            obj.setELF_WOMAN_EQUIP_MESH(fField1.getText());
            obj.setHALFELF_WOMAN_EQUIP_MESH(fField2.getText());
            obj.setDAN_WOMAN_EQUIP_MESH(fField3.getText());
            obj.setGIANT_WOMAN_EQUIP_MESH(fField4.getText());
            obj.setDARKELF_WOMAN_EQUIP_MESH(fField5.getText());
            obj.setDEKAN_WOMAN_EQUIP_MESH(fField6.getText());

            // These four values have no form fields. A clone gets 0 for each, while save leaves
            // them untouched on an existing struct.
            obj.setSetItemID(0);
            obj.setDurability(0);
            obj.setRepair(0);
            obj.setRepairPrice(0);

            // add current status of object
            itemsData.add(obj);
            // update table
            table.scrollTo(itemsData.size());
            // selectLast picks the last row of the filtered view, which is the new item when the
            // current filter admits it. The selection listener then reloads the form from that
            // row.
            table.getSelectionModel().selectLast();
            // show status text fading out
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });
        // save element to table
        saveElementButton.setOnAction(e->{
            // Edits the selected struct in place. The list keeps the same object and receives no
            // change event, so the FilteredList does not re-check it against the current
            // predicate.
            ShieldStruct object = table.getSelectionModel().getSelectedItem();
            // With no row selected the button does nothing, and that includes firing it through
            // the Shortcut+S accelerator.
            if (object == null) return;
            // Every number is parsed before the struct changes, so a non-numeric field leaves the
            // struct as it was.
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, equipLevelField,
                    itemEntityField, guildBankFeeField, decoField, blockField, defenceField, gradeField, attAnimField,
                    AttributeField, AttributeField1, AttributeField2, AttributeField3, AttributeField4, AttributeField5,
                    OptionField, OptionField1, OptionField2, enchPriceField, enchPriceField1, enchPriceField2,
                    enchRateField, enchRateField1, enchRateField2})
                Integer.parseInt(field.getText());
            object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
            // The ID is taken from the field as typed, so saving can renumber the item.
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());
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
            object.setDecoLevel(Integer.parseInt(decoField.getText()));
            object.setBlockRate(Integer.parseInt(blockField.getText()));
            object.setDefence(Integer.parseInt(defenceField.getText()));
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

            // toggle column visibility to refresh the table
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
        // serialize items to file
        saveToFileButton.setOnAction(e->{
            try{
            // Writes itemsData rather than the filtered view, so rows hidden by the current filter
            // are saved too; the path is the text of fileAddressField exactly as typed.
            AppMethods.parseToFile(itemsData, ShieldStruct.class, fileAddressField.getText());
                // showAndWait blocks this handler until the user closes the dialog.
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();
            } catch (IOException | IllegalAccessException | InstantiationException | NoSuchFieldException | InvocationTargetException e1) {
                // Any of the listed exceptions ends up here: the trace goes to standard error and
                // the user gets a failure dialog instead of the success one.
                e1.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait(); }

        });
    }
}
