package callshow.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.quavafen.callshow.R

/**
 * A tip laid over the screen while a reward video plays (what the reward is for). It puts itself on its activity's
 * window when shown and takes itself off when closed.
 */
class RewardVideoAdTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tipText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_reward_video_ad_tip, this, true)
        tipText = findViewById(R.id.common_reward_tip_text)
    }

    /** Shows [tip] at the top of the screen, or at its bottom when [atTop] is false. */
    fun show(tip: String, atTop: Boolean) {
        tipText.text = tip
        val decor = (context as? Activity)?.window?.decorView as? ViewGroup ?: return
        (parent as? ViewGroup)?.removeView(this)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.gravity = if (atTop) Gravity.TOP else Gravity.BOTTOM
        decor.addView(this, params)
    }

    fun showTip(tip: String, atTop: Boolean) = show(tip, atTop)

    fun setTip(tip: String, atTop: Boolean) = show(tip, atTop)

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    fun close() = dismiss()

    fun hide() = dismiss()

    fun hideTip() = dismiss()
}
