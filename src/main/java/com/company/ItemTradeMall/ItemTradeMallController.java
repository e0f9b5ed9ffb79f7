/*
 * Loads a binary item-mall file into categories of sale items, lets the user edit them in two
 * linked tables, and writes everything back. The constructor parses itemtrademall.bin into
 * itemsData and nonNeeded, reads category names from uitext.bin and fills an ID-to-name map;
 * initialize then wires the tables and buttons. Selecting a category row copies its sale list into
 * sellTable, so each button that edits a category's list clears and reselects that row to refresh
 * the lower table. Saving rewrites the mall file, then overwrites the category names in uitext.bin
 * at the offset found while loading.
 */
package com.company.ItemTradeMall;

import com.company.AppMethods;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javafx.beans.property.ReadOnlyObjectWrapper;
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
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Callback;
import javafx.util.Pair;
import javafx.util.converter.IntegerStringConverter;

public class ItemTradeMallController implements Initializable {


    @FXML
    public TableView<ItemTradeMallStruct> table;
    @FXML
    public TableColumn<saleItem,String> itemNameCol;
    public TableColumn<saleItem,Integer> priceCol;
    /**
     * Left as a raw type because its cells hold CheckBox controls built per row, not a plain
     * saleItem field.
     */
    public TableColumn randomOptCol;
    public TableColumn<ItemTradeMallStruct,Byte> idColumn;
    public TableColumn<ItemTradeMallStruct,String> categoryNameCol;
    public TableView<saleItem> sellTable;
    public TableColumn<saleItem,Integer> itemIdCol;
    public TableColumn<saleItem,String> groupCol;
    public TextField fileAddressField;
    public Button removeButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button copyUnderBtn;
    public Button openItemListBtn;
    public Button newCategoryBtn;
    /**
     * Item ID to display name, filled by the AppMethods loaders in the constructor and used for
     * the name column and the picker window.
     */
    private HashMap<Integer,String> itemNames = new HashMap<>();
    /**
     * Byte position in uitext.bin of the record whose leading int is 2913; the save writes
     * category names relative to it.
     */
    private int categoryNameOffset;
    /**
     * Names read from uitext.bin in file order, one per record whose int lies in 2913..2932.
     * Category i takes entry i.
     */
    ArrayList<String> categoryNamesList = new ArrayList<>();
    /**
     * Categories shown in the upper table. Each entry groups all loaded records that share a
     * category byte, except those with mall ID 1 or 6.
     */
    ObservableList<ItemTradeMallStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Records with mall ID 1 or 6, grouped by category like itemsData but never shown; they are
     * kept only so the save can write them back.
     */
    ArrayList<ItemTradeMallStruct> nonNeeded = new ArrayList<>();


    /**
     * Order matters: getCategoryName assigns names by index into itemsData, so the mall file has
     * to be parsed first. Any IOException from a missing file ends construction.
     */
    public ItemTradeMallController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {


        parseItemTradeMall(itemsData,"itemtrademall.bin");
        getCategoryName();
        // Each loader adds its entries to the same map, so one lookup covers every item kind.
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
    /**
     * Runs after FXML injection and after the constructor has loaded all data, so names can be
     * resolved before the tables are bound.
     */
    public void initialize(URL fxmlFileLocation, ResourceBundle resources){

        // Resolves each loaded sale item's name once; IDs missing from the map get the _UNK_NAME_
        // marker.
        for(ItemTradeMallStruct p : itemsData){
            for(saleItem e : p.categoryList){
                if(itemNames.get(e.m_ItemID) == null)
                    e.itemName="_UNK_NAME_";
                else{
                    e.itemName=itemNames.get(e.m_ItemID);
                }
            }
        }
        // The cell factory shows the struct's current name, and the commit handler writes the
        // edited text straight into the struct, which the save later copies into uitext.bin.
        categoryNameCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper(itemData.getValue().categoryName));
        categoryNameCol.setOnEditCommit(event ->  event.getTableView().getItems().get(event.getTablePosition().getRow()).categoryName = event.getNewValue());
        categoryNameCol.setCellFactory(TextFieldTableCell.forTableColumn());
        categoryNameCol.setEditable(true);

        // The category byte is display-only; no commit handler or editable cell factory is set for
        // it.
        idColumn.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper(itemData.getValue().m_Category));




