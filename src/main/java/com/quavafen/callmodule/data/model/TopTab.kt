package com.quavafen.callmodule.data.model

import com.alibaba.fastjson.annotation.JSONField
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 主导航实体
 */
@Entity
data class TopTab(
    @JSONField(name = "id")
    var id: Int = 0,
    var categoryId: String = "",
    @Id
    var entityId: Long = 0,
    @JSONField(name = "name")
    val tabName: String = "",
    @JSONField(name = "type")
    val tabType: Int = 0,
    val introduce: String = "",
    val backgroundUrl: String = "",
    var isSelect: Boolean = false, // 选中的主导航
    @JSONField(name = "afterIcon")
    var selecteIcon: String = "",
    @JSONField(name = "beforeIcon")
    var unselecteIcon: String = "",
    @JSONField(name = "afterFontColor")
    val afterFontColor: String = "",
    @JSONField(name = "beforeFontColor")
    val beforeFontColor: String = "",
    var classify: String = ""
)
