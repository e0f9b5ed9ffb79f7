/*
 * Holds one socket item record as 37 fields, 29 ints and 8 strings, whose declaration order
 * matches TYPE_STRUCTURE flag for flag. The two static arrays describe that layout: TYPE_STRUCTURE
 * marks each field in turn as int or string, and STRING_LENGTH gives each string field's size in
 * the order the strings appear. The getters and setters only read and write the fields, with no
 * checks.
 */
package com.company.ItemSocketPack;

import com.company.Structs;

public class SocketStruct extends Structs {

	/* Field structure indicator */
	public static final Integer[] TYPE_STRUCTURE = {0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0}; // 0->INT, 1->STRING
	/**
	 * Holds eight sizes for the eight string flags, taken in order: Name 50, KoreanName 50,
	 * ImageName 52, EquipSound 50, DropSound 50, ItemExplain 256, ItemLargeImage 50,
	 * ExplainFileName 50.
	 */
	public static final Integer[] STRING_LENGTH = {50, 50, 52, 50, 50, 256, 50, 50}; // Sizes of the string fields, in field order

	private int Disable;
	private int ID;
	/**
	 * Name and KoreanName are the third and fourth fields and the first two string flags, so they
	 * take the first two STRING_LENGTH entries, 50 each.
	 */
	private String Name;
	private String KoreanName;
	/**
	 * ItemType through AttributeValue3 form a run of 21 consecutive int flags, positions 5 to 25.
	 */
	private int ItemType;
	private int CostumeOptionType;
	private int Description;
	private int Weight;
	private int Price;
	private int SellPrice;
	private int MaxStack;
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
	private int AttributeValue;
	private int AttributeValue1;
	private int AttributeValue2;
	private int AttributeValue3;
	private String ImageName;
	/**
	 * ItemEntity, at position 27, is the only int between the string fields ImageName and
	 * EquipSound.
	 */
	private int ItemEntity;
	private String EquipSound;
	private String DropSound;
	private String ItemExplain;
	private String ItemLargeImage;
	private String ExplainFileName;
	
	/**
	 * The five socket fields are the last five flags, all ints, and follow the string
	 * ExplainFileName.
	 */
	private int SocketGrade;
	private int SocketDuration;
	private int SocketSuccessRate;
	private int SocketBrokenRate;
	private int SocketType;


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
	 * Stores the value as given; the setter does not check it against the 50 that STRING_LENGTH
	 * lists for Name.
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

	public int getCostumeOptionType() {
		return CostumeOptionType;
	}

	public void setCostumeOptionType(int costumeOptionType) {
		CostumeOptionType = costumeOptionType;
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

	public int getMaxStack() {
		return MaxStack;
	}

	public void setMaxStack(int maxStack) {
		MaxStack = maxStack;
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

	public String getImageName() {
		return ImageName;
	}

	/**
	 * ImageName's listed size is 52, the only size in STRING_LENGTH that is neither 50 nor 256.
	 */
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

	/**
	 * ItemExplain's listed size, 256, is the largest in STRING_LENGTH, and this setter does not
	 * enforce it either.
	 */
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
		ExplainFileName = explainFileName;
	}

	public int getSocketGrade() {
		return SocketGrade;
	}

	public void setSocketGrade(int socketGrade) {
		SocketGrade = socketGrade;
	}

	public int getSocketDuration() {
		return SocketDuration;
	}

	public void setSocketDuration(int socketDuration) {
		SocketDuration = socketDuration;
	}

	public int getSocketSuccessRate() {
		return SocketSuccessRate;
	}

	public void setSocketSuccessRate(int socketSuccessRate) {
		SocketSuccessRate = socketSuccessRate;
	}

	public int getSocketBrokenRate() {
		return SocketBrokenRate;
	}

	public void setSocketBrokenRate(int socketBrokenRate) {
		SocketBrokenRate = socketBrokenRate;
	}

	public int getSocketType() {
		return SocketType;
	}

	public void setSocketType(int socketType) {
		SocketType = socketType;
	}
}
