/*
 * Holds the settings handed to an ad loader: the worker and source that load an ad, with their
 * priority and optional listener, plus context, worker params, position, weight and scene key;
 * Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

import lombok.Data;

@Data
public class AdLoaderConfig {

    /************** 广告实际加载相关 ***********************/
    private AdWorker worker;

    /**
     * 广告等级
     */
    private int priority;


    /**
     * 广告源的标识
     */
    private String sourceName;

    /**
     * 针对上述 sourceName 的广告回调
     */
    @Nullable
    private IAdListener2 listener;

    /************** 所有的额外的参数 ***********************/
    private Context context;

    private AdWorkerParams workerParams;

    private String positionId;

    private int weight;

    private String sceneKey;
}
