/*
 * Backs an editor screen for portal scroll item records. The constructor fills itemsData through
 * parseFromFile, and initialize wires the table, filters and buttons around that one list. The
 * table shows a FilteredList over itemsData, and its predicate is rebuilt by whichever of the text
 * field, disabled radio, description box or type box changed last. Selecting a row copies the
 * record into the form. Save writes the form back into that record, clone appends a new record
 * built from the form, and remove deletes the selected one. Save-to-file hands the whole
 * unfiltered list, with its in-memory edits, to parseToFile at the path typed in fileAddressField.
 */
package com.company.ItemPortalScroll;

import com.company.AppMethods;
import com.company.TypesMap;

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
import javafx.util.Duration;

import static com.company.AppMethods.boolToInt;
import static com.company.AppMethods.highestID;
import static com.company.AppMethods.intToBool;
import static com.company.AppMethods.parseFromFile;
import static com.company.AppMethods.parseToFile;

/**
 * Implements Initializable so that FXMLLoader calls initialize after it has injected the controls.
 * At that point the constructor has already loaded itemsData, so the table and filters can be
 * built on top of a filled list.
 */
public class PortalScrollController implements Initializable
{
    @FXML
    public TableView<PortalScrollStruct> table;
    @FXML
    public TableColumn<PortalScrollStruct, Integer> idColumn;
    @FXML
    public TableColumn<PortalScrollStruct, String> koreanNameColumn;
    /**
     * These are the form fields that mirror the selected record. The number fields (id, weight,
     * price, sell price, max stack, item entity, job type and the three attribute values) go
     * through Integer.parseInt on save and clone, so text that is not a number stops those
     * handlers with a NumberFormatException.
     */
    public TextField idField, koreanNameField, uniqueNameField, weightField, priceField, sellPriceField,
            maxStackField, imageNameField, itemEntityField, itemExplainField, itemLargeImageField, explainFileNameField,
            regionNameField, jobTypeField, AttributeField, AttributeField1, AttributeField2, filterField, fileAddressField;
    /**
     * These boxes are raw ComboBox types, but every list put into them holds Strings. Those
     * Strings are the display labels that the TypesMap maps turn into and back from the numeric
     * codes stored in the records.
     */
    public ComboBox itemTypeBox, descriptionBox, AttributeBox, AttributeBox1, AttributeBox2, descFilterBox, typeFilterBox;
    public CheckBox disabledBox;
    public RadioButton ifDisabledRadio;
    public Button removeButton, saveElementButton, cloneButton, saveToFileButton, makeTradableBtn;
    public Label statusLbl;
    /**
     * itemsData is the master list shared by the filtered view, the table, every button handler
     * and the file save. Only add and remove on it are observed; changing a record's fields is not
     * a list change.
     */
    ObservableList<PortalScrollStruct> itemsData = FXCollections.observableArrayList();

