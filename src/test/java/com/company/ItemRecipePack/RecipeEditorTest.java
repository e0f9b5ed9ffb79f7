/*
 * Checks the recipe editor on two 684-byte records written to itemrecipe.bin. records(price)
 * builds the same file every time, with only the second recipe's price varying. This lets a save
 * after an edit be compared with a freshly built expected file instead of with patched bytes. The
 * second test marks a recipe disabled and checks how the disabled-only radio combines with the
 * type and description filters.
 */
package com.company.ItemRecipePack;

import static com.company.FxTestSupport.node;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.company.FxTestSupport;
import com.company.FxTestSupport.Bytes;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RecipeEditorTest {

    @AfterEach
    void close() throws Exception {
        FxTestSupport.closeAll();
    }

    // Disable, ID, Name, KoreanName, ItemType, Description, Weight, Price, SellPrice, MaxStack,
    // four attribute types, four values, ImageName, ItemEntity, five strings, CraftSkill, LeanLevel
    private static Bytes recipe(Bytes b, int id, String name, int price, int description) {
        // Price is the fourth int after the 108-byte header and names, at 120. After the eight
        // attribute ints come a 52-byte image name at 164, the entity int id + 100, and five
        // strings of 50 or 256 bytes. The two final ints reach 684.
        return b.i(0, id).str("recipe" + id, 50).str(name, 50).i(147, description, 1, price, 40, 10)
                .i(2, 3, -1, -1, 5, 6, 0, 0).str("img" + id, 52).i(id + 100).str("equip", 50).str("drop", 50)
                .str("explain", 256).str("large", 50).str("file", 50).i(7, 8);
    }

    private static byte[] records(int price) {
        // Recipe 1 has description 0 and recipe 2 has description 12; both have item type 147.
        return recipe(recipe(new Bytes(), 1, "Plan One", 100, 0), 2, "Plan Two", price, 12).bytes();
    }

    @Test
    void opensListsEditsAndSaves() throws Exception {
        FxTestSupport.write("itemrecipe.bin", records(500));
        Stage stage = FxTestSupport.open(() -> new RecipeStage());
        TableView<RecipeStruct> table = node(stage, "table");
        TextField price = node(stage, "priceField");
        TextField file = node(stage, "fileAddressField");
        Button saveToFile = node(stage, "saveToFileButton");

        // Assertions run inside the FX action so the controls are read on the FX thread right
        // after the selection.
        FxTestSupport.runFx(() -> {
            assertEquals(2, table.getItems().size());
            assertEquals("itemrecipe.bin", file.getText());
            table.getSelectionModel().select(1);
            assertEquals("Plan Two", ((TextField) node(stage, "koreanNameField")).getText());
            assertEquals("500", price.getText());
            // Description 12 is shown as Mall and type 147 as RECIPE in the combo boxes.
            assertEquals("Mall", ((ComboBox<?>) node(stage, "descriptionBox")).getValue());
            assertEquals("RECIPE", ((ComboBox<?>) node(stage, "itemTypeBox")).getValue());
            assertEquals("explain", ((TextField) node(stage, "itemExplainField")).getText());
            file.setText("recipe-same.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        // An unedited save must equal a fresh build of the same records.
        assertArrayEquals(records(500), FxTestSupport.read("recipe-same.bin"));

        FxTestSupport.runFx(() -> {
            price.setText("600");
            ((Button) node(stage, "saveElementButton")).fire();
            file.setText("recipe-out.bin");
        });
        FxTestSupport.fireWithDialog(saveToFile);
        // Building the expected file with price 600 checks that only the second recipe's price
        // changed.
        assertArrayEquals(records(600), FxTestSupport.read("recipe-out.bin"));
    }

    /** With the disabled-only radio on, the type and description filters keep enabled recipes out. */
    @Test
    @SuppressWarnings("unchecked")
    void disabledOnlyRadioHoldsWithComboFilters() throws Exception {
        FxTestSupport.write("itemrecipe.bin", records(500));
        Stage stage = FxTestSupport.open(() -> new RecipeStage());
        TableView<RecipeStruct> table = node(stage, "table");
        FxTestSupport.runFx(() -> {
            // Recipe 2 is marked disabled and saved before the radio is turned on, so it is the
            // only disabled row.
            table.getSelectionModel().select(1);
            ((CheckBox) node(stage, "disabledBox")).setSelected(true);
            ((Button) node(stage, "saveElementButton")).fire();
            ((RadioButton) node(stage, "ifDisabledRadio")).setSelected(true);
            assertEquals(1, table.getItems().size());
            ((ComboBox<Object>) node(stage, "typeFilterBox")).getSelectionModel().select("RECIPE");
            // Both recipes have type RECIPE, so the type filter keeps the disabled row.
            assertEquals(1, table.getItems().size());
            ((ComboBox<Object>) node(stage, "descFilterBox")).getSelectionModel().select("Normal");
            // The disabled recipe's description is Mall, so asking for Normal leaves no row.
            assertEquals(0, table.getItems().size());
        });
    }
}
