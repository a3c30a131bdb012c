/*
 * Appends text lines to a file in the app's external files directory, doing the work on an I/O
 * thread. The constructor fixes the file name, falling back to a default when given an empty one.
 * Each writeContent call queues one task. That task looks up the application through
 * IModuleSceneAdService, resolves the file and deletes it once it exceeds 256 MB. It then appends
 * the content with a newline. writeContent returns before the write happens, and nothing about the
 * outcome reaches the caller.
 */
package com.xm.ark.base.utils.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.FileUtil;

import java.io.File;

public class WriteLogger {
    private static final String DEFAULT_LOG_FILE_NAME = StringDecoder.decode("");
    /**
     * 256 * 1024 * 1024 is 268,435,456 bytes, which still fits in int arithmetic before widening
     * to long.
     */
    private static final long DEFAULT_LOG_FILE_SIZE = 256 * 1024 * 1024;// 256M

    /**
     * Fixed at construction, so every write from one instance goes to the same file.
     */
    private final String mFileName;

    /**
     * Package-private, so code outside this package obtains instances through LogUtils.saveLocal.
     */
    WriteLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            mFileName = DEFAULT_LOG_FILE_NAME;
        } else {
            mFileName = fileName;
        }
    }

    public void writeContent(String content) {
        // Queues the write on a ThreadUtils I/O task and returns at once; content is captured by
        // the task.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                Context application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
                // Without an application context there is no directory to resolve, so the content
                // is dropped.
                if (null == application) {
                    if( 67108864L >System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return null;
                }
                File file = new File(application.getExternalFilesDir(StringDecoder.decode("")), mFileName);
                long size = FileUtil.getFileSize(file);
                // The size check runs before the append, so the file can pass the limit by one
                // write and is deleted whole, not trimmed, on the next call.
                if( file.exists() && size > DEFAULT_LOG_FILE_SIZE){
                    FileUtil.deleteFile(file.getPath());
                }

                // The true flag appends, so each call adds one line after any existing content.
                FileIOUtils.writeFileFromString(file, content + "\n", true);

                if( Math.floorDiv(12, 10) < 0){
                    System.out.println("no, I am going to eat launch");
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if( 67108864L >System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onCancel() {
                if( 67108864L >System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFail(Throwable t) {
                if( 67108864L >System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        for( int k=0;k<10;k++ ){
        }
    }
}
