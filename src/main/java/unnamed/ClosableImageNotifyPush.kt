/*
 * Builds a dismissible image notification from a push config. The style suffix picks one of five
 * fixed-height layouts, the close button is wired to the base class's close intent, and the image
 * at the config URL is fetched and placed in the layout. It has its own notify id, channel name
 * and shortcut type, and it reports itself as not persistent.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews
import callshow.common.function.shortcut.ShortcutType
import com.bumptech.glide.Glide
import com.xm.push.R
import com.xm.push.bean.PushConfig
import com.xm.push.notify.BaseNotifyPush

class ClosableImageNotifyPush(config: PushConfig) : BaseNotifyPush(config) {
    public override fun getNotifyId(): Int {
        return 9999
    }

    public override fun getChannelName(): String {
        return "可关闭图片推送"
    }

    public override fun getShortcutType(): ShortcutType {
        return ShortcutType.NOTIFY_PUSH_IMAGE
    }

    public override val isPersistent: Boolean
        get() = false

    public override fun createRemoteViews(context: Context): RemoteViews {
        var remoteViews: RemoteViews
        // Suffixes are tested in the order 176, 133, 158, 88. A null style or any other ending,
        // for example "style_200", falls through to the 104 layout, while "x188" matches the 88
        // branch.
        if (getPushConfig().style?.endsWith("176") == true) {
            //启用176px高度latout
            remoteViews =
                RemoteViews(
                    context.packageName,
                    R.layout.layout_notify_image_push_height176
                )
        } else if (getPushConfig().style?.endsWith("133") == true) {
            //启用133px高度latout
            remoteViews =
                RemoteViews(
                    context.packageName,
                    R.layout.layout_notify_image_push_height133
                )
        } else if (getPushConfig().style?.endsWith("158") == true) {
            //启用158px高度latout
            remoteViews =
                RemoteViews(
                    context.packageName,
                    R.layout.layout_notify_image_push_height158
                )
        } else if (getPushConfig().style?.endsWith("88") == true) {
            //启用88px高度latout
            remoteViews =
                RemoteViews(
                    context.packageName,
                    R.layout.layout_notify_image_push_height88
                )
        } else {
            //启用104px高度latout
            remoteViews =
                RemoteViews(
                    context.packageName,
                    R.layout.layout_notify_image_push_height104
                )
        }
        // Tapping the close button fires the base class's close intent, built from this context.
        remoteViews.setOnClickPendingIntent(R.id.iv_close, getClosePendingIntent(context))
        try {
            // submit().get() blocks the calling thread until the bitmap is ready. Any exception, a
            // failed load included, is swallowed, and the views are returned without the image.
            val bitmap =
                Glide.with(context).asBitmap().load(getPushConfig().imageUrl).submit()
                    .get()
            remoteViews.setImageViewBitmap(R.id.iv_img, bitmap)
        } catch (e: Exception) {
        }
        return remoteViews
    }
}
