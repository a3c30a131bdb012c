/*
 * Holds the network path strings for withdrawal requests in the nested INetPath interface. Each
 * path comes from StringDecoder.decode when the interface is first initialized, and callers then
 * read it as a plain constant.
 */
package com.xm.ark.support.functions.withdraw.data;

public interface IWithdrawConstants {

    interface INetPath {

        String WITHDRAW = com.quavafen.callshow.StringDecoder.decode("");
        String WITHDRAW_OUTSIDE_TASKS = com.quavafen.callshow.StringDecoder.decode("");
        String WITHDRAW_OUTSIDE = com.quavafen.callshow.StringDecoder.decode("");
        String WITHDRAW_CUSTOMIZE_WITH_DRAW_APPLY = com.quavafen.callshow.StringDecoder.decode("");

        /**
         * The points paths form a second group, two page paths and one apply path, beside the four
         * withdraw paths above.
         */
        String POINTS_WITHDRAW_PAGE = com.quavafen.callshow.StringDecoder.decode("");
        String POINTS_WITHDRAW_PAGE2 = com.quavafen.callshow.StringDecoder.decode("");
        String POINTS_WITHDRAW_WITH_DRAW_APPLY =  com.quavafen.callshow.StringDecoder.decode("");
    }
}
