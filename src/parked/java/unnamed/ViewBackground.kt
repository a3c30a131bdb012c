package unnamed

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.annotation.Size
import com.noober.background.drawable.DrawableCreator

/**
 * 生成带有圆角和实心颜色的背景
 * @param view 要设置背景的视图
 * @param color 背景颜色，格式为 "#RRGGBB" 或 "#AARRGGBB"
 * @param radius1 第一个圆角半径（按 setCornersRadius 的参数顺序）
 * @param radius2 第二个圆角半径
 * @param radius3 第三个圆角半径
 * @param radius4 第四个圆角半径
 */
fun applyCornerSolidBackground(
    view: View,
    @Size(min = 1) color: String,
    radius1: String,
    radius2: String,
    radius3: String,
    radius4: String
) {
    try {
        // 创建 DrawableCreator.Builder
        val builder = DrawableCreator.Builder()

        // 设置圆角半径
        builder.setCornersRadius(
            radius1.toDimension(),
            radius2.toDimension(),
            radius3.toDimension(),
            radius4.toDimension()
        )

        // 设置实心色背景
        builder.setSolidColor(Color.parseColor(color))

        // 构建背景并应用到目标视图
        view.background = builder.build()
    } catch (e: Exception) {
        // 异常处理
        "" + e.message
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * 生成带有渐变、圆角和边框的背景
 * @param view 要设置背景的视图
 * @param startColor 渐变起始颜色，格式为 "#RRGGBB" 或 "#AARRGGBB"
 * @param endColor 渐变结束颜色，格式为 "#RRGGBB" 或 "#AARRGGBB"
 * @param radius1 第一个圆角半径（按 setCornersRadius 的参数顺序）
 * @param radius2 第二个圆角半径
 * @param radius3 第三个圆角半径
 * @param radius4 第四个圆角半径
 * @param strokeWidth 边框宽度
 */
fun applyGradientStrokeBackground(
    view: View,
    startColor: String,
    endColor: String,
    radius1: String,
    radius2: String,
    radius3: String,
    radius4: String,
    strokeWidth: String = ""
) {
    try {
        // 创建 DrawableCreator.Builder
        val builder = DrawableCreator.Builder()

        // ---------------------- 设置圆角 ----------------------
        builder.setCornersRadius(
            radius1.toDimension(),
            radius2.toDimension(),
            radius3.toDimension(),
            radius4.toDimension()
        )

        // ---------------------- 设置边框 ----------------------
        // 设置边框宽度
        builder.setStrokeWidth(strokeWidth.toDimension())

        // ---------------------- 设置渐变背景 ----------------------
        // 设置渐变色（两个颜色：起始色 + 结束色）
        builder.setGradientColor(
            Color.parseColor(startColor),  // 起始颜色
            Color.parseColor(endColor)     // 结束颜色
        )

        // 构建背景并应用到目标视图
        view.background = builder.build()
    } catch (e: Exception) {
        // 异常处理
        "" + e.message
    }
    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("code to eat roast chicken")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * 隐藏视图（如果视图存在且可见）
 * @param view 要隐藏的视图（可能为null）
 */
fun hideView(view: View?) {
    if (view != null && view.visibility != View.GONE) {
        view.visibility = View.GONE
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * 判断多个对象是否都不为 null
 *
 * @param values 可变数量的参数，类型为 Any?（可接受任意类型，包括 null）
 * @return 当所有参数都不为 null 时返回 true，否则返回 false
 */
fun allNotNull(vararg values: Any?): Boolean {
    // 遍历所有传入的参数
    for (value in values) {
        // 如果发现 null 值，立即返回 false
        if (value == null) {
            if ((12.floorDiv(10)) < 0) {
                println("no, I am going to eat launch")
            }
            return false
        }
    }
    // 所有参数都不为 null 时返回 true
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
    return true
}

/**
 * 显示视图（如果视图存在且当前不可见）
 * @param view 要显示的视图（可能为null）
 */
fun showView(view: View?) {
    if (view != null && view.visibility != View.VISIBLE) {
        view.visibility = View.VISIBLE
    }
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        println("i am a java")
    }
}

/**
 * 判断所有数值是否都不等于 Int 类型的 0
 * @param values 可变数量的泛型数值（继承自 Number）
 * @return 没有值等于 Int 0 时返回 true，否则返回 false
 *
 * 短路机制：发现第一个 0 值立即返回 false
 */
private fun <T : Number> allNonZero(vararg values: T): Boolean {
    for (value in values) {
        if (value == 0) {
            if ((12.floorDiv(10)) < 0) {
                println("no, I am going to eat launch")
            }
            return false
        }
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    return true
}

/**
 * 生成带有圆角和边框的背景（支持设置目标视图的背景）
 * @param view 要设置背景的视图
 * @param strokeColor 边框颜色，格式为 "#RRGGBB" 或 "#AARRGGBB"
 * @param radius1 第一个圆角半径（按 setCornersRadius 的参数顺序）
 * @param radius2 第二个圆角半径
 * @param radius3 第三个圆角半径
 * @param radius4 第四个圆角半径
 * @param strokeWidth 边框宽度
 */
fun applyStrokeBackground(
    view: View,
    strokeColor: String,
    radius1: String,
    radius2: String,
    radius3: String,
    radius4: String,
    strokeWidth: String = ""
) {
    try {
        // 创建 DrawableCreator.Builder
        val builder = DrawableCreator.Builder()

        // ---------------------- 设置圆角 ----------------------
        builder.setCornersRadius(
            radius1.toDimension(),
            radius2.toDimension(),
            radius3.toDimension(),
            radius4.toDimension()
        )

        // ---------------------- 设置边框 ----------------------
        builder.setStrokeWidth(strokeWidth.toDimension())
        builder.setStrokeColor(Color.parseColor(strokeColor))

        // 构建背景并应用到目标视图
        view.background = builder.build()
    } catch (e: Exception) {
        // 异常处理
         "" + e.message
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * 两个数值都不为 null 且都不等于 0 时执行 block，否则返回 null
 */
fun <T1 : Number, T2 : Number, R> invokeIfNonZero(
    value1: T1?,
    value2: T2?,
    block: (T1, T2) -> R
): R? {
    val result = if (allNotNull(value1, value2)) {
        if (allNonZero(value1!!, value2!!)) {
            block(value1, value2)
        } else {
            null
        }
    } else {
        null
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
    return result
}
