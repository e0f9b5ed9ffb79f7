package com.company.EtcDetailsPack;

/**
 * One of the 16 drop slots of an etc details record.
 */
class entityDrop {
    /**
     * The class is package-private, so only EtcDetailsPack code can reach these public fields.
     */
    public int dropID;
    public String dropName;
    public int count;
    public int rate;
}
