/*
 * A JavaFX editor for weapon records: the constructor reads every record from a binary file into
 * itemsData, and initialize wires the whole screen around that one list. The table shows a
 * FilteredList over itemsData. Its predicate is rebuilt by four handlers (the search text, the
 * disabled-only radio, and the description and type filter boxes), and each combines its own input
 * with the current state of the others. Selecting a row copies that record into the editor fields.
 * Clone builds a new record from the fields, save writes the fields back into the selected record
 * in place, and the file button writes all of itemsData to the path the user typed.
 */
package com.company.ItemWeaponPack;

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
 * Controller for one FXML screen. It must have a public no-argument constructor, and initialize
 * runs only after every control below has been injected, so no field may be used from the
 * constructor.
 */
public class WeaponController implements Initializable {
    @FXML
    public TableView<WeaponStruct> table;
    @FXML
    public TableColumn<WeaponStruct,Integer> idColumn;
    @FXML
    public TableColumn<WeaponStruct,String> koreanNameColumn;
    /**
     * Each editor field holds the text form of one record property. Numeric ones are parsed with
     * Integer.parseInt or Long.parseLong on clone and save, so they must hold plain decimal digits
     * at that point.
     */
    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    /**
     * Raw combo boxes holding display names. The record stores codes, and TypesMap turns names
     * into codes on write and codes back into names when a row is shown.
     */
    public ComboBox itemTypeBox;
    public ComboBox descriptionBox;
    public ComboBox AttributeBox;
    public ComboBox AttributeBox1;
    public ComboBox AttributeBox2;
    public ComboBox AttributeBox3;
    public ComboBox AttributeBox4;
    public ComboBox AttributeBox5;
    /**
     * The two filter boxes drive the table predicate, not the record. Each includes an extra "All"
     * entry that switches its own criterion off.
     */
    public ComboBox descFilterBox;
    public ComboBox typeFilterBox;
    /**
     * AttributeField through AttributeField5 pair by suffix with AttributeBox through
     * AttributeBox5: the box gives the attribute type and the field its value.
     */
    public TextField AttributeField;
    public TextField AttributeField1;
    public TextField AttributeField2;
    public TextField AttributeField3;
    public TextField AttributeField4;
    public TextField AttributeField5;
    /**
     * Three option slots, OptionBox/OptionField with suffixes none, 1 and 2, paired the same way
     * as the attribute slots.
     */
    public ComboBox OptionBox;
    public ComboBox OptionBox1;
    public ComboBox OptionBox2;
    public ComboBox itemEntityBox;
    public TextField OptionField;
    public TextField OptionField1;
    public TextField OptionField2;
    /**
     * Three enchant levels. Price and rate fields with the same suffix belong to the same level.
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
    public TextField socketMaskField;
    public TextField setField;
    public TextField itemExplainField;
    public TextField itemLargeImageField;
    public TextField explainFileNameField;
    public TextField guildBankFeeField;
    /**
     * Per-race mesh names. mField holds the male mesh and fField the female one, and the suffixes
     * run 0 (no suffix) = HUMAN, 1 = ELF, 2 = HALFELF, 3 = DAN, 4 = GIANT, 5 = DARKELF, 6 = DEKAN,
     * as used by the row listener, clone and save alike.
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
    /**
     * Shown and stored as the record's Sprit_Weapon_Level. The four fields after it hold the
     * Growth_Weapon, Growth_Exp, Material_Exp and Evolution values.
     */
    public TextField arrendalLevelField;
    public TextField evolveIntoField;
    public TextField requiredExpField;
    public TextField materialExpField;
    /**
     * Stands for the record's Evolution int, converted with AppMethods.intToBool on load and
     * boolToInt on write.
     */
    public CheckBox requireEvoBox;
    public TextField rumirMeshField;
    public TextField noirMeshField;
    public TextField attackSpeedField;
    public TextField attackRangeField;
    public TextField damageField;
    public TextField missField;
    public TextField criticalField;
    public TextField gradeField;
    public TextField equipSoundField;
    public TextField dropSoundField;
    /**
     * The output path used only by the save-to-file button. It is read at click time, so the user
     * can change it between saves.
     */
    public TextField fileAddressField;
    /**
     * Free-text search. It matches case-insensitively against the Korean name or the decimal form
     * of the ID.
     */
    public TextField filterField;
    /**
     * Edits the record's Disable flag. This is separate from ifDisabledRadio, which only filters
     * the table.
     */
    public CheckBox disabledBox;

