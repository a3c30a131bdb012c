/*
 * Declares an in-app purchase contract. An implementation lists commodities, places an order for
 * one, and reports order history and status through success and error callbacks. OrderConfig
 * carries the order request, OrderResult the order id given to the ordering success callback, and
 * OrderStatus the status code and description for a queried order. The three data classes share
 * one value-object pattern: equals, hashCode and toString are built from their fields through the
 * getters, and canEqual lets a subclass opt out of equality.
 */
package com.xm.ark.base.services.function;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

public interface FunctionInnerBuy {
    /**
     * Annotation used as a typedef on String parameters; its four constants, decoded when the
     * annotation type is initialised, are the intended values, but nothing checks an argument
     * against them at runtime.
     */
    @Keep
    @interface CommodityType {
        String TYPE_COMSUMABLE = StringDecoder.decode("");
        String TYPE_NO_COMSUMABLE = StringDecoder.decode("");
        String TYPE_AUTO_RENEWAL = StringDecoder.decode("");
        String TYPE_NO_AUTO_RENEWAL = StringDecoder.decode("");
    }

    @Keep
    void setUserId(String userId);

    @Keep
    class OrderConfig {
        @Keep
        private String commodityID;
        /**
         * Defaults to 0 and takes any int; nothing here rejects zero or negative counts.
         */
        @Keep
        private int commodityNum;

        /**
         * Called on the other object by equals, so a subclass that overrides it to require its own
         * type keeps equals symmetric with base instances.
         */
        protected boolean canEqual(Object other) {
            boolean isOrderConfig = other instanceof OrderConfig;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return isOrderConfig;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // instanceof rejects null and unrelated types before any getter runs.
            if (!(other instanceof OrderConfig)) {
                return false;
            }
            OrderConfig that = (OrderConfig) other;
            if (!that.canEqual(this)) {
                return false;
            }
            // The number is compared before the id, and two null ids count as equal, matching
            // hashCode, which gives a null id the fixed value 43.
            if (getCommodityNum() != that.getCommodityNum()) {
                return false;
            }
            String thisCommodityID = getCommodityID();
            String thatCommodityID = that.getCommodityID();
            if (thisCommodityID == null ? thatCommodityID != null : !thisCommodityID.equals(thatCommodityID)) {
                return false;
            }
            return true;
        }

        /**
         * equals, hashCode and toString read through the getters rather than the fields, so a
         * subclass overriding a getter changes all three.
         */
        public String getCommodityID() {
            String value = this.commodityID;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }

        public int getCommodityNum() {
            int value = this.commodityNum;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields as equals; for commodityNum 2 and a null id it gives (2
            // + 59) * 59 + 43 = 3642.
            int result = getCommodityNum() + 59;
            String id = getCommodityID();
            return result * 59 + (id == null ? 43 : id.hashCode());
        }

        /**
         * Stores any value, null included, without validation.
         */
        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public String toString() {
            // Concatenates decoded text around the two getter values; a null id prints as the word
            // null.
            return StringDecoder.decode("") + getCommodityID()
                    + StringDecoder.decode("") + getCommodityNum() + StringDecoder.decode("");
        }
    }

    /**
     * Status reported for one order, a numeric code plus a text description, passed to the
     * queryOrderStatus success callback.
     */
    @Keep
    class OrderStatus {
        @Keep
        private int status;
        @Keep
        private String desc;

        protected boolean canEqual(Object other) {
            boolean isOrderStatus = other instanceof OrderStatus;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return isOrderStatus;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof OrderStatus)) {
                return false;
            }
            OrderStatus that = (OrderStatus) other;
            if (!that.canEqual(this)) {
                return false;
            }
            if (getStatus() != that.getStatus()) {
                return false;
            }
            String thisDesc = getDesc();
            String thatDesc = that.getDesc();
            if (thisDesc == null ? thatDesc != null : !thisDesc.equals(thatDesc)) {
                return false;
            }
            return true;
        }

        public String getDesc() {
            String value = this.desc;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }

        public int getStatus() {
            int value = this.status;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        }

        @Override
        public int hashCode() {
            // For status 0 and a null desc this yields 59 * 59 + 43 = 3524; equal objects share a
            // hash because both methods use the same two fields.
            int result = getStatus() + 59;
            String value = getDesc();
            return result * 59 + (value == null ? 43 : value.hashCode());
        }

        public void setDesc(String desc) {
            this.desc = desc;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * Any int is stored; this class gives no meaning to particular status codes.
         */
        public void setStatus(int status) {
            this.status = status;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + getStatus() + StringDecoder.decode("")
                    + getDesc() + StringDecoder.decode("");
        }
    }

    /**
     * Holds only the order id handed to the orderWithCommodity success callback.
     */
    @Keep
    class OrderResult {
        private String orderId;

        protected boolean canEqual(Object other) {
            boolean isOrderResult = other instanceof OrderResult;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return isOrderResult;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof OrderResult)) {
                return false;
            }
            OrderResult that = (OrderResult) other;
            if (!that.canEqual(this)) {
                return false;
            }
            // Only orderId decides equality, so two instances whose ids are both null are equal.
            String thisOrderId = getOrderId();
            String thatOrderId = that.getOrderId();
            if (thisOrderId == null ? thatOrderId != null : !thisOrderId.equals(thatOrderId)) {
                return false;
            }
            return true;
        }

        public String getOrderId() {
            String value = this.orderId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }

        @Override
        public int hashCode() {
            // With a single field the base is 59, so a null id hashes to 59 + 43 = 102.
            String value = getOrderId();
            return 59 + (value == null ? 43 : value.hashCode());
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + getOrderId() + StringDecoder.decode("");
        }
    }

    /**
     * 查询商品列表
     */
    @Keep
    void queryCommodityList(CallBackListener<JSONArray> onSuccess, CallBackErrorListener onError);

    /**
     * 查询商品列表
     *
     * @param commodityType 商品类型
     */
    @Keep
    void queryCommodityList(@CommodityType String commodityType, CallBackListener<JSONArray> onSuccess, CallBackErrorListener onError);

    /**
     * 订购某一个具体商品
     *
     * @param config 商品信息
     */
    @Keep
    void orderWithCommodity(OrderConfig config, CallBackListener<OrderResult> onSuccess, CallBackErrorListener onError);

    /**
     * 查询订单历史记录
     */
    void queryOrderHistoryList(CallBackListener<JSONArray> onSuccess, CallBackErrorListener onError);

    /**
     * 查询订单状态
     *
     * @param orderId 订单号
     */
    @Keep
    void queryOrderStatus(String orderId, CallBackListener<OrderStatus> onSuccess, CallBackErrorListener onError);

    /**
     * 获取用户id
     */
    String getUserId();

}
