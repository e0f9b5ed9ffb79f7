package com.company.ReinforcePack;

//Sub structure of ReinforceStruct
class reinfValues {

	/**
	 * Level number, 1 to 30.
	 */
	public int count;
	/**
	 * The only part of this entry that is written to the file.
	 */
	public int value;

}
