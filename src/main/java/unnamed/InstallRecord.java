/*
 * Plain holder of one clicked app's package name, click time and ad info, whose expiry is judged
 * against the live clock on each call.
 */
package unnamed;

/**
 * 点击后等待安装的应用记录（ClickEventReporter 以 JSON 保存）；点击一天后仍未安装即过期
 */
public class InstallRecord {

    private static final long EXPIRE_MILLIS = 24 * 3600 * 1000L;

    private String packageName;
    private long clickTime;
    private String adInfo;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setAdInfo(String adInfo) {
        this.adInfo = adInfo;
    }

    public String getAdInfo() {
        return adInfo;
    }

    /**
     * Strictly greater than one day, so a record exactly 86,400,000 ms old is not yet expired,
     * while a clickTime left at 0 always is.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - clickTime > EXPIRE_MILLIS;
    }

    @Override
    public String toString() {
        return packageName;
    }
}
