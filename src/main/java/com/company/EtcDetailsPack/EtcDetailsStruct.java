package com.company.EtcDetailsPack;

import com.company.Structs;

import java.util.ArrayList;

/**
 * One record of itemetcdetails.bin, in the order EtcDetailsController reads and writes it.
 * actualName is the display name of m_EtcItemID and is not in the file.
 */
public class EtcDetailsStruct extends Structs {
    public int m_ID;
    public String m_EtcItemName;
    public int m_EtcItemID;
    public int m_GetExp;
    public int m_MoneyType;
    public int m_GetMoney;
    public int m_GetItemCountMax;
    /**
     * Starts empty for every record; nothing in this class fixes its length, so the code that
     * fills it must keep the slot count.
     */
    public ArrayList<entityDrop> dropItem = new ArrayList<>();
    public short m_UseSkillKind;
    public short m_UseSkillLevel;
    public String m_UseSkillExplain;
    public short m_CheckSkillKind;
    public short m_CheckSkillLevel;
    public int m_RunQuestID;
    public int m_ItemMaxUseCount;
    public int m_ItemReuseTime;
    public int m_ItemEtcKeyItem_1;
    public int m_ItemEtcKeyItem_2;
    public String actualName;
}
