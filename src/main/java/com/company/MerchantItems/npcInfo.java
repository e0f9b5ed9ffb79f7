package com.company.MerchantItems;

/**
 * Plain data holder pairing a name with an integer job value.
 */
class npcInfo {
    String npcName;
    public int npcJob;
}
