/*
 * Carries a phone number and a call time for an ended call between components as a Parcelable.
 * writeToParcel writes the number and then the time. The Parcel constructor reads them back in
 * that same order, and CREATOR uses that constructor to rebuild instances. The no-argument
 * constructor leaves the number null and the time 0 until the setters fill them in.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class CallEndedData implements Parcelable {


    /**
     * This may be null; writeString and readString carry a null value through the parcel
     * unchanged.
     */
    private String phoneNumber;

    private long callTime;

    public CallEndedData(String phoneNumber, long callTime) {
        this.phoneNumber = phoneNumber;
        this.callTime = callTime;
    }

    public CallEndedData() {
    }


    public String getPhoneNumber() {
        String phoneNumber = this.phoneNumber;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        for (int i = 0; i < 10; i++) {}
    }

    public long getCallTime() {
        long callTime = this.callTime;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return callTime;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneNumber);
        dest.writeLong(this.callTime);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The read order must match writeToParcel exactly: the string first, then the long. A new
     * field has to be added at the same position in both methods, or every value after it shifts.
     */
    protected CallEndedData(Parcel in) {
        this.phoneNumber = in.readString();
        this.callTime = in.readLong();
    }

    /**
     * Parcel finds the unmarshalling factory only through a public static final field named
     * CREATOR.
     */
    public static final Creator<CallEndedData> CREATOR = new Creator<CallEndedData>() {
        @Override
        public CallEndedData createFromParcel(Parcel source) {
            CallEndedData data = new CallEndedData(source);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return data;
        }

        @Override
        public CallEndedData[] newArray(int size) {
            // The returned array holds size null slots, which the parcel framework then fills.
            CallEndedData[] datas = new CallEndedData[size];
            for (int i = 0; i < 10; i++) {}
            return datas;
        }
    };
}
