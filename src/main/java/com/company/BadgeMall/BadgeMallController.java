/*
 * Loads item-mall records from itemtrademall.bin and category names from uitext.bin into a JavaFX
 * editor, then writes both files back. The constructor parses the records and groups each one by
 * its category byte. Records go into itemsData, or into nonNeeded when the mall id is 1 or 5, and
 * itemNames is filled from the AppMethods loaders before initialize runs. initialize binds the
 * category table to itemsData, and selecting a category rebuilds the sale table from that
 * category's saleItem objects. The edit, clone and remove actions change those shared objects and
 * renumber their group labels. Saving writes nonNeeded and then itemsData in little-endian order,
 * then overwrites the names in uitext.bin at the offset found while loading.
 */
package com.company.BadgeMall;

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
import java.util.Map;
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

/**
 * Controller for the FXML view. Both data files are opened by bare name from the working
 * directory, so construction throws an IOException when either file is absent there.
 */
public class BadgeMallController implements Initializable {

    @FXML
    public TableView<BadgeMallStruct> table;

    @FXML
    public TableColumn<saleItem, String> itemNameCol;

    public TableColumn<saleItem, Integer> priceCol;

    public TableColumn randomOptCol;

    public TableColumn<BadgeMallStruct, Byte> idColumn;

    public TableColumn<BadgeMallStruct, String> categoryNameCol;

    public TableView<saleItem> sellTable;

    public TableColumn<saleItem, Integer> itemIdCol;

    public TableColumn<saleItem, String> groupCol;
    public TextField fileAddressField;
    public Button removeButton, cloneButton, saveToFileButton, copyUnderBtn, openItemListBtn, newCategoryBtn;
    
    /**
     * Item id to display name, filled by the AppMethods loaders; later calls overwrite earlier
     * names for the same id.
     */
    private HashMap<Integer, String> itemNames = new HashMap<>();
    /**
     * Byte offset in uitext.bin of the entry with id 3309, set by getCategoryName and used by
     * parseToFile to rewrite names in place.
     */
    private int categoryNameOffset;
    /**
     * Texts of uitext entries 3309 to 3319 in file order; the i-th one names the i-th category
     * row, and its size caps how many categories newCategoryBtn can add.
     */
    ArrayList<String> categoryNamesList = new ArrayList<>();
    /**
     * Categories shown in the left table, in file order of first appearance; parseToFile writes
     * them after nonNeeded.
     */
    ObservableList<BadgeMallStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Categories of records with mall id 1 or 5; they are never shown but are written back
     * unchanged, ahead of itemsData, on every save.
     */
    ArrayList<BadgeMallStruct> nonNeeded = new ArrayList<>();

