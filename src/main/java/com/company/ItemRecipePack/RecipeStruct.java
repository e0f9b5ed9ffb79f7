/*
 * Holds one item record as 27 fields in a fixed order, each with a plain getter and setter.
 * TYPE_STRUCTURE marks each field, by declaration position, as an int (0) or a String (1).
 * STRING_LENGTH supplies one length per String field in the same order. The two tables only stay
 * correct while the field order stays fixed, so editing fields means editing both arrays too.
 */
package com.company.ItemRecipePack;

import com.company.Structs;

public class RecipeStruct extends Structs {
    /**
     * There are 27 entries for 27 fields. Index 18 is ImageName (1), index 19 is ItemEntity (0),
     * and the two final 0s are CraftSkill and LeanLevel.
     */
    public static final Integer[] TYPE_STRUCTURE = new Integer[]{0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1,
            1, 1, 0,  0};
    /**
     * The lengths follow the eight 1s in order: Name 50, KoreanName 50, ImageName 52, EquipSound
     * 50, DropSound 50, szItemExplain 256, ItemLargeImage 50, szExplainFileName 50.
     */
    public static final Integer[] STRING_LENGTH = new Integer[]{50, 50, 52, 50, 50, 256, 50, 50};
    private int Disable;
    private int ID;
    private String Name;
    private String KoreanName;
    private int ItemType;
    /**
     * Description is an int (index 5), not text.
     */
    private int Description;
    private int Weight;
    private int Price;
    private int SellPrice;
    private int MaxStack;
    /**
     * Four attribute types sit at indices 10 to 13, then their four values at 14 to 17. This is
     * one more pair than the portal scroll layout, which is why ImageName moves to index 18.
     */
    private int AttributeType;
    private int AttributeType1;
    private int AttributeType2;
    private int AttributeType3;
    private int AttributeValue;
    private int AttributeValue1;
    private int AttributeValue2;
    private int AttributeValue3;
    private String ImageName;
    private int ItemEntity;
    private String EquipSound;
    private String DropSound;
    /**
     * szItemExplain is the sixth String, at index 22, and is given the longest length, 256.
     */
    private String szItemExplain;
    private String ItemLargeImage;
    /**
     * The sz prefix is kept in the accessor names, getSzExplainFileName and setSzExplainFileName.
     */
    private String szExplainFileName;
    /**
     * CraftSkill and LeanLevel, at indices 25 and 26, are ints placed after the last String. They
     * match the two trailing 0s in TYPE_STRUCTURE.
     */
    private int CraftSkill;
    private int LeanLevel;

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

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        // Setters store values as given. No length from STRING_LENGTH and no numeric range is
        // enforced here.
        Name = name;
    }

    public String getKoreanName() {
        return KoreanName;
    }

    public void setKoreanName(String koreanName) {
        KoreanName = koreanName;
    }

    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public int getDescription() {
        return Description;
    }

    public void setDescription(int description) {
        Description = description;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public int getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(int sellPrice) {
        SellPrice = sellPrice;
    }

    public int getMaxStack() {
        return MaxStack;
    }

    public void setMaxStack(int maxStack) {
        MaxStack = maxStack;
    }

    public int getAttributeType() {
        return AttributeType;
    }

    public void setAttributeType(int attributeType) {
        AttributeType = attributeType;
    }

    public int getAttributeType1() {
        return AttributeType1;
    }

    public void setAttributeType1(int attributeType1) {
        AttributeType1 = attributeType1;
    }

    public int getAttributeType2() {
        return AttributeType2;
    }

    public void setAttributeType2(int attributeType2) {
        AttributeType2 = attributeType2;
    }

    public int getAttributeType3() {
        return AttributeType3;
    }

    public void setAttributeType3(int attributeType3) {
        AttributeType3 = attributeType3;
    }

    public int getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(int attributeValue) {
        AttributeValue = attributeValue;
    }

    public int getAttributeValue1() {
        return AttributeValue1;
    }

    public void setAttributeValue1(int attributeValue1) {
        AttributeValue1 = attributeValue1;
    }

    public int getAttributeValue2() {
        return AttributeValue2;
    }

    public void setAttributeValue2(int attributeValue2) {
        AttributeValue2 = attributeValue2;
    }

    public int getAttributeValue3() {
        return AttributeValue3;
    }

    public void setAttributeValue3(int attributeValue3) {
        AttributeValue3 = attributeValue3;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public int getItemEntity() {
        return ItemEntity;
    }

    public void setItemEntity(int itemEntity) {
        ItemEntity = itemEntity;
    }

    public String getEquipSound() {
        return EquipSound;
    }

    public void setEquipSound(String equipSound) {
        EquipSound = equipSound;
    }

    public String getDropSound() {
        return DropSound;
    }

    public void setDropSound(String dropSound) {
        DropSound = dropSound;
    }

    public String getSzItemExplain() {
        return szItemExplain;
    }

    public void setSzItemExplain(String szItemExplain) {
        this.szItemExplain = szItemExplain;
    }

    public String getItemLargeImage() {
        return ItemLargeImage;
    }

    public void setItemLargeImage(String itemLargeImage) {
        ItemLargeImage = itemLargeImage;
    }

    public String getSzExplainFileName() {
        return szExplainFileName;
    }

    public void setSzExplainFileName(String szExplainFileName) {
        this.szExplainFileName = szExplainFileName;
    }

    public int getCraftSkill() {
        return CraftSkill;
    }

    public void setCraftSkill(int craftSkill) {
        CraftSkill = craftSkill;
    }

    public int getLeanLevel() {
        return LeanLevel;
    }

    public void setLeanLevel(int leanLevel) {
        // LeanLevel is the final field, so any new field appended after it needs a new trailing
        // TYPE_STRUCTURE entry.
        LeanLevel = leanLevel;
    }
}
