/*
 * Backs the item-combination editor window. The constructor loads every combination record from a
 * binary file and builds an ID-to-name map from the armor, weapon, potion and shield lists, and
 * initialize then wires that data to the table and the form. The table shows a FilteredList over
 * itemsData, and both the text filter and the disabled-only radio button rebuild its predicate;
 * selecting a row copies that record into the text fields. Save, clone and remove act on the full
 * itemsData list, and the save-to-file button writes the whole list back out, hidden rows
 * included.
 */
package com.company.ItemCombinationPack;

import com.company.AppMethods;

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
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.util.Duration;

public class CombinationController implements Initializable {

    @FXML
    public TableView<ItemCombinationStruct> table;
    @FXML
    public TableColumn<ItemCombinationStruct, Integer> idColumn;
    @FXML
    public TableColumn<ItemCombinationStruct, String> makeColumn;

    public TextField idField;
    public TextField makeItemField;
    public TextField succRateField;
    public TextField materialOneField;
    public TextField setField;
    public TextField materialTwoField;
    public TextField costField;
    public Label materialOneLabel;
    public Label materialTwoLabel;

    public TextField fileAddressField;
    public TextField filterField;
    public CheckBox disabledBox;
    public RadioButton ifDisabledRadio;

    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Label statusLbl;

    /**
     * Master list holding every record. The table sees only a filtered view of it, so edits,
     * clones, removals and file writes all go through this list.
     */
    ObservableList<ItemCombinationStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Lookup from item ID to display name, used for the make-item column and both material labels;
     * an ID with no entry gives a null label and an empty make-item name.
     */
    HashMap<Integer, String> map = new HashMap<>(); // <ID, string name>


    /**
     * Loads the combination list from the binary file and fills the map
     * with the names of armors, weapons, potions and shields.
     */
    public CombinationController() throws IOException, InvocationTargetException, IllegalAccessException,
                                                InstantiationException, ClassNotFoundException, NoSuchFieldException {
        // The path is relative to the working directory. This constructor runs before initialize,
        // so itemsData and map are already filled when initialize reads them.
        AppMethods.parseFromFile(itemsData, ItemCombinationStruct.class, ".\\itemcombination.bin");// init list from binary file
        AppMethods.getArmorsNames(map);
        AppMethods.getWeaponsNames(map);
        AppMethods.getPotionsNames(map);
        AppMethods.getShieldsNames(map);

    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // Deferred because the Scene is built only after FXMLLoader.load returns (see
        // ItemCombinationStage), so getScene() would still be null at this point.
        Platform.runLater(() -> {
            // keyboard shortcut (Ctrl/Cmd+S) to save the edited element

            saveElementButton.getScene().getAccelerators().put(
                    new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN),
                    saveElementButton::fire

            );
        });
        // getting information from hashmap into proper structs
        for (ItemCombinationStruct p : itemsData)
        {
            // Names are resolved once here; any later change to a make ID must call
            // setMakeItemName again or the column and filter go stale.
            p.setMakeItemName(map.getOrDefault(p.getMakeItem(), ""));
        }

        // Starts with a match-everything predicate; each listener below replaces the predicate
        // whole instead of combining with it.
        FilteredList<ItemCombinationStruct> filteredData = new FilteredList<>(itemsData, s -> true);//inital filtered list

