/*
 * Edits a binary file of starting items grouped by player class. The constructor reads
 * .\beginitem.bin into itemsData, making one group per class. It then fills itemNames from the
 * AppMethods lookups and uses that map to label every item. initialize links the class table to
 * the item table: choosing a class rebuilds the item table from that class's itemList. Cell edits,
 * remove, clone and the pick window all write into those same beginItem objects. The save button
 * writes every group back in the record layout that parseBegin reads.
 */
package com.company.BeginItemPack;

import com.company.AppMethods;
import com.company.MagicBoxPack.MagicBoxStage;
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
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Pair;
import javafx.util.converter.IntegerStringConverter;

/**
 * Controller behind the begin items view; it keeps the parsed groups and the name map for as long
 * as the view is open.
 */
public class BeginController implements Initializable {

    /**
     * Class table with one row per player class group; its selection decides which itemList the
     * item table and all buttons work on.
     */
    public TableView<BeginItemStruct> raceTable;
    public TableColumn<BeginItemStruct, String> raceCol;

    public TableView<beginItem> itemTable;
    public TableColumn<beginItem, Integer> idCol, countCol;
    public TableColumn<beginItem, String> nameCol;

    public TextField fileAddressField;
    public Button removeButton, cloneButton, saveToFileButton;
    /**
     * Item ID to display name; shared by the constructor, the ID edit handler, clone and the pick
     * window.
     */
    private HashMap<Integer, String> itemNames = new HashMap<>();

