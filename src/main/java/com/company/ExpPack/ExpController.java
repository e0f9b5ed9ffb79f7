/*
 * Loads exp.bin into a list of ExpStruct records when the controller is constructed, shows them by
 * level in a table, and mirrors the selected record into text fields. Saving an element writes the
 * fields back into that record in memory. Saving to file writes the whole list to the path typed
 * in fileAddressField. Reading and writing use the same fixed little-endian layout, and the
 * padding bytes read in are kept and written back unchanged.
 */
package com.company.ExpPack;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import com.company.AppMethods;

import javafx.animation.FadeTransition;
import javafx.application.Platform;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.util.Duration;

/**
 * Editor for the experience table read from exp.bin, one 48-byte record per level.
 */
public class ExpController implements Initializable {

    @FXML
    public TableView<ExpStruct> table;
    @FXML
    public TableColumn<ExpStruct, Short> levelColumn;
    public TextField levelField;
    public TextField playerExpField;
    public TextField monsterExpField;
    public TextField maxExpField;
    public TextField maxExpDanField;
    public TextField productExpField;
    public TextField craftPointField;
    public TextField boosterRateField;
    public TextField reinforceRateField;
    public TextField fileAddressField;
    public Label statusLbl;
    public Button saveElementButton;
    public Button saveToFileButton;

    /**
     * Shared by the table, both save handlers and parseToFile; the table shows this list directly,
     * so edits to its objects are exactly what gets written.
     */
    ObservableList<ExpStruct> itemsData = FXCollections.observableArrayList();

    /**
     * Loads the records before FXML injects the controls. A missing exp.bin makes construction
     * fail.
     */
    public ExpController() throws IOException {
        parseExp(itemsData, "exp.bin");
    }

    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // Deferred because the scene does not exist yet while initialize runs.
        Platform.runLater(
                () -> saveElementButton.getScene().getAccelerators().put(
                        new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), () -> saveElementButton.fire())
        );

        // The column shows the level captured when the cell is built, which is why the save
        // handler toggles the column to refresh it.
        levelColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper<>(cellData.getValue().level));

        table.setItems(itemsData);

        // Clearing the selection fires with null; the form then keeps its last text.
        table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldValue, newValue) -> {
            if (newValue != null) {
                levelField.setText(Short.toString(newValue.level));
                playerExpField.setText(Long.toString(newValue.playerexp));
                monsterExpField.setText(Integer.toString(newValue.monsterexp));
                maxExpField.setText(Integer.toString(newValue.maxexp));
                maxExpDanField.setText(Integer.toString(newValue.maxexpdan));
                productExpField.setText(Integer.toString(newValue.productexp));
                craftPointField.setText(Integer.toString(newValue.craftpoint));
                boosterRateField.setText(Integer.toString(newValue.boosterrate));
                reinforceRateField.setText(Integer.toString(newValue.reinforcerate));
            }
        });

        table.getSelectionModel().select(null);
        // Selecting the first row fires the listener, so the form shows that record as soon as the
        // window opens.
        table.getSelectionModel().select(0);

        // Writes the form back into the selected record; nothing reaches disk until "save to
        // file".
        saveElementButton.setOnAction(event -> {
            ExpStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;

            // Fields are assigned one after another; if a later parse throws
            // NumberFormatException, the fields before it have already changed.
            object.level = Short.parseShort(levelField.getText());
            // playerexp is a long, matching the 8-byte field in the file.
            object.playerexp = Long.parseLong(playerExpField.getText());
            object.monsterexp = Integer.parseInt(monsterExpField.getText());
            object.maxexp = Integer.parseInt(maxExpField.getText());
            object.maxexpdan = Integer.parseInt(maxExpDanField.getText());
            object.productexp = Integer.parseInt(productExpField.getText());
            object.craftpoint = Integer.parseInt(craftPointField.getText());
            object.boosterrate = Integer.parseInt(boosterRateField.getText());
            object.reinforcerate = Integer.parseInt(reinforceRateField.getText());

            // toggling visibility forces the column to redraw
            table.getColumns().get(0).setVisible(false);
            table.getColumns().get(0).setVisible(true);

            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1);
            ft.setToValue(0);
            ft.setCycleCount(1);
            // With a cycle count of 1, autoReverse has no effect: the label fades from fully
            // visible to hidden over 2 seconds, and the next save restarts it from 1.
            ft.setAutoReverse(true);
            statusLbl.setText("Edits saved..");
            ft.play();
        });
        saveToFileButton.setOnAction(event -> {
            try {
                // Writes every record in itemsData, not only the selected one, replacing any file
                // at that path.
                parseToFile(itemsData, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: " + fileAddressField.getText()
                        + "!");
                alert.showAndWait();
            } catch (IOException ex) {
                // Only IOException is caught here; the records in memory stay as they were.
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
     * Reads fixed 48-byte records until a read fails: short level, 6 padding bytes, long player
     * exp, seven ints, 4 padding bytes. A partial record at the end of the file is dropped.
     */
    private void parseExp(ObservableList<ExpStruct> itemsList, String path) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        boolean EOF = false;

        // Clearing first means a second load cannot append a duplicate copy of the records.
        if (!itemsList.isEmpty()) {
            itemsList.clear();
        }
        while (!EOF) {
            try {
                ExpStruct obj = new ExpStruct();
                obj.level = AppMethods.readShort(in);
                // readFully fills the whole array, so the array's length sets how many padding
                // bytes are skipped here and later written back.
                in.readFully(obj.padding6);
                // AppMethods has no long reader, so the eight bytes are swapped here.
                obj.playerexp = Long.reverseBytes(in.readLong());
                obj.monsterexp = AppMethods.readInt(in);
                obj.maxexp = AppMethods.readInt(in);
                obj.maxexpdan = AppMethods.readInt(in);
                obj.productexp = AppMethods.readInt(in);
                obj.craftpoint = AppMethods.readInt(in);
                obj.boosterrate = AppMethods.readInt(in);
                obj.reinforcerate = AppMethods.readInt(in);
                in.readFully(obj.padding4);

                itemsList.add(obj);
            } catch (IOException e) {
                // Any IOException, including one partway through a record, ends the loop; the
                // half-read object is discarded because add comes last.
                EOF = true;
            }
        }
        in.close();
    }

    // the file stores little-endian numbers; the padding goes back as it was read
    private void parseToFile(ObservableList<ExpStruct> itemsList, String path) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)));
        for (ExpStruct obj : itemsList) {
            // Fields go out in exactly the order parseExp reads them, so a file written here reads
            // back to the same records; at 48 bytes per record, 100 levels make a 4800-byte file.
            out.writeShort(Short.reverseBytes(obj.level));
            out.write(obj.padding6);
            out.writeLong(Long.reverseBytes(obj.playerexp));
            out.writeInt(Integer.reverseBytes(obj.monsterexp));
            out.writeInt(Integer.reverseBytes(obj.maxexp));
            out.writeInt(Integer.reverseBytes(obj.maxexpdan));
            out.writeInt(Integer.reverseBytes(obj.productexp));
            out.writeInt(Integer.reverseBytes(obj.craftpoint));
            out.writeInt(Integer.reverseBytes(obj.boosterrate));
            out.writeInt(Integer.reverseBytes(obj.reinforcerate));
            out.write(obj.padding4);
        }
        out.close();
    }
}
