/*
 * Holds one NPC record as package-private fields behind plain getters and setters. NpcController
 * uses these accessors to fill the form, build clones and write edits back, and the record itself
 * does no checking or conversion. Flags are kept as bytes and become checkbox states only in the
 * controller. The two radii are floats and the other numbers are ints. The two static arrays are
 * public tables whose lengths match this class's field list.
 */
package com.company.NpcPack;

import com.company.Structs;

public class NpcStruct extends Structs{
    /**
     * Has 25 entries, as many as the instance fields declared below. Adding, removing or
     * reordering fields would put the fields out of step with this array.
     */
    public static final Integer[] TYPE_STRUCTURE = {0, 1, 1, 1, 0, 2, 2, 0, 0, 0, 1, 0, 3, 3, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3};
    /**
     * Has 13 entries, as many as the String fields declared below.
     */
    public static final Integer[] STRING_LENGTH = {50, 50, 52, 52, 50, 50, 50, 50, 50, 50, 50, 50, 52};

    int ID;
    String m_Name;
    String m_KoreanName;
    String m_FileName;
    int m_CollisionType;
    float m_CollisionRadius;
    float m_SceneGraphRadius;
    int m_ActorLodType;
    int m_MoveType;
    int m_Job;
    String m_JobName;
    int m_Race;
    byte m_HaveChat;
    byte m_MapView;
    byte m_IsMaster;
    String m_RegionName;
    String m_ScriptFile;
    String m_ScriptFile2;
    String m_ScriptFile3;
    String m_Portrait;
    String m_PortraitEx_1;
    String m_PortraitEx_2;
    String m_PortraitEx_3;
    String m_QuestUiFileName;
    byte reserved;

    /**
     * Feeds the ID column and the text filter, which matches against the ID's decimal digits.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getM_Name() {
        return m_Name;
    }

    public void setM_Name(String m_Name) {
        this.m_Name = m_Name;
    }

    /**
     * Shown in the name column and matched case-insensitively by the filter.
     */
    public String getM_KoreanName() {
        return m_KoreanName;
    }

    public void setM_KoreanName(String m_KoreanName) {
        this.m_KoreanName = m_KoreanName;
    }

    public String getM_FileName() {
        return m_FileName;
    }

    public void setM_FileName(String m_FileName) {
        this.m_FileName = m_FileName;
    }

    /**
     * Clone sets collision type and radius to 1, LOD type to 4 and move type to 1. Save never
     * changes these four, so an edited record keeps its loaded values.
     */
    public int getM_CollisionType() {
        return m_CollisionType;
    }

    public void setM_CollisionType(int m_CollisionType) {
        this.m_CollisionType = m_CollisionType;
    }

    public float getM_CollisionRadius() {
        return m_CollisionRadius;
    }

    public void setM_CollisionRadius(float m_CollisionRadius) {
        this.m_CollisionRadius = m_CollisionRadius;
    }

    /**
     * Clone copies this value from the first loaded row, or leaves the new object's own value when
     * the list is empty.
     */
    public float getM_SceneGraphRadius() {
        return m_SceneGraphRadius;
    }

    public void setM_SceneGraphRadius(float m_SceneGraphRadius) {
        this.m_SceneGraphRadius = m_SceneGraphRadius;
    }

    public int getM_ActorLodType() {
        return m_ActorLodType;
    }

    public void setM_ActorLodType(int m_ActorLodType) {
        this.m_ActorLodType = m_ActorLodType;
    }

    public int getM_MoveType() {
        return m_MoveType;
    }

    public void setM_MoveType(int m_MoveType) {
        this.m_MoveType = m_MoveType;
    }

    /**
     * The controller parses job and race from text with Integer.parseInt, so only decimal ints
     * reach these setters from the form.
     */
    public int getM_Job() {
        return m_Job;
    }

    public void setM_Job(int m_Job) {
        this.m_Job = m_Job;
    }

    public String getM_JobName() {
        return m_JobName;
    }

    public void setM_JobName(String m_JobName) {
        this.m_JobName = m_JobName;
    }

    public int getM_Race() {
        return m_Race;
    }

    public void setM_Race(int m_Race) {
        this.m_Race = m_Race;
    }

    /**
     * The three flags hold bytes that AppMethods.boolToByte makes from checkboxes, and they are
     * read back through byteToBool.
     */
    public byte getM_HaveChat() {
        return m_HaveChat;
    }

    public void setM_HaveChat(byte m_HaveChat) {
        this.m_HaveChat = m_HaveChat;
    }

    public byte getM_MapView() {
        return m_MapView;
    }

    public void setM_MapView(byte m_MapView) {
        this.m_MapView = m_MapView;
    }

    public byte getM_IsMaster() {
        return m_IsMaster;
    }

    public void setM_IsMaster(byte m_IsMaster) {
        this.m_IsMaster = m_IsMaster;
    }

    /**
     * Region, script, portrait and quest UI names are copied verbatim from text fields, so an
     * empty field stores an empty string rather than null.
     */
    public String getM_RegionName() {
        return m_RegionName;
    }

    public void setM_RegionName(String m_RegionName) {
        this.m_RegionName = m_RegionName;
    }

    public String getM_ScriptFile() {
        return m_ScriptFile;
    }

    public void setM_ScriptFile(String m_ScriptFile) {
        this.m_ScriptFile = m_ScriptFile;
    }

    public String getM_ScriptFile2() {
        return m_ScriptFile2;
    }

    public void setM_ScriptFile2(String m_ScriptFile2) {
        this.m_ScriptFile2 = m_ScriptFile2;
    }

    public String getM_ScriptFile3() {
        return m_ScriptFile3;
    }

    public void setM_ScriptFile3(String m_ScriptFile3) {
        this.m_ScriptFile3 = m_ScriptFile3;
    }

    public String getM_Portrait() {
        return m_Portrait;
    }

    public void setM_Portrait(String m_Portrait) {
        this.m_Portrait = m_Portrait;
    }

    public String getM_PortraitEx_1() {
        return m_PortraitEx_1;
    }

    public void setM_PortraitEx_1(String m_PortraitEx_1) {
        this.m_PortraitEx_1 = m_PortraitEx_1;
    }

    public String getM_PortraitEx_2() {
        return m_PortraitEx_2;
    }

    public void setM_PortraitEx_2(String m_PortraitEx_2) {
        this.m_PortraitEx_2 = m_PortraitEx_2;
    }

    public String getM_PortraitEx_3() {
        return m_PortraitEx_3;
    }

    public void setM_PortraitEx_3(String m_PortraitEx_3) {
        this.m_PortraitEx_3 = m_PortraitEx_3;
    }

    public String getM_QuestUiFileName() {
        return m_QuestUiFileName;
    }

    public void setM_QuestUiFileName(String m_QuestUiFileName) {
        this.m_QuestUiFileName = m_QuestUiFileName;
    }

    /**
     * The controller never reads or writes this byte, so a saved record keeps the value it was
     * loaded with.
     */
    public byte getReserved() {
        return reserved;
    }

    public void setReserved(byte reserved) {
        this.reserved = reserved;
    }
}
