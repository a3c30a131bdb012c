/*
 * Runs one group of ad loaders as a linked chain inside a list of groups. startLoading starts
 * every loader and posts a delayed cache lookup, and each finished or removed loader passes
 * through handleLoadResult and uploadRequestEvent. A success is shown at once only if all loaders
 * ahead of it failed; otherwise it is cached and the best one is held aside. When all fail,
 * startLoading2 moves on to the next group or, at the last group, ends the request. requestDone
 * and hasPoolReplacement carry state between these steps.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Observable;

/**
 * 广告加载器
 */
public abstract class AdLoaderChain extends AdLoaderGroup {
	/**
	 * 本轮请求已经有了结果
	 */
	protected boolean requestDone;
	/**
	 * 等待时间到后已查过缓存 / 缓存中有广告
	 */
	protected boolean cacheChecked;
	protected boolean hitCache;
	private final ChainState chainState = new ChainState();

	protected final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Succeeded loader held aside because a loader ahead of it had not failed or the request was
	 * already done; it is removed from the chain and cached meanwhile.
	 */
	private AdLoader cachedBestLoader;
	/**
	 * When it has observers, results go out as LoadEvents, and share-pool replacement and cache
	 * refresh are skipped.
	 */
	protected LoaderObservable observable;

	public AdLoaderChain(AdLoaderConfig loaderConfig) {
		super(loaderConfig);
	}

	@Override
	protected void onLoadFinished(final AdLoader finishedLoader) {
		StringDecoder.decode("");
		finishedLoader.getIndex();
		StringDecoder.decode("");
		finishedLoader.getPositionId();
		StringDecoder.decode("");
		// 每个广告加载完成（失败or成功）升级一下当前的加载状态
		handleLoadResult(finishedLoader);
		uploadRequestEvent();
	}

	/**
	 * 获取加载到的广告源
	 *
	 * @return 广告源
	 */
	public AdLoader getSucceedLoader() {
		// Returns null until hasPoolReplacement is set. An empty chain takes a cached loader and
		// prepends it, so the recursive call finds it at the head.
		if (hasPoolReplacement) {
			if (headLoader != null) {
				return headLoader.getSucceedLoader();
			} else {
				AdLoader cachedLoader = getCachedLoader(false);
				if (cachedLoader != null) {
					StringDecoder.decode("");
					cachedLoader.getPositionId();
					prependLoader(cachedLoader);
					return getSucceedLoader();
				}
			}
		}
		return null;
	}

	protected boolean hasObservers() {
		return observable != null && observable.countObservers() > 0;
	}

	/**
	 * 交给下一组加载，没有下一组时结束本轮请求并回调结果
	 */
	protected void startLoading2() {

		AdLoaderGroup nextGroup = this.nextGroup;
		if (nextGroup != null) {
			StringDecoder.decode("");
			nextGroup.startLoading();
			return;
		}
		StringDecoder.decode("");
		if (hasObservers()) {
			LoadEvent eventNotifier = new LoadEvent(StringDecoder.decode(""));
			observable.notifyObservers(eventNotifier);
			requestDone = true;
			return;
		}

		// hasPoolReplacement must be set before pickLoader, since getSucceedLoader returns null
		// while it is false.
		boolean hasPool = tryReplaceFromSharePool(null);
		if (hasPool) {
			hasPoolReplacement = true;
		}
		final AdLoader loader = pickLoader();
		if (loader != null) {
			//有可用广告，回调加载成功
			hasPoolReplacement = true;
			StringDecoder.decode("");
			ThreadUtils.runInUIThread(new ChainAdLoadedNotifier(this));
		} else {
			StringDecoder.decode("");
			ThreadUtils.runInUIThread(new LoadFailNotifier(this));
		}
		if (adWorker != null) {
			adWorker.refreshCacheToAdCachePool(cacheKey);
		}
		requestDone = true;
	}

	@Override
	public void clearListener() {
		mainHandler.removeCallbacksAndMessages(null);
		super.clearListener();
	}

