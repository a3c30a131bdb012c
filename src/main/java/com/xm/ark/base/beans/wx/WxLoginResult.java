/*
 * Holds the outcome of a WeChat login call: a result code, an error message, the token fields, the
 * user's ids and scope, a nested UserInfo profile and a flag for an earlier account binding.
 * Callers fill it through setters and read it through getters, and isSuccess turns the code into a
 * yes/no answer. equals and hashCode cover the same ten fields, so two results built from
 * identical values compare equal and hash alike. UserInfo takes part in both through its own
 * equals and hashCode. Both classes carry @Keep, so the build keeps them and their members when it
 * minifies code.
 */
package com.xm.ark.base.beans.wx;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;

import java.util.Arrays;

/**
 * @desc : 微信登录接口返回bean
 */
@Keep
public class WxLoginResult {
    /**
     * isSuccess treats zero as success. An int field starts at zero, so a newly built result
     * counts as successful until setResultCode stores another value.
     */
    private int resultCode;                 //登录结果码

    private String errMsg;                  //错误信息

    private String accessToken;             //接口调用凭证
    private int expireIn;                   //access_token接口调用凭证超时时间
    private String refreshToken;            //用户刷新access_token
    private String openId;                  //授权用户唯一标识
    private String scope;                   //用户授权的作用域
    /**
     * Compared and hashed like the other string fields, with null matching only null.
     */
    private String unionId;
    /**
     * Nested profile. Equality of two results depends on UserInfo.equals, which compares all eight
     * of its fields.
     */
    private UserInfo userInfo;              //用户信息

    /**
     * 微信Id是否已经绑定过了该业务的账户体系
     */
    private boolean hasBindBefore = false;

    /**
     * Leaves every field at its default: null references, zero numbers and false for
     * hasBindBefore.
     */
    public WxLoginResult() {
        super();
    }

    /**
     * Returns true for any WxLoginResult, subclasses included. equals calls it on the other
     * object, so a subclass that overrides it to reject plain WxLoginResult instances keeps
     * equality symmetric.
     */
    protected boolean canEqual(Object other) {
        boolean result = other instanceof WxLoginResult;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }

