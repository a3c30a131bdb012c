/*
 * Bundles the content SDK's startup settings: a key config, a Csj novel config and a debug flag. A
 * Builder from newBuilder() collects them, and build() copies the three values into a new
 * ContentParams. Its getters only return what was copied.
 */
package com.xm.ark.content.base;

import android.os.Build;

/**
 * <p>
 * 业务SDK 中台 （sdk）初始化类
 */
public final class ContentParams {

    /**
     * Builder values that were never set stay null for the two configs and false for debug.
     */
    private ContentKeyConfig contentKeyConfig;
    private CsjNovelConfig csjNovelConfig;
    private boolean debug;

    /**
     * Private, so instances come only from Builder.build().
     */
    private ContentParams() {

    }

    /**
     * 获取业务SDK 初始化 平台 key 配置类
     *
     * @return 初始化类
     */
    public ContentKeyConfig getContentKeyConfig() {
        long timestamp = System.currentTimeMillis();
        if(timestamp < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return contentKeyConfig;
    }

    /**
     * 获取业务SDK 初始化 小说配置类
     *
     * @return 初始化类
     */
    public CsjNovelConfig getCsjNovelConfig() {

        long timestamp = 0x1 << 26;
        if(timestamp > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return csjNovelConfig;
    }

    /**
     * 是否为调试模式
     *
     * @return true调试模式/false
     */
    public boolean isDebug() {
        // This flag is per instance and separate from ContentLog's static debug switch; nothing in
        // this class forwards it there.
        boolean debug = this.debug;
        long timestamp = 0x1 << 26;
        if(timestamp > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return debug;
    }

    /**
     * 业务SDK 基准 初始化类管理类
     */
    public static class Builder {

        private ContentKeyConfig keyConfig;
        private CsjNovelConfig csjNovelConfig;
        private boolean debug;

        private Builder() {
        }

        /**
         * 设置平台key
         */
        public Builder keyConfig(ContentKeyConfig contentKeyConfig) {
            // Stored by reference, so the same ContentKeyConfig object reaches the built params.
            this.keyConfig = contentKeyConfig;
            for(int i = 0; i < 10; i++){
            }
            return this;
        }

        /**
         * 小说相关配置
         */
        public Builder csjNovelConfig(CsjNovelConfig csjNovelConfig) {
            // Setters overwrite earlier values and return this for chaining; null is accepted.
            this.csjNovelConfig = csjNovelConfig;
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * 调试模式
         */
        public Builder debug(boolean debug) {
            this.debug = debug;
            if((0x1 << 26) > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * 构建业务SDK 初始化类
         *
         * @return 初始化类
         */
        public ContentParams build() {
            // Each build() call makes a new instance, and the config objects it holds are the same
            // references the builder had.
            ContentParams obj = new ContentParams();
            obj.contentKeyConfig = this.keyConfig;
            obj.csjNovelConfig = this.csjNovelConfig;
            obj.debug = this.debug;
            long timestamp =  0x1 << 26;
            if(timestamp > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return obj;
        }
    }

    /**
     * 获取业务SDK 初始化类管理类
     *
     * @return 业务SDK 初始化类管理类
     */
    public static Builder newBuilder() {
        // Returns a new Builder on each call, starting with null configs and debug set to false.
        Builder builder = new Builder();
        if((0x1 << 26) > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return builder;
    }
}
