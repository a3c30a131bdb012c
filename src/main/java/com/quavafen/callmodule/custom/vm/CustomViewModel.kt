/*
 * Exposes the device's video list as read-only LiveData. It fills the list either by running a
 * MediaStore query on the IO dispatcher or, without the permission, by posting an empty list.
 */
package com.quavafen.callmodule.custom.vm

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.callmodule.data.model.VideoInfo
import com.quavafen.callshow.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomViewModel : ViewModel() {
    internal val mutableVideos = MutableLiveData<MutableList<VideoInfo>>()
    val videos: LiveData<MutableList<VideoInfo>> = mutableVideos

        fun loadVideoList(context: Context) {
            // Below API M the check short-circuits to false, so older devices always get an empty
            // list.
            val hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    context.checkSelfPermission(StringDecoder.decode("")) ==
                    PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                // Runs the blocking query off the main thread, and viewModelScope cancels it when
                // the view model is cleared.
                viewModelScope.launch(Dispatchers.IO) { LoadVideoListCoroutine(context, this@CustomViewModel).run() }
            } else {
                mutableVideos.postValue(mutableListOf())
            }
        }
    }
