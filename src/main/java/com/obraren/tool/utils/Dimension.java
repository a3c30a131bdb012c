/*
 * Plain mutable holder for an integer width and height; the no-argument constructor leaves both at
 * 0.
 */
package com.obraren.tool.utils;

public class Dimension {
    public Dimension(int width,int height){
        this.width=width;
        this.height=height;
    }

    public Dimension(){

    }

    public int height;

    public int width;
}
