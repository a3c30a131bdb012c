// Stand-in for the UROI attribution SDK's ad enums (com.bytedance.uroi, not on Maven Central).
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {

    private UROIAdEnum() {
    }

    public enum Operate { ad_show, ad_click }

    public enum ADN { bytedance_pangle, gdt, baidu, other }

    public enum UnionType { waterfall_target, unknown_price }
}
