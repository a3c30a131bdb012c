/*
 * Resolves the app's distribution channel string and keeps it in a static cache for later calls.
 * getChannel tries the cache first. In debug mode it then tries the switched channel from
 * ChannelProvider, and after that the channel library's reader. If that yields nothing, it scans
 * the installed APK's zip entries for a name with a given prefix and takes the text after the
 * first separator as the channel. The last fallback is the channel the route service supplied when
 * the class loaded. Any Throwable raised along the way reaches the caller unwrapped.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.channel.library.ChannelReader;
import com.obraren.tool.router.ModuleRouter;
import com.obraren.tool.utils.DebugConfig;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader2 {


    /**
     * 渠道缓存
     */
    private static String channelCache;

    /**
     * Name of the matching APK entry. Null means the scan has not run yet, and an empty string
     * means it ran and found no match, so later calls skip the scan.
     */
    private static String apkChannelEntry = null;

    /**
     * Fallback channel, read once in the static initializer; it stays null when no route service
     * is registered, and then getChannel can return null.
     */
    private static String defaultChannel;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // 兜底渠道
        // the route service's path is hidden: without it there is no fallback channel
        defaultChannel = ModuleRouter.getInstance().getRouteService() == null ? null : ModuleRouter.getInstance().getRouteService().getChannel();
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it, because the cast to T is erased.
     * The RuntimeException return type only lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        try {
            // 尝试读内存
            if (!TextUtils.isEmpty(channelCache)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return channelCache;
            }

            //开发时优先走切换渠道数据
            if (DebugConfig.getDebugMode()) {
                // The debug channel is returned without being cached, so switching it takes effect
                // on the very next call.
                String channel = ChannelProvider.getChannel();
                if (!TextUtils.isEmpty(channel)) {
                    if (MessageFormatter.compareText("", "") < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return channel;
                }
            }

            String channel = ChannelReader.getChannel(context);
            // Stores the library result even when it is empty; an empty cache counts as a miss in
            // the check above, so it does not lock in the empty value.
            channelCache = channel;
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (TextUtils.isEmpty(channel)) {
                // The null check sits outside the lock, so two threads arriving together can each
                // run the scan; both write the same result.
                if (apkChannelEntry == null) {
                    synchronized (ChannelReader2.class) {
                        String entry = context.getApplicationInfo().sourceDir;
                        final String prefix = StringDecoder.decode("");
                        ZipFile zipfile = null;
                        try {
                            zipfile = new ZipFile(entry);
                            final Enumeration<? extends ZipEntry> entries = zipfile.entries();
                            while (entries.hasMoreElements()) {
                                ZipEntry element = entries.nextElement();
                                final String name = element.getName();

                                // Each matching entry overwrites the previous one, so the last
                                // match in zip order wins.
                                if (name.startsWith(prefix)) {
                                    apkChannelEntry = name;
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (zipfile != null) {
                                try {
                                    zipfile.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Marks the scan as done even after an IOException, so later calls do
                            // not reopen the APK.
                            if (apkChannelEntry == null) {
                                apkChannelEntry = "";
                            }
                        }
                    }
                }

                // The limit of 2 splits only at the first separator: an entry "P<sep>a<sep>b"
                // yields ["P", "a<sep>b"], and the channel becomes "a<sep>b". An empty entry
                // yields one element and leaves the cache as it was.
                final String[] split = apkChannelEntry.split(StringDecoder.decode(""), 2);
                if (split.length >= 2) {
                    channelCache = split[1];
                }
                if (TextUtils.isEmpty(channelCache)) {
                    channelCache = defaultChannel;
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            String result = channelCache;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;

        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

}
