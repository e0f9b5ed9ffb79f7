/*
 * Holds one shield record as plain fields, with a getter and setter for each field, plus two
 * static tables that describe its layout. Most field comments give a stored form, either a DWORD
 * or a fixed-size char array. STRING_LENGTH lists those char-array sizes in the order the String
 * fields are declared. TYPE_STRUCTURE is a fixed sequence of 0/1 flags. The accessors only store
 * and return values, with no checking or conversion, so nothing in this class enforces the sizes
 * the tables state.
 */
package com.company.ItemShieldPack;

import com.company.Structs;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor, which
 * calls the no-argument constructor of Structs first.
 */
public class ShieldStruct extends Structs {
    /**
     * Holds 67 Integer entries, each 0 or 1, written as hex and grouped sixteen rows of four plus
     * a final row of three, as the trailing counts note. The entries are positional, so inserting
     * or removing one shifts the index of every later entry. The first four read 0, 0, 1, 1, the
     * same int, int, String, String pattern as Disable, ID, Name and KoreanName below.
     */
    public static final Integer[] TYPE_STRUCTURE = {
            0x00000000, 0x00000000, 0x00000001, 0x00000001,//4
            0x00000000, 0x00000000, 0x00000000, 0x00000000,//4
            0x00000000, 0x00000000, 0x00000000, 0x00000000,//4
            0x00000001, 0x00000000, 0x00000001, 0x00000001,//4
            0x00000001, 0x00000001, 0x00000001, 0x00000001,//4
            0x00000001, 0x00000001, 0x00000001, 0x00000001,//4
            0x00000001, 0x00000001, 0x00000001, 0x00000001,//4
            0x00000001, 0x00000001, 0x00000001, 0x00000001,//4
            0x00000001, 0x00000000, 0x00000001, 0x00000001,//4
            0x00000000, 0x00000000, 0x00000000, 0x00000000,//4
            0x00000000, 0x00000000, 0x00000000, 0x00000000,//4
            0x00000000, 0x00000000, 0x00000000, 0x00000000,//4
            0x00000000, 0x00000000, 0x00000000, 0x00000000,//4
            0x00000000, 0x00000000, 0x00000000, 0x00000000,//4
            0x00000000, 0x00000000, 0x00000000, 0x00000000,//4
            0x00000000, 0x00000001, 0x00000001, 0x00000001,//4
            0x00000000, 0x00000000, 0x00000000, 0x00000000,//4
            0x00000000, 0x00000000, 0x00000000//3
    };

    /**
     * Has 27 entries, one for each String field in declaration order, and each matches the char
     * size in that field's comment. Worked examples: slot 0 is Name at 50, slot 2 is ImageName at
     * 52, slots 3 to 19 are the seventeen mesh fields at 50, slot 21 is MATERIAL2 at 52, and slot
     * 24 is szItemExplain at 256. Adding, removing or reordering a String field means editing this
     * table in the same place, or every later slot pairs with the wrong field.
     */
    public static final Integer[] STRING_LENGTH = {
            50, 50, 52, 50, 50,
            50, 50, 50, 50, 50,
            50, 50, 50, 50, 50,
            50, 50, 50, 50, 50, 50, 52,
            50, 50, 256, 50, 50
    };

