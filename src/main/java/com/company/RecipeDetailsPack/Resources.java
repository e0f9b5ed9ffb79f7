/*
 * Holds one resource entry: its ID, display name and amount.
 */
package com.company.RecipeDetailsPack;

class Resources {

	public int resourceID;
	public String resourceName;
	public int count;

}
