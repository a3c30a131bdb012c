/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (com.chad.library.adapter.base.entity); the 2.x
 * API is not on Maven Central. Written from the project's calls: an item that tells its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
