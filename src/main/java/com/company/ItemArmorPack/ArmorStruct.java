/*
 * Holds one armor item record as a plain mutable bean of seventy-one private fields, each read and
 * written through its own getter and setter with no checks or side effects. Two public static
 * tables describe the record layout. TYPE_STRUCTURE has one entry per field in declaration order:
 * 1 marks a String field and 0 marks an int field. STRING_LENGTH has one entry per String field,
 * in the same order. Nothing in this class reads either table. Because both tables depend on field
 * order, adding, removing or moving a field shifts how every later field lines up with them.
 */
package com.company.ItemArmorPack;

import com.company.Structs;

/**
 * A fresh instance from the implicit no-argument constructor has every int field at 0 and every
 * String field at null until a setter runs.
 */
public class ArmorStruct extends Structs {
    /**
     * Has 71 entries, one per instance field below, so a field's position in declaration order is
     * its index here. Index 0 is Disable (int) and holds 0. Index 2 is Name (String) and holds 1.
     * Index 33 is ItemEntity (int) and holds 0, breaking a run of 1s between MATERIAL2 at 32 and
     * equipSound at 34. The last seven zeros cover GuildBankFee through RepairPrice.
     */
    public static final Integer[] TYPE_STRUCTURE = {0,0,1,1,0,0,0,0,0,0,0,0,1,0,1,1,1,1,1,1,1,1,
            1,1,1,1,1,1,1,1,1,1,1,0,1,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,1,1,0,0,0,0,0,0,0};
    /**
     * Has 27 entries, matching the 27 String fields when they are taken in declaration order. Name
     * is at index 0 (50), ImageName is at index 2 (52), MATERIAL2 is at index 21 (52) and
     * szItemExplain is at index 24 (256). The trailing comma after the last number does not add an
     * element.
     */
    public static final Integer[] STRING_LENGTH = {
            50,50,52,50,50,50,50,50,50,50,
            50,50,50,50,50,50,50,50,50,50,
            50,52,50,50,256,50,50,
    };


