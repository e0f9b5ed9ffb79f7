/*
 * Holds one weapon record as a flat set of private fields, each paired with a getter that returns
 * the stored value and a setter that overwrites it, with no checks or conversion. Two public
 * static arrays describe these fields by position only. TYPE_STRUCTURE gives a type code for every
 * field in declaration order. STRING_LENGTH gives a fixed length for every String field, in the
 * order the String fields appear. Since neither array names the fields, adding, removing or
 * reordering a field means editing the matching entries of both arrays at the same position.
 */
package com.company.ItemWeaponPack;

import com.company.Structs;

/**
 * Extends Structs. Every member declared here is one of the two layout arrays, a data field, or
 * one of that field's two accessors, so the instance state is exactly the fields listed below.
 */
public class WeaponStruct extends Structs {


    // Type code of each field in declaration order: 0 = int, 1 = String, 9 = long
    public static final Integer TYPE_STRUCTURE[] = {0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 9, 0, 0, 9, 1, 1, 0};

    // Fixed length of each String field in declaration order
    public static final Integer STRING_LENGTH[] = {50, 50, 52, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 256, 50, 50, 50, 50};
    /*Weapon Struct*/
    private int Disable;
    /**
     * Disable, declared just above, and ID are the first two fields and both are int. That is why
     * TYPE_STRUCTURE opens with two 0s, and why neither field has an entry in STRING_LENGTH.
     */
    private int ID;
    /**
     * Name and KoreanName are the first two String fields. They account for the 1s at the third
     * and fourth TYPE_STRUCTURE positions and for the first two STRING_LENGTH entries, 50 each.
     */
    private String Name;
    private String KoreanName;
    private int ItemType;
    /**
     * Description is declared int, matching the 0 at its TYPE_STRUCTURE position, so it holds a
     * number rather than text and takes no STRING_LENGTH entry.
     */
    private int Description;
    private int Weight;
    private int Price;
    private int SellPrice;
    private int EquipLevel;
    private int Damage;
    /**
     * damageEnchant and damageEnchant1 through damageEnchant9 are ten consecutive int fields.
     * Together with the ints around them, they form the long run of 0s that fills TYPE_STRUCTURE
     * between KoreanName and ImageName.
     */
    private int damageEnchant;
    private int damageEnchant1;
    private int damageEnchant2;
    private int damageEnchant3;
    private int damageEnchant4;
    private int damageEnchant5;
    private int damageEnchant6;
    private int damageEnchant7;
    private int damageEnchant8;
    private int damageEnchant9;
    private int attackSpeed;
    private int attackRange;
    private int Miss;
    private int Critical;
    /**
     * ImageName is the third String field, so it takes the third STRING_LENGTH entry, 52. That is
     * the only length in the array other than 50 and 256, so moving this field shifts that odd
     * value onto another String.
     */
    private String ImageName;
    private int attackAnim;
    /**
     * Twenty String mesh fields follow in a row, ten with MAN and ten with WOMAN in the name. They
     * produce twenty consecutive 1s in TYPE_STRUCTURE and use STRING_LENGTH entries four through
     * twenty-three, all 50. Inserting a new mesh field inside this block moves the length of every
     * later String field by one slot.
     */
    private String HUMAN_MAN_EQUIP_MESH;
    private String HUMAN_MAN_EQUIP_MESH_CHANGE;
    private String ELF_MAN_EQUIP_MESH;
    private String HALFELF_MAN_EQUIP_MESH;
    private String DAN_MAN_EQUIP_MESH;
    private String GIANT_MAN_EQUIP_MESH;
    private String DARKELF_MAN_EQUIP_MESH;
    private String HALFLING_MAN_EQUIP_MESH;
    private String DEKAN_MAN_EQUIP_MESH;
    private String DEKAN_MAN_EQUIP_MESH_CHANGE;
    private String HUMAN_WOMAN_EQUIP_MESH;
    private String HUMAN_WOMAN_EQUIP_MESH_CHANGE;
    private String ELF_WOMAN_EQUIP_MESH;
    private String HALFELF_WOMAN_EQUIP_MESH;
    private String DAN_WOMAN_EQUIP_MESH;
    private String GIANT_WOMAN_EQUIP_MESH;
    private String DARKELF_WOMAN_EQUIP_MESH;
    private String HALFLING_WOMAN_EQUIP_MESH;
    private String DEKAN_WOMAN_EQUIP_MESH;
    private String DEKAN_WOMAN_EQUIP_MESH_CHANGE;
    /**
     * ItemEntity is an int between the mesh block and the two sound Strings. Its 0 in
     * TYPE_STRUCTURE is what separates the run of twenty 1s from the pair of 1s for equipSound and
     * dropSound, the 24th and 25th String fields.
     */
    private int ItemEntity;
    private String equipSound;
    private String dropSound;
    /**
     * Three enchant prices, three enchant rates, three option types, three option values, six
     * attribute types and six attribute values make 24 consecutive int fields. This is the longest
     * unbroken run of 0s in TYPE_STRUCTURE, between dropSound and szItemExplain.
     */
    private int LevelEnchantPrice;
    private int LevelEnchantPrice1;
    private int LevelEnchantPrice2;
    private int LevelEnchantRate;
    private int LevelEnchantRate1;
    private int LevelEnchantRate2;
    private int OptionType;
    private int OptionType1;
    private int OptionType2;
    private int OptionValue;
    private int OptionValue1;
    private int OptionValue2;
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
     * szItemExplain is the String field that gets the 256 length. Counting Strings gives Name and
     * KoreanName (2), ImageName (3), the twenty meshes (23) and the two sounds (25), so this field
     * is the 26th String field. The 26th STRING_LENGTH entry is 256.
     */
    private String szItemExplain;
    /**
     * ItemLargeImage and szExplainFileName are the 27th and 28th String fields, each taking a
     * length of 50. With szItemExplain, they give the three 1s in TYPE_STRUCTURE before the final
     * block of ints.
     */
    private String ItemLargeImage;
    private String szExplainFileName;
    private int GuildBankFee;
    private int ProductGrade;
    private int MaxSocketMask;
    private int SetItemID;
    private int Durability;
    private int Repair;
    private int RepairPrice;
    private int Sprit_Weapon_Level;
    private int Evolution;
    /**
     * Growth_Exp is the first long field, marked by a 9 in TYPE_STRUCTURE. Its getter and setter
     * use long as well, so values above Integer.MAX_VALUE are stored without truncation.
     */
    private long Growth_Exp;
    private int Growth_Weapon;
    /**
     * pad is an ordinary int with code 0 and its own accessor pair. Its 0, together with
     * Growth_Weapon's, sits between the two 9s in TYPE_STRUCTURE.
     */
    private int pad;
    /**
     * Material_Exp is the second long field and the second 9 in TYPE_STRUCTURE, three positions
     * after Growth_Exp's.
     */
    private long Material_Exp;
    /**
     * RUMIR_EQUIP_MESH and NOIR_EQUIP_MESH are the 29th and 30th String fields, the last two
     * STRING_LENGTH entries, each 50. They are declared apart from the other mesh fields, so their
     * lengths come after the explain and image Strings rather than inside the mesh block.
     */
    private String RUMIR_EQUIP_MESH;
    private String NOIR_EQUIP_MESH;
    /**
     * transcendenceType is the last field, and its 0 is the final TYPE_STRUCTURE entry. A field
     * appended after it needs a new entry at the end of TYPE_STRUCTURE, and if it is a String,
     * also a new entry at the end of STRING_LENGTH.
     */
    private int transcendenceType;

