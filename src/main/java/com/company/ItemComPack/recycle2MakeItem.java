/*
 * One result slot: item type and chance from the file, plus a display name.
 */
package com.company.ItemComPack;

class recycle2MakeItem {
    public int itemType;
    public String itemName;
    public int chance;
}
