/*
 * Carries one match condition as three strings with getters only; nothing here sets them or
 * interprets condition.
 */
package com.test.rommatch.entity;

/**
 * 匹配条件：key 为比较项（机型、ROM、SDK 版本、特征数），condition 为比较方式，value 为比较值
 */
public class FeatureItem {
    private String key;
    private String condition;
    private String value;

    public String getKey() {
        return key;
    }

    public String getCondition() {
        return condition;
    }

    public String getValue() {
        return value;
    }
}
