/*
 * Loads a binary file of magic-box records into memory, lets the user browse, filter, edit, clone
 * and remove them in a JavaFX form, and writes the whole list back to a chosen file. The
 * constructor reads magicbox.bin and builds an ID-to-name map before FXMLLoader calls initialize,
 * which then wires a filtered master table, the edit form and seven drop-slot tables to the shared
 * itemsData list. Selecting a master row copies its fields into the form and loads each drop table
 * with that record's own entityDrop objects, so edits in those tables change the record at once,
 * while form edits land only when the save button runs. parseMagicBox and parseToFile walk the
 * same field order and slot counts, so a record needs at least the slot counts the reader creates
 * before it can be written. The inner WindowController opens a modal list of every known ID and
 * name and writes a pick into the selected slot of one drop table.
 */
package com.company.MagicBoxPack;

import com.company.AppMethods;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Duration;
import javafx.util.Pair;
import javafx.util.converter.IntegerStringConverter;

/**
 * FXMLLoader constructs this controller, which loads all data in the constructor, then injects the
 * view fields and calls initialize, so the data is ready before any table is wired.
 */
public class MagicBoxController implements Initializable {

    /**
     * The master table's items become a FilteredList over itemsData in initialize, so its rows are
     * a view and adding or removing rows goes through itemsData.
     */
    @FXML public TableView<MagicBoxStruct>     table;
    @FXML public TableColumn<MagicBoxStruct, Integer>   idColumn;
    @FXML public TableColumn<MagicBoxStruct, String>    koreanNameColumn;
    public TableView<entityDrop> weaponTable;
    public TableColumn<entityDrop, Integer>     weaponIdColumn;
    public TableColumn<entityDrop, String>      weapNameCol;
    public TableColumn<entityDrop, Integer>     weaponRateColumn;

    public TableView<entityDrop>     armorTable;
    public TableColumn<entityDrop, Integer>     armorIdColumn;
    public TableColumn<entityDrop, String>      armNameCol;
    public TableColumn<entityDrop, Integer>     armorRateColumn;

    public TableView<entityDrop>     potionTable;
    public TableColumn<entityDrop, Integer>     potionIdColumn;
    public TableColumn<entityDrop, String>      potionNameCol;
    public TableColumn<entityDrop, Integer>     potionRateColumn;

    public TableView<entityDrop>     etcTable;
    public TableColumn<entityDrop, Integer>     etcIdColumn;
    public TableColumn<entityDrop, String>      etcNameCol;
    public TableColumn<entityDrop, Integer>     etcRateColumn;

    public TableView<entityDrop>     specialTable;
    public TableColumn<entityDrop, Integer>     specialIdColumn;
    public TableColumn<entityDrop, String>      specNameCol;
    public TableColumn<entityDrop, Integer>     specialRateColumn;

    public TableView<entityDrop>     monsterTable;
    public TableColumn<entityDrop, Integer>     monsterIdColumn;
    public TableColumn<entityDrop, String>      monsterNameCol;
    public TableColumn<entityDrop, Integer>     monsterRateColumn;

    public TableView<entityDrop>     accessoryTable;
    public TableColumn<entityDrop, Integer>     accessoryIdColumn;
    public TableColumn<entityDrop, String>      accNameCol;
    public TableColumn<entityDrop, Integer>     accessoryRateColumn;


    /**
     * Edit form fields, filled by the selection listener from the selected record; clone and save
     * parse the number fields back with Integer.parseInt or Float.parseFloat, so text those reject
     * throws NumberFormatException.
     */
    public TextField    idField;
    public TextField    koreanNameField;
    public TextField    uniqueNameField;
    public TextField    fileNameField;

    public TextField    activateField;
    public TextField    deactivateField;
    public TextField    keyField;

    public TextField    levelField;
    public TextField    skillLevelField;
    public TextField    damageField;

    public TextField    selectRate1Field;
    public TextField    selectRate2Field;
    public TextField    selectRate3Field;
    public TextField    boxTypeField;

    /**
     * disabledBox mirrors m_Disable through AppMethods.intToBool and boolToInt; filterField and
     * ifDisabledRadio together choose the master table's predicate.
     */
    public CheckBox     disabledBox;
    /**
     * Path that saveToFileButton writes to; it is read at the moment of saving, not when the view
     * loads.
     */
    public TextField    fileAddressField;
    public TextField    filterField;
    public RadioButton  ifDisabledRadio;

    public Button       removeButton;
    public Button       saveElementButton;
    public Button       cloneButton;
    public Button       saveToFileButton;
    /**
     * Shows a short status message after clone or save, then fades to fully transparent over two
     * seconds.
     */
    public Label        statusLbl;
    public Button        selectListBtn;

    /**
     * Master list of records; the constructor fills it, the filtered view in initialize reads it,
     * clone and remove change it, and parseToFile writes it in list order.
     */
    ObservableList<MagicBoxStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Maps item IDs to display names across all item categories; it fills dropName for every drop
     * slot and supplies the rows of the pick window.
     */
    private HashMap<Integer, String> itemNames = new HashMap<>();


    /**
     * Runs before initialize, so the view fields are still null here; any IOException, including a
     * missing magicbox.bin, leaves the constructor and fails the view's loading.
     */
    public MagicBoxController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        // A relative file name, so FileInputStream resolves it against the process working
        // directory.
        parseMagicBox(itemsData,"magicbox.bin");
        // Each AppMethods loader adds its category's IDs and names to the one shared map, so a
        // single lookup serves every drop table whatever category it holds.
        AppMethods.getArmorsNames(itemNames);
        AppMethods.getWeaponsNames(itemNames);
        AppMethods.getShieldsNames(itemNames);
        AppMethods.getPotionsNames(itemNames);
        AppMethods.getEtcNames(itemNames);
        AppMethods.getMountsNames(itemNames);
        AppMethods.getPetsNames(itemNames);
        AppMethods.getPortalScrollsNames(itemNames);
        AppMethods.getBlueprintsNames(itemNames);
        AppMethods.getOptionsNames(itemNames);
        AppMethods.getBlueprintsNames(itemNames);
        AppMethods.getBuffScrollsNames(itemNames);
        AppMethods.getSocketsNames(itemNames);
        AppMethods.getAccessoryNames(itemNames);
        AppMethods.getTalismansNames(itemNames);
        AppMethods.getCostumesNames(itemNames);

