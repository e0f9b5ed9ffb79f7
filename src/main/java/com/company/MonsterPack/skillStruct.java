/*
 * One entry of a monster's skill list: a number, a skill kind and a level.
 */
package com.company.MonsterPack;

class skillStruct {
    public int num;
    public short m_SkillKind;
    public byte m_SkillLevel;
}
