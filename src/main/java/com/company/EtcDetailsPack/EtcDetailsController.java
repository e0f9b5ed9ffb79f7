/*
 * Edits a binary table of miscellaneous-item records in a JavaFX window. The constructor loads
 * every record from itemetcdetails.bin and gives each record and drop entry a display name from a
 * shared ID-to-name map. initialize then wires the main table, its text filter, the detail fields
 * and the drop sub-table. Selecting a row copies its values into the fields and its drop entries
 * into the editable drop table. The buttons then write field values back to the record, append a
 * new record, remove a row or write the whole list to the path in fileAddressField. The list
 * itemsData and the map itemNames are shared by every handler and by the inner picker window,
 * which sets the ID and name of the selected drop entry.
 */
package com.company.EtcDetailsPack;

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
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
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

public class EtcDetailsController implements Initializable {
    @FXML
    public static Button copyButton;
    @FXML
    public TableView<EtcDetailsStruct> table;
    @FXML
    public TableColumn<EtcDetailsStruct, Integer> idColumn;
    @FXML
    public TableColumn<EtcDetailsStruct, String > koreanNameColumn;

    /**
     * These columns and the table show the drop entries of the selected record. Their cell
     * factories and edit handlers are installed again on every selection change.
     */
    public TableColumn<entityDrop, String> nameCol;
    public TableColumn<entityDrop, Integer> IdColumn;
    public TableColumn<entityDrop, Integer> countColumn;
    public TableColumn<entityDrop, Integer> rateColumn;
    public TableView<entityDrop> dropTable;


    /**
     * The detail fields mirror the selected record. Save edits parses them back into that record,
     * and Clone builds a new record from them.
     */
    public TextField idField;
    public TextField itemIdField;
    public TextField itemNameField;
    public ComboBox moneyTypeBox;
    public TextField moneyValueField;
    public TextField useSkillKindField;
    public TextField useSkillLvlField;
    public TextField checkSkillKindField;
    public TextField checkSkillLvlField;

    public TextField reUseCountField;
    public TextField runQuestField;
    public TextField key1Field;
    public TextField key2Field;
    public TextField skillExplainField;
    public TextField maxRewardsField;
    public TextField reUseCoolField;


    public Label statusLbl;
    public TextField fileAddressField;
    public TextField filterField;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button openListBtn;

    /**
     * Shared lookup from item ID to display name, used for record names, drop names and the picker
     * window. A missing ID gives null, so callers substitute an empty name or store null as shown
     * below.
     */
    private HashMap<Integer,String> itemNames = new HashMap<>();
    /**
     * Master list in file order. The table shows a FilteredList over it, so removing and cloning
     * act on this list and the view follows.
     */
    ObservableList<EtcDetailsStruct> itemsData = FXCollections.observableArrayList();

    /**
     * An IOException from opening itemetcdetails.bin, which is resolved against the working
     * directory, stops construction.
     */
    public EtcDetailsController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        // Loading datas
        parseEtcDetails(itemsData, "itemetcdetails.bin");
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

        // Names are resolved once, after loading. A record whose ID is not in itemNames gets an
        // empty actualName instead of null, because the filter predicate calls
        // actualName.toUpperCase().
        for (EtcDetailsStruct p : itemsData) {

            String buff1 = itemNames.get(p.m_EtcItemID);
            if(buff1 != null){
                p.actualName = itemNames.get(p.m_EtcItemID);
            }else p.actualName = "";

            // Each drop entry gets a name the same way, with an empty string for unknown IDs.
            for (entityDrop e : p.dropItem){
                String buff = itemNames.get(e.dropID);
                if(buff != null){
                    e.dropName = itemNames.get(e.dropID);
                }else e.dropName = "";
            }
        }
    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

