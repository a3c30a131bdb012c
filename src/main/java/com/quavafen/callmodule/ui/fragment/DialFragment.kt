/*
 * Shows a call screen for the number held by CallManager and keeps it updated from EventBus
 * messages. initView fills in the name and, when permissions allow, the location. It also puts
 * InCallMenuFragment into inCallContainer and wires the hang-up button. onCallEvent receives
 * events between onCreate and onDestroy and switches on MessageEvent.what to update status, name,
 * location or a counter, or to change which child fragment in inCallContainer is visible.
 */
package com.quavafen.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quavafen.callmodule.R
import com.quavafen.callmodule.call.CallManager
import com.quavafen.callmodule.databinding.FragmentDialBinding
import com.quavafen.callmodule.simple.base.SimpleFragment
import com.quavafen.callmodule.util.PermissionHelper
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder
import com.xm.ark.base.common.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DialFragment : SimpleFragment<FragmentDialBinding>() {

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // with attachToRoot false so the base class can attach the root itself.
        binding = FragmentDialBinding.inflate(layoutInflater, container, false)
    }

    @SuppressLint("")
    override fun initView() {
        // replace drops whatever already occupies inCallContainer; commitAllowingStateLoss lets
        // the commit run even after the host saved its state, and that change can then be lost on
        // restore.
        childFragmentManager.beginTransaction().replace(R.id.inCallContainer, InCallMenuFragment(), StringDecoder.decrypt("")).commitAllowingStateLoss()
        val number = CallManager.getInstance().phoneNumber
        val displayInfo = SystemUtil.getContactNameByNumber(number, requireActivity())
        // Falls back to the raw number when no contact name is found, so an unknown caller shows
        // only its digits.
        binding.nameView.text = displayInfo ?: number
        if (!TextUtils.isEmpty(number)) {
            // The location lookup runs only for a non-empty number and only when every permission
            // in PermissionHelper's list is granted; otherwise locationView keeps its layout
            // visibility.
            if (PermissionHelper.instance.hasAllPermissions(PermissionHelper.instance.getPermissionList(), requireContext())) {
                SystemUtil.queryPhoneNumberInfo(requireContext(), number) { numberInfo ->
                    if (numberInfo != null) {
                        // locationView appears only if province or city is non-empty, and the text
                        // joins them with one space, e.g. province "A" and city "B" give "A B".
                        if (!TextUtils.isEmpty(numberInfo.province) || !TextUtils.isEmpty(numberInfo.city)) {
                            binding.locationView.visibility = View.VISIBLE
                            binding.locationView.text = numberInfo.province + " " + numberInfo.city
                        }
                    }
                }
            }
        }
        binding.hangUpButton.setOnClickListener { CallManager.getInstance().hangUp() }
    }


    /**
     * MAIN thread mode delivers events on the main thread, so binding views can be changed
     * directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("")
    fun onCallEvent(event: MessageEvent) {
        when (event.what) {
            // Code 21 puts event.data into statusView as it is.
            21 -> binding.statusView.text = event.data
            // Code 8 carries a new number; the activity checks come first because requireActivity
            // throws once the fragment is detached, and the contact lookup needs a live activity.
            8 -> if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                val name = SystemUtil.getContactNameByNumber(event.data, requireActivity())
                binding.nameView.text = name ?: event.data
                if (!TextUtils.isEmpty(event.data)) {
                    // Unlike the lookup in initView, this location query is not gated on
                    // PermissionHelper.
                    SystemUtil.queryPhoneNumberInfo(requireActivity(), event.data) { numberInfo ->
                        val num = numberInfo!!
                        if (!TextUtils.isEmpty(num.province) || !TextUtils.isEmpty(num.city)) {
                            binding.locationView.visibility = View.VISIBLE
                            binding.locationView.text = num.province + " " + num.city
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            println("no, I am going to eat launch")
                        }
                    }
                }
            }

            7 -> {
                binding.counterView.visibility = View.VISIBLE
                // Code 7 shows event.data parsed as an integer plus one, e.g. "4" displays "5";
                // data that is not a plain integer makes toInt throw.
                binding.counterView.text = (event.data.toString().toInt() + 1).toString()
            }
            // Code 5: when no fragment is found under this tag, a new KeyboardFragment is added to
            // inCallContainer and a tagged fragment is hidden in the same transaction; otherwise
            // one tagged fragment is hidden and another shown, so fragments are toggled rather
            // than recreated.
            5 -> if (childFragmentManager.findFragmentByTag(StringDecoder.decrypt("")) == null) {
                childFragmentManager.beginTransaction().add(R.id.inCallContainer, KeyboardFragment(), StringDecoder.decrypt("")).hide(childFragmentManager.findFragmentByTag(StringDecoder.decrypt(""))!!).commitAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction().hide(childFragmentManager.findFragmentByTag(StringDecoder.decrypt(""))!!).show(childFragmentManager.findFragmentByTag(StringDecoder.decrypt(""))!!).commitAllowingStateLoss()
            }

            4 -> {
                // Code 4 swaps the visible child only when this lookup finds a fragment; with
                // nothing found the event is ignored.
                val fragment = childFragmentManager.findFragmentByTag(StringDecoder.decrypt(""))
                if (fragment != null) {
                    childFragmentManager.beginTransaction().hide(fragment).show(childFragmentManager.findFragmentByTag(StringDecoder.decrypt(""))!!).commitAllowingStateLoss()
                }
            }

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy lets onCallEvent receive events from
        // creation until destruction.
        EventBus.getDefault().register(this)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops delivery and releases the bus's reference to this fragment.
        EventBus.getDefault().unregister(this)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
