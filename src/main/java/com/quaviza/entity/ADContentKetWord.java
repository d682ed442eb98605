/*
 * Holds one key word of an article; isCheck marks batch selection.
 */
package com.quaviza.entity;

public class ADContentKetWord {
    public String word;    
    public String root;   
    public String spell;  
    public String mp3;    
    public String mean;   
    public boolean isCheck;
}
