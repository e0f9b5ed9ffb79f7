/*
 * Holds one starting item: its ID, its count and the display name looked up from that ID.
 */
package com.company.BeginItemPack;

class beginItem {

    int itemID, itemCount;
    String itemName;


}
