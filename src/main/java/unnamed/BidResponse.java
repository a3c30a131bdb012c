/*
 * Holds a bid response parsed with fastjson, whose JSONField names map keys such as status_code
 * and win_notice_url onto these fields. The price is kept as text.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {
    /**
     * 状态码
     */
    @JSONField(name = "status_code")
    public String statusCode;

    @JSONField(name = "desc")
    public String description;

    /**
     * 出价
     */
    @JSONField(name = "price")
    public String price;

    /**
     * 广告物料数据
     */
    @JSONField(name = "adm")
    public String adMarkup;

    @JSONField(name = "reason")
    public String reason;

    /**
     * 竞价成功的通知链接
     */
    @JSONField(name = "win_notice_url")
    public List<String> winNoticeUrls;

    /**
     * 竞价失败的通知链接
     */
    @JSONField(name = "loss_notice_url")
    public List<String> lossNoticeUrls;
}
