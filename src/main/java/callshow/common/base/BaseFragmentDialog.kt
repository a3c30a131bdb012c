package callshow.common.base

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog base: inflates the subclass's binding as its view, sets up its views and its data, and lays the dialog
 * across the screen's width inside the subclass's padding.
 */
abstract class BaseFragmentDialog<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB
        private set

    protected abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected abstract fun initView(savedInstanceState: Bundle?)

    protected abstract fun initData()

    /** The space kept between the dialog and the screen's edges. */
    protected open fun getPadding(): Rect = Rect()

    protected open fun isCanceledOnTouchOutsize(): Boolean = true

    /** Applies whether a touch outside the dialog closes it. */
    protected open fun notCanceledOnTouchOutsize() {
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutsize())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        notCanceledOnTouchOutsize()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val padding = getPadding()
        window.decorView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
