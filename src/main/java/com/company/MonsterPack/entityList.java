/*
 * One id, value and name entry, used for monster abilities, AI patterns and drop lists.
 */
package com.company.MonsterPack;

class entityList{
    public int entityID;
    public int entityValue;
    public String entityName;
}
