package com.company.MerchantItems;

/**
 * Plain data holder for one sale entry: an item id, a group, a byte grade and a name.
 */
class saleItem {
    public int m_ItemID;
    String m_Group;
    public byte m_Grade;
    public String itemName;
}