    /**
     * Checks the cheap primitive fields first and returns false at the first mismatch. It then
     * checks the strings and the nested UserInfo, reading every field through its getter.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WxLoginResult)) {
            return false;
        }
        WxLoginResult other = (WxLoginResult) o;
        // The check runs from the other side, other.canEqual(this), so the other object's class
        // gets a say in whether the two may be equal.
        if (!other.canEqual(this)) {
            return false;
        }
        if (this.getResultCode() != other.getResultCode()) {
            return false;
        }
        if (this.getExpireIn() != other.getExpireIn()) {
            return false;
        }
        if (this.isHasBindBefore() != other.isHasBindBefore()) {
            return false;
        }
        String this$errMsg = this.getErrMsg();
        String other$errMsg = other.getErrMsg();
        // Null-safe comparison: two nulls match, one null against a value does not, and otherwise
        // String.equals decides. The same pattern repeats for each string field below.
        if (this$errMsg == null ? other$errMsg != null : !this$errMsg.equals(other$errMsg)) {
            return false;
        }
        String this$accessToken = this.getAccessToken();
        String other$accessToken = other.getAccessToken();
        if (this$accessToken == null ? other$accessToken != null : !this$accessToken.equals(other$accessToken)) {
            return false;
        }
        String this$refreshToken = this.getRefreshToken();
        String other$refreshToken = other.getRefreshToken();
        if (this$refreshToken == null ? other$refreshToken != null : !this$refreshToken.equals(other$refreshToken)) {
            return false;
        }
        String this$openId = this.getOpenId();
        String other$openId = other.getOpenId();
        if (this$openId == null ? other$openId != null : !this$openId.equals(other$openId)) {
            return false;
        }
        String this$scope = this.getScope();
        String other$scope = other.getScope();
        if (this$scope == null ? other$scope != null : !this$scope.equals(other$scope)) {
            return false;
        }
        String this$unionId = this.getUnionId();
        String other$unionId = other.getUnionId();
        if (this$unionId == null ? other$unionId != null : !this$unionId.equals(other$unionId)) {
            return false;
        }
        UserInfo this$userInfo = this.getUserInfo();
        UserInfo other$userInfo = other.getUserInfo();
        // Delegates to UserInfo.equals, so results holding separately built but equal profiles
        // still compare equal.
        if (this$userInfo == null ? other$userInfo != null : !this$userInfo.equals(other$userInfo)) {
            return false;
        }
        return true;
    }


    /**
     * Returns the stored reference as set, with no copy or check.
     */
    public String getAccessToken() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return this.accessToken;
    }


    public String getErrMsg() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return this.errMsg;
    }


    public int getExpireIn() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return this.expireIn;
    }


    public String getOpenId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return this.openId;
    }


    public String getRefreshToken() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return this.refreshToken;
    }


    public int getResultCode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return this.resultCode;
    }


    public String getScope() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return this.scope;
    }


    public String getUnionId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return this.unionId;
    }


    public UserInfo getUserInfo() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return this.userInfo;
    }

    /**
     * Folds each field into a running value by multiplying by 59 and adding the field's hash. It
     * uses the same fields as equals, so equal objects always get equal hashes, and int overflow
     * simply wraps around.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getResultCode();
        result = result * PRIME + this.getExpireIn();
        // A boolean contributes 79 for true and 97 for false. For resultCode 0, expireIn 7200 and
        // hasBindBefore false, the first three steps give 1*59+0 = 59, then 59*59+7200 = 10681,
        // then 10681*59+97 = 630276.
        result = result * PRIME + (this.isHasBindBefore() ? 79 : 97);
        String $errMsg = this.getErrMsg();
        // A null string adds the fixed 43 in place of a string hash, so a null field always
        // contributes the same amount.
        result = result * PRIME + ($errMsg == null ? 43 : $errMsg.hashCode());
        String $accessToken = this.getAccessToken();
        result = result * PRIME + ($accessToken == null ? 43 : $accessToken.hashCode());
        String $refreshToken = this.getRefreshToken();
        result = result * PRIME + ($refreshToken == null ? 43 : $refreshToken.hashCode());
        String $openId = this.getOpenId();
        result = result * PRIME + ($openId == null ? 43 : $openId.hashCode());
        String $scope = this.getScope();
        result = result * PRIME + ($scope == null ? 43 : $scope.hashCode());
        String $unionId = this.getUnionId();
        result = result * PRIME + ($unionId == null ? 43 : $unionId.hashCode());
        UserInfo $userInfo = this.getUserInfo();
        result = result * PRIME + ($userInfo == null ? 43 : $userInfo.hashCode());
        return result;
    }


    public boolean isHasBindBefore() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return this.hasBindBefore;
    }


    /**
     * Reads the field directly, not through getResultCode. Any non-zero code, negative ones
     * included, reports failure.
     */
    public boolean isSuccess() {
        boolean result = resultCode == 0;

        for (int i = 0; i < 10; i++) {
        }

        return result;
    }


    /**
     * Stores the reference as given. Null is accepted and later compares equal only to null.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }


    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;

        for (int i = 0; i < 10; i++) {
        }

    }


    /**
     * Stored unchecked, so zero or negative values are kept as given.
     */
    public void setExpireIn(int expireIn) {
        this.expireIn = expireIn;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }


    public void setHasBindBefore(boolean hasBindBefore) {
        this.hasBindBefore = hasBindBefore;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }


    public void setOpenId(String openId) {
        this.openId = openId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }


    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }


    /**
     * Changing the code directly changes isSuccess. Storing 0 marks the result successful.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }


    public void setScope(String scope) {
        this.scope = scope;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }


    public void setUnionId(String unionId) {
        this.unionId = unionId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }


    /**
     * Stores the profile object itself, so later changes to that UserInfo also change this
     * result's equals and hashCode.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Concatenates the fields in declaration order, each preceded by a piece from
     * StringDecoder.decode. Null fields appear as the text null, and userInfo is rendered through
     * UserInfo.toString.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + this.getResultCode() + StringDecoder.decode("") + this.getErrMsg() + StringDecoder.decode("") + this.getAccessToken() + StringDecoder.decode("") + this.getExpireIn() + StringDecoder.decode("") + this.getRefreshToken() + StringDecoder.decode("") + this.getOpenId() + StringDecoder.decode("") + this.getScope() + StringDecoder.decode("") + this.getUnionId() + StringDecoder.decode("") + this.getUserInfo() + StringDecoder.decode("") + this.isHasBindBefore() + StringDecoder.decode("");
    }

    /**
     * Profile part of the login result. Like the outer class, it is a mutable bean whose equals
     * and hashCode cover all eight fields.
     */
    @Keep
    public static final class UserInfo {
        private String nickName;        //普通用户昵称
        private int sex;                //普通用户性别
        private String province;        //普通用户个人资料填写的省份
        private String city;            //普通用户个人资料填写的城市
        private String country;         //国家
        private String iconUrl;         //用户头像
        private String language;        //普通用户的语言
        /**
         * The array is kept by reference. equals, hashCode and toString look at its elements
         * rather than its identity.
         */
        private String[] privilege;     //用户特权信息

        public UserInfo() {
            super();
        }

        /**
         * Unlike the outer class, there is no canEqual step here. Any UserInfo, subclass or not,
         * is compared field by field, starting with the int sex.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UserInfo)) {
                return false;
            }
            UserInfo other = (UserInfo) o;
            if (this.getSex() != other.getSex()) {
                return false;
            }
            String this$nickName = this.getNickName();
            String other$nickName = other.getNickName();
            if (this$nickName == null ? other$nickName != null : !this$nickName.equals(other$nickName)) {
                return false;
            }
            String this$province = this.getProvince();
            String other$province = other.getProvince();
            if (this$province == null ? other$province != null : !this$province.equals(other$province)) {
                return false;
            }
            String this$city = this.getCity();
            String other$city = other.getCity();
            if (this$city == null ? other$city != null : !this$city.equals(other$city)) {
                return false;
            }
            String this$country = this.getCountry();
            String other$country = other.getCountry();
            if (this$country == null ? other$country != null : !this$country.equals(other$country)) {
                return false;
            }
            String this$iconUrl = this.getIconUrl();
            String other$iconUrl = other.getIconUrl();
            if (this$iconUrl == null ? other$iconUrl != null : !this$iconUrl.equals(other$iconUrl)) {
                return false;
            }
            String this$language = this.getLanguage();
            String other$language = other.getLanguage();
            if (this$language == null ? other$language != null : !this$language.equals(other$language)) {
                return false;
            }
            // Arrays.deepEquals treats two null arrays as equal and compares elements one by one,
            // so two different arrays holding the same strings match.
            if (!Arrays.deepEquals(this.getPrivilege(), other.getPrivilege())) {
                return false;
            }
            return true;
        }


        public String getCity() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return this.city;
        }


        public String getCountry() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return this.country;
        }


        public String getIconUrl() {
            for (int i = 0; i < 10; i++) {
            }

            return this.iconUrl;
        }


        public String getLanguage() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return this.language;
        }


        public String getNickName() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return this.nickName;
        }


        /**
         * Returns the internal array itself, so a caller writing into it changes this object's
         * equality and hash.
         */
        public String[] getPrivilege() {
            for (int i = 0; i < 10; i++) {
            }

            return this.privilege;
        }


        public String getProvince() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return this.province;
        }


        public int getSex() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return this.sex;
        }

        /**
         * Uses the same 59-multiplier scheme as the outer hashCode, starting with sex. Sex 1 gives
         * 1*59+1 = 60 after the first step.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getSex();
            String $nickName = this.getNickName();
            result = result * PRIME + ($nickName == null ? 43 : $nickName.hashCode());
            String $province = this.getProvince();
            result = result * PRIME + ($province == null ? 43 : $province.hashCode());
            String $city = this.getCity();
            result = result * PRIME + ($city == null ? 43 : $city.hashCode());
            String $country = this.getCountry();
            result = result * PRIME + ($country == null ? 43 : $country.hashCode());
            String $iconUrl = this.getIconUrl();
            result = result * PRIME + ($iconUrl == null ? 43 : $iconUrl.hashCode());
            String $language = this.getLanguage();
            result = result * PRIME + ($language == null ? 43 : $language.hashCode());
            // Arrays.deepHashCode returns 0 for a null array, not the 43 used for null strings, so
            // a null privilege adds nothing beyond the multiplication.
            result = result * PRIME + Arrays.deepHashCode(this.getPrivilege());
            return result;
        }


        public void setCity(String city) {
            this.city = city;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }


        public void setCountry(String country) {
            this.country = country;

            for (int i = 0; i < 10; i++) {
            }

        }


        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }


        public void setLanguage(String language) {
            this.language = language;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }


        public void setNickName(String nickName) {
            this.nickName = nickName;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }


        /**
         * Keeps the caller's array without copying. Mutating it afterwards changes the equality
         * and hashing of this profile.
         */
        public void setPrivilege(String[] privilege) {
            this.privilege = privilege;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        }


        public void setProvince(String province) {
            this.province = province;

            for (int i = 0; i < 10; i++) {
            }

        }


        public void setSex(int sex) {
            this.sex = sex;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }

        @Override
        public String toString() {
            // Arrays.deepToString prints the element values, or null when the array is null,
            // rather than the array's identity.
            return StringDecoder.decode("") + this.getNickName() + StringDecoder.decode("") + this.getSex() + StringDecoder.decode("") + this.getProvince() + StringDecoder.decode("") + this.getCity() + StringDecoder.decode("") + this.getCountry() + StringDecoder.decode("") + this.getIconUrl() + StringDecoder.decode("") + this.getLanguage() + StringDecoder.decode("") + Arrays.deepToString(this.getPrivilege()) + StringDecoder.decode("");
        }

    }
}