    /**
     * The accessors below follow the field order. Every getter returns the field as stored. Every
     * setter replaces the field and returns nothing, with no range, sign or null check, so any
     * int, any long or any String reference, including null, is accepted.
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

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    /**
     * The String is stored as passed. Its length is not compared with the 50 in STRING_LENGTH
     * here, so a longer name is held in full by this object.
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

    /**
     * This setter takes an int, not text, matching the field's declared type and its 0 type code.
     */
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

    public int getDamage() {
        return Damage;
    }

    public void setDamage(int damage) {
        Damage = damage;
    }

    public int getDamageEnchant() {
        return damageEnchant;
    }

    /**
     * The ten damageEnchant setters are independent of each other. Setting one level leaves the
     * other nine unchanged, and their values are not kept in any order.
     */
    public void setDamageEnchant(int damageEnchant) {
        this.damageEnchant = damageEnchant;
    }

    public int getDamageEnchant1() {
        return damageEnchant1;
    }

    public void setDamageEnchant1(int damageEnchant1) {
        this.damageEnchant1 = damageEnchant1;
    }

    public int getDamageEnchant2() {
        return damageEnchant2;
    }

    public void setDamageEnchant2(int damageEnchant2) {
        this.damageEnchant2 = damageEnchant2;
    }

    public int getDamageEnchant3() {
        return damageEnchant3;
    }

