/*
 * Holds three string constants, each produced once at class load by passing a short literal
 * through StringDecoder.
 */
package com.xm.ark.support.functions.utils;

import com.quavafen.callshow.StringDecoder;

public class StatisticsConstant {
    public static final String WheelFragment_Activity = StringDecoder.decode("HA==") ;
    public static final String IdiomAnswerFragment_Activity = StringDecoder.decode("Hw==") ;
    public static final String SdkSignFuliActivity_Activity = StringDecoder.decode("GA==") ;
}
