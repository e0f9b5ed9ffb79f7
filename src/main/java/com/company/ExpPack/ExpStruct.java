/*
 * Holds one experience record as public fields. Their sizes add up to 48 bytes: 2 + 6 padding + 8
 * + 7×4 + 4 padding.
 */
package com.company.ExpPack;

import com.company.Structs;

public class ExpStruct extends Structs {
    public short level;
    public byte padding6[] = new byte[6];
    public long playerexp;
    public int monsterexp;
    public int maxexp;
    public int maxexpdan;
    public int productexp;
    public int craftpoint;
    public int boosterrate;
    public int reinforcerate;
    byte[] padding4 = new byte[4]; //padding
}
