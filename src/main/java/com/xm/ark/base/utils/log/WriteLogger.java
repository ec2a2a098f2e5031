/*
 * Appends text lines to a named file under the app's external files directory, with one background
 * IO task per writeContent call through ThreadUtils. Each task gets the Application from the
 * IModuleSceneAdService module and deletes the file once it exceeds DEFAULT_LOG_FILE_SIZE, so the
 * log restarts empty. It then appends the content plus a newline. The task callbacks do nothing
 * with the result.
 */
package com.xm.ark.base.utils.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.FileUtil;
import com.obraren.step_obraren.StringDecoderUtil;

import java.io.File;

public class WriteLogger {
    private static final String DEFAULT_LOG_FILE_NAME = StringDecoderUtil.decodeString("VVRKU1RWXURXXHJWTVhUShZDS0M=");
    /**
     * 1024 * 1024 * 256 = 268,435,456 bytes (256 MiB); it is computed in int and then widened, and
     * it fits below Integer.MAX_VALUE.
     */
    private static final long DEFAULT_LOG_FILE_SIZE = 1024 * 1024 * 256;
    private final String mFileName;

    /**
     * Package-private, so instances come from LogUtils.saveLocal; a null or empty name falls back
     * to the decoded default.
     */
    WriteLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            mFileName = DEFAULT_LOG_FILE_NAME;
        } else {
            mFileName = fileName;
        }
    }

    public void writeContent(final String content) {

        com.blankj.utilcode.util.ThreadUtils.executeByIo(new com.blankj.utilcode.util.ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
                // 防御application意外情况
                Context application = adService.getApplication();
                // Without an Application there is no directory to resolve, so this content is
                // dropped without writing.
                if (application == null) {
                    return null;
                }

                // getExternalFilesDir can return null when storage is unavailable; new File(null,
                // name) then treats the name as a plain path.
                File externalFilesDir = application.getExternalFilesDir(StringDecoderUtil.decodeString("QVZe"));
                File file = new File(externalFilesDir, mFileName);
                long fileSize = FileUtil.getFileSize(file);
                // Size is checked before appending, so the file can pass the limit by one write
                // and is removed on the next call; e.g. at 256 MiB plus one byte it is deleted and
                // the new content starts a fresh file.
                if (file.exists() && fileSize > DEFAULT_LOG_FILE_SIZE) {
                    FileUtil.deleteFile(file.getPath());
                }
                // The true flag appends to the existing file instead of overwriting it.
                FileIOUtils.writeFileFromString(file, content + "\n", true);
                return null;
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }
}
