/*
 * Holds one merchant record, with a name, two integer fields and a list of sale items.
 */
package com.company.MerchantItems;

import com.company.Structs;

import java.util.ArrayList;

public class ItemTradeStruct extends Structs {

    public String npcLongName;
    public int m_NpcID;
    public int m_Job;
    public ArrayList<saleItem> itemList = new ArrayList<saleItem>();

    public int getM_NpcID() {
        return m_NpcID;
    }
}
