/*
 * Backs the reinforcement editor window. The constructor reads every record from itemreinforce.bin
 * into itemsData and attaches item names, and initialize then wires a filtered main table, a level
 * sub-table and the buttons. Selecting a record copies its header values into text fields and
 * lists its level values. Level edits go straight into the record, while header edits reach it
 * only through Save Edits. Clone appends a copy built from the text fields, Remove drops the
 * selected record, and Save writes every record in itemsData back to a binary file as 37
 * little-endian ints per record.
 */
package com.company.ReinforcePack;

import com.company.AppMethods;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.ResourceBundle;

import javafx.animation.FadeTransition;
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
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.util.Duration;
import javafx.util.converter.IntegerStringConverter;

public class ReinforceController implements Initializable {
	// ITEM TABLE
	@FXML
	public TableView<ReinforceStruct> table;

	@FXML
	public TableColumn<ReinforceStruct, Integer> idColumn;

	public TableColumn<ReinforceStruct, String> nameCol;

	@FXML
	public TableColumn<ReinforceStruct, Integer> internalIdCol;

	// SUB ITEM TABLE
	public TableView<reinfValues> reinforceTable;

	public TableColumn<reinfValues, Integer> reinforceNumCol;

	public TableColumn<reinfValues, Integer> valueCol;

	// UI FIELDS
	public CheckBox disabledBox;

	public TextField itemIdField;

	public TextField productGradeField;

	public TextField reinforceIdField;

	public TextField reinforceValueField;
	
	public TextField reinforceTypeField;

	public TextField fileAddressField;

	public TextField filterField;

	public Button removeButton;

	public Button cloneButton;

	public Button saveToFileButton;

	public Button saveEditsBtn;

	public Label statusLbl;

	/**
	 * Maps item type IDs to display names; a type missing from it leaves itemName null, which the
	 * filter and the name column tolerate.
	 */
	private HashMap<Integer, String> itemNames = new HashMap<>();

	/**
	 * Master list of every record; the table shows a filtered view of it, while remove, clone and
	 * file save act on this list directly.
	 */
	ObservableList<ReinforceStruct> itemsData = FXCollections.observableArrayList();

	public ReinforceController() throws IOException, ClassNotFoundException, NoSuchFieldException,
			InstantiationException, IllegalAccessException {
		// Runs before initialize, so the data is ready when the table is bound; the path is
		// relative to the working directory, and a missing file aborts construction with an
		// IOException.
		parseReinforce(itemsData, "itemreinforce.bin");

		// Get Armor,Weapon and Shield names to display in table and item information
		AppMethods.getArmorsNames(itemNames);
		AppMethods.getWeaponsNames(itemNames);
		AppMethods.getShieldsNames(itemNames);

		// Names are attached once here; after an item ID changes, the name is refreshed only
		// through Save Edits.
		for (ReinforceStruct p : itemsData) {
			p.itemName = itemNames.get(p.nItemType);
		}

	}

