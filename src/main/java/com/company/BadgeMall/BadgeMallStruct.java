/*
 * Holds one mall category: its byte code, its display name and the sale items listed under it.
 */
package com.company.BadgeMall;

import com.company.Structs;

import java.util.ArrayList;

public class BadgeMallStruct extends Structs {

    public static int categoryNameOffset;
    public byte m_Category;
    public String categoryName;

    public ArrayList<saleItem> categoryList = new ArrayList<>();

}
