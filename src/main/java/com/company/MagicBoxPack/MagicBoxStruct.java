/*
 * Holds one magic box record: its model, collision, view and timing settings, three select rates,
 * and seven drop lists grouped by item kind, each holding entityDrop entries. All fields are
 * public and read or written directly, with accessors only for ID and m_KoreanName.
 */
package com.company.MagicBoxPack;

import com.company.Structs;

import java.util.ArrayList;

public class MagicBoxStruct extends Structs {
    public int m_Disable;
    public int ID;
    public String m_Name;
    public String m_KoreanName;
    public String m_FileName;
    public String ModelLoad;
    public String LodName;
    public int CollisionType;
    public float Radius;
    public float ScenegraphRadius;
    public int ActorLodType;
    public int MoveType;
    public float ViewDistance;
    public int CollisionSvrLoad;
    public int Reflection;
    public float m_ACTIVATE_TIME;
    public float m_DEACTIVATE_TIME;
    public int m_SelectRate1;
    public int m_SelectRate2;
    public int m_SelectRate3;
    public int m_Level;
    public int m_Key;
    public int m_SkillLevel;
    public int m_Damage;

    /**
     * Every drop list starts out empty rather than null, so entries can be added without creating
     * the list first.
     */
    public ArrayList<entityDrop> dropMonster = new ArrayList<>();

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public ArrayList<entityDrop> dropWeapon = new ArrayList<>();
    public ArrayList<entityDrop> dropArmorShield = new ArrayList<>();
    public ArrayList<entityDrop> dropPotionScroll = new ArrayList<>();
    public ArrayList<entityDrop> dropEtc = new ArrayList<>();
    public ArrayList<entityDrop> dropSpecial = new ArrayList<>();
    public ArrayList<entityDrop> dropAccessory = new ArrayList<>();
    public int m_nMagicBoxType;

    public String getM_KoreanName() {
        return m_KoreanName;
    }

    public void setM_KoreanName(String m_KoreanName) {
        this.m_KoreanName = m_KoreanName;
    }
}
