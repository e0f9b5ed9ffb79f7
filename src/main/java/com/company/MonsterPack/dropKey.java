/*
 * Holds one integer key, the element type of both monster key-drop tables.
 */
package com.company.MonsterPack;

class dropKey{
    public int key;
}
