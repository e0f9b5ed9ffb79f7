/*
 * Holds one pet-item record as 46 fields, with two public tables that describe its layout and
 * plain accessors for each field. TYPE_STRUCTURE gives one code per field in declaration order, 0
 * for int and 1 for String: two ints, two Strings, 34 ints, then eight Strings. STRING_LENGTH
 * gives one length per String field in that same order, so its ten entries pair with the ten ones
 * in the type table. Neither table is read inside this class, and the accessors store and return
 * values without checks.
 */
package com.company.ItemPetPack;

import com.company.Structs;

/**
 * Subclass of Structs whose shape is described only by the two static tables below. Any field
 * added, removed or moved needs a matching edit in both tables to keep them aligned with the
 * declarations.
 */
public class PetStruct extends Structs {

    // 0 = int, 1 = String
    public static final Integer[] TYPE_STRUCTURE = new Integer[]
   {/*┌───────────────────────────────────────*/ 0, 0, //Disable, ID                     │
    /*│ String / String / int ...             */ 1, 1, 0, 0, 0, 0, 0,//Name, KoreanName, ItemType, ItemEntity, Description, Kind, Level,  │
    /*│                                       */ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,//Level1, Level2, Level3, Feed1, Feed2, Price, SellPrice, MaxStack, Weight, HungryTime │
    /*│                                       */ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,//HungryCount, HWeight1, HWeight2, HWeight3, 1Lv'1'Exp, 1Lv'2'Exp, 1Lv'3'Exp, 1Lv'4'Exp, 2Lv'1'Exp, 2Lv'2'Exp    │
    /*│                                       */ 0, 0, 0, 0, 0, 0, 0, 0, 0,//2Lv'3'Exp, 2Lv'4'Exp, 3Lv'1'Exp, 3Lv'2'Exp, 3Lv'3'Exp, 3Lv'4'Exp, TimerType, TimerValue, Restoration  │
    /*│                                       */ 1, 1, 1, 1, 1, 1, 1, 1        //ImageName, ItemLargeImage, ImageName1, ItemLargeImage1, ImageName2, ItemLargeImage2, ItemExplain, ExplainFileName │
    /*└───────────────────────────────────────*/
   };

    /**
     * The n-th String field in TYPE_STRUCTURE takes the n-th length here. Name and KoreanName, at
     * type positions 2 and 3, take entries 0 and 1 (50 each). ItemExplain sits at type position 44
     * as the ninth String, so it takes index 8, which is 256, and ExplainFileName at position 45
     * takes index 9, which is 52.
     */
    public static final Integer[] STRING_LENGTH = new Integer[]
    {
             /*Name*/ 50, /*KoreanName*/ 50, /*ImageName*/ 50, /*ItemLargeImage*/ 50, /*ImageName1*/ 50, /*ItemLargeImage1*/ 50, /*ImageName2*/ 50, /*ItemLargeImage2*/ 50, /*ItemExplain*/ 256, /*ExplainFileName*/ 52
    };

