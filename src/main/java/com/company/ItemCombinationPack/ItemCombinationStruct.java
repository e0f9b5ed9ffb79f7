/*
 * Holds one item-combination record as eight int fields plus a display name, with a plain getter
 * and setter for each. TYPE_STRUCTURE has eight entries, the same count as the int fields, and
 * STRING_LENGTH is empty. MakeItemName is not derived here: the editor fills it from its
 * ID-to-name map after loading and after each edit or clone.
 */
package com.company.ItemCombinationPack;

import com.company.Structs;

public class ItemCombinationStruct extends Structs {

    public final  static Integer [] TYPE_STRUCTURE = {0, 0, 0, 0, 0, 0, 0, 0};
    public final static Integer[] STRING_LENGTH = new Integer[0];

    /**
     * The editor treats 1 as disabled: the disabled-only filter matches exactly 1, and the
     * checkbox converts through AppMethods.intToBool and boolToInt.
     */
    private int Disable;
    private int ID;
    private int MakeItem;
    private int Material1;
    private int Material2;
    private int Set;
    private int SuccessRate;
    private int Cost;

    /**
     * Only callers keep this in step with MakeItem; setMakeItem does not update it.
     */
    private String MakeItemName;

    public int getDisable() {
        return Disable;
    }

    public void setDisable(int disable) {
        Disable = disable;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getMakeItemName() {
        return MakeItemName;
    }

    public void setMakeItemName(String makeItemName) {
        MakeItemName = makeItemName;
    }

    public int getMakeItem() {
        return MakeItem;
    }

    public void setMakeItem(int makeItem) {
        MakeItem = makeItem;
    }

    public int getMaterial1() {
        return Material1;
    }

    public void setMaterial1(int material1) {
        Material1 = material1;
    }

    public int getMaterial2() {
        return Material2;
    }

    public void setMaterial2(int material2) {
        Material2 = material2;
    }

    public int getSet() {
        return Set;
    }

    public void setSet(int set) {
        Set = set;
    }

    public int getSuccessRate() {
        return SuccessRate;
    }

    public void setSuccessRate(int successRate) {
        SuccessRate = successRate;
    }

    public int getCost() {
        return Cost;
    }

    public void setCost(int cost) {
        Cost = cost;
    }


}
