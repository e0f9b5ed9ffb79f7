/*
 * Package-private sale entry fields, reachable only from this package.
 */
package com.company.ItemTradeMall;

class saleItem {

	String itemName;
	int m_ItemID;
	int m_MallID;
	String m_Group;
	int m_AttributeType;
	int m_Price;
	int m_RandomOption;
}
