/*
 * Drives the Item Upgrade editor. The constructor loads every upgrade record from iupgrade.bin
 * into itemsData and builds an ID-to-name map; initialize, called after the FXML fields are
 * injected, resolves the names, wraps the list in a FilteredList for the table and wires the
 * listeners. Selecting a row copies its record into the form, and the buttons act on the source
 * list: Save writes the form back into the record, Clone appends one built from the form, Remove
 * deletes the selection, and Save to file writes the whole list. The filter text and the
 * disabled-only radio both rebuild the same predicate.
 */
package com.company.ItemUpgrade;

import com.company.AppMethods;
import com.company.TypesMap;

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
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.util.Duration;

public class UpgradeController implements Initializable {

  @FXML
  public TableView<UpgradeStruct> table;
  @FXML
  public TableColumn<UpgradeStruct, Integer> idColumn;
  @FXML
  public TableColumn<UpgradeStruct, String> makeColumn;


  public TextField idField;
  public TextField makeItemField;
  public TextField succRateField;
  public TextField materialOneField;
 
  public TextField setField;
  public ComboBox<Object> entityBox;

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
   * Source list of all upgrade records, filled by the constructor. Edits, clones, removals and
   * file saves all work on this list, while the table shows only the filtered view.
   */
  ObservableList<UpgradeStruct> itemsData = FXCollections.observableArrayList();

  /**
   * Item ID to display name, merged from armors, weapons, potions and shields. Items in none of
   * these resolve to null, and get an empty make-item name.
   */
  HashMap<Integer, String> map = new HashMap<>();

