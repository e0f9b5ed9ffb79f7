/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.company;

public class Structs {

}
