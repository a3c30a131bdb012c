/*
 * Returns a channel string cached in the static field, taken first from the library reader and
 * otherwise from the APK. In the APK case, the entry names of the installed package file are
 * scanned once for a decoded prefix, and the chosen name is split on a decoded separator. Only a
 * second piece that parses as an int is kept; anything else yields an empty string. An empty
 * result is not treated as cached, so later calls repeat the library lookup but reuse the stored
 * entry name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道号读取
 */
public class ChannelReader {

    public static String channel;

    static {
        StringDecoder.decode("");
    }

    /**
     * 从apk中获取渠道号
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = com.xm.ark.channel.library.ChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntry == null) {
                synchronized (ChannelReader.class) {
                    String sourceDir = context.getApplicationInfo().sourceDir;
                    String key = StringDecoder.decode("");
                    ZipFile zipfile = null;
                    try {
                        zipfile = new ZipFile(sourceDir);
                        Enumeration<?> entries = zipfile.entries();
                        while (entries.hasMoreElements()) {
                            ZipEntry entry = ((ZipEntry) entries.nextElement());
                            String entryName = entry.getName();
                            // When several entries share the prefix, the last one listed in the
                            // zip wins.
                            if (entryName.startsWith(key)) {
                                channelEntry = entryName;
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
                        // An IO failure or no match stores an empty string, so the scan is not
                        // retried and the split below never receives null.
                        if (channelEntry == null) {
                            channelEntry = "";
                        }
                    }

                }
            }
            String c = StringDecoder.decode("");
            String[] split = channelEntry.split(c);
            channel = "";
            if (split.length >= 2) {
                channel = split[1];
            }
            try {
                // Non-digit text, an empty string or a number beyond int range throws here, so the
                // channel falls back to empty.
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }
        return channel;
    }

    private static String channelEntry;
}