        // The button is not yet in a scene while FXML is loading, so registering the Ctrl/Cmd+S
        // accelerator is deferred until the scene exists.
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN),
                () -> saveElementButton.fire()));

        // The match ignores case and tests both the ID text and the resolved name. For example,
        // "12" keeps IDs 120 and 3125, and "sw" keeps any name containing "SW".
        FilteredList<EtcDetailsStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        filterField.textProperty().addListener((obs) -> {
            String filter = filterField.getText();
            if (filter == null || filter.length() == 0) {
                filteredData.setPredicate(s -> true);
            } else {
                filteredData.setPredicate(s -> Integer.toString(s.m_EtcItemID).toUpperCase().contains(filter.toUpperCase()) || s.actualName.toUpperCase().contains(filter.toUpperCase()));
            }
        });

        // These are the only two choices. The selection listener maps stored value 149 to "IP
        // Ticket" and every other value to "Crones".
        moneyTypeBox.setItems(FXCollections.observableArrayList("IP Ticket", "Crones"));

        //TABLE
        koreanNameColumn.setCellValueFactory(
                itemData -> new ReadOnlyStringWrapper(itemData.getValue().actualName));
        idColumn.setCellValueFactory(
                itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().m_EtcItemID));
        table.setItems(filteredData);


//TABLES RIGHT SIDE DISPLAY FUNCTION
        table.getSelectionModel().selectedItemProperty().addListener(
                (observableValue, oldValue, newValue) -> {
                    // The listener also fires when the selection is cleared, so the fields are
                    // filled only while a row is selected.
                    if (table.getSelectionModel().getSelectedItem() != null) { //display selected item values
                        idField.setText(Integer.toString(newValue.m_ID));
                        itemIdField.setText(Integer.toString(newValue.m_EtcItemID));
                        itemNameField.setText(newValue.m_EtcItemName);
                        // A stored money type other than 149 or 3 still shows as Crones. Save
                        // edits will then write it back as 3.
                        if(newValue.m_MoneyType == 149) {
                            moneyTypeBox.getSelectionModel().select("IP Ticket");
                        }else {
                            moneyTypeBox.getSelectionModel().select("Crones");
                        }
                        moneyValueField.setText(Integer.toString(newValue.m_GetMoney));
                        useSkillKindField.setText(Integer.toString(newValue.m_UseSkillKind));
                        useSkillLvlField.setText(Integer.toString(newValue.m_UseSkillLevel));
                        checkSkillKindField.setText(Integer.toString(newValue.m_CheckSkillKind));
                        checkSkillLvlField.setText(Integer.toString(newValue.m_CheckSkillLevel));
                        reUseCountField.setText(Integer.toString(newValue.m_ItemMaxUseCount));
                        reUseCoolField.setText(Integer.toString(newValue.m_ItemReuseTime));
                        runQuestField.setText(Integer.toString(newValue.m_RunQuestID));
                        key1Field.setText(Integer.toString(newValue.m_ItemEtcKeyItem_1));
                        key2Field.setText(Integer.toString(newValue.m_ItemEtcKeyItem_2));
                        skillExplainField.setText(newValue.m_UseSkillExplain);
                        maxRewardsField.setText(Integer.toString(newValue.m_GetItemCountMax));

                        //DROP TABLE//
                        ObservableList dropList = FXCollections.observableArrayList(
                                table.getSelectionModel().getSelectedItem().dropItem);
                        // The wrappers are snapshots of plain fields, so the table is not notified
                        // when a field changes later.
                        IdColumn.setCellValueFactory(
                                itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().dropID));
                        // On commit, the row's dropID is updated and its name is looked up again.
                        // An ID missing from itemNames leaves dropName null here, unlike the empty
                        // string set at load time.
                        IdColumn.setOnEditCommit(event -> {
                            (event.getTableView().getItems().get(
                                    event.getTablePosition().getRow())
                            ).dropID = event.getNewValue();
                            dropTable.getSelectionModel().getSelectedItem().dropName = itemNames.get(dropTable.getSelectionModel().getSelectedItem().dropID);
                            dropTable.getColumns().get(0).setVisible(false);
                            dropTable.getColumns().get(0).setVisible(true);
                            dropTable.getColumns().get(1).setVisible(false);
                            dropTable.getColumns().get(1).setVisible(true); //quickly turning collumns invis to refresh them

                        });
                        // Typed text is converted to Integer by IntegerStringConverter before the
                        // commit handler receives it.
                        IdColumn.setCellFactory(TextFieldTableCell.<entityDrop, Integer>forTableColumn(new IntegerStringConverter()));
                        IdColumn.setEditable(true);// allows to edit ID cell


                        nameCol.setCellValueFactory(
                                itemData -> new ReadOnlyStringWrapper(itemData.getValue().dropName));  //sets cell values for Name column in dropTable

                        rateColumn.setCellValueFactory(
                                itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().rate));
                        // Rate and count commits write straight into the shared entityDrop. They
                        // do not change the name, so no column refresh follows.
                        rateColumn.setOnEditCommit(event -> (event.getTableView().getItems().get(
                                event.getTablePosition().getRow())
                        ).rate =  event.getNewValue());
                        rateColumn.setCellFactory(TextFieldTableCell.<entityDrop, Integer>forTableColumn(new IntegerStringConverter()));
                        rateColumn.setEditable(true);// allows to edit rate cell


                        countColumn.setCellValueFactory(
                                itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().count));
                        countColumn.setOnEditCommit(event -> (event.getTableView().getItems().get(
                                event.getTablePosition().getRow())
                        ).count =  event.getNewValue());
                        countColumn.setCellFactory(TextFieldTableCell.<entityDrop, Integer>forTableColumn(new IntegerStringConverter()));
                        countColumn.setEditable(true);// allows to edit count cell

                        // The contents are replaced in place, so the drop table keeps its columns.
                        // Selecting the first entry gives the picker window a target row without
                        // an extra click.
                        dropTable.getItems().clear();
                        dropTable.getItems().addAll(dropList);
                        dropTable.setEditable(true);
                        dropTable.getSelectionModel().selectFirst();

                    }
                });

        // Selecting index 0 runs the listener above for the first visible record, so the fields
        // start out filled.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0); //load first element

        // UI components

        // removing from list
        removeButton.setOnAction(
                (event) -> {
                    // The focused index is -1 when no row is focused. Otherwise it indexes the
                    // filtered view, so the record is fetched from the view and then removed from
                    // itemsData.
                    if (table.getSelectionModel().getFocusedIndex() < 0) return;
                    itemsData.remove(table.getItems().get(table.getSelectionModel().getFocusedIndex())); }
        );

        // cloning selected item
        cloneButton.setOnAction(
                (event) -> {
                    // The clone is built from the current field values rather than from the stored
                    // record. Unsaved edits in the fields are therefore carried into the new
                    // record.
                    EtcDetailsStruct obj = new EtcDetailsStruct();
                    try {
                        // If highestID fails, the trace is printed and the clone keeps the ID the
                        // new object started with.
                        obj.m_ID = AppMethods.highestID(itemsData);
                    } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException | InstantiationException e1) {
                        e1.printStackTrace();
                    }
                    obj.m_EtcItemID = Integer.parseInt(itemIdField.getText());
                    obj.m_EtcItemName = itemNameField.getText();
                    obj.m_GetMoney = Integer.parseInt(moneyValueField.getText());
                    obj.m_UseSkillKind = Short.parseShort(useSkillKindField.getText());
                    obj.m_UseSkillLevel = Short.parseShort(useSkillLvlField.getText());
                    obj.m_CheckSkillKind = Short.parseShort(checkSkillKindField.getText());
                    obj.m_CheckSkillLevel = Short.parseShort(checkSkillLvlField.getText());
                    obj.m_ItemReuseTime = Integer.parseInt(reUseCoolField.getText());
                    obj.m_RunQuestID = Integer.parseInt(runQuestField.getText());
                    obj.m_ItemEtcKeyItem_1 = Integer.parseInt(key1Field.getText());
                    obj.m_ItemEtcKeyItem_2 = Integer.parseInt(key2Field.getText());
                    obj.m_UseSkillExplain = skillExplainField.getText();
                    obj.m_ItemMaxUseCount = Integer.parseInt(reUseCountField.getText());

                    // parseToFile reads dropItem entries 0 through 15 for every record, so the
                    // clone is padded to 16 blank entries. The selected record's drops are not
                    // copied.
                    while (obj.dropItem.size() < 16){
                        obj.dropItem.add(new entityDrop());
                    }
                    // With no selected row the handler returns before adding anything. The money
                    // type comes from that selected row, not from the combo box.
                    if (table.getSelectionModel().getSelectedIndex() < 0) return;
                    obj.m_MoneyType = table.getItems().get(table.getSelectionModel().getSelectedIndex()).m_MoneyType;

                    obj.m_GetItemCountMax = Integer.parseInt(maxRewardsField.getText());
                    obj.actualName = itemNames.getOrDefault(obj.m_EtcItemID, "");

                    itemsData.add(obj);
                    // The new row is shown and selected only if it passes the current filter text.
                    table.scrollTo(itemsData.size());
                    table.getSelectionModel().selectLast();

                    // The label fades from fully visible to invisible over two seconds. With a
                    // single cycle, the reverse setting never takes effect.
                    FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                    ft.setFromValue(1.0);
                    ft.setToValue(0.0);
                    ft.setCycleCount(1);
                    ft.setAutoReverse(true);

                    statusLbl.setText("Item cloned..");
                    ft.play();
                }
        );

        // save edits button
        saveElementButton.setOnAction(
                (event) -> {
                    try{
                        // getSelectedIndex is -1 when no row is selected. That case ends in the
                        // "Select something first!" branch below.
                        EtcDetailsStruct obj = table.getItems().get(table.getSelectionModel().getSelectedIndex());
                        // Every numeric field is parsed once before any assignment. A bad value,
                        // such as 40000 in a short field (limit 32767), throws before obj changes,
                        // so a record is never half saved.
                        for (TextField field : new TextField[]{idField, itemIdField, moneyValueField, reUseCountField, runQuestField,
                                key1Field, key2Field, reUseCoolField, maxRewardsField}) Integer.parseInt(field.getText());
                        for (TextField field : new TextField[]{useSkillKindField, useSkillLvlField, checkSkillKindField, checkSkillLvlField})
                            Short.parseShort(field.getText());
                        obj.m_ID = Integer.parseInt(idField.getText());
                        obj.m_EtcItemID = Integer.parseInt(itemIdField.getText());
                        obj.m_EtcItemName = itemNameField.getText();
                        obj.m_GetMoney = Integer.parseInt(moneyValueField.getText());
                        obj.m_UseSkillKind = Short.parseShort(useSkillKindField.getText());
                        obj.m_UseSkillLevel = Short.parseShort(useSkillLvlField.getText());
                        obj.m_CheckSkillKind = Short.parseShort(checkSkillKindField.getText());
                        obj.m_CheckSkillLevel = Short.parseShort(checkSkillLvlField.getText());
                        obj.m_ItemReuseTime = Integer.parseInt(reUseCountField.getText());
                        obj.m_RunQuestID = Integer.parseInt(runQuestField.getText());
                        obj.m_ItemEtcKeyItem_1 = Integer.parseInt(key1Field.getText());
                        obj.m_ItemEtcKeyItem_2 = Integer.parseInt(key2Field.getText());
                        obj.m_UseSkillExplain = skillExplainField.getText();
                        obj.m_ItemReuseTime = Integer.parseInt(reUseCoolField.getText());
                        obj.m_ItemMaxUseCount = Integer.parseInt(reUseCountField.getText());
                        // The display name follows the edited item ID, falling back to an empty
                        // string so the filter keeps working.
                        String name = itemNames.get(Integer.parseInt(itemIdField.getText()));
                        obj.actualName = name != null ? name : "";
                        obj.m_GetItemCountMax = Integer.parseInt(maxRewardsField.getText());

                        // "IP Ticket" is stored as 149 and "Crones" as 3, matching the check used
                        // when a row is displayed.
                        if(moneyTypeBox.getSelectionModel().getSelectedItem().equals("IP Ticket")) obj.m_MoneyType = 149;
                                else obj.m_MoneyType = 3;

                        FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                        ft.setFromValue(1.0);
                        ft.setToValue(0.0);
                        ft.setCycleCount(1);
                        ft.setAutoReverse(true);

                        statusLbl.setText("Edits saved..");
                        ft.play();
                        // The main table's cells hold snapshots of ID and name, so its first two
                        // columns are hidden and shown again to re-read the edited record.
                        table.getColumns().get(0).setVisible(false);
                        table.getColumns().get(0).setVisible(true);
                        table.getColumns().get(1).setVisible(false);
                        table.getColumns().get(1).setVisible(true);//refreshing columns when name changes
                    } catch (ArrayIndexOutOfBoundsException e){
                        FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                        ft.setFromValue(1.0);
                        ft.setToValue(0.0);
                        ft.setCycleCount(1);
                        ft.setAutoReverse(true);

                        statusLbl.setText("Select something first!");
                        ft.play();
                    } catch (NumberFormatException e){
                        FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                        ft.setFromValue(1.0);
                        ft.setToValue(0.0);
                        ft.setCycleCount(1);
                        ft.setAutoReverse(true);

                        statusLbl.setText("Value out of range!\n Not saved");
                        ft.play();
                    }
                }
        );

        // button that saves changes to file
        saveToFileButton.setOnAction(
                (event) -> {
                    try {
                        // Every record in itemsData is written in list order, including rows
                        // hidden by the filter. Any existing file at the path is overwritten.
                        parseToFile(itemsData, fileAddressField.getText());
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Succesful");
                        alert.setHeaderText(null);
                        alert.setContentText("File saved as: " + fileAddressField.getText() +"!");

                        alert.showAndWait();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Failed");
                        alert.setHeaderText(null);
                        alert.setContentText("Error: File not saved!");

                        alert.showAndWait();
                    }
                }
        );


        openListBtn.setOnAction(
                (event) -> {
                    // The picker window writes its choice into the drop entry currently selected
                    // in dropTable.
                    new WindowController().showStage();
                }
        );

    }

    /**
     * Reads fixed-layout records until any IOException, which normally happens at end of file,
     * ends the loop. The field order here must match parseToFile exactly.
     */
    private void parseEtcDetails(ObservableList itemsList, String path) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        boolean EOF = false;

        // The target list is emptied first, so calling this again reloads the file rather than
        // appending to it.
        if (!itemsList.isEmpty()) itemsList.clear();

        while(!EOF){
            int counttype = 0;
            int countlength = 0;
            try {
                EtcDetailsStruct obj = new EtcDetailsStruct();
                obj.m_ID = AppMethods.readInt(in);
                // The name occupies a 52-byte block and the skill text a 200-byte block, as read
                // through AppMethods.getString.
                obj.m_EtcItemName = AppMethods.getString(52, in);
                obj.m_EtcItemID = AppMethods.readInt(in);
                obj.m_GetExp = AppMethods.readInt(in);
                obj.m_MoneyType = AppMethods.readInt(in);
                obj.m_GetMoney = AppMethods.readInt(in);
                obj.m_GetItemCountMax = AppMethods.readInt(in);
                // The drop data is stored as three blocks of 16: all IDs, then all counts, then
                // all rates. Entry i takes value i from each block.
                for(int i = 0; i < 16; i++){
                    entityDrop drop = new entityDrop();
                    drop.dropID = AppMethods.readInt(in);
                    obj.dropItem.add(drop);
                }
                for(int i = 0; i < 16; i++){
                    obj.dropItem.get(i).count = AppMethods.readInt(in);
                }
                for(int i = 0; i < 16; i++){
                    obj.dropItem.get(i).rate = AppMethods.readInt(in);
                }
                obj.m_UseSkillKind = AppMethods.readShort(in);
                obj.m_UseSkillLevel = AppMethods.readShort(in);
                obj.m_UseSkillExplain = AppMethods.getString(200, in);
                obj.m_CheckSkillKind = AppMethods.readShort(in);
                obj.m_CheckSkillLevel = AppMethods.readShort(in);
                obj.m_RunQuestID = AppMethods.readInt(in);
                obj.m_ItemMaxUseCount = AppMethods.readInt(in);
                obj.m_ItemReuseTime = AppMethods.readInt(in);
                obj.m_ItemEtcKeyItem_1 = AppMethods.readInt(in);
                obj.m_ItemEtcKeyItem_2 = AppMethods.readInt(in);
                // A record is added only after all of its fields are read. A truncated record at
                // the end of the file is dropped.
                itemsList.add(obj);
            }
            catch (IOException e){
                EOF = true;
            }
        }
        in.close();
    }

    /**
     * Each record takes 59 ints and 4 shorts, which is 244 bytes of numbers. Two string blocks
     * requested at 52 and 200 bytes are added, for 496 bytes in all when stringToBt returns the
     * requested lengths.
     */
    private void parseToFile(ObservableList<EtcDetailsStruct> itemsList, String path ) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)));

        for(int i = 0; i < itemsList.size(); i++){
            EtcDetailsStruct obj = itemsList.get(i);
            // DataOutputStream writes big-endian, so reversing first stores each value
            // little-endian. For example, an ID of 1 becomes bytes 01 00 00 00.
            out.writeInt(Integer.reverseBytes(obj.m_ID));
            out.write(AppMethods.stringToBt(obj.m_EtcItemName, 52));
            out.writeInt(Integer.reverseBytes(obj.m_EtcItemID));
            out.writeInt(Integer.reverseBytes(obj.m_GetExp));
            out.writeInt(Integer.reverseBytes(obj.m_MoneyType));
            out.writeInt(Integer.reverseBytes(obj.m_GetMoney));
            out.writeInt(Integer.reverseBytes(obj.m_GetItemCountMax));
            // This loop needs at least 16 drop entries per record. Loading and Clone both supply
            // 16.
            for(int j = 0; j < 16; j++){
                out.writeInt(Integer.reverseBytes(obj.dropItem.get(j).dropID));
            }
            for(int j = 0; j < 16; j++){
                out.writeInt(Integer.reverseBytes(obj.dropItem.get(j).count));
            }
            for(int j = 0; j < 16; j++){
                out.writeInt(Integer.reverseBytes(obj.dropItem.get(j).rate));
            }
            // Shorts are byte-reversed the same way and take 2 bytes each.
            out.writeShort(Short.reverseBytes(obj.m_UseSkillKind));
            out.writeShort(Short.reverseBytes(obj.m_UseSkillLevel));
            out.write(AppMethods.stringToBt(obj.m_UseSkillExplain, 200));
            out.writeShort(Short.reverseBytes(obj.m_CheckSkillKind));
            out.writeShort(Short.reverseBytes(obj.m_CheckSkillLevel));
            out.writeInt(Integer.reverseBytes(obj.m_RunQuestID));
            out.writeInt(Integer.reverseBytes(obj.m_ItemMaxUseCount));
            out.writeInt(Integer.reverseBytes(obj.m_ItemReuseTime));
            out.writeInt(Integer.reverseBytes(obj.m_ItemEtcKeyItem_1));
            out.writeInt(Integer.reverseBytes(obj.m_ItemEtcKeyItem_2));

        }
        // Closing flushes the buffered stream. Records still in the buffer are not on disk until
        // this line runs.
        out.close();
    }

    /**
     * This is an inner class, so the picker reads the enclosing controller's table, dropTable and
     * itemNames directly.
     */
    class WindowController {
        void showStage(){
        Stage stage = new Stage();
        // The picker is window-modal and owned by the editor's window, so the editor cannot be
        // used until the picker closes.
        stage.initModality(Modality.WINDOW_MODAL);
        stage.initOwner(table.getScene().getWindow());
        stage.setResizable(false);

        VBox root = new VBox();
            root.setPrefSize(284, 460);
            root.setMaxSize(284, 460);
        Scene scene = new Scene(root);
            scene.getStylesheets().add(EtcDetailsStage.class.getResource("style.css").toExternalForm());

        // Entries are sorted by negated key, which gives descending ID order. For example, IDs 5,
        // 12 and 7 are listed as 12, 7, 5.
        ObservableList namesList = FXCollections.observableArrayList(itemNames.entrySet().stream()
                .sorted(Comparator.comparing( (Map.Entry<Integer, String> e) -> -e.getKey()))
                .map(e -> new Pair<>(e.getKey(), e.getValue()))
                .collect(Collectors.toList()));
        // The picker filter matches the same way as the main filter, on ID text or name, ignoring
        // case.
        FilteredList<Pair> filtered = new FilteredList<>(namesList, s -> true);

        TextField pickFilter = new TextField();
            pickFilter.setPrefSize(322, 25);
            pickFilter.textProperty().addListener((obs) -> {
              String filter = pickFilter.getText();
              if (filter == null || filter.length() == 0) {
                  filtered.setPredicate(s -> true);
              } else {
                  filtered.setPredicate(s -> Integer.toString((int)s.getKey()).toUpperCase().contains(filter.toUpperCase()) || ((String)s.getValue()).toUpperCase().contains(filter.toUpperCase()));
              }
            });

        // The table holds raw Pairs, so both cell value factories cast key and value back to int
        // and String.
        TableView<Pair> pickTable = new TableView<>();
        TableColumn<Pair, Integer> IdCol = new TableColumn<>();
            IdCol.setText("ID");
        TableColumn<Pair, String> nameCol = new TableColumn<>();
            nameCol.setText("Name");

                nameCol.setCellValueFactory(
                        itemData -> new ReadOnlyObjectWrapper<>((String) itemData.getValue().getValue()));
                IdCol.setCellValueFactory(
                        itemData -> new ReadOnlyObjectWrapper<>((int) itemData.getValue().getKey()));

        pickTable.getColumns().addAll(IdCol, nameCol);
        pickTable.setItems(filtered);

        Button submit = new Button("Pick");
        submit.setPrefSize(322, 25);
            submit.setOnAction(
                    (event) -> {
                        // With no row selected in the drop table or in the picker, the picker stays open.
                        if (dropTable.getSelectionModel().getSelectedItem() == null || pickTable.getSelectionModel().getSelectedItem() == null) return;
                        stage.close();
                        // The chosen ID and name are written directly into the selected drop
                        // entry. The record on disk changes only when Save to file runs.
                        dropTable.getSelectionModel().getSelectedItem().dropID = (int) pickTable.getSelectionModel().getSelectedItem().getKey();
                        dropTable.getSelectionModel().getSelectedItem().dropName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                        dropTable.getColumns().get(0).setVisible(false);
                        dropTable.getColumns().get(0).setVisible(true);
                        dropTable.getColumns().get(1).setVisible(false);
                        dropTable.getColumns().get(1).setVisible(true); //quickly turning collumns invis to refresh them
                    }
            );

            root.setId("borderpaane");
            VBox.setMargin(pickFilter, new Insets(5,0,0,0));
            VBox.setMargin(submit, new Insets(10,0,0,0));
            root.getChildren().addAll(pickTable, pickFilter, submit);

        stage.setScene(scene);
        // showAndWait blocks this handler until the picker window is closed.
        stage.showAndWait();
    }    // shows the stage with the items list so a drop item can be picked
    }
}
