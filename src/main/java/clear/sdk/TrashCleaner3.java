package clear.sdk;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * After a trash scan, sends the path logs it left (new trash roots in "o_c_y_u", slow paths in
 * "o_c_y_t_u") on a thread of its own; a file is removed once the server took it.
 */
public class TrashCleaner3 {
    private static final String[] LOG_FILES = {"o_c_y_u", "o_c_y_t_u"};

    public static void start(final Context context) {
        // Each call starts a new thread, so the caller never waits on the upload.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String name : LOG_FILES) {
                    List<String> lines = FileCleaner.readLinesOrEmpty(new File(context.getFilesDir(), name).getAbsolutePath());
                    // A failed post keeps the file, to be sent on a later call.
                    if (LogUploader.post(name, lines)) {
                        CloudTrashSync.deleteFile(context, name);
                    }
                }
            }
        }, "s_cl-upload-0").start();
    }
}
