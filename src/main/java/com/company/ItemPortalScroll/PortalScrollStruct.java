/*
 * Holds one item record as 23 fields in a fixed order, each with a plain getter and setter, plus
 * two static tables that describe that order. TYPE_STRUCTURE marks each field, in declaration
 * order, as an int (0) or a String (1). STRING_LENGTH gives one length for each String field, in
 * the same order. Adding, removing or moving a field therefore needs matching edits to both
 * tables.
 */
package com.company.ItemPortalScroll;

import com.company.Structs;

public class PortalScrollStruct extends Structs {
/**
 * Entry i describes the i-th declared field. For example, index 2 is Name (1), index 17 is
 * ItemEntity (0) and index 22 is m_job (0). There are 23 entries for 23 fields and seven 1s for
 * seven Strings.
 */
public static final Integer[] TYPE_STRUCTURE = new Integer[]{0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1,
            0};
    /**
     * Entries are matched to the 1s in TYPE_STRUCTURE in order: Name 50, KoreanName 50, ImageName
     * 52, m_Region 50, ItemExplain 256, ItemLargeImage 50, ExplainFileName 52.
     */
    public static final Integer[] STRING_LENGTH = new Integer[]{50, 50, 52, 50, 256, 50, 52};
    private int Disable;
    private int ID;
    private String Name;
    private String KoreanName;
    private int ItemType;
    /**
     * Description is an int and is marked 0 at index 5, so it is not one of the text fields.
     */
    private int Description;
    private int Weight;
    private int Price;
    private int SellPrice;
    private int MaxStack;
    /**
     * The three attribute types sit at indices 10 to 12, and their three values follow as a block
     * at 13 to 15 rather than being interleaved with them.
     */
    private int AttributeType;
    private int AttributeType1;
    private int AttributeType2;
    private int AttributeValue;
    private int AttributeValue1;
    private int AttributeValue2;
    /**
     * ImageName is the first String after KoreanName, at index 16, so it takes the third length,
     * 52.
     */
    private String ImageName;
    private int ItemEntity;
    private String m_Region;
    /**
     * ItemExplain is the fifth String, at index 19, and takes the longest length, 256.
     */
    private String ItemExplain;
    private String ItemLargeImage;
    private String ExplainFileName;
    /**
     * m_job is the last field, at index 22, and is marked 0 as an int.
     */
    private int m_job;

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

    /**
     * Setters store the value they receive as given. Nothing here checks a String against its
     * STRING_LENGTH entry or an int against any range.
     */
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

    public String getM_Region() {
        return m_Region;
    }

    public void setM_Region(String m_Region) {
        // The accessor names keep the field name as it stands, hence getM_Region and setM_Region.
        this.m_Region = m_Region;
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

    public int getM_job() {
        return m_job;
    }

    public void setM_job(int m_job) {
        // m_job is a plain int with no default beyond Java's 0 until it is set.
        this.m_job = m_job;
    }
}