    public void setDamageEnchant3(int damageEnchant3) {
        this.damageEnchant3 = damageEnchant3;
    }

    public int getDamageEnchant4() {
        return damageEnchant4;
    }

    public void setDamageEnchant4(int damageEnchant4) {
        this.damageEnchant4 = damageEnchant4;
    }

    public int getDamageEnchant5() {
        return damageEnchant5;
    }

    public void setDamageEnchant5(int damageEnchant5) {
        this.damageEnchant5 = damageEnchant5;
    }

    public int getDamageEnchant6() {
        return damageEnchant6;
    }

    public void setDamageEnchant6(int damageEnchant6) {
        this.damageEnchant6 = damageEnchant6;
    }

    public int getDamageEnchant7() {
        return damageEnchant7;
    }

    public void setDamageEnchant7(int damageEnchant7) {
        this.damageEnchant7 = damageEnchant7;
    }

    public int getDamageEnchant8() {
        return damageEnchant8;
    }

    public void setDamageEnchant8(int damageEnchant8) {
        this.damageEnchant8 = damageEnchant8;
    }

    public int getDamageEnchant9() {
        return damageEnchant9;
    }

    public void setDamageEnchant9(int damageEnchant9) {
        this.damageEnchant9 = damageEnchant9;
    }

    public int getAttackSpeed() {
        return attackSpeed;
    }

    public void setAttackSpeed(int attackSpeed) {
        this.attackSpeed = attackSpeed;
    }

    public int getAttackRange() {
        return attackRange;
    }

    public void setAttackRange(int attackRange) {
        this.attackRange = attackRange;
    }

    public int getMiss() {
        return Miss;
    }

    public void setMiss(int miss) {
        Miss = miss;
    }

    public int getCritical() {
        return Critical;
    }

    public void setCritical(int critical) {
        Critical = critical;
    }

    public String getImageName() {
        return ImageName;
    }

    /**
     * As with the other String setters, the 52 in STRING_LENGTH is not checked here. A longer or
     * null image name is stored unchanged.
     */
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
     * Each mesh setter writes only its own field. Setting HUMAN_MAN_EQUIP_MESH does not touch
     * HUMAN_MAN_EQUIP_MESH_CHANGE or any other race or gender variant.
     */
    public void setHUMAN_MAN_EQUIP_MESH(String HUMAN_MAN_EQUIP_MESH) {
        this.HUMAN_MAN_EQUIP_MESH = HUMAN_MAN_EQUIP_MESH;
    }

    public String getHUMAN_MAN_EQUIP_MESH_CHANGE() {
        return HUMAN_MAN_EQUIP_MESH_CHANGE;
    }

