/*
 * Loads a binary drop table into an observable list and fills each drop's display name from a
 * merged id-to-name map, then binds that list to two tables so the table can be edited and written
 * back. Selecting a record in keyTable refills itemTable with that record's own drop objects and
 * syncs maxDropBox, so every edit lands directly in itemsData. Buttons remove a record, append a
 * blank one, or save the whole list in the layout it was read in. WindowController opens a modal
 * picker that copies an id and name from the map into the selected drop. The constructor fills
 * itemsData before initialize wraps it for display.
 */
package com.company.MonsterDropPack;

import com.company.AppMethods;
import com.company.MagicBoxPack.MagicBoxStage;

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
import javafx.scene.control.ComboBox;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Pair;
import javafx.util.converter.IntegerStringConverter;

public class MonsterDropController implements Initializable {

    public TableView<MonsterDropStruct> keyTable;
    public TableColumn<MonsterDropStruct, Integer> keyCol;
    public TableView<drop> itemTable;
    public TableColumn<drop, Integer> idCol;
    public TableColumn<drop, Integer> countCol;
    public TableColumn<drop, String> nameCol;

    public TextField fileAddressField;
    public Button removeButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public ComboBox<Integer> maxDropBox;
    public RadioButton itemIdRadio;
    public RadioButton keyRadio;
    public TextField filterField;
    /**
     * Maps item id to display name; used when loading, after an id edit and by the picker window.
     */
    private HashMap<Integer, String> itemNames = new HashMap<>();

    /**
     * Every loaded record, filtered or not; removal, the clone button and saving all act on this
     * list, and its order is the order written to file.
     */
    ObservableList<MonsterDropStruct> itemsData = FXCollections.observableArrayList();

    /**
     * Substring match on each drop id as decimal text, returning on the first hit; for example,
     * filter "12" matches id 3120.
     */
    public boolean checkID(ArrayList<drop> items) {
        String filter = filterField.getText().toUpperCase();
        for (drop p : items) {
            if (Integer.toString(p.itemID).toUpperCase().contains(filter)) {
                return true;
            }
        }

        return false;
    }
    public boolean checkName(ArrayList<drop> items) {
        String filter = filterField.getText().toUpperCase();
        for (drop p : items) {
            // Placeholder names are skipped, so typing part of "--not found--" does not match
            // every empty slot.
            if (p.itemName.toUpperCase().contains(filter) && !p.itemName.equals("--not found--")) {
                return true;
            }
        }
        return false;
    }

    public MonsterDropController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
        // Reads monsterdrop.bin from the working directory; if it cannot be opened, the
        // IOException leaves the constructor and no controller is created.
        parseMonsterDrop(itemsData,".\\monsterdrop.bin");
        AppMethods.getArmorsNames(itemNames);
        AppMethods.getWeaponsNames(itemNames);
        AppMethods.getShieldsNames(itemNames);
        AppMethods.getPotionsNames(itemNames);
        AppMethods.getEtcNames( itemNames);
        AppMethods.getMountsNames( itemNames);
        AppMethods.getPetsNames( itemNames);
        AppMethods.getPortalScrollsNames( itemNames);
        AppMethods.getBlueprintsNames( itemNames);
        AppMethods.getOptionsNames( itemNames );
        AppMethods.getBlueprintsNames( itemNames );
        AppMethods.getBuffScrollsNames( itemNames );
        AppMethods.getSocketsNames( itemNames );
        AppMethods.getAccessoryNames( itemNames );
        AppMethods.getTalismansNames( itemNames );
        AppMethods.getCostumesNames( itemNames );

