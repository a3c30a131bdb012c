package unnamed

import com.alibaba.fastjson.JSON
import com.tiger.wxshow.bean.WallPaperCategoryBean
import com.obraren.tool.network.CommonParams
import com.obraren.tool.network.response.IResponse

/**
 * Class that provides methods to fetch wallpaper categories from the network.
 */
class WallPaperCategoryFetcher {
    
    /**
     * Fetches the wallpaper category list from the network.
     *
     * @param type The category type.
     * @param successCallback Callback for when the categories are fetched successfully.
     * @param failCallback Callback for when fetching categories fails.
     */
    fun fetchCategories(
        type: Int,
        successCallback: (List<WallPaperCategoryBean>) -> Unit,
        failCallback: (String) -> Unit
    ) {
        CommonParams.buildUrl(AppContext.getCategoryPath())
            .let { CommonParams.buildRequest(it) }
            .apply {
                addParam("type", type)
                execute(CategoryCallback(successCallback, failCallback))
            }
    }
    
    /**
     * Callback implementation for category fetching operation.
     */
    private class CategoryCallback(
        private val successCallback: (List<WallPaperCategoryBean>) -> Unit,
        private val failCallback: (String) -> Unit
    ) : IResponse<Any> {
        
        override fun onSuccess(data: Any?) {
            try {
                val jsonString = data.toString()
                val categoryList = JSON.parseArray(jsonString, WallPaperCategoryBean::class.java)
                successCallback(categoryList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        override fun onFailure(code: String?, message: String?) {
            failCallback("网络开小差，请重新加载")
        }
    }
}
