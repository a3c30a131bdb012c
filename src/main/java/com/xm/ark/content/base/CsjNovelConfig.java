package com.xm.ark.content.base;

/**
 * <p>
 * 业务SDK 小说配置类: the novel settings that {@link ContentParams} carries to the CSJ novel module
 * </p>
 */
public final class CsjNovelConfig {
}
