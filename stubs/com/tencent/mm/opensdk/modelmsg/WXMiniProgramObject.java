/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from the project's calls; no WeChat app here. */
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
    /** One of WXLaunchMiniProgram.Req's MINI*_TYPE_* values. */
    public int miniprogramType;
    public String userName;
    public String path;
}
