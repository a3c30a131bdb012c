/*
 * Provides static entry points that each open an in-app page by assembling a launch string and
 * passing it, with the caller's Context, to LaunchDispatcher.dispatchLaunch. The string is a host
 * from NetSeverUtils (getBaseHost for the game-style pages, getHost2 for the account and legal
 * pages) placed between decoded fragments. Several methods first read the product id and current
 * channel from the IModuleSceneAdService found through ModuleService and splice them into the URL.
 * The last two methods hand an index to the PromoteManager obtained for the context. No state is
 * kept between calls, so the methods can be called in any order.
 */
package com.xm.ark.support.functions;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchDispatcher;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.promote.IPromoteCallback;
import com.xm.ark.support.functions.promote.PromoteManager;
import com.xm.ark.support.functions.setting.SettingBean;

/**
 * 功能入口类
 */
public class FunctionEntrance {

    /**
     *  1.打开商店页面
     */
    public static void launchMagicStore(Context context) {
        // The host is read on every call rather than cached, so a changed base host takes effect
        // on the next launch.
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost() + StringDecoder.decode(""));
    }

    /**
     *  2.打开刮刮卡页面
     */
    public static void launchScratchCard(Context context) {
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost() + StringDecoder.decode(""));
    }

    /**
     * 3.打开水果机
     */
        public static void launchFruitMachine(Context context) {
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost() + StringDecoder.decode(""));
    }

    /**
     * 4.跳转新成语页
     */
    public static void launchNewIdiomActivity(Context context) {
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost() + StringDecoder.decode(""));
    }

    /**
     * 5.聚宝盆页面
     */
    public static void launchTreasureActivity(Context context) {
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost() + StringDecoder.decode(""));

    }

    /**
     * 6.页面权限界面
     */
    public static void appPermissionsPage(Context context) {

        // The ad service is fetched again on each call; product id and channel therefore reflect
        // the values it holds at the moment the page is opened.
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = adService.getPrdId();
        String channelId = adService.getCurChannel();
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channelId;
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
    }

    /**
     * 7.用户反馈页面
     */
    public static void launchUserFeedBackActivity(Context context) {
        // Unlike the permission page, this launch adds no product or channel id, only the second
        // host between two fragments.
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getHost2() + StringDecoder.decode(""));
    }

    /**
     * 8.设置页面入口
     */
    public static void launchSettingActivity(Context context, SettingBean settingBean) {
        // Only the second host and one fragment go into the URL; the settingBean argument is not
        // read by this method.
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("");
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
    }

    /**
     * 9.协议页
     */
    public static void launchAgreementPage(Context context) {

        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = adService.getPrdId();
        String channelId = adService.getCurChannel();
        String payAgreementUrl = adService.getAgreementPageUrl();
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channelId;
        // A configured agreement URL replaces the built one entirely, including its product and
        // channel ids; TextUtils.isEmpty treats both null and "" as absent, so either keeps the
        // host-based URL.
        if (!TextUtils.isEmpty(payAgreementUrl)) {
            url = payAgreementUrl;
        }
        // Whichever URL was chosen, it is wrapped in the same outer fragments before dispatch.
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
    }

    /**
     * 10.隐私政策页面
     */
    public static void launchPolicyPage(Context context) {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = adService.getPrdId();
        String channelId = adService.getCurChannel();
        String policyUrl = adService.getPolicyPageUrl();
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channelId;
        // As with the agreement page, a non-empty policy URL from the ad service wins; null or
        // empty falls back to the built URL.
        if (!TextUtils.isEmpty(policyUrl)) {
            url = policyUrl;
        }
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
    }

    /**
     * 11.打开充话费页面
     */
    public static void launchCallPayPage(Context context) {
        // 充话费
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getHost2() + StringDecoder.decode(""));

    }

    /**
     * 12.用户数据列表
     */
    public static void launchUserDataList(Context context) {

        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = adService.getPrdId();
        String channelId = adService.getCurChannel();
        // Built the same way as the permission page URL, from the second host, product id and
        // channel id.
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channelId;
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + url + StringDecoder.decode(""));
    }

    /**
     * 13.打开轮盘页面（当前不执行任何跳转）
     */
    public static void launchWheelActivity(Context context) {
    }

    /**
     * 14.打开提现记录页面
     */
    public static void launchWithDrawActivity(Context context) {

        // 提现记录
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getHost2() + StringDecoder.decode(""));
    }

    /**
     * 15.依赖三方SDK页
     */
    public static void relyThirdSDKPage(Context context) {

        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = adService.getPrdId();
        String channelId = adService.getCurChannel();
        // Same product and channel id pattern as the permission and data-list pages, then wrapped
        // and dispatched.
        String url = NetSeverUtils.getHost2() + StringDecoder.decode("") + prdId + StringDecoder.decode("") + channelId;
        LaunchDispatcher.dispatchLaunch(context, StringDecoder.decode("") +

                url + StringDecoder.decode(""));
    }

    /**
     * 16.推广落地页链接访问接口
     */
    public static void getPromoteLink(Context context, int index, IPromoteCallback promoteCallback) {

        // The manager is looked up per call from the context; this method returns nothing itself
        // and only forwards index and callback to getLink.
        PromoteManager promoteManager = PromoteManager.getInstance(context);
        promoteManager.getLink(index, promoteCallback);
    }

    /**
     * 17.推广落地页，跳转接口 index 对应
     */
    public static void launchPromoteLinkPage(Context context, int index) {

        // The index is passed unchanged to jumpLink, and no callback is involved, so the caller
        // gets no result back.
        PromoteManager promoteManager = PromoteManager.getInstance(context);
        promoteManager.jumpLink(index);
    }

}
