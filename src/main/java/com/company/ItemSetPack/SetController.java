/*
 * Reads item set records from itemsetadvance.bin when the controller is built, shows them in a
 * filterable table, and lets the user edit, clone and remove them and write the whole list back to
 * a file. itemsData is the one list every action changes; the table shows it through a
 * FilteredList whose predicate each filter listener replaces as a whole. Picking a row copies that
 * record into the form fields and its attributes into the attribute table, Save copies the form
 * back into the same record, and Save to file passes itemsData to parseToFile. parseToFile writes
 * fields in the same order and widths that parseSetItems reads them, so a change to one must be
 * made to the other.
 */
package com.company.ItemSetPack;

import com.company.AppMethods;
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
import java.util.ResourceBundle;
import java.util.function.Predicate;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringWrapper;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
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
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.util.Duration;
import javafx.util.converter.IntegerStringConverter;

public class SetController implements Initializable {
  @FXML public TableView<ItemSetStruct> table;
  @FXML public TableColumn<ItemSetStruct, Integer> idColumn;
  @FXML public TableColumn<ItemSetStruct, String> koreanNameColumn;
  /**
   * Rows of this table are the selected record's own Attributes objects, so cell edits change the
   * record directly.
   */
  public TableView<Attributes> attributeTable;
  public TableColumn<Attributes, Integer> attrTypeCol;
  public TableColumn<Attributes, Integer> attrValCol;
  public TextField idField;
  public TextField koreanNameField;
  public TextField uniqueNameField;
  public ComboBox descriptionBox;
  public ComboBox typeFilterBox;
  public TextField armorTopField;
  public TextField armorTassetField;
  public TextField armorHelmetField;
  public TextField armorGauntletsField;
  public TextField armorBootsField;
  public TextField imageNameField;
  public TextField fileAddressField;
  public TextField filterField;
  public TextField shieldField;
  public TextField acc1Field;
  public TextField acc2Field;
  public TextField acc3Field;
  public TextField acc4Field;
  public TextField setTypeField;
  public TextField setItemNumField;
  public TextField weaponField;
  public Label statusLbl;
  public CheckBox disabledBox;
  public RadioButton ifDisabledRadio;
  public Button removeButton;
  public Button saveElementButton;
  public Button cloneButton;
  public Button saveToFileButton;
  public ComboBox descFilterBox;
  public CheckBox useOptionBox;

  /**
   * Source list for the table; removing, cloning and loading all change this list, and the
   * filtered view follows it.
   */
  ObservableList<ItemSetStruct> itemsData = FXCollections.observableArrayList();

  /**
   * The file name is resolved against the working directory; if it cannot be opened, the
   * IOException leaves the constructor and no controller is made.
   */
  public SetController() throws IOException {
    parseSetItems(itemsData, "itemsetadvance.bin");
  }

  @Override
  public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
    // The root is not yet in a Scene while initialize runs, because ItemSetStage creates the Scene
    // after loading, so getScene() would return null here; deferring the call registers Shortcut+S
    // once the scene is attached.
    Platform.runLater(
        () ->
            saveElementButton
                .getScene()
                .getAccelerators()
                .put(
                    new KeyCodeCombination(
                        KeyCode.S,
                        KeyCombination.SHORTCUT_DOWN),
                    () -> saveElementButton.fire()));

