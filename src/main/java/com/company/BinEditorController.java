/*
 * Wires a panel of buttons so that each one constructs its own editor class, one class per button.
 * initialize sets every button's action handler once, after the button fields have been filled in.
 * Each handler calls a constructor that may throw IOException, and the shared alert dialog reports
 * that failure instead of letting it escape the event. The only state the controller keeps is the
 * button references, and it does not store the objects it constructs.
 */
package com.company;

import com.company.BadgeMall.BadgeMallStage;
import com.company.BeginItemPack.BeginItemStage;
import com.company.BuffScrollPack.BuffScrollStage;
import com.company.EtcDetailsPack.EtcDetailsStage;
import com.company.ExpPack.ExpStage;
import com.company.ItemAccessoryPack.AccessoryStage;
import com.company.ItemArmorPack.ArmorStage;
import com.company.ItemCharmPack.CharmStage;
import com.company.ItemComPack.ItemComStage;
import com.company.ItemCombinationPack.ItemCombinationStage;
import com.company.ItemCostume.CostumeStage;
import com.company.ItemEtcPack.EtcStage;
import com.company.ItemMount.MountStage;
import com.company.ItemOptionPack.OptionStage;
import com.company.ItemPetPack.PetStage;
import com.company.ItemPortalScroll.PortalScrollStage;
import com.company.ItemPotion.PotionStage;
import com.company.ItemRecipePack.RecipeStage;
import com.company.ItemSetPack.ItemSetStage;
import com.company.ItemShieldPack.ShieldStage;
import com.company.ItemSocketPack.SocketStage;
import com.company.ItemTradeMall.ItemTradeMallStage;
import com.company.ItemUpgrade.UpgradeStage;
import com.company.ItemWeaponPack.WeaponStage;
import com.company.MagicBoxPack.MagicBoxStage;
import com.company.MerchantItems.ItemTradeStage;
import com.company.MonsterDropPack.MonsterDropStage;
import com.company.MonsterPack.MonsterStage;
import com.company.NpcPack.NpcStage;
import com.company.PortalPack.PortalStage;
import com.company.RecipeDetailsPack.RecipeDetailsStage;
import com.company.ReinforcePack.ReinforceStage;
import com.company.SkillLevelPack.SkillLevelStage;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;

/**
 * Implements Initializable so that initialize runs once the button fields have been filled in by
 * the FXML loader.
 */
public class BinEditorController implements Initializable {

    /**
     * Each field is public so the FXML loader can inject the button by its fx:id without an
     * annotation. Every field needs a matching element, because initialize dereferences all of
     * them and a missing one would throw a NullPointerException.
     */
    public Button runRecycle2;
    public Button runAcc;
    public Button runEtc;
    public Button runSet;
    public Button runCharm;
    public Button runSocket;
    public Button runCostume;
    public Button runCombination;
    public Button runArmor;
    public Button runShield;
    public Button runWeapon;
    public Button runPets;
    public Button runNpc;
    public Button runBox;
    public Button runBegin;
    public Button runPotion;
    public Button runMounts;
    public Button runDetails;
    public Button runOption;
    public Button runPortalScrolls;
    public Button runBuffScrolls;
    public Button runItemTrade;
    public Button runReinforce;
    public Button runPortal;
    public Button runRecipeBtn;
    public Button runRecipeNfoBtn;
    public Button runExpBtn;
    public Button runMonsterBtn;
    public Button runUpgradeBtn;
    public Button runMonsterDropBtn;
    public Button runSkillLevelBtn;
    public Button runMall;
    public Button runBadgeMall;

