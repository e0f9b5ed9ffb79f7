/*
 * Backs the editor window opened by ItemComStage. The constructor loads every record from
 * itemcom.bin into itemsData and builds an id-to-name map, then initialize wires a filterable
 * record table, a table of result slots for the selected record, and a form. Selecting a record
 * copies its values into the form, the save button writes the form back into that record in
 * memory, and the save-to-file button rewrites the whole list through parseToFile, whose layout
 * must stay the mirror of parseItemCom.
 */
package com.company.ItemComPack;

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
import java.util.HashMap;
import java.util.ResourceBundle;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.util.Duration;
import javafx.util.converter.IntegerStringConverter;

public class ComController  implements Initializable {


    @FXML
    public TableView<ItemComStruct> table;
    @FXML
    public TableColumn<ItemComStruct, Integer> idColumn;
    public TableView<recycle2MakeItem> itemTable;
    public TableColumn<recycle2MakeItem, Integer> itemTypeCol;
    public TableColumn<recycle2MakeItem, Integer> itemChanceCol;
    public TableColumn<recycle2MakeItem, String> itemNameCol;
    public TextField idField;
    public TextField rankField;
    public TextField material1Field;
    public TextField material2Field;
    public TextField chanceItemField;
    public TextField chanceRateField;
    public TextField fileAddressField;
    public TextField filterField;
    public Label statusLbl;
    public CheckBox disabledBox;
    public RadioButton ifDisabledRadio;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Label materialOneLabel;
    public Label materialTwoLabel;
    public Label chanceItemLabel;

    /**
     * Master list of records; the table shows it through a FilteredList, while remove, clone and
     * save-to-file work on this list directly, so rows hidden by the filter are still written out.
     */
    ObservableList<ItemComStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Maps item id to display name for the slot name column and the three labels beside the
     * material and chance-item fields; filled once in the constructor.
     */
    private HashMap<Integer, String> itemNames = new HashMap<>();

    /**
     * The file path is relative to the working directory, and a missing file throws out of here,
     * because parseItemCom opens it outside its catching loop.
     */
    public ComController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
        parseItemCom(itemsData, "itemcom.bin");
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


