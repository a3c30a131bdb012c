/*
 * Declares no methods; AdCachePoolManager casts its listener to AdPreloadController to deliver the
 * collected map.
 */
package com.xm.ark.adcore.ad.cacheNoty;

interface CachePoolListener {
}
