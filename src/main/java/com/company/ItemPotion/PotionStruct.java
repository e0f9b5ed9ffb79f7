/*
 * Holds one item record as 24 fields in a fixed order, each with a plain getter and setter.
 * TYPE_STRUCTURE flags each field, in declaration order, as an int (0) or a String (1).
 * STRING_LENGTH lists one length for each String field in that same order. Any change to the field
 * list must be mirrored in both tables.
 */
package com.company.ItemPotion;

import com.company.Structs;

public class PotionStruct extends Structs {
    /**
     * There are 24 entries, one per declared field. For example, index 9 (UseMinLevel) is 0, index
     * 17 (ImageName) is 1, and indices 19 to 23 are the five trailing Strings.
     */
    public static final Integer[] TYPE_STRUCTURE = new Integer[]{0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1,
            1};
    /**
     * The eight lengths map to the eight 1s in order: Name 50, KoreanName 50, ImageName 52,
     * EquipSound 50, DropSound 50, ItemExplain 100, ItemLargeImage 50, ExplainFileName 50.
     */
    public static final Integer[] STRING_LENGTH = new Integer[]{50, 50, 52, 50, 50, 100, 50, 50};
    private int Disable;
    private int ID;
    private String Name;
    private String KoreanName;
    private int ItemType;
    private int Description;
    private int Weight;
    private int Price;
    private int SellPrice;
    /**
     * UseMinLevel through CureRate occupy indices 9 to 15. All are ints and sit between SellPrice
     * and MaxStack.
     */
    private int UseMinLevel;
    private int UseMaxLevel;
    private int Life;
    private int Mana;
    private int Cooldown;
    private int CureLevel;
    private int CureRate;
    /**
     * MaxStack, at index 16, is the last int before the String block begins with ImageName.
     */
    private int MaxStack;
    private String ImageName;
    /**
     * ItemEntity is the only int (index 18) between ImageName and the remaining Strings.
     */
    private int ItemEntity;
    private String EquipSound;
    private String DropSound;
    /**
     * ItemExplain is given length 100 here, the sixth entry of STRING_LENGTH.
     */
    private String ItemExplain;
    private String ItemLargeImage;
    private String ExplainFileName;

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

    public void setName(String name) {
        // Setters assign without any check, so length limits from STRING_LENGTH are not applied at
        // this point.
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

    public int getLife() {
        return Life;
    }

    public void setLife(int life) {
        Life = life;
    }

    public int getMana() {
        return Mana;
    }

    public void setMana(int mana) {
        Mana = mana;
    }

    public int getCooldown() {
        return Cooldown;
    }

    public void setCooldown(int cooldown) {
        Cooldown = cooldown;
    }

    public int getCureLevel() {
        return CureLevel;
    }

    public void setCureLevel(int cureLevel) {
        CureLevel = cureLevel;
    }

    public int getCureRate() {
        return CureRate;
    }

    public void setCureRate(int cureRate) {
        CureRate = cureRate;
    }

    public int getMaxStack() {
        return MaxStack;
    }

    public void setMaxStack(int maxStack) {
        MaxStack = maxStack;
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
        // ExplainFileName is the final field and the eighth String, so it takes the last length,
        // 50.
        ExplainFileName = explainFileName;
    }
}
