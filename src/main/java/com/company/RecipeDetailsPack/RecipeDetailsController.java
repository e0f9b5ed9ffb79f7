/*
 * Loads recipe records from the binary file itemrecipeinfo.bin into an observable list, shows them
 * in a filterable JavaFX table and writes the edited list back in the same record layout. The
 * constructor reads the file and resolves display names from an ID-to-name map before FXML calls
 * initialize. initialize then wires the filter, the table columns and the buttons. Selecting a
 * recipe copies its numeric fields into text fields and its ten resource pairs into a second
 * table, and Save, Clone and Save to file read those fields back. The inner WindowController opens
 * a separate window for picking a resource item by ID or name from the same map.
 */
package com.company.RecipeDetailsPack;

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

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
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

/**
 * Only the constructor and initialize run on their own; everything else runs from button clicks,
 * selection changes or cell edits wired up in initialize.
 */
public class RecipeDetailsController implements Initializable {

    @FXML
    public static Button copyButton;
    @SuppressWarnings("unused")
    @FXML
    public TableView<RecipeDetailsStruct> table;
    @SuppressWarnings("unused")
    @FXML
    public TableColumn<RecipeDetailsStruct, Integer> idColumn;
    @SuppressWarnings("unused")
    @FXML
    public TableColumn<RecipeDetailsStruct, String> koreanNameColumn;
    /**
     * Columns of the resource table; nameCol, IdColumn and countColumn get their cell factories
     * anew on each recipe selection rather than once in initialize.
     */
    public TableColumn<Resources, String> nameCol;
    public TableColumn<Resources, Integer> IdColumn;
    public TableColumn<Resources, Integer> countColumn;
    public TableColumn<Resources, Integer> rateColumn;
    public TableView<Resources> resourceTable;

    /**
     * One text field per numeric recipe field, filled from the selected record and parsed back by
     * Save and Clone with Integer.parseInt, so only base-10 text in int range is accepted.
     */
    public TextField craftedIdField;
    public TextField craftTimeField;
    public TextField maxStackField;
    public TextField maxSocketField;
    public TextField lowRateField;
    public TextField midRateField;
    public TextField highRateField;
    public TextField maxPointField;
    public TextField pointRateField;
    public TextField actionRateField;
    public TextField craftExpField;
    public TextField reUseField;
    public TextField productGradeField;
    public TextField consumptionField;
    public TextField maintainField;
    public TextField pointLimitField;
    public TextField destructionField;
    /**
     * Shows short status messages that a 2000 ms FadeTransition fades out after each action.
     */
    public Label statusLbl;
    public Label nameLbl;
    /**
     * Path handed unchanged to parseToFile, so a relative name resolves against the working
     * directory.
     */
    public TextField fileAddressField;
    public TextField filterField;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    /**
     * Maps item IDs to display names; filled once in the constructor and shared by the recipe
     * names, resource names, the crafted-item label and the picker window.
     */
    private HashMap<Integer, String> itemNames = new HashMap<>();


    //to observelist, because need it's support of tableview
    ObservableList<RecipeDetailsStruct> itemsData = FXCollections.observableArrayList();

