package com.xm.ark.content.base.info;

/**
 * 信息流参数, handed to the info modules.
 */
public class InfoParams {
}
