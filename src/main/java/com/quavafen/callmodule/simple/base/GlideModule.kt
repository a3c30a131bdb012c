/*
 * Configures Glide through this annotated AppGlideModule. applyOptions picks the default bitmap
 * format by the device's RAM class, turns off hardware bitmaps and sizes the memory cache, and
 * manifest parsing is switched off.
 */
package com.quavafen.callmodule.simple.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.quavafen.callshow.StringDecoder

@com.bumptech.glide.annotation.GlideModule
class GlideModule() : AppGlideModule() {

    /**
     * The results of format and disallowHardwareConfig are discarded, so these calls take effect
     * only because they change requestOptions itself.
     */
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions()
        val systemService = context.getSystemService(StringDecoder.decode(""))
        // A null lookup ends setup with a NullPointerException before the cast to ActivityManager
        // is tried.
        if (systemService == null) {
            val e = NullPointerException(StringDecoder.decode(""))
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            throw e
        }
        val am = systemService as ActivityManager
        // Low-RAM devices get RGB_565, which uses two bytes per pixel instead of ARGB_8888's four,
        // halving memory for opaque images.
        @Suppress("WrongConstant")
        requestOptions.format(
            if(am.isLowRamDevice)
                DecodeFormat.PREFER_RGB_565
            else
                DecodeFormat.PREFER_ARGB_8888
        )
        requestOptions.disallowHardwareConfig()
        builder.setDefaultRequestOptions(requestOptions)
        // Sizes the cache for two screens of four-byte pixels, so a 1080 by 1920 screen gives 2 ×
        // 1080 × 1920 × 4 = 16,588,800 bytes, within the calculator's own limits.
        val calculator = MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(2.0f)
            .build()
        builder.setMemoryCache(LruResourceCache(calculator.memoryCacheSize.toLong()))
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun isManifestParsingEnabled(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return false
    }
}
