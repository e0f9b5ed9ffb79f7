/*
 * Loads skill level records from skilllevel.bin and names from skill.bin when the controller is
 * built, then lets the user browse, filter and edit them in a table with a one-to-seven level
 * picker. Picking a skill resets the level picker, and each level pick copies that level's values
 * into the text fields. The element save button writes the fields back into the in-memory record,
 * and the file save button writes the whole list to the path typed in the address field. The list
 * itemsData is the one shared store: the table shows a filtered view of it, while the file save
 * writes all of it.
 */
package com.company.SkillLevelPack;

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
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.util.Duration;

public class SkillLevelController implements Initializable {

    @FXML
    public Button copyButton;
    @FXML public TableView<SkillLevelStruct> table;
    @FXML public TableColumn<SkillLevelStruct, Integer> idColumn;
    @FXML public TableColumn<SkillLevelStruct, String> koreanNameColumn;

    public TextField fileAddressField;
    public TextField filterField;
    public TextField castManaField;
    public TextField castTimeField;
    public TextField durationField;
    public TextField cooldownField;
    public TextField animTimeField;
    public TextField param0Field;
    public TextField param1Field;
    public TextField param2Field;
    public TextField param3Field;
    public TextField param4Field;
    public TextField learnLevelField;
    public TextField affectDescriptionField;
    public TextField descriptionField;
    public TextField explainFileField;
    public TextField manaPerSecField;
    public Button saveElementButton;
    public Button saveToFileButton;
    public ComboBox<Integer> skillLevelBox;
    public Label statusLbl;
    /**
     * Every loaded skill, in file order; the table shows a filtered view, while edits and the file
     * save work on these same objects.
     */
    ObservableList<SkillLevelStruct> itemsData = FXCollections.observableArrayList();
    /**
     * Skill ID to name, filled from skill.bin and used only in the constructor to label each
     * record.
     */
    private HashMap<Integer,String> skillNames = new HashMap<>();
    /**
     * Runs before FXML injection, so it only loads data: records first, then names, then each
     * record gets its name or a placeholder. A missing skilllevel.bin or skill.bin throws
     * IOException out of the constructor.
     */
    public SkillLevelController() throws IOException, ClassNotFoundException, NoSuchFieldException, InstantiationException, IllegalAccessException {

        parseSkillLevel(itemsData, "skilllevel.bin");
        getSkillNames(skillNames);

        for (SkillLevelStruct p : itemsData) {
            String buff = skillNames.get(p.ID);
            if (buff != null) {
                p.skillName = skillNames.get(p.ID);
            }else{
                // Giving every record a non-null name keeps the filter's toUpperCase call from
                // failing on IDs with no name.
                p.skillName = "___UNK name___";
            }
        }
    }

    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {

        // During initialize the controls are not yet in a scene, so the Ctrl or Cmd+S shortcut for
        // the element save is registered on a later pulse.
        Platform.runLater( () -> {

            saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), saveElementButton::fire);

        });

        // Starts by showing everything; the listener below swaps the predicate on each keystroke.
        FilteredList<SkillLevelStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        filterField.textProperty().addListener(obs->{
            String filter = filterField.getText();
            if(filter == null || filter.length() == 0){
                filteredData.setPredicate(s -> true);
            }
            else{
                // Case-insensitive substring match on the decimal ID or the name, so the filter
                // "12" keeps IDs 12, 512 and 1203 alike.
                filteredData.setPredicate(s -> (Integer.toString(s.ID).toUpperCase()).contains(filter.toUpperCase()) ||
                        s.skillName.toUpperCase().contains(filter.toUpperCase()));
            }
        });

        // Level numbers shown to the user; level n reads levelList index n-1.
        skillLevelBox.getItems().addAll(1,2,3,4,5,6,7);

        koreanNameColumn.setCellValueFactory(cellData -> new ReadOnlyStringWrapper(cellData.getValue().skillName));
        idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().ID));

        table.setItems(filteredData);


        // The level listener is added once; it reads the currently selected skill, so it serves
        // every table selection.
        table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldSkill, newSkill) -> {
            // Clearing first makes the level listener fire even when level 1 was already chosen,
            // so the fields reload for the new skill.
            skillLevelBox.getSelectionModel().select(null);
            skillLevelBox.getSelectionModel().select(0);
        });
        skillLevelBox.getSelectionModel().selectedItemProperty().addListener((observable, oldLevel, newLevel) -> {
            SkillLevelStruct skill = table.getSelectionModel().getSelectedItem();
            // selection is cleared before a new level is picked
            if (newLevel == null || skill == null) {
                return;
            }
            // Level 3, for example, reads levelList.get(2); every record holds seven levels
            // because the parser builds seven per record.
            castManaField.setText(Short.toString(skill.levelList.get(newLevel-1).nCastingMana));
            castTimeField.setText(Short.toString(skill.levelList.get(newLevel-1).nCastingTime));
            durationField.setText(Integer.toString(skill.levelList.get(newLevel-1).nDurationTime));
            cooldownField.setText(Integer.toString(skill.levelList.get(newLevel-1).nCoolingTime));
            animTimeField.setText(Short.toString(skill.levelList.get(newLevel-1).nSkillAniTime));
            manaPerSecField.setText(Short.toString(skill.levelList.get(newLevel-1).nManaPerSec));
            param0Field.setText(Integer.toString(skill.levelList.get(newLevel-1).nParam0));
            param1Field.setText(Integer.toString(skill.levelList.get(newLevel-1).nParam1));
            param2Field.setText(Integer.toString(skill.levelList.get(newLevel-1).nParam2));
            param3Field.setText(Integer.toString(skill.levelList.get(newLevel-1).nParam3));
            param4Field.setText(Integer.toString(skill.levelList.get(newLevel-1).nParam4));
            learnLevelField.setText(Byte.toString(skill.levelList.get(newLevel-1).nLearnLevel));
            param0Field.setText(Integer.toString(skill.levelList.get(newLevel-1).nParam0));
            affectDescriptionField.setText(skill.levelList.get(newLevel-1).szAffectDescription);
            descriptionField.setText(skill.levelList.get(newLevel-1).szDescription);
            explainFileField.setText(skill.levelList.get(newLevel-1).szExplainFileName);
        });
        // Selects the first row and level 1 at startup so the fields are filled; with an empty
        // table nothing is selected and the level listener returns early.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);
        skillLevelBox.getSelectionModel().select(null);
        skillLevelBox.getSelectionModel().select(0);

        // Changes only the in-memory record; nothing reaches disk until the file save. A field
        // that does not parse, or a value out of range for its type, throws before any field is
        // stored. With no skill selected it does nothing.
        saveElementButton.setOnAction(event -> {
            SkillLevelStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;
            for (TextField field : new TextField[]{castManaField, castTimeField, animTimeField, manaPerSecField}) Short.parseShort(field.getText());
            for (TextField field : new TextField[]{durationField, cooldownField, param0Field, param1Field, param2Field, param3Field, param4Field}) Integer.parseInt(field.getText());
            Byte.parseByte(learnLevelField.getText());
            // The combo index already equals the level minus one, so it indexes levelList
            // directly.
            int boxSel = skillLevelBox.getSelectionModel().getSelectedIndex();
            object.levelList.get(boxSel).nCastingMana = Short.parseShort(castManaField.getText());
            object.levelList.get(boxSel).nCastingTime = Short.parseShort(castTimeField.getText());
            object.levelList.get(boxSel).nDurationTime = Integer.parseInt(durationField.getText());
            object.levelList.get(boxSel).nCoolingTime = Integer.parseInt(cooldownField.getText());
            object.levelList.get(boxSel).nSkillAniTime = Short.parseShort(animTimeField.getText());
            object.levelList.get(boxSel).nManaPerSec = Short.parseShort(manaPerSecField.getText());
            object.levelList.get(boxSel).nParam0 = Integer.parseInt(param0Field.getText());
            object.levelList.get(boxSel).nParam1 = Integer.parseInt(param1Field.getText());
            object.levelList.get(boxSel).nParam2 = Integer.parseInt(param2Field.getText());
            object.levelList.get(boxSel).nParam3 = Integer.parseInt(param3Field.getText());
            object.levelList.get(boxSel).nParam4 = Integer.parseInt(param4Field.getText());
            object.levelList.get(boxSel).nLearnLevel = Byte.parseByte(learnLevelField.getText());
            object.levelList.get(boxSel).szAffectDescription = affectDescriptionField.getText();
            object.levelList.get(boxSel).szDescription = descriptionField.getText();
            object.levelList.get(boxSel).szExplainFileName = explainFileField.getText();
            // The status text appears at full opacity and fades to invisible over two seconds.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Edits saved..");
            ft.play();
        });

        // Writes the full unfiltered list in load order, overwriting any existing file at the
        // typed path; an IOException is printed and reported in a dialog instead.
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
    }

    /**
     * Clears the list, then reads whole skill records until a read throws. A file that ends
     * partway through a record drops that record, because it is added only after all seven levels
     * and the trailing byte are read. A missing file throws from the FileInputStream constructor
     * before the loop starts.
     */
    private void parseSkillLevel(ObservableList itemsList, String filePath) throws IOException{
        DataInputStream in = new DataInputStream (new BufferedInputStream(new FileInputStream(filePath)));
        boolean EOF = false;

        if (!itemsList.isEmpty()) {
            itemsList.clear();
        }

        while (!EOF) {
            try {
                SkillLevelStruct obj = new SkillLevelStruct();
                obj.ID = AppMethods.readInt(in);
                for (int i = 0; i < 7; i++) {
                    Level skLevel = new Level();
                    skLevel.nLearnLevel = in.readByte();
                    skLevel.nCastingMana = AppMethods.readShort(in);
                    skLevel.nCastingTime = AppMethods.readShort(in);
                    skLevel.nSkillAniTime = AppMethods.readShort(in);
                    skLevel.nManaPerSec = AppMethods.readShort(in);
                    skLevel.nDurationTime = AppMethods.readInt(in);
                    skLevel.nCoolingTime = AppMethods.readInt(in);
                    skLevel.nParam0 = AppMethods.readInt(in);
                    skLevel.nParam1 = AppMethods.readInt(in);
                    skLevel.nParam2 = AppMethods.readInt(in);
                    skLevel.nParam3 = AppMethods.readInt(in);
                    skLevel.nParam4 = AppMethods.readInt(in);
                    skLevel.szAffectDescription = AppMethods.getString(128, in);
                    skLevel.szDescription = AppMethods.getString(128, in);
                    skLevel.szExplainFileName = AppMethods.getString(128, in);
                    obj.levelList.add(skLevel);
                }
                // The trailing byte is not shown in the editor but is kept so the file save writes
                // it back unchanged.
                obj.random = in.readByte();
                itemsList.add(obj);

            } catch (IOException e) {
                EOF = true;
            }
        }
        in.close();
    }

    /**
     * Writes each record in the same field order the parser reads, so a loaded file can be saved
     * again with its layout intact. DataOutputStream writes big-endian, so reversing each value
     * first stores it little-endian: ID 1 becomes bytes 01 00 00 00.
     */
    private void parseToFile(ObservableList<SkillLevelStruct> itemsList, String filePath) throws IOException {
       DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filePath)));

        for (int i = 0; i < itemsList.size(); i++) {
            SkillLevelStruct obj = itemsList.get(i);
            out.writeInt(Integer.reverseBytes(obj.ID));
            // Relies on seven levels per record, which the parser always builds.
            for (int j = 0; j < 7; j++) {
                Level skLvl = obj.levelList.get(j);
                out.writeByte(skLvl.nLearnLevel);
                out.writeShort(Short.reverseBytes(skLvl.nCastingMana));
                out.writeShort(Short.reverseBytes(skLvl.nCastingTime));
                out.writeShort(Short.reverseBytes(skLvl.nSkillAniTime));
                out.writeShort(Short.reverseBytes(skLvl.nManaPerSec));
                out.writeInt(Integer.reverseBytes(skLvl.nDurationTime));
                out.writeInt(Integer.reverseBytes(skLvl.nCoolingTime));
                out.writeInt(Integer.reverseBytes(skLvl.nParam0));
                out.writeInt(Integer.reverseBytes(skLvl.nParam1));
                out.writeInt(Integer.reverseBytes(skLvl.nParam2));
                out.writeInt(Integer.reverseBytes(skLvl.nParam3));
                out.writeInt(Integer.reverseBytes(skLvl.nParam4));
                // Each string is written with the same 128 width the parser reads it with.
                out.write(AppMethods.stringToBt(skLvl.szAffectDescription, 128));
                out.write(AppMethods.stringToBt(skLvl.szDescription, 128));
                out.write(AppMethods.stringToBt(skLvl.szExplainFileName, 128));
            }
            out.writeByte(obj.random);
        }
        // Closing flushes the buffered stream, so the last buffered bytes reach the file only
        // here.
        out.close();
    }

    /**
     * Reads skill.bin from the working directory, taking the ID and name from each record and
     * skipping the rest, until a read throws. The ID is a little-endian unsigned 16-bit value:
     * bytes 10 27 give 0x2710, which is 10000. A repeated ID keeps the last name read.
     */
    private static void getSkillNames(HashMap<Integer, String> map) throws IOException{
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(".\\skill.bin")));
        boolean EOF = false;
        while(!EOF){
            try {
                short rawId = Short.reverseBytes(in.readShort());
                int skillId = Short.toUnsignedInt(rawId);
                // Skips the six bytes between the ID and the name.
                in.skipBytes(6);
                map.put(skillId, AppMethods.getString(50, in).trim());
                // Skips the rest of the record so the next read starts at the following ID.
                in.skipBytes(526);
            }catch (IOException e){
                EOF = true;
            }
        }
        in.close();
    }
}
