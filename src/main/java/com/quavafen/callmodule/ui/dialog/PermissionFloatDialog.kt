/*
 * An activity with two buttons that show the app's name and version; tapping either one swaps that
 * content for a bottom guide view. Tapping the guide finishes the activity. The companion starter
 * launches the activity from any Context.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.quavafen.callmodule.databinding.DialogFloatPermissionBinding
import com.quavafen.callshow.StringDecoder

class PermissionFloatDialog : AppCompatActivity() {

    lateinit var binding: DialogFloatPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFloatPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutPermission.tvAppName.text = AppUtils.getAppName()
        // The version text is a decoded prefix followed by the version name.
        binding.layoutPermission.tvAppVersion.text = "${StringDecoder.decode("")}${AppUtils.getAppVersionName()}"
        binding.layoutPermission.btnOpen.setOnClickListener {
            showBottomGuideView()
        }
        binding.layoutPermission.btnSwitch.setOnClickListener {
            showBottomGuideView()
        }
    }

    /**
     * 底部点击之后的状态
     */
    fun showBottomGuideView() {
        // The content is hidden rather than removed, so the guide simply replaces it in the same
        // window.
        binding.layoutPermission.layoutContent.visibility = View.GONE
        binding.layoutBottomGuide.layoutContent.visibility = View.VISIBLE
        binding.layoutBottomGuide.layoutContent.setOnClickListener {
            // 关闭页面
            finish()
        }
    }

    companion object {

        fun startActivity(context: Context) {
            val intent = Intent(context, PermissionFloatDialog::class.java)
            // NEW_TASK allows the launch from a Context that is not an Activity, such as an
            // application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
