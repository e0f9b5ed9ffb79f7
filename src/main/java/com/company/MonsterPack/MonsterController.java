/*
 * Loads fixed-layout monster records from monster.bin and lets the user filter, edit, clone and
 * remove them in a JavaFX form. It writes the list back with every short and int stored low byte
 * first. The constructor parses the file and resolves drop item names before FXMLLoader injects
 * the controls; initialize then wires tables, filters, editors, buttons and menus. Selecting a
 * monster fills the text fields and hands its entry lists to the sub-tables, whose cell edits
 * write straight into that monster's entry objects, while scalar fields change only on Save. Bulk
 * actions walk every monster, and a modal picker fills one drop row.
 */
package com.company.MonsterPack;

import com.company.AppMethods;
import com.company.TypesMap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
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
import javafx.util.Callback;
import javafx.util.Duration;
import javafx.util.Pair;
import javafx.util.converter.ByteStringConverter;
import javafx.util.converter.IntegerStringConverter;

/**
 * Holds the loaded monsters, the ID-to-name map and every control. Handlers read the current table
 * selections when they fire, so each action works on whatever monster and sub-table row is
 * selected at that moment.
 */
public class MonsterController implements Initializable {
    @FXML
    public TableView<MonsterStruct> table;
    @FXML
    public TableColumn<MonsterStruct, Integer> idColumn;
    @FXML
    public TableColumn<MonsterStruct, String> koreanNameColumn;

    public TableView<entityList> weaponTable;
    public TableColumn<entityList, Integer> weaponIdColumn;
    public TableColumn<entityList, String> weapNameCol;
    public TableColumn<entityList, Integer> weaponRateColumn;
    public TableView<entityList> armorTable;
    public TableColumn<entityList, Integer> armorIdColumn;
    public TableColumn<entityList, String> armNameCol;
    public TableColumn<entityList, Integer> armorRateColumn;
    public TableView<entityList> potionTable;
    public TableColumn<entityList, Integer> potionIdColumn;
    public TableColumn<entityList, String> potionNameCol;
    public TableColumn<entityList, Integer> potionRateColumn;
    public TableView<entityList> etcTable;
    public TableColumn<entityList, Integer> etcIdColumn;
    public TableColumn<entityList, String> etcNameCol;
    public TableColumn<entityList, Integer> etcRateColumn;
    public TableView<entityList> specialTable;
    public TableColumn<entityList, Integer> specialIdColumn;
    public TableColumn<entityList, String> specNameCol;
    public TableColumn<entityList, Integer> specialRateColumn;
    public TableView<entityList> accessoryTable;
    public TableColumn<entityList, Integer> accessoryIdColumn;
    public TableColumn<entityList, String> accNameCol;
    public TableColumn<entityList, Integer> accessoryRateColumn;
    /**
     * Key tables show a monster's global key slots and honor key slots. Each row holds one int
     * key, and a key of 0 marks a slot that addKeyBtn may fill.
     */
    public TableView<dropKey> globalDropTable;
    public TableColumn<dropKey, Integer> globalKeyCol;
    public TableView<dropKey> honorDropTable;
    public TableColumn<dropKey, Integer> honorKeyCol;

    /**
     * Skill rows: num is a display slot from 1 to 10, set by parseMonster and never written back.
     * The type column holds a live ComboBox, and the level column edits the byte m_SkillLevel.
     */
    public TableView<skillStruct> skillTable;
    public TableColumn<skillStruct, Integer> skillNumCol;
    public TableColumn<skillStruct, ComboBox> skillTypeCol;
    public TableColumn<skillStruct, Byte> skillLevelCol;

    /**
     * AI pattern rows reuse entityList, with entityID as the pattern type and entityValue as its
     * value. parseMonster creates two per monster, matching the two slot pairs in the file.
     */
    public TableView<entityList> aiPatternTable;
    public TableColumn<entityList, Integer> aiTypeCol;
    public TableColumn<entityList, Integer> aiValueCol;

    /**
     * Ability rows reuse entityList too: entityID is an index into abiList, or -1 for "None", and
     * entityValue is the level typed into the second column.
     */
    public TableView<entityList> abiTable;
    public TableColumn<entityList,ComboBox> abiTypeCol;
    public TableColumn<entityList, Integer> abiLevelCol;

    /**
     * These fields mirror the selected monster as text. Typing in them changes nothing until
     * saveElementButton parses them back, and selecting another monster overwrites any unsaved
     * typing.
     */
    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    public TextField fileNameField;
    public TextField faceFileField;
    public TextField sceneRadiusField;
    public TextField mobGroupField;
    public TextField lodTypeField;
    public TextField colRadiusField;
    public TextField moveSpeedField;
    public TextField levelField;
    public TextField moneyMaxField;
    public TextField moneyMinField;
    public TextField standTypeField;
    public TextField sightRangeField;
    public TextField gradeField;
    public TextField moveTypeField;
    public TextField attackShapeField;
    public TextField attackSpeedField;
    public TextField attackRangeField;
    public TextField strengthField;
    public TextField vitalityField;
    public TextField intelligenceField;
    public TextField dexterityField;
    public TextField psycheField;
    public TextField agilityField;
    public TextField critRateField;
    public TextField blazingLvlField;
    public TextField frozenLvlField;
    public TextField darknessLvlField;
    public TextField divineLvlField;
    public TextField multiplyGoldField;
    public TextField increaseRateField;
    /**
     * These are raw ComboBoxes whose selected index, not the item text, is what gets stored. For
     * example, choosing "Range" in attackTypeBox saves m_AttackType as 2.
     */
    public ComboBox colTypeBox;
    public ComboBox attackTypeBox;
    public ComboBox increaseDropBox;
    public CheckBox battleTypeCheck;
    public CheckBox stunResistCheck;
    public CheckBox useScriptCheck;
    public CheckBox disabledCheck;
    public TextField fileAddressField;
    /**
     * filterField and ifDisabledRadio together decide the predicate on the master table, and the
     * listener of each rebuilds it from both.
     */
    public TextField filterField;
    public RadioButton ifDisabledRadio;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button multiplyGoldBtn;
    public Button increaseRateBtn;
    public Button addKeyBtn;
    public TextField addKeyField;
    public Label statusLbl;

