/*
 * Builds wallpaper requests through CommonParams and sends them, passing each result to the
 * caller's IResponse. The list request picks one of two endpoints from SettingsStore2 state and
 * adds six paging and filter parameters. The by-id request takes its path from LoaderNextTask and
 * adds a single id parameter.
 */
package unnamed

import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.CommonParams
import com.obraren.tool.network.response.IResponse

object WallpaperApi {

    /**
     * 获取壁纸列表
     */
    @JvmStatic
    fun requestWallpaperList(page: Int, isFirst: Boolean, start: Int, count: Int, tag:Int,classify:Int,
                  iResponse: IResponse<*>
    ) {

        // The list endpoint is used only when both the feature check and the stored flag are
        // false; if either is true, the paper endpoint is used.
        val url = if (!SettingsStore2.isFeatureOn() && !SettingsStore2.getStoredFlag()) {
            CommonParams.buildUrl("tool-activity-service/api/lazyWallPaper/new/list")
        } else {
            CommonParams.buildUrl("tool-activity-service/api/lazyWallPaper/new/paper")
        }

        var commonRequest =
            CommonParams.buildRequest(url)

        // Parameters are added in a different order from the arguments, with count last.
        commonRequest.addParam(StringDecoder.decode(""), page)
        commonRequest.addParam(StringDecoder.decode(""), isFirst)
        commonRequest.addParam(StringDecoder.decode(""), start)
        commonRequest.addParam(StringDecoder.decode(""), tag)
        commonRequest.addParam(StringDecoder.decode(""), classify)
        commonRequest.addParam(StringDecoder.decode(""), count)
        commonRequest.execute(iResponse)


    }





    @JvmStatic
    fun requestWallpaperById(id: Int, iResponse: IResponse<*>) {
        var commonRequest =
            CommonParams.buildRequest(CommonParams.buildUrl(LoaderNextTask.getUrlPath()))
        commonRequest.addParam(StringDecoder.decode(""), id)
        commonRequest.execute(iResponse)

    }


}