  /**
   * Runs before FXML injection, so it touches only itemsData and map. The file path is relative to
   * the working directory, and any load failure propagates, so the controller is not created.
   */
  public UpgradeController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
    AppMethods.parseFromFile(itemsData, UpgradeStruct.class, ".\\iupgrade.bin");
    AppMethods.getArmorsNames(map);
    AppMethods.getWeaponsNames(map);
    AppMethods.getPotionsNames(map);
    AppMethods.getShieldsNames(map);
  }

  @Override
  public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

    // Shortcut+S saves the current element
    Platform.runLater(() -> saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), () -> saveElementButton.fire()));

    // Resolve names of items
    for (UpgradeStruct p : itemsData) {
      // A record whose make item has no entry in map gets an empty name, so the name filter still
      // has a string to match.
      p.setMakeItemName(map.getOrDefault(p.getMakeItem(), ""));
    }
    
    // The table shows this view, starting with every record. Adds and removes go to itemsData, and
    // the view follows them.
    FilteredList<UpgradeStruct> filteredData = new FilteredList<>(itemsData, s -> true);

    // Rebuilds the predicate on each change of the text. The text is matched case-insensitively as
    // a substring of the make-item name, and with the radio selected only records whose Disable is
    // 1 qualify. Example: filter "sw" matches "Long Sword", since "LONG SWORD" contains "SW"; an
    // empty filter shows every row, or every disabled row.
    filterField.textProperty().addListener((observable) -> {
      String filter = filterField.getText();

      if (ifDisabledRadio.isSelected()) {
        if (filter == null || filter.length() == 0) {
          filteredData.setPredicate(s -> s.getDisable() == 1);
        } else {
          filteredData.setPredicate(s -> s.getDisable() == 1 && s.getMakeItemName().toUpperCase().contains(filter.toUpperCase()));
        }
      } else {
        if (filter == null || filter.length() == 0) {
          filteredData.setPredicate(s -> true);
        } else {
          filteredData.setPredicate(s -> s.getMakeItemName().toUpperCase().contains(filter.toUpperCase()));
        }
      }

    });

    // Turning the radio on or off reapplies the current filter text, with or without the Disable
    // == 1 condition.
    ifDisabledRadio.selectedProperty().addListener((observable) -> {
      String filter = filterField.getText();

      if (ifDisabledRadio.isSelected()) {
        // This predicate reads filterField's text each time it runs instead of capturing it. An
        // empty text matches every name, which leaves all records with Disable 1.
        filteredData.setPredicate(s -> s.getDisable() == 1 && s.getMakeItemName().toUpperCase().contains(filterField.getText().toUpperCase()));
      } else if (!ifDisabledRadio.isSelected()) {
        if (filter == null || filter.length() == 0) {
          filteredData.setPredicate(s -> true);
        } else {
          filteredData.setPredicate(s -> s.getMakeItemName().toUpperCase().contains(filter.toUpperCase()));
        }
      }

    });

    // The combo box lists the entity map's keys, while records store numbers. The inverse map
    // translates a number to a key on selection, and getKey translates back on save.
    entityBox.setItems(FXCollections.observableArrayList(TypesMap.getItemEntityMap().keySet()));

    // Each cell gets a fresh wrapper holding the value at that moment, so cells do not follow
    // later setter calls; the save handler forces a redraw.
    makeColumn.setCellValueFactory((cellData) -> new ReadOnlyStringWrapper(cellData.getValue().getMakeItemName()));
    idColumn.setCellValueFactory((cellData) -> new ReadOnlyObjectWrapper(cellData.getValue().getID()));
    table.setItems(filteredData);

    // Table click listener
    table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldValue, newValue) -> {

      // A cleared selection yields null, which this check skips, so the form keeps its last
      // values.
      if (table.getSelectionModel().getSelectedItem() != null) {

        disabledBox.setSelected(AppMethods.intToBool(newValue.getDisable()));
        idField.setText(Integer.toString(newValue.getID()));
        makeItemField.setText(Integer.toString(newValue.getMakeItem()));
        materialOneField.setText(Integer.toString(newValue.getMaterial1()));
        // The inverse map turns the stored entity number into the combo box label.
        entityBox.getSelectionModel().select(TypesMap.getItemEntityMapInv().get(newValue.getM_nMeterialItemType()));
        setField.setText(Integer.toString(newValue.getSet()));
        succRateField.setText(Integer.toString(newValue.getSuccessRate()));
        // Reads the ID back from the field just set; an ID missing from map gives null, and the
        // label shows no text.
        materialOneLabel.setText(map.get(Integer.parseInt(materialOneField.getText())));

      }
    });

    // Preselect first item
    table.getSelectionModel().select(null);
    // Selecting row 0 fires the listener above, so the form opens on the first record; with an
    // empty list no row gets selected.
    table.getSelectionModel().select(0);

    // Removing from itemsData also drops the row from the filtered view. With nothing selected,
    // remove(null) finds no element and nothing changes.
    removeButton.setOnAction((event) -> itemsData.remove(table.getSelectionModel().getSelectedItem()));

    cloneButton.setOnAction((event) -> {
      // The clone is built from the form's current values, not from the selected record, so
      // unsaved edits carry into it.
      UpgradeStruct obj = new UpgradeStruct();
      obj.setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
      try {
        // The ID comes from AppMethods.highestID over the whole list. If that throws, the trace is
        // printed and the clone keeps ID 0.
        obj.setID(AppMethods.highestID(itemsData));
      } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | InstantiationException e) {
        e.printStackTrace();
      }

      // A non-numeric field throws NumberFormatException here, before the add, so no partial
      // record enters the list.
      obj.setMakeItem(Integer.parseInt(makeItemField.getText()));
      obj.setMaterial1(Integer.parseInt(materialOneField.getText()));
      obj.setM_nMeterialItemType(TypesMap.getItemEntityMapInv().getKey(entityBox.getSelectionModel().getSelectedItem()));
      obj.setSuccessRate(Integer.parseInt(succRateField.getText()));
      obj.setSet(Integer.parseInt(setField.getText()));
      obj.setMakeItemName(map.getOrDefault(obj.getMakeItem(), ""));

      itemsData.add(obj);
      // The new record is last in itemsData. selectLast selects the last row of the filtered view,
      // which refills the form through the selection listener.
      table.scrollTo(itemsData.size());
      table.getSelectionModel().selectLast();

      // The status text starts fully opaque and fades to invisible over 2000 ms.
      FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
      ft.setFromValue(1.0);
      ft.setToValue(0.0);
      ft.setCycleCount(1);
      ft.setAutoReverse(true);

      statusLbl.setText("Item cloned..");

      ft.play();
    });

    saveElementButton.setOnAction((event) -> {

      // The table shows the filtered list, so map the selection back to the source list
      int tableSelectedRow = itemsData.indexOf(table.getSelectionModel().getSelectedItem());
      // indexOf gives -1 when nothing is selected, because null is not in the list, so the handler
      // stops here.
      if (tableSelectedRow < 0) return;

      // Every number is parsed before the first setter, so a bad number leaves the record unchanged.
      for (TextField field : new TextField[]{idField, makeItemField, succRateField, materialOneField, setField}) Integer.parseInt(field.getText());
      itemsData.get(tableSelectedRow).setID(Integer.parseInt(idField.getText()));
      itemsData.get(tableSelectedRow).setMakeItem(Integer.parseInt(makeItemField.getText()));
      itemsData.get(tableSelectedRow).setSuccessRate(Integer.parseInt(succRateField.getText()));
      itemsData.get(tableSelectedRow).setMaterial1(Integer.parseInt(materialOneField.getText()));
      // getKey turns the chosen combo box label back into the stored number.
      itemsData.get(tableSelectedRow).setM_nMeterialItemType(TypesMap.getItemEntityMapInv().getKey(entityBox.getSelectionModel().getSelectedItem()));
      itemsData.get(tableSelectedRow).setSet(Integer.parseInt(setField.getText()));
      itemsData.get(tableSelectedRow).setDisable(AppMethods.boolToInt(disabledBox.isSelected()));
      // The name is recomputed so the table and the filter see the new make item.
      itemsData.get(tableSelectedRow).setMakeItemName(map.getOrDefault(Integer.parseInt(makeItemField.getText()), ""));

      //update table
      table.getColumns().get(0).setVisible(false);
      table.getColumns().get(0).setVisible(true);
      table.getColumns().get(1).setVisible(false);
      table.getColumns().get(1).setVisible(true);
      materialOneLabel.setText(map.get(Integer.parseInt(materialOneField.getText())));

      FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
      ft.setFromValue(1.0);
      ft.setToValue(0.0);
      ft.setCycleCount(1);
      ft.setAutoReverse(true);

      statusLbl.setText("Edits saved..");

      ft.play();

    });

    saveToFileButton.setOnAction((event) -> {

      try {
        // Writes the whole source list, including rows the filter hides, to whatever path
        // fileAddressField holds.
        AppMethods.parseToFile(itemsData, UpgradeStruct.class, fileAddressField.getText());
        
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Succesful");
        alert.setHeaderText(null);
        alert.setContentText("File saved as: " + fileAddressField.getText() + "!");

        alert.showAndWait();
      } catch (IOException e) {
        // An I/O failure prints its trace and is reported to the user in an alert.
        e.printStackTrace();
        
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Failed");
        alert.setHeaderText(null);
        alert.setContentText("Error: File not saved!");

        alert.showAndWait();
        
      } catch (IllegalAccessException | NoSuchFieldException | InstantiationException | InvocationTargetException e) {
        // Reflection failures only print a stack trace, and no alert is shown.
        e.printStackTrace();
      }

    });

  }

}
