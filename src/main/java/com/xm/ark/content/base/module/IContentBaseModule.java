package com.xm.ark.content.base.module;

/**
 * desc      : 业务SDK 基准模块接口
 */
public interface IContentBaseModule extends IContentModule {
}