	/**
	 * 迭代聚合的加载中的广告对象，将其加载结果汇集
	 */
	protected void handleLoadResult(final AdLoader loaderWhichFinished) {
		if (isEmpty()) {
			StringDecoder.decode("");
			return;
		}

		//遍历
		for (AdLoader loader = headLoader;
		     loader != null && loader.mHasLoadResult;
		     loader = loader.getNextLoader()) {

			// pendingLoader becomes the first succeeded loader among the leading loaders that have
			// results, else the last of them; with A failed, B succeeded and C failed it goes A,
			// then B, and stays B.
			if (chainState.pendingLoader != null) {
				if (chainState.pendingLoader.loadSucceed) {
					//此广告源已经加载成功，不需要更新状态
				} else {
					//更新状态
					chainState.pendingLoader = loader;
				}
			} else {
				//更新状态
				chainState.pendingLoader = loader;
			}
		}

		if (chainState.pendingLoader != null) {
			// nextLoader prefers the held loader, then the one after pendingLoader, then the next
			// group's head; otherwise it keeps its old value.
			if (cachedBestLoader != null) {
				chainState.nextLoader = cachedBestLoader;
			} else {
				final AdLoader nextLoader = chainState.pendingLoader.getNextLoader();
				if (nextLoader != null) {
					chainState.nextLoader = nextLoader;
				} else {
					//跳到下一聚合的第一个加载
					AdLoaderGroup nextGroup = this.nextGroup;
					if (nextGroup != null) {
						AdLoader nextLoader1 = nextGroup.headLoader;
						if (nextLoader1 != null) {
							chainState.nextLoader = nextLoader1;
						}
					}
				}
			}
		}

		if (loaderWhichFinished.loadSucceed) {
			adWorker.addAdLoadedSuccessCount(adCode);
			if (isDestroyed) {
				StringDecoder.decode("");
				loaderWhichFinished.getIndex();
				StringDecoder.decode("");
				loaderWhichFinished.getPositionId();
				StringDecoder.decode("");
				loaderWhichFinished.getPositionId();
				removeLoaderAndDisconnect(loaderWhichFinished);
				final String cacheKey = this.cacheKey;
				adWorker.autoPutCache(cacheKey, loaderWhichFinished);
			} else {
				boolean allParentProcess = allPrecedingLoadersFailed(loaderWhichFinished);
				// Shown only if no result was given yet and every loader ahead of it failed;
				// otherwise it is held and cached.
				if (requestDone || !allParentProcess) {
					// Smaller getWeightL wins: against a held weight of 5, a loader weighing 3
					// replaces it and one weighing 7 does not.
					if (cachedBestLoader == null || cachedBestLoader.getWeightL() > loaderWhichFinished.getWeightL()) {
						cachedBestLoader = loaderWhichFinished;
					}
					StringDecoder.decode("");
					loaderWhichFinished.getIndex();
					StringDecoder.decode("");
					loaderWhichFinished.getPositionId();
					StringDecoder.decode("");
					loaderWhichFinished.getPositionId();
					removeLoaderAndDisconnect(loaderWhichFinished);
					final String cacheKey = this.cacheKey;
					adWorker.autoPutCache(cacheKey, loaderWhichFinished);
				} else {
					mainHandler.removeCallbacksAndMessages(null);
					hasPoolReplacement = true;
					StringDecoder.decode("");
					loaderWhichFinished.getIndex();
					StringDecoder.decode("");
					loaderWhichFinished.getPositionId();
					StringDecoder.decode("");
					loaderWhichFinished.getPositionId();
					showLoader(loaderWhichFinished);
					requestDone = true;
				}
			}
		} else {
			if (isDestroyed) {
				StringDecoder.decode("");
			} else {
				// A held loader becomes showable once every loader ahead of it has failed; it was
				// removed from the chain when held, so it is prepended back first.
				if (cachedBestLoader != null && !requestDone && allPrecedingLoadersFailed(cachedBestLoader)) {
					mainHandler.removeCallbacksAndMessages(null);
					hasPoolReplacement = true;
					StringDecoder.decode("");
					cachedBestLoader.getIndex();
					StringDecoder.decode("");
					cachedBestLoader.getPositionId();
					StringDecoder.decode("");
					cachedBestLoader.getPositionId();
					prependLoader(cachedBestLoader);
					showLoader(cachedBestLoader);
					requestDone = true;
				} else {
					// The round ends only when all loaders failed and none is held; while loaders
					// are still pending, a failure changes nothing here.
					if (isAllLoadFailed() && (cachedBestLoader == null)) {
						mainHandler.removeCallbacksAndMessages(null);
						hasPoolReplacement = false;
						//当前轮做完，但需要重试
						clearLoaders(true);
						if (!isDestroyed) {
							StringDecoder.decode("");
							startLoading2();
						}
					}
				}
			}
		}
	}

	@Override
	public AdLoader pickLoader() {
		AdLoader loader = getSucceedLoader();
		if (loader != null) {
			return loader;
		}
		if (nextGroup != null) {
			return nextGroup.pickLoader();
		}
		return null;
	}

