package com.company.MonsterDropPack;

import com.company.Structs;

import java.util.ArrayList;

/**
 * One drop-table record: an id, a maximum drop count and its drops, with room for the file's 15
 * slots.
 */
public class MonsterDropStruct extends Structs {
    int ID;
    int m_nMaxDropCnt;
    ArrayList<drop> itemList = new ArrayList<>(15);

    public int getID() {
        return ID;
    }
}
