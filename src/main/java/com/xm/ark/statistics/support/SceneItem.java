/*
 * Empty marker interface; page listeners return one per page position.
 */
package com.xm.ark.statistics.support;

public interface SceneItem {
}
