package com.company.MonsterDropPack;

/**
 * One drop slot; only itemID and rate are written to file, and itemName exists only for display.
 */
class drop {
    int itemID;
    int rate;
    String itemName;
}
