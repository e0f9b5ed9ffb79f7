/*
 * Holds one item set attribute as a pair of integers, a type and a value.
 */
package com.company.ItemSetPack;

/**
 * Item attribute.
 */
class Attributes {
  public int attrType;
  public int attrVal;
}