        // Names are resolved once here; later, only an edited or picked drop gets its name
        // refreshed.
        for(MonsterDropStruct p : itemsData)
        {
            for(drop e : p.itemList)
            {
                String buff = itemNames.get(e.itemID);
                if(buff != null)
                    e.itemName=buff;
                else
                    e.itemName="--not found--";
            }
        }

    }

    /**
     * Runs after FXML injection, so the table, field and button references used below are already
     * set.
     */
    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        keyRadio.setSelected(true);
        // keyTable shows this filtered view, while removal and saving still see every record in
        // itemsData.
        FilteredList<MonsterDropStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        // The radio buttons are read only when the text changes, so switching mode keeps the old
        // predicate until the filter text is edited again.
        filterField.textProperty().addListener(obs -> {
            String filter = filterField.getText();
            if (keyRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    // Key mode; for example, filter "40" shows ids 40, 140 and 4001.
                    filteredData.setPredicate(s -> Integer.toString(s.ID).toUpperCase().contains(filter.toUpperCase()));
                }
            } else if (itemIdRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    // Item mode: a record is shown if any one of its drops matches by id or by
                    // name.
                    filteredData.setPredicate(s -> checkID(s.itemList) || checkName(s.itemList));
                }
            }
        });
        maxDropBox.getItems().addAll(0, 1, 2, 3, 4, 5, 6, 7, 8, 9,10,11,12,13,14,15);
        maxDropBox.getSelectionModel().selectedItemProperty().addListener((observable, oldValue, newValue) -> {
            // With no record selected there is nothing to change.
            if (keyTable.getSelectionModel().getSelectedItem() == null) return;
            keyTable.getSelectionModel().getSelectedItem().m_nMaxDropCnt = newValue;
        });

        // The key column shows each record's id; the table itself is not editable.
        keyCol.setCellValueFactory(cell -> new ReadOnlyObjectWrapper<>(cell.getValue().ID));
        keyTable.setItems(filteredData);
        keyTable.getSelectionModel().selectedItemProperty().addListener((observable, oldValue, newValue) -> {

            if (keyTable.getSelectionModel().getSelectedItem() != null) {
                // The copy holds the same drop objects, so edits in itemTable change the record in
                // itemsData directly.
                ObservableList itemList = FXCollections.observableArrayList(newValue.itemList);
                // These column factories and handlers do not depend on the chosen record, so
                // re-registering them on every selection gives the same result.
                idCol.setCellValueFactory(cell -> new ReadOnlyObjectWrapper<>(cell.getValue().itemID));
                idCol.setOnEditCommit(event -> {
                    event.getTableView().getItems().get(event.getTablePosition().getRow()).itemID = event.getNewValue();
                    // The name is looked up for the drop that is selected in itemTable; an id that
                    // is not in the map gets the placeholder.
                    String nameBuff = itemNames.get(itemTable.getSelectionModel().getSelectedItem().itemID);
                    if(nameBuff != null)
                    {
                        itemTable.getSelectionModel().getSelectedItem().itemName = nameBuff;
                    }
                    else
                    {
                        itemTable.getSelectionModel().getSelectedItem().itemName = "--not found--";
                    }
                    // toggling visibility forces the columns to redraw
                    itemTable.getColumns().get(0).setVisible(false);
                    itemTable.getColumns().get(0).setVisible(true);
                    itemTable.getColumns().get(1).setVisible(false);
                    itemTable.getColumns().get(1).setVisible(true);
                });

                // Cells are edited as text and converted to Integer when the edit is committed.
                idCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                idCol.setEditable(true);

                // The second column shows and edits the drop's rate.
                countCol.setCellValueFactory(cell -> new ReadOnlyObjectWrapper<>(cell.getValue().rate));
                countCol.setOnEditCommit(event -> {
                    event.getTableView().getItems().get(event.getTablePosition().getRow()).rate = event.getNewValue();
                });

                countCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                countCol.setEditable(true);

                nameCol.setCellValueFactory(cell -> new ReadOnlyObjectWrapper<>(cell.getValue().itemName));

                // Selecting by index shows this record's count; it also fires the listener above,
                // which writes that same value back to the record.
                maxDropBox.getSelectionModel().select(newValue.m_nMaxDropCnt);
                itemTable.getItems().clear();
                itemTable.getItems().addAll(itemList);
                itemTable.setEditable(true);
                // Selecting the first drop gives the picker and id edits a row to act on straight
                // away.
                itemTable.getSelectionModel().selectFirst();

            }

        });
        keyTable.getSelectionModel().select(null);
        // Selecting the first row fires the listener above, so the first record's drops are shown
        // at startup.
        keyTable.getSelectionModel().select(0);

        removeButton.setOnAction((event) -> {
            // With nothing selected, remove(null) finds no match and the list stays as it is.
            itemsData.remove(keyTable.getSelectionModel().getSelectedItem());
            keyTable.getColumns().get(0).setVisible(false);
            keyTable.getColumns().get(0).setVisible(true);
            keyTable.getColumns().get(1).setVisible(false);
            keyTable.getColumns().get(1).setVisible(true);
        });
        // Builds a new blank record rather than copying the selection; if highestID throws, the
        // stack trace is printed and the id stays 0.
        cloneButton.setOnAction((event) -> {
            MonsterDropStruct obj = new MonsterDropStruct();
            try {
                obj.ID = AppMethods.highestID(itemsData);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
                e.printStackTrace();
            }
            obj.m_nMaxDropCnt = 0;
            // every record in the file holds 15 drop slots
            for (int i = 0; i < 15; i++) {
                // New drops keep id 0 and rate 0.
                drop emptyDrop = new drop();
                emptyDrop.itemName = "--not found--";
                obj.itemList.add(emptyDrop);
            }
            // The record appears in keyTable only if it passes the current filter.
            itemsData.add(obj);
            keyTable.getColumns().get(0).setVisible(false);
            keyTable.getColumns().get(0).setVisible(true);
            keyTable.scrollTo(keyTable.getItems().size());
            keyTable.getSelectionModel().selectLast();
        });
        saveToFileButton.setOnAction((event) -> {
            try {
                // Writes every record, including those hidden by the filter, to the path typed in
                // the field.
                parseToFile(itemsData,fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();
            } catch (IOException e) {
                e.printStackTrace();

                // Failure is also shown as an INFORMATION alert; only the title and text differ.
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }
        });


        // Right-clicking the drop table offers the item picker.
        MenuItem itemAdd = new MenuItem("Add item from list");
        itemAdd.setOnAction((m) -> {
            WindowController window = new WindowController();
            window.showStage();
        });
        itemTable.setContextMenu(new ContextMenu(itemAdd));

    }
    /**
     * Each record is 32 four-byte ints (128 bytes): id at 0, max count at 4, fifteen item ids from
     * 8 and fifteen rates from 68; for example, record 2 starts at byte 256.
     */
    private void parseMonsterDrop(ObservableList itemsList, String path) throws IOException {

        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        boolean EOF = false;
        // Records are added to itemsData, which is the list passed in by the constructor, so
        // clearing here empties that list.
        if (!itemsList.isEmpty()) {
            itemsList.clear();
        }
        while (!EOF) {
            try {
                MonsterDropStruct obj = new MonsterDropStruct();
                obj.ID = AppMethods.readInt(in); //0
                obj.m_nMaxDropCnt = AppMethods.readInt(in); //4
                for (int i = 0; i < 15; i++) {
                    drop itemObj = new drop();
                    itemObj.itemID = AppMethods.readInt(in); //8 .... .. ...
                    obj.itemList.add(itemObj);
                }
                for (int i = 0; i < 15; i++) {
                    obj.itemList.get(i).rate = AppMethods.readInt(in); //68 .... .. ...
                }
                // A record is added only after all 32 ints are read, so a cut-off trailing record
                // is dropped.
                itemsData.add(obj);

                } catch (IOException e) {
                // Any IOException ends reading, and this is how the end of the file is detected.
                EOF = true;
            }
        }
        in.close();
    }

    /**
     * Mirrors parseMonsterDrop: values are byte-reversed because DataOutputStream writes big-endian and
     * the file is little-endian.
     */
    private void parseToFile(ObservableList<MonsterDropStruct> itemsList, String path) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)));
        // Records are written in list order, ids before rates, as the reader expects; load and
        // clone both give 15 drops, so each record comes out at 128 bytes.
        for (int i = 0; i < itemsList.size(); i++) {
            MonsterDropStruct obj = itemsList.get(i);
            out.writeInt(Integer.reverseBytes(obj.ID)); //0
            out.writeInt(Integer.reverseBytes(obj.m_nMaxDropCnt)); //4
            for (int j = 0; j < obj.itemList.size(); j++) {
                out.writeInt(Integer.reverseBytes(obj.itemList.get(j).itemID));
            }
            for (int j = 0; j < obj.itemList.size(); j++) {
                out.writeInt(Integer.reverseBytes(obj.itemList.get(j).rate));
            }
        }
        out.close();
    }

    /**
     * Builds the modal item picker; it reads itemNames and writes into the drop selected in
     * itemTable.
     */
    class WindowController {

        void showStage() {
            Stage stage = new Stage();
            // The picker blocks only its owner editor window, and showAndWait below returns once
            // it is closed.
            stage.initModality(Modality.WINDOW_MODAL);
            stage.initOwner(keyTable.getScene().getWindow());
            stage.setResizable(false);
            VBox root = new VBox();
            root.setPrefSize(284, 460);
            root.setMaxSize(284, 460);
            Scene scene = new Scene(root);
            // Borrows the stylesheet next to MagicBoxStage.
            scene.getStylesheets().add(MagicBoxStage.class.getResource("style.css").toExternalForm());

            // Lists every id and name pair, with ids in descending order because the sort key is
            // the negated id.
            ObservableList namesList = FXCollections.observableArrayList(itemNames.entrySet().stream().sorted(Comparator.comparing(e -> -e.getKey())).map(e -> new Pair(e.getKey(), e.getValue())).collect(Collectors.toList()));
            FilteredList<Pair> filtered = new FilteredList<>(namesList, s -> true);
            TextField pickFilter = new TextField();
            pickFilter.setPrefSize(322, 25);

            pickFilter.textProperty().addListener(obs -> {
                String filter = pickFilter.getText();
                if (filter == null || filter.length() == 0) {
                    filtered.setPredicate(s -> true);
                } else {

                    // Matches the id or the name as a case-insensitive substring; for example,
                    // "sword" matches "Short Sword".
                    filtered.setPredicate(s -> Integer.toString((Integer) s.getKey()).toUpperCase().contains(filter.toUpperCase()) || ((String) s.getValue()).toUpperCase().contains(filter.toUpperCase()));
                }
            });
            TableView<Pair> pickTable = new TableView();
            TableColumn<Pair, Integer> IdCol = new TableColumn<>();
            IdCol.setText("ID");
            TableColumn<Pair, String> nameCol = new TableColumn<>();
            nameCol.setText("Name");
            nameCol.setCellValueFactory(cell -> new ReadOnlyObjectWrapper<>((String) cell.getValue().getValue()));
            IdCol.setCellValueFactory(cell -> new ReadOnlyObjectWrapper<>((Integer) cell.getValue().getKey()));

            pickTable.getColumns().addAll(IdCol, nameCol);
            pickTable.setItems(filtered);

            Button submit = new Button("Pick");
            submit.setPrefSize(322, 25);

            submit.setOnAction((event) -> {
                // With no drop or no list entry selected, the picker stays open.
                if (itemTable.getSelectionModel().getSelectedItem() == null || pickTable.getSelectionModel().getSelectedItem() == null) return;
                // The handler goes on after close, writing into the shared drop object, so the
                // change is saved with the record.
                stage.close();
                itemTable.getSelectionModel().getSelectedItem().itemID = (Integer) pickTable.getSelectionModel().getSelectedItem().getKey();
                itemTable.getSelectionModel().getSelectedItem().itemName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                itemTable.getColumns().get(0).setVisible(false);
                itemTable.getColumns().get(0).setVisible(true);
                itemTable.getColumns().get(1).setVisible(false);
                itemTable.getColumns().get(1).setVisible(true);
            });

            root.setId("borderpaane");
            VBox.setMargin(pickFilter, new Insets(5, 0, 0, 0));
            VBox.setMargin(submit, new Insets(10, 0, 0, 0));
            root.getChildren().addAll(pickTable, pickFilter, submit);
            stage.setScene(scene);
            stage.showAndWait();
        }
    }
}
