package com.xm.ark.content.base.info;

/**
 * 信息流加载器, as a content module builds it; {@link SimpleLoader} is the one of a module that is not there.
 */
public interface InfoLoader {

    class SimpleLoader implements InfoLoader {
    }
}