    /**
     * These are the item type labels for the editor box. The same six labels, with "All" added,
     * are repeated literally for typeFilterBox in initialize.
     */
    ObservableList<String> itemTypesBoxList = FXCollections.observableArrayList(
            "Ticket",
            "Town scroll",
            "Dungeon scroll",
            "Revive scroll",
            "Murder removal scroll",
            "Town portal scroll");
    /**
     * The description labels are the keys of TypesMap's description map, copied into a new list.
     * Their order is whatever that map's keySet iteration gives.
     */
    ObservableList<String> descriptionBoxList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet()));
    /**
     * A single list instance is later handed to all three attribute boxes, so they always offer
     * the same choices.
     */
    ObservableList<String> attributesList = FXCollections.observableArrayList(new ArrayList<>(TypesMap.getAttributeMap().keySet()));

    /**
     * The load runs in the constructor, before FXML injection and before initialize. Any of the
     * declared exceptions leaves the constructor, so the controller is not created when the load
     * fails.
     */
    public PortalScrollController() throws IOException, InvocationTargetException, IllegalAccessException, InstantiationException, ClassNotFoundException, NoSuchFieldException {
        // The path is fixed and relative to the working directory, with a Windows separator. The
        // save path, by contrast, comes from fileAddressField at save time.
        parseFromFile(itemsData, PortalScrollStruct.class,".\\itemscroll.bin");
    }

    /**
     * The order of steps matters here. The filter boxes are filled and set to "All" first, then
     * the predicate listeners are attached, the table is bound to the filtered view, the row
     * listener is added, the first row is selected, and the button handlers are wired last.
     */
    @Override
    public void initialize(URL fxmlFileLocation, ResourceBundle resources) {
        // The shortcut is registered through runLater because the button's scene is looked up
        // after initialize returns. Ctrl+S, or Cmd+S on macOS through SHORTCUT_DOWN, then fires
        // the same handler as clicking the save button.
        Platform.runLater(()-> {
            saveElementButton.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.S, KeyCombination.SHORTCUT_DOWN), () -> {
                saveElementButton.fire();
            });
        });
        // This box gets its own copy of the description keys, so adding "All" below does not
        // change descriptionBoxList used by the editor box.
        descFilterBox.setItems(FXCollections.observableArrayList(new ArrayList<>(TypesMap.getDescriptionMap().keySet())));
        // "All" is appended after the map keys, so it is always the last entry in the description
        // filter.
        descFilterBox.getItems().add("All");
        typeFilterBox.setItems(FXCollections.observableArrayList("Ticket","Town scroll","Dungeon scroll","Revive scroll","Murder removal scroll","Town portal scroll","All"));
        // These two select calls run before any listener is attached, so they change no predicate.
        // The filtered view starts with the predicate s -> true.
        descFilterBox.getSelectionModel().select("All");
        typeFilterBox.getSelectionModel().select("All");

        // The table shows this view, not itemsData itself. Adds and removes on itemsData appear
        // automatically, filtered by whichever predicate was set last. Every listener below
        // replaces the whole predicate; the combo listeners keep the disabled-only condition.
        FilteredList<PortalScrollStruct> filteredData = new FilteredList<>(itemsData, s -> true);
        // The text filter matches when either the upper-cased Korean name or the decimal ID
        // contains the upper-cased text. For example, the filter "12" matches ID 3120 and ID 12,
        // and an empty filter skips the text test entirely.
        filterField.textProperty().addListener((obs) -> {
            String filter = filterField.getText();

            // While the disabled radio is on, this branch applies only the disabled test and the
            // text test. Whatever the description and type boxes show is not used.
            if(ifDisabledRadio.isSelected()) {
                if (filter == null || filter.length() == 0)
                    filteredData.setPredicate(s -> s.getDisable() == 1);
                else
                    filteredData.setPredicate(s -> (s.getDisable() == 1) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())||
                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
            }
            else {
                    // This branch and the one below combine the chosen description or type with
                    // the text. The predicates read the box selections and TypesMap each time a
                    // record is tested, rather than capturing the codes once.
                    if (descFilterBox.getSelectionModel().getSelectedItem()!="All") {
                        if (typeFilterBox.getSelectionModel().getSelectedItem()=="All")
                        {
                            // A description is chosen and the type is "All", so only the
                            // description code is compared, plus the text test when a filter is
                            // typed.
                            if (filter == null || filter.length() == 0)
                                filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()));
                            else
                                filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                        Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                        else {
                            if (filter == null || filter.length() == 0)
                                filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                                && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                            else
                                filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                                && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())
                                        && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                        Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                }
                else {
                        // Here the description is "All" and a type is chosen. The inner check
                        // against "All" at the next step decides between a type-only predicate and
                        // one that also tests the description.
                        if (typeFilterBox.getSelectionModel().getSelectedItem()!="All") {
                            if (descFilterBox.getSelectionModel().getSelectedItem()=="All")
                            {
                                if (filter == null || filter.length() == 0)
                                    filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                                else
                                    filteredData.setPredicate(s -> s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()) && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            }
                            else {
                                if (filter == null || filter.length() == 0)
                                    filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                                            && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem()));
                                else
                                    filteredData.setPredicate(s -> s.getDescription() == TypesMap.getDescriptionMap().get(descFilterBox.getSelectionModel().getSelectedItem())
                                            && s.getItemType() == TypesMap.getItemTypeMap().get(typeFilterBox.getSelectionModel().getSelectedItem())
                                            && (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                            }

                    }
                    else {
                            // Neither box restricts the list, so only the text, if any, decides
                            // what is shown.
                            if (filter==null||filter.length()==0)
                                filteredData.setPredicate(s->true);
                            else
                                filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase())) ||
                                        Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                    }
                }
            }
            });

            // The radio listener first resets both boxes to "All". Those selects can fire the box
            // listeners and set their own predicates, and the setPredicate calls below then
            // replace them, so this listener's predicate is the one that remains.
            ifDisabledRadio.selectedProperty().addListener((obs) -> {
                String filter = filterField.getText();
                descFilterBox.getSelectionModel().select("All");
                typeFilterBox.getSelectionModel().select("All");
                // In disabled mode, a record needs getDisable() equal to 1 and a Korean name
                // containing the current text, which is read at test time. The ID is not matched
                // in this predicate.
                if(ifDisabledRadio.isSelected()) {
                    filteredData.setPredicate(s -> (s.getDisable() == 1) && (s.getKoreanName().toUpperCase().contains(filterField.getText().toUpperCase())));
                }
                else if(!ifDisabledRadio.isSelected()) {
                    // When the radio is turned off, both boxes are already "All", so only the text
                    // test, if any, is applied.
                    if (filter == null || filter.length() == 0)
                        filteredData.setPredicate(s -> true);
                    else
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                }
            });

            // The description listener rebuilds the predicate from the new description label, the
            // type box and the text. It compares labels by mapping each record's code back through
            // the inverse map, rather than mapping the label to a code.
            descFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
                public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                    String filter = filterField.getText();
                    // With the description at "All", only the type and the text can restrict the
                    // list. In the type branch below, the empty-filter check is not made, but
                    // contains("") is true for any name, so an empty filter still lets every name
                    // through.
                    if (newValue.equals("All")) {
                        if (typeFilterBox.getSelectionModel().getSelectedItem()=="All")
                        {
                            if (filter == null || filter.length() == 0)
                                filteredData.setPredicate(s-> true);
                            else
                                filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                        Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                        }
                        else
                            filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && TypesMap.getItemTypeMapInv().get(s.getItemType())==typeFilterBox.getSelectionModel().getSelectedItem());
                    } else
                    {
                        if (typeFilterBox.getSelectionModel().getSelectedItem()=="All")
                        {
                            // Only the description label and the optional text are tested here.
                            // newValue is captured by the lambda, so later box changes do not
                            // alter this predicate until a listener replaces it.
                            if (filter == null || filter.length() == 0)
                                filteredData.setPredicate(s-> TypesMap.getDescriptionMapInv().get(s.getDescription())==newValue);
                            else
                                filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription())==newValue&&
                                        (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                        Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                        else
                        {
                            if (filter == null || filter.length() == 0)
                                filteredData.setPredicate(s-> TypesMap.getDescriptionMapInv().get(s.getDescription())==newValue
                                && TypesMap.getItemTypeMapInv().get(s.getItemType())==typeFilterBox.getSelectionModel().getSelectedItem());
                            else
                                filteredData.setPredicate(s -> TypesMap.getDescriptionMapInv().get(s.getDescription())==newValue
                                        && TypesMap.getItemTypeMapInv().get(s.getItemType())==typeFilterBox.getSelectionModel().getSelectedItem()&&
                                        (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                        }
                    }
                    // When the radio is on, the predicate just built is narrowed to disabled
                    // records. The listener itself ignores the radio while building, so this
                    // wrapping is the only place where the disabled test is added.
                    if (ifDisabledRadio.isSelected()) {
                        // The current predicate is copied into a local before it is replaced. The
                        // new lambda calls that saved object; if it called getPredicate inside, it
                        // would reach itself and recurse.
                        Predicate<? super PortalScrollStruct> chosen = filteredData.getPredicate();
                        filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                    }
                }
            });

        // The type listener mirrors the description listener with the roles of the two boxes
        // swapped. It uses the same text test and the same disabled wrapping at the end.
        typeFilterBox.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                String filter = filterField.getText();
                // With the type at "All", the description box and the text decide the list. An
                // empty filter passes the text test here because any string contains "".
                if (newValue.equals("All")) {
                    if (descFilterBox.getSelectionModel().getSelectedItem()=="All")
                    {
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(s-> true);
                        else
                            filteredData.setPredicate(s -> s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                    Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase()));
                    }
                    else
                        filteredData.setPredicate(s -> (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())) && TypesMap.getDescriptionMapInv().get(s.getDescription())==descFilterBox.getSelectionModel().getSelectedItem());
                } else
                {
                    if (descFilterBox.getSelectionModel().getSelectedItem()=="All")
                    {
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(s-> TypesMap.getItemTypeMapInv().get(s.getItemType())==newValue);
                        else
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType())==newValue&&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                    else
                    {
                        if (filter == null || filter.length() == 0)
                            filteredData.setPredicate(s-> TypesMap.getItemTypeMapInv().get(s.getItemType())==newValue
                                    && TypesMap.getDescriptionMapInv().get(s.getDescription())==descFilterBox.getSelectionModel().getSelectedItem());
                        else
                            filteredData.setPredicate(s -> TypesMap.getItemTypeMapInv().get(s.getItemType())==newValue
                                    && TypesMap.getDescriptionMapInv().get(s.getDescription())==descFilterBox.getSelectionModel().getSelectedItem()&&
                                    (s.getKoreanName().toUpperCase().contains(filter.toUpperCase()) ||
                                            Integer.toString(s.getID()).toUpperCase().contains(filter.toUpperCase())));
                    }
                }
                // The same wrapping as in the description listener is done here: the chosen
                // predicate is saved into a local, then combined with getDisable() == 1.
                if (ifDisabledRadio.isSelected()) {
                    Predicate<? super PortalScrollStruct> chosen = filteredData.getPredicate();
                    filteredData.setPredicate(s -> s.getDisable() == 1 && chosen.test(s));
                }
            }
        });

        // Each cell gets a new read-only wrapper holding the record's value at the moment the cell
        // is filled. The cells are therefore not bound to the record, and later edits appear only
        // when the cells are filled again.
        koreanNameColumn.setCellValueFactory(itemData -> new ReadOnlyStringWrapper(itemData.getValue().getKoreanName()));
        idColumn.setCellValueFactory(itemData -> new ReadOnlyObjectWrapper<>(itemData.getValue().getID()));
        // The table is given the filtered view, not itemsData. Row indexes and selectLast
        // therefore refer to visible rows only.
        table.setItems(filteredData);

        // Selecting a row copies every field of the record into the form. The numbers are written
        // as decimal text, and the type, description and attribute codes are turned into labels
        // through the inverse maps so the boxes can select them.
        table.getSelectionModel().selectedItemProperty().
                addListener((observableValue, oldValue, newValue) -> {

                    // When the selection becomes empty, for example after a remove or when a
                    // filter hides the row, nothing is copied, and the form keeps the previous
                    // record's values.
                    if ( table.getSelectionModel().getSelectedItem() != null) {
                        idField.setText(Integer.toString(newValue.getID()));
                        koreanNameField.setText(newValue.getKoreanName());
                        uniqueNameField.setText(newValue.getName());
                        itemTypeBox.getSelectionModel().select(TypesMap.getItemTypeMapInv().get(newValue.getItemType()));
                        descriptionBox.getSelectionModel().select(TypesMap.getDescriptionMapInv().get(newValue.getDescription()));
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
                        regionNameField.setText(newValue.getM_Region());
                        // The stored disable flag is turned into a checkbox state with intToBool,
                        // and save and clone turn it back with boolToInt.
                        disabledBox.setSelected(intToBool(newValue.getDisable()));
                        AttributeBox.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType()));
                        AttributeBox1.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType1()));
                        AttributeBox2.getSelectionModel().select(TypesMap.getAttributeMapInv().get(newValue.getAttributeType2()));
                        AttributeField.setText(Integer.toString(newValue.getAttributeValue()));
                        AttributeField1.setText(Integer.toString(newValue.getAttributeValue1()));
                        AttributeField2.setText(Integer.toString(newValue.getAttributeValue2()));
                        jobTypeField.setText(Integer.toString(newValue.getM_job()));
                    }
                });
        // select(0) picks the first visible row, if any, and fires the row listener so the form
        // opens with that record. On an empty list nothing is selected and the form stays blank.
        table.getSelectionModel().select(null);
        table.getSelectionModel().select(0);
        // The editor boxes receive their item lists only after that first selection, and the three
        // attribute boxes share attributesList.
        AttributeBox.setItems(attributesList);
        AttributeBox1.setItems(attributesList);
        AttributeBox2.setItems(attributesList);
        itemTypeBox.setItems(itemTypesBoxList);
        descriptionBox.setItems(descriptionBoxList);

        // The record is removed from itemsData, and the filtered view and the table follow
        // automatically. With no row selected, the argument is null and nothing matching is found.
        removeButton.setOnAction(e -> {
            itemsData.remove(table.getSelectionModel().getSelectedItem());
        });
        // Clone builds a new record from the current form contents, not by copying the selected
        // object. Form edits that were never saved are therefore carried into the copy.
        cloneButton.setOnAction(e -> {
            PortalScrollStruct obj = new PortalScrollStruct();

            obj.setDisable(boolToInt(disabledBox.isSelected()));
            // The new ID comes from highestID over itemsData. If that call throws, the stack trace
            // is printed and the record keeps the ID that the PortalScrollStruct constructor gave
            // it.
            try {
                obj.setID(highestID(itemsData));
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e1) {
                e1.printStackTrace();
            }
            obj.setKoreanName(koreanNameField.getText());
            obj.setName(uniqueNameField.getText());
            obj.setM_Region(regionNameField.getText());
            // A number field that does not parse throws at this point, before itemsData.add is
            // reached, so no partial record enters the list.
            obj.setWeight(Integer.parseInt(weightField.getText()));
            obj.setExplainFileName(explainFileNameField.getText());
            obj.setImageName(imageNameField.getText());
            obj.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            obj.setPrice(Integer.parseInt(priceField.getText()));
            obj.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            obj.setMaxStack(Integer.parseInt(maxStackField.getText()));
            // The box labels are turned back into codes through the forward maps, the reverse of
            // the lookups done by the row listener.
            obj.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            obj.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            obj.setItemLargeImage(itemLargeImageField.getText());
            obj.setItemExplain(itemExplainField.getText());
            obj.setM_job(Integer.parseInt(jobTypeField.getText()));
            obj.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            obj.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            obj.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            obj.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            obj.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            obj.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));

            // The record is appended to the end of itemsData. FilteredList keeps source order, so
            // if the record passes the current predicate it becomes the last visible row.
            itemsData.add(obj);
            table.scrollTo(itemsData.size());
            // Selecting the last visible row fires the row listener and reloads the form from that
            // record. If the filter hides the new record, a different record is selected instead.
            table.getSelectionModel().selectLast();

            // The status text fades from fully visible to invisible over 2000 ms, playing once.
            // Because fromValue is 1.0, each new play starts visible again even after an earlier
            // fade left it at 0.
            FadeTransition ft = new FadeTransition(Duration.millis(2000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("Item cloned..");
            ft.play();
        });
        saveElementButton.setOnAction(e -> {
            PortalScrollStruct object = table.getSelectionModel().getSelectedItem();
            // Without a selected row there is nothing to write into, so the handler returns before
            // parsing anything.
            if (object == null) return;

            // Every number is parsed before the struct changes, so a field that is not a number
            // leaves the struct as it was.
            for (TextField field : new TextField[]{idField, weightField, priceField, sellPriceField, maxStackField,
                    itemEntityField, AttributeField, AttributeField1, AttributeField2, jobTypeField})
                Integer.parseInt(field.getText());
            // Each setter writes into the object that the table row already holds, so itemsData
            // now carries the edit with no add or remove.
            object.setDisable(boolToInt(disabledBox.isSelected()));
            // The ID is taken from the form as typed, which replaces the record's previous ID.
            object.setID(Integer.parseInt(idField.getText()));
            object.setName(uniqueNameField.getText());
            object.setKoreanName(koreanNameField.getText());
            object.setItemType(TypesMap.getItemTypeMap().get(itemTypeBox.getSelectionModel().getSelectedItem()));
            object.setDescription(TypesMap.getDescriptionMap().get(descriptionBox.getSelectionModel().getSelectedItem()));
            object.setWeight(Integer.parseInt(weightField.getText()));
            object.setPrice(Integer.parseInt(priceField.getText()));
            object.setSellPrice(Integer.parseInt(sellPriceField.getText()));
            object.setMaxStack(Integer.parseInt(maxStackField.getText()));
            object.setImageName(imageNameField.getText());
            object.setItemEntity(Integer.parseInt(itemEntityField.getText()));
            object.setM_Region(regionNameField.getText());
            object.setItemExplain(itemExplainField.getText());
            object.setItemLargeImage(itemLargeImageField.getText());
            object.setExplainFileName(explainFileNameField.getText());
            object.setAttributeValue(Integer.parseInt(AttributeField.getText()));
            object.setAttributeValue1(Integer.parseInt(AttributeField1.getText()));
            object.setAttributeValue2(Integer.parseInt(AttributeField2.getText()));
            object.setAttributeType(TypesMap.getAttributeMap().get(AttributeBox.getSelectionModel().getSelectedItem()));
            object.setAttributeType1(TypesMap.getAttributeMap().get(AttributeBox1.getSelectionModel().getSelectedItem()));
            object.setAttributeType2(TypesMap.getAttributeMap().get(AttributeBox2.getSelectionModel().getSelectedItem()));
            object.setM_job(Integer.parseInt(jobTypeField.getText()));

            // Toggle column visibility to force the table to redraw the edited values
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
        // The whole of itemsData is written, including records hidden by the current filter, to
        // whatever path fileAddressField holds at click time.
        saveToFileButton.setOnAction(e -> {
            try {
                parseToFile(itemsData, PortalScrollStruct.class, fileAddressField.getText());
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Succesful");
                alert.setHeaderText(null);
                alert.setContentText("File saved as: "+ fileAddressField.getText() +"!");

                alert.showAndWait();
            } catch (IOException | IllegalAccessException | InvocationTargetException | NoSuchFieldException | InstantiationException e1) {
                // Only the listed checked exceptions reach this alert. The stack trace is printed
                // and the user is shown a failure message, while itemsData stays as it was in
                // memory.
                e1.printStackTrace();
                Alert alert = new Alert(Alert.AlertType.INFORMATION);
                alert.setTitle("Failed");
                alert.setHeaderText(null);
                alert.setContentText("Error: File not saved!");

                alert.showAndWait();
            }
        });
        // The description codes are changed in place on every record in itemsData, not just the
        // visible ones. Nothing here writes the file, and the form and the table cells are not
        // refilled.
        makeTradableBtn.setOnAction(e -> {
            // Descriptions 12, 19, 10 and 18 are all switched to description 13
            for (PortalScrollStruct p : itemsData)
            {
                if (p.getDescription() == 12 || p.getDescription() == 19 || p.getDescription() == 10 || p.getDescription() == 18)
                    p.setDescription(13);
            }
            // This fade runs for 4000 ms, twice as long as the others, and the label text spans
            // two lines.
            FadeTransition ft = new FadeTransition(Duration.millis(4000), statusLbl);
            ft.setFromValue(1.0);
            ft.setToValue(0.0);
            ft.setCycleCount(1);
            ft.setAutoReverse(true);
            statusLbl.setText("All mall, event, exchange items\n changed to nondrop!");
            ft.play();
        });
    }
}
