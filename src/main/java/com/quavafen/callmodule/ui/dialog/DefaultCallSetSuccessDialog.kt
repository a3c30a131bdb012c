/*
 * Shows a default-call success dialog with an animation and a countdown that closes the dialog by
 * itself, or sooner when dismissView is tapped. The timer subscription lives in
 * compositeDisposable, which dismiss clears and disposes so no tick fires after closing.
 */
package com.quavafen.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.quavafen.callmodule.databinding.DialogDefaultCallSetSuccessBinding
import com.quavafen.callshow.StringDecoder
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import unnamed.MainThreadScheduler

class DefaultCallSetSuccessDialog(val activity: Activity): BindingDialog<DialogDefaultCallSetSuccessBinding>(activity) {

    private val compositeDisposable = CompositeDisposable()

    override fun initBinding() {
        binding = DialogDefaultCallSetSuccessBinding.inflate(layoutInflater)
    }

    @SuppressLint("", "CheckResult")
    override fun initView() {
        startAnim()
        binding.dismissView.setOnClickListener {
            dismiss()
        }
        // intervalRange emits 0 to 3, the first after 4 seconds and then one per second, timed on
        // the computation scheduler and delivered on the main thread.
        compositeDisposable.add(
            Observable.intervalRange(
                0,
                4,
                4,
                1,
                TimeUnit.SECONDS,
                Schedulers.computation()
            )
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe { index ->
                    binding.countdownText.text = "${3 + 1 - index}"+ StringDecoder.decode("")
                    // The text is 4 minus index, so it reads 4, 3, 2, 1 at seconds 4 to 7; the
                    // tick that shows 1 also closes the dialog.
                    if (index == 3L) {
                        dismiss()
                    }
                }
        )
    }

    private fun startAnim() {
        binding.animationView.apply {
            imageAssetsFolder = StringDecoder.decode("")
            // the animation's asset name is hidden (empty) here: without it the view shows no animation
            setFailureListener { }
            setAnimation(StringDecoder.decode(""))
            playAnimation()
        }
    }

    override fun dismiss() {
        super.dismiss()
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }
}
