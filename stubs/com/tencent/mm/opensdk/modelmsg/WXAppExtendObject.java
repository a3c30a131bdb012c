/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from the project's calls; no WeChat app here. */
package com.tencent.mm.opensdk.modelmsg;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
    public String filePath;
}
