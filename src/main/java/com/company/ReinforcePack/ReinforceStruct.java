/*
 * Holds one reinforcement record: header integers, a looked-up item name and its level values; the
 * two getters feed the table's ID columns and the filter.
 */
package com.company.ReinforcePack;

import com.company.Structs;

import java.util.ArrayList;

public class ReinforceStruct extends Structs {
	
	public int count;
	
	public int bDisable;
	public int nID;
	public String itemName;
	public int nItemType;			
	public int nProductGrade;		
	public int nResourceType;		
	public int nResourceValue;	
	public int nReinforceAttributeType;	
	
	public ArrayList<reinfValues> itemList = new ArrayList<>();
	
	public int getnID() {
		return nID;
	}
	
	public int getnItemType() {
		return nItemType;
	}

}
