/*
 * Pairs a list of FeatureItem conditions with two lists of permission type numbers. All three
 * start empty, so a fresh item returns empty lists, not null.
 */
package com.test.rommatch.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组机型条件及其命中时使用的权限编号（常用权限与全部权限）
 */
public class MatchItem {
    private List<FeatureItem> feature_items = new ArrayList<>();
    private List<Integer> permissions = new ArrayList<>();
    private List<Integer> allpermissions = new ArrayList<>();

    public List<FeatureItem> getFeature_items() {
        return feature_items;
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    public List<Integer> getAllpermissions() {
        return allpermissions;
    }
}
