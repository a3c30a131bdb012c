/*
 * Adds price handling to AdLoader. parsePrice turns a raw price string into a stored value, either
 * divided by 100 or set to a negative marker. getPriceLabel maps that stored value to one of the
 * decoded labels, and property 5 picks between two of them while the price still holds its initial
 * value. notifyShowFailed reports show failures with an ErrorInfo when the listener supports it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

abstract class PriceAdLoader extends AdLoader {

    /**
     * 广告价格，-1 表示无价格，-2 表示解析失败
     */
    private double price = Double.MIN_VALUE;

    public PriceAdLoader(Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener,
            AdWorkerParams adWorkerParams,
            String adId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
    }

    /**
     * 获取广告报价类型
     */
    final String getPriceLabel(){
        //都没有价格信息
        if(price == -1.0){
            // parsePrice stores -1.0 when given a null or empty string.
            return StringDecoder.decode("HwcC");
        }else if(price == Double.MIN_VALUE){//全都是缺省价格
            if(isPropertyFive()){
                return StringDecoder.decode("HAcD");
            }else{
                return StringDecoder.decode("FAcD");
            }
        }else{
            // Any other value takes this branch, including a parsed price and the -2.0
            // parse-failure marker.
            return StringDecoder.decode("HwcA");
        }
    }

    /**
     * 解析广告价格
     */
    final double parsePrice(@Nullable String priceStr){
        if(priceStr == null || priceStr.isEmpty()){
            price = -1.0;
        }else{
            try{
                price = Double.parseDouble(priceStr);
                // The parsed value is divided by 100, so "1250" becomes 12.5.
                price = price / 100;
            }catch (Exception e){
                // Any parse failure, such as "abc", stores -2.0 instead of throwing.
                price = -2.0;
            }
        }
        // Returns the stored value, so the caller sees the same marker that getPriceLabel reads
        // later.
        return price;
    }

    final boolean isPropertyFive(){
        // property is inherited from AdLoader.
        return property == 5;
    }

    // ============================【错误的异常上报】=============================

    protected void notifyShowFailed(int code, String msg) {
        // With a null listener the failure is not reported at all.
        if(adListener != null){
            // IAdListener2 listeners get the code and message, while plain listeners get only the
            // no-argument callback.
            if(adListener instanceof IAdListener2){
                ((IAdListener2)adListener).onAdShowFailed(new ErrorInfo(code,msg));
            }else{
                adListener.onAdShowFailed();
            }
        }
    }

}
