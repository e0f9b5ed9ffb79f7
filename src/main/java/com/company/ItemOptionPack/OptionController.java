package com.company.ItemOptionPack;

import static com.company.AppMethods.boolToInt;
import static com.company.AppMethods.highestID;
import static com.company.AppMethods.intToBool;
import static com.company.AppMethods.parseFromFile;
import static com.company.AppMethods.parseToFile;
import static com.company.TypesMap.getDescriptionMap;
import static com.company.TypesMap.getDescriptionMapInv;
import static com.company.TypesMap.getItemTypeMap;
import static com.company.TypesMap.getItemTypeMapInv;
import static com.company.TypesMap.getOptionTypesMap;
import static com.company.TypesMap.getOptionTypesMapInv;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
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
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;

/**
 * Controller for the option-stone editor: it loads the records once, shows them in a filterable
 * table, edits the selected record through the form fields and writes the whole list back to a
 * chosen file.
 */
public class OptionController implements Initializable{

    //Class fields
    @FXML public TableView<OptionStruct> table;
    @FXML public TableColumn<OptionStruct, Integer> idColumn;
    @FXML public TableColumn<OptionStruct, String> koreanNameColumn;
    public TextField idField;
    public TextField koreanNameField;
    public TextField uniqueNameField;
    public ComboBox itemTypeBox;
    public ComboBox descriptionBox;
    public ComboBox option1TypeBox;
    public ComboBox option2TypeBox;
    public TextField weightField;
    public TextField priceField;
    public TextField sellPriceField;
    public TextField maxStackField;
    public TextField imageNameField;
    public TextField itemEntityField;
    public TextField itemExplainField;
    public TextField itemLargeImageField;
    public TextField minLvlField;
    public TextField maxLvlField;
    public TextField minRate1Field;
    public TextField maxRate1Field;
    public TextField minRate2Field;
    public TextField maxRate2Field;
    public TextField explainFileNameField;
    public TextField dropSoundField;
    public TextField fileAddressField;
    public TextField filterField;
    public CheckBox disabledBox;
    public RadioButton ifDisabledRadio;
    public Button removeButton;
    public Button saveElementButton;
    public Button cloneButton;
    public Button saveToFileButton;
    public Button makeTradableBtn;
    public Label statusLbl;
    public ComboBox descFilterBox;
    public ComboBox typeFilterBox;