    /**
     * Sits at index 0 of TYPE_STRUCTURE. Every field from here to RepairPrice keeps its place in
     * both tables only through its position in this list.
     */
    private int Disable;
    private int ID;
    /**
     * Is the first String field, at STRING_LENGTH index 0 with value 50, and at TYPE_STRUCTURE
     * index 2.
     */
    private String Name;
    private String KoreanName;
    private int ItemType;
    /**
     * Despite its name, this is stored as an int, and TYPE_STRUCTURE marks index 5 with 0 to
     * match.
     */
    private int Description;
    private int Weight;
    private int Price;
    private int SellPrice;
    private int EquipLevel;
    private int blockRate;
    private int Defence;
    /**
     * Is String number 2, the first STRING_LENGTH entry set to 52, and sits at TYPE_STRUCTURE
     * index 12 between two int fields.
     */
    private String ImageName;
    private int attackAnim;
    /**
     * Starts a run of seventeen String fields through DEKAN_WOMAN_EQUIP_MESH. They take
     * TYPE_STRUCTURE indexes 14 to 30 and STRING_LENGTH indexes 3 to 19, each of which holds 50.
     */
    private String HUMAN_MAN_EQUIP_MESH;
    private String ELF_MAN_EQUIP_MESH;
    private String HALFELF_MAN_EQUIP_MESH;
    private String DAN_MAN_EQUIP_MESH;
    private String GIANT_MAN_EQUIP_MESH;
    private String DARKELF_MAN_EQUIP_MESH;
    private String HALFLING_MAN_EQUIP_MESH;
    /**
     * Sits inside the mesh run at TYPE_STRUCTURE index 21 and STRING_LENGTH index 10. Removing or
     * moving it would shift every later String field onto the wrong length entry.
     */
    private String someMeshUnknown;
    private String DEKAN_MAN_EQUIP_MESH;
    private String HUMAN_WOMAN_EQUIP_MESH;
    private String ELF_WOMAN_EQUIP_MESH;
    private String HALFELF_WOMAN_EQUIP_MESH;
    private String DAN_WOMAN_EQUIP_MESH;
    private String GIANT_WOMAN_EQUIP_MESH;
    private String DARKELF_WOMAN_EQUIP_MESH;
    private String HALFLING_WOMAN_EQUIP_MESH;
    private String DEKAN_WOMAN_EQUIP_MESH;
    /**
     * MATERIAL1 and MATERIAL2 are String numbers 20 and 21, so MATERIAL2 picks up the second 52 in
     * STRING_LENGTH.
     */
    private String MATERIAL1;
    private String MATERIAL2;
    /**
     * Is the only int between the String runs, which is why TYPE_STRUCTURE has a 0 at index 33
     * inside a block of 1s.
     */
    private int ItemEntity;
    /**
     * equipSound and dropSound are String numbers 22 and 23, at TYPE_STRUCTURE indexes 34 and 35.
     * After them the ints run unbroken from decoLevel to AttributeValue5.
     */
    private String equipSound;
    private String dropSound;
    private int decoLevel;
    /**
     * The plain, 1 and 2 variants are three separate ints at TYPE_STRUCTURE indexes 37 to 39, and
     * the rates follow at 40 to 42. No code here ties a price to a rate; each is set and read on
     * its own.
     */
    private int LevelEnchantPrice;
    private int LevelEnchantPrice1;
    private int LevelEnchantPrice2;
    private int LevelEnchantRate;
    private int LevelEnchantRate1;
    private int LevelEnchantRate2;
    /**
     * All three option types come first, at indexes 43 to 45, and all three values follow at 46 to
     * 48, rather than alternating. A table built in type-value pairs would not line up with this
     * order.
     */
    private int OptionType;
    private int OptionType1;
    private int OptionType2;
    private int OptionValue;
    private int OptionValue1;
    private int OptionValue2;
    /**
     * Six attribute types occupy indexes 49 to 54 and the six values occupy 55 to 60, again
     * grouped by kind rather than paired.
     */
    private int AttributeType;
    private int AttributeType1;
    private int AttributeType2;
    private int AttributeType3;
    private int AttributeType4;
    private int AttributeType5;
    private int AttributeValue;
    private int AttributeValue1;
    private int AttributeValue2;
    private int AttributeValue3;
    private int AttributeValue4;
    private int AttributeValue5;
    /**
     * Is String number 24, the one STRING_LENGTH entry of 256. Its 1 at TYPE_STRUCTURE index 61
     * starts the last run of three String fields, which ends at szExplainFileName.
     */
    private String szItemExplain;
    private String ItemLargeImage;
    private String szExplainFileName;
    /**
     * Starts the final seven int fields at indexes 64 to 70, which are the seven trailing zeros of
     * TYPE_STRUCTURE.
     */
    private int GuildBankFee;
    private int ProductGrade;
    /**
     * The explicit 0 here and on the next four fields is the same value an int field gets by
     * default, so it changes nothing at construction.
     */
    private int MaxSocketMask = 0;
    private int SetItemID = 0;
    private int Durability = 0;
    private int Repair = 0;
    private int RepairPrice = 0;

    /**
     * Each getter returns its field directly. int values are copied by value, and String values
     * cannot be changed through the returned reference, so a caller cannot alter the record except
     * through a setter.
     */
    public int getDisable() {
        return Disable;
    }

