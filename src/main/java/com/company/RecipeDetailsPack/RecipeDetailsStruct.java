/*
 * Holds one recipe's settings as public integer fields, together with a display name and a list of
 * resources that each carry an ID, a name and a count.
 */
package com.company.RecipeDetailsPack;

import com.company.Structs;

import java.util.ArrayList;

public class RecipeDetailsStruct extends Structs {

	public String actualName;
	public int m_nRecipeItem;
	public int m_nCraftItem;
	public int m_nMaxStack;
	public int m_nCraftTime;
	public int m_nCraftMaxPoint;
	public int m_nCraftLowRate;
	public int m_nCraftMidRate;
	public int m_nCraftHighRate;
	public int m_nCraftPointRate;
	public int m_nCraftActionRate;
	public int m_nCraftReUseTime;
	public int m_nCraftExp;
	public int m_nMaxSocket;
	/**
	 * Each instance starts with its own empty list, so no two records share resource entries.
	 */
	public ArrayList<Resources> resourcesList = new ArrayList<>();
	public int m_nActionConsumption;
	public int m_nLimtCraftPoint;
	public int m_nProductGrade;
	public int m_tMaintainTime;	
	public int m_nDestructionCount;

}
