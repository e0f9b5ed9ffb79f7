package com.company.PortalPack;

import com.company.Structs;

/**
 * This defines the struct that we use to hold information about a portal. The
 * parsing methods use TYPE_STRUCTURE and STRING_LENGTH to read and write it.
 */
 
public class PortalStruct extends Structs {

    // Type code of each field, in declaration order, used by the parsing methods.
    public static final Integer[] TYPE_STRUCTURE = new Integer[]{0,1,1,1,3,3,3,3,4,0};
    // This is the length of each string entry used by the struct.
    public static final Integer[] STRING_LENGTH = new Integer[]{50, 50, 50};

    /**
     * Field order must match TYPE_STRUCTURE entry for entry, since the parsing methods read and
     * write the fields in this order. Here 10 fields pair with 10 codes: the int fields with 0,
     * the three Strings with 1, the four flag bytes with 3 and padding with 4.
     */
    private int m_Type;
    /**
     * The three String fields take their lengths from STRING_LENGTH in the same order, 50 each.
     */
    String m_RESERVED_TEXT;
    String m_NAME;
    String m_KOREAN_NAME;
    /**
     * Flag bytes are turned into checkbox states through AppMethods.byteToBool and written back
     * with boolToByte.
     */
    byte m_bIsNeutrality;
    byte m_bIsStartPos;
    byte m_bIsSaveBind;
    byte m_bIsShowTotalPortal;
    /**
     * Not shown in the editor, but it still takes its place in the field sequence, so it is kept
     * as loaded and written back when the file is saved.
     */
    short padding;
    private int m_RaceGottenPortal;

    public int getM_Type() {
        return m_Type;
    }

    public void setM_Type(int m_Type) {
        this.m_Type = m_Type;
    }

    public String getM_RESERVED_TEXT() {
        return m_RESERVED_TEXT;
    }

    public void setM_RESERVED_TEXT(String m_RESERVED_TEXT) {
        this.m_RESERVED_TEXT = m_RESERVED_TEXT;
    }

    public String getM_NAME() {
        return m_NAME;
    }

    public void setM_NAME(String m_NAME) {
        this.m_NAME = m_NAME;
    }

    public String getM_KOREAN_NAME() {
        return m_KOREAN_NAME;
    }

    public void setM_KOREAN_NAME(String m_KOREAN_NAME) {
        this.m_KOREAN_NAME = m_KOREAN_NAME;
    }

    public byte getM_bIsNeutrality() {
        return m_bIsNeutrality;
    }

    public void setM_bIsNeutrality(byte m_bIsNeutrality) {
        this.m_bIsNeutrality = m_bIsNeutrality;
    }

    public byte getM_bIsStartPos() {
        return m_bIsStartPos;
    }

    public void setM_bIsStartPos(byte m_bIsStartPos) {
        this.m_bIsStartPos = m_bIsStartPos;
    }

    public byte getM_bIsSaveBind() {
        return m_bIsSaveBind;
    }

    public void setM_bIsSaveBind(byte m_bIsSaveBind) {
        this.m_bIsSaveBind = m_bIsSaveBind;
    }

    public byte getM_bIsShowTotalPortal() {
        return m_bIsShowTotalPortal;
    }

    public void setM_bIsShowTotalPortal(byte m_bIsShowTotalPortal) {
        this.m_bIsShowTotalPortal = m_bIsShowTotalPortal;
    }

    public short getPadding() {
        return padding;
    }

    public void setPadding(short padding) {
        this.padding = padding;
    }

    public int getM_RaceGottenPortal() {
        return m_RaceGottenPortal;
    }

    public void setM_RaceGottenPortal(int m_RaceGottenPortal) {
        this.m_RaceGottenPortal = m_RaceGottenPortal;
    }


}
