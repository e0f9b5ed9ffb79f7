package com.company.ReinforcePack;

//Sub structure of ReinforceStruct
class reinfValues {

	/**
	 * Level number; 1 to 30 when loaded from the file, 0 to 29 for clones.
	 */
	public int count;
	/**
	 * The only part of this entry that is written to the file.
	 */
	public int value;

}