    /**
     * Each handler ignores its ActionEvent, the underscore parameter, and constructs a fresh
     * instance on every click. Clicking a button twice therefore makes two instances, and nothing
     * here reuses or closes an earlier one.
     */
    @Override
    public void initialize(URL url, ResourceBundle resourceBundle) {
        // Every button uses this same pattern. The constructor's IOException is caught inside the
        // lambda because EventHandler.handle cannot throw checked exceptions, and the user sees
        // the alert instead.
        runRecycle2.setOnAction(__ -> {
            try { new ItemComStage(); } catch (IOException e) { alert(); }
        });
        // Registration order does not follow the field order, but each handler is independent, so
        // the order has no effect.
        runBadgeMall.setOnAction(__ -> {
            try { new BadgeMallStage(); } catch (IOException e) { alert(); }
        });
        runAcc.setOnAction(__ -> {
            try { new AccessoryStage(); } catch (IOException e) { alert(); }
        });
        runEtc.setOnAction(__ -> {
            try { new EtcStage(); } catch (IOException e) { alert(); }
        });
        runSet.setOnAction(__ -> {
            // Some handlers, such as this one, also print the stack trace to standard error before
            // the alert. Since the dialog text never changes, that output is the only record of
            // the actual cause.
            try { new ItemSetStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
        runCharm.setOnAction(__ -> {
            try { new CharmStage(); } catch (IOException e) { alert(); }
        });
        runSocket.setOnAction(__ -> {
            try { new SocketStage(); } catch (IOException e) { alert(); }
        });
        runCostume.setOnAction(__ -> {
            try { new CostumeStage(); } catch (IOException e) { alert(); }
        });
        runCombination.setOnAction(__ -> {
            try { new ItemCombinationStage(); } catch (IOException e) { alert(); }
        });
        runArmor.setOnAction(__ -> {
            try { new ArmorStage(); } catch (IOException e) { alert(); }
        });
        runShield.setOnAction(__ -> {
            try { new ShieldStage(); } catch (IOException e) { alert(); }
        });
        runWeapon.setOnAction(__ -> {
            try { new WeaponStage(); } catch (IOException e) { alert(); }
        });
        runPets.setOnAction(__ -> {
            try { new PetStage(); } catch (IOException e) { alert(); }
        });
        runNpc.setOnAction(__ -> {
            try { new NpcStage(); } catch (IOException e) { alert(); }
        });
        runBox.setOnAction(__ -> {
            try { new MagicBoxStage(); } catch (IOException e) { alert(); }
        });
        runBegin.setOnAction(__ -> {
            try { new BeginItemStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
        runPotion.setOnAction(__ -> {
            try { new PotionStage(); } catch (IOException e) { alert(); }
        });
        runMounts.setOnAction(__ -> {
            try { new MountStage(); } catch (IOException e) { alert(); }
        });
        runDetails.setOnAction(__ -> {
            try { new EtcDetailsStage(); } catch (IOException e) { alert(); }
        });
        runOption.setOnAction(__ -> {
            try { new OptionStage(); } catch (IOException e) { alert(); }
        });
        runPortalScrolls.setOnAction(__ -> {
            try { new PortalScrollStage(); } catch (IOException e) { alert(); }
        });
        runBuffScrolls.setOnAction(__ -> {
            try { new BuffScrollStage(); } catch (IOException e) { alert(); }
        });
        runItemTrade.setOnAction(__ -> {
            try { new ItemTradeStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
        runReinforce.setOnAction(__ -> {
            try { new ReinforceStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
        runPortal.setOnAction(__ -> {
            try { new PortalStage(); } catch (IOException e) { alert(); }
        });
        runRecipeBtn.setOnAction(__ -> {
            try { new RecipeStage(); } catch (IOException e) { alert(); }
        });
        runRecipeNfoBtn.setOnAction(__ -> {
            try { new RecipeDetailsStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
        runExpBtn.setOnAction(__ -> {
            try { new ExpStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
        runMonsterBtn.setOnAction(__ -> {
            try { new MonsterStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
        runUpgradeBtn.setOnAction(__ -> {
            try { new UpgradeStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
        runMonsterDropBtn.setOnAction(__ -> {
            try { new MonsterDropStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
        runSkillLevelBtn.setOnAction(__ -> {
            try { new SkillLevelStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
        // This is the last registration, so every button field now has a handler.
        runMall.setOnAction(__ -> {
            try { new ItemTradeMallStage(); } catch (IOException e) { e.printStackTrace(); alert(); }
        });
    }

    /**
     * Shows one fixed message for every failure, whatever the IOException said, so a missing file
     * and an unreadable one look the same to the user.
     */
    private void alert() {
        final Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("Fail");
        // A null header leaves the dialog with only the title and the content text.
        alert.setHeaderText(null);
        alert.setContentText("Incompatible format or file not found!");
        // showAndWait blocks the calling button handler until the user dismisses the dialog.
        // Because it is called from a button action, it runs on the JavaFX application thread, as
        // that method requires.
        alert.showAndWait();
    }
}