    /**
     * Declaration order from here to the last field is the column order of TYPE_STRUCTURE, so a
     * field's position in this list is its index in that table.
     */
    private int Disable;
    private int ID;
    private String Name;
    private String KoreanName;
    /**
     * The 34 int fields run from ItemType through Restoration, type positions 4 to 37.
     */
    private int ItemType;
    private int ItemEntity;
    private int Description;
    private int Kind;
    private int Level;
    /**
     * Three numbered level values follow the single Level field and are separate ints.
     */
    private int Level1;
    private int Level2;
    private int Level3;
    /**
     * Labelled Feed1 and Feed2 in the type table.
     */
    private int FeedCount1;
    private int FeedCount2;
    private int Price;
    private int SellPrice;
    private int MaxStack;
    private int Weight;
    private int HungryTime;
    /**
     * Labelled HungryCount in the type table.
     */
    private int MaxHungryCount;
    /**
     * Labelled HWeight1 to HWeight3 in the type table.
     */
    private int MaxWeightRate1;
    private int MaxWeightRate2;
    private int MaxWeightRate3;
    /**
     * Twelve values in three groups of four, ordered by level first and then by value number.
     * Level1_ExpValue1 is type position 23 and Level3_ExpValue4 is position 34, so the group for
     * level L and value V sits at 23 + 4 × (L − 1) + (V − 1); for level 2, value 3 that gives 23 +
     * 4 + 2 = 29.
     */
    private int Level1_ExpValue1;
    private int Level1_ExpValue2;
    private int Level1_ExpValue3;
    private int Level1_ExpValue4;
    private int Level2_ExpValue1;
    private int Level2_ExpValue2;
    private int Level2_ExpValue3;
    private int Level2_ExpValue4;
    private int Level3_ExpValue1;
    private int Level3_ExpValue2;
    private int Level3_ExpValue3;
    private int Level3_ExpValue4;
    /**
     * The last three ints, at type positions 35 to 37, come just before the trailing block of
     * Strings.
     */
    private int TimerType;
    private int TimerValue;
    private int Restoration;
    /**
     * Eight Strings close the record at type positions 38 to 45. The six image fields take length
     * 50, ItemExplain takes 256 and szExplainFileName takes 52.
     */
    private String ImageName;
    private String ItemLargeImage;
    private String ImageName1;
    private String ItemLargeImage1;
    private String ImageName2;
    private String ItemLargeImage2;
    private String ItemExplain;
    /**
     * Labelled ExplainFileName in both tables; its accessors carry the sz prefix as
     * getSzExplainFileName and setSzExplainFileName.
     */
    private String szExplainFileName;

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
    public int getItemType() {return ItemType;}
    public void setItemType(int itemType) {ItemType = itemType;}
    public int getItemEntity() {return ItemEntity;}
    public void setItemEntity(int itemEntity) {ItemEntity = itemEntity;}
    public int getDescription() {return Description;}
    public void setDescription(int description) {Description = description;}
    public int getKind() {return Kind;}
    public void setKind(int kind) {Kind = kind;}
    public int getLevel() {return Level;}
    public void setLevel(int level) {Level = level;}
    public int getLevel1() {return Level1;}
    public void setLevel1(int level1) {Level1 = level1;}
    public int getLevel2() {return Level2;}
    public void setLevel2(int level2) {Level2 = level2;}
    public int getLevel3() {return Level3;}
    public void setLevel3(int level3) {Level3 = level3;}
    public int getFeedCount1() {return FeedCount1;}
    public void setFeedCount1(int feedCount1) {FeedCount1 = feedCount1;}
    public int getFeedCount2() {return FeedCount2;}
    public void setFeedCount2(int feedCount2) {FeedCount2 = feedCount2;}
    public int getPrice() {return Price;}
    public void setPrice(int price) {Price = price;}
    public int getSellPrice() {return SellPrice;}
    public void setSellPrice(int sellPrice) {SellPrice = sellPrice;}
    public int getMaxStack() {return MaxStack;}
    public void setMaxStack(int maxStack) {MaxStack = maxStack;}
    public int getWeight() {return Weight;}
    public void setWeight(int weight) {Weight = weight;}
    public int getHungryTime() {return HungryTime;}
    public void setHungryTime(int hungryTime) {HungryTime = hungryTime;}
    public int getMaxHungryCount() {return MaxHungryCount;}
    public void setMaxHungryCount(int maxHungryCount) {MaxHungryCount = maxHungryCount;}
    public int getMaxWeightRate1() {return MaxWeightRate1;}
    public void setMaxWeightRate1(int maxWeightRate1) {MaxWeightRate1 = maxWeightRate1;}
    public int getMaxWeightRate2() {return MaxWeightRate2;}
    public void setMaxWeightRate2(int maxWeightRate2) {MaxWeightRate2 = maxWeightRate2;}
    public int getMaxWeightRate3() {return MaxWeightRate3;}
    public void setMaxWeightRate3(int maxWeightRate3) {MaxWeightRate3 = maxWeightRate3;}
    public int getLevel1_ExpValue1() {return Level1_ExpValue1;}
    public void setLevel1_ExpValue1(int level1_ExpValue1) {Level1_ExpValue1 = level1_ExpValue1;}
    public int getLevel1_ExpValue2() {return Level1_ExpValue2;}
    public void setLevel1_ExpValue2(int level1_ExpValue2) {Level1_ExpValue2 = level1_ExpValue2;}
    public int getLevel1_ExpValue3() {return Level1_ExpValue3;}
    public void setLevel1_ExpValue3(int level1_ExpValue3) {Level1_ExpValue3 = level1_ExpValue3;}
    public int getLevel1_ExpValue4() {return Level1_ExpValue4;}
    public void setLevel1_ExpValue4(int level1_ExpValue4) {Level1_ExpValue4 = level1_ExpValue4;}
    public int getLevel2_ExpValue1() {return Level2_ExpValue1;}
    public void setLevel2_ExpValue1(int level2_ExpValue1) {Level2_ExpValue1 = level2_ExpValue1;}
    public int getLevel2_ExpValue2() {return Level2_ExpValue2;}
    public void setLevel2_ExpValue2(int level2_ExpValue2) {Level2_ExpValue2 = level2_ExpValue2;}
    public int getLevel2_ExpValue3() {return Level2_ExpValue3;}
    public void setLevel2_ExpValue3(int level2_ExpValue3) {Level2_ExpValue3 = level2_ExpValue3;}
    public int getLevel2_ExpValue4() {return Level2_ExpValue4;}
    public void setLevel2_ExpValue4(int level2_ExpValue4) {Level2_ExpValue4 = level2_ExpValue4;}
    public int getLevel3_ExpValue1() {return Level3_ExpValue1;}
    public void setLevel3_ExpValue1(int level3_ExpValue1) {Level3_ExpValue1 = level3_ExpValue1;}
    public int getLevel3_ExpValue2() {return Level3_ExpValue2;}
    public void setLevel3_ExpValue2(int level3_ExpValue2) {Level3_ExpValue2 = level3_ExpValue2;}
    public int getLevel3_ExpValue3() {return Level3_ExpValue3;}
    public void setLevel3_ExpValue3(int level3_ExpValue3) {Level3_ExpValue3 = level3_ExpValue3;}
    public int getLevel3_ExpValue4() {return Level3_ExpValue4;}
    public void setLevel3_ExpValue4(int level3_ExpValue4) {Level3_ExpValue4 = level3_ExpValue4;}
    public int getTimerType() {return TimerType;}
    public void setTimerType(int timerType) {TimerType = timerType;}
    public int getTimerValue() {return TimerValue;}
    public void setTimerValue(int timerValue) {TimerValue = timerValue;}
    public int getRestoration() {return Restoration;}
    public void setRestoration(int restoration) {Restoration = restoration;}
    public String getImageName() {return ImageName;}
    public void setImageName(String imageName) {ImageName = imageName;}
    public String getItemLargeImage() {return ItemLargeImage;}
    public void setItemLargeImage(String itemLargeImage) {ItemLargeImage = itemLargeImage;}
    public String getImageName1() {return ImageName1;}
    public void setImageName1(String imageName1) {ImageName1 = imageName1;}
    public String getItemLargeImage1() {return ItemLargeImage1;}
    public void setItemLargeImage1(String itemLargeImage1) {ItemLargeImage1 = itemLargeImage1;}
    public String getImageName2() {return ImageName2;}
    public void setImageName2(String imageName2) {ImageName2 = imageName2;}
    public String getItemLargeImage2() {return ItemLargeImage2;}
    public void setItemLargeImage2(String itemLargeImage2) {ItemLargeImage2 = itemLargeImage2;}
    public String getItemExplain() {return ItemExplain;}
    public void setItemExplain(String itemExplain) {ItemExplain = itemExplain;}
    public String getSzExplainFileName() {return szExplainFileName;}
    public void setSzExplainFileName(String szExplainFileName) {this.szExplainFileName = szExplainFileName;}
}