        table.setEditable(true);
        table.setItems(itemsData);
        // Each selection rebinds the lower table's columns and reloads its rows from the chosen
        // category. The null check skips the event fired when selection is cleared.
        table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldValue, newValue) -> {
            if(table.getSelectionModel().getSelectedItem()!=null) {
                // A copy of categoryList is put in sellTable, so adding or removing from
                // categoryList does not show until the category is selected again.
                ObservableList sellList = FXCollections.observableArrayList(newValue.categoryList);
                itemIdCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper(itemData.getValue().m_ItemID));
                // The rows in sellTable are the same saleItem objects as in categoryList, so
                // writing the field here updates the stored data directly.
                itemIdCol.setOnEditCommit(event -> {
                    event.getTableView().getItems().get(event.getTablePosition().getRow()).m_ItemID = event.getNewValue();
                    // Unlike the load-time pass, an ID not in the map leaves the name null rather
                    // than _UNK_NAME_.
                    sellTable.getSelectionModel().getSelectedItem().itemName=itemNames.get(sellTable.getSelectionModel().getSelectedItem().m_ItemID);
                    // force changed event, for view update
                    sellTable.getColumns().get(0).setVisible(false);
                    sellTable.getColumns().get(0).setVisible(true);
                    sellTable.getColumns().get(1).setVisible(false);
                    sellTable.getColumns().get(1).setVisible(true);
                        });
                itemIdCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                itemIdCol.setEditable(true);
                itemNameCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper(itemData.getValue().itemName));
                priceCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper(itemData.getValue().m_Price));
                priceCol.setOnEditCommit(event -> event.getTableView().getItems().get(event.getTablePosition().getRow()).m_Price = event.getNewValue());
                priceCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                priceCol.setEditable(true);
                // A fresh CheckBox is built each time the cell value is requested, seeded from
                // m_RandomOption; its listener writes the toggled state back as an int through
                // AppMethods.boolToInt.
                randomOptCol.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<saleItem,CheckBox>,ObservableValue<CheckBox>>(){

                    @Override
                    public ObservableValue<CheckBox> call(TableColumn.CellDataFeatures<saleItem, CheckBox> cellData) {
                        saleItem item = cellData.getValue();

                        CheckBox checkBox = new CheckBox();
                        checkBox.selectedProperty().setValue(AppMethods.intToBool(item.m_RandomOption));
                        checkBox.selectedProperty().addListener(new ChangeListener<Boolean>() {
                            @Override
                            public void changed(ObservableValue<? extends Boolean> ov,
                                                Boolean old_val, Boolean new_val) {
                                item.m_RandomOption=AppMethods.boolToInt(new_val);
                            }
                        });
                        return new SimpleObjectProperty<CheckBox>(checkBox);
                    }
                });
                groupCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper(itemData.getValue().m_Group));
                groupCol.setOnEditCommit(event -> event.getTableView().getItems().get(event.getTablePosition().getRow()).m_Group = event.getNewValue());
                groupCol.setCellFactory(TextFieldTableCell.forTableColumn());
                groupCol.setEditable(true);
                // Clearing before adding replaces the previous category's rows instead of
                // appending to them.
                sellTable.getItems().clear();
                sellTable.getItems().addAll(sellList);
                sellTable.setEditable(true);

                // Selecting the first row gives the picker window and the copy and clone buttons a
                // sale row to work on.
                sellTable.getSelectionModel().selectFirst();
            }
                });



        // Clearing first makes selectFirst a real change, so the listener fills sellTable for the
        // first category at start-up.
        table.getSelectionModel().select(null);
        table.getSelectionModel().selectFirst();



        //remove sale item
        removeButton.setOnAction(e -> {
            // Does nothing when the category has no sale items. The check reads the focused row
            // while the removal uses the selected row.
            if (!itemsData.get(table.getSelectionModel().getFocusedIndex()).categoryList.isEmpty()) {
                int i = 1;
                int selection = table.getSelectionModel().getSelectedIndex();
                table.getSelectionModel().getSelectedItem().categoryList.remove(sellTable.getSelectionModel().getSelectedItem());
                // Renumbers group labels in list order with two-digit padding below ten: after
                // removing one of eleven items, the ten left become Group01 to Group09 and
                // Group10.
                for (saleItem p : table.getSelectionModel().getSelectedItem().categoryList) {
                    if (i < 10) {
                        p.m_Group = "Group" + "0" + i;
                        i++;
                    } else {
                        p.m_Group = "Group" + i;
                        i++;
                    }
                }
                // Clearing and reselecting the same index fires the selection listener again,
                // which copies the edited categoryList into sellTable.
                table.getSelectionModel().select(null);
                table.getSelectionModel().select(selection);
            }

        });

        // The new category byte is the category count plus one, and its name is the next unused
        // entry from uitext.bin. Once every name read (at most 20) is used nothing is added, and
        // the byte cast wraps after 127.
        newCategoryBtn.setOnAction(e->{
            ItemTradeMallStruct obj = new ItemTradeMallStruct();
            if (itemsData.size() >= categoryNamesList.size()) return;
            obj.m_Category=(byte)(itemsData.size()+1);
            obj.categoryName=categoryNamesList.get(itemsData.size());
            itemsData.add(obj);
        });

        //copy SaleItem under
        copyUnderBtn.setOnAction(e -> {
            // Inserts a copy of the selected sale row: the item ID, name and price are copied,
            // mall ID and attribute type are set to 5 and 0x95, and the random option is not
            // copied.
            int i = 1;
            int selection = table.getSelectionModel().getSelectedIndex();
            int tradeSelection = sellTable.getSelectionModel().getSelectedIndex();
            saleItem obj = new saleItem();
            obj.m_ItemID = sellTable.getSelectionModel().getSelectedItem().m_ItemID;
            obj.itemName = sellTable.getSelectionModel().getSelectedItem().itemName;
            obj.m_AttributeType = 0x00000095;
            obj.m_MallID = 5;
            obj.m_Price = sellTable.getSelectionModel().getSelectedItem().m_Price;
            // Inserting at the selected index pushes the original down one: with row 2 selected,
            // the copy takes index 2 and the original moves to 3.
            table.getSelectionModel().getSelectedItem().categoryList.add(tradeSelection,obj);
            for (saleItem p : table.getSelectionModel().getSelectedItem().categoryList) {
                if (i < 10) {
                    p.m_Group = "Group" + "0" + i;
                    i++;
                } else {
                    p.m_Group = "Group" + i;
                    i++;
                }
            }
            table.getSelectionModel().select(null);
            table.getSelectionModel().select(selection);
            // tradeSelection+1 is the original row's new position, so the selection stays on the
            // item that was copied.
            sellTable.scrollTo(tradeSelection+1);
            sellTable.getSelectionModel().select(tradeSelection+1);

        });
        //clone selected saleItem from selected category
        cloneButton.setOnAction(e -> {
            int i = 1;
            int selection = table.getSelectionModel().getSelectedIndex();
            // An empty category gets a placeholder with ID 99999, name "none" and price 999,
            // because there is no sale row to copy.
            if (table.getSelectionModel().getSelectedItem().categoryList.isEmpty()) {
                saleItem obj = new saleItem();
                obj.m_MallID = 5;
                obj.m_ItemID = 99999;
                obj.itemName = "none";
                obj.m_AttributeType = 0x00000095;
                obj.m_Price = 999;
                table.getSelectionModel().getSelectedItem().categoryList.add(obj);
            } else {
                // With entries present, the selected sale row is copied to the end of the list
                // with the same fixed mall ID and attribute type as copyUnderBtn.
                saleItem obj = new saleItem();
                obj.m_ItemID = sellTable.getSelectionModel().getSelectedItem().m_ItemID;
                obj.itemName = sellTable.getSelectionModel().getSelectedItem().itemName;
                obj.m_MallID = 5;
                obj.m_AttributeType = 0x00000095;
                obj.m_Price = sellTable.getSelectionModel().getSelectedItem().m_Price;

                table.getSelectionModel().getSelectedItem().categoryList.add(obj);
            }
            for (saleItem p : table.getSelectionModel().getSelectedItem().categoryList) {
                if (i < 10) {
                    p.m_Group = "Group" + "0" + i;
                    i++;
                } else {
                    p.m_Group = "Group" + i;
                    i++;
                }
            }
            table.getSelectionModel().select(null);
            table.getSelectionModel().select(selection);
            // The new item is always last, so the view scrolls to and selects the final row.
            sellTable.scrollTo(table.getSelectionModel().getSelectedItem().categoryList.size() - 1);
            sellTable.getSelectionModel().selectLast();

        });

        saveToFileButton.setOnAction(e -> {
            try {
                // Writes to the path typed in the text field and also rewrites uitext.bin in the
                // working directory.
                parseToFile(itemsData,fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() +"!\n    uitext.bin possibly changed!");
                alert.showAndWait();
            }
            catch (IOException e1) {
                e1.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }
        });


        openItemListBtn.setOnAction(e -> {
            WindowController window = new WindowController();
            window.showStage();
        });

    }

    /**
     * Reads fixed 72-byte records until an IOException, grouping them into categories by their
     * category byte. A trailing partial record is dropped, because the exception comes before the
     * record is stored.
     */
    private void parseItemTradeMall(ObservableList itemsList, String path) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        boolean check = false;
        boolean EOF = false;
        // Clears the passed list so loading again does not duplicate categories; nonNeeded is not
        // cleared.
        if(!itemsList.isEmpty()){
            itemsList.clear();
        }
        // Any IOException, including end of file, ends the loop; there is no other exit.
        while (!EOF) {
            try {
                check = false;
                // New objects for each record; obj is only kept when the record opens a category
                // not seen before.
                ItemTradeMallStruct obj = new ItemTradeMallStruct();
                saleItem saleObj = new saleItem();
                saleObj.m_MallID = AppMethods.readInt(in);
                saleObj.m_ItemID = AppMethods.readInt(in);
                obj.m_Category = in.readByte();
                // The group label occupies a fixed 51-byte field between the category byte and the
                // attribute int.
                saleObj.m_Group = AppMethods.getString(51, in);
                saleObj.m_AttributeType = AppMethods.readInt(in);
                saleObj.m_Price = AppMethods.readInt(in);
                saleObj.m_RandomOption = AppMethods.readInt(in);
                // Mall IDs 1 and 6 are matched only against nonNeeded groups, so they never appear
                // in the table.
                if(saleObj.m_MallID==1||saleObj.m_MallID==6){
                    for (ItemTradeMallStruct aNonNeeded : nonNeeded) {
                        if (obj.m_Category == aNonNeeded.m_Category) {
                            aNonNeeded.categoryList.add(saleObj);
                            check = true;
                            break;
                        }
                    }
                }else


                for (ItemTradeMallStruct anItemsData : itemsData) {
                    // This loop is the body of the else above, so it runs only for other mall IDs.
                    // It scans the field itemsData, which the constructor passes in as itemsList.
                    if (obj.m_Category == anItemsData.m_Category) {
                        anItemsData.categoryList.add(saleObj);
                        check = true;
                        break;
                    }
                }
                // No existing group had this category byte, so the record starts a new group,
                // keeping categories in first-seen order.
                if (!check) {
                    obj.categoryList.add(saleObj);
                    if (saleObj.m_MallID != 1&& saleObj.m_MallID != 6) {
                        itemsData.add(obj);
                    } else {
                        nonNeeded.add(obj);
                    }
                }
            }catch(IOException e){
                EOF = true;
            }
        }
        in.close();
    }

    /**
     * Scans uitext.bin as 260-byte records, a 4-byte int followed by 256 bytes of text, collecting
     * names for ints 2913..2932 and noting where the first one sits.
     */
    private void getCategoryName() throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream("uitext.bin")));
        boolean  check = false;
        boolean EOF = false;
        int j=0;
        while (!EOF) {
            try {
                // The int read advances 4 bytes; both branches then move past 256 more, so j
                // counts whole records.
                int buff = AppMethods.readInt(in);
                if(buff >=2913&&buff<=2932) {
                    // With 2913 found in record 10, the offset is 10*260 = 2600, the start of that
                    // record's int.
                    if(buff == 2913)
                    categoryNameOffset = j*260;
                    categoryNamesList.add(AppMethods.getString(256,in));
                }
                else
                    in.skipBytes(256);
                j++;

            }catch(IOException e){
                EOF = true;
            }
        }
        // Needs at least as many names as loaded categories; the i-th category in load order gets
        // the i-th name.
        for(int i =0;i<itemsData.size();i++){
            itemsData.get(i).categoryName=categoryNamesList.get(i);
        }
        in.close();
    }

    /**
     * Writes every nonNeeded record first, then the visible categories, using the same 72-byte
     * layout as parseItemTradeMall. The ints are byte-reversed, so they are stored little-endian.
     */
    private void parseToFile(ObservableList<ItemTradeMallStruct> itemsList, String path) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)));
        for(int i=0;i<nonNeeded.size();i++){
            ItemTradeMallStruct obj =  nonNeeded.get(i);
            for(int j=0;j<obj.categoryList.size();j++){
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_MallID));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_ItemID));
                out.writeByte(obj.m_Category);
                // Group text is written into a fixed 51-byte field, matching the width read in
                // parseItemTradeMall.
                out.write(AppMethods.stringToBt(obj.categoryList.get(j).m_Group,51));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_AttributeType));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_Price));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_RandomOption));

            }
        }
        for(int i=0;i<itemsList.size();i++){
            ItemTradeMallStruct obj =  itemsList.get(i);
            for(int j=0;j<obj.categoryList.size();j++){
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_MallID));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_ItemID));
                out.writeByte(obj.m_Category);
                out.write(AppMethods.stringToBt(obj.categoryList.get(j).m_Group,51));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_AttributeType));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_Price));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_RandomOption));

            }
        }
        // The mall file is closed before uitext.bin is opened, so its contents are flushed even if
        // the name update fails.
        out.close();
        int i=0;
        RandomAccessFile raf=null;
        try {
            // Opened in read-write mode so existing bytes are overwritten in place without
            // truncating the file.
            raf = new RandomAccessFile("uitext.bin", "rw");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }
        // Skips the 4-byte int of the first name record: with offset 2600 the first name goes at
        // 2604 and the next at 2864.
        raf.seek(categoryNameOffset+4);
        for(ItemTradeMallStruct p : itemsData){

            // Each name fills the 256-byte text slot, then skipBytes(4) steps over the next
            // record's int, which assumes the name records are contiguous.
            raf.write(AppMethods.stringToBt(p.categoryName,256));
                raf.skipBytes(4);
        }
        raf.close();

    }

    /**
     * Modal picker window listing every known item, used to set the selected sale row's ID and
     * name.
     */
    class WindowController{
        void showStage() {
            Stage stage = new Stage();
            stage.initModality(Modality.WINDOW_MODAL);
            // The owner plus WINDOW_MODAL blocks input to the editor window until the picker
            // closes, and showAndWait returns only then.
            stage.initOwner(table.getScene().getWindow());
            stage.setResizable(false);
            VBox root = new VBox();
            root.setPrefSize(284, 460);
            root.setMaxSize(284,460);
            Scene scene = new Scene(root);
            scene.getStylesheets().add(ItemTradeMallStage.class.getResource("style.css").toExternalForm());
            // Map entries become Pairs sorted by descending ID, since the comparator negates each
            // key.
            ObservableList<Pair> namesList = FXCollections.observableArrayList(
                    itemNames.entrySet()
                            .stream()
                            .sorted(Comparator.comparing(e -> -e.getKey()))
                            .map(e->new Pair<>(e.getKey(),e.getValue()))
                            .collect(Collectors.toList()));
            // Starts with a match-all predicate; the text field swaps in a new predicate on every
            // edit.
            FilteredList<Pair> filtered = new FilteredList<>(namesList, s -> true);

            TextField pickFilter = new TextField();
            pickFilter.setPrefSize(322,25);
            pickFilter.textProperty().addListener(obs->{
                String filter = pickFilter.getText();
                if(filter == null || filter.length() == 0) {
                    filtered.setPredicate(s -> true);
                }
                else {
                    // Case-insensitive substring match on either the ID's digits or the name:
                    // filter "12" matches ID 1203 and any name containing "12".
                    filtered.setPredicate(s -> Integer.toString((Integer) s.getKey()).toUpperCase().contains(filter.toUpperCase()) || ((String)s.getValue()).toUpperCase().contains(filter.toUpperCase()));
                }
            });
            TableView<Pair> pickTable = new TableView<>();
            TableColumn<Pair, Integer> IdCol = new TableColumn<>();
            IdCol.setText("ID");
            TableColumn<Pair, String> nameCol = new TableColumn<>();
            nameCol.setText("Name");
            nameCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper(itemData.getValue().getValue()));
            IdCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<Integer>((Integer)itemData.getValue().getKey()));
            pickTable.getColumns().addAll(IdCol, nameCol);
            pickTable.setItems(filtered);
            Button submit = new Button("Pick");
            submit.setPrefSize(322,25);
            submit.setOnAction(e -> {
                // Needs a row selected in both tables; without one the window stays open.
                if (sellTable.getSelectionModel().getSelectedItem() == null || pickTable.getSelectionModel().getSelectedItem() == null) return;
                stage.close();
                // Writes to the same saleItem object held in the category's list, so the change is
                // saved without any extra copying.
                sellTable.getSelectionModel().getSelectedItem().m_ItemID = (Integer)pickTable.getSelectionModel().getSelectedItem().getKey();
                sellTable.getSelectionModel().getSelectedItem().itemName = (String)pickTable.getSelectionModel().getSelectedItem().getValue();
                // Hiding and showing the two columns makes them redraw, because the fields changed
                // are plain fields that the table does not observe.
                sellTable.getColumns().get(0).setVisible(false);
                sellTable.getColumns().get(0).setVisible(true);
                sellTable.getColumns().get(1).setVisible(false);
                sellTable.getColumns().get(1).setVisible(true);
            });
            root.setId("borderpaane");
            VBox.setMargin(pickFilter, new Insets(5, 0, 0, 0));
            VBox.setMargin(submit, new Insets(10, 0, 0, 0));
            root.getChildren().addAll(pickTable,pickFilter,submit);
            stage.setScene(scene);
            stage.showAndWait();
        }
    };
}
