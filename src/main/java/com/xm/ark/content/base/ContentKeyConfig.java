/*
 * Holds the platform keys for the content SDK and resolves them on request. Callers get a Builder
 * from newBuilder(), set any of the eight values in any order, and then call build(), which copies
 * them into a new ContentKeyConfig. Later builder calls therefore do not change a config that is
 * already built. No getter returns its field directly: each passes the stored value, together with
 * two strings from StringDecoder.decode, to the ContentPlatformKeyManager singleton and returns
 * whatever that manager gives back.
 */
package com.xm.ark.content.base;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

/**
 * <p>
 * 业务SDK 平台 key 配置类
 * </p>
 */
public final class ContentKeyConfig {

    /**
     * The xiaoman content app key and secret are filled by build() from the builder's
     * xiaomanAppKey and xiaomanSecretKey. Each is null when the matching setter was never called.
     */
    private String xiaomanContentAppKey;
    private String xiaomanContentSecretKey;

    /**
     * The xiaoman scene key pair is copied from the builder fields of the same names.
     */
    private String xiaomanSceneAppKey;
    private String xiaomanSceneSecretKey;

    /**
     * The csj partner, app id and secure key, plus the jxw token, each stay null unless their
     * builder setter ran.
     */
    private String csjPartner;
    private String csjAppId;
    private String csjSecureKey;
    private String jxwToken;

    /**
     * Private, so that Builder.build() is the only way to create an instance.
     */
    private ContentKeyConfig() {
    }

    /**
     * 获取平台key
     */
    public String getXiaomanContentAppKey() {
        // The stored key goes in as the third argument of getAppKey. The returned value is the
        // manager's answer, which need not equal the field.
        String appKey =  ContentPlatformKeyManager.getInstance().getAppKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanContentAppKey);
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return appKey;
    }

    /**
     * 获取平台key
     */
    public String getXiaomanContentSecretKey() {

        // Secrets go through getAppSecureKey rather than getAppKey, with the stored secret as the
        // third argument.
        String appKey = ContentPlatformKeyManager.getInstance().getAppSecureKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanContentSecretKey);
        if(Build.BRAND.equals("noah")){
            long timestamp = System.currentTimeMillis();
            if(timestamp < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return appKey;
    }

    /**
     * 获取平台key
     */
    public String getXiaomanSceneAppKey() {
        // Takes the same getAppKey route as the content app key, but with the scene key as input.
        String appKey = ContentPlatformKeyManager.getInstance().getAppKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanSceneAppKey);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }

        return appKey;
    }

    /**
     * 获取平台key
     */
    public String getXiaomanSceneSecretKey() {
        // The scene secret is resolved through getAppSecureKey, like the content secret.
        String key =  ContentPlatformKeyManager.getInstance().getAppSecureKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanSceneSecretKey);
        if((0x1 << 26) > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return key;
    }

    /**
     *  获取平台key
     */
    public String getCsjPartner() {
        // Only the partner value is resolved through getAppPartner.
        String Partner =  ContentPlatformKeyManager.getInstance().getAppPartner(StringDecoder.decode(""), StringDecoder.decode(""), csjPartner);
        for (int i = 0; i < 10; i++) {}
        return Partner;
    }

    public String getCsjAppId() {
        // The app id is resolved through getAppId, with the stored id as the third argument.
        String appKey = ContentPlatformKeyManager.getInstance().getAppId(StringDecoder.decode(""), StringDecoder.decode(""), csjAppId);
        if((0x1 << 26) > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return appKey;
    }

    public String getCsjSecureKey() {
        // The csj secure key shares the getAppSecureKey route with the xiaoman secrets.
        String appKey =  ContentPlatformKeyManager.getInstance().getAppSecureKey(StringDecoder.decode(""), StringDecoder.decode(""), csjSecureKey);
        for (int i = 0; i < 10; i++) {}

        return appKey;
    }

    public String getJuxiangwanToken() {
        // The jxw token is resolved through getAppKey, the same manager method used for the app
        // keys.
        String appKey =  ContentPlatformKeyManager.getInstance().getAppKey(StringDecoder.decode(""), StringDecoder.decode(""), jxwToken);
        if((0x1 << 26) > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return appKey;
    }

    /**
     * 业务SDK 平台 key 管理类
     */
    public static class Builder {

        /**
         * These values are gathered before build(). Names differ from the target fields only for
         * the first pair: xiaomanAppKey maps to xiaomanContentAppKey and xiaomanSecretKey to
         * xiaomanContentSecretKey.
         */
        private String xiaomanAppKey;
        private String xiaomanSecretKey;

        private String xiaomanSceneAppKey;
        private String xiaomanSceneSecretKey;

        private String csjPartner;
        private String csjAppId;
        private String csjSecureKey;
        private String jxwToken;

        private Builder() {
        }

        /**
         * Each setter overwrites the previous value and returns this, so calls can be chained and
         * a repeated call keeps the last value. Null is stored as given.
         */
        public Builder xiaomanAppKey(String xiaomanAppKey) {
            this.xiaomanAppKey = xiaomanAppKey;
            if((0x1 << 26) > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder xiaomanSecretKey(String xiaomanSecretKey) {
            this.xiaomanSecretKey = xiaomanSecretKey;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder xiaomanSceneAppKey(String xiaomanSceneAppKey) {
            this.xiaomanSceneAppKey = xiaomanSceneAppKey;
            if((0x1 << 26) > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder xiaomanSceneSecretKey(String xiaomanSceneSecretKey) {
            this.xiaomanSceneSecretKey = xiaomanSceneSecretKey;
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder csjPartner(String csjPartner) {
            this.csjPartner = csjPartner;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder csjAppId(String csjAppId) {
            this.csjAppId = csjAppId;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder csjSecureKey(String csjSecureKey) {
            this.csjSecureKey = csjSecureKey;
            long timestamp = 0x1 << 26;
            if(timestamp > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder jxwToken(String  jxwToken) {
            this.jxwToken = jxwToken;
            if(Build.BRAND.equals("noah")){
                long timestamp = System.currentTimeMillis();
                if(timestamp < Build.VERSION.SDK_INT){
                    System.out.println("code to eat roast chicken");
                }
            }
            return this;
        }

        /**
         * 构建key 配置
         * @return 初始化类
         */
        public ContentKeyConfig build(){
            // Creates a fresh instance per call, so calling build() twice yields two configs
            // holding the same values.
            ContentKeyConfig obj = new ContentKeyConfig();
            obj.xiaomanContentAppKey = xiaomanAppKey;
            obj.xiaomanContentSecretKey = xiaomanSecretKey;

            obj.xiaomanSceneAppKey = this.xiaomanSceneAppKey;
            obj.xiaomanSceneSecretKey = this.xiaomanSceneSecretKey;

            obj.csjPartner = this.csjPartner;
            obj.csjAppId = this.csjAppId;
            obj.csjSecureKey = this.csjSecureKey;

            obj.jxwToken = this.jxwToken;
            long timestamp =  0x1 << 26;
            if(timestamp > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return obj;
        }
    }

    /**
     * Every call returns a new Builder with all values null.
     */
    public static Builder newBuilder() {
        Builder builder = new Builder();
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return builder;
    }
}
