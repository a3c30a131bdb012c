/*
 * Applies the current theme once for each selected contact when a downloaded file arrives, storing
 * a separate copy of the theme for each phone number. With an empty contact list the theme is
 * applied globally instead. A non-null file posts true to setRingLiveData either way, and a null
 * file posts false.
 */
package com.quavafen.callmodule.vm

import android.os.Parcel
import android.os.Parcelable
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class VideoContactsCollector(
    private val viewModel: ThemeShowViewModel,
) : FlowCollector<File?> {
    override suspend fun emit(value: File?) {
        if (null != value) {
            if (viewModel.getContactList().isNotEmpty()) {
                viewModel.getContactList().forEach { info ->
                    // Deep copy of the current theme through a Parcel
                    val source = viewModel.currentTheme
                    // The parcel is recycled in finally, so it returns to the pool even if writing
                    // or reading throws.
                    val parcel = Parcel.obtain()
                    val parcelable: Parcelable? = try {
                        parcel.writeParcelable(source, 0)
                        parcel.setDataPosition(0)
                        parcel.readParcelable<Parcelable>(source.javaClass.classLoader)
                    } finally {
                        parcel.recycle()
                    }
                    val dest: ThemeData? = parcelable as ThemeData?
                    if (dest != null) {
                        dest.phoneNumber = info.phoneNum
                        dest.isImageDownloadSuccess = true
                        // Rows whose phoneNumber matches ignoring case are removed before the put,
                        // so each number keeps one theme row; a contact that already had a theme
                        // has it replaced.
                        ThemeDao.getThemeDataBox().query()
                            .equal(ThemeData_.phoneNumber, dest.phoneNumber,
                                QueryBuilder.StringOrder.CASE_INSENSITIVE)
                            .build()
                            .remove()
                        dest.isTheme = true
                        ThemeDao.put(dest)
                    }
                }
            } else {
                viewModel.applyCurrentTheme()
            }
            viewModel.setRingLiveData.postValue(true)
        } else {
            viewModel.setRingLiveData.postValue(false)
        }
    }
}
