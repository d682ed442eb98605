/*
 * Serializable record of an imgSrc string with int start and end positions. toString prints all
 * three.
 */
package com.quaviza.entity;

import java.io.Serializable;

public class ImgSrcEntity implements Serializable {
	/**
	 * Fixed so that stored serialized forms stay readable when the class changes.
	 */
	private static final long serialVersionUID = -8816102029055504188L;
	public int start;
    public int end;
    public String imgSrc;
    @Override
    public String toString() {
        return "ImgSrcEntity [start=" + start + ", end=" + end + ", imgSrc=" + imgSrc + "]";
    }

}
