/* Stand-in for ByteDance UROI attribution (com.bytedance.uroi), written from the project's calls: the enums it names. */
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    /** Ad network that served the ad. */
    public enum ADN { bytedance_pangle, gdt, baidu, other }

    /** What happened to the ad. */
    public enum Operate { ad_request, ad_fill, ad_show, ad_click }

    /** How the ad's price was set. */
    public enum UnionType { waterfall_target, unknown_price }
}
