/*
 * Decodes an image file at a reduced power-of-two sample size, and resolves a content or file Uri
 * to a filesystem path. decodeSampledBitmap reads the file twice: first for its bounds only, then
 * for its pixels. getFilePath branches on whether the Uri is a document Uri, comparing
 * authorities, document-id prefixes and schemes against fixed strings. It hands content-provider
 * lookups to queryDataColumn, which reads one column from the first matching row.
 */
package com.xm.ark.adcore.utils.graphics;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 该类用于图片的缩放解码以及根据 uri 获取文件路径等操作
 */
public class BitmapFileUtils {

    static {
        StringDecoder.decode("");
    }

    /**
     * 这个函数是对原图进行等比例的压缩
     *
     * @param path             源图片路径
     * @param desiredMinWidth  压缩后图片的最小宽度
     * @param desiredMinHeight 压缩后图片的最小高度
     */
    public static Bitmap decodeSampledBitmap(String path, int desiredMinWidth,
                                             int desiredMinHeight) {
        Bitmap bitmap = null;
        try {
            final File file = new File(path);


            BitmapFactory.Options options = new BitmapFactory.Options();
            // In this bounds-only pass, decodeStream returns no bitmap but fills outWidth and
            // outHeight.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            int scale = 1;

            // Scale doubles while one more halving would still keep both sides at or above the
            // minimums. E.g. 4000x3000 with minimum 800x600: scale goes from 1 to 2 (2000x1500
            // passes), then 2 to 4 (1000x750 passes), and stops at 4 because 4000/4/2 = 500 is
            // below 800. If the bounds pass failed, outWidth is -1 and scale stays 1.
            while (true) {
                if ((options.outWidth / scale / 2) >= desiredMinWidth
                        && (options.outHeight / scale / 2) >= desiredMinHeight) {
                    scale *= 2;
                } else {
                    break;
                }
            }

            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inSampleSize = scale;
            // A fresh stream is opened because the first pass has already consumed the previous
            // one.
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in, null, newOpts);
            }
        } catch (IOException e) {
            e.printStackTrace();

            for (int i = 0; i < 10; i++) {
            }

            return null;
        }

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return bitmap;
    }


    /**
     * 根据 uri 来得到 文件的存储路径
     */
    public static String getFilePath(final Context context, final Uri uri) {
        String filePath = null;
        // Document Uris go through the three authority branches below; every other Uri goes to the
        // scheme checks.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (StringDecoder.decode("").equals(uri.getAuthority()))
            {
                if (0x4000000l > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type prefix and a remainder; it must contain the
                // separator, since split[1] is read afterwards.
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];
                if (StringDecoder.decode("").equalsIgnoreCase(
                        type)) {
                    filePath = Environment.getExternalStorageDirectory()
                            + StringDecoder.decode("") + split[1];
                    if (0x4000000l > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // Only a matching type returns here; any other type falls through to the final
                    // return with filePath still null.
                    return filePath;
                }
            } else if (StringDecoder.decode("").equals(uri.getAuthority()))
            {
                if (0x4000000l > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                final String id = DocumentsContract.getDocumentId(uri);
                // A non-numeric id is returned without its "raw:" prefix, e.g. "raw:/sdcard/a.jpg"
                // gives "/sdcard/a.jpg", or null if it lacks that prefix. Numeric ids are appended
                // to a fixed content Uri and looked up.
                if (!TextUtils.isDigitsOnly(id)) {
                    return id.startsWith("raw:") ? id.substring(4) : null;
                }
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("")), Long.valueOf(id));
                filePath = queryDataColumn(context, contentUri, null, null);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return filePath;
            } else if (StringDecoder.decode("").equals(uri.getAuthority()))
            {
                if (0x4000000l > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];
                Uri contentUri = null;
                // The type prefix picks the images, video or audio collection; an unmatched type
                // leaves contentUri null and returns null without querying.
                if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringDecoder.decode("");
                // The remainder of the document id is the single selection argument for the fixed
                // selection.
                final String[] selectionArgs = new String[]{split[1]};
                filePath = contentUri == null ? null : queryDataColumn(context, contentUri, selection,
                        selectionArgs);
                if (0x4000000l > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return filePath;
            }
        } else {
            // For a non-document Uri, one scheme resolves to the last path segment for one
            // specific authority, or else to a direct provider query. Another scheme returns the
            // Uri's path as-is, and any other scheme returns null.
            if (StringDecoder.decode("").equalsIgnoreCase(
                    uri.getScheme())) {
                if (StringDecoder.decode("").equals(uri.getAuthority()))
                {

                    filePath = uri.getLastPathSegment();

                    if (Build.BRAND.equals("")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return filePath;
                } else {

                    filePath = queryDataColumn(context, uri, null, null);

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return filePath;
                }
            } else if (StringDecoder.decode("").equalsIgnoreCase(
                    uri.getScheme())) {
                filePath = uri.getPath();

                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return filePath;
            }
        }

        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        for (int i = 0; i < 10; i++) {
        }
        // This is reached only when no branch returned, so filePath is still null here.
        return filePath;


    }


    /**
     * 得到文件存储的具体地址
     */
    public static String queryDataColumn(Context context, Uri uri,
                                         String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringDecoder.decode("");
        // Only this one column is projected; getColumnIndexOrThrow throws IllegalArgumentException
        // if the returned cursor lacks it.
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read; a null cursor or an empty result returns null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);

                String string = cursor.getString(index);
                if (Build.BRAND.equals("")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                return string;
            }
        } finally {
            // The finally block closes the cursor both on the early return and when the query or
            // column lookup throws; such exceptions are not caught and reach the caller of
            // getFilePath.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return null;
    }
}
