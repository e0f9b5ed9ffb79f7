/*
 * Holds one mall sale entry: its display name, its integer fields and its group string.
 */
package com.company.BadgeMall;

class saleItem {

    String itemName;

    int m_MallID, m_ItemID, m_AttributeType, m_RandomOption, m_Price;
    String m_Group;

}