	@Override
	public void initialize(final URL fxmlFileLocation, final ResourceBundle resources) {

		/* INITIALIZE FILTER DATA */
		FilteredList<ReinforceStruct> filteredData = new FilteredList<>(itemsData, s -> true);

		// Rebuilds the predicate on each text change: a record matches when its item type's digits
		// or its name contain the text, ignoring case, e.g. "12" matches type 1203, and an empty
		// field shows every record.
		filterField.textProperty().addListener(obs -> {
			String filter = filterField.getText();

			if (filter == null || filter.length() == 0) {
				filteredData.setPredicate(s -> true);
			}

			else {
				filteredData.setPredicate(s -> Integer.toString(s.getnItemType()).toUpperCase()
						.contains(filter.toUpperCase())
						|| (s.itemName != null && s.itemName.toUpperCase().contains(filter.toUpperCase())));
			}

		});

		// Each cell takes a snapshot of the value, so later field changes appear only after the
		// table rebuilds those cells.
		nameCol.setCellValueFactory(itemData -> new ReadOnlyStringWrapper(itemData.getValue().itemName));

		idColumn.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().getnItemType()));

		internalIdCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().getnID()));

		/* INITIALIZE ITEM TABLE */
		table.setItems(filteredData);

		// Fires on every selection change; when the selection is cleared, the fields keep their
		// last values.
		table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldValue, newValue) -> {
			if (table.getSelectionModel().getSelectedItem() != null) {

				// This is a new list holding the same reinfValues objects, so editing a level
				// value changes the selected record itself.
				ObservableList<reinfValues> valuesList = FXCollections.observableArrayList(newValue.itemList);

				// Fill sub table structure
				valueCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().value));

				// Writes the typed number into the row's shared reinfValues object, e.g. editing
				// row 3 sets level 3 of the selected record at once, without Save Edits.
				valueCol.setOnEditCommit((TableColumn.CellEditEvent<reinfValues, Integer> event) -> {
					event.getTableView().getItems().get(event.getTablePosition().getRow())
							.value = event.getNewValue();
				});

				valueCol.setCellFactory(TextFieldTableCell.forTableColumn(new IntegerStringConverter()));
				valueCol.setEditable(true);

				// Fill sub table structure
				reinforceNumCol.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().count));

				// Replaces the rows rather than rebinding, so the sub-table keeps one items list
				// across selections.
				reinforceTable.getItems().clear();
				reinforceTable.getItems().addAll(valuesList);
				reinforceTable.setEditable(true);
				reinforceTable.getSelectionModel().selectFirst();

				// Fill DATA Fields
				disabledBox.setSelected(AppMethods.intToBool(newValue.bDisable));
				itemIdField.setText(Integer.toString(newValue.nItemType));
				productGradeField.setText(Integer.toString(newValue.nProductGrade));
				reinforceIdField.setText(Integer.toString(newValue.nResourceType));
				reinforceValueField.setText(Integer.toString(newValue.nResourceValue));
				reinforceTypeField.setText(Integer.toString(newValue.nReinforceAttributeType));

			}
		});

		/* BUTTON ACTIONS */

		// Save Table edits button routine
		saveEditsBtn.setOnAction(event -> {
			// Does nothing if nothing is selected. A non-number in any field stops the save
			// before the record changes.
			ReinforceStruct obj = table.getSelectionModel().getSelectedItem();
			if (obj == null) return;
			for (TextField field : new TextField[] { itemIdField, productGradeField, reinforceIdField,
					reinforceValueField, reinforceTypeField }) Integer.parseInt(field.getText());

			obj.bDisable = AppMethods.boolToInt(disabledBox.isSelected());
			obj.nItemType = Integer.parseInt(itemIdField.getText());
			obj.nProductGrade = Integer.parseInt(productGradeField.getText());
			obj.nResourceType = Integer.parseInt(reinforceIdField.getText());
			obj.nResourceValue = Integer.parseInt(reinforceValueField.getText());
			obj.nReinforceAttributeType = Integer.parseInt(reinforceTypeField.getText());
			// Looks the name up again so that a changed item ID shows its own name, or none if the
			// ID is unknown.
			obj.itemName = itemNames.get(Integer.parseInt(itemIdField.getText()));

			// Hiding and then showing the first two columns forces their cells to be rebuilt,
			// since the cell values are snapshots that do not follow the edited fields.
			table.getColumns().get(0).setVisible(false);
			table.getColumns().get(0).setVisible(true);
			table.getColumns().get(1).setVisible(false);
			table.getColumns().get(1).setVisible(true);

			// Shows the status text fully opaque, then fades it out over two seconds; the text
			// stays set but invisible afterwards.
			FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);

			ft.setFromValue(1.0);
			ft.setToValue(0.0);
			ft.setCycleCount(1);
			ft.setAutoReverse(true);
			statusLbl.setText("Edits saved..");
			ft.play();
		});

		// Delete item button routine
		removeButton.setOnAction(event -> {

			// Removing from itemsData also removes the row from the filtered table view.
			if (!table.getSelectionModel().isEmpty()) {
				itemsData.remove(table.getSelectionModel().getSelectedItem());
			}

		});

		// Clone item Button routine
		cloneButton.setOnAction(event -> {
			// Nothing is cloned without a selection; the header values come from the text fields,
			// which may hold unsaved edits, not from the stored record.
			if (table.getSelectionModel().isEmpty()) return;
			int counter = 1;
			ReinforceStruct obj = new ReinforceStruct();

			obj.bDisable = AppMethods.boolToInt(disabledBox.isSelected());
			// New ID is one more than the last record's ID, not the highest ID.
			obj.nID = itemsData.get(itemsData.size() - 1).nID + 1;
			// A non-number in these fields throws before the clone is added, leaving itemsData
			// unchanged.
			obj.nItemType = Integer.parseInt(itemIdField.getText());
			obj.nProductGrade = Integer.parseInt(productGradeField.getText());
			obj.nReinforceAttributeType = Integer.parseInt(reinforceTypeField.getText());
			obj.nResourceType = Integer.parseInt(reinforceIdField.getText());
			obj.nResourceValue = Integer.parseInt(reinforceValueField.getText());
			// The 30 new levels are numbered 1 to 30 like loaded records, with the selected
			// record's values.
			obj.itemName = table.getSelectionModel().getSelectedItem().itemName;

			// Builds 30 new reinfValues so the clone shares no level objects with its source;
			// counter 1 reads index 0, so the source must hold at least 30 levels, as every loaded
			// or cloned record does.
			while (obj.itemList.size() < 30) {
				reinfValues valObj = new reinfValues();
				valObj.count = counter;
				valObj.value = table.getSelectionModel().getSelectedItem().itemList.get(counter - 1).value;
				obj.itemList.add(valObj);
				counter++;
			}
			// The clone is appended last, so the next clone's ID is this one's plus one, e.g. 58
			// then 59.
			itemsData.add(obj);

			FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);

			ft.setFromValue(1.0);
			ft.setToValue(0.0);
			ft.setCycleCount(1);
			ft.setAutoReverse(true);
			statusLbl.setText("Item cloned..");
			ft.play();
		});

		// Save to Bin File button routine
		saveToFileButton.setOnAction(event -> {

			try {
				// Writes all of itemsData, so records hidden by the filter are saved too; an
				// existing file at the path is overwritten.
				parseToFile(itemsData, fileAddressField.getText());

				Alert alert = new Alert(Alert.AlertType.INFORMATION);
				alert.setTitle("Succesful");
				alert.setHeaderText(null);
				alert.setContentText("File saved as: " + fileAddressField.getText() + "!");
				alert.showAndWait();

			} catch (IOException e) {
				// Only IOException is caught; the stack trace goes to standard error and the user
				// sees a generic failure message.
				e.printStackTrace();
				Alert alert = new Alert(Alert.AlertType.INFORMATION);
				alert.setTitle("Failed");
				alert.setHeaderText(null);
				alert.setContentText("Error: File not saved!");
				alert.showAndWait();
			}

		});

	}

	/* Used for parsing and fill the structures with values */
	private void parseReinforce(final ObservableList itemsList, final String path) throws IOException {

		// The file is opened outside the read loop's try, so a missing file propagates to the
		// constructor instead of being treated as end of data.
		final DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));

		boolean EOF = false;

		if (!itemsList.isEmpty()) {
			itemsList.clear();
		}

		// Reads records until any IOException, normally end of file; a record cut off partway is
		// dropped, because it is added only after all 37 ints are read.
		while (!EOF) {
			try {
				int counter = 1;
				ReinforceStruct obj = new ReinforceStruct();

				// The read order sets the record layout: seven header ints followed by 30 level
				// values, the same order parseToFile writes.
				obj.bDisable = AppMethods.readInt(in);
				obj.nID = AppMethods.readInt(in);
				obj.nItemType = AppMethods.readInt(in);
				obj.nProductGrade = AppMethods.readInt(in);
				obj.nResourceType = AppMethods.readInt(in);
				obj.nResourceValue = AppMethods.readInt(in);
				obj.nReinforceAttributeType = AppMethods.readInt(in);

				while (obj.itemList.size() < 30) {
					reinfValues valObj = new reinfValues();
					// Levels are numbered 1 to 30 in file order.
					valObj.count = counter++;
					valObj.value = AppMethods.readInt(in);
					obj.itemList.add(valObj);
				}

				itemsData.add(obj);

			} catch (IOException e) {
				EOF = true;
			}
		}
		in.close();
	}

	/* Used from parsing the structures to Main File */
	private void parseToFile(final ObservableList<ReinforceStruct> itemsList, final String path)
			throws IOException {

		final DataOutputStream out = new DataOutputStream(
				new BufferedOutputStream(new FileOutputStream(path)));

		// Each record takes 37 ints, which is 148 bytes.
		for (int i = 0; i < itemsList.size(); i++) {

			ReinforceStruct obj = itemsList.get(i);

			// Reversing the bytes before writeInt stores each int lowest byte first, e.g. an ID of
			// 1 is written as 01 00 00 00.
			out.writeInt(Integer.reverseBytes(obj.bDisable));
			out.writeInt(Integer.reverseBytes(obj.nID));
			out.writeInt(Integer.reverseBytes(obj.nItemType));
			out.writeInt(Integer.reverseBytes(obj.nProductGrade));
			out.writeInt(Integer.reverseBytes(obj.nResourceType));
			out.writeInt(Integer.reverseBytes(obj.nResourceValue));
			out.writeInt(Integer.reverseBytes(obj.nReinforceAttributeType));

			// Exactly 30 level values are written per record; any beyond the thirtieth are
			// dropped.
			for (int j = 0; j < 30; j++) {
				out.writeInt(Integer.reverseBytes(obj.itemList.get(j).value));
			}
		}
		out.close();
	}
}