    /**
     * Each setter stores its argument as given. No setter checks a range, rejects null, or
     * compares a String's length with its STRING_LENGTH entry, so any such limit must be enforced
     * by whatever code writes the record out.
     */
    public void setDisable(int disable) {
        Disable = disable;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter has the same name as the field, so this.ID is needed here. Setters whose
     * parameter differs in case assign without this.
     */
    public void setID(int ID) {
        this.ID = ID;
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

    /**
     * Returns the int code held in Description, not text.
     */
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

    public int getEquipLevel() {
        return EquipLevel;
    }

    public void setEquipLevel(int equipLevel) {
        EquipLevel = equipLevel;
    }

    public int getBlockRate() {
        return blockRate;
    }

    public void setBlockRate(int blockRate) {
        this.blockRate = blockRate;
    }

    public int getDefence() {
        return Defence;
    }

    public void setDefence(int defence) {
        Defence = defence;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public int getAttackAnim() {
        return attackAnim;
    }

    public void setAttackAnim(int attackAnim) {
        this.attackAnim = attackAnim;
    }

    public String getHUMAN_MAN_EQUIP_MESH() {
        return HUMAN_MAN_EQUIP_MESH;
    }

    /**
     * The mesh setters take the field's own name as the parameter and assign through this, so a
     * null argument simply clears that slot.
     */
    public void setHUMAN_MAN_EQUIP_MESH(String HUMAN_MAN_EQUIP_MESH) {
        this.HUMAN_MAN_EQUIP_MESH = HUMAN_MAN_EQUIP_MESH;
    }

    public String getELF_MAN_EQUIP_MESH() {
        return ELF_MAN_EQUIP_MESH;
    }

    public void setELF_MAN_EQUIP_MESH(String ELF_MAN_EQUIP_MESH) {
        this.ELF_MAN_EQUIP_MESH = ELF_MAN_EQUIP_MESH;
    }

    public String getHALFELF_MAN_EQUIP_MESH() {
        return HALFELF_MAN_EQUIP_MESH;
    }

    public void setHALFELF_MAN_EQUIP_MESH(String HALFELF_MAN_EQUIP_MESH) {
        this.HALFELF_MAN_EQUIP_MESH = HALFELF_MAN_EQUIP_MESH;
    }

    public String getDAN_MAN_EQUIP_MESH() {
        return DAN_MAN_EQUIP_MESH;
    }

    public void setDAN_MAN_EQUIP_MESH(String DAN_MAN_EQUIP_MESH) {
        this.DAN_MAN_EQUIP_MESH = DAN_MAN_EQUIP_MESH;
    }

    public String getGIANT_MAN_EQUIP_MESH() {
        return GIANT_MAN_EQUIP_MESH;
    }

    public void setGIANT_MAN_EQUIP_MESH(String GIANT_MAN_EQUIP_MESH) {
        this.GIANT_MAN_EQUIP_MESH = GIANT_MAN_EQUIP_MESH;
    }

    public String getDARKELF_MAN_EQUIP_MESH() {
        return DARKELF_MAN_EQUIP_MESH;
    }

    public void setDARKELF_MAN_EQUIP_MESH(String DARKELF_MAN_EQUIP_MESH) {
        this.DARKELF_MAN_EQUIP_MESH = DARKELF_MAN_EQUIP_MESH;
    }

    public String getHALFLING_MAN_EQUIP_MESH() {
        return HALFLING_MAN_EQUIP_MESH;
    }

    public void setHALFLING_MAN_EQUIP_MESH(String HALFLING_MAN_EQUIP_MESH) {
        this.HALFLING_MAN_EQUIP_MESH = HALFLING_MAN_EQUIP_MESH;
    }

    /**
     * Accessors for the field at mesh position 8 follow the same pattern as the named meshes
     * around it.
     */
    public String getSomeMeshUnknown() {
        return someMeshUnknown;
    }

    public void setSomeMeshUnknown(String someMeshUnknown) {
        this.someMeshUnknown = someMeshUnknown;
    }

    public String getDEKAN_MAN_EQUIP_MESH() {
        return DEKAN_MAN_EQUIP_MESH;
    }

    public void setDEKAN_MAN_EQUIP_MESH(String DEKAN_MAN_EQUIP_MESH) {
        this.DEKAN_MAN_EQUIP_MESH = DEKAN_MAN_EQUIP_MESH;
    }

    public String getHUMAN_WOMAN_EQUIP_MESH() {
        return HUMAN_WOMAN_EQUIP_MESH;
    }

    public void setHUMAN_WOMAN_EQUIP_MESH(String HUMAN_WOMAN_EQUIP_MESH) {
        this.HUMAN_WOMAN_EQUIP_MESH = HUMAN_WOMAN_EQUIP_MESH;
    }

    public String getELF_WOMAN_EQUIP_MESH() {
        return ELF_WOMAN_EQUIP_MESH;
    }

    public void setELF_WOMAN_EQUIP_MESH(String ELF_WOMAN_EQUIP_MESH) {
        this.ELF_WOMAN_EQUIP_MESH = ELF_WOMAN_EQUIP_MESH;
    }

    public String getHALFELF_WOMAN_EQUIP_MESH() {
        return HALFELF_WOMAN_EQUIP_MESH;
    }

    public void setHALFELF_WOMAN_EQUIP_MESH(String HALFELF_WOMAN_EQUIP_MESH) {
        this.HALFELF_WOMAN_EQUIP_MESH = HALFELF_WOMAN_EQUIP_MESH;
    }

    public String getDAN_WOMAN_EQUIP_MESH() {
        return DAN_WOMAN_EQUIP_MESH;
    }

    public void setDAN_WOMAN_EQUIP_MESH(String DAN_WOMAN_EQUIP_MESH) {
        this.DAN_WOMAN_EQUIP_MESH = DAN_WOMAN_EQUIP_MESH;
    }

    public String getGIANT_WOMAN_EQUIP_MESH() {
        return GIANT_WOMAN_EQUIP_MESH;
    }

    public void setGIANT_WOMAN_EQUIP_MESH(String GIANT_WOMAN_EQUIP_MESH) {
        this.GIANT_WOMAN_EQUIP_MESH = GIANT_WOMAN_EQUIP_MESH;
    }

    public String getDARKELF_WOMAN_EQUIP_MESH() {
        return DARKELF_WOMAN_EQUIP_MESH;
    }

    public void setDARKELF_WOMAN_EQUIP_MESH(String DARKELF_WOMAN_EQUIP_MESH) {
        this.DARKELF_WOMAN_EQUIP_MESH = DARKELF_WOMAN_EQUIP_MESH;
    }

    public String getHALFLING_WOMAN_EQUIP_MESH() {
        return HALFLING_WOMAN_EQUIP_MESH;
    }

    public void setHALFLING_WOMAN_EQUIP_MESH(String HALFLING_WOMAN_EQUIP_MESH) {
        this.HALFLING_WOMAN_EQUIP_MESH = HALFLING_WOMAN_EQUIP_MESH;
    }

    public String getDEKAN_WOMAN_EQUIP_MESH() {
        return DEKAN_WOMAN_EQUIP_MESH;
    }

    public void setDEKAN_WOMAN_EQUIP_MESH(String DEKAN_WOMAN_EQUIP_MESH) {
        this.DEKAN_WOMAN_EQUIP_MESH = DEKAN_WOMAN_EQUIP_MESH;
    }

    public String getMATERIAL1() {
        return MATERIAL1;
    }

    /**
     * Stores the material String without trimming or padding; the value is read back unchanged by
     * getMATERIAL1.
     */
    public void setMATERIAL1(String MATERIAL1) {
        this.MATERIAL1 = MATERIAL1;
    }

    public String getMATERIAL2() {
        return MATERIAL2;
    }

    public void setMATERIAL2(String MATERIAL2) {
        this.MATERIAL2 = MATERIAL2;
    }

    public int getItemEntity() {
        return ItemEntity;
    }

    public void setItemEntity(int itemEntity) {
        ItemEntity = itemEntity;
    }

    public String getEquipSound() {
        return equipSound;
    }

    public void setEquipSound(String equipSound) {
        this.equipSound = equipSound;
    }

    public String getDropSound() {
        return dropSound;
    }

    public void setDropSound(String dropSound) {
        this.dropSound = dropSound;
    }

    public int getDecoLevel() {
        return decoLevel;
    }

    public void setDecoLevel(int decoLevel) {
        this.decoLevel = decoLevel;
    }

    /**
     * The three enchant-price getters read independent fields, so reading LevelEnchantPrice gives
     * no information about LevelEnchantPrice1 or LevelEnchantPrice2.
     */
    public int getLevelEnchantPrice() {
        return LevelEnchantPrice;
    }

    public void setLevelEnchantPrice(int levelEnchantPrice) {
        LevelEnchantPrice = levelEnchantPrice;
    }

    public int getLevelEnchantPrice1() {
        return LevelEnchantPrice1;
    }

    public void setLevelEnchantPrice1(int levelEnchantPrice1) {
        LevelEnchantPrice1 = levelEnchantPrice1;
    }

    public int getLevelEnchantPrice2() {
        return LevelEnchantPrice2;
    }

    public void setLevelEnchantPrice2(int levelEnchantPrice2) {
        LevelEnchantPrice2 = levelEnchantPrice2;
    }

    public int getLevelEnchantRate() {
        return LevelEnchantRate;
    }

    public void setLevelEnchantRate(int levelEnchantRate) {
        LevelEnchantRate = levelEnchantRate;
    }

    public int getLevelEnchantRate1() {
        return LevelEnchantRate1;
    }

    public void setLevelEnchantRate1(int levelEnchantRate1) {
        LevelEnchantRate1 = levelEnchantRate1;
    }

    public int getLevelEnchantRate2() {
        return LevelEnchantRate2;
    }

    public void setLevelEnchantRate2(int levelEnchantRate2) {
        LevelEnchantRate2 = levelEnchantRate2;
    }

    /**
     * Option types and values are fetched one slot at a time. A caller that wants the first pair
     * must combine getOptionType with getOptionValue itself.
     */
    public int getOptionType() {
        return OptionType;
    }

    public void setOptionType(int optionType) {
        OptionType = optionType;
    }

    public int getOptionType1() {
        return OptionType1;
    }

    public void setOptionType1(int optionType1) {
        OptionType1 = optionType1;
    }

    public int getOptionType2() {
        return OptionType2;
    }

    public void setOptionType2(int optionType2) {
        OptionType2 = optionType2;
    }

    public int getOptionValue() {
        return OptionValue;
    }

    public void setOptionValue(int optionValue) {
        OptionValue = optionValue;
    }

    public int getOptionValue1() {
        return OptionValue1;
    }

    public void setOptionValue1(int optionValue1) {
        OptionValue1 = optionValue1;
    }

    public int getOptionValue2() {
        return OptionValue2;
    }

    public void setOptionValue2(int optionValue2) {
        OptionValue2 = optionValue2;
    }

    /**
     * Of the six attribute slots, the unsuffixed one is slot zero and the suffixes run 1 to 5, so
     * there is no getAttributeType6.
     */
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

    public int getAttributeType5() {
        return AttributeType5;
    }

    public void setAttributeType5(int attributeType5) {
        AttributeType5 = attributeType5;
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

    public int getAttributeValue5() {
        return AttributeValue5;
    }

    public void setAttributeValue5(int attributeValue5) {
        AttributeValue5 = attributeValue5;
    }

    public String getSzItemExplain() {
        return szItemExplain;
    }

    /**
     * Accepts any String, including one longer than 256 characters or null; nothing here truncates
     * it.
     */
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

    public int getGuildBankFee() {
        return GuildBankFee;
    }

    public void setGuildBankFee(int guildBankFee) {
        GuildBankFee = guildBankFee;
    }

    public int getProductGrade() {
        return ProductGrade;
    }

    public void setProductGrade(int productGrade) {
        ProductGrade = productGrade;
    }

    /**
     * Returns 0 for a record whose mask was never set, because of the field initializer and the
     * int default.
     */
    public int getMaxSocketMask() {
        return MaxSocketMask;
    }

    public void setMaxSocketMask(int maxSocketMask) {
        MaxSocketMask = maxSocketMask;
    }

    public int getSetItemID() {
        return SetItemID;
    }

    /**
     * The setter name repeats Set because bean naming adds set in front of the field name
     * SetItemID.
     */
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
     * Is the last setter, for the field at TYPE_STRUCTURE index 70, the final entry of that table.
     */
    public void setRepairPrice(int repairPrice) {
        RepairPrice = repairPrice;
    }
}
