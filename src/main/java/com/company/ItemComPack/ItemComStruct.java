/*
 * One record as ComController reads it: disable flag, ID, two materials, chance item and rate,
 * seven result slots, then rank.
 */
package com.company.ItemComPack;

import com.company.Structs;

import java.util.ArrayList;

public class ItemComStruct  extends Structs {
    int m_Disable;
    int m_ID;
    int firstMaterial;
    int secondMaterial;
    int addChanceItem;
    int addChanceRate;
    ArrayList<recycle2MakeItem> possibleItemsList = new ArrayList<>(7);
    int rank;
    ItemComStruct(){}
}
