/*
 * Holds one accessory item record in private fields, each with its own getter and setter, and
 * extends Structs. Two static tables describe the record's layout in field declaration order.
 * TYPE_STRUCTURE marks which of the 33 fields are strings, and STRING_LENGTH gives the byte widths
 * of those string fields. Adding, removing or reordering a field therefore shifts the slots the
 * tables describe, so both arrays must be edited to match.
 */
package com.company.ItemAccessoryPack;

import com.company.Structs;

public class  AccessoryStruct extends Structs{
    /**
     * Has 33 entries, one for each instance field from Disable (slot 0) to RepairPrice (slot 32).
     * The 1s sit at slots 2, 3, 11, 13, 14 and 15, which are exactly the String fields Name,
     * KoreanName, ImageName, szItemExplain, ItemLargeImage and szExplainFileName.
     */
    public static final Integer[] TYPE_STRUCTURE = { 0, 0, 1, 1, 0,0,0,0,0,0,0,1,  0,1,1,1,
                                                    0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
    };
    /**
     * Has six widths, one for each 1 in TYPE_STRUCTURE. Read in that order, Name and KoreanName
     * get 50 each, ImageName 52, szItemExplain 256, and ItemLargeImage and szExplainFileName 50
     * each.
     */
    public static final Integer[] STRING_LENGTH = {50,50,52,256,50,50 }; //This is the bytes

    /**
     * The fields from here to RepairPrice form the slots that TYPE_STRUCTURE indexes, so their
     * declaration order is part of the layout.
     */
    private int Disable;
    private int ID;
    /**
     * Like every String field here, this stays null until set. Nothing in this class limits its
     * length to the STRING_LENGTH width.
     */
    private String Name;
    private String KoreanName;
    private int ItemType;
    private int Description;
    private int costumeSocketCount; //:= The amount of slots that this costume has.
    private int Weight;
    private int Price;
    private int SellPrice;     //:= Price for selling
    private int EquipLevel;     //:= Equipment requirement

    /**
     * ImageName is slot 11 with width 52. The int ItemEntity follows at slot 12, then three String
     * slots, 13 to 15, with widths 256, 50 and 50.
     */
    private String ImageName;
    private int ItemEntity;
    private String szItemExplain;
    private String ItemLargeImage;
    private String szExplainFileName;

    /**
     * From GuildBankFee at slot 16 through RepairPrice at slot 32, every field is an int, which
     * matches the run of 17 zeros that ends TYPE_STRUCTURE.
     */
    private int GuildBankFee;

    /**
     * The attribute data is kept as four numbered type/value pairs in separate int fields, each
     * with its own accessors, rather than in arrays.
     */
    private int ItemSpecies;
    private int IEF_EquipLevel;
    private int IEF_EquipSubLevel;
    private int AttributeType;
    private int AttributeType1;
    private int AttributeType2;
    private int AttributeType3;
    private int AttributeValue;
    private int AttributeValue1;
    private int AttributeValue2;
    private int AttributeValue3;
    private int NoRandomOption;

    //Extra
    private int SetItemID = 0;
    /**
     * SetItemID, Durability, Repair and RepairPrice (slots 29 to 32) are set to 0 explicitly,
     * which is the same value Java gives an unset int field.
     */
    private int Durability = 0;
    private int Repair = 0;
    private int RepairPrice = 0;


    /**
     * Each accessor below reads or replaces a single field directly, with no validation. Any int,
     * and any String including null or an over-width value, is accepted.
     */
    public int getDisable() {
        return Disable;
    }

    public void setDisable(int accessory_Disable) {
        Disable = accessory_Disable;
    }

    public int getID() {
        return ID;
    }

    public void setID(int accessory_id) {
        ID = accessory_id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String accessory_Name) {
        Name = accessory_Name;
    }

    public String getKoreanName() {
        return KoreanName;
    }

