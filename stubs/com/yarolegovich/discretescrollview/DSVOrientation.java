/*
 * Stand-in for discrete-scrollview's DSVOrientation (com.yarolegovich.discretescrollview), which Maven Central does
 * not serve. Written from the project's calls: the two scroll directions.
 */
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL,
    VERTICAL
}
