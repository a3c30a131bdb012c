/*
 * Runs a feedback form. initView attaches a FeedbackTextWatcher that keeps a character counter
 * current and sends submit taps through onClick. submit only checks that some text was entered:
 * empty input shows one toast, while anything else shows another toast and closes the page.
 */
package com.quavafen.callmodule.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityFeedBackBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.StatusBarFontHelper

/**
 * 用户反馈
 */
class FeedbackActivity : SimpleActivity<ActivityFeedBackBinding>(R.layout.activity_feed_back),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarFontHelper.setDarkFont(this, false)

        val feedbackTextWatcher = FeedbackTextWatcher(this)
        binding.editFeed.addTextChangedListener(feedbackTextWatcher)

        binding.tvSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_submit -> submit()
        }
    }

    private fun submit() {
        // TextUtils.isEmpty treats both null and zero length as empty, so text made only of spaces
        // still counts as filled in.
        if (TextUtils.isEmpty(binding.editFeed.text)) {
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
            finish()
        }
    }
}
