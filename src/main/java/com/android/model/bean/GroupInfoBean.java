/*
 * Carries one description string and serializes itself with fastjson, which reaches the field
 * through getDesc.
 */
package com.android.model.bean;

import com.alibaba.fastjson.JSON;

/**
 * 服务端下发的分组信息
 */
public class GroupInfoBean {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String toJSONString() {
        return JSON.toJSONString(this);
    }
}
