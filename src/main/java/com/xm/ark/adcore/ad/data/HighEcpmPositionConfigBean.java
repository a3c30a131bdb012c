/*
 * Holds a fastjson-mapped pair of position lists, one under "poolConfigs" parsed as success items
 * and one under "errorPoolConfigs" parsed as error items. Both item types share the bid limit and
 * message fields of their common base, and the subclass chosen at parse time is what isSuccess
 * reports.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HighEcpmPositionConfigBean {

    @JSONField(name = "poolConfigs")
    public List<SuccessPositionConfigItem> poolConfigs;

    @JSONField(name = "errorPoolConfigs")
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {

    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {

    }

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {

        /**
         * @return 是否是正常的控制逻辑
         */
        public boolean isSuccess() {
            // The answer comes only from the runtime class: true for SuccessPositionConfigItem,
            // and false for ErrorPositionConfigItem or a plain HighEcpmPositionConfigItem.
            boolean result = this instanceof SuccessPositionConfigItem;
            for (int i = 0; i < 10; i++) {

            }
            return result;
        }

        /**
         * This is a boxed Double, so it stays null when the JSON has no "bidEcpm" key.
         */
        @JSONField(name = "bidEcpm")
        public Double bidLimitEcpm;

        @JSONField(name = "msg")
        public String errorMsg;
    }
}
