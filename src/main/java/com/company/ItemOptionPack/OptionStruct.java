/*
 * Holds one item-option record as 24 fields, with two public tables that describe its layout and
 * plain accessors for each field. TYPE_STRUCTURE gives one code per field, 0 for int and 1 for
 * String, in the same order the fields are declared. STRING_LENGTH gives one length per String
 * field in that same order, so the seven ones in the type table pair up with its seven entries.
 * Neither table is read inside this class, and the accessors store and return values without
 * checks.
 */
package com.company.ItemOptionPack;

import com.company.Structs;

/**
 * Subclass of Structs whose shape is described only by the two static tables below. Adding,
 * removing or moving a field means changing both tables at the matching position to keep them
 * aligned with the declarations.
 */
public class OptionStruct extends Structs {

    // 0 = int, 1 = String
    public static final Integer[] TYPE_STRUCTURE = new Integer[]
    {/*┌───────────────────────────────────────*/ 0, 0, //Disable, ID                     │
     /*│ String / String / String / String     */ 1, 1, 1, 1, //Name, KoreanName, ImageName, DropSound │
     /*│ int / int / int / int / int / int     */ 0, 0, 0, 0, 0, 0, //Description, Type, Weight, Price, SellPrice, MaxStack    │
     /*│ int / int / int / int / int / int / int*/ 0, 0, 0, 0, 0, 0, 0,//ItemEntity, MinLevel, MaxLevel, Option1Type, Opt1MinRate, Opt1MaxRate, Opt2Type    │
     /*│ int / int / String / String / String  */ 0, 0, 1, 1, 1 //Opt2MinRate, Opt2MaxRate, ItemExplain, ItemLargeImage, ExplainFileName          │
     /*└───────────────────────────────────────*/
    };

    /**
     * The n-th String field in TYPE_STRUCTURE takes the n-th length here. For example, ItemExplain
     * is the fifth 1 in the type table (entry 21 of 0..23), so it pairs with index 4, which is
     * 100, while the other six Strings pair with 50.
     */
    public static final Integer[] STRING_LENGTH = new Integer[]
    {
            /*Name*/ 50, /*KoreanName*/ 50, /*ImageName*/ 50, /*DropSound*/ 50, /*ItemExplain*/ 100, /*ItemLargeImage*/ 50, /*ExplainFileName*/ 50
    };



    //Item_Option
    private int Disable;
    /**
     * Together with Disable above, these fields run in the exact order of TYPE_STRUCTURE: two
     * ints, four Strings, fifteen ints, then three Strings.
     */
    private int ID;
    private String Name;
    private String KoreanName;
    private String ImageName;
    private String DropSound;
    /**
     * Description is held as an int, matching the 0 at its position in the type table.
     */
    private int Description;
    private int ItemType;
    private int Weight;
    private int Price;
    private int SellPrice;
    private int MaxStack;
    private int ItemEntity;
    private int MinLevel;
    private int MaxLevel;
    /**
     * Two option slots, each a type followed by a minimum and maximum rate; nothing here requires
     * the minimum to be at most the maximum.
     */
    private int nOption1Type;
    private int nOption1MinRate;
    private int nOption1MaxRate;
    private int nOption2Type;
    private int nOption2MinRate;
    private int nOption2MaxRate;
    /**
     * The last three Strings pair with STRING_LENGTH entries 100, 50 and 50.
     */
    private String ItemExplain;
    private String ItemLargeImage;
    private String ExplainFileName;


    /**
     * Accessors copy values in and out with no checks, so a String longer than its STRING_LENGTH
     * entry, or null, is stored as given.
     */
    public int getDisable() {return Disable;}
    public void setDisable(int disable) {Disable = disable;}
    public int getID() {return ID;}
    public void setID(int ID) {this.ID = ID;}
    public String getName() {return Name;}
    public void setName(String name) {Name = name;}
    public String getKoreanName() {return KoreanName;}
    public void setKoreanName(String koreanName) {KoreanName = koreanName;}
    public String getImageName() {return ImageName;}
    public void setImageName(String imageName) {ImageName = imageName;}
    public String getDropSound() {return DropSound;}
    public void setDropSound(String dropSound) {DropSound = dropSound;}
    public int getDescription() {return Description;}
    public void setDescription(int description) {Description = description;}
    public int getItemType() {return ItemType;}
    public void setItemType(int itemType) {ItemType = itemType;}
    public int getWeight() {return Weight;}
    public void setWeight(int weight) {Weight = weight;}
    public int getPrice() {return Price;}
    public void setPrice(int price) {Price = price;}
    public int getSellPrice() {return SellPrice;}
    public void setSellPrice(int sellPrice) {SellPrice = sellPrice;}
    public int getMaxStack() {return MaxStack;}
    public void setMaxStack(int maxStack) {MaxStack = maxStack;}
    public int getItemEntity() {return ItemEntity;}
    public void setItemEntity(int itemEntity) {ItemEntity = itemEntity;}
    public int getMinLevel() {return MinLevel;}
    public void setMinLevel(int minLevel) {MinLevel = minLevel;}
    public int getMaxLevel() {return MaxLevel;}
    public void setMaxLevel(int maxLevel) {MaxLevel = maxLevel;}
    public int getnOption1Type() {return nOption1Type;}
    public void setnOption1Type(int nOption1Type) {this.nOption1Type = nOption1Type;}
    public int getnOption1MinRate() {return nOption1MinRate;}
    public void setnOption1MinRate(int nOption1MinRate) {this.nOption1MinRate = nOption1MinRate;}
    public int getnOption1MaxRate() {return nOption1MaxRate;}
    public void setnOption1MaxRate(int nOption1MaxRate) {this.nOption1MaxRate = nOption1MaxRate;}
    public int getnOption2Type() {return nOption2Type;}
    public void setnOption2Type(int nOption2Type) {this.nOption2Type = nOption2Type;}
    public int getnOption2MinRate() {return nOption2MinRate;}
    public void setnOption2MinRate(int nOption2MinRate) {this.nOption2MinRate = nOption2MinRate;}
    public int getnOption2MaxRate() {return nOption2MaxRate;}
    public void setnOption2MaxRate(int nOption2MaxRate) {this.nOption2MaxRate = nOption2MaxRate;}
    public String getItemExplain() {return ItemExplain;}
    public void setItemExplain(String itemExplain) {ItemExplain = itemExplain;}
    public String getItemLargeImage() {return ItemLargeImage;}
    public void setItemLargeImage(String itemLargeImage) {ItemLargeImage = itemLargeImage;}
    public String getExplainFileName() {return ExplainFileName;}
    public void setExplainFileName(String explainFileName) {ExplainFileName = explainFileName;}

}
