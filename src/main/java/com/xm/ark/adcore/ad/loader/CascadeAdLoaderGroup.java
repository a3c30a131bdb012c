/*
 * Runs a loader group that keeps a single loader as both head and tail. It starts that loader on
 * the UI thread and turns its load result into a loaded or failed callback, also posted to the UI
 * thread. The inherited hasPoolReplacement flag is set by the load result and gates both
 * pickLoader and showAd: while it is false, pickLoader returns null and showAd reports error -500.
 * When a picked loader is a cache, VAD-request or high-eCPM-pool loader that has a transfer show,
 * prepareShow and showAd try to swap it for a cached loader from getCachedLoader. The expected
 * order of calls is create, startLoading, the finish or removal callback, then prepareShow and
 * showAd.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class CascadeAdLoaderGroup extends AdLoaderGroup {

    /**
     * Builds the group, then attaches the loader so that it is the group's only head and tail.
     */
    public static CascadeAdLoaderGroup create(AdLoaderConfig config, AdLoader loader) {
        CascadeAdLoaderGroup group = new CascadeAdLoaderGroup(config);
        group.attachLoader(loader);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return group;
    }

    /**
     * adWorker must be non-null after super(config), because it is dereferenced here to choose the
     * tag. groupTag and priority also come from the superclass.
     */
    public CascadeAdLoaderGroup(AdLoaderConfig config) {
        super(config);
        String vadTag = StringDecoder.decode("");
        if (adWorker.isVAdPosIdRequestMode()) {
            vadTag = StringDecoder.decode("");
        }
        this.description = StringDecoder.decode("")
                + groupTag
                + StringDecoder.decode("")
                + config.getPositionId()
                + StringDecoder.decode("")
                + priority
                + StringDecoder.decode("")
                + vadTag
                + StringDecoder.decode("");
    }


    /**
     * A loader whose parent is already a CascadeAdLoaderGroup only becomes head and tail here; it
     * keeps that parent. Any other loader, with no parent or with a different group type, is first
     * unlinked with removeLoaderAndDisconnect. It is then made head and tail again, so the end
     * state holds whatever that call cleared, and its parent is set to this group.
     */
    private void attachLoader(AdLoader loader) {
        headLoader = loader;
        tailLoader = loader;
        if (loader.getParentAdLoaderStratifyGroup() != null) {
            if (!(loader.getParentAdLoaderStratifyGroup() instanceof CascadeAdLoaderGroup)) {
                removeLoaderAndDisconnect(loader);
                headLoader = loader;
                tailLoader = loader;
                loader.setParentAdLoaderStratifyGroup(this);
            }
        } else {
            removeLoaderAndDisconnect(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setParentAdLoaderStratifyGroup(this);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * An empty group ignores the result. Otherwise, success raises hasPoolReplacement and posts
     * CascadeAdLoadedNotifier, while failure clears the flag and posts notifyAdFailed. In both
     * cases the listener callbacks run on the UI thread.
     */
    private void handleLoadResult(AdLoader loader) {
        if (isEmpty()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        if (loader.loadSucceed) {
            // The flag is set before the UI post, so any pickLoader or showAd that runs after the
            // notifier already sees a successful state.
            hasPoolReplacement = true;
            StringDecoder.decode("");
            loader.getIndex();
            StringDecoder.decode("");
            loader.getPositionId();
            StringDecoder.decode("");
            loader.getPositionId();
            StringDecoder.decode("");
            ThreadUtils.runInUIThread(new CascadeAdLoadedNotifier(this));

        } else {
            hasPoolReplacement = false;
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    notifyAdFailed();
                }
            });
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void notifyAdFailed() {
        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(""));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * A finished load takes the same path as a removed loader, since both go through
     * handleLoadResult.
     */
    @Override
    protected void onLoadFinished(AdLoader loader) {
        StringDecoder.decode("");
        loader.getIndex();
        StringDecoder.decode("");
        loader.getPositionId();
        StringDecoder.decode("");

        handleLoadResult(loader);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns false only when pickLoader finds nothing. If the picked loader is a cache,
     * VAD-request or high-eCPM-pool loader with a transfer show, the method tries to swap in a
     * cached loader and checks again recursively. If no cached loader is available, it still
     * returns true.
     */
    @Override
    public boolean prepareShow() {
        AdLoader loader = pickLoader();
        if (loader == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        if (loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache()) {
            if (loader.isHasTransferShow()) {
                // The pool that is searched follows the current loader: a high-eCPM pool loader
                // asks for the high-eCPM cache.
                AdLoader cachedLoader = getCachedLoader(loader.isHighEcpmPoolCache());
                if (cachedLoader != null) {
                    StringDecoder.decode("");
                    cachedLoader.getPositionId();
                    // The old loader is removed before the cached one is prepended, so pickLoader
                    // in the recursive call reads from the replacement.
                    removeLoaderAndDisconnect(loader);
                    prependLoader(cachedLoader);
                    boolean prepared = prepareShow();
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return prepared;
                }
            }

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Error codes: 506 means VAD mode with a listener present, -500 means hasPoolReplacement is
     * false or no loader could be picked, and 503 means a transferred loader has no cached
     * replacement. In the 506 and 503 cases from the swap path, showFailStat is recorded on the
     * loader before the listener is told.
     */
    @Override
    public void showAd(Activity activity, int downloadAppStyle) {
        StringDecoder.decode("");
        if (hasPoolReplacement) {
            AdLoader loader = pickLoader();
            if (loader == null) {
                if (this.adWorker != null && this.adWorker.isVAdPosIdRequestMode() && this.listener != null) {
                    this.listener.onAdShowFailed(new ErrorInfo(506, StringDecoder.decode("")));
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
                StringDecoder.decode("");


                ErrorInfo errorInfo = new ErrorInfo(-500, StringDecoder.decode(""));

                if (this.listener != null) {
                    this.listener.onAdShowFailed(errorInfo);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            StringDecoder.decode("");
            // This is the same swap rule as in prepareShow, except that a missing replacement
            // makes the show fail here instead of going ahead.
            if (loader.isCache()
                    || loader.isVADPosIdRequest()
                    || loader.isHighEcpmPoolCache()) {
                if (loader.isHasTransferShow()) {
                    StringDecoder.decode("");
                    loader.getPositionId();
                    AdLoader cachedLoader = getCachedLoader(loader.isHighEcpmPoolCache());
                    if (cachedLoader != null) {
                        StringDecoder.decode("");
                        cachedLoader.getPositionId();
                        removeLoaderAndDisconnect(loader);
                        prependLoader(cachedLoader);
                        // The recursive call shows the swapped-in loader, and the return below
                        // keeps this call from showing anything a second time.
                        showAd(activity, downloadAppStyle);
                    } else {
                        StringDecoder.decode("");
                        if (this.adWorker != null
                                && adWorker.isVAdPosIdRequestMode()
                                && this.listener != null) {
                            loader.showFailStat(StringDecoder.decode(""));
                            this.listener.onAdShowFailed(new ErrorInfo(506, StringDecoder.decode("")));
                        } else {
                            loader.showFailStat(StringDecoder.decode(""));
                            ErrorInfo errorInfo = new ErrorInfo(503, StringDecoder.decode(""));

                            if (this.listener != null) {
                                this.listener.onAdShowFailed(errorInfo);
                            }

                        }
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }

            }

            // The loader is turned into an entity that carries the group's context, worker,
            // params, ad code and listener, and that entity shows itself.
            loader.toEntity(context, adWorker, workerParams, adCode, listener).show(activity, downloadAppStyle);
        } else {
            StringDecoder.decode("");
            ErrorInfo errorInfo = new ErrorInfo(-500, StringDecoder.decode(""));

            if (this.listener != null) {
                this.listener.onAdShowFailed(errorInfo);
            }

        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * With a head, the method returns head.getSucceedLoader(), which may be null. With no head, it
     * pulls a cached loader from the normal (non-high-eCPM) pool, prepends it and recurses, so the
     * new loader is read through the head branch. A null return means nothing is ready or
     * hasPoolReplacement is false.
     */
    @Override
    public AdLoader pickLoader() {
        if (hasPoolReplacement) {
            if (null != headLoader) {
                AdLoader succeedLoader = headLoader.getSucceedLoader();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return succeedLoader;
            }

            AdLoader loader = getCachedLoader(false);
            if (loader != null) {
                StringDecoder.decode("");
                loader.getPositionId();
                prependLoader(loader);
                AdLoader picked = pickLoader();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return picked;
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    /**
     * An empty group starts nothing. Otherwise FirstLoaderRunner is posted to the UI thread, with
     * false passed as the runInUIThread option.
     */
    @Override
    public void startLoading() {
        if (isEmpty()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        StringDecoder.decode("");
        headLoader.getPositionId();
        ThreadUtils.runInUIThread(new FirstLoaderRunner(this), false);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * A null loader is ignored. Otherwise a removal is reported like a finished load, so removing
     * a loader still produces a loaded or failed callback based on its loadSucceed.
     */
    @Override
    protected void onLoaderRemoved(AdLoader loader) {
        if (loader == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        StringDecoder.decode("");
        loader.getIndex();
        StringDecoder.decode("");
        loader.getPositionId();
        StringDecoder.decode("");

        handleLoadResult(loader);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