    // The choices are the names used as keys of the description map; saving looks the chosen name
    // up to get the stored integer code.
    descriptionBox.setItems(FXCollections.observableArrayList(TypesMap.getDescriptionMap().keySet()));
    descFilterBox.setItems(FXCollections.observableArrayList("Normal", "Rare", "Unique", "Ancient", "Product"));
    descFilterBox.getItems().add("All");
    // "All" is selected before the description listener is added below, so this first selection
    // changes no predicate.
    descFilterBox.getSelectionModel().select("All");
    // Filters the table by name/ID text, description and disabled state
    FilteredList<ItemSetStruct> filteredData = new FilteredList<>(itemsData, s -> true);
    // Each text change rebuilds the predicate from the text, the disabled-only radio and the
    // description choice together.
    filterField.textProperty().addListener((obs ->
    {
      String filter = filterField.getText();
      if(ifDisabledRadio.isSelected()) // ignores descFilterBox state
      {
        // With empty text in disabled-only mode, a row passes only if its m_Disable is 1.
        if ( filter == null || filter.length() == 0) {
          filteredData.setPredicate(s -> s.m_Disable == 1);
        } else {
          // Text matches the name or the ID's digits, ignoring case; for example the text "12"
          // matches a record with ID 3120 because "3120" contains "12".
          filteredData.setPredicate(
              s ->
                  s.m_Disable == 1 && (s.m_KoreanName.toUpperCase().contains(filter.toUpperCase())
                      || Integer.toString(s.m_ID).toUpperCase().contains(filter.toUpperCase())));
        }
      } else { // disabled-only filter off
        if(descFilterBox.getSelectionModel().getSelectedItem() != "All") // specific description selected
        {
          if ( filter == null || filter.length() == 0) { // no text filtering
            // The chosen name is turned back into its code on every test, and a row passes when
            // its m_Description equals that code.
            filteredData.setPredicate(
                s -> s.m_Description == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
          } else { // descFilterBox specific dropdown selected + text filtering enabled
            filteredData.setPredicate(
                s -> s.m_Description == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                    && (s.m_KoreanName.toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.m_ID).toUpperCase().contains(filter.toUpperCase())));
          }
        } else // descFilter is set to get ALL descriptions.
          {
            if ( filter == null || filter.length() == 0) {
              filteredData.setPredicate(s -> true);
            } else {
              filteredData.setPredicate(
                  s ->
                      s.m_KoreanName.toUpperCase().contains(filter.toUpperCase())
                          || Integer.toString(s.m_ID).toUpperCase().contains(filter.toUpperCase()));
            }
          }
        }
    }));
    // Toggling the disabled filter resets the description filter to "All".
    ifDisabledRadio.selectedProperty().addListener((obs -> {
      String filter = filterField.getText();
      // If the description choice changes here, its listener runs at once and sets a predicate,
      // which the code below then replaces.
      descFilterBox.getSelectionModel().select("All");
      if (ifDisabledRadio.isSelected()) {
        // In disabled-only mode this predicate matches the name only, not the ID, and reads the
        // filter text again when it runs.
        filteredData.setPredicate(s -> s.m_Disable == 1 && s.m_KoreanName.toUpperCase().contains(filterField.getText().toUpperCase()));
      } else if (!ifDisabledRadio.isSelected()){
        if ( filter == null || filter.length() == 0) {
          filteredData.setPredicate(s -> true);
        } else
        {
          filteredData.setPredicate(
              s ->
                  s.m_KoreanName.toUpperCase().contains(filter.toUpperCase())
                      || Integer.toString(s.m_ID).toUpperCase().contains(filter.toUpperCase()));
        }
      }
    }));
    descFilterBox.getSelectionModel().selectedItemProperty().addListener(
        new ChangeListener() {
          @Override
          public void changed(ObservableValue observable, Object oldValue, Object newValue) {
            String filter = filterField.getText();
            // Because contains("") is true, "All" with empty text lets every row through.
            if(newValue.equals("All")) {
              filteredData.setPredicate(s ->
                  s.m_KoreanName.toUpperCase().contains(filter.toUpperCase())
                      || Integer.toString(s.m_ID).toUpperCase().contains(filter.toUpperCase()));
            }
            else if (filter == null || filter.length() ==0) {
              // Here the row's code is mapped to its name and compared with the chosen name, the
              // reverse of the lookup the text listener uses.
              filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.m_Description) == newValue);
            } else {
              filteredData.setPredicate(
                  s -> TypesMap.getDescriptionMapInv().get(s.m_Description) == newValue
                  && (s.m_KoreanName.toUpperCase().contains(filter.toUpperCase())
                      || Integer.toString(s.m_ID).toUpperCase().contains(filter.toUpperCase())));
            }
            if (ifDisabledRadio.isSelected()) {
              // The current predicate is kept in a local first, so the new lambda tests the old
              // predicate and does not call itself.
              Predicate<? super ItemSetStruct> chosen = filteredData.getPredicate();
              filteredData.setPredicate(s -> s.m_Disable == 1 && chosen.test(s));
            }
          }
        }
    );
    // The cells read the fields through read-only wrappers that do not track later field changes,
    // so edits appear in the table only after the refresh done in the Save handler.
    koreanNameColumn.setCellValueFactory(
        cellData -> new ReadOnlyStringWrapper(cellData.getValue().m_KoreanName));
    idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<Integer>(cellData.getValue().m_ID));
    // The table gets the filtered view, so a row the predicate hides can be neither seen nor
    // selected.
    table.setItems(filteredData);
      table.getSelectionModel().selectedItemProperty().addListener(
                (observableValue, oldValue, newValue) -> {
                    // The selection becomes null when it is cleared, for example when a filter
                    // hides the selected row; the form then keeps its last values.
                    if(table.getSelectionModel().getSelectedItem() != null)
                    {
                      // The new list holds the same Attributes objects as the record, so an edit
                      // commit below writes into the record itself with no need to press Save.
                      ObservableList attrList = FXCollections.observableArrayList(newValue.attributes);
                      attrTypeCol.setCellValueFactory(cellData ->  new ReadOnlyObjectWrapper(cellData.getValue().attrType));
                      // The edited row's position is used to reach its Attributes object, and the
                      // parsed integer is stored in attrType.
                      attrTypeCol.setOnEditCommit(event -> event.getTableView().getItems().get(event.getTablePosition().getRow())
                              .attrType = event.getNewValue());
                      attrTypeCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                      attrTypeCol.setEditable(true);
                      attrValCol.setCellValueFactory(cellData ->  new ReadOnlyObjectWrapper(cellData.getValue().attrVal));
                      attrValCol.setOnEditCommit(event -> event.getTableView().getItems().get(event.getTablePosition().getRow())
                              .attrVal = event.getNewValue());
                      attrValCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
                      attrValCol.setEditable(true);
                      // The items are replaced, not the list, so the table keeps its own list and
                      // shows only the newly selected record's attributes.
                      attributeTable.getItems().clear();
                      attributeTable.getItems().addAll(attrList);
                      attributeTable.setEditable(true);
                      attributeTable.getSelectionModel().selectFirst();
                      idField.setText(Integer.toString(newValue.m_ID));
                      koreanNameField.setText(newValue.m_KoreanName);
                      uniqueNameField.setText(newValue.m_Name);
                      // The stored code is mapped back to its name so the combo box shows the
                      // matching entry.
                      descriptionBox.getSelectionModel().select(TypesMap.getDescriptionMapInv().get(newValue.m_Description));
                      imageNameField.setText(newValue.m_IconFileName);
                      weaponField.setText(Integer.toString(newValue.m_Weapon));
                      shieldField.setText(Integer.toString(newValue.m_Shield));
                      armorTopField.setText(Integer.toString(newValue.m_Up));
                      armorTassetField.setText(Integer.toString(newValue.m_Down));
                      armorHelmetField.setText(Integer.toString(newValue.m_Helmet));
                      armorGauntletsField.setText(Integer.toString(newValue.m_Gloves));
                      armorBootsField.setText(Integer.toString(newValue.m_Boots));
                      acc1Field.setText(Integer.toString(newValue.m_Acc1));
                      acc2Field.setText(Integer.toString(newValue.m_Acc2));
                      acc3Field.setText(Integer.toString(newValue.m_Acc3));
                      acc4Field.setText(Integer.toString(newValue.m_Acc4));
                      setTypeField.setText(Integer.toString(newValue.m_SetType));
                      setItemNumField.setText(Integer.toString(newValue.m_SetItemNum));
                      // The two integer flags are turned into checkbox states with
                      // AppMethods.intToBool; saving turns them back with boolToInt.
                      useOptionBox.setSelected(AppMethods.intToBool(newValue.m_IsOptionUse));
                      disabledBox.setSelected(AppMethods.intToBool(newValue.m_Disable));
                    }
                });
    // Selecting row 0 fires the listener above, so the form and attribute table start out filled
    // with the first shown record; with no rows, nothing is selected and the form stays empty.
    table.getSelectionModel().select(null);
    table.getSelectionModel().select(0); // select first element initially.
    // Remove the selected item
    removeButton.setOnAction(e ->
      itemsData.remove(table.getSelectionModel().getSelectedItem()));
    cloneButton.setOnAction(e -> {
      // The clone is a new record built from the form as it stands, so unsaved form edits go into
      // the clone and not into the source record.
      ItemSetStruct obj = new ItemSetStruct();
      obj.m_Disable = AppMethods.boolToInt(disabledBox.isSelected());
      // Generate new set ID number.
      try {
        // The ID comes from AppMethods.highestID over the whole list; if that call throws one of
        // the reflective exceptions, the stack trace is printed and the ID stays at its default of
        // 0.
        obj.m_ID = AppMethods.highestID(itemsData);
      } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | InstantiationException e1) {
        e1.printStackTrace();
      }
      obj.m_KoreanName = koreanNameField.getText();
      obj.m_Name = uniqueNameField.getText();
      // A non-numeric field throws NumberFormatException here, before the clone is added, so the
      // list stays unchanged.
      obj.m_Boots = Integer.parseInt(armorBootsField.getText());
      obj.m_Up = Integer.parseInt(armorTopField.getText());
      obj.m_Down = Integer.parseInt(armorTassetField.getText());
      obj.m_Gloves = Integer.parseInt(armorGauntletsField.getText());
      obj.m_Helmet = Integer.parseInt(armorHelmetField.getText());
      obj.m_Description = TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem());
      obj.m_IconFileName = imageNameField.getText();
      obj.m_Weapon = Integer.parseInt(weaponField.getText());
      obj.m_Shield = Integer.parseInt(shieldField.getText());
      obj.m_Acc1 = Integer.parseInt(acc1Field.getText());
      obj.m_Acc2 = Integer.parseInt(acc2Field.getText());
      obj.m_Acc3 = Integer.parseInt(acc3Field.getText());
      obj.m_Acc4 = Integer.parseInt(acc4Field.getText());
      obj.m_SetType = Integer.parseInt(setTypeField.getText());
      obj.m_SetItemNum = Integer.parseInt(setItemNumField.getText());
      obj.m_IsOptionUse = AppMethods.boolToInt(useOptionBox.isSelected());
      obj.m_Disable = AppMethods.boolToInt(disabledBox.isSelected());

      // Copy the shown attributes so the clone can be written to file
      for (Attributes source : attributeTable.getItems()) {
        // New Attributes objects are made, so later edits to the clone's attributes do not change
        // the source record, and the clone gets the full set that parseToFile expects.
        Attributes attr = new Attributes();
        attr.attrType = source.attrType;
        attr.attrVal = source.attrVal;
        obj.attributes.add(attr);
      }
      // The clone is added at the end of itemsData, so it comes after all loaded records when the
      // file is saved.
      itemsData.add(obj);
      table.scrollTo(itemsData.size());
      // This selects the last row of the filtered view, which is the clone only if the clone
      // passes the current filter.
      table.getSelectionModel().selectLast();
      // The status label starts fully visible and fades to transparent over 2000 ms.
      FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
      ft.setFromValue(1.0);
      ft.setToValue(0.0);
      ft.setCycleCount(1);
      ft.setAutoReverse(true);
      statusLbl.setText("Item cloned..");
      ft.play();
    });
    saveElementButton.setOnAction(e -> {
      // Edits the selected object in place; with nothing selected it does nothing.
      ItemSetStruct object = table.getSelectionModel().getSelectedItem();
      if (object == null) return;
      // Every number is parsed before the record changes, so a non-numeric field leaves it as it was.
      for (TextField field : new TextField[]{idField, armorTopField, armorTassetField, armorHelmetField, armorGauntletsField,
          armorBootsField, weaponField, shieldField, acc1Field, acc2Field, acc3Field, acc4Field, setTypeField, setItemNumField})
        Integer.parseInt(field.getText());
      // The ID is taken from the field as typed; nothing here checks it against the IDs of other
      // records.
      object.m_ID = Integer.parseInt(idField.getText());
      object.m_Name = uniqueNameField.getText();
      object.m_KoreanName = koreanNameField.getText();
      // The description code is looked up from the name chosen in the combo box.
      object.m_Description = TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem());
      object.m_Up = Integer.parseInt(armorTopField.getText());
      object.m_Down = Integer.parseInt(armorTassetField.getText());
      object.m_Helmet = Integer.parseInt(armorHelmetField.getText());
      object.m_Gloves = Integer.parseInt(armorGauntletsField.getText());
      object.m_IconFileName = imageNameField.getText();
      object.m_Boots = Integer.parseInt(armorBootsField.getText());
      object.m_Weapon = Integer.parseInt(weaponField.getText());
      object.m_Shield = Integer.parseInt(shieldField.getText());
      object.m_Acc1 = Integer.parseInt(acc1Field.getText());
      object.m_Acc2 = Integer.parseInt(acc2Field.getText());
      object.m_Acc3 = Integer.parseInt(acc3Field.getText());
      object.m_Acc4 = Integer.parseInt(acc4Field.getText());
      object.m_SetType = Integer.parseInt(setTypeField.getText());
      object.m_SetItemNum = Integer.parseInt(setItemNumField.getText());
      object.m_IsOptionUse = AppMethods.boolToInt(useOptionBox.isSelected());
      // Attributes are not copied here, because table edits have already been written into the
      // record.
      object.m_Disable = AppMethods.boolToInt(disabledBox.isSelected());
      object.m_Disable = AppMethods.boolToInt(disabledBox.isSelected());
      // Toggle column visibility to refresh the shown values
      table.getColumns().get(0).setVisible(false);
      table.getColumns().get(0).setVisible(true);
      table.getColumns().get(1).setVisible(false);
      table.getColumns().get(1).setVisible(true);
      FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
      ft.setFromValue(1.0);
      ft.setToValue(0.0);
      ft.setCycleCount(1);
      ft.setAutoReverse(true);
      statusLbl.setText("Edits saved..");
      ft.play();
    });
    saveToFileButton.setOnAction(e -> {
        try {
          // Every record in itemsData is written in list order, whatever the filter is showing, to
          // the path typed in the field.
          parseToFile(itemsData, fileAddressField.getText());
          Alert alert = new Alert(Alert.AlertType.INFORMATION);
          alert.setTitle("Succesful");
          alert.setHeaderText(null);
          alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
          alert.showAndWait();
        } catch (IOException e1) {
          e1.printStackTrace();
          Alert alert = new Alert(Alert.AlertType.INFORMATION);
          alert.setTitle("Failed");
          alert.setHeaderText(null);
          alert.setContentText("Error: File not saved!");
          alert.showAndWait();
        }
    });
  }


  /**
   * parseFile binaries to object list memory structure.
   * Reads records from the binary file until its end and adds them to the list.
   */
  private void parseSetItems(ObservableList itemsList, String path) throws IOException {
    // The file is read through a buffer; the path is resolved against the working directory.
    DataInputStream in =
        new DataInputStream(new BufferedInputStream((new FileInputStream(path))));

    boolean EOF = false;
    // Clearing first means the file's records replace any already in the list rather than being
    // added to them.
    if (!itemsList.isEmpty()) { itemsList.clear(); }
    // There is no count in the file; reading goes on until a read fails, and that failure ends the
    // loop.
    while (!EOF) {
      try {
        ItemSetStruct obj = new ItemSetStruct();
        obj.m_Disable = AppMethods.readInt(in);
        obj.m_ID = AppMethods.readInt(in);
        // Both names are read as fixed-width fields of 50, and the icon name below as a field of
        // 52; the writer uses the same widths.
        obj.m_Name = AppMethods.getString(50, in);
        obj.m_KoreanName = AppMethods.getString(50, in);
        obj.m_IsOptionUse = AppMethods.readInt(in);
        obj.m_Description = AppMethods.readInt(in);
        obj.m_Up = AppMethods.readInt(in);
        obj.m_Down = AppMethods.readInt(in);
        obj.m_Helmet = AppMethods.readInt(in);
        obj.m_Gloves = AppMethods.readInt(in);
        obj.m_Boots = AppMethods.readInt(in);
        obj.m_Weapon = AppMethods.readInt(in);
        obj.m_Shield = AppMethods.readInt(in);
        obj.m_Acc1 = AppMethods.readInt(in);
        obj.m_Acc2 = AppMethods.readInt(in);
        obj.m_Acc3 = AppMethods.readInt(in);
        obj.m_Acc4 = AppMethods.readInt(in);
        obj.m_IconFileName = AppMethods.getString(52, in);
        obj.m_SetType = AppMethods.readInt(in);
        obj.m_SetItemNum = AppMethods.readInt(in);
        // All 50 attribute types come first in the record, so each Attributes entry is created
        // here with a value of 0, which is filled in afterwards.
        for(int i = 0; i < 50; i++)
        {
          Attributes attr = new Attributes();
          attr.attrType = AppMethods.readInt(in);
          attr.attrVal = 0;
          obj.attributes.add(attr);
        }
        // The 50 values follow the types and are matched to them by index, so value i belongs to
        // type i.
        for(int i = 0; i < 50; i++)
        {
          obj.attributes.get(i).attrVal = AppMethods.readInt(in);
        }
        // A record is added only after every field has been read, so an incomplete record at the
        // end of the file is dropped.
        itemsList.add(obj);
      } catch (IOException e) {
        // Any IOException, not only the end of the file, ends reading and keeps the records read
        // so far.
        EOF = true; // end of file reached
      }
    }
    // The stream is closed here only after the loop ends; an exception from opening the file
    // leaves before this point.
    in.close();
  }

  /**
   * parseToFile object list data to binary file.
   * Loops through objects memory and records them to binary file.
   */
  private void parseToFile(ObservableList<ItemSetStruct> itemsList, String path)
      throws IOException {
    // FileOutputStream creates the file or overwrites it, so earlier content at the path is
    // replaced.
    DataOutputStream out =
        new DataOutputStream(new BufferedOutputStream((new FileOutputStream(path))));
    for (int i = 0; i < itemsList.size(); i++) {
      ItemSetStruct obj = itemsList.get(i);
      // DataOutputStream writes big-endian, so reversing the bytes first stores each int
      // little-endian; for example 1 is stored as the bytes 01 00 00 00.
      out.writeInt(Integer.reverseBytes(obj.m_Disable));
      out.writeInt(Integer.reverseBytes(obj.m_ID));
      // AppMethods.stringToBt turns each string into a field of width 50 (52 for the icon name),
      // matching the widths parseSetItems reads.
      out.write(AppMethods.stringToBt(obj.m_Name, 50));
      out.write(AppMethods.stringToBt(obj.m_KoreanName, 50));
      out.writeInt(Integer.reverseBytes(obj.m_IsOptionUse));
      out.writeInt(Integer.reverseBytes(obj.m_Description));
      out.writeInt(Integer.reverseBytes(obj.m_Up));
      out.writeInt(Integer.reverseBytes(obj.m_Down));
      out.writeInt(Integer.reverseBytes(obj.m_Helmet));
      out.writeInt(Integer.reverseBytes(obj.m_Gloves));
      out.writeInt(Integer.reverseBytes(obj.m_Boots));
      out.writeInt(Integer.reverseBytes(obj.m_Weapon));
      out.writeInt(Integer.reverseBytes(obj.m_Shield));
      out.writeInt(Integer.reverseBytes(obj.m_Acc1));
      out.writeInt(Integer.reverseBytes(obj.m_Acc2));
      out.writeInt(Integer.reverseBytes(obj.m_Acc3));
      out.writeInt(Integer.reverseBytes(obj.m_Acc4));
      out.write(AppMethods.stringToBt(obj.m_IconFileName, 52));
      out.writeInt(Integer.reverseBytes(obj.m_SetType));
      out.writeInt(Integer.reverseBytes(obj.m_SetItemNum));
      // Each record must hold at least 50 attributes; only the first 50 are written, all types
      // first and then all values, the same order parseSetItems reads.
      for(int j = 0; j < 50; j++)
      {
        out.writeInt(Integer.reverseBytes(obj.attributes.get(j).attrType));
      }
      for(int j = 0; j < 50; j++)
      {
        out.writeInt(Integer.reverseBytes(obj.attributes.get(j).attrVal));
      }
    }
    // Closing flushes the buffered stream; without it the last buffered bytes would never reach
    // the file.
    out.close();
  }
}
