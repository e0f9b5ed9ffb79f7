/*
 * Holds one buff scroll record as private fields whose declaration order is the on-disk order. The
 * 32 codes cover all 32 fields: 22 ints of 4 bytes, 6 strings taking 510 bytes from STRING_LENGTH,
 * and 4 shorts, so each record is 88 + 510 + 8 = 606 bytes. Reordering, adding or removing a field
 * without changing both arrays shifts every later field in every record.
 */
package com.company.BuffScrollPack;

import com.company.Structs;

/**
 * One record of the buff scroll item file, read and written by AppMethods.parseFromFile and
 * parseToFile: one TYPE_STRUCTURE code per field below, in declaration order.
 */
public class BuffScrollStruct extends Structs {
    // 0 = int, 1 = String, 4 = short
    public static final Integer[] TYPE_STRUCTURE = new Integer[]{0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 0, 0, 0, 4, 4, 4, 4, 0, 0, 0, 0};
    // Name 50, KoreanName 50, ImageName 52, ItemExplain 256, ItemLargeImage 50, ExplainFileName 52
    public static final Integer[] STRING_LENGTH = new Integer[]{50, 50, 52, 256, 50, 52};

    /**
     * Stored as an int flag; AppMethods.intToBool treats any non-zero value as set.
     */
    private int Disable;
    /**
     * AppMethods.highestID picks this field because of its name, and getNames uses it as the map
     * key.
     */
    private int ID;
    /**
     * Read from a 50-byte slot; a longer value is cut to 50 MS949 bytes when written.
     */
    private String Name;
    /**
     * Also a 50-byte slot; this is the text getNames stores for the ID.
     */
    private String KoreanName;
    private int ItemType;
    private int Description;
    private int Weight;
    private int Price;
    private int SellPrice;
    private int MaxStack;
    private int AttributeType;
    private int AttributeType1;
    private int AttributeValue;
    private int AttributeValue1;
    /**
     * 52-byte slot, the third STRING_LENGTH entry.
     */
    private String ImageName;
    private int ItemEntity;
    /**
     * The largest slot, at 256 bytes; longer explanations lose their tail on save.
     */
    private String ItemExplain;
    private String ItemLargeImage;
    private String ExplainFileName;
    private int nUseMinLevel;
    private int nUseMaxLevel;
    private int nDecoLevel;
    private int bAttitudeOn;
    private int nEquipLevel;
    /**
     * Each of the four DwSkillKind fields is a 2-byte short (code 4), unlike the ints around them.
     */
    private short DwSkillKind1;
    private short DwSkillKind2;
    private short DwSkillKind3;
    private short DwSkillKind4;
    /**
     * nSkillLevel1 to nSkillLevel4 are the last four int codes; the record ends after
     * nSkillLevel4.
     */
    private int nSkillLevel1;
    private int nSkillLevel2;
    private int nSkillLevel3;
    private int nSkillLevel4;

    public int getDisable() {
        return Disable;
    }

    public void setDisable(int value) {
        Disable = value;
    }

    public int getID() {
        return ID;
    }

    public void setID(int value) {
        ID = value;
    }

    public String getName() {
        return Name;
    }

    /**
     * No length check is made here; a value longer than its slot is cut only when parseToFile
     * writes it.
     */
    public void setName(String value) {
        Name = value;
    }

    public String getKoreanName() {
        return KoreanName;
    }

    /**
     * A null stored here is written as an all-zero slot and reads back as an empty string.
     */
    public void setKoreanName(String value) {
        KoreanName = value;
    }

    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int value) {
        ItemType = value;
    }

    public int getDescription() {
        return Description;
    }

    public void setDescription(int value) {
        Description = value;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int value) {
        Weight = value;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int value) {
        Price = value;
    }

    public int getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(int value) {
        SellPrice = value;
    }

    public int getMaxStack() {
        return MaxStack;
    }

    public void setMaxStack(int value) {
        MaxStack = value;
    }

    public int getAttributeType() {
        return AttributeType;
    }

    public void setAttributeType(int value) {
        AttributeType = value;
    }

    public int getAttributeType1() {
        return AttributeType1;
    }

    public void setAttributeType1(int value) {
        AttributeType1 = value;
    }

    public int getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(int value) {
        AttributeValue = value;
    }

    public int getAttributeValue1() {
        return AttributeValue1;
    }

    public void setAttributeValue1(int value) {
        AttributeValue1 = value;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String value) {
        ImageName = value;
    }

    public int getItemEntity() {
        return ItemEntity;
    }

    public void setItemEntity(int value) {
        ItemEntity = value;
    }

    public String getItemExplain() {
        return ItemExplain;
    }

    /**
     * Text up to 256 MS949 bytes survives a save; anything longer is cut.
     */
    public void setItemExplain(String value) {
        ItemExplain = value;
    }

    public String getItemLargeImage() {
        return ItemLargeImage;
    }

    public void setItemLargeImage(String value) {
        ItemLargeImage = value;
    }

    public String getExplainFileName() {
        return ExplainFileName;
    }

    public void setExplainFileName(String value) {
        ExplainFileName = value;
    }

    public int getnUseMinLevel() {
        return nUseMinLevel;
    }

    public void setnUseMinLevel(int value) {
        nUseMinLevel = value;
    }

    public int getnUseMaxLevel() {
        return nUseMaxLevel;
    }

    public void setnUseMaxLevel(int value) {
        nUseMaxLevel = value;
    }

    public int getnDecoLevel() {
        return nDecoLevel;
    }

    public void setnDecoLevel(int value) {
        nDecoLevel = value;
    }

    public int getbAttitudeOn() {
        return bAttitudeOn;
    }

    public void setbAttitudeOn(int value) {
        bAttitudeOn = value;
    }

    public int getnEquipLevel() {
        return nEquipLevel;
    }

    public void setnEquipLevel(int value) {
        nEquipLevel = value;
    }

    public short getDwSkillKind1() {
        return DwSkillKind1;
    }

    /**
     * The setters store the value as given, and the file keeps these two bytes per field
     * unchanged.
     */
    public void setDwSkillKind1(short value) {
        DwSkillKind1 = value;
    }

    public short getDwSkillKind2() {
        return DwSkillKind2;
    }

    public void setDwSkillKind2(short value) {
        DwSkillKind2 = value;
    }

    public short getDwSkillKind3() {
        return DwSkillKind3;
    }

    public void setDwSkillKind3(short value) {
        DwSkillKind3 = value;
    }

    public short getDwSkillKind4() {
        return DwSkillKind4;
    }

    public void setDwSkillKind4(short value) {
        DwSkillKind4 = value;
    }

    public int getnSkillLevel1() {
        return nSkillLevel1;
    }

    public void setnSkillLevel1(int value) {
        nSkillLevel1 = value;
    }

    public int getnSkillLevel2() {
        return nSkillLevel2;
    }

    public void setnSkillLevel2(int value) {
        nSkillLevel2 = value;
    }

    public int getnSkillLevel3() {
        return nSkillLevel3;
    }

    public void setnSkillLevel3(int value) {
        nSkillLevel3 = value;
    }

    public int getnSkillLevel4() {
        return nSkillLevel4;
    }

    public void setnSkillLevel4(int value) {
        nSkillLevel4 = value;
    }
}