    public void setKoreanName(String accessory_KoreanName) {
        KoreanName = accessory_KoreanName;
    }

    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int accessory_ItemType) {
        ItemType = accessory_ItemType;
    }

    public int getDescription() {
        return Description;
    }

    public void setDescription(int accessory_Description) {
        Description = accessory_Description;
    }

    public int getCostumeSocketCount() {
        return costumeSocketCount;
    }

    public void setCostumeSocketCount(int _costumeSocketCount) {
        costumeSocketCount = _costumeSocketCount;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int accessory_Weight) {
        Weight = accessory_Weight;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int accessory_Price) {
        Price = accessory_Price;
    }

    public int getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(int accessory_SellPrice) {
        SellPrice = accessory_SellPrice;
    }

    public int getEquipLevel() {
        return EquipLevel;
    }

    public void setEquipLevel(int accessory_EquipLevel) {
        EquipLevel = accessory_EquipLevel;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String accessory_ImageName) {
        ImageName = accessory_ImageName;
    }

    public int getItemEntity() {
        return ItemEntity;
    }

    public void setItemEntity(int accessory_ItemEntity) {
        ItemEntity = accessory_ItemEntity;
    }

    public String getSzItemExplain() {
        return szItemExplain;
    }

    public void setSzItemExplain(String accessory_szItemExplain) {
        szItemExplain = accessory_szItemExplain;
    }

    public String getItemLargeImage() {
        return ItemLargeImage;
    }

    public void setItemLargeImage(String accessory_ItemLargeImage) {
        ItemLargeImage = accessory_ItemLargeImage;
    }

    public String getSzExplainFileName() {
        return szExplainFileName;
    }

    public void setSzExplainFileName(String accessory_szExplainFileName) {
        szExplainFileName = accessory_szExplainFileName;
    }

    public int getGuildBankFee() {
        return GuildBankFee;
    }

    public void setGuildBankFee(int accessory_GuildBankFee) {
        GuildBankFee = accessory_GuildBankFee;
    }

    public int getItemSpecies() {
        return ItemSpecies;
    }

    public void setItemSpecies(int accessory_ItemSpecies) {
        ItemSpecies = accessory_ItemSpecies;
    }

    public int getIEF_EquipLevel() {
        return IEF_EquipLevel;
    }

    public void setIEF_EquipLevel(int accessory_IEF_EquipLevel) {
        IEF_EquipLevel = accessory_IEF_EquipLevel;
    }

    public int getIEF_EquipSubLevel() {
        return IEF_EquipSubLevel;
    }

    public void setIEF_EquipSubLevel(int accessory_IEF_EquipSubLevel) {
        IEF_EquipSubLevel = accessory_IEF_EquipSubLevel;
    }

    public int getAttributeType() {
        return AttributeType;
    }

    public void setAttributeType(int accessory_AttributeType) {
        AttributeType = accessory_AttributeType;
    }

    public int getAttributeType1() {
        return AttributeType1;
    }

    public void setAttributeType1(int accessory_AttributeType1) {
        AttributeType1 = accessory_AttributeType1;
    }

    public int getAttributeType2() {
        return AttributeType2;
    }

    public void setAttributeType2(int accessory_AttributeType2) {
        AttributeType2 = accessory_AttributeType2;
    }

    public int getAttributeType3() {
        return AttributeType3;
    }

    public void setAttributeType3(int accessory_AttributeType3) {
        AttributeType3 = accessory_AttributeType3;
    }

    public int getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(int accessory_AttributeValue) {
        AttributeValue = accessory_AttributeValue;
    }

    public int getAttributeValue1() {
        return AttributeValue1;
    }

    public void setAttributeValue1(int accessory_AttributeValue1) {
        AttributeValue1 = accessory_AttributeValue1;
    }

    public int getAttributeValue2() {
        return AttributeValue2;
    }

    public void setAttributeValue2(int accessory_AttributeValue2) {
        AttributeValue2 = accessory_AttributeValue2;
    }

    public int getAttributeValue3() {
        return AttributeValue3;
    }

    public void setAttributeValue3(int accessory_AttributeValue3) {
        AttributeValue3 = accessory_AttributeValue3;
    }

    public int getNoRandomOption() {
        return NoRandomOption;
    }

    public void setNoRandomOption(int accessory_NoRandomOption) {
        NoRandomOption = accessory_NoRandomOption;
    }

    public int getSetItemID() {
        return SetItemID;
    }

    public void setSetItemID(int accessory_SetItemID) {
        SetItemID = accessory_SetItemID;
    }

    public int getDurability() {
        return Durability;
    }

    public void setDurability(int accessory_Durability) {
        Durability = accessory_Durability;
    }

    public int getRepair() {
        return Repair;
    }

    public void setRepair(int accessory_Repair) {
        Repair = accessory_Repair;
    }

    public int getRepairPrice() {
        return RepairPrice;
    }

    public void setRepairPrice(int accessory_RepairPrice) {
        RepairPrice = accessory_RepairPrice;
    }
}