    public void setHUMAN_MAN_EQUIP_MESH_CHANGE(String HUMAN_MAN_EQUIP_MESH_CHANGE) {
        this.HUMAN_MAN_EQUIP_MESH_CHANGE = HUMAN_MAN_EQUIP_MESH_CHANGE;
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

    public String getDEKAN_MAN_EQUIP_MESH() {
        return DEKAN_MAN_EQUIP_MESH;
    }

    public void setDEKAN_MAN_EQUIP_MESH(String DEKAN_MAN_EQUIP_MESH) {
        this.DEKAN_MAN_EQUIP_MESH = DEKAN_MAN_EQUIP_MESH;
    }

    public String getDEKAN_MAN_EQUIP_MESH_CHANGE() {
        return DEKAN_MAN_EQUIP_MESH_CHANGE;
    }

    public void setDEKAN_MAN_EQUIP_MESH_CHANGE(String DEKAN_MAN_EQUIP_MESH_CHANGE) {
        this.DEKAN_MAN_EQUIP_MESH_CHANGE = DEKAN_MAN_EQUIP_MESH_CHANGE;
    }

    public String getHUMAN_WOMAN_EQUIP_MESH() {
        return HUMAN_WOMAN_EQUIP_MESH;
    }

    public void setHUMAN_WOMAN_EQUIP_MESH(String HUMAN_WOMAN_EQUIP_MESH) {
        this.HUMAN_WOMAN_EQUIP_MESH = HUMAN_WOMAN_EQUIP_MESH;
    }

    public String getHUMAN_WOMAN_EQUIP_MESH_CHANGE() {
        return HUMAN_WOMAN_EQUIP_MESH_CHANGE;
    }

    public void setHUMAN_WOMAN_EQUIP_MESH_CHANGE(String HUMAN_WOMAN_EQUIP_MESH_CHANGE) {
        this.HUMAN_WOMAN_EQUIP_MESH_CHANGE = HUMAN_WOMAN_EQUIP_MESH_CHANGE;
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

    public String getDEKAN_WOMAN_EQUIP_MESH_CHANGE() {
        return DEKAN_WOMAN_EQUIP_MESH_CHANGE;
    }

    public void setDEKAN_WOMAN_EQUIP_MESH_CHANGE(String DEKAN_WOMAN_EQUIP_MESH_CHANGE) {
        this.DEKAN_WOMAN_EQUIP_MESH_CHANGE = DEKAN_WOMAN_EQUIP_MESH_CHANGE;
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

    public int getLevelEnchantPrice() {
        return LevelEnchantPrice;
    }

    /**
     * Price, rate, option and attribute setters store any int, including negative values and zero,
     * with no link enforced between a type field and its matching value field.
     */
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
     * The 256 length in STRING_LENGTH is not applied here. The explanation text is stored as
     * passed, however long it is.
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

    public int getMaxSocketMask() {
        return MaxSocketMask;
    }

    public void setMaxSocketMask(int maxSocketMask) {
        MaxSocketMask = maxSocketMask;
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

    public void setRepairPrice(int repairPrice) {
        RepairPrice = repairPrice;
    }

    /**
     * Sprit_Weapon_Level is an int with code 0. Its accessor names repeat the field name as it
     * stands.
     */
    public int getSprit_Weapon_Level() {
        return Sprit_Weapon_Level;
    }

    public void setSprit_Weapon_Level(int sprit_Weapon_Level) {
        Sprit_Weapon_Level = sprit_Weapon_Level;
    }

    public int getEvolution() {
        return Evolution;
    }

    public void setEvolution(int evolution) {
        Evolution = evolution;
    }

    /**
     * Returns the full long, so a caller reading into an int must narrow it explicitly.
     */
    public long getGrowth_Exp() {
        return Growth_Exp;
    }

    /**
     * Takes a long, so an int argument widens automatically, while a larger value keeps all of its
     * 64 bits.
     */
    public void setGrowth_Exp(long growth_Exp) {
        Growth_Exp = growth_Exp;
    }

    public int getGrowth_Weapon() {
        return Growth_Weapon;
    }

    public void setGrowth_Weapon(int growth_Weapon) {
        Growth_Weapon = growth_Weapon;
    }

    /**
     * pad has a getter and a setter like every other field, so its value can be read and written
     * from outside the class.
     */
    public int getPad() {
        return pad;
    }

    public void setPad(int pad) {
        this.pad = pad;
    }

    public long getMaterial_Exp() {
        return Material_Exp;
    }

    /**
     * Like setGrowth_Exp, this accepts the full long range with no bound, and an int argument
     * widens automatically.
     */
    public void setMaterial_Exp(long material_Exp) {
        Material_Exp = material_Exp;
    }

    public String getRUMIR_EQUIP_MESH() {
        return RUMIR_EQUIP_MESH;
    }

    public void setRUMIR_EQUIP_MESH(String RUMIR_EQUIP_MESH) {
        this.RUMIR_EQUIP_MESH = RUMIR_EQUIP_MESH;
    }

    /**
     * The last String accessor pair. Its field takes the final STRING_LENGTH entry, so a new
     * String field declared after it would need a length appended after that entry.
     */
    public String getNOIR_EQUIP_MESH() {
        return NOIR_EQUIP_MESH;
    }

    public void setNOIR_EQUIP_MESH(String NOIR_EQUIP_MESH) {
        this.NOIR_EQUIP_MESH = NOIR_EQUIP_MESH;
    }

    public int getTranscendenceType() {
        return transcendenceType;
    }

    /**
     * The last setter stores any int, with no range check. Its field's 0 closes TYPE_STRUCTURE, so
     * it must stay last unless the array is edited to match.
     */
    public void setTranscendenceType(int transcendenceType) {
        this.transcendenceType = transcendenceType;
    }
}
