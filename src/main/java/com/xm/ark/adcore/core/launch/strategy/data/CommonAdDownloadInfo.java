/*
 * Serializable holder for an ad's app download details: the URL, app name, package name, a notify
 * flag, and whether, and on which device brands, the download goes to an app market. isJumpMarket
 * combines the market flag and option string with the device brand reported by RomUtils. equals,
 * hashCode and canEqual compare all six fields by value, and canEqual lets a subclass refuse
 * equality with this base type. toString joins the fields with decoded label strings.
 */
package com.xm.ark.adcore.core.launch.strategy.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.RomUtils;
import com.quavafen.callshow.StringDecoder;

import java.io.Serializable;

public class CommonAdDownloadInfo implements Serializable {
    /**
     * 下载应用链接
     */
    private String downloadUrl;
    private String appName;
    /**
     * 应用包名
     */
    private String packageName;
    private boolean needNotify;
    /**
     * 是否跳转应用市场下载
     */
    private boolean isMarketDownload;
    /**
     * 跳转应用市场配置
     * 1：华为
     * 2：OPPO
     * 3：VIVO
     * 4：小米
     */
    private String marketOption;

    /**
     * 判断应用市场下载
     * @return true 是应用市场 false 不是应用市场
     */
    public boolean isJumpMarket() {
        // Returns false when market download is off or marketOption is null or empty. Otherwise
        // the first matching brand check decides, using a plain substring test. For example, "2,4"
        // on an OPPO device fails isHuawei, passes isOppo, and "2,4".contains("2") gives true. The
        // same value on a Vivo device gives false. Any text containing the digit matches, so "12"
        // enables both Huawei and OPPO.
        if (!this.isMarketDownload || TextUtils.isEmpty(this.marketOption)) {
            return false;
        }
        // 根据不同品牌适配
        if (RomUtils.isHuawei()) {
            return this.marketOption.contains(String.valueOf(1));
        } else if (RomUtils.isOppo()) {
            return this.marketOption.contains(String.valueOf(2));
        } else if (RomUtils.isVivo()) {
            return this.marketOption.contains(String.valueOf(3));
        } else if (RomUtils.isXiaomi()) {
            return this.marketOption.contains(String.valueOf(4));
        }

        // A device of any brand other than the four checked never jumps to a market, whatever
        // marketOption holds.
        return false;
    }

    /**
     * A subclass can override this to return false for instances of other types. This keeps equals
     * symmetric across the class hierarchy.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CommonAdDownloadInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommonAdDownloadInfo)) {
            return false;
        }
        final CommonAdDownloadInfo other = (CommonAdDownloadInfo) o;
        // Asked from the other object's side, so that if other is a subclass with a stricter
        // canEqual, equality fails in both directions.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        // The two booleans are compared first, then the four strings, where null equals only null.
        if (this.isNeedNotify() != other.isNeedNotify()) {
            return false;
        }
        if (this.isMarketDownload() != other.isMarketDownload()) {
            return false;
        }
        final Object this$downloadUrl = this.getDownloadUrl();
        final Object other$downloadUrl = other.getDownloadUrl();
        if (this$downloadUrl == null ? other$downloadUrl != null : !this$downloadUrl.equals(other$downloadUrl)) {
            return false;
        }
        final Object this$appName = this.getAppName();
        final Object other$appName = other.getAppName();
        if (this$appName == null ? other$appName != null : !this$appName.equals(other$appName)) {
            return false;
        }
        final Object this$packageName = this.getPackageName();
        final Object other$packageName = other.getPackageName();
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName)) {
            return false;
        }
        final Object this$marketOption = this.getMarketOption();
        final Object other$marketOption = other.getMarketOption();
        if (this$marketOption == null ? other$marketOption != null : !this$marketOption.equals(other$marketOption)) {
            return false;
        }
        return true;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getMarketOption() {
        return this.marketOption;
    }

    public String getPackageName() {
        return this.packageName;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 59 + part. Booleans contribute 79 or 97 and null
        // strings contribute 43, which matches the rules in equals. With both flags false:
        // 1*59+97=156, then 156*59+97=9301, before the strings are added. All fields are mutable,
        // so changing one after the object is stored in a hash collection changes its hash.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isNeedNotify() ? 79 : 97);
        result = result * PRIME + (this.isMarketDownload() ? 79 : 97);
        final Object $downloadUrl = this.getDownloadUrl();
        result = result * PRIME + ($downloadUrl == null ? 43 : $downloadUrl.hashCode());
        final Object $appName = this.getAppName();
        result = result * PRIME + ($appName == null ? 43 : $appName.hashCode());
        final Object $packageName = this.getPackageName();
        result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
        final Object $marketOption = this.getMarketOption();
        result = result * PRIME + ($marketOption == null ? 43 : $marketOption.hashCode());
        return result;
    }

    public boolean isMarketDownload() {
        return this.isMarketDownload;
    }

    public boolean isNeedNotify() {
        return this.needNotify;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMarketDownload(boolean marketDownload) {
        isMarketDownload = marketDownload;
    }

    public void setMarketOption(String marketOption) {
        this.marketOption = marketOption;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // Field values are joined between label strings from StringDecoder, and null fields print
        // as "null".
        return StringDecoder.decode("") + this.getDownloadUrl() + StringDecoder.decode("") + this.getAppName() + StringDecoder.decode("") + this.getPackageName() + StringDecoder.decode("") + this.isNeedNotify() + StringDecoder.decode("") + this.isMarketDownload() + StringDecoder.decode("") + this.getMarketOption() + StringDecoder.decode("");
    }
}
