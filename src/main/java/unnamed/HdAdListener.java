/*
 * Callbacks for one ad's lifecycle: click, close, failure with a message, and loaded data.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

public interface HdAdListener {
    void onAdClick();

    void onClose();

    void onFail(String str);

    void onLoaded(HdAdData hdAdData);
}
