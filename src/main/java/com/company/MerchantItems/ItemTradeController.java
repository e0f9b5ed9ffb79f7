/*
 * Loads itemtrade.bin into one row per NPC, each holding its list of sold items, lets the user
 * edit them in two linked JavaFX tables, and writes them back in the same record layout. The
 * constructor reads the trade records, the NPC names and jobs from npc.bin, and the item names.
 * Then initialize joins the names onto the rows and wires up the tables and buttons. Selecting an
 * NPC row copies its item list into the lower table, and buttons that add or remove items change
 * the row's own list and then reselect the row so the lower table is rebuilt. A modal picker built
 * by the inner class fills the selected item from the full name list, and saving flattens every
 * row back to one record per item.
 */
package com.company.MerchantItems;

import com.company.AppMethods;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Comparator;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Pair;
import javafx.util.converter.ByteStringConverter;
import javafx.util.converter.IntegerStringConverter;

/**
 * The FXML loader builds this with the no-argument constructor, injects the controls named in the
 * FXML, and only then calls initialize. So the constructor can only load data, and all control
 * wiring has to wait for initialize.
 */
public class ItemTradeController implements Initializable
{
    @FXML
    public TableView<ItemTradeStruct> table;
    @FXML
    public TableColumn<saleItem, String> itemNameCol;
    public TableColumn<ItemTradeStruct, Integer> idColumn;
    public TableColumn<ItemTradeStruct, String> npcInfoCol;
    public TableView<saleItem> sellTable;

    public TableColumn<saleItem, Integer> itemIdCol;
    public TableColumn<saleItem, Byte> gradeCol;
    public TableColumn<saleItem, String> groupCol;

    public TextField fileAddressField;
    public TextField filterField;

    public Button removeButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button delNpcBtn;
    public Button addNpcBtn;
    public Button copyUnderBtn;
    public Button applyJobBtn;
    public Button openItemListBtn;
    /**
     * Maps an NPC id to its name and job, filled from npc.bin. The name already has the title
     * appended after " - ".
     */
    private HashMap<Integer, npcInfo> mapNpc = new HashMap<>();
    /**
     * Maps an item id to its display name across every item category. An id missing from it gives
     * a null itemName.
     */
    private HashMap<Integer, String> itemNames = new HashMap<Integer, String>();
    /**
     * Master list of NPC rows. The upper table shows a filtered view of it, but saving and Apply
     * Job walk this full list, so rows hidden by the filter are still written and still changed.
     */
    ObservableList<ItemTradeStruct> itemsData = FXCollections.observableArrayList();

