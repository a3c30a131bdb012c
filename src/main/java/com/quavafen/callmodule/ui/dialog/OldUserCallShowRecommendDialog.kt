/*
 * Shows a list of ThemeData as a full-screen, endlessly looping horizontal carousel from which the
 * user can open the centred theme's detail screen, close the dialog or ask the host to reload. The
 * data and the click callback arrive only through the three-argument constructor, and init
 * dismisses the dialog when either is missing. During setup it stores the current time under a key
 * and wraps the theme adapter in an InfiniteScrollAdapter. It may also play a Lottie guide over
 * the reload text; once stopGuideAnim ends that guide, it writes a flag to KeyValueStore so later
 * setups skip it.
 */
package com.quavafen.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.ui.adapter.OldUserCallShowRecommendAdapter
import com.quavafen.callmodule.ui.adapter.RecommendDialogClick
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callshow.StringDecoder
import com.xm.ark.base.utils.thread.ThreadUtils
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import callshow.common.util.ActivityStarter as ActivityNavigator

class OldUserCallShowRecommendDialog : BaseDialog, DiscreteScrollView.OnItemChangedListener<BaseViewHolder>,
    DiscreteScrollView.ScrollStateChangeListener<BaseViewHolder> {
    override val layoutId: Int = R.layout.dialog_old_user_call_show_recommend

    private var themeData: List<ThemeData>? = null
    private var dialogClickListen: DialogClickListen? = null

    private var btnOk: Button? = null
    private var lottieAnimationView: LottieAnimationView? = null
    private var groupLottie: Group? = null

    /**
     * Kept as a field so the enter callback can turn the carousel's looping position back into a
     * real index into themeData, and so updateAdapter can refresh the same adapter.
     */
    private var infiniteAdapter: InfiniteScrollAdapter<*>? = null

    /**
     * A no-argument construction leaves themeData and dialogClickListen null, so init dismisses
     * straight away.
     */
    constructor() : super()

    constructor(
        themeData: List<ThemeData>,
        activity: FragmentActivity,
        dialogClickListen: DialogClickListen
    ) : super(activity) {
        this.themeData = themeData
        this.dialogClickListen = dialogClickListen
    }

    override fun init(view: View?) {
        // Without both the list and the callback, neither the carousel nor the reload button can
        // work, so the dialog closes instead of showing empty.
        if (themeData.isNullOrEmpty() || dialogClickListen == null) {
            dismiss()
            return
        }
        // Stores the setup time, in epoch milliseconds, under a decoded key.
        KeyValueStore.encodeLong(StringDecoder.decode(""), System.currentTimeMillis())

        val picker = view?.findViewById<DiscreteScrollView>(R.id.item_picker)
        val ivClose = view?.findViewById<ImageView>(R.id.iv_dialog_old_user_call_show_recommend_close)
        btnOk = view?.findViewById(R.id.btn_dialog_old_user_call_show_recommend_ok)
        groupLottie = view?.findViewById(R.id.g_lottie)

        btnOk?.apply {
            isVerticalFadingEdgeEnabled = true
            // The fade length is given in pixels.
            setFadingEdgeLength(100)
        }
        val reLoad = view?.findViewById<TextView>(R.id.tv_dialog_old_user_call_show_recommend_reload)


        themeData?.let {
            picker?.run {
                setOrientation(DSVOrientation.HORIZONTAL)
                val adapter = OldUserCallShowRecommendAdapter(it, object : RecommendDialogClick {
                    override fun enter() {
                        // Opens ThemeDetailAct with two extras: a decoded string pair and the real
                        // position. For example, the third theme always gives 2, however many laps
                        // the looping adapter has scrolled.
                        infiniteAdapter?.let {
                            ActivityNavigator.startActivity(
                                requireContext(), ThemeDetailAct::class.java,
                                StringDecoder.decode("") to StringDecoder.decode(""),
                                StringDecoder.decode("") to it.getRealCurrentPosition()
                            )
                        }
                    }
                })
                // The wrapper makes scrolling past the last theme continue with the first.
                infiniteAdapter = InfiniteScrollAdapter(adapter)
                setAdapter(infiniteAdapter)
                // Switching items takes 200 ms, and items away from the centre scale down to as
                // little as 0.78 of their size.
                setItemTransitionTimeMillis(200)
                val transformerBuilder = ScaleTransformer.Builder()
                transformerBuilder.setMinScale(0.78f)
                setItemTransformer(transformerBuilder.build())
            }
        }

        ivClose?.setOnClickListener {
            dismiss()
        }
        reLoad?.setOnClickListener {
            dialogClickListen?.reload()
        }

        // The guide runs only when both the button and the reload text exist in the layout.
        if (btnOk != null && reLoad != null) {
            startGuideAnim(reLoad)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)

    }

    override fun onClick(i: Int) {

    }

    /**
     * Refreshes the carousel only for a non-empty list; an empty list leaves it untouched.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter(data: List<ThemeData>) {
        if (data.isNotEmpty()) {
            infiniteAdapter?.notifyDataSetChanged()
        }
    }


    override fun onCurrentItemChanged(viewHolder: BaseViewHolder?, adapterPosition: Int) {
    }

    override fun onScroll(
        scrollPosition: Float,
        currentPosition: Int,
        newPosition: Int,
        currentHolder: BaseViewHolder?,
        newCurrent: BaseViewHolder?
    ) {
    }


    override fun onScrollEnd(currentItemHolder: BaseViewHolder, adapterPosition: Int) {
    }

    override fun onScrollStart(
        currentItemHolder: BaseViewHolder,
        adapterPosition: Int
    ) {
    }

    // 引导效果
    private fun startGuideAnim(tvReload: TextView) {
        // Once stopGuideAnim has set this flag, the guide is skipped on every later call.
        if (KeyValueStore.decodeBoolean(StringDecoder.decode(""))) return
        lottieAnimationView =
            getView()?.findViewById<LottieAnimationView>(R.id.lv_dialog_old_user_call_show_recommend_guide)!!
        // The reload text stays hidden while the guide group is visible, and stopGuideAnim
        // restores it.
        tvReload?.visibility = View.GONE
        groupLottie?.visibility = View.VISIBLE
        lottieAnimationView?.run {
            setAnimation(StringDecoder.decode(""))
            // A repeatCount of 4 means the animation plays five times in total.
            repeatCount = 4
            playAnimation()
        }
        // After 4000 ms the guide is stopped, but only if the animation is still running at that
        // moment.
        ThreadUtils.runInUIThreadDelayed(Runnable {
            lottieAnimationView?.takeIf {
                it.isAnimating
            }?.apply {
                stopGuideAnim(tvReload)
            }
        }, 4000)
        // Tapping the animation ends the guide early.
        lottieAnimationView?.setOnClickListener {
            lottieAnimationView?.let {
                stopGuideAnim(tvReload)
            }
        }
    }

    /**
     * Reverses the visibility changes made by startGuideAnim, then cancels the animation and drops
     * its listeners.
     */
    private fun stopGuideAnim(tvReload: TextView) {
        tvReload?.visibility = View.VISIBLE
        groupLottie?.visibility = View.GONE
        lottieAnimationView?.run {
            cancelAnimation()
            removeAllAnimatorListeners()
        }
        // Marks the guide as done so that startGuideAnim returns early from now on.
        KeyValueStore.encodeBoolean(StringDecoder.decode(""), true)
    }
}