    //Lists
    ObservableList<OptionStruct> itemsData = FXCollections.observableArrayList();
    /**
     * The type boxes offer only this label. Saving and cloning look the chosen label up in
     * getItemTypeMap, so it must match a key there.
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList("Option stone");
    /**
     * The choices are the map keys, listed in the map's own iteration order.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList(getDescriptionMap().keySet()));
    ObservableList<String> optionTypesList = FXCollections.observableArrayList(new ArrayList(getOptionTypesMap().keySet()));

    //Class constructor
    //Initialize lists
    public OptionController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
        // Runs before FXML injects the fields, so only the data list is touched here. The path is
        // relative to the working directory. Any exception thrown here stops the controller from
        // being built.
        parseFromFile(itemsData, OptionStruct.class, ".\\itemoption.bin");
    }

    //Initialize table
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        //********************//
        //Keyboard shortcuts//
        //********************//
        Platform.runLater(() ->
                saveElementButton.getScene().getAccelerators().
                        put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), saveElementButton::fire)
        );

        //********************//
        //Filtered list//
        //********************//

        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList(getDescriptionMap().keySet())));
        // "All" is appended after the map keys, so it is the last choice. Every filter listener
        // treats it as "no filter on this box".
        descFilterBox.getItems().add("All");
        typeFilterBox.setItems(FXCollections.observableArrayList("Option stone", "All"));
        // Both combo listeners are attached further down, so these first selections change no
        // predicate.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        // The table shows this view, not itemsData itself. Adding or removing in itemsData shows
        // up in the table through it. The starting predicate keeps every row.
        FilteredList<OptionStruct> filteredData = new FilteredList<>(itemsData, s -> true);

        // Rebuilds the whole predicate from the text, the disabled radio and both combo boxes each
        // time the text changes. The text match ignores case and checks the Korean name or the
        // decimal ID. For example, "12" matches IDs 1205 and 312.
        filterField.textProperty().addListener(obs -> {
            String filter = filterField.getText();
            // The disabled-only mode takes priority over both combo filters.
            if (ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    // Only records whose disable value is exactly 1 are listed.
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                } else {
                    filteredData.setPredicate(s -> s.getDisable() == 1 && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            } else if (descFilterBox.getSelectionModel().getSelectedItem() != "All")
                if (typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                    if (filter == null || filter.length() == 0) {
                        // The combo selection is read inside the lambda, so the predicate uses
                        // whatever is selected when the list is filtered, not what was selected
                        // when it was built.
                        filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                } else if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                } else {
                    filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            else if (typeFilterBox.getSelectionModel().getSelectedItem() != "All")
                if (descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                    if (filter == null || filter.length() == 0) {
                        filteredData.setPredicate(s -> s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                    } else {
                        filteredData.setPredicate(s -> s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                } else if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                } else {
                    filteredData.setPredicate(s -> s.getDescription() == getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && s.getItemType() == getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            else {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                }
            }
        });

        // Both combos are reset to "All" first. A change fires the combo listeners, which set
        // their own predicates. The predicate set below is set last, so it is the one that stays.
        ifDisabledRadio.selectedProperty().addListener(obs -> {
            String filter = filterField.getText();
            descFilterBox.getSelectionModel().select("All");
            typeFilterBox.getSelectionModel().select("All");
            if (ifDisabledRadio.isSelected()) {
                // In disabled mode this branch matches the name only, not the ID.
                filteredData.setPredicate(s -> s.getDisable() == 1 && (s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase())));
            } else if (!ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0) {
                    filteredData.setPredicate(s -> true);
                } else {
                    filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                }
            }
        });

        // Raw listener, so newValue arrives as Object. Records are matched by turning each
        // record's code back into its label with the inverse maps and comparing that with the
        // selected label.
        descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener(){
            @Override
            public void changed(ObservableValue observable, Object oldValue,
                                Object newValue) {
                String filter = filterField.getText();
                if(newValue.equals("All")){
                    if(typeFilterBox.getSelectionModel().getSelectedItem() == "All"){
                        if(filter == null || filter.length() == 0){
                            filteredData.setPredicate(s-> true);
                        }
                        else filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                    }
                    else {
                        // Here the text is used without an empty check. An empty filter still
                        // keeps every row, because every string contains the empty string.
                        filteredData.setPredicate(s -> ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem()));
                    }
                }
                else {
                    if(typeFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if(filter == null || filter.length() == 0){
                            filteredData.setPredicate(s -> getDescriptionMapInv().get(s.getDescription()) == newValue);
                        }
                        else
                            filteredData.setPredicate(s -> (getDescriptionMapInv().get(s.getDescription()) == newValue && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())))
                            );
                    }
                    else{
                        if(filter == null || filter.length() == 0){
                            filteredData.setPredicate(s-> getDescriptionMapInv().get(s.getDescription()) == newValue && getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem()
                            );
                        }
                        else
                            filteredData.setPredicate(s-> getDescriptionMapInv().get(s.getDescription()) == newValue && getItemTypeMapInv().get(s.getItemType()) == typeFilterBox.getSelectionModel().getSelectedItem() && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()))
                            );
                    }
                }
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super OptionStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        // Mirrors the description listener, with the roles of the two boxes swapped.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener(){
            @Override
            public void changed(ObservableValue observable, Object oldValue,
                                Object newValue) {
                String filter = filterField.getText();
                if(newValue.equals("All")){
                    if(descFilterBox.getSelectionModel().getSelectedItem() == "All"){
                        if(filter == null || filter.length() == 0){
                            filteredData.setPredicate(s-> true);
                        }
                        else filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                    }
                    else {
                        filteredData.setPredicate(s -> ((s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem()));
                    }
                }
                else {
                    if(descFilterBox.getSelectionModel().getSelectedItem() == "All") {
                        if(filter == null || filter.length() == 0){
                            filteredData.setPredicate(s -> getItemTypeMapInv().get(s.getItemType()) == newValue);
                        }
                        else
                            filteredData.setPredicate(s -> (getItemTypeMapInv().get(s.getItemType()) == newValue && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())))
                            );
                    }
                    else{
                        if(filter == null || filter.length() == 0){
                            filteredData.setPredicate(s-> getItemTypeMapInv().get(s.getItemType()) == newValue && getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem()
                            );
                        }
                        else
                            filteredData.setPredicate(s-> getItemTypeMapInv().get(s.getItemType()) == newValue && getDescriptionMapInv().get(s.getDescription()) == descFilterBox.getSelectionModel().getSelectedItem() && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) || Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()))
                            );
                    }
                }
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super OptionStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        //********************//
        //Columns, Table fill//
        //********************//

        koreanNameColumn.setCellValueFactory(cellData -> new ReadOnlyStringWrapper(cellData.getValue().getKoreanName()));
        // Each cell gets a fresh wrapper holding the value at the moment it was built. Later edits
        // to a record do not reach these cells on their own, which is why saving toggles the
        // columns.
        idColumn.setCellValueFactory(cellData -> new ReadOnlyObjectWrapper(cellData.getValue().getID()));
        table.setItems(filteredData);

        //********************//
        //Initialize fields in corresponding to table//
        //********************//

        table.getSelectionModel().selectedItemProperty().addListener((observableValue, oldValue, newValue) ->
        {
            // Selection becomes null when the selected row is removed or filtered away. The form
            // then keeps its last values.
            if(table.getSelectionModel().getSelectedItem() != null){
                idField.setText(Integer.toString(newValue.getID()));
                koreanNameField.setText(newValue.getKoreanName());
                uniqueNameField.setText(newValue.getName());
                itemTypeBox.getSelectionModel().select(getItemTypeMapInv().get(newValue.getItemType()));
                descriptionBox.getSelectionModel().select(getDescriptionMapInv().get(newValue.getDescription()));
                itemEntityField.setText(Integer.toString(newValue.getItemEntity()));
                weightField.setText(Integer.toString(newValue.getWeight()));
                priceField.setText(Integer.toString(newValue.getPrice()));
                sellPriceField.setText(Integer.toString(newValue.getSellPrice()));
                maxStackField.setText(Integer.toString(newValue.getMaxStack()));
                imageNameField.setText(newValue.getImageName());
                itemEntityField.setText(Integer.toString(newValue.getItemEntity()));
                itemExplainField.setText(newValue.getItemExplain());
                itemLargeImageField.setText(newValue.getItemLargeImage());
                explainFileNameField.setText(newValue.getExplainFileName());
                disabledBox.setSelected(intToBool(newValue.getDisable()));
                dropSoundField.setText(newValue.getDropSound());
                minLvlField.setText(Integer.toString(newValue.getMinLevel()));
                maxLvlField.setText(Integer.toString(newValue.getMaxLevel()));
                minRate1Field.setText(Integer.toString(newValue.getnOption1MinRate()));
                maxRate1Field.setText(Integer.toString(newValue.getnOption1MaxRate()));
                minRate2Field.setText(Integer.toString(newValue.getnOption2MinRate()));
                maxRate2Field.setText(Integer.toString(newValue.getnOption2MaxRate()));
                option1TypeBox.getSelectionModel().select(getOptionTypesMapInv().get(newValue.getnOption1Type()));
                option2TypeBox.getSelectionModel().select(getOptionTypesMapInv().get(newValue.getnOption2Type()));
            }
        });

        // Fills the form from the first visible row. With an empty list nothing is selected and
        // the form stays blank.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);
        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);
        // Both option boxes share one list instance.
        option1TypeBox.setItems(optionTypesList);
        option2TypeBox.setItems(optionTypesList);

        //********************//
        //Object modifiers//
        //********************//

        removeButton.setOnAction(e ->
        {
            // Removes from the backing list, and the filtered view follows. With nothing selected,
            // remove(null) finds no element and nothing changes.
            itemsData.remove(table.getSelectionModel().getSelectedItem());
        });

        // The copy is built from the form fields, not from the selected object, so unsaved edits
        // in the form go into the new record.
        cloneButton.setOnAction(e ->{
            OptionStruct obj = new OptionStruct();

            obj.setDisable(boolToInt(disabledBox.isSelected()));
            // If highestID throws, the stack trace is printed and cloning goes on with the ID the
            // new object started with.
            try {
                obj.setID(highestID(itemsData));
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                e1.printStackTrace();
            }
            obj.setKoreanName(koreanNameField.getText());
            obj.setName(uniqueNameField.getText());
            obj.setDropSound(dropSoundField.getText());
            obj.setExplainFileName(explainFileNameField.getText());
            obj.setImageName(imageNameField.getText());
            // Integer.parseInt throws NumberFormatException on empty or non-numeric text. That
            // ends the handler before the add below, so nothing is added.
            obj.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            obj.setPrice(Integer.parseInt(priceField.getText()));
            obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            obj.setMaxStack(Integer.parseInt(maxStackField.getText()));
            obj.setItemType(getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            obj.setDescription(getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            obj.setItemLargeImage(itemLargeImageField.getText());
            obj.setItemExplain(itemExplainField.getText());
            obj.setWeight(Integer.parseInt(weightField.getText()));
            obj.setMinLevel(Integer.parseInt(minLvlField.getText()));
            obj.setMaxLevel(Integer.parseInt(maxLvlField.getText()));
            obj.setnOption1MinRate(Integer.parseInt(minRate1Field.getText()));
            obj.setnOption1MaxRate(Integer.parseInt(maxRate1Field.getText()));
            obj.setnOption2MinRate(Integer.parseInt(minRate2Field.getText()));
            obj.setnOption2MaxRate(Integer.parseInt(maxRate2Field.getText()));
            obj.setnOption1Type(getOptionTypesMap().get(option1TypeBox.getSelectionModel().getSelectedItem()));
            obj.setnOption2Type(getOptionTypesMap().get(option2TypeBox.getSelectionModel().getSelectedItem()));

            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // Selects the last visible row. If the new record does not pass the current filter, a
            // different row is selected.
            table.getSelectionModel().selectLast();

            //Status label
            FadeTransition ft = new FadeTransition(javafx.util.Duration.millis(2000), statusLbl);
            // Fades from fully shown to hidden over 2 s, in one cycle. The label stays hidden
            // until the next message starts a new fade at full opacity.
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });

        saveElementButton.setOnAction(e ->{
            // Edits the selected instance in place. No list change event fires, so the filter is
            // not re-run and the cells are not refreshed.
            OptionStruct object = table.getSelectionModel().getSelectedItem();
            if (object == null) return;

            // Every number is parsed first, so a bad field throws before the record changes.
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, maxStackField,
                    itemEntityField, minLvlField, maxLvlField, minRate1Field, maxRate1Field, minRate2Field, maxRate2Field})
                Integer.parseInt(field.getText());
            object.setDisable(boolToInt(disabledBox.isSelected()));
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());
            object.setItemType(getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            object.setDescription(getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            object.setWeight(Integer.parseInt(weightField.getText()));
            object.setPrice(Integer.parseInt(priceField.getText()));
            object.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            object.setMaxStack(Integer.parseInt(maxStackField.getText()));
            object.setImageName(imageNameField.getText());
            object.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            object.setDropSound(dropSoundField.getText());
            object.setItemExplain(itemExplainField.getText());
            object.setItemLargeImage(itemLargeImageField.getText());
            object.setExplainFileName(explainFileNameField.getText());
            object.setMinLevel(Integer.parseInt(minLvlField.getText()));
            object.setMaxLevel(Integer.parseInt(maxLvlField.getText()));
            object.setnOption1MinRate(Integer.parseInt(minRate1Field.getText()));
            object.setnOption1MaxRate(Integer.parseInt(maxRate1Field.getText()));
            object.setnOption2MinRate(Integer.parseInt(minRate2Field.getText()));
            object.setnOption2MaxRate(Integer.parseInt(maxRate2Field.getText()));
            object.setnOption1Type(getOptionTypesMap().get(option1TypeBox.getSelectionModel().getSelectedItem()));
            object.setnOption2Type(getOptionTypesMap().get(option2TypeBox.getSelectionModel().getSelectedItem()));

            //Toggle column visibility so the table redraws the edited values
            table.getColumns().get(0).setVisible(false);
            table.getColumns().get(0).setVisible(true);
            table.getColumns().get(1).setVisible(false);
            table.getColumns().get(1).setVisible(true);

            FadeTransition ft = new FadeTransition(javafx.util.Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Edits saved..");
            ft.play();
        });

        //********************//
        //Save to file//
        //********************//

        saveToFileButton.setOnAction(e ->{
            try {
                // Writes every record in itemsData, including rows hidden by the filter, to the
                // path exactly as typed.
                parseToFile(itemsData, OptionStruct.class, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: "+fileAddressField.getText()+"!");
                alert.showAndWait();
            }
            catch (IOException | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchFieldException e1) {
                // The stack trace goes to standard error, and the user gets only a generic failure
                // message.
                e1.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");
                alert.showAndWait();
            }
        });

        //********************//
        //Bulk edit//
        //********************//

        makeTradableBtn.setOnAction(e -> {
            // Goes over every record, not just the visible ones, and sets these four description
            // codes to 0. Rows already shown stay in the view under the current description filter
            // until the predicate is set again.
            for(OptionStruct p : itemsData){
                if(p.getDescription() == 12 || p.getDescription() == 19 || p.getDescription() == 10 || p.getDescription() == 18)
                    p.setDescription(0);
            }

            //Status label
            FadeTransition ft = new FadeTransition(javafx.util.Duration.millis(4000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            // The "\n" splits the status text over two lines.
            statusLbl.setText("All mall, event, exchange items\n changed to normal!");
            ft.play();
        });
    }
}