    /**
     * Master list for the whole file, in file order. The table shows a FilteredList view of it, so
     * adding or removing here updates the table. parseToFile writes exactly this list, including
     * rows the filter hides.
     */
    ObservableList<MonsterStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Maps item ID to display name and is filled by the AppMethods loaders in the constructor.
     * Drop rows, ID edits and the picker window all look names up here, and an ID absent from it
     * yields null.
     */
    private HashMap<Integer, String> itemNames = new HashMap<>();
    /**
     * Skill names are the keys of TypesMap's monster skill map. The combo cells show these names
     * and convert back through the same map, so the list order follows that map's key set.
     */
    private ObservableList monsterSkillList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getMonsterSkillMap().keySet()));
    /**
     * Ability names, where the position is the stored ID: "Strength" is 0, "Health" is 1, and
     * "None", the last of 95 entries, is index 94, which the ability combo translates to and from
     * -1. Inserting or reordering entries changes what every saved ability ID means.
     */
    private ObservableList<String> abiList = FXCollections.observableArrayList("Strength",
                                                                    "Health",
                                                                    "Intelligence",
                                                                    "Dexterity",
                                                                    "Mentality",
                                                                    "Quickness",
                                                                    "MeleeAttackForce",
                                                                    "MissileAttackForce",
                                                                    "MagittackForce",
                                                                    "PhysicsDefence",
                                                                    "MagicDefence",
                                                                    "HitRate",
                                                                    "EspeRate",
                                                                    "MaxLife",
                                                                    "LifeRecovery",
                                                                    "MaxMana",
                                                                    "ManaRecovery",
                                                                    "Resistance",
                                                                    "MoveSpeed",
                                                                    "AttackSpeed",
                                                                    "MaxWeight",
                                                                    "Level",
                                                                    "RemainedSkillPoint",
                                                                    "RemainedPoint",
                                                                    "Face",
                                                                    "Hair",
                                                                    "LoginCount",
                                                                    "AttackRange",
                                                                    "MissRate",
                                                                    "CritilRate",
                                                                    "CritilFactor",
                                                                    "BlockProbability",
                                                                    "lMeleeAttackForce",
                                                                    "lMissileAttackForce",
                                                                    "lMagittackForce",
                                                                    "lPhysicsDefence",
                                                                    "lMagicDefence",
                                                                    "LifeDrainRate",
                                                                    "ManaDrainRate",
                                                                    "PotionRecoveryRate",
                                                                    "AttackNullProbability",
                                                                    "PhysicsAttackNull",
                                                                    "ParryProbability",
                                                                    "DamageRate",
                                                                    "NotUseArrowProbability",
                                                                    "HealRecoveryRate",
                                                                    "SkillSavingMana",
                                                                    "ResistanceBlazing",
                                                                    "ResistanceFrozen",
                                                                    "ResistanceDarkness",
                                                                    "ResistanceDivine",
                                                                    "DartAttackForce",
                                                                    "SkillManaDecRate",
                                                                    "MagicsAttackNull",
                                                                    "LifeDrainBonus",
                                                                    "LifeDrainRateOther",
                                                                    "LifeDrainBonusOther",
                                                                    "DamageReflectionRate",
                                                                    "LevelDamageReductionRate",
                                                                    "RecorveryHpByDamage",
                                                                    "RecorveryMpByDamage",
                                                                    "RecorveryHpByDamageSuccessRate",
                                                                    "RecorveryMpByDamageSuccessRate",
                                                                    "ResistStunRate",
                                                                    "ResistPoisonRate",
                                                                    "CritilDamageReduction",
                                                                    "DamageReflectionValue",
                                                                    "FixedExpMonster",
                                                                    "DroploopCount",
                                                                    "ResistSleepRate",
                                                                    "ResistAbsorptionRate",
                                                                    "ResistConfusionRate",
                                                                    "ResistDispelRate",
                                                                    "ResistDotRate",
                                                                    "ResistEtcRate",
                                                                    "ResistKnockbackRate",
                                                                    "ResistParalyzeRate",
                                                                    "ResistRootRate",
                                                                    "ResistSlowRate",
                                                                    "ResistSnareRate",
                                                                    "ResistStatusRate",
                                                                    "ResistTauntRate",
                                                                    "ResistPhysilDamageRate",
                                                                    "ResistMagilDamageRate",
                                                                    "ColExpRate",
                                                                    "ColSpeed",
                                                                    "ColShowRes",
                                                                    "ColAddRareRate",
                                                                    "ColAddNumRate",
                                                                    "CraftCp",
                                                                    "CraftMaxcpDown",
                                                                    "CraftAccidentrateDown",
                                                                    "CraftFailrateDown",
                                                                    "DetectRange",
                                                                    "None");
    /**
     * The order fixes the stored code, because attackTypeBox selects by the numeric field and
     * saves the selected index: "None" is 0 and "Skill" is 4.
     */
    private ObservableList<String> attackTypeList = FXCollections.observableArrayList("None", "Melee", "Range", "Magic", "Skill");
    /**
     * Collision codes map the same way through colTypeBox: "None" 0, "Box" 1, "Model" 2, "BSP" 3.
     */
    private ObservableList<String> collisionTypeList = FXCollections.observableArrayList("None", "Box", "Model", "BSP");
    /**
     * Index order here must match the case order in increaseDrop: 0 weapon, 1 armor, 2 potion, 3
     * accessory, 4 etc, 5 special.
     */
    private ObservableList<String> increaseDropList = FXCollections.observableArrayList("Weapon", "Armor", "Potion", "Accessory", "Etc","Special");

    /**
     * FXMLLoader constructs the controller before injecting any control, so this constructor only
     * fills data. monster.bin is opened relative to the working directory. A missing or unreadable
     * file makes the constructor throw, so the controller is never built. Each name loader is
     * handed the same itemNames map before drop names are resolved below.
     */
    public MonsterController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        parseMonster(itemsData, "monster.bin");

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

        // Resolves a display name once for every drop entry of every monster. AI and ability
        // entries get no name. An ID missing from itemNames leaves entityName null, which the name
        // column shows as an empty cell.
        for (MonsterStruct p: itemsData) {
            for (entityList e: p.dropWeapon) {
                e.entityName = itemNames.get(e.entityID);
            }
            for (entityList e: p.dropArmorShield) {
                e.entityName = itemNames.get(e.entityID);
            }
            for (entityList e: p.dropAccessory) {
                e.entityName = itemNames.get(e.entityID);
            }
            for (entityList e: p.dropSpecial) {
                e.entityName = itemNames.get(e.entityID);
            }
            for (entityList e: p.dropEtc) {
                e.entityName = itemNames.get(e.entityID);
            }
            for (entityList e: p.dropPotionScroll) {
                e.entityName = itemNames.get(e.entityID);
            }
        }
    }

    /**
     * The order of steps here matters. The selection listener must be attached before the first
     * selectFirst call so that the form is filled on open. The Ctrl+S accelerator is registered
     * through Platform.runLater because the button is not yet in a scene while initialize runs.
     */
    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // Starts with a predicate that accepts every row. The listeners below replace the
        // predicate rather than filtering by hand, and each new predicate captures the filter text
        // read when its listener fired.
        FilteredList<MonsterStruct> filteredData = new FilteredList<>(itemsData, s -> true);

        // Matching is a case-insensitive substring test on the decimal ID or the Korean name, so
        // typing 12 shows IDs 12, 112 and 1203 as well as any name containing 12. With the radio
        // selected, only monsters whose m_Disable is 1 are considered.
        filterField.textProperty().addListener(obs->{
            String filter = filterField.getText();
            if(ifDisabledRadio.isSelected()) {
                if(filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.m_Disable == 1);
                }
                else {
                    filteredData.setPredicate(s ->s.m_Disable == 1 && (Integer.toString(s.ID).toUpperCase().contains(filter.toUpperCase()) ||
                            s.m_KoreanName.toUpperCase().contains(filter.toUpperCase())));
                }
            }
            else {
                if(filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                }
                else {
                    filteredData.setPredicate(s -> (Integer.toString(s.ID).toUpperCase().contains(filter.toUpperCase()) ||
                            s.m_KoreanName.toUpperCase().contains(filter.toUpperCase())));
                }
            }

        });

        // When the radio turns on, the predicate tests only the Korean name against the filter
        // text, and it reads that text each time a row is tested. When the radio turns off, the
        // ID-or-name rule used by the text listener applies again.
        ifDisabledRadio.selectedProperty().addListener(obs->{
            String filter = filterField.getText();
            if(ifDisabledRadio.isSelected()){
                filteredData.setPredicate(s -> s.m_Disable == 1 && s.m_KoreanName.toUpperCase().contains(filterField.getText().toUpperCase()));
            }
            else if(!ifDisabledRadio.isSelected()) {
                if(filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                }
                else {
                    filteredData.setPredicate(s -> (Integer.toString(s.ID).toUpperCase().contains(filter.toUpperCase()) ||
                            s.m_KoreanName.toUpperCase().contains(filter.toUpperCase())));
                }
            }
        });

        // Both columns wrap a one-time copy of the field, so a cell does not notice later changes
        // to ID or m_KoreanName. saveElementButton hides and shows the columns to make the table
        // read them again.
        koreanNameColumn.setCellValueFactory(
                itemData -> new ReadOnlyStringWrapper(itemData.getValue().m_KoreanName)
        );
        idColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>(itemData.getValue().ID));

        // Binding the table to the filtered view means selection indices refer to visible rows,
        // not to positions in itemsData.
        table.setItems(filteredData);

        // Every commit handler finds the row by its position in the table's own items. Those items
        // are a fresh list per monster that holds the monster's own entry objects, so setting a
        // field here changes the monster directly, with no save step.
        abiLevelCol.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityValue = event.getNewValue();
        });
        // IntegerStringConverter turns the typed text into an Integer. Text that is not a valid
        // int fails the conversion before the commit handler above is reached.
        abiLevelCol.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        abiLevelCol.setEditable(true);
        abiTable.setEditable(true);

        // AI type edits go to entityID and value edits go to entityValue of the same row. The
        // table is made editable only after both columns are set up.
        aiTypeCol.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityID = event.getNewValue();
        });
        aiTypeCol.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        aiTypeCol.setEditable(true);

        aiValueCol.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityValue = event.getNewValue();
        });
        aiValueCol.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        aiValueCol.setEditable(true);
        aiPatternTable.setEditable(true);


        // Skill levels are parsed as a byte, so only -128 through 127 convert, and the file stores
        // this byte as it is.
        skillLevelCol.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).m_SkillLevel = event.getNewValue();
        });
        skillLevelCol.setCellFactory(TextFieldTableCell.<skillStruct, Byte>forTableColumn(new ByteStringConverter()));
        skillLevelCol.setEditable(true);
        skillTable.setEditable(true);

        // The new ID is stored by row, but the name is looked up through the selected row, which
        // is the edited row when the user double-clicks a cell to edit it. An ID of 0 or one
        // missing from itemNames shows "--not found--"; entering 0 gives that text even if the map
        // has a name for 0.
        weaponIdColumn.setOnEditCommit(event-> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityID = event.getNewValue();
            String str = itemNames.get((weaponTable.getSelectionModel().getSelectedItem()).entityID);
            if(str == null || (weaponTable.getSelectionModel().getSelectedItem()).entityID == 0)
                (weaponTable.getSelectionModel().getSelectedItem()).entityName = "--not found--";
            else
                (weaponTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((weaponTable.getSelectionModel().getSelectedItem()).entityID);

            // toggling visibility forces the columns to redraw
            (weaponTable.getColumns().get(0)).setVisible(false);
            (weaponTable.getColumns().get(0)).setVisible(true);
            (weaponTable.getColumns().get(1)).setVisible(false);
            (weaponTable.getColumns().get(1)).setVisible(true);

        });
        weaponIdColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        weaponIdColumn.setEditable(true);

        // Rate edits only store entityValue and apply no range here, unlike increaseDrop, which
        // skips products of 1,000,000 or more.
        weaponRateColumn.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityValue = event.getNewValue();
        });
        weaponRateColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        weaponRateColumn.setEditable(true);

        weaponTable.setEditable(true);

        weaponIdColumn.setMaxWidth(75);
        weaponRateColumn.setMaxWidth(50);
        weapNameCol.setMaxWidth(155);



        // This follows the weapon rule. The first assignment may set a null name, which the check
        // below then replaces with "--not found--" for a missing ID or for 0.
        armorIdColumn.setOnEditCommit(event-> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityID = event.getNewValue();
            (armorTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((armorTable.getSelectionModel().getSelectedItem()).entityID);
            String str = itemNames.get((armorTable.getSelectionModel().getSelectedItem()).entityID);
            if(str == null || (armorTable.getSelectionModel().getSelectedItem()).entityID == 0)
                (armorTable.getSelectionModel().getSelectedItem()).entityName = "--not found--";
            else
                (armorTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((armorTable.getSelectionModel().getSelectedItem()).entityID);

            (armorTable.getColumns().get(0)).setVisible(false);
            (armorTable.getColumns().get(0)).setVisible(true);
            (armorTable.getColumns().get(1)).setVisible(false);
            (armorTable.getColumns().get(1)).setVisible(true);
        });
        armorIdColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        armorIdColumn.setEditable(true);

        armorRateColumn.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityValue = event.getNewValue();
        });
        armorRateColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        armorRateColumn.setEditable(true);
        armorTable.setEditable(true);

        armorIdColumn.setMaxWidth(75);
        armorRateColumn.setMaxWidth(50);
        armNameCol.setMaxWidth(155);

        // The special, potion, etc and accessory tables repeat the weapon pattern, each against
        // its own rows and its own selection.
        specialIdColumn.setOnEditCommit(event-> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityID = event.getNewValue();
            (specialTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((specialTable.getSelectionModel().getSelectedItem()).entityID);
            (specialTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((specialTable.getSelectionModel().getSelectedItem()).entityID);
            String str = itemNames.get((specialTable.getSelectionModel().getSelectedItem()).entityID);
            if(str == null || (specialTable.getSelectionModel().getSelectedItem()).entityID == 0)
                (specialTable.getSelectionModel().getSelectedItem()).entityName = "--not found--";
            else
                (specialTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((specialTable.getSelectionModel().getSelectedItem()).entityID);

            (specialTable.getColumns().get(0)).setVisible(false);
            (specialTable.getColumns().get(0)).setVisible(true);
            (specialTable.getColumns().get(1)).setVisible(false);
            (specialTable.getColumns().get(1)).setVisible(true);
        });
        specialIdColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        specialIdColumn.setEditable(true);

        specialRateColumn.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityValue = event.getNewValue();
        });
        specialRateColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        specialRateColumn.setEditable(true);
        specialTable.setEditable(true);

        specialIdColumn.setMaxWidth(75);
        specialRateColumn.setMaxWidth(50);
        specNameCol.setMaxWidth(155);

        potionIdColumn.setOnEditCommit(event-> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityID = event.getNewValue();
            (potionTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((potionTable.getSelectionModel().getSelectedItem()).entityID);
            (potionTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((potionTable.getSelectionModel().getSelectedItem()).entityID);
            String str = itemNames.get((potionTable.getSelectionModel().getSelectedItem()).entityID);
            if(str == null || (potionTable.getSelectionModel().getSelectedItem()).entityID == 0)
                (potionTable.getSelectionModel().getSelectedItem()).entityName = "--not found--";
            else
                (potionTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((potionTable.getSelectionModel().getSelectedItem()).entityID);

            (potionTable.getColumns().get(0)).setVisible(false);
            (potionTable.getColumns().get(0)).setVisible(true);
            (potionTable.getColumns().get(1)).setVisible(false);
            (potionTable.getColumns().get(1)).setVisible(true);
        });
        potionIdColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        potionIdColumn.setEditable(true);

        potionRateColumn.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityValue = event.getNewValue();
        });
        potionRateColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        potionRateColumn.setEditable(true);
        potionTable.setEditable(true);

        potionIdColumn.setMaxWidth(75);
        potionRateColumn.setMaxWidth(50);
        potionNameCol.setMaxWidth(155);

        etcIdColumn.setOnEditCommit(event-> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityID = event.getNewValue();
            (etcTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((etcTable.getSelectionModel().getSelectedItem()).entityID);
            String str = itemNames.get((etcTable.getSelectionModel().getSelectedItem()).entityID);
            if(str == null || (etcTable.getSelectionModel().getSelectedItem()).entityID == 0)
                (etcTable.getSelectionModel().getSelectedItem()).entityName = "--not found--";
            else
                (etcTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((etcTable.getSelectionModel().getSelectedItem()).entityID);

            (etcTable.getColumns().get(0)).setVisible(false);
            (etcTable.getColumns().get(0)).setVisible(true);
            (etcTable.getColumns().get(1)).setVisible(false);
            (etcTable.getColumns().get(1)).setVisible(true);
        });
        etcIdColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        etcIdColumn.setEditable(true);

        etcRateColumn.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityValue = event.getNewValue();
        });
        etcRateColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        etcRateColumn.setEditable(true);

        etcTable.setEditable(true);

        etcIdColumn.setMaxWidth(75);
        etcRateColumn.setMaxWidth(50);
        etcNameCol.setMaxWidth(155);

        accessoryIdColumn.setOnEditCommit(event-> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityID = event.getNewValue();
            (accessoryTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((accessoryTable.getSelectionModel().getSelectedItem()).entityID);
            String str = itemNames.get((accessoryTable.getSelectionModel().getSelectedItem()).entityID);
            if(str == null || (accessoryTable.getSelectionModel().getSelectedItem()).entityID == 0)
                (accessoryTable.getSelectionModel().getSelectedItem()).entityName = "--not found--";
            else
                (accessoryTable.getSelectionModel().getSelectedItem()).entityName = itemNames.get((accessoryTable.getSelectionModel().getSelectedItem()).entityID);

            (accessoryTable.getColumns().get(0)).setVisible(false);
            (accessoryTable.getColumns().get(0)).setVisible(true);
            (accessoryTable.getColumns().get(1)).setVisible(false);
            (accessoryTable.getColumns().get(1)).setVisible(true);
        });
        accessoryIdColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        accessoryIdColumn.setEditable(true);

        accessoryRateColumn.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).entityValue = event.getNewValue();
        });
        accessoryRateColumn.setCellFactory(TextFieldTableCell.<entityList, Integer>forTableColumn(new IntegerStringConverter()));
        accessoryRateColumn.setEditable(true);

        accessoryTable.setEditable(true);

        accessoryIdColumn.setMaxWidth(75);
        accessoryRateColumn.setMaxWidth(50);
        accNameCol.setMaxWidth(155);
        
        // Key edits store the typed int straight into the dropKey, and a 0 frees the slot for
        // addKeyBtn.
        globalKeyCol.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).key = event.getNewValue();
        });
        globalKeyCol.setCellFactory(TextFieldTableCell.<dropKey, Integer>forTableColumn(new IntegerStringConverter()));
        globalKeyCol.setEditable(true);
        globalDropTable.setEditable(true);

        honorKeyCol.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).key = event.getNewValue();
        });
        honorKeyCol.setCellFactory(TextFieldTableCell.<dropKey, Integer>forTableColumn(new IntegerStringConverter()));
        honorKeyCol.setEditable(true);
        honorDropTable.setEditable(true);

        // The boxes get their lists here; their selection is set per monster in the table
        // selection listener.
        attackTypeBox.setItems(attackTypeList);
        colTypeBox.setItems(collisionTypeList);
        increaseDropBox.setItems(increaseDropList);

        // Builds a new ComboBox each time the cell value is requested and binds it to this row's
        // skillStruct through the captured reference. A selection therefore writes to that skill
        // even after cells are reused while scrolling.
        skillTypeCol.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<skillStruct, ComboBox>, ObservableValue<ComboBox>>() {
                    @Override
                    public ObservableValue<ComboBox> call(final TableColumn.CellDataFeatures<skillStruct, ComboBox> cellData) {
                        final skillStruct skill = cellData.getValue();
                        ComboBox box = new ComboBox();
                        box.setItems(monsterSkillList);
                        // The short is read as unsigned before the reverse lookup, so a stored
                        // 0xFFFF looks up 65535 rather than -1. A kind missing from the inverse
                        // map makes the lookup return null, so no item is selected.
                        box.getSelectionModel().select(TypesMap.getMonsterSkillMapInv().get(Short.toUnsignedInt(skill.m_SkillKind)));
                        box.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<String>() {
                            @Override
                            public void changed(ObservableValue<? extends String> ov, String old_val, String new_val) {
                                // The chosen name is mapped back to its numeric kind and narrowed
                                // to a short. A kind of 40000 is stored as -25536, and the
                                // unsigned read above turns that back into 40000.
                                Integer obj = TypesMap.getMonsterSkillMap().get(new_val);
                                skill.m_SkillKind = obj.shortValue();
                            }
                        });

                        return new SimpleObjectProperty<>(box);
                    }
                }
        );
        // As in the skill column, each call builds a fresh ComboBox tied to its row. Here the list
        // is copied into the box, and selection works by index rather than by name.
        abiTypeCol.setCellValueFactory(
                new Callback<TableColumn.CellDataFeatures<entityList, ComboBox>, ObservableValue<ComboBox>>() {
                    @Override
                    public ObservableValue<ComboBox> call( TableColumn.CellDataFeatures<entityList, ComboBox> cellData) {
                        final entityList ability = cellData.getValue();
                        ComboBox<String> box = new ComboBox();

                        box.getItems().addAll(abiList);

                        if(ability.entityID == -1)
                            box.getSelectionModel().select("None");
                        else
                            box.getSelectionModel().select(ability.entityID);

                        // The stored value is the selected index, except that "None" stores -1,
                        // as the reader shows it. An index outside the list selects nothing and
                        // leaves entityID untouched until the user picks an item.
                        box.getSelectionModel().selectedIndexProperty().addListener((observable, oldValue, newValue) -> {
                           ability.entityID = newValue.intValue() == abiList.indexOf("None") ? -1 : newValue.intValue();
                           System.out.println(newValue);
                        });

                        return new SimpleObjectProperty<ComboBox>(box);
                    }
                }
        );

        // Fires on every selection change. The null check covers a cleared selection, for example
        // after the selected row is removed; in that case the form keeps showing the last monster.
        table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldValue, newValue) -> {

            // newValue equals the selected item here, so every read below is on a non-null
            // monster.
            if(table.getSelectionModel().getSelectedItem() != null) {
                idField.setText(Integer.toString(newValue.ID));
                koreanNameField.setText(newValue.m_KoreanName);
                uniqueNameField.setText(newValue.m_Name);
                fileNameField.setText(newValue.m_FileName);
                faceFileField.setText(newValue.m_FaceFile);

                // Each short goes into its own field. saveElementButton later parses these with
                // Short.parseShort, so a value outside -32768 to 32767 typed here is rejected on
                // save.
                sceneRadiusField.setText(Short.toString(newValue.m_ScenegraphRadius));
                mobGroupField.setText(Short.toString(newValue.m_MonsterGroup));
                lodTypeField.setText(Short.toString(newValue.m_ActorLodType));
                colRadiusField.setText(Short.toString(newValue.m_CollisionRadius));
                moveSpeedField.setText(Short.toString(newValue.m_MoveSpeed));
                levelField.setText(Short.toString(newValue.m_Level));

                moneyMaxField.setText(Integer.toString(newValue.m_MoneyMax));
                moneyMinField.setText(Integer.toString(newValue.m_MoneyMin));
                standTypeField.setText(Short.toString(newValue.m_StandType));
                sightRangeField.setText(Short.toString(newValue.m_SightRange));
                gradeField.setText(Short.toString(newValue.m_Grade));
                moveTypeField.setText(Short.toString(newValue.m_MoveType));
                attackShapeField.setText(Integer.toString(newValue.m_AttackShape));
                attackSpeedField.setText(Integer.toString(newValue.m_AttackSpeed));
                attackRangeField.setText(Short.toString(newValue.m_AttackRange));

                strengthField.setText(Integer.toString(newValue.m_Strength));
                vitalityField.setText(Integer.toString(newValue.m_Health));
                intelligenceField.setText(Integer.toString(newValue.m_Intelligence));
                dexterityField.setText(Integer.toString(newValue.m_Dexterity));
                psycheField.setText(Integer.toString(newValue.m_Mentality));
                agilityField.setText(Integer.toString(newValue.m_Quickness));
                critRateField.setText(Integer.toString(newValue.m_CriticalRate));

                // Element levels are bytes, and on save each must fit -128 to 127.
                blazingLvlField.setText(Byte.toString(newValue.m_BLAZINGLevel));
                frozenLvlField.setText(Integer.toString(newValue.m_FROZENLevel));
                darknessLvlField.setText(Integer.toString(newValue.m_DARKNESSLevel));
                divineLvlField.setText(Integer.toString(newValue.m_DIVINELevel));
                agilityField.setText(Integer.toString(newValue.m_Quickness));

                // The four flags come from int fields through AppMethods.intToBool. On save, the
                // disabled, script and stun flags go back through boolToInt, while battle type is
                // written as 1 or 0 directly.
                disabledCheck.setSelected(AppMethods.intToBool(newValue.m_Disable));
                useScriptCheck.setSelected(AppMethods.intToBool(newValue.m_UseScript));
                stunResistCheck.setSelected(AppMethods.intToBool(newValue.m_StunResist));
                battleTypeCheck.setSelected(AppMethods.intToBool(newValue.m_BattleType));

                // Passing the short field resolves to the select(int) overload, so the box is
                // chosen by index, matching the index that save stores.
                colTypeBox.getSelectionModel().select(newValue.m_CollisionType);
                attackTypeBox.getSelectionModel().select(newValue.m_AttackType);

                // Each sub-table gets a fresh ObservableList copied from the monster's list.
                // Adding or removing rows in it would not change the monster's list, but the
                // entries in it are the same objects, which is why commits and picker choices
                // change the monster.
                ObservableList globalDropList = FXCollections.observableArrayList(newValue.keyDropTable);
                globalKeyCol.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).key));
                globalDropTable.setItems(globalDropList);
                // Selecting the first row gives the picker window a target row without a click.
                globalDropTable.getSelectionModel().selectFirst();

                ObservableList honorDropList = FXCollections.observableArrayList(newValue.honorDropTable);
                honorKeyCol.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).key));
                honorDropTable.setItems(honorDropList);
                honorDropTable.getSelectionModel().selectFirst();

                // Abilities and AI patterns show snapshot values, and their combo and edit
                // handlers write back into the same entry objects.
                ObservableList abilityList = FXCollections.observableArrayList(newValue.monsterAbility);
                abiLevelCol.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityValue));
                abiTable.setItems(abilityList);
                abiTable.getSelectionModel().selectFirst();

                ObservableList aiPatternList = FXCollections.observableArrayList(newValue.AIPatternList);
                aiTypeCol.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityID));
                aiValueCol.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityValue));
                aiPatternTable.setItems(aiPatternList);
                aiPatternTable.getSelectionModel().selectFirst();

                // Skill rows show num and level as snapshots. The type column's ComboBox factory
                // is set once in initialize and reads m_SkillKind itself.
                ObservableList skillList = FXCollections.observableArrayList(newValue.monsterSkills);
                skillNumCol.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).num));
                skillLevelCol.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).m_SkillLevel));
                skillTable.setItems(skillList);
                skillTable.getSelectionModel().selectFirst();

                // Drop tables build their ID, name and rate columns from the entry's entityID,
                // entityName and entityValue, and the factories are reassigned on each selection
                // with the same lambdas.
                ObservableList weaponList = FXCollections.observableArrayList(newValue.dropWeapon);
                weaponIdColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityID));
                weapNameCol.setCellValueFactory(itemData-> new ReadOnlyStringWrapper((itemData.getValue()).entityName));
                weaponRateColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityValue));
                weaponTable.setItems(weaponList);
                weaponTable.getSelectionModel().selectFirst();

                ObservableList armorList = FXCollections.observableArrayList(newValue.dropArmorShield);
                armorIdColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityID));
                armNameCol.setCellValueFactory(itemData-> new ReadOnlyStringWrapper((itemData.getValue()).entityName));
                armorRateColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityValue));
                armorTable.setItems(armorList);
                armorTable.getSelectionModel().selectFirst();

                ObservableList specialList = FXCollections.observableArrayList(newValue.dropSpecial);
                specialIdColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityID));
                specNameCol.setCellValueFactory(itemData-> new ReadOnlyStringWrapper((itemData.getValue()).entityName));
                specialRateColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityValue));
                specialTable.setItems(specialList);
                specialTable.getSelectionModel().selectFirst();

                ObservableList potionList = FXCollections.observableArrayList(newValue.dropPotionScroll);
                potionIdColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityID));
                potionNameCol.setCellValueFactory(itemData-> new ReadOnlyStringWrapper((itemData.getValue()).entityName));
                potionRateColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityValue));
                potionTable.setItems(potionList);
                potionTable.getSelectionModel().selectFirst();

                ObservableList etcList = FXCollections.observableArrayList(newValue.dropEtc);
                etcIdColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityID));
                etcNameCol.setCellValueFactory(itemData-> new ReadOnlyStringWrapper((itemData.getValue()).entityName));
                etcRateColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityValue));
                etcTable.setItems(etcList);
                etcTable.getSelectionModel().selectFirst();

                ObservableList accessoryList = FXCollections.observableArrayList(newValue.dropAccessory);
                accessoryIdColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityID));
                accNameCol.setCellValueFactory(itemData-> new ReadOnlyStringWrapper((itemData.getValue()).entityName));
                accessoryRateColumn.setCellValueFactory(itemData-> new ReadOnlyObjectWrapper<>((itemData.getValue()).entityValue));
                accessoryTable.setItems(accessoryList);
                accessoryTable.getSelectionModel().selectFirst();
            }
        });

        table.getSelectionModel().select(null);
        // selectFirst fires the listener above, so the form shows the first monster on open. With
        // an empty list, nothing is selected and the fields stay blank.
        table.getSelectionModel().selectFirst();

        // Removes the selected monster from itemsData, which also drops it from the filtered view
        // and from the next file save. With no selection, nothing is removed.
        removeButton.setOnAction(e->{
            itemsData.remove(table.getSelectionModel().getSelectedItem());
        });

        // Builds an independent copy of the selected monster: scalars are copied and every list
        // entry is recreated, so editing the clone's drops cannot alter the source. It reads
        // exactly the slot counts the file layout uses, so the source must hold at least that many
        // entries in each list.
        cloneButton.setOnAction(e -> {
            MonsterStruct obj = new MonsterStruct();
            MonsterStruct toCopy = table.getSelectionModel().getSelectedItem();
            if (toCopy == null) return;

            // If the reflective ID helper fails, the exception is printed, obj.ID keeps whatever
            // MonsterStruct sets by default, and the clone is still added.
            try {
                obj.ID = AppMethods.highestID(itemsData);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                e1.printStackTrace();
            }
            obj.m_KoreanName = toCopy.m_KoreanName;
            obj.m_Name = toCopy.m_Name;
            obj.m_MonsterGroup = toCopy.m_MonsterGroup;
            obj.m_FileName = toCopy.m_FileName ;
            obj.m_FaceFile = toCopy.m_FaceFile;
            obj.m_CollisionType = toCopy.m_CollisionType;
            obj.m_CollisionRadius = toCopy.m_CollisionRadius;
            obj.m_ScenegraphRadius = toCopy.m_ScenegraphRadius;
            obj.m_ActorLodType = toCopy.m_ActorLodType;
            obj.m_MoveType = toCopy.m_MoveType;
            obj.m_StandType = toCopy.m_StandType;
            obj.m_Grade = toCopy.m_Grade;
            obj.m_Level = toCopy.m_Level;
            obj.m_AttackShape = toCopy.m_AttackShape;
            obj.m_AttackType = toCopy.m_AttackType;
            obj.m_BattleType = toCopy.m_BattleType;
            obj.m_MoveSpeed = toCopy.m_MoveSpeed;
            obj.m_SightRange = toCopy.m_SightRange;
            obj.m_AttackSpeed = toCopy.m_AttackSpeed;
            obj.m_AttackRange = toCopy.m_AttackRange;
            obj.m_Strength = toCopy.m_Strength;
            obj.m_Dexterity = toCopy.m_Dexterity;
            obj.m_Health = toCopy.m_Health;
            obj.m_Intelligence = toCopy.m_Intelligence;
            obj.m_Mentality = toCopy.m_Mentality;
            obj.m_Quickness = toCopy.m_Quickness;
            obj.m_CriticalRate = toCopy.m_CriticalRate;
            obj.m_MoneyMin = toCopy.m_MoneyMin;
            obj.m_MoneyMax = toCopy.m_MoneyMax;
            // Two ability slots, ten skills and two AI patterns are copied, matching the counts
            // that parseMonster reads.
            for(int i =0 ; i < 2; i++){
                entityList temp = new entityList();
                temp.entityID = toCopy.monsterAbility.get(i).entityID;
                temp.entityValue = toCopy.monsterAbility.get(i).entityValue;
                obj.monsterAbility.add(temp);
            }
            obj.m_BLAZINGLevel = toCopy.m_BLAZINGLevel;
            obj.m_FROZENLevel = toCopy.m_FROZENLevel;
            obj.m_DARKNESSLevel = toCopy.m_DARKNESSLevel;
            obj.m_DIVINELevel = toCopy.m_DIVINELevel;
            for(int i =0; i < 10; i++){
                skillStruct temp = new skillStruct();
                temp.num = toCopy.monsterSkills.get(i).num;
                temp.m_SkillKind = toCopy.monsterSkills.get(i).m_SkillKind;
                temp.m_SkillLevel = toCopy.monsterSkills.get(i).m_SkillLevel;
                obj.monsterSkills.add(temp);
            }
            obj.m_Reserved = toCopy.m_Reserved;
            // The script and stun flags come from the checkboxes, which show the source's values
            // unless the user changed them without saving. Unsaved checkbox changes therefore
            // carry into the clone.
            obj.m_UseScript = AppMethods.boolToInt(useScriptCheck.isSelected());
            obj.m_StunResist = AppMethods.boolToInt(stunResistCheck.isSelected());
            for(int i = 0; i < 2; i++){
                entityList temp = new entityList();
                temp.entityID = toCopy.AIPatternList.get(i).entityID;
                temp.entityValue = toCopy.AIPatternList.get(i).entityValue;
                obj.AIPatternList.add(temp);
            }
            // Drop slots keep their resolved names, so the clone shows them without another
            // lookup: 15 weapon, 9 armor, 9 potion, 7 etc, 5 special and 3 accessory.
            for(int i =0; i < 15; i++){
                entityList temp = new entityList();
                temp.entityID = toCopy.dropWeapon.get(i).entityID;
                temp.entityValue = toCopy.dropWeapon.get(i).entityValue;
                temp.entityName = toCopy.dropWeapon.get(i).entityName;
                obj.dropWeapon.add(temp);
            }
            for(int i =0; i < 9; i++){
                entityList temp = new entityList();
                temp.entityID = toCopy.dropArmorShield.get(i).entityID;
                temp.entityValue = toCopy.dropArmorShield.get(i).entityValue;
                temp.entityName = toCopy.dropArmorShield.get(i).entityName;
                obj.dropArmorShield.add(temp);
            }
            for(int i =0; i < 9; i++){
                entityList temp = new entityList();
                temp.entityID = toCopy.dropPotionScroll.get(i).entityID;
                temp.entityValue = toCopy.dropPotionScroll.get(i).entityValue;
                temp.entityName = toCopy.dropPotionScroll.get(i).entityName;
                obj.dropPotionScroll.add(temp);
            }
            for(int i =0; i < 7; i++){
                entityList temp = new entityList();
                temp.entityID = toCopy.dropEtc.get(i).entityID;
                temp.entityValue = toCopy.dropEtc.get(i).entityValue;
                temp.entityName = toCopy.dropEtc.get(i).entityName;
                obj.dropEtc.add(temp);
            }
            for(int i =0; i < 5; i++){
                entityList temp = new entityList();
                temp.entityID = toCopy.dropSpecial.get(i).entityID;
                temp.entityValue = toCopy.dropSpecial.get(i).entityValue;
                temp.entityName = toCopy.dropSpecial.get(i).entityName;
                obj.dropSpecial.add(temp);
            }
            for(int i =0; i < 3; i++){
                entityList temp = new entityList();
                temp.entityID = toCopy.dropAccessory.get(i).entityID;
                temp.entityValue = toCopy.dropAccessory.get(i).entityValue;
                temp.entityName = toCopy.dropAccessory.get(i).entityName;
                obj.dropAccessory.add(temp);
            }
            // Ten global key slots and three honor key slots are copied by value.
            for(int i = 0; i < 10; i++){
                dropKey temp = new dropKey();
                temp.key = toCopy.keyDropTable.get(i).key;
                obj.keyDropTable.add(temp);
            }
            for(int i = 0; i < 3; i++){
                dropKey temp = new dropKey();
                temp.key = toCopy.honorDropTable.get(i).key;
                obj.honorDropTable.add(temp);
            }
            // Appending places the clone last in file order.
            itemsData.add(obj);

            // selectLast selects the last visible row. That row is the clone when the clone passes
            // the current filter, and selecting it runs the listener that shows it in the form.
            table.scrollTo(itemsData.size());
            table.getSelectionModel().selectLast();

            // The status text fades from fully opaque to invisible over two seconds, in one cycle.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);

            statusLbl.setText("Item cloned..");
            ft.play();
        });

        // Parses every field back into the selected monster in order. A non-numeric or
        // out-of-range entry throws NumberFormatException before the monster changes.
        saveElementButton.setOnAction(e -> {
            MonsterStruct obj = table.getSelectionModel().getSelectedItem();
            if (obj == null) return;
            for (TextField field : new TextField[]{mobGroupField, colRadiusField, sceneRadiusField, lodTypeField, moveTypeField, standTypeField,
                    gradeField, levelField, attackShapeField, moveSpeedField, sightRangeField, attackSpeedField, attackRangeField})
                Short.parseShort(field.getText());
            for (TextField field : new TextField[]{idField, strengthField, dexterityField, vitalityField, intelligenceField, psycheField,
                    agilityField, critRateField, moneyMinField, moneyMaxField}) Integer.parseInt(field.getText());
            for (TextField field : new TextField[]{blazingLvlField, frozenLvlField, darknessLvlField, divineLvlField}) Byte.parseByte(field.getText());

            // The typed ID is stored as it is; nothing here compares it with the IDs of other
            // monsters.
            obj.ID = Integer.parseInt(idField.getText());
            obj.m_KoreanName = koreanNameField.getText();
            obj.m_Name = uniqueNameField.getText();
            obj.m_MonsterGroup = Short.parseShort(mobGroupField.getText());
            obj.m_FileName = fileNameField.getText();
            obj.m_FaceFile = faceFileField.getText();
            // With nothing selected in the box, the index is -1, which is stored as a short -1.
            obj.m_CollisionType = (short)colTypeBox.getSelectionModel().getSelectedIndex();
            obj.m_CollisionRadius = Short.parseShort(colRadiusField.getText());
            obj.m_ScenegraphRadius = Short.parseShort(sceneRadiusField.getText());
            obj.m_ActorLodType = Short.parseShort(lodTypeField.getText());
            obj.m_MoveType = Short.parseShort(moveTypeField.getText());
            obj.m_StandType = Short.parseShort(standTypeField.getText());
            obj.m_Grade = Short.parseShort(gradeField.getText());
            obj.m_Level = Short.parseShort(levelField.getText());
            obj.m_AttackShape = Short.parseShort(attackShapeField.getText());
            obj.m_AttackType = (short)attackTypeBox.getSelectionModel().getSelectedIndex();
            if(battleTypeCheck.isSelected())
                obj.m_BattleType = 1;
            else obj.m_BattleType = 0;
            obj.m_MoveSpeed = Short.parseShort(moveSpeedField.getText());
            obj.m_SightRange = Short.parseShort(sightRangeField.getText());
            obj.m_AttackSpeed = Short.parseShort(attackSpeedField.getText());
            obj.m_AttackRange = Short.parseShort(attackRangeField.getText());

            obj.m_Strength = Integer.parseInt(strengthField.getText());
            obj.m_Dexterity = Integer.parseInt(dexterityField.getText());
            obj.m_Health = Integer.parseInt(vitalityField.getText());
            obj.m_Intelligence = Integer.parseInt(intelligenceField.getText());
            obj.m_Mentality = Integer.parseInt(psycheField.getText());
            obj.m_Quickness = Integer.parseInt(agilityField.getText());
            obj.m_CriticalRate = Integer.parseInt(critRateField.getText());

            obj.m_MoneyMin = Integer.parseInt(moneyMinField.getText());
            obj.m_MoneyMax = Integer.parseInt(moneyMaxField.getText());

            obj.m_BLAZINGLevel = Byte.parseByte(blazingLvlField.getText());
            obj.m_FROZENLevel = Byte.parseByte(frozenLvlField.getText());
            obj.m_DARKNESSLevel = Byte.parseByte(darknessLvlField.getText());
            obj.m_DIVINELevel = Byte.parseByte(divineLvlField.getText());

            // Each flag is stored as the int that boolToInt returns for its checkbox.
            obj.m_UseScript = AppMethods.boolToInt(useScriptCheck.isSelected());
            obj.m_StunResist = AppMethods.boolToInt(stunResistCheck.isSelected());
            obj.m_Disable = AppMethods.boolToInt(disabledCheck.isSelected());

            (table.getColumns().get(0)).setVisible(false);
            (table.getColumns().get(0)).setVisible(true);
            (table.getColumns().get(1)).setVisible(false);
            (table.getColumns().get(1)).setVisible(true);

            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);

            statusLbl.setText("Edits saved..");
            ft.play();
        });
        // Ctrl+S saves the current element
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), saveElementButton::fire));

        // Writes all of itemsData, hidden rows included, to the path in fileAddressField, then
        // reports the result in a dialog. Only IOException is caught. A monster with too few list
        // entries throws out of parseToFile before any dialog appears.
        saveToFileButton.setOnAction(e -> {
            try {
                // An empty path makes FileOutputStream fail, which lands in the catch block and
                // shows the failure alert.
                parseToFile(itemsData, fileAddressField.getText());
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
            }
        });

        // Scales both gold bounds of every monster by a float factor. Empty text does nothing and
        // a factor of 0 is ignored. Text that is not a number throws NumberFormatException before
        // anything changes.
        multiplyGoldBtn.setOnAction(e -> {
            if(!multiplyGoldField.getText().isEmpty()){
                float multiplier = Float.parseFloat(multiplyGoldField.getText());

                if(multiplier != 0) {
                    for (MonsterStruct p : itemsData) {
                        // The product is computed in float and truncated by the cast, so 333 times
                        // 1.5 gives 499.5, which becomes 499. A bound whose product reaches
                        // Integer.MAX_VALUE keeps its old value, so min and max can each be
                        // skipped on their own.
                        if(p.m_MoneyMin * multiplier < Integer.MAX_VALUE)
                            p.m_MoneyMin = (int) (p.m_MoneyMin * multiplier);
                        if(p.m_MoneyMax * multiplier < Integer.MAX_VALUE)
                            p.m_MoneyMax = (int) (p.m_MoneyMax * multiplier);
                    }

                    // Only the detail fields of the selected monster are refreshed, if one is
                    // selected.
                    if (table.getSelectionModel().getSelectedItem() == null) return;
                    moneyMaxField.setText(Integer.toString((table.getSelectionModel().getSelectedItem()).m_MoneyMax));
                    moneyMinField.setText(Integer.toString((table.getSelectionModel().getSelectedItem()).m_MoneyMin));
                }
            }
        });

        // Multiplies one drop category's rates in every monster. The category is the box's
        // selected index; with nothing selected the index is -1, which matches no case.
        increaseRateBtn.setOnAction(e -> {
            if(!increaseRateField.getText().isEmpty()){
                float multiplier = Float.parseFloat(increaseRateField.getText());
                int sel = increaseDropBox.getSelectionModel().getSelectedIndex();
                if(multiplier != 0) {
                    increaseDrop(sel, multiplier);
                }
            }
        });

        // Puts the typed key into the first free global key slot of every monster, where a free
        // slot holds 0. A monster whose ten slots are all non-zero is left unchanged.
        addKeyBtn.setOnAction(e -> {
            if(!addKeyField.getText().isEmpty()){
                // Text that is not an int makes parseInt throw, so no monster changes.
                int key = Integer.parseInt(addKeyField.getText());
                for (MonsterStruct p : itemsData){
                    for(dropKey k : p.keyDropTable){
                        // The break stops after one slot per monster. Entering 0 changes nothing,
                        // because a slot must be 0 and also differ from the key.
                        if(k.key == 0 && k.key != key){
                            k.key = key;
                            break;
                        }
                    }
                }
                (globalDropTable.getColumns().get(0)).setVisible(false);
                (globalDropTable.getColumns().get(0)).setVisible(true);

                // This status message stays longer, fading over five seconds.
                FadeTransition ft = new FadeTransition(Duration.millis(5000), statusLbl);
                ft.setFromValue(1.0);
                ft.setToValue(0.0);
                ft.setCycleCount(1);
                ft.setAutoReverse(true);

                statusLbl.setText("Key added to all monsters\n with available slot..");
                ft.play();
            }
        });

        // Each menu opens the picker with a type code. The code selects the target table by its
        // position in the submit handler's list: 0 weapon, 1 potion, 2 etc, 3 special, 4 armor, 5
        // accessory.
        MenuItem weaponAdd = new MenuItem("Add item from list");
        weaponAdd.setOnAction(e -> { new WindowController().showStage(0); });
        weaponTable.setContextMenu(new ContextMenu(weaponAdd));

        MenuItem armorAdd = new MenuItem("Add item from list");
        armorAdd.setOnAction(e -> { new WindowController().showStage(4); });
        armorTable.setContextMenu(new ContextMenu(armorAdd));

        MenuItem potionAdd = new MenuItem("Add item from list");
        potionAdd.setOnAction(e -> { new WindowController().showStage(1); });
        potionTable.setContextMenu(new ContextMenu(potionAdd));

        MenuItem etcAdd = new MenuItem("Add item from list");
        etcAdd.setOnAction(e -> { new WindowController().showStage(2); });
        etcTable.setContextMenu(new ContextMenu(etcAdd));

        MenuItem specialAdd = new MenuItem("Add item from list");
        specialAdd.setOnAction(e -> { new WindowController().showStage(3); });
        specialTable.setContextMenu(new ContextMenu(specialAdd));

        MenuItem accAdd = new MenuItem("Add item from list");
        accAdd.setOnAction(e -> { new WindowController().showStage(5); });
        accessoryTable.setContextMenu(new ContextMenu(accAdd));

    }
    /**
     * Applies the multiplier to entityValue of one category in every monster. A product of
     * 1,000,000 or more keeps the old rate: with factor 3, a rate of 400000 stays, while 2000
     * times 2.5 becomes 5000. After the loop, the third column of the matching table is hidden and
     * shown so it reads the changed values again.
     */
    private void increaseDrop(int type, float multiplier){
        switch (type){
            case 0:
                for(MonsterStruct p : itemsData) {
                    for (entityList e : p.dropWeapon){
                        if(e.entityValue * multiplier < 1000000)
                            e.entityValue = (int)(e.entityValue * multiplier);
                    }
                }
                (weaponTable.getColumns().get(2)).setVisible(false);
                (weaponTable.getColumns().get(2)).setVisible(true);
                break;
            case 1:
                for(MonsterStruct p : itemsData) {
                    for (entityList e : p.dropArmorShield){
                        if(e.entityValue * multiplier < 1000000)
                            e.entityValue = (int)(e.entityValue * multiplier);
                    }
                }
                (armorTable.getColumns().get(2)).setVisible(false);
                (armorTable.getColumns().get(2)).setVisible(true);
                break;
            case 2:
                for(MonsterStruct p : itemsData) {
                    for (entityList e : p.dropPotionScroll){
                        if(e.entityValue * multiplier < 1000000)
                            e.entityValue = (int)(e.entityValue * multiplier);
                    }
                }
                (potionTable.getColumns().get(2)).setVisible(false);
                (potionTable.getColumns().get(2)).setVisible(true);
                break;
            case 3:
                for(MonsterStruct p : itemsData) {
                    for (entityList e : p.dropAccessory){
                        if(e.entityValue * multiplier < 1000000)
                            e.entityValue = (int)(e.entityValue * multiplier);
                    }
                }
                (accessoryTable.getColumns().get(2)).setVisible(false);
                (accessoryTable.getColumns().get(2)).setVisible(true);
                break;
            case 4:
                for(MonsterStruct p : itemsData) {
                    for (entityList e : p.dropEtc){
                        if(e.entityValue * multiplier < 1000000)
                            e.entityValue = (int)(e.entityValue * multiplier);
                    }
                }
                (etcTable.getColumns().get(2)).setVisible(false);
                (etcTable.getColumns().get(2)).setVisible(true);
                break;
            case 5:
                for(MonsterStruct p : itemsData) {
                    for (entityList e : p.dropSpecial){
                        if(e.entityValue * multiplier < 1000000)
                            e.entityValue = (int)(e.entityValue * multiplier);
                    }
                }
                (specialTable.getColumns().get(2)).setVisible(false);
                (specialTable.getColumns().get(2)).setVisible(true);
                break;
        }
    }

    /**
     * An inner class, so each instance reaches the controller's tables and itemNames directly. A
     * new instance is made per menu click and holds no state of its own.
     */
    class WindowController {
        /**
         * Builds and shows a window listing every known item, blocking until it closes. type
         * chooses which drop table receives the pick, using the codes from the context menus.
         */
        void showStage(int type){
            Stage stage = new Stage();
            // WINDOW_MODAL with the editor as owner blocks the editor window.
            stage.initModality(Modality.WINDOW_MODAL);
            // The owner is the main table's window, so the table must already be shown in a scene
            // when the menu fires.
            stage.initOwner(table.getScene().getWindow());
            stage.setResizable(false);

            VBox root = new VBox();
            root.setPrefSize(284, 460);
            root.setMaxSize(284, 460);

            Scene scene = new Scene(root);
            // style.css is resolved relative to the package of MonsterStage on the class path.
            scene.getStylesheets().add(MonsterStage.class.getResource("style.css").toExternalForm());

            // Copies itemNames into ID-name Pairs sorted by descending ID, so IDs 3, 12 and 5 are
            // listed as 12, 5, 3.
            ObservableList namesList = FXCollections.observableArrayList(itemNames.entrySet().stream()
                    .sorted(Comparator.comparing(e -> -e.getKey())).map(e -> new Pair(e.getKey(),
                            e.getValue())).collect(Collectors.toList()));

            // The table shows this filtered view, so the predicate set by the text field decides
            // which pairs are offered.
            FilteredList<Pair> filtered = new FilteredList(namesList, s ->true);

            TextField pickFilter = new TextField();
            pickFilter.setPrefSize(322, 25);
            // Uses the same matching rule as the master filter: a case-insensitive substring test
            // on the decimal ID or the name.
            pickFilter.textProperty().addListener(obs -> {
                String filter = pickFilter.getText();
                if(filter == null || filter.length() == 0) {
                    filtered.setPredicate(s -> true);
                }
                else {
                    filtered.setPredicate(s ->Integer.toString((Integer)s.getKey()).toUpperCase()
                            .contains(filter.toUpperCase()) ||
                            ((String)s.getValue()).toUpperCase()
                            .contains(filter.toUpperCase()));
                }
            });

            TableView<Pair> pickTable = new TableView<>();

            TableColumn<Pair, Integer> IdCol = new TableColumn<>();
            IdCol.setText("ID");

            TableColumn<Pair, String> nameCol = new TableColumn<>();
            nameCol.setText("Name");
            // Pair is raw here, so both factories cast, the key to int and the value to String,
            // which are the types itemNames holds.
            nameCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper(itemData.getValue().getValue()));
            IdCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper((int)itemData.getValue().getKey()));

            pickTable.getColumns().addAll(IdCol, nameCol);
            pickTable.setItems(filtered);

            Button submit = new Button("Pick");
            submit.setPrefSize(322, 25);
            // The window closes before the row is written. Pressing Pick with no row selected in
            // the picker, or no row selected in the target drop table, leaves the window open.
            submit.setOnAction(e->{
                // The List.of order matches the menu codes; for example, index 4 is armorTable, so
                // the armor menu's code 4 checks armor's selection.
                if(pickTable.getSelectionModel().getSelectedItem() == null || List.of(weaponTable, potionTable, etcTable,
                        specialTable, armorTable, accessoryTable).get(type).getSelectionModel().getSelectedItem() == null) return;
                // The window closes before the writes. Since the selected rows were checked above,
                // each write below has a target.
                stage.close();
                // Each branch copies the picked ID and name into the target table's selected row,
                // which is one of the monster's own entry objects. It then toggles the ID and name
                // columns so they show the new values.
                if(type == 0) {
                    (weaponTable.getSelectionModel().getSelectedItem()).entityID = (int) pickTable.getSelectionModel().getSelectedItem().getKey();
                    (weaponTable.getSelectionModel().getSelectedItem()).entityName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                    (weaponTable.getColumns().get(0)).setVisible(false);
                    (weaponTable.getColumns().get(0)).setVisible(true);
                    (weaponTable.getColumns().get(1)).setVisible(false);
                    (weaponTable.getColumns().get(1)).setVisible(true);
                }
                else if(type == 1) {
                    (potionTable.getSelectionModel().getSelectedItem()).entityID = (int) pickTable.getSelectionModel().getSelectedItem().getKey();
                    (potionTable.getSelectionModel().getSelectedItem()).entityName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                    (potionTable.getColumns().get(0)).setVisible(false);
                    (potionTable.getColumns().get(0)).setVisible(true);
                    (potionTable.getColumns().get(1)).setVisible(false);
                    (potionTable.getColumns().get(1)).setVisible(true);
                }
                else if(type == 2) {
                    (etcTable.getSelectionModel().getSelectedItem()).entityID = (int) pickTable.getSelectionModel().getSelectedItem().getKey();
                    (etcTable.getSelectionModel().getSelectedItem()).entityName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                    (etcTable.getColumns().get(0)).setVisible(false);
                    (etcTable.getColumns().get(0)).setVisible(true);
                    (etcTable.getColumns().get(1)).setVisible(false);
                    (etcTable.getColumns().get(1)).setVisible(true);
                }
                else if(type == 3) {
                    (specialTable.getSelectionModel().getSelectedItem()).entityID = (int) pickTable.getSelectionModel().getSelectedItem().getKey();
                    (specialTable.getSelectionModel().getSelectedItem()).entityName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                    (specialTable.getColumns().get(0)).setVisible(false);
                    (specialTable.getColumns().get(0)).setVisible(true);
                    (specialTable.getColumns().get(1)).setVisible(false);
                    (specialTable.getColumns().get(1)).setVisible(true);
                }
                else if(type == 4) {
                    (armorTable.getSelectionModel().getSelectedItem()).entityID = (int) pickTable.getSelectionModel().getSelectedItem().getKey();
                    (armorTable.getSelectionModel().getSelectedItem()).entityName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                    (armorTable.getColumns().get(0)).setVisible(false);
                    (armorTable.getColumns().get(0)).setVisible(true);
                    (armorTable.getColumns().get(1)).setVisible(false);
                    (armorTable.getColumns().get(1)).setVisible(true);
                }
                else if(type == 5) {
                    (accessoryTable.getSelectionModel().getSelectedItem()).entityID = (int) pickTable.getSelectionModel().getSelectedItem().getKey();
                    (accessoryTable.getSelectionModel().getSelectedItem()).entityName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                    (accessoryTable.getColumns().get(0)).setVisible(false);
                    (accessoryTable.getColumns().get(0)).setVisible(true);
                    (accessoryTable.getColumns().get(1)).setVisible(false);
                    (accessoryTable.getColumns().get(1)).setVisible(true);
                }
            });

            // This ID hooks the root to rules in style.css.
            root.setId("borderpaane");
            VBox.setMargin(pickFilter, new Insets(5, 0, 0, 0));
            VBox.setMargin(submit, new Insets(10, 0, 0, 0));
            root.getChildren().addAll(pickTable, pickFilter, submit);

            stage.setScene(scene);
            // showAndWait returns only after Pick or the window's close button, so the menu
            // handler that called showStage waits until then.
            stage.showAndWait();
        }

    }

    /**
     * Reads records back to back, in the exact order parseToFile writes them, until a read throws
     * IOException, which at end of file ends the loop. A record is added only after its last
     * field, so the one being read when the exception happens is dropped. Any other IOException
     * mid-file likewise stops reading and keeps the records read before it.
     */
    private void parseMonster(ObservableList itemsList, String path) throws IOException {
        // The stream is buffered so the many two-byte and four-byte reads do not each go to the
        // file.
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        boolean EOF = false;

        // Clearing first makes a reload replace the list rather than append to it.
        if (!itemsList.isEmpty())
            itemsList.clear();

        while (!EOF) {
            try {
                MonsterStruct obj = new MonsterStruct();

                // A record begins with the disabled flag and the ID, then four 50-length text
                // slots, with the monster group between the second and the third.
                obj.m_Disable = AppMethods.readInt(in);
                obj.ID = AppMethods.readInt(in);
                obj.m_Name = AppMethods.getString(50, in);
                obj.m_KoreanName = AppMethods.getString(50, in);
                obj.m_MonsterGroup = AppMethods.readShort(in);
                obj.m_FileName = AppMethods.getString(50, in);
                obj.m_FaceFile = AppMethods.getString(50, in);
                obj.m_CollisionType = AppMethods.readShort(in);
                obj.m_CollisionRadius = AppMethods.readShort(in);
                obj.m_ScenegraphRadius = AppMethods.readShort(in);
                obj.m_ActorLodType = AppMethods.readShort(in);
                obj.m_MoveType = AppMethods.readShort(in);
                obj.m_StandType = AppMethods.readShort(in);
                obj.m_Grade = AppMethods.readShort(in);
                obj.m_Level = AppMethods.readShort(in);
                obj.m_AttackShape = AppMethods.readShort(in);
                obj.m_AttackType = AppMethods.readShort(in);
                obj.m_BattleType = AppMethods.readShort(in);
                obj.m_MoveSpeed = AppMethods.readShort(in);
                obj.m_SightRange = AppMethods.readShort(in);
                obj.m_AttackSpeed = AppMethods.readShort(in);
                obj.m_AttackRange = AppMethods.readShort(in);
                obj.m_Strength = AppMethods.readInt(in);
                obj.m_Dexterity = AppMethods.readInt(in);
                obj.m_Health = AppMethods.readInt(in);
                obj.m_Intelligence = AppMethods.readInt(in);
                obj.m_Mentality = AppMethods.readInt(in);
                obj.m_Quickness = AppMethods.readInt(in);
                obj.m_CriticalRate = AppMethods.readInt(in);
                obj.m_MoneyMin = AppMethods.readInt(in);
                obj.m_MoneyMax = AppMethods.readInt(in);
                // Paired slots are stored as all IDs first, then all values. The first loop
                // creates the entries and the second fills in their values in the same order.
                for(int i = 0; i < 2; i++) {
                    entityList abi = new entityList();
                    abi.entityID = AppMethods.readInt(in);
                    obj.monsterAbility.add(abi);
                }
                for(int i = 0; i < 2; i++)
                    obj.monsterAbility.get(i).entityValue = AppMethods.readInt(in);
                // Element levels are single raw bytes, read with DataInputStream directly.
                obj.m_BLAZINGLevel = in.readByte();
                obj.m_FROZENLevel = in.readByte();
                obj.m_DARKNESSLevel = in.readByte();
                obj.m_DIVINELevel = in.readByte();
                // num numbers the skills 1 to 10 for display only; it is not part of the file.
                for(int i = 0; i < 10; i++) {
                    skillStruct ski = new skillStruct();
                    ski.num = i+1;
                    ski.m_SkillKind = AppMethods.readShort(in);
                    obj.monsterSkills.add(ski);
                }
                for(int i = 0; i < 10; i++)
                    obj.monsterSkills.get(i).m_SkillLevel = in.readByte();
                // m_Reserved is kept so that it can be written back unchanged.
                obj.m_Reserved = AppMethods.readShort(in);
                obj.m_UseScript = AppMethods.readInt(in);
                obj.m_StunResist = AppMethods.readInt(in);
                for(int i = 0; i < 2; i++) {
                    entityList AI = new entityList();
                    AI.entityID = AppMethods.readInt(in);
                    obj.AIPatternList.add(AI);
                }
                for(int i = 0; i < 2; i++)
                    obj.AIPatternList.get(i).entityValue = AppMethods.readInt(in);
                // Drop categories follow in file order, each as IDs then rates: weapons 15, armor
                // and shields 9, potions and scrolls 9, etc 7, special 5 and accessories 3.
                for(int i = 0; i < 15; i++) {
                    entityList dropWeapon = new entityList();
                    dropWeapon.entityID = AppMethods.readInt(in);
                    obj.dropWeapon.add(dropWeapon);
                }
                for(int i = 0; i < 15; i++)
                    obj.dropWeapon.get(i).entityValue = AppMethods.readInt(in);
                for(int i = 0; i < 9; i++) {
                    entityList dropArmor = new entityList();
                    dropArmor.entityID = AppMethods.readInt(in);
                    obj.dropArmorShield.add(dropArmor);
                }
                for(int i = 0; i < 9; i++)
                    obj.dropArmorShield.get(i).entityValue = AppMethods.readInt(in);
                for(int i = 0; i < 9; i++) {
                    entityList dropPotion = new entityList();
                    dropPotion.entityID = AppMethods.readInt(in);
                    obj.dropPotionScroll.add(dropPotion);
                }
                for(int i = 0; i < 9; i++)
                    obj.dropPotionScroll.get(i).entityValue = AppMethods.readInt(in);
                for(int i = 0; i < 7; i++) {
                    entityList dropEtc = new entityList();
                    dropEtc.entityID = AppMethods.readInt(in);
                    obj.dropEtc.add(dropEtc);
                }
                for(int i = 0; i < 7; i++)
                    obj.dropEtc.get(i).entityValue = AppMethods.readInt(in);
                for(int i = 0; i < 5; i++) {
                    entityList dropSpecial = new entityList();
                    dropSpecial.entityID = AppMethods.readInt(in);
                    obj.dropSpecial.add(dropSpecial);
                }
                for(int i = 0; i < 5; i++)
                    obj.dropSpecial.get(i).entityValue = AppMethods.readInt(in);
                for(int i = 0; i < 3; i++) {
                    entityList dropAccessory = new entityList();
                    dropAccessory.entityID = AppMethods.readInt(in);
                    obj.dropAccessory.add(dropAccessory);
                }
                for(int i = 0; i < 3; i++)
                    obj.dropAccessory.get(i).entityValue = AppMethods.readInt(in);
                // Ten global key slots come next, then three honor key slots, each a single int.
                for(int i = 0; i < 10; i++) {
                    dropKey keyDrop = new dropKey();
                    keyDrop.key = AppMethods.readInt(in);
                    obj.keyDropTable.add(keyDrop);
                }
                for(int i = 0; i < 3; i++) {
                    dropKey keyDrop = new dropKey();
                    keyDrop.key = AppMethods.readInt(in);
                    obj.honorDropTable.add(keyDrop);
                }
                itemsList.add(obj);

            } catch (IOException e) {
                EOF = true;
            }
        }
        // The stream is closed here, once the loop has ended.
        in.close();
    }

    /**
     * Writes all monsters back in the layout that parseMonster reads. Every list must hold at
     * least the fixed slot count (2, 10, 2, 15, 9, 9, 7, 5, 3, 10, 3), or get(j) throws and the
     * file is left partly written. If each string occupies 50 bytes, one record is 788 bytes: 8 +
     * 200 + 2 + 30 + 36 + 16 + 4 + 20 + 10 + 2 + 8 + 16 + 384 + 52.
     */
    private void parseToFile(ObservableList<MonsterStruct> itemsList, String path) throws IOException
    {
        // Opening the stream truncates the target file before any record is written.
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)))) {

            // Records are written in itemsData order with no header or count, so the file length
            // alone decides how many records parseMonster reads back.
            for (int i = 0; i < itemsList.size(); i++) {
                MonsterStruct obj = itemsList.get(i);
                // DataOutputStream writes big-endian, so reversing first puts the low byte first:
                // an ID of 1 is written as the bytes 01 00 00 00.
                out.writeInt(Integer.reverseBytes(obj.m_Disable));
                out.writeInt(Integer.reverseBytes(obj.ID));
                // Each string goes through AppMethods.stringToBt with the same length of 50 that
                // parseMonster reads with.
                out.write(AppMethods.stringToBt(obj.m_Name, 50));
                out.write(AppMethods.stringToBt(obj.m_KoreanName, 50));
                out.writeShort(Short.reverseBytes(obj.m_MonsterGroup));
                out.write(AppMethods.stringToBt(obj.m_FileName, 50));
                out.write(AppMethods.stringToBt(obj.m_FaceFile, 50));
                out.writeShort(Short.reverseBytes(obj.m_CollisionType));
                out.writeShort(Short.reverseBytes(obj.m_CollisionRadius));
                out.writeShort(Short.reverseBytes(obj.m_ScenegraphRadius));
                out.writeShort(Short.reverseBytes(obj.m_ActorLodType));
                out.writeShort(Short.reverseBytes(obj.m_MoveType));
                out.writeShort(Short.reverseBytes(obj.m_StandType));
                out.writeShort(Short.reverseBytes(obj.m_Grade));
                out.writeShort(Short.reverseBytes(obj.m_Level));
                out.writeShort(Short.reverseBytes(obj.m_AttackShape));
                out.writeShort(Short.reverseBytes(obj.m_AttackType));
                out.writeShort(Short.reverseBytes(obj.m_BattleType));
                out.writeShort(Short.reverseBytes(obj.m_MoveSpeed));
                out.writeShort(Short.reverseBytes(obj.m_SightRange));
                out.writeShort(Short.reverseBytes(obj.m_AttackSpeed));
                out.writeShort(Short.reverseBytes(obj.m_AttackRange));
                out.writeInt(Integer.reverseBytes(obj.m_Strength));
                out.writeInt(Integer.reverseBytes(obj.m_Dexterity));
                out.writeInt(Integer.reverseBytes(obj.m_Health));
                out.writeInt(Integer.reverseBytes(obj.m_Intelligence));
                out.writeInt(Integer.reverseBytes(obj.m_Mentality));
                out.writeInt(Integer.reverseBytes(obj.m_Quickness));
                out.writeInt(Integer.reverseBytes(obj.m_CriticalRate));
                out.writeInt(Integer.reverseBytes(obj.m_MoneyMin));
                out.writeInt(Integer.reverseBytes(obj.m_MoneyMax));
                for(int j = 0;j < 2; j++)
                    out.writeInt(Integer.reverseBytes(obj.monsterAbility.get(j).entityID));
                for(int j = 0;j < 2; j++)
                    out.writeInt(Integer.reverseBytes(obj.monsterAbility.get(j).entityValue));
                // Single bytes have no byte order, so they are written as they are.
                out.writeByte(obj.m_BLAZINGLevel);
                out.writeByte(obj.m_FROZENLevel);
                out.writeByte(obj.m_DARKNESSLevel);
                out.writeByte(obj.m_DIVINELevel);
                for(int j = 0; j < 10; j++)
                    out.writeShort(Short.reverseBytes(obj.monsterSkills.get(j).m_SkillKind));
                for(int j = 0; j < 10; j++)
                    out.writeByte(obj.monsterSkills.get(j).m_SkillLevel);
                out.writeShort(Short.reverseBytes(obj.m_Reserved));
                out.writeInt(Integer.reverseBytes(obj.m_UseScript));
                out.writeInt(Integer.reverseBytes(obj.m_StunResist));
                for(int j = 0; j < 2; j++)
                    out.writeInt(Integer.reverseBytes(obj.AIPatternList.get(j).entityID));
                for(int j = 0; j < 2; j++)
                    out.writeInt(Integer.reverseBytes(obj.AIPatternList.get(j).entityValue));
                for(int j = 0; j < 15; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropWeapon.get(j).entityID));
                for(int j = 0; j < 15; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropWeapon.get(j).entityValue));
                for(int j = 0; j < 9; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropArmorShield.get(j).entityID));
                for(int j = 0; j < 9; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropArmorShield.get(j).entityValue));
                for(int j = 0; j < 9; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropPotionScroll.get(j).entityID));
                for(int j = 0; j < 9; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropPotionScroll.get(j).entityValue));
                for(int j = 0; j < 7; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropEtc.get(j).entityID));
                for(int j = 0; j < 7; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropEtc.get(j).entityValue));
                for(int j = 0; j < 5; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropSpecial.get(j).entityID));
                for(int j = 0; j < 5; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropSpecial.get(j).entityValue));
                for(int j = 0; j < 3; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropAccessory.get(j).entityID));
                for(int j = 0; j < 3; j++)
                    out.writeInt(Integer.reverseBytes(obj.dropAccessory.get(j).entityValue));
                for(int j = 0;j < 10; j++)
                    out.writeInt(Integer.reverseBytes(obj.keyDropTable.get(j).key));
                for(int j = 0;j < 3; j++)
                    out.writeInt(Integer.reverseBytes(obj.honorDropTable.get(j).key));
            }
            // Pushes the buffered tail out before try-with-resources closes the stream.
            out.flush();
        }
    }
}
