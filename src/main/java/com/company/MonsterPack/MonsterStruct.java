/*
 * Holds one monster record as mutable fields: names and file names, short and int combat stats,
 * four byte levels, and lists for abilities, skills, AI patterns, item drops and key drops. It
 * extends Structs but has no behavior beyond the ID accessors, so other code reads and writes most
 * fields directly. The four String fields are package-private, so only code in this package can
 * reach them.
 */
package com.company.MonsterPack;

import com.company.Structs;

import java.util.ArrayList;

public class MonsterStruct extends Structs{
    public int m_Disable;
    public int ID;
    String m_Name;
    String m_KoreanName;
    public short m_MonsterGroup;
    String m_FileName;
    String m_FaceFile;
    public short m_CollisionType;
    public short m_CollisionRadius;
    public short m_ScenegraphRadius;
    public short m_ActorLodType;
    public short m_MoveType;
    public short m_StandType;
    public short m_Grade;
    public short m_Level;
    public short m_AttackShape;
    public short m_AttackType;
    public short m_BattleType;
    public short m_MoveSpeed;
    public short m_SightRange;
    public short m_AttackSpeed;
    public short m_AttackRange;
    public int m_Strength;
    public int m_Dexterity;
    public int m_Health;
    public int m_Intelligence;
    public int m_Mentality;
    public int m_Quickness;
    public int m_CriticalRate;
    public int m_MoneyMin;
    public int m_MoneyMax;
    /**
     * The number passed to each ArrayList constructor is only its initial capacity. Every list
     * here starts empty and can grow past that number.
     */
    public ArrayList<entityList> monsterAbility = new ArrayList<entityList>(2);
    public byte m_BLAZINGLevel;
    public byte m_FROZENLevel;
    public byte m_DARKNESSLevel;
    public byte m_DIVINELevel;
    public ArrayList<skillStruct> monsterSkills = new ArrayList<skillStruct>(10);
    public short m_Reserved;
    public int m_UseScript;
    public int m_StunResist;
    public ArrayList<entityList> AIPatternList = new ArrayList<entityList>(2);
    public ArrayList<entityList> dropWeapon = new ArrayList<entityList>(15);
    public ArrayList<entityList> dropArmorShield = new ArrayList<entityList>(9);
    public ArrayList<entityList> dropPotionScroll = new ArrayList<entityList>(9);
    public ArrayList<entityList> dropEtc = new ArrayList<entityList>(7);
    public ArrayList<entityList> dropSpecial = new ArrayList<entityList>(5);
    public ArrayList<entityList> dropAccessory = new ArrayList<entityList>(3);
    /**
     * Key and honor drops hold bare integer keys, while each entry in the other drop lists carries
     * an id, a value and a name.
     */
    public ArrayList<dropKey> keyDropTable = new ArrayList<dropKey>(10);
    public ArrayList<dropKey> honorDropTable = new ArrayList<dropKey>(3);

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
