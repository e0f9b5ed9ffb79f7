/*
 * Holds one charm item record as plain int and String fields with getters and setters, plus two
 * static tables whose positions line up with those fields in declaration order. Adding, removing
 * or reordering a field therefore means updating both tables to match. The two property fields are
 * kept apart from the plain fields and are not touched by any accessor here.
 */
package com.company.ItemCharmPack;

import com.company.Structs;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.StringProperty;

public class CharmStruct extends Structs {
    /**
     * 28 entries, one per instance field below in declaration order; the 1s fall exactly on the
     * eight String fields (Name, KoreanName, ImageName, EquipSound, DropSound, ItemExplain,
     * ItemLargeImage, ExplainFileName) and the 0s on the twenty int fields. For example, index 2
     * is Name and holds 1, while index 5 is Description and holds 0.
     */
    public static final Integer[] TYPE_STRUCTURE = new Integer[]{0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0, 0, 0};

    /**
     * Eight entries, as many as the 1s in TYPE_STRUCTURE, so entry k lines up with the k-th String
     * field: Name and KoreanName with 50, ImageName with 52, ItemExplain with 256, and
     * ExplainFileName with the last 50.
     */
    public static final Integer[] STRING_LENGTH = new Integer[]{50, 50, 52, 50, 50, 256, 50, 50};

    /**
     * TYPE_STRUCTURE indexes the fields from here to UseMaxLevel in this order; inserting a field
     * shifts every later position out of line with both tables.
     */
    private int Disable;
    private int ID;
    private String Name;
    private String KoreanName;
    private int ItemType;
    /**
     * Stored as an int, not a String; its TYPE_STRUCTURE entry, index 5, is 0 like the other int
     * fields.
     */
    private int Description;
    private int Weight;
    private int Price;
    private int SellPrice;
    private int MaxStack;
    /**
     * The four attribute types and four attribute values occupy indices 10 to 17 of
     * TYPE_STRUCTURE, all marked 0 as ints.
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
    private String ItemExplain;
    private String ItemLargeImage;
    private String ExplainFileName;
    private int nSubType;
    private int UseMinLevel;
    private int UseMaxLevel;

    private SimpleIntegerProperty IDProperty;
    private StringProperty KoreanNameProperty;

    /**
     * The accessors only copy values, with no range or null checks, so any int or null String can
     * be stored.
     */
    public int getDisable() {
        return Disable;
    }

    public void setDisable(int disable) {
        Disable = disable;
    }

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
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

    public String getItemExplain() {
        return ItemExplain;
    }

    public void setItemExplain(String itemExplain) {
        ItemExplain = itemExplain;
    }

    public String getItemLargeImage() {
        return ItemLargeImage;
    }

    public void setItemLargeImage(String itemLargeImage) {
        ItemLargeImage = itemLargeImage;
    }

    public String getExplainFileName() {
        return ExplainFileName;
    }

    public void setExplainFileName(String explainFileName) {
        ExplainFileName = explainFileName;
    }

    public int getnSubType() {
        return nSubType;
    }

    public void setnSubType(int nSubType) {
        this.nSubType = nSubType;
    }

    public int getUseMinLevel() {
        return UseMinLevel;
    }

    public void setUseMinLevel(int useMinLevel) {
        UseMinLevel = useMinLevel;
    }

    public int getUseMaxLevel() {
        return UseMaxLevel;
    }

    public void setUseMaxLevel(int useMaxLevel) {
        UseMaxLevel = useMaxLevel;
    }
}
