/*
 * Carries two strings that label where an ad request comes from, an entrance and a source page,
 * and can be passed between Android components as a Parcelable. Most ways of setting a field
 * replace a null or empty value with DEFAULT_VALUE, either through checkAndSetDefaultValue in the
 * constructors or through the same test in the setters. The parcel path does not: writeToParcel
 * writes the entrance and then the source, and the Parcel constructor reads them back in that
 * order without any replacement. SceneAdRequest extends this class.
 */
package com.xm.ark.base.common.ad;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;

import unnamed.StringHelper;

public class SceneAdPath implements Parcelable {

    /**
     * Shared fallback for null or empty fields; it is fixed once at class load, so every instance
     * that falls back holds the same value.
     */
    public static final String DEFAULT_VALUE = StringDecoder.decode("");
    /**
     * 入口参数
     */
    private String mActivityEntrance;
    /**
     * 所属页面
     */
    private String mActivitySource;

    /**
     * 检查当前的值是否为空值，如果是空值则设置默认值
     */
    private void checkAndSetDefaultValue() {
        // TextUtils.isEmpty is true for both null and the empty string, so a null argument ends up
        // as DEFAULT_VALUE rather than null.
        if (TextUtils.isEmpty(mActivityEntrance)) {
            mActivityEntrance = DEFAULT_VALUE;
        }
        if (TextUtils.isEmpty(mActivitySource)) {
            mActivitySource = DEFAULT_VALUE;
        }
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Sets both fields directly without the empty check, so whatever StringDecoder.decode returns
     * is kept as is.
     */
    public SceneAdPath() {
        this.mActivityEntrance = StringDecoder.decode("");
        this.mActivitySource = StringDecoder.decode("");
    }

    public SceneAdPath(final String activityEntrance) {
        this.mActivityEntrance = activityEntrance;
        this.mActivitySource = StringDecoder.decode("");
        checkAndSetDefaultValue();
    }

    public SceneAdPath(final String activityEntrance, final String activitySource) {
        this.mActivityEntrance = activityEntrance;
        this.mActivitySource = activitySource;
        checkAndSetDefaultValue();
    }

    /**
     * Copies through the getters of adPath, which must not be null, and then applies the same
     * empty-to-default rule.
     */
    public SceneAdPath(SceneAdPath adPath) {
        this.mActivityEntrance = adPath.getActivityEntrance();
        this.mActivitySource = adPath.getActivitySource();
        checkAndSetDefaultValue();
    }

    public String getActivityEntrance() {
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return mActivityEntrance;
    }

    public String getActivitySource() {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return mActivitySource;
    }

    /**
     * Assigns first and then overwrites, so a null or empty argument leaves DEFAULT_VALUE in the
     * field rather than the argument.
     */
    public void setActivityEntrance(String activityEntrance) {
        this.mActivityEntrance = activityEntrance;
        if (TextUtils.isEmpty(activityEntrance)) {
            this.mActivityEntrance = DEFAULT_VALUE;
        }
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setActivitySource(String activitySource) {
        this.mActivitySource = activitySource;
        if (TextUtils.isEmpty(activitySource)) {
            this.mActivitySource = DEFAULT_VALUE;
        }
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Builds the text from a decoded prefix, then the entrance added through
        // StringHelper.appendValue, then the source appended last.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        StringHelper.appendValue(stringBuilder, mActivityEntrance, "");
        stringBuilder.append(mActivitySource);
        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor; swapping either
        // pair would swap entrance and source on the receiving side.
        dest.writeString(this.mActivityEntrance);
        dest.writeString(this.mActivitySource);
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads the raw strings without checkAndSetDefaultValue, so a null that was written comes back
     * as null.
     */
    protected SceneAdPath(Parcel in) {
        this.mActivityEntrance = in.readString();
        this.mActivitySource = in.readString();
    }

    public static final Creator<SceneAdPath> CREATOR = new Creator<SceneAdPath>() {
        @Override
        public SceneAdPath createFromParcel(Parcel source) {
            SceneAdPath sceneAdPath = new SceneAdPath(source);
            if(Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            for(int ii = 0; ii < 10 ;ii++){
                int kk = ii + 9;
            }
            return sceneAdPath;
        }

        @Override
        public SceneAdPath[] newArray(int size) {
            SceneAdPath[] sceneAdPaths = new SceneAdPath[size];
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return sceneAdPaths;
        }
    };
}
