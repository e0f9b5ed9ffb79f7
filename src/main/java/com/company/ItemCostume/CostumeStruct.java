/*
 * Holds one costume item record as plain mutable fields, each with a getter and setter, and
 * extends Structs. TYPE_STRUCTURE gives one flag per field in declaration order: 1 for each String
 * field and 0 for each int field. STRING_LENGTH gives eight numbers, one for each 1 flag. Nothing
 * in this class reads either table. A new record starts with every int at 0 and every String null,
 * and the setters store values without checks.
 */
package com.company.ItemCostume;

import com.company.Structs;

public class CostumeStruct extends Structs {
    /**
     * There are 37 flags for 37 fields. Name and KoreanName are indices 2 and 3, ImageName is 23,
     * and EffectType through szExplainFileName are 27 to 31, all flagged 1. Every other index is
     * an int and is flagged 0. Adding, removing or reordering a field shifts these indices, so
     * this array must change at the same position.
     */
    public static final Integer TYPE_STRUCTURE[] = {0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,  0, 0,  0,  0,  0,  0,  0, 1, 0, 0, 0, 1, 1, 1, 1, 1, 0,  0, 0, 0, 0 };
    /**
     * Eight entries, equal to the number of 1 flags in TYPE_STRUCTURE; a new String field raises
     * that count to nine and leaves this array one short.
     */
    public static final Integer STRING_LENGTH[] = {50, 50,52,50,50,256,50,50};
    private int Disable;
    private int ID;
    private String Name;
    private String KoreanName;
    /**
     * An int, flagged 0 at index 4; it sits before ItemType here, the reverse of the etc record's
     * order.
     */
    private int Description;
    private int ItemType;
    private int socketNum;
    private int Weight;
    private int Price;
    private int SellPrice;
    private int MaxStack;
    private int IEF_EquipLevel;
    private int IEF_EquipSubLevel;
    /**
     * AttributeType to AttributeType4 take indices 13 to 17 and AttributeValue to AttributeValue4
     * take 18 to 22, all ints flagged 0.
     */
    private int AttributeType;
    private int AttributeType1;
    private int AttributeType2;
    private int AttributeType3;
    private int AttributeType4;
    private int AttributeValue;
    private int AttributeValue1;
    private int AttributeValue2;
    private int AttributeValue3;
    private int AttributeValue4;
    private String ImageName;
    private int ItemEntity;
    private int ItemSpecies;
    private int DanceType;
    /**
     * A String, flagged 1 at index 27, and the first of five consecutive String fields that run
     * through szExplainFileName.
     */
    private String EffectType;
    private String szDropSound;
    private String szItemExplain;
    private String szItemLargeImage;
    private String szExplainFileName;
    /**
     * An int flagged 0 at index 32, between the last String flag at 31 and the four trailing ints.
     */
    private int bHairMaintain;
    /**
     * The last four fields, indices 33 to 36, are set to 0 explicitly, which matches the default
     * the other ints already get.
     */
    private int SetItemID = 0;
    private int Durability = 0;
    private int Repair = 0;
    private int RepairPrice = 0;

    /**
     * Sets nothing, so a fresh record reads 0 and null until its setters run.
     */
    public CostumeStruct(){
    }

    public int getDisable() {
        return Disable;
    }

    public void setDisable(int disable) {
        Disable = disable;
    }

    public int getID() {
        return ID;
    }

    /**
     * No uniqueness check is made, so two records may hold the same ID.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    /**
     * Stores the reference as given, null included; nothing checks the text against a
     * STRING_LENGTH entry.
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

    public int getDescription() {
        return Description;
    }

    public void setDescription(int description) {
        Description = description;
    }

    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public int getSocketNum() {
        return socketNum;
    }

    public void setSocketNum(int socketNum) {
        this.socketNum = socketNum;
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

    public int getIEF_EquipLevel() {
        return IEF_EquipLevel;
    }

    public void setIEF_EquipLevel(int IEF_EquipLevel) {
        this.IEF_EquipLevel = IEF_EquipLevel;
    }

    public int getIEF_EquipSubLevel() {
        return IEF_EquipSubLevel;
    }

    public void setIEF_EquipSubLevel(int IEF_EquipSubLevel) {
        this.IEF_EquipSubLevel = IEF_EquipSubLevel;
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

    public int getAttributeType4() {
        return AttributeType4;
    }

    public void setAttributeType4(int attributeType4) {
        AttributeType4 = attributeType4;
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

    public int getAttributeValue4() {
        return AttributeValue4;
    }

    public void setAttributeValue4(int attributeValue4) {
        AttributeValue4 = attributeValue4;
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

    public int getItemSpecies() {
        return ItemSpecies;
    }

    public void setItemSpecies(int itemSpecies) {
        ItemSpecies = itemSpecies;
    }

    public int getDanceType() {
        return DanceType;
    }

    public void setDanceType(int danceType) {
        DanceType = danceType;
    }

    public String getEffectType() {
        return EffectType;
    }

    public void setEffectType(String effectType) {
        EffectType = effectType;
    }

    public String getSzDropSound() {
        return szDropSound;
    }

    public void setSzDropSound(String szDropSound) {
        this.szDropSound = szDropSound;
    }

    public String getSzItemExplain() {
        return szItemExplain;
    }

    public void setSzItemExplain(String szItemExplain) {
        this.szItemExplain = szItemExplain;
    }

    public String getSzItemLargeImage() {
        return szItemLargeImage;
    }

    public void setSzItemLargeImage(String szItemLargeImage) {
        this.szItemLargeImage = szItemLargeImage;
    }

    public String getSzExplainFileName() {
        return szExplainFileName;
    }

    public void setSzExplainFileName(String szExplainFileName) {
        this.szExplainFileName = szExplainFileName;
    }

    public int getbHairMaintain() {
        return bHairMaintain;
    }

    /**
     * The accessors keep the field's lowercase b after get and set.
     */
    public void setbHairMaintain(int bHairMaintain) {
        this.bHairMaintain = bHairMaintain;
    }

    public int getSetItemID() {
        return SetItemID;
    }

    public void setSetItemID(int setItemID) {
        SetItemID = setItemID;
    }

    public int getDurability() {
        return Durability;
    }

    public void setDurability(int durability) {
        Durability = durability;
    }

    public int getRepair() {
        return Repair;
    }

    public void setRepair(int repair) {
        Repair = repair;
    }

    public int getRepairPrice() {
        return RepairPrice;
    }

    /**
     * Any int is accepted, negatives included; neither this setter nor any other setter here
     * enforces a range.
     */
    public void setRepairPrice(int repairPrice) {
        RepairPrice = repairPrice;
    }
}
