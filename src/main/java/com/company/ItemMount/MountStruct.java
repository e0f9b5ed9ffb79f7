package com.company.ItemMount;

import com.company.Structs;

/**
 * Row layout for the mount item table. The order of entries in TYPE_STRUCTURE is the order in
 * which columns are read and written, so fields must follow that order.
 */
public class MountStruct extends Structs {

    // 0 = int, 1 = String
    public static final Integer[] TYPE_STRUCTURE = new Integer[]
     {/*┌───────────────────────────────────┐*/ 0, 0, //Disable / ID                  │
      /*│ String / String                   │*/ 1, 1, //Name / KoreanName           │
      /*│ int / int / int / int / int       │*/ 0, 0, 0, 0, 0, //ItemType / ItemEntity / Description / nPlayerRace / Speed             │
      /*│ int / int / int / int             │*/ 0, 0, 0, 0, //Price / SellPrice / MaxStack / CastingTime│
      /*│ int / int / String                │*/ 0, 0, 1, //Weight / EquipLevel / EquipSound │
      /*│ int / int / int / int / int / int │*/ 0, 0, 0, 0, 0, 0, //DecoLevel / bIgnoreCritical / bDungeon / bSafeZone / nTimerType / nTimerValue │
      /*│ String / String / ...             │*/ 1, 1, 1, 1, //ImageName / ItemExplain / ItemLargeImage / ExplainFileName           │
      /*└───────────────────────────────────┘*/
        };

    /**
     * Fixed widths for the String columns, in the same order as the String entries (1s) of
     * TYPE_STRUCTURE. Changing a width or reordering entries shifts every column that follows in
     * the record.
     */
    public static final Integer[] STRING_LENGTH = new Integer[]
    {
            /*Name*/ 50, /*KoreanName*/ 50, /*EquipSound*/ 52, /*ImageName*/ 50, /*ItemExplain*/ 256, /*ItemLargeImage*/ 50, /*ExplainFileName*/ 52
    };

    /**
     * Field order here follows the column order given in TYPE_STRUCTURE. Keep both in step when
     * adding or moving a column.
     */
    private int Disable;
    private int ID;
    private String Name;
    private String KoreanName;
    private int ItemType;
    private int ItemEntity;
    private int Description;
    private int nPlayerRace;
    /**
     * Holds the Speed column. Its accessors are getnSpeed and setnSpeed.
     */
    private int nSpeed;
    private int Price;
    private int SellPrice;
    private int MaxStack;
    private int CastingTime;
    private int Weight;
    private int EquipLevel;
    /**
     * This is the one String column between the int groups. Its width is the 52 entry in
     * STRING_LENGTH.
     */
    private String EquipSound;
    private int nDecoLevel;
    private int bIgnoreCritical;
    private int bDungeon;
    private int bSafeZone;
    private int nTimerType;
    private int nTimerValue;
    /**
     * String columns in this trailing block take their widths from the last entries of
     * STRING_LENGTH, in order.
     */
    private String ImageName;
    private String ItemExplain;
    private String ItemLargeImage;
    private String ExplainFileName;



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
    public int getnPlayerRace() {return nPlayerRace;}
    public void setnPlayerRace(int nPlayerRace) {this.nPlayerRace = nPlayerRace;}
    public int getnSpeed() {return nSpeed;}
    public void setnSpeed(int nSpeed) {this.nSpeed = nSpeed;}
    public int getPrice() {return Price;}
    public void setPrice(int price) {Price = price;}
    public int getSellPrice() {return SellPrice;}
    public void setSellPrice(int sellPrice) {SellPrice = sellPrice;}
    public int getMaxStack() {return MaxStack;}
    public void setMaxStack(int maxStack) {MaxStack = maxStack;}
    public int getCastingTime() {return CastingTime;}
    public void setCastingTime(int castingTime) {CastingTime = castingTime;}
    public int getWeight() {return Weight;}
    public void setWeight(int weight) {Weight = weight;}
    public int getEquipLevel() {return EquipLevel;}
    public void setEquipLevel(int equipLevel) {EquipLevel = equipLevel;}
    public String getEquipSound() {return EquipSound;}
    public void setEquipSound(String equipSound) {EquipSound = equipSound;}
    public int getnDecoLevel() {return nDecoLevel;}
    public void setnDecoLevel(int nDecoLevel) {this.nDecoLevel = nDecoLevel;}
    public int getbIgnoreCritical() {return bIgnoreCritical;}
    public void setbIgnoreCritical(int bIgnoreCritical) {this.bIgnoreCritical = bIgnoreCritical;}
    public int getbDungeon() {return bDungeon;}
    public void setbDungeon(int bDungeon) {this.bDungeon = bDungeon;}
    public int getbSafeZone() {return bSafeZone;}
    public void setbSafeZone(int bSafeZone) {this.bSafeZone = bSafeZone;}
    public int getnTimerType() {return nTimerType;}
    public void setnTimerType(int nTimerType) {this.nTimerType = nTimerType;}
    public int getnTimerValue() {return nTimerValue;}
    public void setnTimerValue(int nTimerValue) {this.nTimerValue = nTimerValue;}
    public String getImageName() {return ImageName;}
    public void setImageName(String imageName) {ImageName = imageName;}
    public String getItemExplain() {return ItemExplain;}
    public void setItemExplain(String itemExplain) {ItemExplain = itemExplain;}
    public String getItemLargeImage() {return ItemLargeImage;}
    public void setItemLargeImage(String itemLargeImage) {ItemLargeImage = itemLargeImage;}
    public String getExplainFileName() {return ExplainFileName;}
    public void setExplainFileName(String explainFileName) {ExplainFileName = explainFileName;}
}
