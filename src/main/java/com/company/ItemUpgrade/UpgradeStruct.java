/*
 * One upgrade record: seven int fields matching the seven 0 flags of TYPE_STRUCTURE in declaration
 * order, plus MakeItemName, which has no flag and is set by UpgradeController from its ID-to-name
 * map.
 */
package com.company.ItemUpgrade;

import com.company.Structs;

public class UpgradeStruct extends Structs {

	/* Field structure indicator */
	public static final Integer[] TYPE_STRUCTURE = {0, 0, 0, 0, 0, 0, 0}; // 0->INT, 1->STRING
	/**
	 * Empty because TYPE_STRUCTURE flags no string field.
	 */
	public static final Integer[] STRING_LENGTH = {}; // Sizes of the string fields, in field order (none here)

	private int Disable;
	private int ID;
	private int MakeItem;
	private int Material1;
	/**
	 * Holds a numeric entity type, which the controller shows and reads back through the item
	 * entity maps.
	 */
	private int m_nMeterialItemType;
	private int SuccessRate;
	private int Set;
	/**
	 * Display-only: filled after loading and on each save or clone, and read by the table and the
	 * name filter.
	 */
	private String MakeItemName;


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
 
	public String getMakeItemName() {
		return MakeItemName;
	}

	public void setMakeItemName(String makeItemName) {
		this.MakeItemName = makeItemName;
	}

	public int getMakeItem() {
		return MakeItem;
	}

	public void setMakeItem(int makeItem) {
		MakeItem = makeItem;
	}

	public int getMaterial1() {
		return Material1;
	}

	public void setMaterial1(int material1) {
		Material1 = material1;
	}

	public int getM_nMeterialItemType() {
		return m_nMeterialItemType;
	}

	public void setM_nMeterialItemType(int m_nMeterialItemType) {
		this.m_nMeterialItemType = m_nMeterialItemType;
	}

	public int getSuccessRate() {
		return SuccessRate;
	}

	public void setSuccessRate(int successRate) {
		SuccessRate = successRate;
	}

	public int getSet() {
		return Set;
	}

	public void setSet(int set) {
		Set = set;
	}

}
