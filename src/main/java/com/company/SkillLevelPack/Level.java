/*
 * Plain data for one skill level; the controller reads and writes these fields in their declared
 * order: a byte, four shorts, seven ints and three strings.
 */
package com.company.SkillLevelPack;

class Level {
    public byte nLearnLevel;
    public short nCastingMana;
    public short nCastingTime;
    public short nSkillAniTime;
    public short nManaPerSec;
    public int nDurationTime;
    public int nCoolingTime;
    public int nParam0;
    public int   nParam1;
    public int   nParam2;
    public int   nParam3;
    public int   nParam4;
    public String szAffectDescription;
    public String szDescription;
    public String szExplainFileName;

}
