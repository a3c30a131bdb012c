/*
 * Reward-video variant of the ad worker. It passes all construction arguments to
 * RewardVideoAdWorker unchanged and overrides only the ad source type that it reports.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class RewardVideoAdLoader extends RewardVideoAdWorker {

    public RewardVideoAdLoader(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, sourceConfig, adPositionItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * 广告源类型
     *
     * @return 激励视频广告源类型
     */
    @Override
    protected AdSourceType getAdSourceType() {
        // Fixed to REWARD_VIDEO for every instance, whatever the source config or position item
        // holds.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }
}
