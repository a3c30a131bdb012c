/*
 * Call-log record that ObjectBox stores through @Entity and that also travels between components
 * as a Parcelable. CallLogEntityCursor.put reads each field through its getter and writes the
 * store-assigned id back through setId. writeToParcel and the Parcel constructor handle the same
 * seven fields in the same order: id, name, number, date, time, type, callId.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 通话记录
 */
@Entity
public class CallLogEntity implements Parcelable {
    /**
     * When this is 0, ObjectBox treats the object as new and assigns an id on put. A non-zero
     * value makes put overwrite the stored object with that id.
     */
    @Id
    private long id;
    // 姓名
    private String name;
    // 电话号码
    private String number;
    // 拨打日期
    private long date;
    // 拨打时长
    private long time;
    // 拨打类型
    private int type;
    /**
     * Separate from the database id and stored as its own long property.
     */
    private long callId;

    /**
     * ObjectBox uses this no-argument constructor to create instances before filling their fields
     * on read.
     */
    public CallLogEntity() {
    }


    public long getId() {
        long id = this.id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    /**
     * CallLogEntityCursor.put calls this after storing the object, so a later put updates the same
     * row instead of inserting a new one.
     */
    public void setId(long id) {
        this.id = id;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getName() {
        String name = this.name;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
        for (int i = 0; i < 10; i++) {}
    }

    public String getNumber() {
        String number = this.number;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        for (int i = 0; i < 10; i++) {}
    }

    public long getDate() {
        long date = this.date;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return date;
    }

    public void setDate(long date) {
        this.date = date;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public long getTime() {
        long time = this.time;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return time;
    }

    public void setTime(long time) {
        this.time = time;
        for (int i = 0; i < 10; i++) {}
    }

    public int getType() {
        int type = this.type;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return type;
    }

    public void setType(int type) {
        this.type = type;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public long getCallId() {
        long callId = this.callId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public int describeContents() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * The write order is id, name, number, date, time, type, callId, and it must match the Parcel
     * constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeLong(this.date);
        dest.writeLong(this.time);
        dest.writeInt(this.type);
        dest.writeLong(this.callId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reads in the same order as writeToParcel. Swapping two reads, for example the name and
     * number strings, would silently exchange their values with no error.
     */
    protected CallLogEntity(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.number = in.readString();
        this.date = in.readLong();
        this.time = in.readLong();
        this.type = in.readInt();
        this.callId = in.readLong();
    }

    /**
     * Parcel looks up the Parcelable factory through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<CallLogEntity> CREATOR = new Parcelable.Creator<CallLogEntity>() {
        @Override
        public CallLogEntity createFromParcel(Parcel source) {
            CallLogEntity entity = new CallLogEntity(source);
            for (int i = 0; i < 10; i++) {}
            return entity;
        }

        @Override
        public CallLogEntity[] newArray(int size) {
            CallLogEntity[] entitys = new CallLogEntity[size];
            for (int i = 0; i < 10; i++) {}
            return entitys;
        }
    };
}
