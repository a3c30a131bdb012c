/*
 * A stored custom answer style for the call screen, kept as an ObjectBox entity. Its no-argument
 * constructor and its getters and setters are how the cursor and property table read and write it.
 */
package com.quavafen.callmodule.data.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 自定义的来电接听样式
 */
@Entity
public class CustomCallEntity {
    /**
     * Zero marks an object not yet stored; put then assigns a new id and writes it back here
     * through setId.
     */
    @Id
    private long id;
    private int wayId;
    private int acceptWay;
    private int type;
    private int centerRes;
    private int acceptRes;
    private int rejectRes;

    public CustomCallEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getWayId() {
        return wayId;
    }

    public void setWayId(int wayId) {
        this.wayId = wayId;
    }

    public int getAcceptWay() {
        return acceptWay;
    }

    public void setAcceptWay(int acceptWay) {
        this.acceptWay = acceptWay;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCenterRes() {
        return centerRes;
    }

    public void setCenterRes(int centerRes) {
        this.centerRes = centerRes;
    }

    public int getAcceptRes() {
        return acceptRes;
    }

    public void setAcceptRes(int acceptRes) {
        this.acceptRes = acceptRes;
    }

    public int getRejectRes() {
        return rejectRes;
    }

    public void setRejectRes(int rejectRes) {
        this.rejectRes = rejectRes;
    }
}
