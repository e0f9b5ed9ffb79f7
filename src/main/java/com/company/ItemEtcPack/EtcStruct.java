/*
 * Holds one etc item record as plain mutable fields, each with a getter and setter, and extends
 * Structs. TYPE_STRUCTURE flags the 26 fields in declaration order, 1 for each String and 0 for
 * each int. STRING_LENGTH holds eight numbers, one per 1 flag. The layout differs from the costume
 * record: it has fewer attribute slots, its sound and explanation strings sit at other positions,
 * and it ends with ChangeType. A new record starts with its ints at 0 and its Strings null.
 */
package com.company.ItemEtcPack;

import com.company.Structs;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.StringProperty;

public class EtcStruct extends Structs {

    /**
     * Name and KoreanName at 2 and 3, ImageName at 18, and EquipSound through ExplainFileName at
     * 20 to 24 are Strings flagged 1. ItemEntity at 19 and ChangeType at 25 are ints flagged 0.
     * Reordering the fields moves these indices.
     */
    public static final Integer TYPE_STRUCTURE[] = {0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0};
    /**
     * Holds the same eight values as the costume table, matching this record's eight 1 flags.
     */
    public static final Integer STRING_LENGTH[] = {50, 50, 52, 50, 50, 256, 50, 50};
    private int Disable;
    private int ID;
    private String Name;
    private String KoreanName;
    /**
     * ItemType comes before Description here, so index 4 is ItemType and 5 is Description, swapped
     * relative to the costume record.
     */
    private int ItemType;
    private int Description;
    private int Weight;
    private int Price;
    private int SellPrice;
    private int MaxStack;
    /**
     * Four attribute type slots sit at indices 10 to 13 and four value slots at 14 to 17, one
     * fewer of each than the costume record.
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
    /**
     * The explicit 0 equals the int default; as the last field, this one holds the final flag,
     * index 25.
     */
    private int ChangeType = 0;

    /**
     * Neither property field is counted among TYPE_STRUCTURE's 26 flags, which end at ChangeType.
     */
    private SimpleIntegerProperty IDProperty;
    private StringProperty KoreanNameProperty;

    /**
     * Sets nothing, so every field keeps its default until a setter runs.
     */
    public EtcStruct() {}

    public int getDisable() {
        return Disable;
    }

    public void setDisable(int etc_Disable) {
        this.Disable = etc_Disable;
    }

    public int getID() {
        return ID;
    }

    /**
     * No uniqueness check is made, so two records may share an ID.
     */
    public void setID(int etc_ID) {
        this.ID = etc_ID;
    }

    public String getName() {
        return Name;
    }

    /**
     * Stores the reference as given, null included, with no check against STRING_LENGTH.
     */
    public void setName(String etc_Name) {
        this.Name = etc_Name;
    }

    public String getKoreanName() {
        return KoreanName;
    }

    public void setKoreanName(String etc_KoreanName) {
        this.KoreanName = etc_KoreanName;
    }

    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int etc_ItemType) {
        this.ItemType = etc_ItemType;
    }

    public int getDescription() {
        return Description;
    }

    public void setDescription(int etc_Description) {
        this.Description = etc_Description;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int etc_Weight) {
        this.Weight = etc_Weight;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int etc_Price) {
        this.Price = etc_Price;
    }

    public int getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(int etc_SellPrice) {
        this.SellPrice = etc_SellPrice;
    }

    public int getMaxStack() {
        return MaxStack;
    }

    public void setMaxStack(int etc_MaxStack) {
        this.MaxStack = etc_MaxStack;
    }

    public int getAttributeType() {
        return AttributeType;
    }

    public void setAttributeType(int etc_AttributeType) {
        this.AttributeType = etc_AttributeType;
    }

    public int getAttributeType1() {
        return AttributeType1;
    }

    public void setAttributeType1(int etc_AttributeType1) {
        this.AttributeType1 = etc_AttributeType1;
    }

    public int getAttributeType2() {
        return AttributeType2;
    }

    public void setAttributeType2(int etc_AttributeType2) {
        this.AttributeType2 = etc_AttributeType2;
    }

    public int getAttributeType3() {
        return AttributeType3;
    }

    public void setAttributeType3(int etc_AttributeType3) {
        this.AttributeType3 = etc_AttributeType3;
    }

    public int getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(int etc_AttributeValue) {
        this.AttributeValue = etc_AttributeValue;
    }

    public int getAttributeValue1() {
        return AttributeValue1;
    }

    public void setAttributeValue1(int etc_AttributeValue1) {
        this.AttributeValue1 = etc_AttributeValue1;
    }

    public int getAttributeValue2() {
        return AttributeValue2;
    }

    public void setAttributeValue2(int etc_AttributeValue2) {
        this.AttributeValue2 = etc_AttributeValue2;
    }

    public int getAttributeValue3() {
        return AttributeValue3;
    }

    public void setAttributeValue3(int etc_AttributeValue3) {
        this.AttributeValue3 = etc_AttributeValue3;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String etc_ImageName) {
        this.ImageName = etc_ImageName;
    }

    public int getItemEntity() {
        return ItemEntity;
    }

    public void setItemEntity(int etc_ItemEntity) {
        this.ItemEntity = etc_ItemEntity;
    }

    public String getEquipSound() {
        return EquipSound;
    }

    /**
     * EquipSound has no counterpart field in the costume record.
     */
    public void setEquipSound(String etc_EquipSound) {
        this.EquipSound = etc_EquipSound;
    }

    public String getDropSound() {
        return DropSound;
    }

    public void setDropSound(String etc_DropSound) {
        this.DropSound = etc_DropSound;
    }

    public String getItemExplain() {
        return ItemExplain;
    }

    public void setItemExplain(String etc_ItemExplain) {
        this.ItemExplain = etc_ItemExplain;
    }

    public String getItemLargeImage() {
        return ItemLargeImage;
    }

    public void setItemLargeImage(String etc_ItemLargeImage) {
        this.ItemLargeImage = etc_ItemLargeImage;
    }

    public String getExplainFileName() {
        return ExplainFileName;
    }

    public void setExplainFileName(String etc_ExplainFileName) {
        this.ExplainFileName = etc_ExplainFileName;
    }

    public int getChangeType() {
        return ChangeType;
    }

    /**
     * Any int is stored; none of the setters here check a range.
     */
    public void setChangeType(int etc_ChangeType) {
        this.ChangeType = etc_ChangeType;
    }
}