	protected void uploadRequestEvent() {
		// With observers the event replaces the upload. Otherwise the last group uploads when all
		// loads failed or all were processed without a pool replacement, a destroyed group uploads
		// when a loader can be picked, and a processed group with a pool replacement uploads at
		// the end.
		if (hasObservers()) {
			LoadEvent eventNotifier = new LoadEvent(StringDecoder.decode(""));
			observable.notifyObservers(eventNotifier);
			return;
		}

		if (isAllLoadFailed()) {
			if (nextGroup == null) {
				//最后一组，上报unitrequest
				adWorker.uploadAdUnitRequestEvent(adCode);
			}
			return;
		}

		if (isAllParentProcessed() && !hasPoolReplacement) {
			if (nextGroup == null) {
				//最后一组，上报unitrequest
				adWorker.uploadAdUnitRequestEvent(adCode);
			}
			return;
		}

		if (isDestroyed) {
			if (pickLoader() != null) {
				adWorker.uploadAdUnitRequestEvent(adCode);
				return;
			} else {
				if (nextGroup == null) {
					//最后一组，上报unitrequest
					adWorker.uploadAdUnitRequestEvent(adCode);
					return;
				}
			}
		}

		if (isAllParentProcessed()) {
			adWorker.uploadAdUnitRequestEvent(adCode);
		}
	}

	@Override
	public void startLoading() {
		if (isEmpty()) {
			startLoading2();
			return;
		}
		//遍历并开始加载链上的每个广告
		for (AdLoader loader = this.headLoader; loader != null; loader = loader.getNextLoader()) {
			StringDecoder.decode("");
			loader.getIndex();
			StringDecoder.decode("");
			loader.getPositionId();
			StringDecoder.decode("");
			loader.getSource().getSourceType();
			StringDecoder.decode("");
			loader.load();
			adWorker.addUnitRequestNum(adCode);
		}

		// timestamp is the delay in milliseconds; showing a result, a failed round or
		// clearListener cancels this lookup.
		mainHandler.postDelayed(new CacheLookupTask(this), timestamp);
		//初始化聚合状态，下一个加载开始广告源
		chainState.nextLoader = headLoader;
	}

	@Override
	protected void onLoaderRemoved(AdLoader removed) {
		StringDecoder.decode("");
		removed.getIndex();
		StringDecoder.decode("");
		removed.getPositionId();
		StringDecoder.decode("");
		handleLoadResult(removed);
		uploadRequestEvent();
	}

	protected void showLoader(AdLoader bestLoader) {
		// Observers get an event naming this chain as owner; otherwise the share pool may replace
		// the pick before the UI-thread success notifier runs.
		if (hasObservers()) {
			LoadEvent eventNotifier = new LoadEvent(StringDecoder.decode(""));
			eventNotifier.owner = this;
			observable.notifyObservers(eventNotifier);
		} else {
			tryReplaceFromSharePool(pickLoader());
			StringDecoder.decode("");
			ThreadUtils.runInUIThread(new LoadSuccessNotifier(this, bestLoader));
			if (adWorker != null) {
				adWorker.refreshCacheToAdCachePool(cacheKey);
			}
		}
	}

	protected ChainState getChainState() {
		return findChainState();
	}

	private ChainState findChainState() {
		// Returns the state of the furthest following chain that has a pendingLoader, else this
		// chain's own; the search stops at the first group that is not an AdLoaderChain.
		AdLoaderGroup nextGroup = this.nextGroup;
		if (nextGroup != null && nextGroup instanceof AdLoaderChain) {
			ChainState nextState = ((AdLoaderChain) nextGroup).findChainState();
			if (nextState.pendingLoader != null) {
				return nextState;
			}
		}
		return chainState;
	}

	/**
	 * 状态信息,该状态主要包含下一个加载的广告
	 */
	public final static class ChainState {

		/**
		 * 已有加载结果的广告，优先保留加载成功的
		 */
		public AdLoader pendingLoader;

		/**
		 * 下一个待加载的广告源
		 */
		public AdLoader nextLoader;
	}

	/**
	 * 加载事件通知
	 */
	public static final class LoadEvent {

		public final String eventType;

		/**
		 * Set only by showLoader; other events carry a null owner.
		 */
		public AdLoaderChain owner;

		public LoadEvent(String eventType) {
			this.eventType = eventType;

		}

		static {
			StringDecoder.decode("");
			StringDecoder.decode("");
		}
	}

	public static final class LoaderObservable extends Observable {
		@Override
		public void notifyObservers(Object arg) {
			// java.util.Observable only notifies after setChanged, so every notifyObservers call
			// here reaches the observers.
			setChanged();
			super.notifyObservers(arg);

			if (Math.floorDiv(12, 10) < 0) {
				System.out.println("no, I am going to eat launch");
			}
		}

	}
}