    /**
     * parseBadgeMall must run before getCategoryName, because names are handed out by index to the
     * itemsData entries it creates.
     */
    public BadgeMallController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        parseBadgeMall(itemsData, "itemtrademall.bin");
        getCategoryName();
        //properties and maps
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
     * Called after FXML injection: it resolves item names, wires the columns and buttons, then
     * selects the first category so the sale table is filled at startup.
     */
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        //mapping panel IDs to our item names from property file
        for (BadgeMallStruct p : itemsData) {
            for (saleItem e : p.categoryList) {
                if (itemNames.get(e.m_ItemID) == null) {
                    e.itemName="_UNK_NAME_";
                } else {
                    e.itemName = itemNames.get(e.m_ItemID);
                }
            }
        }
        // categoryName is a plain field, so the cell shows a snapshot. The edit commit writes the
        // new text back to the field, and parseToFile stores that field in uitext.bin.
        categoryNameCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().categoryName));
        categoryNameCol.setOnEditCommit(event -> (event.getTableView().getItems().
                get(event.getTablePosition().getRow())).categoryName = event.getNewValue());
        categoryNameCol.setCellFactory(TextFieldTableCell.forTableColumn());
        categoryNameCol.setEditable(true);

        // The category id column has no edit handler; ids change only through newCategoryBtn.
        idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().m_Category));


        table.setEditable(true);
        table.setItems(itemsData);

        // The column factories and handlers are registered again on every selection change. The
        // null check covers the listener firing when the selection is cleared by select(null).
        table.getSelectionModel().selectedItemProperty().
                addListener((observable, oldValue, newValue) -> {
                    if (table.getSelectionModel().getSelectedItem() != null) {
                        // The sale table gets a copy of categoryList, but the saleItem objects are
                        // shared. Field edits reach the data directly, while adding to or removing
                        // from categoryList needs a reselect before the table shows it.
                        ObservableList<saleItem> sellList = FXCollections.observableArrayList(newValue.categoryList);

                        itemIdCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(
                                cellData.getValue().m_ItemID));

                        itemIdCol.setOnEditCommit(event -> {
                            (event.getTableView().getItems().get(event.getTablePosition().getRow())).
                                    m_ItemID = event.getNewValue();
                            // After the id changes, the name is looked up again in itemNames so
                            // the name column matches the new id.
                            sellTable.getSelectionModel().getSelectedItem().itemName = itemNames.get(sellTable.getSelectionModel().
                                    getSelectedItem().m_ItemID);
                            // The columns read plain fields that send no change events, so hiding
                            // and showing the first two columns forces their cells to redraw with
                            // the new values.
                            sellTable.getColumns().get(0).setVisible(false);
                            sellTable.getColumns().get(0).setVisible(true);
                            sellTable.getColumns().get(1).setVisible(false);
                            sellTable.getColumns().get(1).setVisible(true);
                        });
                        itemIdCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        itemIdCol.setEditable(true);

                        itemNameCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(
                                cellData.getValue().itemName));

                        priceCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(
                                cellData.getValue().m_Price));
                        //only number parse
                        priceCol.setOnEditCommit(event -> (event.getTableView().getItems().
                                get(event.getTablePosition().getRow())).m_Price = event.getNewValue());


                        // Price cells parse typed text with IntegerStringConverter, so the
                        // committed value is an Integer that is stored into m_Price.
                        priceCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        priceCol.setEditable(true);

                        //CheckBox setup for RandomOpt stuff
                        randomOptCol.setCellValueFactory(new Callback<
                                TableColumn.CellDataFeatures<saleItem, CheckBox>,
                                ObservableValue<CheckBox>>() {
                            @Override
                            public ObservableValue<CheckBox> call(TableColumn.CellDataFeatures<saleItem, CheckBox> cellData) {
                                // A new CheckBox is built each time the cell value is requested.
                                // It starts from the item's int flag, and its listener writes the
                                // toggled state back to m_RandomOption through
                                // AppMethods.boolToInt.
                                saleItem item = cellData.getValue();
                                CheckBox checkBox = new CheckBox();
                                checkBox.selectedProperty().setValue(AppMethods.intToBool(item.m_RandomOption));
                                checkBox.selectedProperty().addListener(new ChangeListener<Boolean>() {

                                    @Override
                                    public void changed(ObservableValue<? extends Boolean> ov,
                                                        Boolean oldVal, Boolean newVal) {
                                        item.m_RandomOption = AppMethods.boolToInt(newVal);
                                    }
                                });
                                return new SimpleObjectProperty<>(checkBox);
                            }
                        });
                        // Group labels can be edited by hand, but the remove, clone and copy
                        // actions overwrite every label in the category with the sequential
                        // numbering.
                        groupCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().m_Group));
                        groupCol.setOnEditCommit(event -> (event.getTableView().getItems().
                                get(event.getTablePosition().getRow())).m_Group =
                                event.getNewValue());
                        groupCol.setCellFactory(TextFieldTableCell.forTableColumn());
                        groupCol.setEditable(true);
                        // The sale table's contents are replaced by the selected category's items,
                        // so it never mixes rows from two categories.
                        sellTable.getItems().clear();
                        sellTable.getItems().addAll(sellList);
                        sellTable.setEditable(true);
                        // Selecting the first row gives the copy, clone, remove and pick actions a
                        // sale row to work on right after the category changes.
                        sellTable.getSelectionModel().selectFirst();

                    }
                });
        // Clearing the selection first makes selectFirst a real change, so the listener fires and
        // fills the sale table.
        table.getSelectionModel().select(null);
        table.getSelectionModel().selectFirst();

        /////////ADDING DROP REMOVE BUTTON ACSTION FOR TABLE//////////
        removeButton.setOnAction(event ->{
            // Emptiness is tested on the focused category, while the removal itself uses the
            // selected one. With an empty category nothing happens.
            if (!itemsData.get(table.getSelectionModel().getFocusedIndex()).categoryList.isEmpty()) {
                int i = 1;
                int selection = table.getSelectionModel().getSelectedIndex();
                table.getSelectionModel().getSelectedItem().categoryList.remove(sellTable.getSelectionModel().getSelectedItem());
                // Renumbering gives rows 1 to 9 the labels Group01 to Group09 and later rows
                // Group10 and up. For example, removing the 3rd of 12 rows leaves 11 rows labelled
                // Group01 to Group11.
                for (saleItem p : table.getSelectionModel().getSelectedItem().categoryList) {
                    if (i < 10) {
                        p.m_Group = "Group0" + i;
                        i++;
                    } else {
                        p.m_Group = "Group" + i;
                        i++;
                    }
                }
                // Reselecting the same index would not change the selected item, so clearing first
                // forces the listener to rebuild the sale table from the changed categoryList.
                table.getSelectionModel().select(null);
                table.getSelectionModel().select(selection);
            }
        });
        /////////ADDING New Category BUTTON ACSTION//////////
        newCategoryBtn.setOnAction(event -> {
            BadgeMallStruct obj = new BadgeMallStruct();
            // New category ids are list size plus 1, cast to a byte: with 3 categories the new one
            // is 4. The name is taken from the next unused uitext entry, so the number of
            // categories can never exceed the names read; once all are used nothing is added.
            if (itemsData.size() >= categoryNamesList.size()) return;
            obj.m_Category = (byte)(itemsData.size()+1);
            obj.categoryName = categoryNamesList.get(itemsData.size());
            itemsData.add(obj);
        });
        /////////ADDING CLONE2 BUTTON ACSTION FOR TABLE//////////
        copyUnderBtn.setOnAction(event -> {
            int i = 1;
            int selection = table.getSelectionModel().getSelectedIndex();
            int tradeSelection = sellTable.getSelectionModel().getSelectedIndex();
            // Inserts the copy at the selected row's index, so the copy lands above the original.
            // Selecting tradeSelection + 1 then keeps the original selected. Mall id 6 and
            // attribute 149 are fixed for new rows.
            saleItem obj = new saleItem();
            // The copy takes only the id, name and price from the selected row; its group label is
            // set by the renumbering below.
            obj.m_ItemID = sellTable.getSelectionModel().getSelectedItem().m_ItemID;
            obj.itemName = sellTable.getSelectionModel().getSelectedItem().itemName;
            obj.m_AttributeType = 149;
            obj.m_MallID = 6;
            obj.m_Price = sellTable.getSelectionModel().getSelectedItem().m_Price;
            table.getSelectionModel().getSelectedItem().categoryList.add(tradeSelection,obj);
            //Repair panel and panel number
            for (saleItem p : table.getSelectionModel().getSelectedItem().categoryList) {
                if (i < 10) {
                    p.m_Group = "Group0" + i;
                    i++;
                } else {
                    p.m_Group = "Group" + i;
                    i++;
                }
            }
            table.getSelectionModel().select(null);
            table.getSelectionModel().select(selection);
            sellTable.scrollTo(tradeSelection+1);
            sellTable.getSelectionModel().select(tradeSelection+1);
        });
        /////////ADDING CLONE BUTTON ACSTION FOR TABLE//////////
        cloneButton.setOnAction(event -> {
            int i = 1;
            int selection = table.getSelectionModel().getSelectedIndex();
            // An empty category has no row to copy, so a placeholder row is added with id 99999,
            // name "none" and price 999.
            if(table.getSelectionModel().getSelectedItem().categoryList.isEmpty()){
                saleItem obj = new saleItem();
                obj.m_MallID = 6;
                obj.m_ItemID = 99999;
                obj.itemName = "none";
                obj.m_AttributeType = 149;
                obj.m_Price = 999;
                table.getSelectionModel().getSelectedItem().categoryList.add(obj);
            }else{
                // For a non-empty category, the selected row is copied and appended at the end,
                // unlike copyUnderBtn, which inserts at the selected index.
                saleItem obj = new saleItem();
                obj.m_ItemID = sellTable.getSelectionModel().getSelectedItem().m_ItemID;
                obj.itemName = sellTable.getSelectionModel().getSelectedItem().itemName;
                obj.m_MallID = 6;
                obj.m_AttributeType = 149;
                obj.m_Price = sellTable.getSelectionModel().getSelectedItem().m_Price;
                table.getSelectionModel().getSelectedItem().categoryList.add(obj);
            }
            //Repair panel and panel number
            for (saleItem p : table.getSelectionModel().getSelectedItem().categoryList) {
                if (i < 10) {
                    p.m_Group = "Group0" + i;
                    i++;
                } else {
                    p.m_Group = "Group" + i;
                    i++;
                }
            }
            table.getSelectionModel().select(null);
            table.getSelectionModel().select(selection);
            // The new row is last, so the table scrolls to index size minus 1 and selects it.
            sellTable.scrollTo(table.getSelectionModel().getSelectedItem().categoryList.size()-1);
            sellTable.getSelectionModel().selectLast();
        });
        /////////ADDING SAVE BUTTON ACSTION FOR TABLE//////////
        saveToFileButton.setOnAction(event -> {
            try {
                // A single save writes the mall file to the typed path and also rewrites category
                // names in uitext.bin, which is what the alert text warns about.
                parseToFile(itemsData,fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: "+fileAddressField.getText()+"!\n"+"    uitext.bin possibly changed!");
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
        /////////PICK-ID ACSTION FOR TABLE//////////
                openItemListBtn.setOnAction(event -> {
                    // Opens the modal picker that sets the id and name of the selected sale row.
                    new WindowController().showStage();
                });

    }

    /**
     * Reads records until the first IOException. The itemsList argument is only cleared; grouped
     * records are added to the itemsData and nonNeeded fields.
     */
    private void parseBadgeMall(ObservableList itemsList, String path) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        boolean  check = false, EOF = false;
        BadgeMallStruct obj;
        saleItem saleObj;
        if (!itemsList.isEmpty()) {
            itemsList.clear();
        }
        while (!EOF) {
            try {
                check = false;
                obj = new BadgeMallStruct();
                saleObj = new saleItem();
                // Field order per record: mall id, item id, category byte, 51-length group text,
                // attribute type, price, random option. parseToFile writes the same order.
                saleObj.m_MallID = AppMethods.readInt(in);
                saleObj.m_ItemID = AppMethods.readInt(in);
                obj.m_Category = in.readByte();
                saleObj.m_Group = AppMethods.getString(51, in);
                saleObj.m_AttributeType = AppMethods.readInt(in);
                saleObj.m_Price = AppMethods.readInt(in);
                saleObj.m_RandomOption = AppMethods.readInt(in);
                // Mall ids 1 and 5 are kept apart in nonNeeded, so they never reach the tables but
                // still survive a save.
                if (saleObj.m_MallID == 1 || saleObj.m_MallID == 5) {
                    for (BadgeMallStruct aNonNeeded : nonNeeded) {
                        if (obj.m_Category == aNonNeeded.m_Category) {
                            aNonNeeded.categoryList.add(saleObj);
                            check = true;
                            break;
                        }
                    }
                } else {
                    for (BadgeMallStruct anItemsData : itemsData) {
                        if (obj.m_Category == anItemsData.m_Category) {
                            anItemsData.categoryList.add(saleObj);
                            check = true;
                            break;
                        }
                    }
                }
                // The first record with a new category byte starts a new group, so categories
                // appear in the order they first occur in the file.
                if (!check) {
                    obj.categoryList.add(saleObj);
                    if (saleObj.m_MallID == 1 || saleObj.m_MallID == 5) {
                        nonNeeded.add(obj);
                    } else {
                        itemsData.add(obj);
                    }
                }
            } catch (IOException e) {
                // End of file and any read error both end the loop, so a file ending part-way
                // through a record drops that record.
                EOF = true;
            }
        }
        in.close();
    }

    /**
     * uitext.bin is read as fixed 260-byte entries: a 4-byte id followed by a 256-byte text.
     */
    private void getCategoryName() throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream("uitext.bin")));
        boolean EOF = false;
        int j = 0;
        while (!EOF) {
            try {
                int buff = AppMethods.readInt(in);
                // Entries whose id is outside 3309 to 3319 are skipped by jumping over their
                // 256-byte text.
                if (buff < 3309 || buff > 3319) {
                    in.skipBytes(256);
                } else {
                    // remember where the first category name entry starts
                    if (buff == 3309) {
                        // j counts entries, so the offset is j times 260. For example, if 3309 is
                        // the 6th entry (j = 5), the offset is 1300.
                        categoryNameOffset = j * 260;
                    }
                    categoryNamesList.add(AppMethods.getString(256, in));
                }
                j++;
            } catch (IOException e) {
                EOF = true;
            }
        }
        // Names go by position: the i-th category row gets the i-th matching entry in file order.
        for (int i = 0; i < itemsData.size(); i++) {
            itemsData.get(i).categoryName = categoryNamesList.get(i);
        }
        in.close();
    }
    /**
     * Rewrites the mall file from scratch in the same record layout that parseBadgeMall reads.
     */
    private void parseToFile(ObservableList<BadgeMallStruct> itemsList,String path) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)));

        // Hidden mall-1 and mall-5 records are written first, then the visible categories in table
        // order, so records end up grouped by category rather than in their original order.
        for (int i = 0; i < nonNeeded.size(); i++) {
            BadgeMallStruct obj = nonNeeded.get(i);
            for (int j = 0; j < obj.categoryList.size(); j++) {
                // DataOutputStream writes big-endian, so reversing the bytes first stores each int
                // in little-endian order.
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_MallID));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_ItemID));
                // The category byte comes from the group, so every item in a category is written
                // with its category's id.
                out.writeByte(obj.m_Category);
                out.write(AppMethods.stringToBt(obj.categoryList.get(j).m_Group, 51));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_AttributeType));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_Price));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_RandomOption));
            }
        }
        for (int i = 0; i < itemsList.size(); i++) {
            BadgeMallStruct obj = itemsList.get(i);
            for (int j = 0; j < obj.categoryList.size(); j++) {
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_MallID));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_ItemID));
                out.writeByte(obj.m_Category);
                out.write(AppMethods.stringToBt(obj.categoryList.get(j).m_Group, 51));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_AttributeType));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_Price));
                out.writeInt(Integer.reverseBytes(obj.categoryList.get(j).m_RandomOption));
            }
        }
        // Closing flushes the buffered output before uitext.bin is opened.
        out.close();
        int i = 0;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile("uitext.bin", "rw");
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            throw ex;
        }
        // Overwrites category names in place in uitext.bin, starting just past the id of entry
        // 3309. This relies on the category entries being consecutive, one per category in table
        // order. If the file cannot be opened, the save fails with the error above.
        raf.seek(categoryNameOffset + 4);
        for (BadgeMallStruct p : itemsData) {
            raf.write(AppMethods.stringToBt(p.categoryName,256));
            //then skip the 4-byte id of the next entry
            raf.skipBytes(4);
        }
        raf.close();
    }


    /**
     * Builds a modal picker window over the main window that lists every known item id and name
     * and copies the chosen one into the selected sale row.
     */
    class WindowController {

        void showStage(){
            Stage stage = new Stage();
            stage.initModality(Modality.WINDOW_MODAL);
            stage.initOwner(table.getScene().getWindow());
            stage.setResizable(false);

            VBox root = new VBox();
            root.setPrefSize(284,460);
            root.setMaxSize(284,460);
            Scene scene = new Scene(root);
            scene.getStylesheets().add(BadgeMallStage.class.getResource("style.css").toExternalForm());

            // Sorting by the negated key lists ids in descending order; for example id 100 comes
            // before id 5.
            ObservableList<Pair> namesList = FXCollections.observableArrayList(
                    itemNames.entrySet().stream()
                            .sorted(Comparator.<Map.Entry<Integer, String>, Integer>comparing(e -> -e.getKey()))
                            .map(e -> new Pair(e.getKey(), e.getValue()))
                            .collect(Collectors.toList()));
            // The filtered view starts with a predicate that accepts every entry, so the full list
            // shows until the user types.
            FilteredList<Pair> filtered = new FilteredList<>(namesList, p -> true);

            TextField pickFilter = new TextField();
            pickFilter.setPrefSize(322,25);
            // The filter matches case-insensitive substrings in either the id digits or the name.
            // For example, "12" matches id 3120 and any name containing "12".
            pickFilter.textProperty().addListener(obs->{
                String filter = pickFilter.getText();
                if(filter == null || filter.length() == 0) {
                    filtered.setPredicate(p -> true);
                }
                else {
                    filtered.setPredicate(p -> Integer.toString((int)p.getKey()).toUpperCase().contains(filter.toUpperCase()) ||
                            ((String)p.getValue()).toUpperCase().contains(filter.toUpperCase()));
                }
            });
            TableView<Pair> pairTable = new TableView<>();
            TableColumn<Pair, Integer> idCol = new TableColumn<>();
            idCol.setText("ID");

            TableColumn<Pair, String> nameCol = new TableColumn<>();
            nameCol.setText("Name");
            nameCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>((String)cellData.getValue().getValue()));

            idCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>((int)cellData.getValue().getKey()));
            pairTable.getColumns().addAll(idCol, nameCol);
            pairTable.setItems(filtered);
            Button submit = new Button("Pick");
            submit.setPrefSize(322,25);
            submit.setOnAction(event -> {
                // Both a sale row and a picked entry are needed; otherwise the click does nothing
                // and the window stays open.
                if (sellTable.getSelectionModel().getSelectedItem() == null || pairTable.getSelectionModel().getSelectedItem() == null) return;
                stage.close();
                sellTable.getSelectionModel().getSelectedItem().m_ItemID =
                        (int)(pairTable.getSelectionModel().getSelectedItem().getKey());
                sellTable.getSelectionModel().getSelectedItem().itemName =
                        (String)(pairTable.getSelectionModel().getSelectedItem().getValue());
                // Same column visibility toggle as the id edit commit, so the changed id and name
                // fields are redrawn.
                sellTable.getColumns().get(0).setVisible(false);
                sellTable.getColumns().get(0).setVisible(true);
                sellTable.getColumns().get(1).setVisible(false);
                sellTable.getColumns().get(1).setVisible(true);
            });
            root.setId("borderpaane");
            VBox.setMargin(pickFilter,new Insets(5,0,0,0));
            VBox.setMargin(submit,new Insets(10,0,0,0));
            root.getChildren().addAll(pairTable,pickFilter,submit);
            stage.setScene(scene);
            stage.showAndWait();
        }
    }

}
