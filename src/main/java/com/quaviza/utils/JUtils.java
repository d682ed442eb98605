/*
 * Clamps an index into 0..size-1, so index 7 with size 5 gives 4 and index -2 gives 0.
 */
package com.quaviza.utils;

public class JUtils {

	public static int reviseIndex(int index,int size){
		if(index <= 0){
		    return 0;
		}else if(index >= size){
		    return size - 1;
		}
		return index;
	}
	
	
}
