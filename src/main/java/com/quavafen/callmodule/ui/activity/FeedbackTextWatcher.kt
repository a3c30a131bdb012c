/*
 * Keeps the feedback page's counter in step with its text: after each edit it writes the current
 * length, followed by a fixed suffix, into the activity's tvCount, and the other two callbacks do
 * nothing.
 */
package com.quavafen.callmodule.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import com.quavafen.callshow.StringDecoder

/**
 * FeedbackActivity的文本watcher
 */
internal class FeedbackTextWatcher(private val activity: FeedbackActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable) {
        val length = s.length
        activity.binding.tvCount.text = length.toString() + StringDecoder.decode("")
    }
}
