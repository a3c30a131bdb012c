/*
 * Lets a list item report its integer type through getItemType.
 */
package com.obraren.tool.ui.recylerview;

public interface ItemTypeProvider {
    int getItemType();
}
