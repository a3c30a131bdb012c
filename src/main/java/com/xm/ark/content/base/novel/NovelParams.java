package com.xm.ark.content.base.novel;

/**
 * 小说参数, handed to the novel modules.
 */
public class NovelParams {
}
