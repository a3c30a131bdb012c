/*
 * Dialpad for an active call: presses on twelve key views become DTMF tones on the first call from
 * CallManager, and each pressed character is appended to a text display. initView registers this
 * fragment as the key, click and pressed listener on every key in the id-to-character map. onKey
 * and onPressed both map the view id to its character, starting a tone on down or press and
 * stopping it on up or release. initView reads binding, so it needs initBinding to have run first.
 */
package com.quavafen.callmodule.ui.fragment

import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavafen.callmodule.R
import com.quavafen.callmodule.call.CallKeyItemView
import com.quavafen.callmodule.call.CallManager
import com.quavafen.callmodule.databinding.FragmentKeyBoardBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.xm.ark.base.common.MessageEvent
import org.greenrobot.eventbus.EventBus

class KeyboardFragment : SimpleFragment<FragmentKeyBoardBinding>(), View.OnKeyListener, View.OnClickListener,
    CallKeyItemView.OnPressedListener {
    /**
     * linkedMapOf keeps the listed order, so keys are wired in this order. Views whose id is not a
     * key here are ignored by onKey and onPressed.
     */
    private val mDisplayMap = linkedMapOf(
        R.id.key_one to '1',
        R.id.key_two to '2',
        R.id.key_three to '3',
        R.id.key_four to '4',
        R.id.key_five to '5',
        R.id.key_six to '6',
        R.id.key_seven to '7',
        R.id.key_eight to '8',
        R.id.key_nine to '9',
        R.id.key_star to '*',
        R.id.key_zero to '0',
        R.id.key_pound to '#'
    )

    private fun playDtmf(digit: Char) {
        // The digit is shown even when there is no first call, because the safe call then skips
        // only the tone.
        binding.dtmfDisplay.text.append(digit)
        CallManager.getInstance().firstCall?.playDtmfTone(digit)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    private fun stopDtmf() {
        // Only the tone stops; the typed digits stay in the display.
        CallManager.getInstance().firstCall?.stopDtmfTone()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and does not
        // attach to the container.
        binding = FragmentKeyBoardBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        binding.closeKeyboard.setOnClickListener(this)
        for (it in mDisplayMap.keys) {
            // Every mapped id must exist in the layout, or the null view fails at the next call.
            val keyView = binding.root.findViewById<CallKeyItemView>(it)
            keyView.setOnKeyListener(this)
            keyView.setOnClickListener(this)
            keyView.setOnPressedListener(this)
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.iv_close_keyboard) {
            // event code 4 asks for the keyboard to be closed
            EventBus.getDefault().post(MessageEvent(4))
        }
        for (i in 0 until 10) {
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // A null view or event throws here. Returning false leaves the event unconsumed. For
        // example, ACTION_DOWN on key_star plays '*', and other actions do nothing.
        val key = v!!

        val keyEntry = mDisplayMap[key.id]
        if (keyEntry != null) {
            when (event!!.action) {
                KeyEvent.ACTION_DOWN -> playDtmf(keyEntry)
                KeyEvent.ACTION_UP -> stopDtmf()
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return false
    }


    override fun onPressed(view: View?, pressed: Boolean) {
        // A null view or an unmapped id gives null, so nothing plays.
        val keyEntry = view?.let { mDisplayMap[it.id] }
        if (keyEntry != null) {
            if (pressed) playDtmf(keyEntry)
            else stopDtmf()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
