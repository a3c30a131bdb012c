/*
 * Holds one permission row's type, text, icon resource and state, and carries it between screens
 * as a Parcelable. Several accessors are aliases over the same field: getId, getType and
 * getPermissionType all return type, getTitle and getName return title, setIcon and setIconRes
 * both set icon, and the plain and repair state accessors share state. The list adapter treats
 * only state 1 as granted.
 */
package com.test.rommatch.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一项需要用户开启的权限（类型即其编号：1 悬浮窗、2 通知、3 自启动、31 铃声、32 锁屏显示、100 后台弹出界面）
 */
public class AutoPermission implements Parcelable {

    private int type;
    private String title;
    private String description;
    private int icon;
    /** 1 已开启，3 未开启，2 修复中，0 未检查 */
    private int state;

    public AutoPermission() {
    }

    public AutoPermission(int type) {
        this.type = type;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: type, title, description, icon,
     * state. Changing one side alone misreads every later field.
     */
    protected AutoPermission(Parcel in) {
        type = in.readInt();
        title = in.readString();
        description = in.readString();
        icon = in.readInt();
        state = in.readInt();
    }

    public int getId() {
        return type;
    }

    public int getType() {
        return type;
    }

    public int getPermissionType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconRes(int icon) {
        this.icon = icon;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRepairState() {
        return state;
    }

    public void setRepairState(int state) {
        this.state = state;
    }

    /** 已开启的权限移出列表时调用 */
    public void onRemoved() {
        // Marks the permission as granted (1), the same value the list adapter checks.
        state = 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(icon);
        dest.writeInt(state);
    }

    /**
     * Required by Parcelable so that Android can rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AutoPermission> CREATOR = new Creator<AutoPermission>() {
        @Override
        public AutoPermission createFromParcel(Parcel in) {
            return new AutoPermission(in);
        }

        @Override
        public AutoPermission[] newArray(int size) {
            return new AutoPermission[size];
        }
    };
}