    /**
     * When selected, the table is restricted to records whose Disable value is 1, on top of
     * whatever the other filters choose.
     */
    public RadioButton ifDisabledRadio;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    /**
     * Shows a short status message after clone or save; a fade runs it down to transparent.
     */
    public Label statusLbl;


    //creating observable list
    ObservableList<WeaponStruct> itemsData = FXCollections.observableArrayList();

    //creating observable list
        ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList
                (
                        "Spiritual Sphere","Severance Gauntlet","Axe","Dagger","Sword",
                        "Polearm","Wand","Staff","Katar","Zhen","2h Sword","Bow","Crossbow",
                        "Club","Collection tool","Craft tool"

                );

    /**
     * Each list is a snapshot of a TypesMap key set, taken while field initializers run, before
     * the constructor body. Copying into an ArrayList means the boxes show the keys in the order
     * the map's keySet yields, and later changes to the map do not reach them.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet()));
    ObservableList<String> optionTypesList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getOptionTypesMap().keySet()));
    ObservableList<String> attributesList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getAttributeMap().keySet()));
    ObservableList<String> entityList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getItemEntityMap().keySet()));


    /**
     * Loads all weapon records from itemweapon.bin into itemsData through
     * AppMethods.parseFromFile, using WeaponStruct.class to build each entry. Any of the declared
     * exceptions escapes the constructor, so the controller is never created and the screen cannot
     * load.
     */
    public WeaponController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        AppMethods.parseFromFile(itemsData,WeaponStruct.class,"itemweapon.bin");
    }


    /**
     * Called once after injection. The steps must run in this order: the filter boxes are filled
     * and set to All before their listeners exist, the table is bound to the filtered view before
     * the row listener selects the first row, and the button handlers go in last.
     */
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

        // The scene does not exist yet while initialize runs, so the accelerator is registered
        // later on the FX thread. SHORTCUT_DOWN means Ctrl on Windows and Linux and Command on
        // macOS, and the combination fires the save button exactly as a click would.
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), saveElementButton::fire));

        //debug code
        for (WeaponStruct p : itemsData)
        {
            if (p.getID()==2651481)
            {
                System.out.print(p.getAttributeType4());
            }
        }

        // A fresh list from the description map keys with "All" appended last, so its order
        // matches descriptionBoxList except for that extra entry.
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet())));
        descFilterBox.getItems().add("All");

        // A separate literal list, not itemTypesBoxList, so editing one list does not change the
        // other. Every name here is looked up in TypesMap.getItemTypeMap by the filter predicates.
        typeFilterBox.setItems
                (
                        FXCollections.observableArrayList
                                (
                                        "Axe","Dagger","Sword","Polearm",
                                        "Wand","Staff","Katar","Zhen","2h Sword","Bow","Crossbow",
                                        "Club","Collection tool","Craft tool","All"

                                )
                );

        // No selection listener is attached yet, so these two selections only set the starting
        // state and leave the predicate at its initial accept-all value.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        //creating a filtered list that uses itemdata object
        FilteredList<WeaponStruct> filteredData = new FilteredList<>(itemsData, s -> true);

        // A one-argument lambda is an InvalidationListener. It still fires on every keystroke,
        // because each getText() revalidates the property. The handler rebuilds the predicate from
        // scratch using the radio and both boxes. The typed text is captured once per event in
        // filter, while the box selections are re-read inside each predicate every time a row is
        // tested.
        filterField.textProperty().addListener(obs->{
            String filter = filterField.getText();

            // The disabled-only mode ignores both filter boxes in this handler. Only Disable == 1
            // and the text test apply.
            if (ifDisabledRadio.isSelected())
            {
                // With an empty search the text test is dropped entirely, so every disabled record
                // shows.
                if(filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.getDisable()==1);
                }
                else {
                    // Upper-casing both sides gives a case-insensitive substring match. For
                    // example, filter "12" keeps ID 3120, because "3120" contains "12", and it
                    // also keeps any name containing "12".
                    filteredData.setPredicate(s -> s.getDisable()==1 &&
                            (
                                    s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                            ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                            )
                    );
                }
            }

            else
                if (descFilterBox.getSelectionModel().getSelectedItem()!="All")
            {
                // In this branch a description is chosen. The nested check decides whether the
                // item type should also constrain the rows.
                if(typeFilterBox.getSelectionModel().getSelectedItem()=="All")
                {
                    if(filter == null || filter.length() == 0) {
                        // The selected description name is turned into its code through
                        // TypesMap.getDescriptionMap on each test, and that code is compared with
                        // the record's description.
                        filteredData.setPredicate(s -> s.getDescription()==TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                    }
                    else {
                        filteredData.setPredicate(s -> s.getDescription()==TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())&&
                                (
                                        s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                ||
                                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                                )
                        );
                    }


                }

                else
                {
                    if(filter == null || filter.length() == 0) {
                        // Both criteria must hold: the record's description code and its item type
                        // code must each equal the code for the name selected in the matching box.
                        filteredData.setPredicate(s -> s.getDescription()==TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType()==TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    }
                    else {
                        // Description, type and text all combine with AND, so a row must pass all
                        // three to stay visible.
                        filteredData.setPredicate(s -> s.getDescription()==TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType()==TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())&&
                                (
                                        s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                ||
                                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                                )
                        );
                    }
                }
            }
            else
                {
                // Reached when the description box is on All. From here only the type box and the
                // text decide.
                if(typeFilterBox.getSelectionModel().getSelectedItem()!="All")
            {
                if(descFilterBox.getSelectionModel().getSelectedItem()=="All")
                {
                    if(filter == null || filter.length() == 0) {
                        // Only the item type code is compared, using the code
                        // TypesMap.getItemTypeMap gives for the selected type name.
                        filteredData.setPredicate(s -> s.getItemType()==TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    }
                    else {
                        filteredData.setPredicate(s -> s.getItemType()==TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())&&
                                (
                                        s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                ||
                                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                                )
                        );
                    }


                }

                else
                {
                    if(filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> s.getDescription()==TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType()==TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    }
                    else {
                        filteredData.setPredicate(s -> s.getDescription()==TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType()==TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())&&
                                (
                                        s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                ||
                                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                                )
                        );
                    }
                }
            }
                else {

                // Neither box filters. An empty search restores the accept-all predicate, and
                // otherwise only the text match applies.
                if(filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                }
                else {
                    filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                    ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                    );
                }
            }
            }
        }
        );

        // The one-argument lambda is an InvalidationListener. The two select("All")
        // calls fire the box listeners, which install their own predicates. This handler sets its
        // predicate afterwards, so the resets must stay before the setPredicate calls or the box
        // handlers would override the disabled filter.
        ifDisabledRadio.selectedProperty().addListener(obs->{
            // The text is read before the two resets below, because those resets run the box
            // handlers, which read filterField themselves.
            String filter = filterField.getText();
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            if (ifDisabledRadio.isSelected())
            {

                // This predicate matches the Korean name only, not the ID. It calls
                // filterField.getText() at each test instead of using the captured copy. An empty
                // search text is contained in every name, so in that case every disabled record
                // passes.
                filteredData.setPredicate(s -> s.getDisable()==1 && s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase()));
            }
            else if (!ifDisabledRadio.isSelected())
            {
                // Turning the radio off leaves both boxes on All, so only the search text can
                // still narrow the table.
                if(filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                }
                else {
                    filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                            ||
                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                    );
                }

            }
        });

        // Picking a description replaces the predicate with a description/type/text one, which
        // keeps only disabled records while ifDisabledRadio is selected.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener
                (
                        new ChangeListener() {
                            // Runs after the description selection changes. newValue is the newly
                            // selected name and is compared as a String. The type box's current
                            // selection is read live inside the predicates.
                            @Override
                            public void changed(ObservableValue observable, Object oldValue, Object newValue)
                            {
                                // The search text is captured once here and reused by whichever
                                // predicate the branches below install.
                                String filter = filterField.getText();

                                // "All" as the new description means the description no longer
                                // filters, and the type box and text decide alone.
                                if(newValue.equals("All")){
                                    if(typeFilterBox.getSelectionModel().getSelectedItem()=="All")
                                    {
                                        if(filter == null || filter.length() == 0) {
                                            filteredData.setPredicate(s -> true);
                                        }
                                        else {
                                            filteredData.setPredicate
                                                    (
                                                            s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                                    ||
                                                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())

                                                    );
                                        }                                }
                                    else
                                        {

                                            // Here no empty-text shortcut is used. An empty filter
                                            // is contained in every string, so the text part
                                            // passes for all rows and only the type test narrows
                                            // them. The record's type code is turned back into a
                                            // name through the inverse map and compared with the
                                            // selected name.
                                            filteredData.setPredicate
                                                    (
                                                            s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                                    ||
                                                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()))&&
                                                                    TypesMap.getItemTypeMapInv().get(s.getItemType())==typeFilterBox.getSelectionModel().getSelectedItem()

                                                    );

                                        }
                                    }

                                else
                                {
                                    if(typeFilterBox.getSelectionModel().getSelectedItem()=="All")
                                    {
                                        if(filter == null || filter.length() == 0) {
                                            // Matching here goes in the opposite direction from
                                            // the text handler: the record's description code is
                                            // mapped back to its name, which is then compared with
                                            // newValue.
                                            filteredData.setPredicate
                                                    (
                                                            s -> TypesMap.getDescriptionMapInv().get(s.getDescription())==newValue
                                                    );
                                        }
                                        else {
                                            filteredData.setPredicate
                                                    (
                                                            s -> TypesMap.getDescriptionMapInv().get(s.getDescription())==newValue
                                                                    &&
                                                                    (
                                                                            s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                                                    ||
                                                                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                                                                    )
                                                    );
                                        }                                    }
                                    else
                                    {

                                        // Description and type must both match. The type name is
                                        // re-read from typeFilterBox each time a row is tested.
                                        if(filter == null || filter.length() == 0) {
                                            filteredData.setPredicate
                                                    (
                                                            s -> TypesMap.getDescriptionMapInv().get(s.getDescription())==newValue
                                                                    &&
                                                                    TypesMap.getItemTypeMapInv().get(s.getItemType())==typeFilterBox.getSelectionModel().getSelectedItem()

                                                    );
                                        }
                                        else {
                                            // All three criteria apply: the description name, the
                                            // type name and the search text.
                                            filteredData.setPredicate
                                                    (
                                                            s -> TypesMap.getDescriptionMapInv().get(s.getDescription())==newValue
                                                                    &&
                                                                    TypesMap.getItemTypeMapInv().get(s.getItemType())==typeFilterBox.getSelectionModel().getSelectedItem()
                                                                    &&
                                                                    (
                                                                            s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                                                    ||
                                                                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                                                                    )
                                                    );
                                        }

                                    }
                                }
                                // None of the branches above tests Disable. The installed
                                // predicate is therefore captured first and wrapped. Reading
                                // getPredicate() inside the new lambda would return the wrapper
                                // itself and recurse, so the old predicate must be held in a
                                // local.
                                if (ifDisabledRadio.isSelected()) {
                                    Predicate<? super WeaponStruct> chosen = filteredData.getPredicate();
                                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                                }
                            }

                        }
                );

        // Mirrors the description handler with the roles of the boxes swapped.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(
                new ChangeListener() {
                    // Runs after the type selection changes, with newValue as the new type name.
                    // The description box is read live in each predicate.
                    @Override
                    public void changed(ObservableValue observable, Object oldValue, Object newValue) {

                        String filter = filterField.getText();
                        // "All" as the new type leaves the description box and the text as the
                        // only criteria.
                        if(newValue.equals("All")){
                            if(descFilterBox.getSelectionModel().getSelectedItem()=="All")
                            {
                                if(filter == null || filter.length() == 0) {
                                    filteredData.setPredicate(s -> true);
                                }
                                else {
                                    filteredData.setPredicate
                                            (
                                                    s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                    ||
                                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())

                                            );
                                }                                }
                            else
                            {

                                // As in the description handler, an empty filter passes the text
                                // test for every row, so only the description name comparison
                                // narrows them.
                                filteredData.setPredicate
                                        (
                                                s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                        ||
                                                        Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()))&&
                                                        TypesMap.getDescriptionMapInv().get(s.getDescription())==descFilterBox.getSelectionModel().getSelectedItem()

                                        );

                            }
                        }

                        else
                        {
                            if(descFilterBox.getSelectionModel().getSelectedItem()=="All")
                            {
                                if(filter == null || filter.length() == 0) {
                                    // The record's type code is mapped back to a name through
                                    // TypesMap.getItemTypeMapInv and compared with the newly
                                    // selected type name.
                                    filteredData.setPredicate
                                            (
                                                    s -> TypesMap.getItemTypeMapInv().get(s.getItemType())==newValue
                                            );
                                }
                                else {
                                    filteredData.setPredicate
                                            (
                                                    s -> TypesMap.getItemTypeMapInv().get(s.getItemType())==newValue
                                                            &&
                                                            (
                                                                    s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                                    ||
                                                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                                                            )
                                            );
                                }                                    }
                            else
                            {

                                if(filter == null || filter.length() == 0) {
                                    // Type and description must both match. The description name
                                    // is read from descFilterBox at each test.
                                    filteredData.setPredicate
                                            (
                                                    s -> TypesMap.getItemTypeMapInv().get(s.getItemType())==newValue
                                                            &&
                                                            TypesMap.getDescriptionMapInv().get(s.getDescription())==descFilterBox.getSelectionModel().getSelectedItem()

                                            );
                                }
                                else {
                                    filteredData.setPredicate
                                            (
                                                    s -> TypesMap.getItemTypeMapInv().get(s.getItemType())==newValue
                                                            &&
                                                            TypesMap.getDescriptionMapInv().get(s.getDescription())==descFilterBox.getSelectionModel().getSelectedItem()
                                                            &&
                                                            (
                                                                    s.getKoreanName().toUpperCase().contains(filter.toUpperCase())
                                                                    ||
                                                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())
                                                            )
                                            );
                                }

                            }
                        }
                        // Adds the disabled-only restriction on top of the chosen predicate, in
                        // the same way and for the same reason as the description handler.
                        if (ifDisabledRadio.isSelected()) {
                            Predicate<? super WeaponStruct> chosen = filteredData.getPredicate();
                            filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                        }
                    }
                }


        );

        //assigning column values of the table
            koreanNameColumn.setCellValueFactory(itemData -> new ReadOnlyStringWrapper(itemData.getValue().getKoreanName()));
            // Both cell factories wrap a one-time copy of the value, not a property bound to the
            // record. Later changes to a record's ID or name therefore stay invisible until the
            // cells are rebuilt, which the save handler forces by toggling column visibility.
            idColumn.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().getID()));

        //filling in the table
        table.setItems(filteredData);
        //detecting changes of rows
        table.getSelectionModel().selectedItemProperty().addListener
                (
                        (observableValue, oldValue, newValue) ->
                        {
                            //updating the textfields in editing menu
                            if (table.getSelectionModel().getSelectedItem()!=null)
                            {
                                // Copies every editable property of the newly selected record into
                                // the editor. A null selection, such as a filtered-out row or a
                                // removed record, leaves the fields holding the previous record's
                                // values.
                                idField.setText(Integer.toString(newValue.getID()));
                                koreanNameField.setText(newValue.getKoreanName());
                                uniqueNameField.setText(newValue.getName());
                                // Code-to-name lookups through the inverse maps select the
                                // matching display name in each combo box.
                                itemTypeBox.getSelectionModel().select(TypesMap.getItemTypeMapInv().get(newValue.getItemType()));
                                descriptionBox.getSelectionModel().select(TypesMap.getDescriptionMapInv().get(newValue.getDescription()));
                                itemEntityBox.getSelectionModel().select(TypesMap.getItemEntityMapInv().get(newValue.getItemEntity()));
                                weightField.setText(Integer.toString(newValue.getWeight()));
                                priceField.setText(Integer.toString(newValue.getPrice()));
                                sellPriceField.setText(Integer.toString(newValue.getSellPrice()));
                                equipLevelField.setText(Integer.toString(newValue.getEquipLevel()));
                                imageNameField.setText(newValue.getImageName());

                                itemExplainField.setText(newValue.getSzItemExplain());
                                itemLargeImageField.setText(newValue.getItemLargeImage());
                                explainFileNameField.setText(newValue.getSzExplainFileName());
                                guildBankFeeField.setText(Integer.toString(newValue.getGuildBankFee()));

                                attackSpeedField.setText(Integer.toString(newValue.getAttackSpeed()));
                                attackRangeField.setText(Integer.toString(newValue.getAttackRange()));
                                damageField.setText(Integer.toString(newValue.getDamage()));
                                missField.setText(Integer.toString(newValue.getMiss()));
                                criticalField.setText(Integer.toString(newValue.getCritical()));
                                gradeField.setText(Integer.toString(newValue.getProductGrade()));
                                equipSoundField.setText(newValue.getEquipSound());
                                dropSoundField.setText(newValue.getDropSound());

                                socketMaskField.setText(Integer.toString(newValue.getMaxSocketMask()));
                                setField.setText(Integer.toString(newValue.getSetItemID()));
                                // The Disable int is shown as a checkbox through
                                // AppMethods.intToBool. Save and clone convert it back with
                                // boolToInt.
                                disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));

                                // The six attribute slots map one to one, AttributeBoxN to
                                // getAttributeTypeN and AttributeFieldN to getAttributeValueN.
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

                                // The male meshes go into mField through mField6 and the female
                                // ones into fField through fField6, in the race order shared with
                                // clone and save.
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

                                rumirMeshField.setText(newValue.getRUMIR_EQUIP_MESH());
                                noirMeshField.setText(newValue.getNOIR_EQUIP_MESH());

                                arrendalLevelField.setText(Integer.toString(newValue.getSprit_Weapon_Level()));
                                requireEvoBox.setSelected(AppMethods.intToBool(newValue.getEvolution()));
                                evolveIntoField.setText(Integer.toString(newValue.getGrowth_Weapon()));
                                // Growth_Exp and Material_Exp are longs, so they are formatted and
                                // later parsed with the Long methods rather than the Integer ones.
                                requiredExpField.setText(Long.toString(newValue.getGrowth_Exp()));
                                materialExpField.setText(Long.toString(newValue.getMaterial_Exp()));

                            }
                        }
                );
                // Selecting row 0 after the listener is attached fires it, so the editor opens
                // showing the first visible record rather than blank fields.
                table.getSelectionModel().select(null);
                table.getSelectionModel().select(0);
                //fill in the Comboboxes with values
                AttributeBox.setItems(attributesList);
                AttributeBox1.setItems(attributesList);
                AttributeBox2.setItems(attributesList);
                AttributeBox3.setItems(attributesList);
                AttributeBox4.setItems(attributesList);
                AttributeBox5.setItems(attributesList);
                itemEntityBox.setItems(entityList);

                // The three option boxes likewise share a single list.
                OptionBox.setItems(optionTypesList);
                OptionBox1.setItems(optionTypesList);
                OptionBox2.setItems(optionTypesList);

                // The editor's type and description boxes use the lists built at construction,
                // separate from the filter boxes' lists.
                itemTypeBox.setItems(itemTypesBoxList);
                descriptionBox.setItems(descriptionBoxList);

                itemTypeBox.setItems(itemTypesBoxList);
                descriptionBox.setItems(descriptionBoxList);

                //setting up action handlers
                removeButton.setOnAction(e->itemsData.remove(table.getSelectionModel().getSelectedItem()));
                // Builds a brand-new record from the editor fields, not by copying the selected
                // object, so any edits not yet saved become part of the clone. If a number field
                // fails to parse, the handler stops with NumberFormatException before add, and
                // nothing is inserted.
                cloneButton.setOnAction(e->{

                    WeaponStruct obj = new WeaponStruct();
                    // The clone takes the checkbox's current state, not the source record's flag.
                    obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));

                    try {
                        // The ID comes from AppMethods.highestID over all of itemsData, not from
                        // idField. If that reflective call throws, the stack trace is printed and
                        // the record keeps whatever ID new WeaponStruct() gave it.
                        obj.setID(AppMethods.highestID(itemsData));
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                        e1.printStackTrace();
                    }

                    obj.setKoreanName(koreanNameField.getText());
                    obj.setName(uniqueNameField.getText());
                    // An unselected or unknown name looks up a missing key, so the setter receives
                    // whatever the map returns for it.
                    obj.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
                    obj.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
                    // Each parseInt throws on blank text, stray spaces or values beyond the int
                    // range, for example "3000000000". That exception ends the handler.
                    obj.setWeight(Integer.parseInt(weightField.getText()));
                    obj.setPrice(Integer.parseInt(priceField.getText()));
                    obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
                    obj.setEquipLevel(Integer.parseInt(equipLevelField.getText()));
                    obj.setImageName(imageNameField.getText());
                    obj.setItemEntity(TypesMap.getItemEntityMap().get(itemEntityBox.getSelectionModel().getSelectedItem()));
                    obj.setSzItemExplain(itemExplainField.getText());
                    obj.setItemLargeImage(itemLargeImageField.getText());
                    obj.setGuildBankFee(Integer.parseInt(guildBankFeeField.getText()));
                    obj.setSzExplainFileName(explainFileNameField.getText());
                    obj.setAttackSpeed(Integer.parseInt(attackSpeedField.getText()));
                    obj.setAttackRange(Integer.parseInt(attackRangeField.getText()));
                    obj.setDamage(Integer.parseInt(damageField.getText()));
                    obj.setMiss(Integer.parseInt(missField.getText()));
                    obj.setCritical(Integer.parseInt(criticalField.getText()));
                    obj.setProductGrade(Integer.parseInt(gradeField.getText()));
                    obj.setEquipSound(equipSoundField.getText());
                    obj.setDropSound(dropSoundField.getText());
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
                    obj.setNOIR_EQUIP_MESH(noirMeshField.getText());
                    obj.setRUMIR_EQUIP_MESH(rumirMeshField.getText());
                    obj.setMaxSocketMask(Integer.parseInt(socketMaskField.getText()));
                    obj.setSetItemID(Integer.parseInt(setField.getText()));
                    // Durability, repair and repair price have no editor fields, so every clone
                    // starts them at zero. Save never touches them and keeps the stored values.
                    obj.setDurability(0);
                    obj.setRepair(0);
                    obj.setRepairPrice(0);
                    obj.setSprit_Weapon_Level(Integer.parseInt(arrendalLevelField.getText()));
                    obj.setEvolution(AppMethods.boolToInt(requireEvoBox.isSelected()));
                    obj.setGrowth_Weapon(Integer.parseInt(evolveIntoField.getText()));
                    obj.setGrowth_Exp(Long.parseLong(requiredExpField.getText()));
                    obj.setMaterial_Exp(Long.parseLong(materialExpField.getText()));
                    obj.setPad(0);


                    // Adding to itemsData also updates the filtered view, but the new record shows
                    // in the table only if the current predicate accepts it.
                    itemsData.add(obj);
                    table.scrollTo(itemsData.size());
                    // FilteredList keeps source order, so when the clone passes the filter it is
                    // the last row. Selecting it reloads the editor through the row listener.
                    table.getSelectionModel().selectLast();

                    // The fade takes the status label from fully opaque to transparent over two
                    // seconds. Because fromValue is set, each run starts again at full opacity,
                    // even though the previous fade left the label at 0.
                    FadeTransition ft = new FadeTransition(Duration.millis(2000),statusLbl);
                    ft.setFromValue(1.0);
                    ft.setToValue(0.0);
                    ft.setCycleCount(1);
                    ft.setAutoReverse(true);

                  // The text is set before play so the message appears at full opacity as the fade
                  // begins.
                  statusLbl.setText("Item cloned..");
                    ft.play();

                });

                // Writes the editor back into the selected record. Unlike clone, this keeps the
                // object's identity and takes its ID from idField, so a save can change a record's
                // ID.
                saveElementButton.setOnAction(e->{
                    //instead of making a new object we update the selected one
                    WeaponStruct object = table.getSelectionModel().getSelectedItem();
                    // With no row selected there is nothing to update. The record in the table is
                    // the same object held in itemsData, so setting its fields updates the data to
                    // be saved without replacing any list entry.
                    if (object == null) return;
                    // Every numeric field is parsed before the first setter, so a non-numeric one
                    // throws before the record changes.
                    for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField,
                            equipLevelField, guildBankFeeField, attackSpeedField, attackRangeField, damageField,
                            missField, criticalField, gradeField, AttributeField, AttributeField1, AttributeField2,
                            AttributeField3, AttributeField4, AttributeField5, OptionField, OptionField1, OptionField2,
                            enchPriceField, enchPriceField1, enchPriceField2, enchRateField, enchRateField1,
                            enchRateField2, socketMaskField, setField, arrendalLevelField, evolveIntoField})
                        Integer.parseInt(field.getText());
                    // The two long-valued fields get the same up-front check, so a bad experience
                    // value also stops the handler before any setter runs.
                    for (TextField field : new TextField[]{requiredExpField, materialExpField}) Long.parseLong(field.getText());
                    object.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
                    // The ID is taken from the field as typed. Nothing here compares it with the
                    // IDs of other records.
                    object.setID(Integer.parseInt(idField.getText()));
                    object.setName(uniqueNameField.getText());
                    object.setKoreanName(koreanNameField.getText());
                    // The combo box names are turned back into codes. A name that is missing from
                    // its map gives whatever the map returns for an absent key.
                    object.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
                    object.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
                    object.setWeight(Integer.parseInt(weightField.getText()));
                    object.setPrice(Integer.parseInt(priceField.getText()));
                    object.setSellPrice(Integer.parseInt(sellPriceField.getText()));
                    object.setEquipLevel(Integer.parseInt(equipLevelField.getText()));
                    object.setImageName(imageNameField.getText());
                    object.setItemEntity(TypesMap.getItemEntityMap().get(itemEntityBox.getSelectionModel().getSelectedItem()));
                    object.setSzItemExplain(itemExplainField.getText());
                    object.setItemLargeImage(itemLargeImageField.getText());
                    object.setSzExplainFileName(explainFileNameField.getText());
                    object.setGuildBankFee(Integer.parseInt(guildBankFeeField.getText()));
                    object.setAttackSpeed(Integer.parseInt(attackSpeedField.getText()));
                    object.setAttackRange(Integer.parseInt(attackRangeField.getText()));
                    object.setDamage(Integer.parseInt(damageField.getText()));
                    object.setMiss(Integer.parseInt(missField.getText()));
                    object.setCritical(Integer.parseInt(criticalField.getText()));
                    object.setProductGrade(Integer.parseInt(gradeField.getText()));
                    object.setEquipSound(equipSoundField.getText());
                    object.setDropSound(dropSoundField.getText());

                    object.setAttributeValue(Integer.parseInt(AttributeField.getText()));
                    object.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
                    object.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
                    object.setAttributeValue3(Integer.parseInt(AttributeField3.getText()));
                    object.setAttributeValue4(Integer.parseInt(AttributeField4.getText()));
                    object.setAttributeValue5(Integer.parseInt(AttributeField5.getText()));
                    // The attribute types are written in the same slot order the row listener read
                    // them in, so slot N of the record always pairs with AttributeBoxN.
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


                    // The enchant prices and rates are written per level with matching suffixes.
                    object.setLevelEnchantPrice(Integer.parseInt(enchPriceField.getText()));
                    object.setLevelEnchantPrice1(Integer.parseInt(enchPriceField1.getText()));
                    object.setLevelEnchantPrice2(Integer.parseInt(enchPriceField2.getText()));
                    object.setLevelEnchantRate(Integer.parseInt(enchRateField.getText()));
                    object.setLevelEnchantRate1(Integer.parseInt(enchRateField1.getText()));
                    object.setLevelEnchantRate2(Integer.parseInt(enchRateField2.getText()));

                    // The mesh names are copied back as typed. An empty field stores an empty
                    // string rather than leaving the old value.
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

                    object.setNOIR_EQUIP_MESH(noirMeshField.getText());
                    object.setRUMIR_EQUIP_MESH(rumirMeshField.getText());

                    //item status
                    object.setMaxSocketMask(Integer.parseInt(socketMaskField.getText()));
                    object.setSetItemID(Integer.parseInt(setField.getText()));

                    // The growth and evolution values are written last. The two experience values
                    // go through Long.parseLong, which the earlier check has already accepted.
                    object.setSprit_Weapon_Level(Integer.parseInt(arrendalLevelField.getText()));
                    object.setEvolution(AppMethods.boolToInt(requireEvoBox.isSelected()));
                    object.setGrowth_Weapon(Integer.parseInt(evolveIntoField.getText()));
                    object.setGrowth_Exp(Long.parseLong(requiredExpField.getText()));
                    object.setMaterial_Exp(Long.parseLong(materialExpField.getText()));
                    // Pad is reset to zero on every save, whatever value was read from the file.
                    object.setPad(0);


                    // Hiding and showing each column makes the table rebuild its cells, which
                    // recomputes the one-time wrappers from the updated record. The filtered view
                    // does not re-test an edited record, because changing a field is not a list
                    // change, so the row stays visible even if it no longer matches.
                    table.getColumns().get(0).setVisible(false);
                    table.getColumns().get(0).setVisible(true);
                    table.getColumns().get(1).setVisible(false);
                    table.getColumns().get(1).setVisible(true);

                    // This fade matches the one in clone; it gives the user feedback only and
                    // changes no data.
                    FadeTransition ft = new FadeTransition(Duration.millis(2000),statusLbl);
                    ft.setFromValue(1.0);
                    ft.setToValue(0.0);
                    ft.setCycleCount(1);
                    ft.setAutoReverse(true);

                    statusLbl.setText("Edits saved..");

                    ft.play();
                });
                // Writes every record in itemsData, including rows hidden by the filters, in list
                // order. Clones appear after the loaded records, and removed ones are left out.
                saveToFileButton.setOnAction(e->{

                    try {
                        // AppMethods.parseToFile serializes through WeaponStruct.class to the
                        // typed path. Any of the listed exceptions skips the success dialog and
                        // goes to the catch.
                        AppMethods.parseToFile(itemsData,WeaponStruct.class,fileAddressField.getText());

                        // showAndWait blocks this handler until the dialog closes, so the user
                        // must dismiss it before the editor responds again.
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Succesful");
                        alert.setHeaderText(null);
                        alert.setContentText("File saved as: " + fileAddressField.getText() + "!");

                        alert.showAndWait();
                    } catch (IOException | IllegalAccessException | InstantiationException | NoSuchFieldException | InvocationTargetException e1) {
                        // The stack trace goes to the console. The dialog below gives no detail
                        // beyond saying the file was not saved.
                        e1.printStackTrace();

                        // Shown when writing fails. The in-memory list is unchanged, so the user
                        // can fix the path and save again.
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Failed");
                        alert.setHeaderText(null);
                        alert.setContentText("Error: File not saved!");

                        alert.showAndWait();
                    }

                });
    }
}
