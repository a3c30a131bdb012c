/*
 * Holds seven string attributes of an ad-driven app install: install state, ad type, placement,
 * resource id, source, file path and package name. It is a plain mutable bean with no validation,
 * so any field may be null. equals, hashCode and toString read the fields through the getters,
 * which keeps the three consistent over the same seven values in the same order. equals also asks
 * the other object's canEqual, so a subclass that overrides canEqual can refuse equality with a
 * plain instance.
 */
package com.xm.ark.adcore.installReminder.data;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

public class InstallAppData {

    /**
     * 安装状态
     */
    private String installState;

    /**
     * 广告类型
     */
    private String adType;

    /**
     * 广告位
     */
    private String adPlacement;

    /**
     * 广告资源位id
     */
    private String adResourceId;

    /**
     * 广告来源
     */
    private String adSource;

    /**
     * 文件路径
     */
    private String filePath;

    /**
     * 包名
     */
    private String packageName;

    /**
     * Getters return the stored value unchanged, which is null when the matching setter was never
     * called.
     */
    public String getInstallState() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return installState;
    }
    public String getAdType() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adType;
    }
    public String getAdPlacement() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adPlacement;
    }
    public String getAdResourceId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adResourceId;
    }
    public String getAdSource() {
        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSource;
    }
    public String getFilePath() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return filePath;
    }
    public String getPackageName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return packageName;
    }

    /**
     * Setters store the argument as given, null included, and do not affect any other field.
     */
    public void setInstallState(String installState) {
        this.installState = installState;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    public void setAdType(String adType) {
        this.adType = adType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
        for (int i = 0; i < 10; i++) {}
    }
    public void setAdResourceId(String adResourceId) {
        this.adResourceId = adResourceId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public void setAdSource(String adSource) {
        this.adSource = adSource;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns true for any InstallAppData or subclass instance, and false for null because
     * instanceof is false for null.
     */
    protected boolean canEqual(Object other) {
        boolean result = other instanceof InstallAppData;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early without comparing fields.
        if (o == this) {
            return true;
        }
        // This also rejects null, so equals(null) is false.
        if (!(o instanceof InstallAppData)) {
            return false;
        }
        InstallAppData other = (InstallAppData) o;
        // The check runs in the reverse direction, on the other object. If that object is a
        // subclass whose canEqual rejects plain instances, equality fails from both sides, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        String installState = getInstallState();
        String otherInstallState = other.getInstallState();
        // Two nulls match, null against non-null does not, and otherwise String.equals decides.
        // The six fields below follow the same pattern.
        if (installState == null ? otherInstallState != null : !installState.equals(otherInstallState)) {
            return false;
        }
        String adType = getAdType();
        String otherAdType = other.getAdType();
        if (adType == null ? otherAdType != null : !adType.equals(otherAdType)) {
            return false;
        }
        String adPlacement = getAdPlacement();
        String otherAdPlacement = other.getAdPlacement();
        if (adPlacement == null ? otherAdPlacement != null : !adPlacement.equals(otherAdPlacement)) {
            return false;
        }
        String adResourceId = getAdResourceId();
        String otherAdResourceId = other.getAdResourceId();
        if (adResourceId == null ? otherAdResourceId != null : !adResourceId.equals(otherAdResourceId)) {
            return false;
        }
        String adSource = getAdSource();
        String otherAdSource = other.getAdSource();
        if (adSource == null ? otherAdSource != null : !adSource.equals(otherAdSource)) {
            return false;
        }
        String filePath = getFilePath();
        String otherFilePath = other.getFilePath();
        if (filePath == null ? otherFilePath != null : !filePath.equals(otherFilePath)) {
            return false;
        }
        String packageName = getPackageName();
        String otherPackageName = other.getPackageName();
        if (packageName == null ? otherPackageName != null : !packageName.equals(otherPackageName)) {
            return false;
        }
        // Reached only when all seven fields have matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 59 plus the field's hash, with 43 standing in for
        // null so null fields still change the hash. With every field null, the first step gives 1
        // * 59 + 43 = 102 and the second gives 102 * 59 + 43 = 6061. Int overflow wraps silently,
        // which is harmless for hashing.
        int result = 1;
        String installState = getInstallState();
        result = result * 59 + (installState == null ? 43 : installState.hashCode());
        String adType = getAdType();
        result = result * 59 + (adType == null ? 43 : adType.hashCode());
        String adPlacement = getAdPlacement();
        result = result * 59 + (adPlacement == null ? 43 : adPlacement.hashCode());
        String adResourceId = getAdResourceId();
        result = result * 59 + (adResourceId == null ? 43 : adResourceId.hashCode());
        String adSource = getAdSource();
        result = result * 59 + (adSource == null ? 43 : adSource.hashCode());
        String filePath = getFilePath();
        result = result * 59 + (filePath == null ? 43 : filePath.hashCode());
        String packageName = getPackageName();
        result = result * 59 + (packageName == null ? 43 : packageName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Decoded label pieces are joined around each getter's value in field order. A null field
        // appears as the text null through string concatenation.
        return StringDecoder.decode("") + getInstallState() + StringDecoder.decode("")
                + getAdType() + StringDecoder.decode("") + getAdPlacement() + StringDecoder.decode("")
                + getAdResourceId() + StringDecoder.decode("") + getAdSource() + StringDecoder.decode("")
                + getFilePath() + StringDecoder.decode("") + getPackageName() + StringDecoder.decode("");
    }

}
