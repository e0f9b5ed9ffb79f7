/*
 * Holds one player class number and the starting items listed under it, as the begin item
 * controller parses and saves them.
 */
package com.company.BeginItemPack;

import com.company.Structs;

import java.util.ArrayList;

public class BeginItemStruct extends Structs {

    public static final Integer[] TYPE_STRUCTURE = new Integer[]{0, 0, 0};
    public static final Integer[] STRING_LENGTH = new Integer[]{0};

    int playerClass;

    ArrayList<beginItem> itemList = new ArrayList<>();

}
