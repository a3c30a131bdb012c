/*
 * Adds the matching table to PermissionInfo's settings, plus a Builder that fills one instance
 * field by field.
 */
package com.test.rommatch.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 权限配置：assets 中按机型匹配的权限表（match_items），也是接入方通过 Builder 给出的初始化配置
 */
public class PermissionConfig extends PermissionInfo {
    private List<MatchItem> match_items = new ArrayList<>();
    private boolean debug;
    private String deviceId;
    private String oaid;

    public List<MatchItem> getMatch_items() {
        return match_items;
    }

    public static class Builder {
        /**
         * The Builder writes straight into this one instance and build returns it as is. A second
         * build therefore gives the same object, and later setter calls still change it.
         */
        private final PermissionConfig config = new PermissionConfig();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setShowGuide(boolean showGuide) {
            // Overrides PermissionInfo's default of true for guideEnabled; not calling this keeps
            // the guide on.
            config.guideEnabled = showGuide;
            return this;
        }

        public Builder setProductId(String productId) {
            config.id = productId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder setOaid(String oaid) {
            config.oaid = oaid;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            config.type = sourceType;
            return this;
        }

        public Builder setPermissions(Map<Integer, AutoPermission> permissions) {
            // The map passed in is stored as is.
            config.permissionMap = permissions;
            return this;
        }

        public PermissionConfig build() {
            return config;
        }
    }
}
