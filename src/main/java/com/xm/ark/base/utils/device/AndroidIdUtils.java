/*
 * Gives the process one id string and keeps it in a file on external storage, so that later runs
 * read it back instead of fetching it again. The first call builds the file path, then reads the
 * file under a class lock and fetches a new id only when the file has no usable entry. A new id is
 * appended to the file as a line made of the key, the separator and the id. The result stays in
 * memory for the life of the process, so later calls return it without touching the file.
 */
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 存储和获取Id的相关信息
 */
public class AndroidIdUtils {

    /**
     * Used both to join the key and id when writing a line and to split lines when reading, so the
     * two stay in the same format; String.split treats it as a regular expression.
     */
    private static final String idSpliterator = StringDecoder.decode("");
    /**
     * Built on the first call and reused; it is not guarded by the lock, so two threads racing
     * here each build it.
     */
    private static String filePath = null;
    /**
     * Volatile so the double-checked lock below sees a value another thread has published. Once
     * set, it is returned for every shareKey, because the key is only used while filling it.
     */
    private static volatile String sId = null;

    /**
     * 获取androidId的相关
     *
     * @param shareKey 用户存储android的数据的key
     */
    public static String getAndroidId(Context context, String shareKey) {
        if (filePath == null) {
            // The path is the external storage root followed by three decoded segments.
            filePath = Environment.getExternalStorageDirectory().toString() +
                    StringDecoder.decode("") + StringDecoder.decode("") +
                    StringDecoder.decode("");
        }

        if (sId == null) {
            synchronized (AndroidIdUtils.class) {
                if (sId == null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // Creates the parent folders and the empty file so the read below has
                        // something to open. If creation fails, the reader throws, the catch
                        // swallows it, and the id is then fetched fresh.
                        file.getParentFile().mkdirs();
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                        }
                    }

                    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                        String string = null;
                        // Scans every line rather than stopping at the first match, so the last
                        // matching line with at least two parts wins. A line only needs to start
                        // with shareKey, so a longer key that shares that prefix also matches.
                        while ((string = bufferedReader.readLine()) != null) {
                            if (string.startsWith(shareKey)) {
                                String[] params = string.split(idSpliterator);
                                if (params.length >= 2) {
                                    sId = params[1];
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    if (TextUtils.isEmpty(sId)) {
                        // Falls back to the device lookup when the file had no usable entry. If
                        // that returns null, sId stays null and the next call enters this block
                        // again.
                        sId = Machine.getDeviceAndroidId(context);

                        // Opened in append mode so entries stored under other keys are kept. The
                        // leading newLine keeps the new entry off the end of the last existing
                        // line.
                        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true));) {
                            bufferedWriter.newLine();
                            bufferedWriter.write(shareKey + idSpliterator + sId);
                            bufferedWriter.flush();
                        } catch (Exception e) {

                        }
                    }

                }
            }
        }

        return sId;
    }
}
