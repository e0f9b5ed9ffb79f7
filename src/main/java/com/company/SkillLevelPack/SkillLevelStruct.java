/*
 * Holds one skill: ID, display name, seven levels and a trailing byte.
 */
package com.company.SkillLevelPack;

import com.company.Structs;

import java.util.ArrayList;

public class SkillLevelStruct extends Structs {
    int ID;
    String skillName;
    ArrayList<Level> levelList = new ArrayList<>(7); //7 skill levels
    byte random;
}