        // Fills the display name of every drop slot in every record. HashMap.get returns null for
        // an ID with no entry, so such a slot gets a null dropName and its name cell shows empty.
        for(MagicBoxStruct p : itemsData){
            for(entityDrop e : p.dropWeapon){
                e.dropName = itemNames.get(e.dropID);
            }
            for(entityDrop e : p.dropArmorShield){
                e.dropName = itemNames.get(e.dropID);
            }
            for(entityDrop e : p.dropMonster){
                e.dropName = itemNames.get(e.dropID);
            }
            for(entityDrop e : p.dropAccessory){
                e.dropName = itemNames.get(e.dropID);
            }
            for(entityDrop e : p.dropSpecial){
                e.dropName = itemNames.get(e.dropID);
            }
            for(entityDrop e : p.dropEtc){
                e.dropName = itemNames.get(e.dropID);
            }
            for(entityDrop e : p.dropPotionScroll){
                e.dropName = itemNames.get(e.dropID);
            }
        }

    }

    /**
     * Wires the filter, the master table, the edit form, the seven drop tables, the buttons and
     * the context menus; called once by FXMLLoader after all fields are injected.
     */
    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

        // Deferred with runLater because during initialize the button is not yet in a Scene and
        // getScene() returns null; by the time the queued task runs the view is attached. Ctrl+S,
        // or Cmd+S on macOS, then fires the save-element button.
        Platform.runLater( () ->  saveElementButton.getScene().getAccelerators().put(
                new KeyCodeCombination(KeyCode.S,KeyCombination.SHORTCUT_DOWN),
                saveElementButton::fire
        ));

        // Starts with a predicate that passes every record; the table shows this view, so a row
        // hidden by the filter still stays in itemsData and is still saved to file.
        FilteredList<MagicBoxStruct> filteredData = new FilteredList<>(itemsData, (s) -> true);
        // Rebuilt on every keystroke. Matching is a case-insensitive substring test on the decimal
        // ID or on the Korean name: filter "12" matches IDs 12, 120 and 3125. With the radio on,
        // only records whose m_Disable is 1 pass.
        filterField.textProperty().addListener((obs) -> {
            String filter = filterField.getText();
            if(ifDisabledRadio.isSelected()) {
                // An empty filter with the radio on still hides every record whose m_Disable is
                // not 1.
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.m_Disable == 1);
                } else {
                    filteredData.setPredicate(s -> s.m_Disable == 1 && (Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ||
                                                                        s.getM_KoreanName().toUpperCase().contains(filter.toUpperCase())
                                                                        ));
                }
            }else {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    filteredData.setPredicate(s -> Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ||
                                                   s.getM_KoreanName().toUpperCase().contains(filter.toUpperCase()));
                }
            }
        });

        // Reapplies the predicate when the radio toggles, so switching it takes effect without
        // retyping the filter.
        ifDisabledRadio.selectedProperty().addListener((obs) -> {
            String filter = filterField.getText();
            if (ifDisabledRadio.isSelected()){
                // The predicate reads filterField's text each time it is tested instead of
                // capturing it, and it matches on the Korean name only, not on the ID.
                filteredData.setPredicate(s -> s.m_Disable == 1 && s.getM_KoreanName().toUpperCase().contains(filterField.getText().toUpperCase()));
            }else if (!ifDisabledRadio.isSelected()){
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    filteredData.setPredicate(s -> Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()) ||
                            s.getM_KoreanName().toUpperCase().contains(filter.toUpperCase()));
                }
            }


        });

        // The wrappers are built from plain fields, so a later change to a record sends the table
        // no notice; this is why edits toggle column visibility to redraw.
        koreanNameColumn.setCellValueFactory(
                cellData -> new ReadOnlyStringWrapper(cellData.getValue().m_KoreanName));
        idColumn.setCellValueFactory(
                cellData -> new ReadOnlyObjectWrapper(cellData.getValue().ID));

        // Binding the filtered view, not itemsData, is what makes the filter listeners change the
        // rows shown.
        table.setItems(filteredData);

        // Runs on every change of the selected master row, and on each run re-installs every drop
        // column factory and commit handler and reloads all seven drop tables from the new record.
        table.getSelectionModel().selectedItemProperty().addListener(
                (observableValue, oldValue, newValue) -> {
                    // The selection becomes null when it is cleared or the selected row is
                    // removed; the form and drop tables then keep the last record's values.
                    if (table.getSelectionModel().getSelectedItem() != null) {

                        // Numbers are shown as their decimal text; Float.toString gives "1.5" for
                        // 1.5f, which Float.parseFloat reads back unchanged on save.
                        idField.setText             (Integer.toString(newValue.ID));
                         koreanNameField.setText     (newValue.m_KoreanName);
                         uniqueNameField.setText     (newValue.m_Name);
                         fileNameField.setText       (newValue.m_FileName);

                         activateField.setText      (Float.toString(newValue.m_ACTIVATE_TIME));
                         deactivateField.setText    (Float.toString(newValue.m_DEACTIVATE_TIME));
                         keyField.setText           (Integer.toString(newValue.m_Key));

                         levelField.setText         (Integer.toString(newValue.m_Level));
                         skillLevelField.setText    (Integer.toString(newValue.m_SkillLevel));
                         damageField.setText        (Integer.toString(newValue.m_Damage));

                         selectRate1Field.setText   (Integer.toString(newValue.m_SelectRate1));
                         selectRate2Field.setText   (Integer.toString(newValue.m_SelectRate2));
                         selectRate3Field.setText   (Integer.toString(newValue.m_SelectRate3));
                         boxTypeField.setText       (Integer.toString(newValue.m_nMagicBoxType));
                         // A nonzero m_Disable ticks the box only if intToBool treats it so; on
                         // save boolToInt turns the box back into an int.
                         disabledBox.setSelected    (AppMethods.intToBool(newValue.m_Disable));

                        //POP TABLE ID COLUMN WITH DROPS ID FROM SELECTED [TABLE] ITEM
                        ObservableList<entityDrop> weaponList = FXCollections.observableArrayList(newValue.dropWeapon);
                        // Installed again on each selection; each call replaces the previous
                        // factory, so only the latest one is used.
                        weaponIdColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().dropID));

                        //ON ID CELL EDIT CHECK ITEM AND RETURN IT'S NAME IF FOUND
                        //WEAP
                        weaponIdColumn.setOnEditCommit(
                                event -> {
                                    // Writes the typed ID into the row at the edited position.
                                    // Table rows are the record's own entityDrop objects, so this
                                    // changes the record at once, without the save-element button.
                                    event.getTableView().getItems().get(
                                            event.getTablePosition().getRow()).dropID = event.getNewValue();
                                    String str;
                                    // The name lookup reads the table's selected row rather than
                                    // the edited row, so it relies on the two being the same.
                                    str  = itemNames.get(weaponTable.getSelectionModel().getSelectedItem().dropID);
                                    // ID 0, or any ID with no entry in itemNames, gives an empty
                                    // name: entering 0 blanks the name cell, and entering a known
                                    // ID shows its name.
                                    if(str == null || weaponTable.getSelectionModel().getSelectedItem().dropID == 0){
                                        weaponTable.getSelectionModel().getSelectedItem().dropName = "";
                                    }else {
                                        weaponTable.getSelectionModel().getSelectedItem().dropName = itemNames.get(weaponTable.getSelectionModel().getSelectedItem().dropID);
                                    }

                                    //UPDATE TO DISPLAY EDIT CHANGES
                                    weaponTable.getColumns().get(0).setVisible(false);
                                    // Hiding and reshowing the first two columns makes the table
                                    // rebuild those cells from the value factories, since the
                                    // wrapped plain fields send no change notice of their own.
                                    weaponTable.getColumns().get(0).setVisible(true);
                                    weaponTable.getColumns().get(1).setVisible(false);
                                    weaponTable.getColumns().get(1).setVisible(true);
                                }
                        );

                        // IntegerStringConverter turns the cell text into an Integer; text that is
                        // not a whole number throws NumberFormatException, and empty text converts
                        // to null, which the int field cannot take when unboxed.
                        weaponIdColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        weaponIdColumn.setEditable(true);

                        //NAME COLUMN VALUE FACTORY
                        weapNameCol.setCellValueFactory((cellData) ->
                                new ReadOnlyStringWrapper(cellData.getValue().dropName)
                        );

                        //RATE
                        weaponRateColumn.setCellValueFactory((cellData) ->
                                new ReadOnlyObjectWrapper(cellData.getValue().rate));
                        // The rate edit only stores the value; no name lookup or redraw is needed
                        // because the cell already shows what was typed.
                        weaponRateColumn.setOnEditCommit(
                                event -> {
                                    event.getTableView().getItems().get(
                                            event.getTablePosition().getRow()).rate = event.getNewValue();
                                }
                        );
                        weaponRateColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        weaponRateColumn.setEditable(true);

                        //PASS WEAPON LIST DATA TO TABLE
                        weaponTable.getItems().clear();
                        // The lists copy the element references only, so the table holds the same
                        // entityDrop objects as the record and slot edits flow straight into it.
                        weaponTable.getItems().addAll(weaponList);
                        weaponTable.setEditable(true);
                        // Selecting the first slot gives the pick window and the edit handlers a
                        // selected row to target; an empty slot list leaves nothing selected.
                        weaponTable.getSelectionModel().selectFirst();

                        // Armor and shield slots, nine per record as parseMagicBox reads them.
                        ObservableList<entityDrop> armorList = FXCollections.observableArrayList(newValue.dropArmorShield);
                        armorIdColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().dropID));

                        //ARMOR
                        //ON ID CELL EDIT CHECK ITEM AND RETURN IT'S NAME IF FOUND
                        armorIdColumn.setOnEditCommit(
                                event -> {
                                    event.getTableView().getItems().get(
                                            event.getTablePosition().getRow()).dropID = event.getNewValue();
                                    armorTable.getSelectionModel().getSelectedItem().dropName =
                                            itemNames.get(armorTable.getSelectionModel().getSelectedItem().dropID);

                                    String str;
                                    str  = itemNames.get(armorTable.getSelectionModel().getSelectedItem().dropID);
                                    // Same rule as the weapon table: an ID of 0 or one not in
                                    // itemNames leaves the name blank.
                                    if(str == null || armorTable.getSelectionModel().getSelectedItem().dropID == 0){
                                        armorTable.getSelectionModel().getSelectedItem().dropName = "";
                                    }else {
                                        armorTable.getSelectionModel().getSelectedItem().dropName = itemNames.get(armorTable.getSelectionModel().getSelectedItem().dropID);
                                    }

                                    //UPDATE TO DISPLAY EDIT CHANGES
                                    armorTable.getColumns().get(0).setVisible(false);
                                    armorTable.getColumns().get(0).setVisible(true);
                                    armorTable.getColumns().get(1).setVisible(false);
                                    armorTable.getColumns().get(1).setVisible(true);
                                });

                        armorIdColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        armorIdColumn.setEditable(true);

                        //NAME COLUMN VALUE FACTORY
                        armNameCol.setCellValueFactory((cellData) ->
                                new ReadOnlyStringWrapper(cellData.getValue().dropName));

                        //RATE COLUMN
                        armorRateColumn.setCellValueFactory((cellData) -> new ReadOnlyObjectWrapper(cellData.getValue().rate));
                        armorRateColumn.setOnEditCommit(
                                event -> event.getTableView().getItems().get(
                                        event.getTablePosition().getRow()).rate = event.getNewValue());
                        armorRateColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        armorRateColumn.setEditable(true);

                        //PASS ARMOR LIST DATA TO TABLE
                        armorTable.getItems().clear();
                        armorTable.getItems().addAll(armorList);
                        armorTable.setEditable(true);
                        armorTable.getSelectionModel().selectFirst();


                        // Special slots, five per record; the commit handler below follows the
                        // same pattern as the weapon table.
                        ObservableList<entityDrop> specialList = FXCollections.observableArrayList(newValue.dropSpecial);
                        specialIdColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().dropID));
                        //ON ID CELL EDIT CHECK ITEM AND RETURN IT'S NAME IF FOUND
                        specialIdColumn.setOnEditCommit(
                                event -> {
                                    event.getTableView().getItems().get(
                                            event.getTablePosition().getRow()).dropID = event.getNewValue();
                                    specialTable.getSelectionModel().getSelectedItem().dropName =
                                            itemNames.get(specialTable.getSelectionModel().getSelectedItem().dropID);

                                    specialTable.getSelectionModel().getSelectedItem().dropName =
                                            itemNames.get(specialTable.getSelectionModel().getSelectedItem().dropID);

                                    String str;
                                    str  = itemNames.get(specialTable.getSelectionModel().getSelectedItem().dropID);
                                    // The final name is decided here whatever the earlier
                                    // assignments set.
                                    if(str == null || specialTable.getSelectionModel().getSelectedItem().dropID == 0){
                                        specialTable.getSelectionModel().getSelectedItem().dropName = "";
                                    }else {
                                        specialTable.getSelectionModel().getSelectedItem().dropName = itemNames.get(specialTable.getSelectionModel().getSelectedItem().dropID);
                                    }

                                    //UPDATE TO DISPLAY EDIT CHANGES
                                    specialTable.getColumns().get(0).setVisible(false);
                                    specialTable.getColumns().get(0).setVisible(true);
                                    specialTable.getColumns().get(1).setVisible(false);
                                    specialTable.getColumns().get(1).setVisible(true);
                                }
                        );

                        specialIdColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        specialIdColumn.setEditable(true);

                        //NAME COLUMN VALUE FACTORY
                        specNameCol.setCellValueFactory((cellData) ->
                                new ReadOnlyStringWrapper(cellData.getValue().dropName));

                        //RATE COLUMN
                        specialRateColumn.setCellValueFactory((cellData) -> new ReadOnlyObjectWrapper(cellData.getValue().rate));
                        specialRateColumn.setOnEditCommit(
                                event -> event.getTableView().getItems().get(
                                        event.getTablePosition().getRow()).rate = event.getNewValue());
                        specialRateColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        specialRateColumn.setEditable(true);

                        //PASS SPECIAL LIST DATA TO TABLE
                        specialTable.getItems().clear();
                        specialTable.getItems().addAll(specialList);
                        specialTable.setEditable(true);
                        specialTable.getSelectionModel().selectFirst();

                        // Potion and scroll slots, nine per record.
                        ObservableList<entityDrop> potionList = FXCollections.observableArrayList(newValue.dropPotionScroll);
                        potionIdColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().dropID));
                        //ON ID CELL EDIT CHECK ITEM AND RETURN IT'S NAME IF FOUND
                        potionIdColumn.setOnEditCommit(
                                event -> {
                                    event.getTableView().getItems().get(
                                            event.getTablePosition().getRow()).dropID = event.getNewValue();
                                    potionTable.getSelectionModel().getSelectedItem().dropName =
                                            itemNames.get(potionTable.getSelectionModel().getSelectedItem().dropID);

                                    potionTable.getSelectionModel().getSelectedItem().dropName =
                                            itemNames.get(armorTable.getSelectionModel().getSelectedItem().dropID);

                                    String str;
                                    str  = itemNames.get(potionTable.getSelectionModel().getSelectedItem().dropID);
                                    // The final name for the potion slot is decided here from the
                                    // potion table's selected row.
                                    if(str == null || potionTable.getSelectionModel().getSelectedItem().dropID == 0){
                                        potionTable.getSelectionModel().getSelectedItem().dropName = "";
                                    }else {
                                        potionTable.getSelectionModel().getSelectedItem().dropName = itemNames.get(potionTable.getSelectionModel().getSelectedItem().dropID);
                                    }

                                    //UPDATE TO DISPLAY EDIT CHANGES
                                    potionTable.getColumns().get(0).setVisible(false);
                                    potionTable.getColumns().get(0).setVisible(true);
                                    potionTable.getColumns().get(1).setVisible(false);
                                    potionTable.getColumns().get(1).setVisible(true);
                                }
                        );

                        potionIdColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        potionIdColumn.setEditable(true);

                        //NAME COLUMN VALUE FACTORY
                        potionNameCol.setCellValueFactory((cellData) ->
                                new ReadOnlyStringWrapper(cellData.getValue().dropName));

                        //RATE COLUMN
                        potionRateColumn.setCellValueFactory((cellData) -> new ReadOnlyObjectWrapper(cellData.getValue().rate));
                        potionRateColumn.setOnEditCommit(
                                event -> event.getTableView().getItems().get(
                                        event.getTablePosition().getRow()).rate = event.getNewValue());
                        potionRateColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        potionRateColumn.setEditable(true);

                        //PASS POTION LIST DATA TO TABLE
                        potionTable.getItems().clear();
                        potionTable.getItems().addAll(potionList);
                        potionTable.setEditable(true);
                        potionTable.getSelectionModel().selectFirst();

                        // Etc slots, seven per record.
                        ObservableList<entityDrop> etcList = FXCollections.observableArrayList(newValue.dropEtc);
                        etcIdColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().dropID));
                        //ON ID CELL EDIT CHECK ITEM AND RETURN IT'S NAME IF FOUND
                        etcIdColumn.setOnEditCommit(
                                event -> {
                                    event.getTableView().getItems().get(
                                            event.getTablePosition().getRow()).dropID = event.getNewValue();
                                    etcTable.getSelectionModel().getSelectedItem().dropName =
                                            itemNames.get(etcTable.getSelectionModel().getSelectedItem().dropID);

                                    String str;
                                    str  = itemNames.get(etcTable.getSelectionModel().getSelectedItem().dropID);
                                    if(str == null || etcTable.getSelectionModel().getSelectedItem().dropID == 0){
                                        etcTable.getSelectionModel().getSelectedItem().dropName = "";
                                    }else {
                                        etcTable.getSelectionModel().getSelectedItem().dropName = itemNames.get(etcTable.getSelectionModel().getSelectedItem().dropID);
                                    }

                                    //UPDATE TO DISPLAY EDIT CHANGES
                                    etcTable.getColumns().get(0).setVisible(false);
                                    etcTable.getColumns().get(0).setVisible(true);
                                    etcTable.getColumns().get(1).setVisible(false);
                                    etcTable.getColumns().get(1).setVisible(true);
                                }
                        );

                        etcIdColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        etcIdColumn.setEditable(true);

                        //NAME COLUMN VALUE FACTORY
                        etcNameCol.setCellValueFactory((cellData) ->
                                new ReadOnlyStringWrapper(cellData.getValue().dropName));

                        //RATE COLUMN
                        etcRateColumn.setCellValueFactory((cellData) -> new ReadOnlyObjectWrapper(cellData.getValue().rate));
                        etcRateColumn.setOnEditCommit(
                                event -> event.getTableView().getItems().get(
                                        event.getTablePosition().getRow()).rate = event.getNewValue());
                        etcRateColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        etcRateColumn.setEditable(true);

                        //PASS ETC LIST DATA TO TABLE
                        etcTable.getItems().clear();
                        etcTable.getItems().addAll(etcList);
                        etcTable.setEditable(true);
                        etcTable.getSelectionModel().selectFirst();

                        // Monster slots, three per record.
                        ObservableList<entityDrop> monsterList = FXCollections.observableArrayList(newValue.dropMonster);
                        monsterIdColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().dropID));
                        //ON ID CELL EDIT CHECK ITEM AND RETURN IT'S NAME IF FOUND
                        monsterIdColumn.setOnEditCommit(
                                event -> {
                                    event.getTableView().getItems().get(
                                            event.getTablePosition().getRow()).dropID = event.getNewValue();
                                    monsterTable.getSelectionModel().getSelectedItem().dropName =
                                            itemNames.get(monsterTable.getSelectionModel().getSelectedItem().dropID);
                                    String str;
                                    str  = itemNames.get(monsterTable.getSelectionModel().getSelectedItem().dropID);
                                    if(str == null || monsterTable.getSelectionModel().getSelectedItem().dropID == 0){
                                        monsterTable.getSelectionModel().getSelectedItem().dropName = "";
                                    }else {
                                        monsterTable.getSelectionModel().getSelectedItem().dropName = itemNames.get(monsterTable.getSelectionModel().getSelectedItem().dropID);
                                    }

                                    //UPDATE TO DISPLAY EDIT CHANGES
                                    monsterTable.getColumns().get(0).setVisible(false);
                                    monsterTable.getColumns().get(0).setVisible(true);
                                    monsterTable.getColumns().get(1).setVisible(false);
                                    monsterTable.getColumns().get(1).setVisible(true);
                                }
                        );

                        monsterIdColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        monsterIdColumn.setEditable(true);

                        //NAME COLUMN VALUE FACTORY
                        monsterNameCol.setCellValueFactory((cellData) ->
                                new ReadOnlyStringWrapper(cellData.getValue().dropName));

                        //RATE COLUMN
                        monsterRateColumn.setCellValueFactory((cellData) -> new ReadOnlyObjectWrapper(cellData.getValue().rate));
                        monsterRateColumn.setOnEditCommit(
                                event -> event.getTableView().getItems().get(
                                        event.getTablePosition().getRow()).rate = event.getNewValue());
                        monsterRateColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        monsterRateColumn.setEditable(true);

                        //PASS MONSTER LIST DATA TO TABLE
                        monsterTable.getItems().clear();
                        monsterTable.getItems().addAll(monsterList);
                        monsterTable.setEditable(true);
                        monsterTable.getSelectionModel().selectFirst();

                        // Accessory slots, three per record.
                        ObservableList<entityDrop> accessoryList = FXCollections.observableArrayList(newValue.dropAccessory);
                        accessoryIdColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().dropID));
                        //ON ID CELL EDIT CHECK ITEM AND RETURN IT'S NAME IF FOUND
                        accessoryIdColumn.setOnEditCommit(
                                event -> {
                                    event.getTableView().getItems().get(
                                            event.getTablePosition().getRow()).dropID = event.getNewValue();
                                    accessoryTable.getSelectionModel().getSelectedItem().dropName =
                                            itemNames.get(accessoryTable.getSelectionModel().getSelectedItem().dropID);
                                    String str;
                                    str  = itemNames.get(accessoryTable.getSelectionModel().getSelectedItem().dropID);
                                    if(str == null || accessoryTable.getSelectionModel().getSelectedItem().dropID == 0){
                                        accessoryTable.getSelectionModel().getSelectedItem().dropName = "";
                                    }else {
                                        accessoryTable.getSelectionModel().getSelectedItem().dropName = itemNames.get(accessoryTable.getSelectionModel().getSelectedItem().dropID);
                                    }

                                    //UPDATE TO DISPLAY EDIT CHANGES
                                    accessoryTable.getColumns().get(0).setVisible(false);
                                    accessoryTable.getColumns().get(0).setVisible(true);
                                    accessoryTable.getColumns().get(1).setVisible(false);
                                    accessoryTable.getColumns().get(1).setVisible(true);
                                }
                        );

                        accessoryIdColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        accessoryIdColumn.setEditable(true);

                        //NAME COLUMN VALUE FACTORY
                        accNameCol.setCellValueFactory((cellData) ->
                                new ReadOnlyStringWrapper(cellData.getValue().dropName));

                        //RATE COLUMN
                        accessoryRateColumn.setCellValueFactory((cellData) -> new ReadOnlyObjectWrapper(cellData.getValue().rate));
                        accessoryRateColumn.setOnEditCommit(
                                event -> event.getTableView().getItems().get(
                                        event.getTablePosition().getRow()).rate = event.getNewValue());
                        accessoryRateColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        accessoryRateColumn.setEditable(true);

                        //PASS ACCESSORY LIST DATA TO TABLE
                        accessoryTable.getItems().clear();
                        accessoryTable.getItems().addAll(accessoryList);
                        accessoryTable.setEditable(true);
                        accessoryTable.getSelectionModel().selectFirst();
                    }
                }
        );


        table.getSelectionModel().select(null);
        // Selecting the first row fires the listener above, so the form and drop tables show the
        // first record when the view opens; with no records nothing is selected and the form stays
        // empty.
        table.getSelectionModel().selectFirst();


        // Removes from itemsData, so the row leaves the filtered view too; with nothing selected,
        // remove is called with null, which matches no record and changes nothing. The record is
        // only gone from disk after the next save to file.
        removeButton.setOnAction((ActionEvent event) -> {
            itemsData.remove(table.getSelectionModel().getSelectedItem());
        });

        // Builds a new record from the edit fields, using AppMethods.highestID for its ID. If that
        // call throws, the ID keeps its default from MagicBoxStruct. MoveType and the drop slots
        // are not read from the form; they keep their defaults from the new struct.
        cloneButton.setOnAction((ActionEvent event) -> {
            // Every drop list starts without the slots parseToFile needs, so they are padded below
            // before the record is added.
            MagicBoxStruct obj = new MagicBoxStruct();
            try {
                obj.ID = AppMethods.highestID(itemsData);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
                e.printStackTrace();
            }
            obj.m_KoreanName = koreanNameField.getText();
            obj.m_Name = uniqueNameField.getText();
            obj.m_FileName = fileNameField.getText();

            // Fixed values for the fields the form has no inputs for; they are written to file
            // like any read record's fields.
            obj.ModelLoad = "";
            obj.LodName = "";
            obj.CollisionType = 1;
            obj.Radius = 10.0f;
            obj.ScenegraphRadius = 100.0f;
            obj.ActorLodType = 4;
            obj.ViewDistance = 100.0f;
            obj.CollisionSvrLoad = 0;
            obj.Reflection = 0;

            // A number field that does not parse throws here, before itemsData.add, so no partial
            // record enters the list.
            obj.m_ACTIVATE_TIME = Float.parseFloat(activateField.getText());
            obj.m_DEACTIVATE_TIME = Float.parseFloat(deactivateField.getText());

            obj.m_SelectRate1 = Integer.parseInt(selectRate1Field.getText());
            obj.m_SelectRate2 = Integer.parseInt(selectRate2Field.getText());
            obj.m_SelectRate3 = Integer.parseInt(selectRate3Field.getText());
            obj.m_Level = Integer.parseInt(levelField.getText());
            obj.m_Key = Integer.parseInt(keyField.getText());
            obj.m_SkillLevel = Integer.parseInt(skillLevelField.getText());
            obj.m_Damage = Integer.parseInt(damageField.getText());
            obj.m_nMagicBoxType = Integer.parseInt(boxTypeField.getText());
            obj.m_Disable = AppMethods.boolToInt(disabledBox.isSelected());

            // Pads each drop list to the counts parseToFile writes with get(j): 3 monster, 15
            // weapon, 9 armor, 9 potion, 7 etc, 5 special and 3 accessory slots. A shorter list
            // would make the writer throw IndexOutOfBoundsException.
            while(obj.dropMonster.size() < 3){
                obj.dropMonster.add(new entityDrop());
            }
            while(obj.dropWeapon.size() < 15){
                obj.dropWeapon.add(new entityDrop());
            }
            while(obj.dropArmorShield.size() < 9){
                obj.dropArmorShield.add(new entityDrop());
            }
            while(obj.dropPotionScroll.size() < 9){
                obj.dropPotionScroll.add(new entityDrop());
            }
            while(obj.dropEtc.size() < 7){
                obj.dropEtc.add(new entityDrop());
            }
            while(obj.dropSpecial.size() < 5){
                obj.dropSpecial.add(new entityDrop());
            }
            while(obj.dropAccessory.size() < 3){
                obj.dropAccessory.add(new entityDrop());
            }
            // Adding to itemsData shows the new record in the filtered table only if it passes the
            // current filter.
            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // Selects the last row of the filtered view, which fires the selection listener; that
            // row is the clone only when the clone passes the filter.
            table.getSelectionModel().selectLast();

            // Opacity goes from 1 to 0 over 2000 ms in one cycle, so the status text fades out and
            // stays hidden until the next message resets the animation.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });

        // Writes the form back into the selected record in place. Nothing is saved to disk until
        // saveToFileButton is used. Any number field that does not parse throws
        // NumberFormatException before the record changes.
        saveElementButton.setOnAction((ActionEvent event) -> {
            // With no row selected there is nothing to write into, so the handler returns before
            // reading any field.
            MagicBoxStruct obj = table.getSelectionModel().getSelectedItem();
            if (obj == null) return;
            // These parses only check the text and their results are discarded; the same fields
            // are parsed again below for the real assignment.
            for (TextField field : new TextField[]{activateField, deactivateField}) Float.parseFloat(field.getText());
            for (TextField field : new TextField[]{idField, keyField, levelField, skillLevelField, damageField,
                    selectRate1Field, selectRate2Field, selectRate3Field, boxTypeField}) Integer.parseInt(field.getText());

            // The ID is taken as typed; no check is made against other records' IDs.
            obj.ID = Integer.parseInt(idField.getText());

            obj.m_KoreanName = koreanNameField.getText();
            obj.m_Name = uniqueNameField.getText();
            obj.m_FileName = fileNameField.getText();

            obj.m_ACTIVATE_TIME = Float.parseFloat(activateField.getText());
            obj.m_DEACTIVATE_TIME = Float.parseFloat(deactivateField.getText());
            obj.m_Key = Integer.parseInt(keyField.getText());

            obj.m_Level = Integer.parseInt(levelField.getText());
            obj.m_SkillLevel = Integer.parseInt(skillLevelField.getText());
            obj.m_Damage = Integer.parseInt(damageField.getText());

            obj.m_SelectRate1 = Integer.parseInt(selectRate1Field.getText());
            obj.m_SelectRate2 = Integer.parseInt(selectRate2Field.getText());
            obj.m_SelectRate3 = Integer.parseInt(selectRate3Field.getText());

            obj.m_nMagicBoxType = Integer.parseInt(boxTypeField.getText());
            // Changes made here alter the record object in itemsData but reach disk only through
            // saveToFileButton.
            obj.m_Disable = AppMethods.boolToInt(disabledBox.isSelected());

            //UPDATE TO DISPLAY EDIT CHANGES
            table.getColumns().get(0).setVisible(false);
            // Redraws the first two master columns, which show ID and Korean name through
            // plain-field wrappers.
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

        saveToFileButton.setOnAction((ActionEvent event) -> {
            try {
                // Writes every record in itemsData, including ones the filter hides. An
                // IOException from opening or writing lands in the catch below; a failure partway
                // leaves whatever bytes were written before it.
                parseToFile(itemsData,fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();
            } catch (IOException e) {
                e.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }
        });


        // Each drop table's menu opens the pick window with a type number: 0 weapon, 1 potion, 2
        // etc, 3 special, 4 armor, 5 accessory, 6 monster. These numbers must match the table
        // order in the pick button's List.of and its if chain.
        MenuItem weaponAdd = new MenuItem("Add item from list");
        weaponAdd.setOnAction((ActionEvent event) -> {
            // A new inner controller per click; it reads the outer table fields when its window
            // opens, so the target slot is whatever is selected at pick time.
            new WindowController().showStage(0);
        });
        weaponTable.setContextMenu(new ContextMenu(weaponAdd));

        MenuItem armorAdd = new MenuItem("Add item from list");
        armorAdd.setOnAction((ActionEvent event) -> {
            new WindowController().showStage(4);
        });
        armorTable.setContextMenu(new ContextMenu(armorAdd));


        MenuItem potionAdd = new MenuItem("Add item from list");
        potionAdd.setOnAction((ActionEvent event) -> {
            new WindowController().showStage(1);
        });
        potionTable.setContextMenu(new ContextMenu(potionAdd));


        MenuItem etcAdd = new MenuItem("Add item from list");
        etcAdd.setOnAction((ActionEvent event) -> {
            new WindowController().showStage(2);
        });
        etcTable.setContextMenu(new ContextMenu(etcAdd));


        MenuItem specialAdd = new MenuItem("Add item from list");
        specialAdd.setOnAction((ActionEvent event) -> {
            new WindowController().showStage(3);
        });
        specialTable.setContextMenu(new ContextMenu(specialAdd));

        MenuItem accAdd = new MenuItem("Add item from list");
        accAdd.setOnAction((ActionEvent event) -> {
            new WindowController().showStage(5);
        });
        accessoryTable.setContextMenu(new ContextMenu(accAdd));


        MenuItem monsterAdd = new MenuItem("Add item from list");
        monsterAdd.setOnAction((ActionEvent event) -> {
            new WindowController().showStage(6);
        });
        monsterTable.setContextMenu(new ContextMenu(monsterAdd));

    }


    /**
     * Reads records one after another until an IOException stops the loop, normally at end of
     * file. A record is added only after its last field is read, so a trailing partial record is
     * dropped: a file with two full records and a cut-off third yields two items.
     */
    private void parseMagicBox(ObservableList itemsList, String fileName) throws IOException {
        // Relative names resolve against the working directory; a missing file throws
        // FileNotFoundException before the list is touched.
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(fileName)));

        boolean EOF = false;
        // Clearing first makes a reload replace the list instead of appending duplicate records.
        if(!itemsList.isEmpty()){itemsList.clear();}
        while(!EOF) {
            try {
                // Each record starts with empty drop lists; the loops below add exactly the fixed
                // number of slots for each category.
                MagicBoxStruct obj = new MagicBoxStruct();
                obj.m_Disable = AppMethods.readInt(in);
                obj.ID = AppMethods.readInt(in);

                // The width passed for each text field sets how many bytes it takes in the record;
                // parseToFile uses the same widths, 50, 50, 52, 50 and 50, in the same order.
                obj.m_Name = AppMethods.getString(50, in);
                obj.m_KoreanName = AppMethods.getString(50, in);
                obj.m_FileName = AppMethods.getString(52, in);

                obj.ModelLoad = AppMethods.getString(50, in);
                obj.LodName = AppMethods.getString(50, in);

                // Fields are read in file order, which must match the write order in parseToFile
                // field for field, or later fields would be read from the wrong offsets.
                obj.CollisionType = AppMethods.readInt(in);
                obj.Radius = AppMethods.readFloat(in);
                obj.ScenegraphRadius = AppMethods.readFloat(in);

                obj.ActorLodType = AppMethods.readInt(in);
                obj.MoveType = AppMethods.readInt(in);
                obj.ViewDistance = AppMethods.readFloat(in);

                obj.CollisionSvrLoad = AppMethods.readInt(in);
                obj.Reflection = AppMethods.readInt(in);

                obj.m_ACTIVATE_TIME = AppMethods.readFloat(in);
                obj.m_DEACTIVATE_TIME = AppMethods.readFloat(in);

                obj.m_SelectRate1 = AppMethods.readInt(in);
                obj.m_SelectRate2 = AppMethods.readInt(in);
                obj.m_SelectRate3 = AppMethods.readInt(in);

                obj.m_Level = AppMethods.readInt(in);
                obj.m_Key = AppMethods.readInt(in);
                obj.m_SkillLevel = AppMethods.readInt(in);
                obj.m_Damage = AppMethods.readInt(in);

                // For each category the file holds all the IDs first and then all the rates, not
                // ID-rate pairs; the second loop fills rates into the slots the first loop
                // created, by index.
                for (int i = 0; i < 3; i++) {
                    entityDrop dropMonster = new entityDrop();
                    dropMonster.dropID = AppMethods.readInt(in);
                    obj.dropMonster.add(dropMonster);
                }
                for (int i = 0; i < 3; i++) {
                    obj.dropMonster.get(i).rate = AppMethods.readInt(in);
                }

                // Weapon slots: 15 IDs then 15 rates.
                for (int i = 0; i < 15; i++) {
                    entityDrop dropWeapon = new entityDrop();
                    dropWeapon.dropID = AppMethods.readInt(in);
                    obj.dropWeapon.add(dropWeapon);
                }
                for (int i = 0; i < 15; i++) {
                    obj.dropWeapon.get(i).rate = AppMethods.readInt(in);
                }

                // Armor and shield slots: 9 IDs then 9 rates.
                for (int i = 0; i < 9; i++) {
                    entityDrop dropArmor = new entityDrop();
                    dropArmor.dropID = AppMethods.readInt(in);
                    obj.dropArmorShield.add(dropArmor);
                }
                for (int i = 0; i < 9; i++) {
                    obj.dropArmorShield.get(i).rate = AppMethods.readInt(in);
                }

                // Potion and scroll slots: 9 IDs then 9 rates.
                for (int i = 0; i < 9; i++) {
                    entityDrop dropPotion = new entityDrop();
                    dropPotion.dropID = AppMethods.readInt(in);
                    obj.dropPotionScroll.add(dropPotion);
                }
                for (int i = 0; i < 9; i++) {
                    obj.dropPotionScroll.get(i).rate = AppMethods.readInt(in);
                }

                // Etc slots: 7 IDs then 7 rates.
                for (int i = 0; i < 7; i++) {
                    entityDrop dropEtc = new entityDrop();
                    dropEtc.dropID = AppMethods.readInt(in);
                    obj.dropEtc.add(dropEtc);
                }
                for (int i = 0; i < 7; i++) {
                    obj.dropEtc.get(i).rate = AppMethods.readInt(in);
                }

                // Special slots: 5 IDs then 5 rates.
                for (int i = 0; i < 5; i++) {
                    entityDrop dropSpecial = new entityDrop();
                    dropSpecial.dropID = AppMethods.readInt(in);
                    obj.dropSpecial.add(dropSpecial);
                }
                for (int i = 0; i < 5; i++) {
                    obj.dropSpecial.get(i).rate = AppMethods.readInt(in);
                }

                // Accessory slots: 3 IDs then 3 rates.
                for (int i = 0; i < 3; i++) {
                    entityDrop dropAccessory = new entityDrop();
                    dropAccessory.dropID = AppMethods.readInt(in);
                    obj.dropAccessory.add(dropAccessory);
                }
                for (int i = 0; i < 3; i++) {
                    obj.dropAccessory.get(i).rate = AppMethods.readInt(in);
                }

                // The box type comes last in each record, after all 102 drop values.
                obj.m_nMagicBoxType = AppMethods.readInt(in);
                itemsList.add(obj);

            } catch (IOException e) {
                // Any IOException ends the loop, not only end of file, so a read error midway
                // keeps the records read before it without reporting the error.
                EOF = true;
            }
        }
        // Reached only after the loop ends; an exception other than IOException would leave the
        // loop without closing the stream.
        in.close();
    }

    /**
     * Writes every record in itemsData, in list order, in the layout parseMagicBox reads. Each int
     * and float goes through reverseBytes or reverseFloat, so values land little-endian even
     * though DataOutputStream writes big-endian. The file is overwritten.
     */
    private void parseToFile(ObservableList<MagicBoxStruct> itemsList, String fileName) throws IOException {
        // FileOutputStream truncates an existing file, so the old content is lost as soon as the
        // stream opens, before any record is written.
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fileName)));
        int i = 0, j;

        for (i = 0; i < itemsList.size(); i++) {
            MagicBoxStruct obj = itemsList.get(i);
            // Integer.reverseBytes flips the four bytes: 1, that is 0x00000001, becomes
            // 0x01000000, and writeInt then writes the bytes 01 00 00 00. Every record writes 122
            // four-byte numbers: 19 before the drops, 102 drop values and the box type.
            out.writeInt(   Integer.reverseBytes(obj.m_Disable) );
            out.writeInt(   Integer.reverseBytes(obj.ID) );

            // stringToBt is given the same widths parseMagicBox reads with, so the two stay
            // aligned.
            out.write(AppMethods.stringToBt(obj.m_Name, 50));
            out.write(AppMethods.stringToBt(obj.m_KoreanName, 50));
            out.write(AppMethods.stringToBt(obj.m_FileName, 52));

            out.write(AppMethods.stringToBt(obj.ModelLoad, 50));
            out.write(AppMethods.stringToBt(obj.LodName, 50));

            out.writeInt(   Integer.reverseBytes(obj.CollisionType) );
            out.writeFloat( AppMethods.reverseFloat(obj.Radius) );
            out.writeFloat( AppMethods.reverseFloat(obj.ScenegraphRadius) );

            out.writeInt(   Integer.reverseBytes(obj.ActorLodType) );
            // MoveType has no form field and clone never sets it, so a cloned record writes its
            // struct default here.
            out.writeInt(   Integer.reverseBytes(obj.MoveType) );
            out.writeFloat( AppMethods.reverseFloat(obj.ViewDistance) );

            out.writeInt(   Integer.reverseBytes(obj.CollisionSvrLoad) );
            out.writeInt(   Integer.reverseBytes(obj.Reflection) );

            out.writeFloat( AppMethods.reverseFloat(obj.m_ACTIVATE_TIME) );
            out.writeFloat( AppMethods.reverseFloat(obj.m_DEACTIVATE_TIME) );

            out.writeInt(   Integer.reverseBytes(obj.m_SelectRate1) );
            out.writeInt(   Integer.reverseBytes(obj.m_SelectRate2) );
            out.writeInt(   Integer.reverseBytes(obj.m_SelectRate3) );

            out.writeInt(   Integer.reverseBytes(obj.m_Level) );
            out.writeInt(   Integer.reverseBytes(obj.m_Key) );
            out.writeInt(   Integer.reverseBytes(obj.m_SkillLevel) );
            out.writeInt(   Integer.reverseBytes(obj.m_Damage) );

            // Only the first N slots of each list are written; a longer list has its extra slots
            // ignored, and a shorter one throws from get(j) partway through the record.
            for (j = 0; j < 3; j++){
                out.writeInt(   Integer.reverseBytes(obj.dropMonster.get(j).dropID) );
            }
            for (j = 0; j < 3; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropMonster.get(j).rate) );
            }

            // Weapon slots: 15 IDs, then 15 rates.
            for (j = 0; j < 15; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropWeapon.get(j).dropID) );
            }
            for (j = 0; j < 15; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropWeapon.get(j).rate) );
            }

            // Armor and shield slots: 9 IDs, then 9 rates.
            for (j = 0; j < 9; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropArmorShield.get(j).dropID) );
            }
            for (j = 0; j < 9; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropArmorShield.get(j).rate) );
            }

            // Potion and scroll slots: 9 IDs, then 9 rates.
            for (j = 0; j < 9; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropPotionScroll.get(j).dropID) );
            }
            for (j = 0; j < 9; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropPotionScroll.get(j).rate) );
            }

            // Etc slots: 7 IDs, then 7 rates.
            for (j = 0; j < 7; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropEtc.get(j).dropID) );
            }
            for (j = 0; j < 7; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropEtc.get(j).rate) );
            }

            // Special slots: 5 IDs, then 5 rates.
            for (j = 0; j < 5; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropSpecial.get(j).dropID) );
            }
            for (j = 0; j < 5; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropSpecial.get(j).rate) );
            }

            // Accessory slots: 3 IDs, then 3 rates.
            for (j = 0; j < 3; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropAccessory.get(j).dropID) );
            }
            for (j = 0; j < 3; j++) {
                out.writeInt(   Integer.reverseBytes(obj.dropAccessory.get(j).rate) );
            }

            out.writeInt(   Integer.reverseBytes(obj.m_nMagicBoxType) );
        }

        // Closing flushes the buffered bytes to the file; an exception before this line skips the
        // close.
        out.close();
    }

    /**
     * A non-static inner class, so each instance reads the outer controller's tables and itemNames
     * map directly.
     */
    class WindowController {

        /**
         * type must be 0 to 6 as mapped in initialize.
         */
        void showStage(int type){
            // Window-modal to the editor window, so the user cannot use the main window until the
            // picker closes.
            Stage stage = new Stage();
            stage.initModality(Modality.WINDOW_MODAL);
            // The owner is the master table's window, which must already be showing when a context
            // menu opens this.
            stage.initOwner(table.getScene().getWindow());
            stage.setResizable(false);

            VBox root = new VBox();
            root.setPrefSize(284, 460);
            root.setMaxSize(284,460);
            Scene scene = new Scene(root);
            // getResource looks up style.css next to the MagicBoxStage class; if it is not found
            // it returns null and toExternalForm throws.
            scene.getStylesheets().add(MagicBoxStage.class.getResource("style.css").toExternalForm());

            //SORT ITEM LIST MAP ENTRY ID DESCENDING
            ObservableList<Pair> namesList = FXCollections.observableArrayList(
                    itemNames.entrySet().stream()
                        .sorted(Comparator.comparing(e -> -e.getKey()))
                        .map(e -> new Pair(e.getKey(), e.getValue()))
                        .collect(Collectors.toList()));

            // namesList is sorted by negated key, so IDs run highest first: keys 5, 12 and 3 give
            // -5, -12 and -3 and the order 12, 5, 3. Negating Integer.MIN_VALUE gives itself, so
            // that key would sort first.
            FilteredList<Pair> filtered = new FilteredList<>(namesList, s -> true);

            // Typing here narrows the picker rows the same way the main filter does, on ID or on
            // name.
            TextField pickFilter = new TextField();
            pickFilter.setPrefSize(322, 25);
            // Matches are case-insensitive substrings of the decimal ID or the name; "sword"
            // matches "Long Sword", and "7" matches IDs 7, 17 and 700.
            pickFilter.textProperty().addListener(obs -> {
                String filter = pickFilter.getText();
                if(filter == null || filter.length() == 0){
                    filtered.setPredicate(s -> true);
                }else {
                    filtered.setPredicate(
                            s -> Integer.toString((int) s.getKey()).toUpperCase().contains(filter.toUpperCase()) ||
                                    ((String) s.getValue()).toUpperCase().contains(filter.toUpperCase())
                    );
                }
            });


            //Table construct
            TableView<Pair> pickTable = new TableView<>();
            // The picker table is built in code rather than FXML, with one ID column and one name
            // column.
            TableColumn<Pair, Integer> IdCol = new TableColumn<>();
                IdCol.setText("ID");
            TableColumn<Pair, String> nameCol = new TableColumn<>();
                nameCol.setText("Name");

            // Pair is used raw, so key and value are cast back to the Integer and String types
            // itemNames holds.
            nameCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>((String) cellData.getValue().getValue()));
            IdCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>((Integer) cellData.getValue().getKey()));

            pickTable.getColumns().addAll(IdCol, nameCol);
                // Showing the filtered view lets the pickFilter listener change the visible rows.
                pickTable.setItems(filtered);

            Button submit = new Button("Pick");
            submit.setPrefSize(322, 25);
            // The window is closed first, then the pick is applied. If no row is picked in the
            // list, or no slot is selected in the target table, the window stays open.
            submit.setOnAction(event -> {
                // The list order here sets the meaning of type: index 0 is weaponTable and index 6
                // is monsterTable, matching the numbers given in initialize.
                if (pickTable.getSelectionModel().getSelectedItem() == null || List.of(weaponTable, potionTable, etcTable,
                        specialTable, armorTable, accessoryTable, monsterTable).get(type).getSelectionModel().getSelectedItem() == null) return;
                stage.close();
                    // The chosen ID and name are written into the selected slot object, which is
                    // the record's own entityDrop, so the pick changes the record at once.
                    if (type == 0) {
                        weaponTable.getSelectionModel().getSelectedItem().dropID = (Integer) pickTable.getSelectionModel().getSelectedItem().getKey();
                        weaponTable.getSelectionModel().getSelectedItem().dropName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                        // Redraws the ID and name columns, whose wrappers do not follow the
                        // changed fields.
                        weaponTable.getColumns().get(0).setVisible(false);
                        weaponTable.getColumns().get(0).setVisible(true);
                        weaponTable.getColumns().get(1).setVisible(false);
                        weaponTable.getColumns().get(1).setVisible(true);
                    }else if(type == 1){
                        potionTable.getSelectionModel().getSelectedItem().dropID = (Integer) pickTable.getSelectionModel().getSelectedItem().getKey();
                        potionTable.getSelectionModel().getSelectedItem().dropName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                        potionTable.getColumns().get(0).setVisible(false);
                        potionTable.getColumns().get(0).setVisible(true);
                        potionTable.getColumns().get(1).setVisible(false);
                        potionTable.getColumns().get(1).setVisible(true);
                    }else if(type == 2){
                        etcTable.getSelectionModel().getSelectedItem().dropID = (Integer) pickTable.getSelectionModel().getSelectedItem().getKey();
                        etcTable.getSelectionModel().getSelectedItem().dropName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                        etcTable.getColumns().get(0).setVisible(false);
                        etcTable.getColumns().get(0).setVisible(true);
                        etcTable.getColumns().get(1).setVisible(false);
                        etcTable.getColumns().get(1).setVisible(true);
                    }else if(type == 3){
                        specialTable.getSelectionModel().getSelectedItem().dropID = (Integer) pickTable.getSelectionModel().getSelectedItem().getKey();
                        specialTable.getSelectionModel().getSelectedItem().dropName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                        specialTable.getColumns().get(0).setVisible(false);
                        specialTable.getColumns().get(0).setVisible(true);
                        specialTable.getColumns().get(1).setVisible(false);
                        specialTable.getColumns().get(1).setVisible(true);
                    }else if(type == 4){
                        armorTable.getSelectionModel().getSelectedItem().dropID = (Integer) pickTable.getSelectionModel().getSelectedItem().getKey();
                        armorTable.getSelectionModel().getSelectedItem().dropName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                        armorTable.getColumns().get(0).setVisible(false);
                        armorTable.getColumns().get(0).setVisible(true);
                        armorTable.getColumns().get(1).setVisible(false);
                        armorTable.getColumns().get(1).setVisible(true);
                    }else if(type == 5){
                        accessoryTable.getSelectionModel().getSelectedItem().dropID = (Integer) pickTable.getSelectionModel().getSelectedItem().getKey();
                        accessoryTable.getSelectionModel().getSelectedItem().dropName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                        accessoryTable.getColumns().get(0).setVisible(false);
                        accessoryTable.getColumns().get(0).setVisible(true);
                        accessoryTable.getColumns().get(1).setVisible(false);
                        accessoryTable.getColumns().get(1).setVisible(true);
                    }else if(type == 6){
                        monsterTable.getSelectionModel().getSelectedItem().dropID = (Integer) pickTable.getSelectionModel().getSelectedItem().getKey();
                        monsterTable.getSelectionModel().getSelectedItem().dropName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                        monsterTable.getColumns().get(0).setVisible(false);
                        monsterTable.getColumns().get(0).setVisible(true);
                        monsterTable.getColumns().get(1).setVisible(false);
                        monsterTable.getColumns().get(1).setVisible(true);
                    }
            });

            // Gives the root node an id that a stylesheet can select on.
            root.setId("borderpaane");
            VBox.setMargin(pickFilter, new Insets(5,0,0,0));
            VBox.setMargin(submit, new Insets(10,0,0,0));
            // Children stack top to bottom in this order: the list, then the filter field, then
            // the Pick button.
            root.getChildren().addAll(pickTable, pickFilter, submit);

            stage.setScene(scene);
            // Blocks until the window closes, so showStage returns only after a pick or after the
            // user closes the window.
            stage.showAndWait();
        }
    }
}
