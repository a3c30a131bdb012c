/*
 * Ignores the Boolean result and always asks the ad view model to show interstitial 7 on the
 * fragment's activity.
 */
package com.quavafen.callmodule.ui.fragment

/**
 * 展示插屏广告
 */
class InterstitialToggle(private val fragment: ThemeShowFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.adViewModel.showInterstitialAd(fragment.requireActivity(), 7)
    }
}
