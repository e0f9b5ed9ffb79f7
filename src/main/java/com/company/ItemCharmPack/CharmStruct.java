package com.company.ItemCharmPack;

import com.company.Structs;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.StringProperty;

/**
 * One charm record; the two static tables describe its binary layout for the shared Structs
 * handling.
 */
public class CharmStruct extends Structs {
    /**
     * One entry per field in declaration order, 28 in all, with 1 marking a String field and 0 an
     * int field. Reordering fields or adding one means editing this table to match.
     */
    public static final Integer[] TYPE_STRUCTURE = new Integer[]{0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0, 0, 0};

    /**
     * Byte lengths of the eight String fields in the order they appear: Name 50, KoreanName 50,
     * ImageName 52, EquipSound 50, DropSound 50, ItemExplain 256, ItemLargeImage 50,
     * ExplainFileName 50. Its length must equal the count of 1s in TYPE_STRUCTURE.
     */
    public static final Integer[] STRING_LENGTH = new Integer[]{50, 50, 52, 50, 50, 256, 50, 50};

    /**
     * Fields must stay in file order, because TYPE_STRUCTURE and STRING_LENGTH are matched to them
     * by position.
     */
    private int Disable;
    private int ID;
    private String Name;
    private String KoreanName;
    private int ItemType;
    private int Description;
    private int Weight;
    private int Price;
    private int SellPrice;
    private int MaxStack;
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

    /**
     * Not part of the record layout: TYPE_STRUCTURE has no entries for these two.
     */
    private SimpleIntegerProperty IDProperty;
    private StringProperty KoreanNameProperty;

    public int getDisable() {
        return Disable;
    }

    public void setDisable(int etc_Disable) {
        Disable = etc_Disable;
    }

    public int getID() {
        return ID;
    }

    public void setID(int etc_ID) {
        ID = etc_ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String etc_Name) {
        Name = etc_Name;
    }

    public String getKoreanName() {
        return KoreanName;
    }

    public void setKoreanName(String etc_KoreanName) {
        KoreanName = etc_KoreanName;
    }

    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int etc_ItemType) {
        ItemType = etc_ItemType;
    }

    public int getDescription() {
        return Description;
    }

    public void setDescription(int etc_Description) {
        Description = etc_Description;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int etc_Weight) {
        Weight = etc_Weight;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int etc_Price) {
        Price = etc_Price;
    }

    public int getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(int etc_SellPrice) {
        SellPrice = etc_SellPrice;
    }

    public int getMaxStack() {
        return MaxStack;
    }

    public void setMaxStack(int etc_MaxStack) {
        MaxStack = etc_MaxStack;
    }

    public int getAttributeType() {
        return AttributeType;
    }

    public void setAttributeType(int etc_AttributeType) {
        AttributeType = etc_AttributeType;
    }

    public int getAttributeType1() {
        return AttributeType1;
    }

    public void setAttributeType1(int etc_AttributeType1) {
        AttributeType1 = etc_AttributeType1;
    }

    public int getAttributeType2() {
        return AttributeType2;
    }

    public void setAttributeType2(int etc_AttributeType2) {
        AttributeType2 = etc_AttributeType2;
    }

    public int getAttributeType3() {
        return AttributeType3;
    }

    public void setAttributeType3(int etc_AttributeType3) {
        AttributeType3 = etc_AttributeType3;
    }

    public int getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(int etc_AttributeValue) {
        AttributeValue = etc_AttributeValue;
    }

    public int getAttributeValue1() {
        return AttributeValue1;
    }

    public void setAttributeValue1(int etc_AttributeValue1) {
        AttributeValue1 = etc_AttributeValue1;
    }

    public int getAttributeValue2() {
        return AttributeValue2;
    }

    public void setAttributeValue2(int etc_AttributeValue2) {
        AttributeValue2 = etc_AttributeValue2;
    }

    public int getAttributeValue3() {
        return AttributeValue3;
    }

    public void setAttributeValue3(int etc_AttributeValue3) {
        AttributeValue3 = etc_AttributeValue3;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String etc_ImageName) {
        ImageName = etc_ImageName;
    }

    public int getItemEntity() {
        return ItemEntity;
    }

    public void setItemEntity(int etc_ItemEntity) {
        ItemEntity = etc_ItemEntity;
    }

    public String getEquipSound() {
        return EquipSound;
    }

    public void setEquipSound(String etc_EquipSound) {
        EquipSound = etc_EquipSound;
    }

    public String getDropSound() {
        return DropSound;
    }

    public void setDropSound(String etc_DropSound) {
        DropSound = etc_DropSound;
    }

    public String getItemExplain() {
        return ItemExplain;
    }

    public void setItemExplain(String etc_ItemExplain) {
        ItemExplain = etc_ItemExplain;
    }

    public String getItemLargeImage() {
        return ItemLargeImage;
    }

    public void setItemLargeImage(String etc_ItemLargeImage) {
        ItemLargeImage = etc_ItemLargeImage;
    }

    public String getExplainFileName() {
        return ExplainFileName;
    }

    public void setExplainFileName(String etc_ExplainFileName) {
        ExplainFileName = etc_ExplainFileName;
    }

    /**
     * The lower-case n after "get" matches the field name as written; code that finds accessors
     * from field names depends on this exact spelling.
     */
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