    //scene is not available yet here, so the shortcut is registered later with platform.runlater
    ///On start up app
    public RecipeDetailsController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {

        // The scene does not exist yet during construction, so registering the Shortcut+S
        // accelerator is deferred to a later pass of the FX thread. The accelerator fires the
        // button, so the key runs the same Save handler as a click.
        Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(
                new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN),
                () -> saveElementButton.fire()
        ));

        // Reads every record before initialize runs, so the table is bound to an already filled
        // list. Failing to open the file throws out of the constructor, while read errors after
        // opening only end the parse.
        parseRecipeDetails(itemsData, "itemrecipeinfo.bin");

        //get all possible item names names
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

        //get names for crafted items and for resource items
        for (RecipeDetailsStruct p : itemsData) {
            // Resolves each recipe's actualName and each resource's resourceName once; IDs absent
            // from the map get an empty string rather than null, so the name columns and the
            // filter's toUpperCase on actualName work without null checks.
            String buff1 = itemNames.get(p.m_nRecipeItem);
            if (buff1 != null) {
                p.actualName = itemNames.get(p.m_nRecipeItem);
            } else {
                p.actualName = "";
            }
            for (Resources e : p.resourcesList) {
                String buff = itemNames.get(e.resourceID);
                if (buff != null) {
                    e.resourceName = itemNames.get(e.resourceID);
                } else {
                    e.resourceName = "";
                }
            }

        }
    }

    //called after the FXML fields are injected
    @SuppressWarnings("unchecked")
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

        //wrap into filtered list and set predicate any
        FilteredList<RecipeDetailsStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        //filtering procedure
        filterField.textProperty().addListener(obs -> {
            // Runs on every text change and installs a new predicate each time, so the filtered
            // view re-checks all rows per keystroke. Matching is case-insensitive on the recipe ID
            // as decimal text or on the name, e.g. filter 12 matches IDs 12, 120 and 3125.
            String filter = filterField.getText();
            if (filter == null || filter.length() == 0) {
                filteredData.setPredicate(s -> true);
            } else {
                filteredData.setPredicate(s -> {
                    //any match in any column
                    return Integer.toString(s.m_nRecipeItem).toUpperCase().contains(filter.toUpperCase())
                            || s.actualName.toUpperCase().contains(filter.toUpperCase());
                });
            }
        });


        // Cell values are wrapped in fresh read-only wrappers, so the table does not observe later
        // changes to the record fields; that is why edits below hide and show columns to force a
        // redraw.
        koreanNameColumn.setCellValueFactory(
                cellData -> new ReadOnlyStringWrapper(cellData.getValue().actualName));
        idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().m_nRecipeItem));
        // The row index is a position in the table's items, which are the filtered list, so it
        // points at the edited visible row. The name is then looked up again for the selected row,
        // with an empty string for unknown IDs.
        idColumn.setOnEditCommit(event -> {
            event.getTableView().getItems().get(event.getTablePosition().getRow()).m_nRecipeItem = event.getNewValue();
            //change actual name
            table.getSelectionModel().getSelectedItem().actualName = itemNames.getOrDefault(table.getSelectionModel().getSelectedItem().m_nRecipeItem, "");
            //force refresh tableview
            table.getColumns().get(0).setVisible(false);
            // Toggling a column's visibility off and on makes the TableView rebuild its cells,
            // which re-reads the values the wrappers don't track.
            table.getColumns().get(0).setVisible(true);
            //refresh names column too
            table.getColumns().get(1).setVisible(false);
            table.getColumns().get(1).setVisible(true);
        });
        // In-place editing of the ID needs this text cell factory, the column's editable flag and
        // table.setEditable(true) below together.
        idColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
        idColumn.setEditable(true);

        table.setEditable(true);
        // The table shows the filtered view, not itemsData itself, so adds and removes on
        // itemsData show up through it, while selection indexes refer to positions in the filtered
        // view.
        table.setItems(filteredData);

        //when user picks item ID fill places with data
        table.getSelectionModel().selectedItemProperty()
                .addListener((observable, oldValue, newValue) -> {

                    // The listener runs on every selection change, including the change to null
                    // that follows removing a row, hence the null check before reading newValue.
                    int i = 0;
                    //need to check if smth selected, because after delete nothing selected yet trigger anyway
                    if (table.getSelectionModel().getSelectedItem() != null) {

                        // Copies each record field into its text field as decimal text; Save and
                        // Clone parse these fields back, so the text fields are where those values
                        // are edited. An unknown crafted ID gives null from the map, which leaves
                        // the label empty.
                        craftedIdField.setText(Integer.toString(newValue.m_nCraftItem));
                        nameLbl.setText(itemNames.get(newValue.m_nCraftItem));
                        craftTimeField.setText(Integer.toString(newValue.m_nCraftTime));
                        maxStackField.setText(Integer.toString(newValue.m_nMaxStack));
                        maxSocketField.setText(Integer.toString(newValue.m_nMaxSocket));
                        lowRateField.setText(Integer.toString(newValue.m_nCraftLowRate));
                        midRateField.setText(Integer.toString(newValue.m_nCraftMidRate));
                        highRateField.setText(Integer.toString(newValue.m_nCraftHighRate));
                        maxPointField.setText(Integer.toString(newValue.m_nCraftMaxPoint));
                        pointRateField.setText(Integer.toString(newValue.m_nCraftPointRate));
                        actionRateField.setText(Integer.toString(newValue.m_nCraftActionRate));
                        craftExpField.setText(Integer.toString(newValue.m_nCraftExp));
                        reUseField.setText(Integer.toString(newValue.m_nCraftReUseTime));
                        productGradeField.setText(Integer.toString(newValue.m_nProductGrade));
                        consumptionField.setText(Integer.toString(newValue.m_nActionConsumption));
                        maintainField.setText(Integer.toString(newValue.m_tMaintainTime));
                        pointLimitField.setText(Integer.toString(newValue.m_nLimtCraftPoint));
                        destructionField.setText(Integer.toString(newValue.m_nDestructionCount));



                        // The new list holds the same Resources objects as the recipe's
                        // resourcesList, so editing an ID or count in place changes the recipe
                        // itself, while rows added to or removed from the resource table would not
                        // reach the recipe.
                        ObservableList rsrcList = FXCollections.observableArrayList(table.getSelectionModel().getSelectedItem().resourcesList);


                        // Factories and commit handlers are set again on every selection; each
                        // setter replaces the previous value rather than adding a second handler.
                        IdColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().resourceID));
                        IdColumn.setOnEditCommit(event -> {
                            // Writes the new ID into the edited row, then resolves the name of the
                            // selected resource row from itemNames before redrawing the ID and
                            // name columns.
                            event.getTableView().getItems().get(event.getTablePosition().getRow()).resourceID = event.getNewValue();
                            //change actual name
                            resourceTable.getSelectionModel().getSelectedItem().resourceName = itemNames.get(resourceTable.getSelectionModel().getSelectedItem().resourceID);
                            //force refresh tableview
                            resourceTable.getColumns().get(0).setVisible(false);
                            resourceTable.getColumns().get(0).setVisible(true);
                            //refresh names column too
                            resourceTable.getColumns().get(1).setVisible(false);
                            resourceTable.getColumns().get(1).setVisible(true);
                        });
                        IdColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        IdColumn.setEditable(true);


                        nameCol.setCellValueFactory(cellData -> new ReadOnlyStringWrapper(cellData.getValue().resourceName));
                        countColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().count));
                        countColumn.setOnEditCommit(event -> {
                            event.getTableView().getItems().get(event.getTablePosition().getRow()).count = event.getNewValue();
                        });
                        countColumn.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                        countColumn.setEditable(true);

                        // Clears and refills the table's existing items list, then selects the
                        // first resource so the picker window has a row to change.
                        resourceTable.getItems().clear();
                        resourceTable.getItems().addAll(rsrcList);
                        resourceTable.setEditable(true);
                        resourceTable.getSelectionModel().selectFirst();


                    i++;}
                });
        //reselect to fill the fields with the first item
        table.getSelectionModel().select(null);
        // Clearing and then selecting index 0 guarantees a selection change, so the listener fills
        // the fields and resource table for the first row at startup; with an empty list select(0)
        // selects nothing.
        table.getSelectionModel().select(0);


        removeButton.setOnAction(event -> {
            // Removes the selected object from itemsData, and the filtered view drops it too. With
            // nothing selected, remove(null) finds no match and the list stays unchanged.
            itemsData.remove(table.getSelectionModel().getSelectedItem());
        });

        cloneButton.setOnAction(event -> {
            // Clone needs a selected row to copy the recipe ID and resources from.
            if (table.getSelectionModel().getSelectedItem() == null) return;
            // Builds the copy from the text fields, not from the stored record, so unsaved edits
            // in the fields go into the clone while the source keeps its values. Only the recipe
            // ID and name come from the record. A non-integer field throws before itemsData.add,
            // so no partial copy is added.
            RecipeDetailsStruct obj = new RecipeDetailsStruct();
            obj.m_nRecipeItem = table.getSelectionModel().getSelectedItem().m_nRecipeItem;
            obj.actualName = itemNames.getOrDefault(table.getSelectionModel().getSelectedItem().m_nRecipeItem, "");
            obj.m_nCraftItem = Integer.parseInt(craftedIdField.getText());
            nameLbl.setText(itemNames.get(obj.m_nCraftItem));
            obj.m_nCraftTime = Integer.parseInt(craftTimeField.getText());
            obj.m_nMaxStack = Integer.parseInt(maxStackField.getText());
            obj.m_nMaxSocket = Integer.parseInt(maxSocketField.getText());
            obj.m_nCraftLowRate = Integer.parseInt(lowRateField.getText());
            obj.m_nCraftMidRate = Integer.parseInt(midRateField.getText());
            obj.m_nCraftHighRate = Integer.parseInt(highRateField.getText());
            obj.m_nCraftMaxPoint = Integer.parseInt(maxPointField.getText());
            obj.m_nCraftPointRate = Integer.parseInt(pointRateField.getText());
            obj.m_nCraftActionRate = Integer.parseInt(actionRateField.getText());
            obj.m_nCraftExp = Integer.parseInt(craftExpField.getText());
            obj.m_nCraftReUseTime = Integer.parseInt(reUseField.getText());
            obj.m_nProductGrade = Integer.parseInt(productGradeField.getText());
            obj.m_nActionConsumption = Integer.parseInt(consumptionField.getText());
            obj.m_tMaintainTime = Integer.parseInt(maintainField.getText());
            obj.m_nLimtCraftPoint = Integer.parseInt(pointLimitField.getText());
            obj.m_nDestructionCount = Integer.parseInt(destructionField.getText());
            Resources rsrc;
            // Copies exactly ten resource pairs into new Resources objects, so later edits to the
            // clone's resources leave the source untouched; this relies on the source holding at
            // least ten entries, as every parsed record does.
            for (int i = 0; i < 10; i++) {
                rsrc = new Resources();
                rsrc.resourceID = table.getSelectionModel().getSelectedItem().resourcesList.get(i).resourceID;
                rsrc.resourceName = itemNames.get(table.getSelectionModel().getSelectedItem().resourcesList.get(i).resourceID);
                rsrc.count = table.getSelectionModel().getSelectedItem().resourcesList.get(i).count;
                obj.resourcesList.add(rsrc);
            }
            // The clone keeps the source's ID and name, and the source passed the current filter,
            // so the clone passes it too and appears as the last visible row that selectLast
            // picks.
            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            table.getSelectionModel().selectLast();

            // Fades the status text from opacity 1 to 0 over 2000 ms in a single cycle;
            // auto-reverse only takes effect with more than one cycle, so the label ends invisible
            // until the next message starts a new fade from 1.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();

        });

        saveElementButton.setOnAction(event -> {
            try {
                // The selected index is a position in filteredData, the table's items, so the
                // record is fetched through the filtered view, not itemsData. With nothing
                // selected the index is -1, and the out-of-range lookup is handled by the
                // ArrayIndexOutOfBoundsException branch.
                RecipeDetailsStruct obj = filteredData.get(table.getSelectionModel().getSelectedIndex());
                // Every number is parsed before the first assignment, so a NumberFormatException
                // leaves the record unchanged, as the "Not saved" status says.
                for (TextField field : new TextField[]{craftedIdField, craftTimeField, maxStackField, maxSocketField,
                        lowRateField, midRateField, highRateField, maxPointField, pointRateField, actionRateField,
                        craftExpField, reUseField, productGradeField, consumptionField, maintainField, pointLimitField,
                        destructionField}) Integer.parseInt(field.getText());
                // The record object is shared with itemsData, so these assignments change the
                // in-memory list at once; they reach disk only through Save to file.
                obj.m_nCraftItem = Integer.parseInt(craftedIdField.getText());
                nameLbl.setText(itemNames.get(obj.m_nCraftItem));
                obj.m_nCraftTime = Integer.parseInt(craftTimeField.getText());
                obj.m_nMaxStack = Integer.parseInt(maxStackField.getText());
                obj.m_nMaxSocket = Integer.parseInt(maxSocketField.getText());
                obj.m_nCraftLowRate = Integer.parseInt(lowRateField.getText());
                obj.m_nCraftMidRate = Integer.parseInt(midRateField.getText());
                obj.m_nCraftHighRate = Integer.parseInt(highRateField.getText());
                obj.m_nCraftMaxPoint = Integer.parseInt(maxPointField.getText());
                obj.m_nCraftPointRate = Integer.parseInt(pointRateField.getText());
                obj.m_nCraftActionRate = Integer.parseInt(actionRateField.getText());
                obj.m_nCraftExp = Integer.parseInt(craftExpField.getText());
                obj.m_nCraftReUseTime = Integer.parseInt(reUseField.getText());
                obj.m_nProductGrade = Integer.parseInt(productGradeField.getText());
                obj.m_nActionConsumption = Integer.parseInt(consumptionField.getText());
                obj.m_tMaintainTime = Integer.parseInt(maintainField.getText());
                obj.m_nLimtCraftPoint = Integer.parseInt(pointLimitField.getText());
                obj.m_nDestructionCount = Integer.parseInt(destructionField.getText());

                FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                ft.setFromValue(1.0);
                ft.setToValue(0.0);
                ft.setCycleCount(1);
                ft.setAutoReverse(true);
                statusLbl.setText("Edits saved..");
                ft.play();
                // Redraws the first two columns of the recipe table so values the wrappers don't
                // track are shown again.
                table.getColumns().get(0).setVisible(false);
                table.getColumns().get(0).setVisible(true);
                //refresh names column too
                table.getColumns().get(1).setVisible(false);
                table.getColumns().get(1).setVisible(true);
            } catch (ArrayIndexOutOfBoundsException e) {
                // Each failure branch shows its own status message with the same 2000 ms fade and
                // leaves the record as it was.
                FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                ft.setFromValue(1.0);
                ft.setToValue(0.0);
                ft.setCycleCount(1);
                ft.setAutoReverse(true);
                statusLbl.setText("Select something first!");
                ft.play();
            } catch (NumberFormatException e) {
                FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
                ft.setFromValue(1.0);
                ft.setToValue(0.0);
                ft.setCycleCount(1);
                ft.setAutoReverse(true);
                statusLbl.setText("Value out of range!\n Not saved");
                ft.play();
            }

        });

        saveToFileButton.setOnAction(event -> {
            try {
                // Writes itemsData, not the filtered view, so records hidden by the filter are
                // saved too; the whole file is rewritten in list order.
                parseToFile(itemsData, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();
            } catch (IOException e) {
                // Open or write failures are printed to the error stream and reported in a dialog
                // instead of propagating out of the handler.
                e.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }

        });
    }

    /**
     * Reads fixed-size records of 38 four-byte ints, 152 bytes each: 13 header ints, ten resource
     * ID/count pairs, then five trailing ints. The file order differs from the order of the text
     * fields, e.g. max stack comes before craft time. Any IOException, normally end of file, stops
     * the loop.
     */
    private void parseRecipeDetails(ObservableList itemsList, String path) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        boolean EOF = false;

        //clear first then parse
        if (!itemsList.isEmpty()) {
            // Clearing first makes a repeated parse replace the list instead of appending to it.
            itemsList.clear();
        }

        int counttype, countlength;
        while (!EOF) {
            counttype = 0;
            countlength = 0;
            try {
                // The record is added only after all 38 reads succeed, so a truncated tail, e.g.
                // 100 bytes left over, ends the loop without adding a partial record.
                RecipeDetailsStruct obj = new RecipeDetailsStruct();
                obj.m_nRecipeItem = AppMethods.readInt(in); //recipe item id +4
                obj.m_nCraftItem = AppMethods.readInt(in); //m_nCraftItem +4
                obj.m_nMaxStack = AppMethods.readInt(in); //m_nMaxStack +4
                obj.m_nCraftTime = AppMethods.readInt(in); //m_nCraftTime +4
                obj.m_nCraftMaxPoint = AppMethods.readInt(in); //m_nCraftMaxPoint +4
                obj.m_nCraftLowRate = AppMethods.readInt(in); //m_nCraftLowRate +4
                obj.m_nCraftMidRate = AppMethods.readInt(in); //m_nCraftMidRate +4
                obj.m_nCraftHighRate = AppMethods.readInt(in); //m_nCraftHighRate +4
                obj.m_nCraftPointRate = AppMethods.readInt(in); //m_nCraftPointRate +4
                obj.m_nCraftActionRate = AppMethods.readInt(in); //m_nCraftActionRate +4
                obj.m_nCraftReUseTime = AppMethods.readInt(in); //m_nCraftReuse +4
                obj.m_nCraftExp = AppMethods.readInt(in); //m_nCraftExp +4
                obj.m_nMaxSocket = AppMethods.readInt(in); //m_nMaxSocket +4

                //item resource list: id and count pairs
                Resources rsrc;
                // Every record gets exactly ten resource pairs, empty slots included; parseToFile
                // and Clone both depend on this count.
                for (int i = 0; i < 10; i++) {
                    rsrc = new Resources();
                    rsrc.resourceID = AppMethods.readInt(in);//+4
                    rsrc.count = AppMethods.readInt(in);//+4
                    obj.resourcesList.add(rsrc);
                }
                obj.m_nActionConsumption = AppMethods.readInt(in);
                obj.m_nLimtCraftPoint = AppMethods.readInt(in);
                obj.m_nProductGrade = AppMethods.readInt(in);
                obj.m_tMaintainTime = AppMethods.readInt(in);
                obj.m_nDestructionCount = AppMethods.readInt(in);

                itemsList.add(obj);

            } catch (IOException e) {
                EOF = true;
            }

        }
        in.close();
    }

    /**
     * Mirrors parseRecipeDetails field for field. DataOutputStream writes big-endian ints, so each
     * value is byte-reversed first, producing little-endian bytes on disk, e.g. 1 is written as 01
     * 00 00 00.
     */
    private void parseToFile(ObservableList<RecipeDetailsStruct> itemsList, String path) throws IOException {
        // Opening truncates any existing file at the path; try-with-resources flushes the buffer
        // and closes the file whether or not a write throws.
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)))) {

            for (int i = 0; i < itemsList.size(); i++) {
                RecipeDetailsStruct obj = itemsList.get(i);
                out.writeInt(Integer.reverseBytes(obj.m_nRecipeItem)); //recipe item id +4
                out.writeInt(Integer.reverseBytes(obj.m_nCraftItem)); //m_nCraftItem +4
                out.writeInt(Integer.reverseBytes(obj.m_nMaxStack)); //m_nMaxStack +4
                out.writeInt(Integer.reverseBytes(obj.m_nCraftTime)); //m_nCraftTime +4
                out.writeInt(Integer.reverseBytes(obj.m_nCraftMaxPoint)); //m_nCraftMaxPoint +4
                out.writeInt(Integer.reverseBytes(obj.m_nCraftLowRate)); //m_nCraftLowRate +4
                out.writeInt(Integer.reverseBytes(obj.m_nCraftMidRate)); //m_nCraftMidRate +4
                out.writeInt(Integer.reverseBytes(obj.m_nCraftHighRate)); //m_nCraftHighRate +4
                out.writeInt(Integer.reverseBytes(obj.m_nCraftPointRate)); //m_nCraftPointRate +4
                out.writeInt(Integer.reverseBytes(obj.m_nCraftActionRate)); //m_nCraftActionRate +4
                out.writeInt(Integer.reverseBytes(obj.m_nCraftReUseTime)); //m_nCraftReuse +4
                out.writeInt(Integer.reverseBytes(obj.m_nCraftExp)); //m_nCraftExp +4
                out.writeInt(Integer.reverseBytes(obj.m_nMaxSocket)); //m_nMaxSocket +4

                //write resources as id and count pairs
                for (int j = 0; j < 10; j++) {
                    // Writes ten pairs per record to keep the 152-byte record size, so each
                    // resourcesList must hold at least ten entries.
                    out.writeInt(Integer.reverseBytes(obj.resourcesList.get(j).resourceID));//+4
                    out.writeInt(Integer.reverseBytes(obj.resourcesList.get(j).count));//+4
                }

                out.writeInt(Integer.reverseBytes(obj.m_nActionConsumption));
                out.writeInt(Integer.reverseBytes(obj.m_nLimtCraftPoint));
                out.writeInt(Integer.reverseBytes(obj.m_nProductGrade));
                out.writeInt(Integer.reverseBytes(obj.m_tMaintainTime));
                out.writeInt(Integer.reverseBytes(obj.m_nDestructionCount));

            }
        }
    }

    /**
     * An inner class so it can reach itemNames and resourceTable of the enclosing controller; an
     * instance has to be created through a controller instance.
     */
    class WindowController {
        /**
         * Builds a picker window over itemNames, then assigns the picked item to the resource row
         * selected in the main window. showAndWait below blocks the caller until the window
         * closes.
         */
        void showStage() {
            Stage stage = new Stage();
            stage.initModality(Modality.WINDOW_MODAL);
            stage.setResizable(false);


            VBox root = new VBox();
            root.setPrefSize(284, 460);
            root.setMaxSize(284, 460);
            Scene scene = new Scene(root);
            scene.getStylesheets().add(RecipeDetailsStage.class.getResource("style.css").toExternalForm());


            //get list of itemNames sorted by descending ID
            ObservableList namesList = FXCollections.observableArrayList(itemNames.entrySet().stream()
                    .sorted(Comparator.comparing(e -> -e.getKey()))
                    .map(e -> new Pair<>(e.getKey(), e.getValue()))
                    .collect(Collectors.toList()));


            //wrap into filtered list and set predicate any
            FilteredList<Pair> filtered = new FilteredList<>(namesList, s -> true);
            //filtering procedure
            TextField pickFilter = new TextField();
            // The list above is sorted on the negated key, so the highest IDs come first, e.g.
            // 500, 42, 7, and it is a snapshot of itemNames taken when the window opens.
            pickFilter.setPrefSize(322,25);
            // Same case-insensitive ID-or-name filter as the recipe table; the casts work because
            // the Pairs come from a map with Integer keys and String values.
            pickFilter.textProperty().addListener(obs -> {
                String filter = pickFilter.getText();
                if (filter == null || filter.length() == 0) {
                    filtered.setPredicate(s -> true);
                } else {
                    filtered.setPredicate(s -> {
                        //any match in any column
                        return Integer.toString((Integer) s.getKey()).toUpperCase().contains(filter.toUpperCase())
                                || ((String) s.getValue()).toUpperCase().contains(filter.toUpperCase());
                    });
                }
            });


            TableView<Pair> pickTable = new TableView<>();
            TableColumn<Pair, Integer> IdCol = new TableColumn<>();
            IdCol.setText("ID");
            TableColumn<Pair, String> nameCol = new TableColumn<>();
            nameCol.setText("Name");
            // The raw Pair type carries no element types, so each cell value is cast back to
            // String or Integer.
            nameCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>((String) cellData.getValue().getValue()));
            IdCol.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>(((Integer) cellData.getValue().getKey())));
            pickTable.getColumns().addAll(IdCol, nameCol);
            // The table shows the filtered list, so typing in pickFilter narrows the rows at once.
            pickTable.setItems(filtered);



            //Set item for item ID
            Button submit = new Button("Pick");
            submit.setPrefSize(322,25);
            //button action
            submit.setOnAction(event -> {
                // The window closes first, then the selected row of the main resource table gets
                // the picked ID and name; this reads the selected rows of both tables, so it
                // relies on a row being selected in each.
                stage.close();

                resourceTable.getSelectionModel().getSelectedItem().resourceID = (Integer)pickTable.getSelectionModel().getSelectedItem().getKey();
                resourceTable.getSelectionModel().getSelectedItem().resourceName = (String) pickTable.getSelectionModel().getSelectedItem().getValue();
                //refresh table
                resourceTable.getColumns().get(0).setVisible(false); resourceTable.getColumns().get(0).setVisible(true);
                resourceTable.getColumns().get(1).setVisible(false); resourceTable.getColumns().get(1).setVisible(true);

            });


            // The id lets rules in the stylesheet loaded beside RecipeDetailsStage target the root
            // by id selector.
            root.setId("borderpaane");
            VBox.setMargin(pickFilter, new javafx.geometry.Insets(5,0,0,0)) ;
            VBox.setMargin(submit, new javafx.geometry.Insets(10,0,0,0)) ;
            // Children stack top to bottom: table, filter field, Pick button; the margins put 5
            // and 10 pixels of space above the last two.
            root.getChildren().addAll(pickTable, pickFilter, submit);

            // The stage is not resizable, so the content keeps the size set on the root above.
            stage.setScene(scene);


            // Show the dialog and wait until the user closes it
            stage.showAndWait();
        }
    }



}
