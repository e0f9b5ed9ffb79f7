/*
 * One mall category: a byte ID, a name and the sale items listed under it.
 */
package com.company.ItemTradeMall;

import com.company.Structs;

import java.util.ArrayList;

public class ItemTradeMallStruct extends Structs{

	/**
	 * Static, so one value is shared by every category.
	 */
	public static int categoryNameOffset;
	public byte m_Category; // category ID
	public String categoryName;
	public ArrayList<saleItem> categoryList = new ArrayList<>();

}