    // Contents & parameters of ItemShield section
    private int Disable; //DWORD
    /**
     * A Java int is signed, so a DWORD whose bits are kept as they are would show 0xFFFFFFFF here
     * as -1. The same holds for every int field below.
     */
    private int ID; //DWORD
    private String Name; //char[50]
    private String KoreanName; //char[50]
    private int ItemType; //DWORD
    private int Description; //DWORD
    private int Weight; //DWORD
    private int Price; //DWORD
    private int SellPrice; //DWORD
    private int EquipLevel; //DWORD
    private int blockRate; //DWORD
    private int Defence; //DWORD
    /**
     * Is String slot 2 in STRING_LENGTH, one of only two 52-size entries; the other is MATERIAL2.
     */
    private String ImageName; //char[52]
    private int attackAnim; //DWORD
    /**
     * The seventeen mesh-name Strings start here and fill STRING_LENGTH slots 3 to 19, all at 50.
     */
    private String HUMAN_MAN_EQUIP_MESH; //char[50]
    private String ELF_MAN_EQUIP_MESH; //char[50]
    private String HALFELF_MAN_EQUIP_MESH; //char[50]
    private String DAN_MAN_EQUIP_MESH; //char[50]
    private String GIANT_MAN_EQUIP_MESH; //char[50]
    private String DARKELF_MAN_EQUIP_MESH; //char[50]
    private String HALFLING_MAN_EQUIP_MESH; //char[50]
    /**
     * Sits between HALFLING_MAN_EQUIP_MESH and DEKAN_MAN_EQUIP_MESH and takes slot 10. The run of
     * fields tagged WOMAN that follows has no counterpart to it, which is why that run holds eight
     * fields and not nine.
     */
    private String someMeshUnknown; //char[50]
    private String DEKAN_MAN_EQUIP_MESH; //char[50]
    private String HUMAN_WOMAN_EQUIP_MESH; //char[50]
    private String ELF_WOMAN_EQUIP_MESH; //char[50]
    private String HALFELF_WOMAN_EQUIP_MESH; //char[50]
    private String DAN_WOMAN_EQUIP_MESH; //char[50]
    private String GIANT_WOMAN_EQUIP_MESH; //char[50]
    private String DARKELF_WOMAN_EQUIP_MESH; //char[50]
    private String HALFLING_WOMAN_EQUIP_MESH; //char[50]
    private String DEKAN_WOMAN_EQUIP_MESH; //char[50]
    /**
     * Slot 20 is 50, while MATERIAL2 in slot 21 is 52, so the two are not the same size.
     */
    private String MATERIAL1; //char[50]
    private String MATERIAL2; //char[52]
    private int ItemEntity; //DWORD
    /**
     * equipSound and dropSound take slots 22 and 23, both 50.
     */
    private String equipSound; //char[50]
    private String dropSound; //char[50]
    /**
     * Starts a run of 25 consecutive int fields that ends at AttributeValue5: decoLevel, then
     * three each of enchant price, enchant rate, option type and option value, then six each of
     * attribute type and value.
     */
    private int decoLevel; //DWORD
    /**
     * The unsuffixed, 1 and 2 versions are three separate fields with their own accessors, not an
     * array, so code that loops over them has to name each field.
     */
    private int LevelEnchantPrice; //DWORD
    private int LevelEnchantPrice1; //DWORD
    private int LevelEnchantPrice2; //DWORD
    private int LevelEnchantRate; //DWORD
    private int LevelEnchantRate1; //DWORD
    private int LevelEnchantRate2; //DWORD
    private int OptionType; //DWORD
    private int OptionType1; //DWORD
    private int OptionType2; //DWORD
    private int OptionValue; //DWORD
    private int OptionValue1; //DWORD
    private int OptionValue2; //DWORD
    /**
     * AttributeType and AttributeValue each come as six fields, suffixed with nothing and then 1
     * through 5. They are independent ints, and nothing here keeps a type and its same-suffix
     * value in step.
     */
    private int AttributeType; //DWORD
    private int AttributeType1; //DWORD
    private int AttributeType2; //DWORD
    private int AttributeType3; //DWORD
    private int AttributeType4; //DWORD
    private int AttributeType5; //DWORD
    private int AttributeValue; //DWORD
    private int AttributeValue1; //DWORD
    private int AttributeValue2; //DWORD
    private int AttributeValue3; //DWORD
    private int AttributeValue4; //DWORD
    private int AttributeValue5; //DWORD
    /**
     * The only long string, char[256], which is STRING_LENGTH slot 24. It is followed by
     * ItemLargeImage and szExplainFileName in slots 25 and 26, both at 50.
     */
    private String szItemExplain; //char[256]
    private String ItemLargeImage; //char[50]
    private String szExplainFileName; //char[50]
    /**
     * GuildBankFee and ProductGrade are the last fields tagged DWORD.
     */
    private int GuildBankFee; //DWORD
    private int ProductGrade; //DWORD
    /**
     * This and the four fields after it carry no size comment, but they are declared int like the
     * DWORD fields.
     */
    private int MaxSocketMask;
    private int SetItemID;
    private int Durability;
    private int Repair;
    private int RepairPrice;

    public int getDisable() {
        return Disable;
    }

    public void setDisable(int disable) {
        // Works without this. because Java names are case-sensitive, so the field Disable and the
        // parameter disable are different names. Setters whose parameter has exactly the field's
        // name, such as setID, need this. instead.
        Disable = disable;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        // The parameter has the same name as the field, so this. is what makes the assignment
        // reach the field. Without it, the parameter would just be assigned to itself.
        this.ID = ID;
    }

    public String getName() {
        // Returns the stored reference unchanged, which is null unless something has assigned it.
        return Name;
    }

    public void setName(String name) {
        // Stores the string whole. No length is checked here against STRING_LENGTH slot 0 (50), so
        // a longer name is kept in full by this object.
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
        // Like the other String setters, this does not apply the 52 given for slot 2 in
        // STRING_LENGTH.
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

    public void setHUMAN_MAN_EQUIP_MESH(String HUMAN_MAN_EQUIP_MESH) {
        // The accessor name is the field name with get or set in front, so upper-case field names
        // give names like getHUMAN_MAN_EQUIP_MESH. Renaming a field needs a matching rename here.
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

    public String getSomeMeshUnknown() {
        // Follows the field's lower camel case, unlike the upper-case mesh accessors around it,
        // because each accessor name comes from its own field.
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

    public void setMATERIAL1(String MATERIAL1) {
        this.MATERIAL1 = MATERIAL1;
    }

    public String getMATERIAL2() {
        // Returns the slot-21 string, the second 52-size String field.
        return MATERIAL2;
    }

    public void setMATERIAL2(String MATERIAL2) {
        this.MATERIAL2 = MATERIAL2;
    }

    public int getItemEntity() {
        return ItemEntity;
    }

    public void setItemEntity(int itemEntity) {
        // Stores the int as given; no range is enforced for any int field.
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
        // Begins the accessors for the 25-int run that ends at AttributeValue5.
        this.decoLevel = decoLevel;
    }

    public int getLevelEnchantPrice() {
        return LevelEnchantPrice;
    }

    public void setLevelEnchantPrice(int levelEnchantPrice) {
        // Each enchant price setter writes only its own field, so setting one leaves the other two
        // unchanged.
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

    public int getAttributeType() {
        return AttributeType;
    }

    public void setAttributeType(int attributeType) {
        // Setting a type does not change the AttributeValue field with the same suffix; callers
        // update both when they need them to match.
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

    public void setSzItemExplain(String szItemExplain) {
        // Stores any length, even past the 256 given for this field in STRING_LENGTH slot 24.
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

    public int getMaxSocketMask() {
        return MaxSocketMask;
    }

    public void setMaxSocketMask(int maxSocketMask) {
        // Plain int storage; the value gets no special handling here.
        MaxSocketMask = maxSocketMask;
    }

    public int getSetItemID() {
        return SetItemID;
    }

    public void setSetItemID(int setItemID) {
        // The double Set comes from adding set to the field name SetItemID.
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

    public void setRepairPrice(int repairPrice) {
        // Last accessor, for the final int field of the record.
        RepairPrice = repairPrice;
    }
}
