package com.company.ItemSetPack;

import com.company.Structs;

import java.util.ArrayList;

/**
 * ItemSet item struct. The field order represents the binary file's
 * reading order.
 */
public class ItemSetStruct extends Structs {
  int m_Disable;
  int m_ID;
  String m_Name;
  String m_KoreanName;
  int m_IsOptionUse;
  int m_Description;
  int m_Up;
  int m_Down;
  int m_Helmet;
  int m_Gloves;
  int m_Boots;
  int m_Weapon;
  int m_Shield;
  int m_Acc1;
  int m_Acc2;
  int m_Acc3;
  int m_Acc4;
  String m_IconFileName;
  int m_SetType;
  int m_SetItemNum;
  /**
   * Capacity 50 matches the fixed slot count the file reader and writer both use; saving needs
   * exactly 50 entries.
   */
  ArrayList<Attributes> attributes = new ArrayList<>(50);

  ItemSetStruct() {}
}