        // filter via make string
        filterField.textProperty().addListener((obs) -> {
            // Rebuilds the predicate from both controls, upper-casing both sides so matching
            // ignores case: with disabled-only on, the filter "sw" keeps a record named "Long
            // Sword" only if its Disable is 1.
            String filter = filterField.getText();
            if(ifDisabledRadio.isSelected())
            {
                if (filter == null || filter.length() == 0) { //if filter is empty, show only disabled vals
                    filteredData.setPredicate(  s -> s.getDisable() == 1);
                } else {
                    filteredData.setPredicate(  s -> s.getDisable() == 1 &&  s.getMakeItemName().toUpperCase().contains(filter.toUpperCase()));
                }
            }
            else
            {
                if (filter == null || filter.length() == 0) {// or show whole list
                    filteredData.setPredicate(  s ->  true);
                } else {
                    filteredData.setPredicate(  s ->  s.getMakeItemName().toUpperCase().contains(filter.toUpperCase()));
                }
            }
        });
        // show only disabled entries while selected
        ifDisabledRadio.selectedProperty().addListener((observable) ->
        {
            // Reads the current text so that toggling the radio button keeps the text filter
            // applied.
            String filter = filterField.getText();

            if(ifDisabledRadio.isSelected())
            {
                filteredData.setPredicate(  s -> s.getDisable() == 1 && s.getMakeItemName().toUpperCase().contains(filterField.getText().toUpperCase()));
            }
            else if(!ifDisabledRadio.isSelected()) //show all, filtered by text only
            {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(  s ->  true);
                } else {
                    filteredData.setPredicate(  s ->  s.getMakeItemName().toUpperCase().contains(filter.toUpperCase()));
                }
            }
        });


        // show make item name and ID
        makeColumn.setCellValueFactory(itemData ->
                new ReadOnlyStringWrapper(
                        itemData.getValue().getMakeItemName()));

        idColumn.setCellValueFactory(
                itemData -> new ReadOnlyObjectWrapper( itemData.getValue().getID() ));

        // The table is bound to the filtered view, so rows hidden by a predicate still exist in
        // itemsData.
        table.setItems(filteredData);


        // When the selection in the table changes, show information
        table.getSelectionModel().selectedItemProperty().addListener( (observable, oldValue, newValue) ->
        {
            // newValue is null when the selection is cleared, for instance after the selected
            // record is removed, and in that case the fields keep their last values.
            if(table.getSelectionModel().getSelectedItem()!=null)// nothing to show without a selection
            {
                disabledBox.setSelected(  AppMethods.intToBool(newValue.getDisable()));
                idField.setText(Integer.toString(newValue.getID()));

                makeItemField.setText(Integer.toString(newValue.getMakeItem()));
                costField.setText(Integer.toString(newValue.getSuccessRate()));
                materialOneField.setText(Integer.toString(newValue.getMaterial1()));
                materialTwoField.setText(Integer.toString(newValue.getMaterial2()));
                setField.setText(Integer.toString(newValue.getSet()));
                costField.setText(Integer.toString(newValue.getCost()));
                succRateField.setText(Integer.toString(newValue.getSuccessRate()));
                // The labels resolve the material IDs through the map by re-parsing the text just
                // written, so they match what the fields show.
                materialOneLabel.setText(map.get(Integer.parseInt(materialOneField.getText())));
                materialTwoLabel.setText(map.get(Integer.parseInt(materialTwoField.getText())));
            }
        } );


        // Selecting row 0 fires the selection listener, so the form shows the first record at
        // startup; with an empty list no row gets selected and the fields stay empty.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);

        removeButton.setOnAction(e -> {
            // Removing from itemsData also drops the row from the filtered view. With no selection
            // the argument is null and the list is left unchanged.
            itemsData.remove(table.getSelectionModel().getSelectedItem());
        });
        cloneButton.setOnAction( (e) -> {
            // The clone is built from the current form contents, not from the selected record, so
            // unsaved edits go into the copy while the selected record stays as it was.
            ItemCombinationStruct obj = new ItemCombinationStruct();
            obj.setDisable(  AppMethods.boolToInt(disabledBox.isSelected()));
            try {
                // The new ID comes from AppMethods.highestID over the full list, not from idField.
                // If that call throws, the stack trace is printed and the ID stays at the int
                // default of 0.
                obj.setID(AppMethods.highestID(itemsData));
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | InstantiationException e1) {
                e1.printStackTrace();
            }
            // A non-numeric field throws NumberFormatException here, after the object is created
            // but before it is added, so the list is unchanged.
            obj.setMakeItem(Integer.parseInt(makeItemField.getText()));
            obj.setMaterial1(Integer.parseInt(materialOneField.getText()));
            obj.setMaterial2(Integer.parseInt(materialTwoField.getText()));
            obj.setSuccessRate(Integer.parseInt(succRateField.getText()));
            obj.setSet(Integer.parseInt(setField.getText()));
            obj.setCost(Integer.parseInt(costField.getText()));
            obj.setMakeItemName(map.getOrDefault(obj.getMakeItem(), ""));

            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // selectLast works on the filtered view, so the copy is selected only if the current
            // filter lets it through.
            table.getSelectionModel().selectLast();


            // The status label fades from fully visible to invisible over two seconds; its text is
            // set before play so each action shows its own message.
            FadeTransition ft = new FadeTransition(new Duration(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });

        saveElementButton.setOnAction(e -> {

            // the table shows the filtered list, so look the selected item up in the full list
            int tableSelectedRow = itemsData.indexOf(table.getSelectionModel().getSelectedItem());
            // indexOf returns -1 when no row is selected, because null is not in the list, and the
            // save then does nothing.
            if (tableSelectedRow < 0) return;

            // Every number is parsed before the first setter, so a bad number stops the save
            // with the record unchanged.
            for (TextField field : new TextField[]{idField, makeItemField, succRateField, materialOneField,
                    materialTwoField, setField, costField}) Integer.parseInt(field.getText());
            // The filtered view holds the same objects as itemsData, so writing through itemsData
            // changes the row the table shows.
            itemsData.get(tableSelectedRow).setID(Integer.parseInt(idField.getText()));
            itemsData.get(tableSelectedRow).setMakeItem(Integer.parseInt(makeItemField.getText()));
            itemsData.get(tableSelectedRow).setSuccessRate(Integer.parseInt(succRateField.getText()));
            itemsData.get(tableSelectedRow).setMaterial1(Integer.parseInt(materialOneField.getText() ) );
            itemsData.get(tableSelectedRow).setMaterial2(Integer.parseInt(  materialTwoField.getText() ) );
            itemsData.get(tableSelectedRow).setSet(Integer.parseInt(setField.getText()));
            itemsData.get(tableSelectedRow).setCost(Integer.parseInt(costField.getText()));
            itemsData.get(tableSelectedRow).setDisable(  AppMethods.boolToInt(disabledBox.isSelected()));

            // The name is taken from the new make ID so that the make column and the text filter
            // both see the new name.
            itemsData.get(tableSelectedRow).setMakeItemName(map.getOrDefault( Integer.parseInt( makeItemField.getText()), "" ));

            // toggle column visibility to force the table to refresh
            table.getColumns().get(0).setVisible(false);
            table.getColumns().get(0).setVisible(true);
            table.getColumns().get(1).setVisible(false);
            table.getColumns().get(1).setVisible(true);

            materialOneLabel.setText(map.get(Integer.parseInt(materialOneField.getText())));
            materialTwoLabel.setText(map.get(Integer.parseInt(materialTwoField.getText())));


            FadeTransition ft = new FadeTransition(new Duration(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Edits saved..");
            ft.play();
        });

        saveToFileButton.setOnAction(e -> {

            try {
                // Writes every record in itemsData, including those hidden by the filter, to the
                // path typed in fileAddressField.
                AppMethods.parseToFile(itemsData, ItemCombinationStruct.class, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
                alert.showAndWait();
            } catch (IOException ex) {
                ex.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            } catch (IllegalAccessException | NoSuchFieldException | InstantiationException | InvocationTargetException ex) {
                ex.printStackTrace();
            }
        });
    }


}
