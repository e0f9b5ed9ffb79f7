/*
 * One drop entry, giving what drops by ID and name, with its rate.
 */
package com.company.MagicBoxPack;

class entityDrop {
    public int dropID;
    public int rate;
    public String dropName;
}