    // Reads NPC records (id, name, job, title) from npc.bin until the end of the file
    private static void getNames(HashMap<Integer, npcInfo> map) throws IOException
    {
        // Each record is 692 bytes: a 4-byte id, 50 skipped bytes, a 50-byte name, 72 skipped, a
        // 4-byte job, a 52-byte title and 460 skipped. The sum must match the real record size, or
        // every record after the first is misread.
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(".\\npc.bin")));
        int npcId;
        int i = 0;
        npcInfo obj;

        boolean EOF = false;
        while(!EOF)
        {
            try
            {
                obj = new npcInfo();
                // Integers are stored with their bytes reversed, so the big-endian readInt value
                // is flipped back. Bytes 01 00 00 00 read as 0x01000000 and become 1.
                npcId = Integer.reverseBytes(in.readInt());
                in.skipBytes(50);
                obj.npcName = AppMethods.getString(50, in).trim();
                in.skipBytes(72);

                obj.npcJob = Integer.reverseBytes(in.readInt());
                obj.npcName += " - " + AppMethods.getString(52, in).trim();
                in.skipBytes(460);

                // A repeated id replaces the earlier record.
                map.put(npcId, obj);
                i++;
            }
            catch(IOException e)
            {
                // End of file, like any other IOException, ends the loop. A record cut short is
                // never stored, because map.put runs only after all of its reads succeed.
                EOF = true;
            }
        }
        in.close();
    }

    /**
     * Runs before any control is injected, so it only fills itemsData, mapNpc and itemNames. If
     * itemtrade.bin or npc.bin cannot be opened, the exception propagates and the controller is
     * not built.
     */
    public ItemTradeController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException
    {
        // Both files are opened relative to the working directory.
        parseTrade(itemsData, "itemtrade.bin");
        getNames(mapNpc);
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
    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources)
    {
        // Rows whose NPC id is missing from npc.bin keep their default job and get an empty name.
        for(ItemTradeStruct p : itemsData)
        {
            if(mapNpc.containsKey(p.m_NpcID))
            {
                p.npcLongName = mapNpc.get(p.m_NpcID).npcName;
                p.m_Job = mapNpc.get(p.m_NpcID).npcJob;
            }
            else p.npcLongName = "";

            for(saleItem e : p.itemList)
            {
                // Names are set once here. An item id edited later gets its name from the commit
                // handler or from the picker instead.
                e.itemName = itemNames.get(e.m_ItemID);
            }
        }

        // The predicate is replaced on each keystroke, and an empty field shows every row again.
        FilteredList<ItemTradeStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        filterField.textProperty().addListener(obs->
        {
            String filter = filterField.getText();
            if(filter == null || filter.length() == 0)
            {
                filteredData.setPredicate(s -> true);
            }
            else
            {
                // Matching is case-insensitive on the id digits or the long name, so typing 12
                // shows NPC 512 as well as NPC 1203.
                filteredData.setPredicate(s -> Integer.toString(s.m_NpcID).toUpperCase().contains(filter.toUpperCase()) || s.npcLongName.toUpperCase().contains(filter.toUpperCase()));
            }
        });

        // Both columns wrap plain fields in fresh read-only values and do not notice later field
        // changes. That is why edits force a redraw by toggling column visibility.
        npcInfoCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().npcLongName));
        idColumn.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().m_NpcID));
        idColumn.setOnEditCommit(
                event ->
                {
                    event.getTableView().getItems().get(event.getTablePosition().getRow()).m_NpcID = event.getNewValue();
                    // After the id changes, the name and job are taken from npc.bin for the new
                    // id. This lets Apply Job group the row correctly afterwards. An id missing
                    // from npc.bin gets an empty name and the default job, as on load.
                    if(mapNpc.containsKey(table.getSelectionModel().getSelectedItem().m_NpcID))
                    {
                        table.getSelectionModel().getSelectedItem().npcLongName = mapNpc.get(table.getSelectionModel().getSelectedItem().m_NpcID).npcName;
                        table.getSelectionModel().getSelectedItem().m_Job = mapNpc.get(table.getSelectionModel().getSelectedItem().m_NpcID).npcJob;
                    }
                    else
                    {
                        table.getSelectionModel().getSelectedItem().npcLongName = "";
                        // An id unknown to npc.bin gets job 0 here, so every such row falls into
                        // one group under Apply Job.
                        table.getSelectionModel().getSelectedItem().m_Job = 0;
                    }
                    // toggle visibility to force the columns to refresh
                    table.getColumns().get(0).setVisible(false);
                    table.getColumns().get(0).setVisible(true);
                    table.getColumns().get(1).setVisible(false);
                    table.getColumns().get(1).setVisible(true);
                }
        );
        idColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
        idColumn.setEditable(true);

        // A cell only enters edit mode when both the table and its column are editable. The NPC
        // name column has no text cell, so it stays read-only.
        table.setEditable(true);
        table.setItems(filteredData);

        // Fires when the selected NPC row changes. It builds a new list holding the row's own
        // saleItem objects, so a cell edit changes the NPC's items directly. Adding to or removing
        // from itemList only shows after this listener runs again.
        table.getSelectionModel().selectedItemProperty().addListener(
                (observableValue, oldValue, newValue) ->
                {
                    // The selection is null when cleared, which the buttons do on purpose just
                    // before reselecting.
                    if(table.getSelectionModel().getSelectedItem() != null)
                    {
                        ObservableList<saleItem> sellList = FXCollections.observableArrayList(newValue.itemList);
                        itemIdCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().m_ItemID));
                        itemIdCol.setOnEditCommit(
                                event ->
                                {
                                    event.getTableView().getItems().get(event.getTablePosition().getRow()).m_ItemID = event.getNewValue();
                                    // itemNames.get gives null for an id with no known name, so
                                    // the name cell shows empty.
                                    sellTable.getSelectionModel().getSelectedItem().itemName = itemNames.get(sellTable.getSelectionModel().getSelectedItem().m_ItemID);
                                    sellTable.getColumns().get(0).setVisible(false);
                                    sellTable.getColumns().get(0).setVisible(true);
                                    sellTable.getColumns().get(1).setVisible(false);
                                    sellTable.getColumns().get(1).setVisible(true);
                                }
                        );
                        itemIdCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        itemIdCol.setEditable(true);
                        itemNameCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().itemName));
                        // Grade is a signed byte, so only values from -128 to 127 can be stored.
                        gradeCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().m_Grade));
                        gradeCol.setOnEditCommit(
                                event ->
                                {
                                    event.getTableView().getItems().get(event.getTablePosition().getRow()).m_Grade = event.getNewValue();
                                }
                        );
                        gradeCol.setCellFactory(TextFieldTableCell.forTableColumn(new ByteStringConverter()));
                        gradeCol.setEditable(true);
                        // Group is free text. On save it is written through AppMethods.stringToBt
                        // with a length of 51.
                        groupCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().m_Group));
                        groupCol.setOnEditCommit(
                                event ->
                                {
                                    event.getTableView().getItems().get(event.getTablePosition().getRow()).m_Group = event.getNewValue();
                                }
                        );
                        groupCol.setCellFactory(TextFieldTableCell.forTableColumn());
                        groupCol.setEditable(true);

                        // The table's existing items list is cleared and refilled rather than
                        // replaced.
                        sellTable.getItems().clear();
                        sellTable.getItems().addAll(sellList);
                        sellTable.setEditable(true);
                        // Selecting the first item gives Copy Under and Clone a target straight
                        // away. An empty list leaves nothing selected.
                        sellTable.getSelectionModel().selectFirst();
                    }
                }
        );
        table.getSelectionModel().select(null);
        // selectFirst fires the listener, so the item table is filled at start. With no rows,
        // nothing is selected and the item table stays empty.
        table.getSelectionModel().selectFirst();

        delNpcBtn.setOnAction(
                event ->
                {
                    // Only the master list changes, and the filtered view drops the row by itself.
                    itemsData.remove(table.getSelectionModel().getSelectedItem());
                }
        );
        addNpcBtn.setOnAction(
                event ->
                {
                    ItemTradeStruct toCopy = table.getSelectionModel().getSelectedItem();
                    if (toCopy == null) return;
                    // The copy keeps the NPC id. Saving writes its items under that same id, so on
                    // the next load they merge into the first row with that id.
                    ItemTradeStruct obj = new ItemTradeStruct();
                    obj.m_NpcID = table.getSelectionModel().getSelectedItem().m_NpcID;
                    obj.npcLongName = table.getSelectionModel().getSelectedItem().npcLongName;
                    obj.m_Job = table.getSelectionModel().getSelectedItem().m_Job;

                    saleItem saleObj;
                    // Each saleItem is a new object, so later edits to the copy leave the source
                    // row untouched.
                    for(int i = 0; i < toCopy.itemList.size(); i++)
                    {
                        saleObj = new saleItem();
                        saleObj.m_ItemID = toCopy.itemList.get(i).m_ItemID;
                        saleObj.m_Grade = toCopy.itemList.get(i).m_Grade;
                        saleObj.m_Group = toCopy.itemList.get(i).m_Group;
                        obj.itemList.add(saleObj);
                    }
                    itemsData.add(obj);
                    // selectLast picks the last visible row, which is the new one unless the
                    // filter hides it.
                    table.getSelectionModel().selectLast();
                }
        );
        removeButton.setOnAction(
                event ->
                {
                    if (table.getSelectionModel().getSelectedItem() == null) return;
                    if(!table.getSelectionModel().getSelectedItem().itemList.isEmpty())
                    {
                        int selection = table.getSelectionModel().getSelectedIndex();
                        table.getSelectionModel().getSelectedItem().itemList.remove(sellTable.getSelectionModel().getSelectedItem());
                        // Clearing and then restoring the index makes the listener rebuild the
                        // item table. Selecting the same index without clearing first would not
                        // fire it.
                        table.getSelectionModel().select(null);
                        table.getSelectionModel().select(selection);
                    }
                }
        );
        copyUnderBtn.setOnAction(
                event ->
                {
                    int selection = table.getSelectionModel().getSelectedIndex();
                    int tradeSelection = sellTable.getSelectionModel().getSelectedIndex();
                    // Both an NPC row and an item must be selected; an index of -1 means none.
                    if (tradeSelection < 0 || table.getSelectionModel().getSelectedItem() == null) return;
                    saleItem obj = new saleItem();
                    obj.m_ItemID = sellTable.getSelectionModel().getSelectedItem().m_ItemID;
                    obj.m_Grade = sellTable.getSelectionModel().getSelectedItem().m_Grade;
                    obj.m_Group = sellTable.getSelectionModel().getSelectedItem().m_Group;
                    obj.itemName = sellTable.getSelectionModel().getSelectedItem().itemName;

                    // Inserting at the selected index puts the copy there and shifts the original
                    // down. With A, B, C and B at index 1, the list becomes A, B', B, C, and index
                    // 2, the original B, ends up selected.
                    table.getSelectionModel().getSelectedItem().itemList.add(tradeSelection, obj);
                    table.getSelectionModel().select(null);
                    table.getSelectionModel().select(selection);
                    sellTable.scrollTo(tradeSelection+1);
                    sellTable.getSelectionModel().select(tradeSelection+1);
                }
        );
        cloneButton.setOnAction(
                event ->
                {
                    int selection = table.getSelectionModel().getSelectedIndex();
                    if (sellTable.getSelectionModel().getSelectedItem() == null || selection < 0) return;
                    saleItem obj = new saleItem();
                    obj.m_ItemID = sellTable.getSelectionModel().getSelectedItem().m_ItemID;
                    obj.m_Grade = sellTable.getSelectionModel().getSelectedItem().m_Grade;
                    obj.m_Group = sellTable.getSelectionModel().getSelectedItem().m_Group;
                    obj.itemName = sellTable.getSelectionModel().getSelectedItem().itemName;

                    // Appended at the end, whereas Copy Under inserts next to the source.
                    table.getSelectionModel().getSelectedItem().itemList.add(obj);
                    table.getSelectionModel().select(null);
                    table.getSelectionModel().select(selection);
                    // Index of the newly appended item, now the last one.
                    sellTable.scrollTo(table.getSelectionModel().getSelectedItem().itemList.size()-1);
                    sellTable.getSelectionModel().selectLast();
                }
        );
        saveToFileButton.setOnAction(
                event ->
                {
                    try
                    {
                        // Writes the full itemsData, not the filtered view, to the path typed in
                        // the field.
                        parseToFile(itemsData, fileAddressField.getText());
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Succesful");
                        alert.setHeaderText(null);
                        alert.setContentText("File saved as: " + fileAddressField.getText() + "!");

                        alert.showAndWait();
                    }
                    catch(IOException e)
                    {
                        // Only IOException is caught. The user sees a generic message and the
                        // stack trace goes to standard error.
                        e.printStackTrace();
                        Alert alert = new Alert(Alert.AlertType.INFORMATION);
                        alert.setTitle("Failed");
                        alert.setHeaderText(null);
                        alert.setContentText("Error: File not saved!");

                        alert.showAndWait();
                    }

                }
        );
        applyJobBtn.setOnAction(
                event ->
                {
                    if (table.getSelectionModel().getSelectedItem() == null) return;
                    // The job comes from the selected row, as set from npc.bin on load or on an id
                    // edit.
                    int job = table.getSelectionModel().getSelectedItem().m_Job;
                    int itemListSize = table.getSelectionModel().getSelectedItem().itemList.size();

                    // copy the selected NPC's item list to every other NPC with the same job
                    for(ItemTradeStruct p : itemsData)
                    {
                        // Comparing by identity rather than id excludes only the source row, so
                        // rows added with Add NPC under the same id are overwritten too. Each
                        // match loses its whole list: a target with 5 items and a source with 2
                        // ends up with 2 copies.
                        if(p.m_Job == job && p != table.getSelectionModel().getSelectedItem())
                        {
                            p.itemList.clear();

                            for(int i = 0; i < itemListSize; i++)
                            {
                                saleItem saleObj = new saleItem();
                                saleObj.m_ItemID = table.getSelectionModel().getSelectedItem().itemList.get(i).m_ItemID;
                                saleObj.m_Grade = table.getSelectionModel().getSelectedItem().itemList.get(i).m_Grade;
                                saleObj.m_Group = table.getSelectionModel().getSelectedItem().itemList.get(i).m_Group;
                                saleObj.itemName = table.getSelectionModel().getSelectedItem().itemList.get(i).itemName;

                                p.itemList.add(saleObj);
                            }
                        }
                    }
                }
        );
        openItemListBtn.setOnAction(
                event ->
                {
                    // Each click builds a new picker window.
                    new WindowController().showStage();
                }
        );
    }

    // Each record holds one sold item; records are grouped by NPC id
    private void parseTrade(ObservableList itemsList, String path) throws IOException
    {
        // Each record is one sold item: NPC id, item id, a grade byte and a 51-byte group string,
        // the layout parseToFile writes.
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        ItemTradeStruct obj;
        saleItem saleObj;

        boolean check = false;
        boolean EOF = false;
        // A reload replaces the rows rather than adding to them.
        if(!itemsList.isEmpty())
            itemsList.clear();

        while(!EOF)
        {
            try
            {
                check = false;
                obj = new ItemTradeStruct();
                saleObj = new saleItem();

                obj.m_NpcID = AppMethods.readInt(in);
                saleObj.m_ItemID = AppMethods.readInt(in);
                saleObj.m_Grade = in.readByte();
                saleObj.m_Group = AppMethods.getString(51, in);

                // Linear search for a row with this NPC id. Rows keep the order in which each id
                // first appears, and items keep file order within a row. The cost grows with
                // records times rows.
                for(int i = 0; i < itemsData.size(); i++)
                {
                    if(obj.m_NpcID == itemsData.get(i).m_NpcID)
                    {
                        itemsData.get(i).itemList.add(saleObj);
                        check = true;
                        break;
                    }
                }
                // Only the first record of an id creates a row; otherwise obj is thrown away.
                if(!check)
                {
                    obj.itemList.add(saleObj);
                    itemsData.add(obj);
                }
            }
            catch(IOException e)
            {
                // Any IOException ends reading. A record cut short is dropped, since it is only
                // added after all four reads succeed.
                EOF = true;
            }
        }
        in.close();
    }

    /**
     * Writes records in list order, one per item. A row with no items writes nothing, so its NPC
     * is missing from the saved file and from the next load.
     */
    private void parseToFile(ObservableList<ItemTradeStruct> itemsList, String path) throws IOException
    {
        // try-with-resources flushes and closes the stream even when a write throws.
        try(DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path))))
        {
            ItemTradeStruct obj;

            for(int i = 0; i < itemsList.size(); i++)
            {
                obj = itemsList.get(i);
                for(int j = 0; j < obj.itemList.size(); j++)
                {
                    // Byte-reversed for the file layout, so NPC id 1 is written as 01 00 00 00.
                    out.writeInt(Integer.reverseBytes(obj.m_NpcID));
                    out.writeInt(Integer.reverseBytes(obj.itemList.get(j).m_ItemID));
                    out.writeByte(obj.itemList.get(j).m_Grade);
                    // Given a length of 51 to match the group field that parseTrade reads.
                    out.write(AppMethods.stringToBt(obj.itemList.get(j).m_Group, 51));
                }
            }
        }
    }

    /**
     * An inner class, so the picker can reach the outer table, sellTable and itemNames directly.
     */
    class WindowController
    {
        void showStage()
        {
            final Stage stage = new Stage();
            // WINDOW_MODAL blocks only the owner window, which the next line sets from the NPC
            // table's scene.
            stage.initModality(Modality.WINDOW_MODAL);
            stage.initOwner(table.getScene().getWindow());
            stage.setResizable(false);
            VBox root = new VBox();

            root.setPrefSize(284,460);
            root.setMaxSize(284,460);

            Scene scene = new Scene(root);

            // style.css is looked up as a resource next to the ItemTradeStage class.
            scene.getStylesheets().add(ItemTradeStage.class.getResource("style.css").toExternalForm());

            // Pairs of id and name, sorted by descending id through the negated key, so ids 3, 12
            // and 5 list as 12, 5, 3.
            ObservableList namesList = FXCollections.observableArrayList(itemNames.entrySet().stream().sorted(Comparator.comparing(e -> -e.getKey())).map(e -> new javafx.util.Pair(e.getKey(), e.getValue())).collect(Collectors.toList()));

            FilteredList<javafx.util.Pair> filtered = new FilteredList(namesList, s -> true);
            TextField pickFilter = new TextField();
            pickFilter.setPrefSize(322, 25);
            pickFilter.textProperty().addListener(obs->
            {
                String filter = pickFilter.getText();
                if(filter == null || filter.length() == 0)
                {
                    filtered.setPredicate(s -> true);
                }
                else
                {
                    // Case-insensitive match on the id digits or the name, as in the NPC filter.
                    filtered.setPredicate(s -> Integer.toString((int) s.getKey()).toUpperCase().contains(filter.toUpperCase()) || ((String) s.getValue()).toUpperCase().contains(filter.toUpperCase()));
                }
            });
            TableView<javafx.util.Pair> pickTable = new TableView<javafx.util.Pair>();

            javafx.scene.control.TableColumn<javafx.util.Pair, Integer> IdCol = new TableColumn<>();
            IdCol.setText("ID");
            javafx.scene.control.TableColumn<javafx.util.Pair, String> nameCol = new TableColumn<>();
            nameCol.setText("Name");
            // The raw Pair is cast back, since the list holds only Integer keys and String values.
            nameCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>((String) itemData.getValue().getValue()));
            IdCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>((int) itemData.getValue().getKey()));

            pickTable.getColumns().addAll(IdCol, nameCol);
            pickTable.setItems(filtered);

            javafx.scene.control.Button submit = new Button("Pick");
            submit.setPrefSize(322, 25);
            submit.setOnAction(
                    event ->
                    {
                        // The Pick button writes the picked id and name into the selected row of
                        // sellTable and then redraws the first two columns to show them. With no
                        // row chosen in either table the picker stays open.
                        if (sellTable.getSelectionModel().getSelectedItem() == null || pickTable.getSelectionModel().getSelectedItem() == null) return;
                        stage.close();
                        // The picked values go into the same saleItem object the NPC row holds, so
                        // only a column redraw is needed, not a reselect.
                        sellTable.getSelectionModel().getSelectedItem().m_ItemID = (int) pickTable.getSelectionModel().getSelectedItem().getKey();
                        sellTable.getSelectionModel().getSelectedItem().itemName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                        sellTable.getColumns().get(0).setVisible(false);
                        sellTable.getColumns().get(0).setVisible(true);
                        sellTable.getColumns().get(1).setVisible(false);
                        sellTable.getColumns().get(1).setVisible(true);
                    }
            );

            root.setId("borderpaane");
            VBox.setMargin(pickFilter, new Insets(5,0,0,0));
            VBox.setMargin(submit, new Insets(10,0,0,0));
            root.getChildren().addAll(pickTable, pickFilter, submit);

            stage.setScene(scene);
            // The call blocks until the picker closes; the editor window takes no input meanwhile.
            stage.showAndWait();
        }
    }
}
