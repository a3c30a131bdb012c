/*
 * Common response envelope: fastjson maps the success, code and msg keys onto these fields, and
 * the class is Serializable.
 */
package com.xm.ark.base.net;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 返回数据model基类
 */

public class BaseModel implements Serializable {

    /**
     * A key missing from the JSON leaves that field at its default: false, 0 or null.
     */
    @JSONField(name = "success")
    private boolean success;

    @JSONField(name = "code")
    private int code;

    @JSONField(name = "msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