    /**
     * One entry per distinct player class, in the order each class first appears in the file.
     */
    ObservableList<BeginItemStruct> itemsData = FXCollections.observableArrayList();
    ObservableList<String> playerClassList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getPlayerClassMap().keySet())
    );

    /**
     * Loads the file before the names, so itemsData is already full when initialize binds it to
     * the class table.
     */
    public BeginController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {

        // The path is relative to the working directory; a missing file makes the constructor
        // throw.
        parseBegin(itemsData, ".\\beginitem.bin");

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

        // Labels every parsed item. An ID found in no lookup is shown as "--not found--" instead
        // of a blank name.
        for (BeginItemStruct p : itemsData) {

            for (beginItem e : p.itemList) {

                String buff = itemNames.get(e.itemID);

                if (buff != null) {
                    e.itemName = buff;
                } else {
                    e.itemName = "--not found--";
                }

            }

        }

    }

    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {


        // PLAYER CLASS COL //
        raceCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(TypesMap.getPlayerClassMapInv().get(itemData.getValue().playerClass)));
        // The class column shows the name that the inverse class map gives for each row's
        // playerClass. A class number missing from that map shows an empty cell.
        raceTable.setItems(itemsData);
        // PLAYER CLASS COL //


        // LISTENER //
        raceTable.getSelectionModel().selectedItemProperty().addListener((observable, oldValue, newValue) -> {

            // Selection can become empty, for example through the select(null) below, and then
            // there is no itemList to show.
            if (raceTable.getSelectionModel().getSelectedItem() != null) {


                // The new list holds the same beginItem objects, so field edits reach itemList.
                // Adds and removes on the table's list would not, which is why remove and clone
                // change itemList and then rebuild the table.
                ObservableList<beginItem> itemList = FXCollections.observableArrayList(newValue.itemList);
                // ITEM ID COL //

                idCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().itemID));

                // Factories and handlers are set again on each class change; each call replaces
                // the one set before.
                idCol.setOnEditCommit(event -> {

                    // Writes into the row object, which is the same object held in the class's
                    // itemList, so the change is saved.
                    event.getTableView().getItems().get(event.getTablePosition().getRow()).itemID = event.getNewValue();

                    // The name is looked up through the selected row, so this relies on the edited
                    // row also being the selected one.
                    String nameBuff = itemNames.get(itemTable.getSelectionModel().getSelectedItem().itemID);

                    if (nameBuff != null) {
                        itemTable.getSelectionModel().getSelectedItem().itemName = nameBuff;
                    } else {
                        itemTable.getSelectionModel().getSelectedItem().itemName = "--not found--";
                    }

                    // Cell values are one-off wrappers around plain fields, so the table does not
                    // see field changes; hiding and showing the ID and name columns forces their
                    // cells to redraw.
                    itemTable.getColumns().get(0).setVisible(false);
                    itemTable.getColumns().get(0).setVisible(true);
                    itemTable.getColumns().get(1).setVisible(false);
                    itemTable.getColumns().get(1).setVisible(true);

                });
                // Cells are edited as text and converted through IntegerStringConverter.
                idCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                idCol.setEditable(true);

                // ITEM ID COL (END) //


                // COUNT COL //

                countCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().itemCount));
                // A count edit writes straight into the row object; nothing else depends on the
                // count, so no redraw follows.
                countCol.setOnEditCommit(event -> event.getTableView().getItems().get(event.getTablePosition().getRow()).itemCount = event.getNewValue());
                countCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                countCol.setEditable(true);

                // COUNT COL (END) //


                // ITEM NAME COL //

                nameCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().itemName));

                // ITEM NAME COL (END) //


                itemTable.getItems().clear();
                // Replaces the table contents with the chosen class's items, in itemList order,
                // which the remove handler depends on.
                itemTable.getItems().addAll(itemList);
                itemTable.setEditable(true);
                // Selecting the first row gives remove, clone and the pick window a target right
                // away.
                itemTable.getSelectionModel().selectFirst();

            }

        });
        raceTable.getSelectionModel().select(null);
        // Selecting row 0 fires the listener once, so the item table starts out showing the first
        // class's items. With no parsed classes, nothing is selected and the item table stays
        // empty.
        raceTable.getSelectionModel().select(0);
        // LISTENER (END) //


        // BUTTONS //
        removeButton.setOnAction(event -> {

            // Nothing happens when no item row is selected.
            if (itemTable.getSelectionModel().getSelectedIndex() < 0) return;
            // Removes by the index in the item table, which matches itemList only because the
            // table was rebuilt from that list in the same order.
            raceTable.getSelectionModel().getSelectedItem().itemList.remove(itemTable.getSelectionModel().getSelectedIndex());
            // The table is rebuilt from itemList after the removal so that table indexes and list
            // indexes stay in step.
            itemTable.setItems(FXCollections.observableArrayList(raceTable.getSelectionModel().getSelectedItem().itemList));

            itemTable.getColumns().get(0).setVisible(false);
            itemTable.getColumns().get(0).setVisible(true);
            itemTable.getColumns().get(1).setVisible(false);
            itemTable.getColumns().get(1).setVisible(true);


        });

        // Appends a copy of the selected row's ID and count to the end of the same class's
        // itemList; the name is looked up again from the ID.
        cloneButton.setOnAction(event -> {

            if (itemTable.getSelectionModel().getSelectedItem() == null) return;
            beginItem obj = new beginItem();
            obj.itemID = itemTable.getSelectionModel().getSelectedItem().itemID;
            obj.itemCount = itemTable.getSelectionModel().getSelectedItem().itemCount;

            String nameBuff = itemNames.get(itemTable.getSelectionModel().getSelectedItem().itemID);

            if (nameBuff != null) {
                obj.itemName = nameBuff;
            } else {
                obj.itemName = "--not found--";
            }

            raceTable.getSelectionModel().getSelectedItem().itemList.add(obj);
            itemTable.setItems(FXCollections.observableArrayList(raceTable.getSelectionModel().getSelectedItem().itemList));

            itemTable.getColumns().get(0).setVisible(false);
            itemTable.getColumns().get(0).setVisible(true);
            itemTable.getColumns().get(1).setVisible(false);
            itemTable.getColumns().get(1).setVisible(true);
            itemTable.scrollTo(itemTable.getItems().size());
            // Selects the new copy, which is the last row because it was appended.
            itemTable.getSelectionModel().selectLast();

        });

        // Saves every class group to the path typed in the field. Any IOException is printed and
        // reported in an alert; both outcomes use an information alert.
        saveToFileButton.setOnAction(event -> {

            try {
                parseToFile(itemsData, fileAddressField.getText());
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

        // BUTTONS (END) //


        // Items Context Menu //
        MenuItem itemAdd = new MenuItem("Add item from list");
        // Opens the modal pick window; the chosen entry replaces the ID and name of the selected
        // item row.
        itemAdd.setOnAction(event -> {

            WindowController window = new WindowController();
            window.showStage();

        });
        itemTable.setContextMenu(new ContextMenu(itemAdd));
        // Items Context Menu //


    }


    /**
     * Reads records of three ints in the order class, item ID, count, and stops at the first
     * IOException, which it treats as end of file. A partial last record is therefore dropped. It
     * clears the list passed in but fills the itemsData field, and the constructor passes the same
     * list for both. Example: the records (1,100,5), (2,200,1), (1,101,3) give two groups: class 1
     * with items 100 and 101, and class 2 with item 200.
     */
    private void parseBegin(ObservableList itemsList, String path) throws IOException {

        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        boolean check = false, EOF = false;

        if (!itemsList.isEmpty())
            itemsList.clear();

        while (!EOF) {

            try {

                check = false;
                BeginItemStruct obj = new BeginItemStruct();
                beginItem itemObj = new beginItem();

                // A new group object is made for every record; it is kept only if its class has
                // not been seen before.
                obj.playerClass = AppMethods.readInt(in);
                itemObj.itemID = AppMethods.readInt(in);
                itemObj.itemCount = AppMethods.readInt(in);

                // Linear search for an existing group with the same class number; a match takes
                // the item, and the fresh group object is discarded.
                for (int i = 0; i < itemsData.size(); i++) {

                    if (obj.playerClass == itemsData.get(i).playerClass) {

                        itemsData.get(i).itemList.add(itemObj);
                        check = true;
                        break;

                    }

                }

                if (!check) {
                    obj.itemList.add(itemObj);
                    itemsData.add(obj);
                }

            } catch (IOException e) {
                EOF = true;
            }

        }

        in.close();

    }

    /**
     * Writes one record per item and repeats the class number in each record. A class whose
     * itemList is empty writes nothing, so it is gone on the next load.
     */
    private void parseToFile(ObservableList<BeginItemStruct> itemsList, String path) throws IOException {

        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)));

        for (int i = 0; i < itemsList.size(); i++) {

            BeginItemStruct obj = itemsList.get(i);

            for (int j = 0; j < obj.itemList.size(); j++) {

                // writeInt writes big-endian, so reversing the bytes first puts each int on disk
                // in little-endian order.
                out.writeInt(Integer.reverseBytes(obj.playerClass));

                out.writeInt(Integer.reverseBytes(obj.itemList.get(j).itemID));
                out.writeInt(Integer.reverseBytes(obj.itemList.get(j).itemCount));

            }

        }

        // Closing flushes the buffered stream; before that, the records may not all be on disk.
        out.close();

    }


    /**
     * An inner class, so the pick window can reach itemNames, raceTable and itemTable directly.
     */
    class WindowController {


        void showStage() {

            Stage stage = new Stage();
            // Window-modal with the editor as owner, so the editor ignores input until the pick
            // window closes.
            stage.initModality(Modality.WINDOW_MODAL);
            stage.initOwner(raceTable.getScene().getWindow());
            stage.setResizable(false);

            VBox root = new VBox();

            root.setPrefSize(284, 460);
            root.setMaxSize(284, 460);

            Scene scene = new Scene(root);
            // Uses the stylesheet from the MagicBox package.
            scene.getStylesheets().add(MagicBoxStage.class.getResource("style.css").toExternalForm());

            // Lists every known ID and name pair, sorted by descending ID through the negated key.
            // For example, IDs 5, 12 and 7 are listed as 12, 7, 5.
            ObservableList namesList = FXCollections.observableArrayList(
                    itemNames.entrySet()
                            .stream()
                            .sorted(Comparator.comparing(e -> -e.getKey()))
                            .map(e -> new Pair<>(e.getKey(), e.getValue()))
                            .collect(Collectors.toList())
            );

            // The filter starts out letting every entry through.
            FilteredList<Pair> filtered = new FilteredList<>(namesList, s -> true);
            TextField pickFilter = new TextField();
            pickFilter.setPrefSize(322, 25);
            // Case-insensitive substring match on the ID's digits or on the name. For example,
            // "12" matches ID 3120 and any name containing "12". Empty text shows everything
            // again.
            pickFilter.textProperty().addListener(obs -> {
                String filter = pickFilter.getText();
                if (filter == null || filter.length() == 0) {
                    filtered.setPredicate(s -> true);
                } else {
                    filtered.setPredicate(s -> Integer.toString((Integer) s.getKey()).toUpperCase().contains(filter.toUpperCase()) || ((String) s.getValue()).toUpperCase().contains(filter.toUpperCase()));
                }
            });

            TableView<Pair> pickTable = new TableView<>();
            TableColumn<Pair, Integer> IdCol = new TableColumn<>();
            IdCol.setText("ID");
            TableColumn<Pair, String> nameCol = new TableColumn<>();
            nameCol.setText("Name");
            nameCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>((String) itemData.getValue().getValue()));
            IdCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>((Integer) itemData.getValue().getKey()));
            pickTable.getColumns().addAll(IdCol, nameCol);
            pickTable.setItems(filtered);


            Button submit = new Button("Pick");
            submit.setPrefSize(322, 25);
            submit.setOnAction(event -> {
                // Both a target item row and a picked entry are needed; otherwise the window stays
                // open.
                if (itemTable.getSelectionModel().getSelectedItem() == null || pickTable.getSelectionModel().getSelectedItem() == null) return;
                stage.close();
                // Writes into the same beginItem held in the class's itemList, so the picked ID is
                // kept when the file is saved.
                itemTable.getSelectionModel().getSelectedItem().itemID = (Integer) pickTable.getSelectionModel().getSelectedItem().getKey();
                itemTable.getSelectionModel().getSelectedItem().itemName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                itemTable.getColumns().get(0).setVisible(false);
                itemTable.getColumns().get(0).setVisible(true);
                itemTable.getColumns().get(1).setVisible(false);
                itemTable.getColumns().get(1).setVisible(true);
            });


            // Adding components to the root pane
            root.setId("borderpaane");
            VBox.setMargin(pickFilter, new Insets(5, 0, 0, 0));
            VBox.setMargin(submit, new Insets(10, 0, 0, 0));
            root.getChildren().addAll(pickTable, pickFilter, submit);

            stage.setScene(scene);
            // Blocks until the pick window is closed, either by Pick or by the user.
            stage.showAndWait();

        }

    }


}