        // Resolves each slot's name once: a slot with itemType 0 or below keeps a null name, and
        // an id missing from the map shows --not found--.
        for(ItemComStruct p: itemsData) {
            for(recycle2MakeItem e: p.possibleItemsList) {
                if (e.itemType > 0) {
                    String buff = itemNames.get(e.itemType);
                    if (buff != null)
                        e.itemName = buff;
                    else
                        e.itemName = "--not found--";
                }
            }
        }

    }

    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // Deferred because the scene is not attached yet while initialize runs; once it is, Ctrl+S
        // (Cmd+S on macOS) fires the save button, which stores the form into the record, not to
        // disk.
        Platform.runLater(
                () -> saveElementButton.getScene().getAccelerators().put(
                        new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), () -> saveElementButton.fire())
        );

        // Starts by accepting every record; the table must be given filteredData rather than
        // itemsData for the filter to take effect.
        FilteredList<ItemComStruct> filteredData = new FilteredList<>(itemsData, b -> true);

        filterField.textProperty().addListener(observable -> {
            String filter = filterField.getText();
            // Keeps a record when its decimal ID contains the typed text: "12" keeps 12, 112 and
            // 1203, and an empty field keeps everything. The predicate is rebuilt only on
            // keystrokes, not when an ID is edited.
            filteredData.setPredicate(item -> Integer.toString(item.m_ID).toUpperCase().contains(filter.toUpperCase()));
        });

        idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>(cellData.getValue().m_ID));

        table.setItems(filteredData);

        // Refills the slot table and form on each selection change; a null selection, for example
        // after the selected row is removed, leaves both showing the previous record.
        table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldValue, newValue) -> {
            if(table.getSelectionModel().getSelectedItem() != null) {

                // The list is new, but its elements are the record's own recycle2MakeItem objects,
                // so edits in the slot table change the record at once, without pressing save.
                ObservableList<recycle2MakeItem> attrList =
                        FXCollections.observableArrayList(
                                newValue.possibleItemsList
                        );

                // The column factories and handlers are set again on every selection; each setter
                // replaces the previous one, so handlers do not pile up.
                itemTypeCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>(cellData.getValue().itemType));
                itemTypeCol.setOnEditCommit(
                        t -> {
                            (t.getTableView().getItems().get(t.getTablePosition().getRow())).itemType = t.getNewValue();
                            // Reads the new type back through the slot table's selected row; a
                            // type of 0 or an id missing from the map clears the name to an empty
                            // string, unlike the --not found-- text set at load.
                            String name = itemNames.get(itemTable.getSelectionModel().getSelectedItem().itemType);

                            if (name != null) {
                                if (itemTable.getSelectionModel().getSelectedItem().itemType != 0) {
                                    itemTable.getSelectionModel().getSelectedItem().itemName = itemNames.get(itemTable.getSelectionModel().getSelectedItem().itemType);
                                } else
                                    itemTable.getSelectionModel().getSelectedItem().itemName = "";
                            } else
                                itemTable.getSelectionModel().getSelectedItem().itemName = "";
                            // toggling visibility forces the columns to redraw
                            itemTable.getColumns().get(0).setVisible(false);
                            itemTable.getColumns().get(0).setVisible(true);
                            itemTable.getColumns().get(1).setVisible(false);
                            itemTable.getColumns().get(1).setVisible(true);
                        });
                itemTypeCol.setCellFactory(TextFieldTableCell.<recycle2MakeItem, Integer>forTableColumn(new IntegerStringConverter()));
                itemTypeCol.setEditable(true);

                itemChanceCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>(cellData.getValue().chance));
                itemChanceCol.setOnEditCommit(
                        t -> (t.getTableView().getItems().get(t.getTablePosition().getRow())).chance = t.getNewValue());
                itemChanceCol.setCellFactory(TextFieldTableCell.<recycle2MakeItem, Integer>forTableColumn(new IntegerStringConverter()));
                itemChanceCol.setEditable(true);

                // The wrapper holds a snapshot of itemName, so a changed name appears only after
                // the column is redrawn.
                itemNameCol.setCellValueFactory(cellData -> new ReadOnlyStringWrapper(cellData.getValue().itemName));

                // Clear then addAll keeps the slot table's existing item list instead of replacing
                // it.
                itemTable.getItems().clear();
                itemTable.getItems().addAll(attrList);
                itemTable.setEditable(true);

                // Selecting the first slot gives the type-edit handler a selected row to read
                // from.
                itemTable.getSelectionModel().selectFirst();

                idField.setText(Integer.toString(newValue.m_ID));
                rankField.setText(Integer.toString(newValue.rank));
                material1Field.setText(Integer.toString(newValue.firstMaterial));
                // An id missing from itemNames yields null, which leaves the label blank; unlike
                // the chance item below, id 0 is looked up as well.
                materialOneLabel.setText(itemNames.get(newValue.firstMaterial));

                material2Field.setText(Integer.toString(newValue.secondMaterial));
                materialTwoLabel.setText(itemNames.get(newValue.secondMaterial));

                chanceItemField.setText(Integer.toString(newValue.addChanceItem));
                if(newValue.addChanceItem > 0) {
                    chanceItemLabel.setText(itemNames.get(newValue.addChanceItem));
                }else
                    chanceItemLabel.setText("");

                chanceRateField.setText(Integer.toString(newValue.addChanceRate));

                // intToBool turns the stored int flag into the checkbox state; boolToInt turns it
                // back on save and clone.
                disabledBox.setSelected(AppMethods.intToBool(newValue.m_Disable));
            }
        });


        table.getSelectionModel().select(null);
        // Selecting row 0 fires the listener, so the form is filled when the window opens; with an
        // empty file nothing gets selected and the form stays blank.
        table.getSelectionModel().select(0);

        // Removing from itemsData also drops the row from the filtered view; with nothing
        // selected, remove(null) matches no record and the list is unchanged.
        removeButton.setOnAction(event -> itemsData.remove(table.getSelectionModel().getSelectedItem()));
        cloneButton.setOnAction(event -> {
            // The clone is built from the form fields, not the stored record, so unsaved form
            // edits go into the copy.
            ItemComStruct obj = new ItemComStruct();
            obj.m_Disable = AppMethods.boolToInt(disabledBox.isSelected());
            try {
                // If highestID throws, the stack trace is printed and m_ID keeps its default of 0.
                obj.m_ID = AppMethods.highestID(itemsData);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | InstantiationException ex) {
                ex.printStackTrace();
            }
            // A non-numeric field throws NumberFormatException out of the handler before the
            // record is added, so the list stays unchanged.
            obj.rank = Integer.parseInt(rankField.getText());
            obj.firstMaterial = Integer.parseInt(material1Field.getText());
            obj.secondMaterial = Integer.parseInt(material2Field.getText());
            obj.addChanceItem = Integer.parseInt(chanceItemField.getText());
            obj.addChanceRate = Integer.parseInt(chanceRateField.getText());
            obj.m_Disable = AppMethods.boolToInt(disabledBox.isSelected());
            // copy the shown result items so the clone has its entries for saving
            for (recycle2MakeItem item : itemTable.getItems()) {
                // New objects, so later edits to the clone's slots leave the source record alone;
                // parseToFile reads slots 0 to 6, so the clone needs the seven slots shown.
                recycle2MakeItem copy = new recycle2MakeItem();
                copy.itemType = item.itemType;
                copy.itemName = item.itemName;
                copy.chance = item.chance;
                obj.possibleItemsList.add(copy);
            }


            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // selectLast works on the filtered view, so the clone gets selected only if it passes
            // the current filter.
            table.getSelectionModel().selectLast();

            // The status text fades from fully visible to invisible over 2 s; with a single cycle
            // the auto-reverse setting never applies, and each new action's transition starts
            // again at opacity 1.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1);
            ft.setToValue(0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });
        // Writes the form back into the selected record; nothing reaches disk until "save to
        // file".
        saveElementButton.setOnAction(event -> {
            // Only the form fields are stored here; slot type and chance edits were already
            // written into the record by the slot table.
            ItemComStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            // Every number is parsed before the first assignment, so a bad number leaves the
            // record unchanged.
            for (TextField field : new TextField[]{idField, rankField, material1Field, material2Field, chanceItemField,
                    chanceRateField}) Integer.parseInt(field.getText());

            object.m_ID = Integer.parseInt(idField.getText());
            object.rank = Integer.parseInt(rankField.getText());
            object.firstMaterial = Integer.parseInt(material1Field.getText());
            object.secondMaterial = Integer.parseInt(material2Field.getText());
            object.addChanceItem = Integer.parseInt(chanceItemField.getText());
            object.addChanceRate = Integer.parseInt(chanceRateField.getText());
            object.m_Disable = AppMethods.boolToInt(disabledBox.isSelected());

            // toggling visibility forces the columns to redraw
            table.getColumns().get(0).setVisible(false);
            table.getColumns().get(0).setVisible(true);
            table.getColumns().get(1).setVisible(false);
            table.getColumns().get(1).setVisible(true);

            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1);
            ft.setToValue(0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Edits saved..");
            ft.play();
        });
        // Writes itemsData, so rows hidden by the filter are saved as well; an IOException is
        // reported in an alert, while other exceptions from parseToFile are not caught here.
        saveToFileButton.setOnAction(event -> {
            try {
                parseToFile(itemsData, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText()
                        + "!");
                alert.showAndWait();
            } catch (IOException ex) {
                ex.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }
        });
    }

    /**
     * Raw list type, so the caller must pass a list meant to hold ItemComStruct. Records are read
     * back to back until a read throws; each is six ints, seven type and chance pairs, then rank,
     * 21 ints in all.
     */
    private void parseItemCom(ObservableList itemsList, String path) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        boolean EOF = false;

        if (!itemsList.isEmpty()) {
            itemsList.clear();
        }
        // Any IOException ends the loop, end of file included; a record cut off part way is
        // dropped, because it is added only after its last field is read.
        while(!EOF) {
            try {
                ItemComStruct obj = new ItemComStruct();
                obj.m_Disable = AppMethods.readInt(in);
                obj.m_ID = AppMethods.readInt(in);
                obj.firstMaterial = AppMethods.readInt(in);
                obj.secondMaterial = AppMethods.readInt(in);
                obj.addChanceItem = AppMethods.readInt(in);
                obj.addChanceRate= AppMethods.readInt(in);
                // Always seven slots per record, the same count parseToFile writes back.
                for(int i = 0; i < 7; i++) {
                    recycle2MakeItem makeItem = new recycle2MakeItem();
                    makeItem.itemType = AppMethods.readInt(in);
                    makeItem.chance = AppMethods.readInt(in);
                    obj.possibleItemsList.add(makeItem);
                }
                obj.rank = AppMethods.readInt(in);

                itemsList.add(obj);
            } catch (IOException e) {
                EOF = true;
            }
        }
        in.close();
    }


    // the file stores little-endian ints
    private void parseToFile(ObservableList<ItemComStruct> itemsList, String path) throws IOException {
        // FileOutputStream truncates an existing file; try-with-resources flushes the buffer and
        // closes the stream even if a write fails.
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)))) {
            // Each record takes 21 writeInt calls of 4 bytes, 84 bytes in all, so 100 records give
            // 8400 bytes.
            for(int i = 0; i < itemsList.size(); i++) {
                ItemComStruct obj = itemsList.get(i);
                // Field order must mirror parseItemCom exactly; reverseBytes writes each int
                // little-endian.
                out.writeInt(Integer.reverseBytes(obj.m_Disable));
                out.writeInt(Integer.reverseBytes(obj.m_ID));
                out.writeInt(Integer.reverseBytes(obj.firstMaterial));
                out.writeInt(Integer.reverseBytes(obj.secondMaterial));
                out.writeInt(Integer.reverseBytes(obj.addChanceItem));
                out.writeInt(Integer.reverseBytes(obj.addChanceRate));
                // get(j) for j up to 6 throws IndexOutOfBoundsException when a record holds fewer
                // than seven slots, and that is not an IOException.
                for(int j = 0; j < 7; j++) {
                    out.writeInt(Integer.reverseBytes(obj.possibleItemsList.get(j).itemType));
                    out.writeInt(Integer.reverseBytes(obj.possibleItemsList.get(j).chance));
                }
                // rank comes last, after the slots, matching the read order.
                out.writeInt(Integer.reverseBytes(obj.rank));
            }
        }
    }
}
