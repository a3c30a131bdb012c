/*
 * Holds the module's settings in protected fields, several of which PermissionConfig.Builder fills
 * in; this class only reads them. Unset strings and permissionMap stay null, type stays 0, and
 * guideEnabled alone defaults to true.
 */
package com.test.rommatch.entity;

import java.util.Map;

/**
 * 权限模块的接入配置：产品、页面样式、是否引导、可选的权限项
 */
public class PermissionInfo {
    protected String id;
    protected String name;
    protected String label;
    protected int type;
    protected boolean accessibilityRequired;
    protected boolean guideEnabled = true;
    protected Map<Integer, AutoPermission> permissionMap;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public boolean isAccessibilityRequired() {
        return accessibilityRequired;
    }

    public boolean isGuideEnabled() {
        return guideEnabled;
    }

    public Map<Integer, AutoPermission> getPermissionMap() {
        return permissionMap;
    }
}
