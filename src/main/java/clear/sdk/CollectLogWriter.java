/*
 * Formats collected data as single '#'-separated lines and saves them through
 * FileCleaner.saveLines into "o_c_ci_ft" under "cift". Only type 1 sets the type and file name,
 * and the constructor then calls mkdir on a path built from the files directory and "cift" when it
 * is not a directory. Nothing is set up when SdkEnv supplies no context.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectLogWriter {
    private Context context = SdkEnv.getInstance().getContext();
    private String fileName;
    private int type;

    public CollectLogWriter(int type) {
        if (this.context != null) {
            if (type == 1) {
                this.type = type;
                this.fileName = "o_c_ci_ft";
                File fileDir = this.context.getFilesDir();
                if (fileDir != null) {
                    VirtualFile ciftDir = new VirtualFile(android.support.v4.media.h_2.q(
                            new StringBuilder().append(fileDir.getAbsolutePath()), File.separator, "cift"));
                    if (!ciftDir.isDirectory()) {
                        ciftDir.mkdir();
                    }
                }
            }
        }
    }

    public void writeRecord(String session, Map<String, String> extra, String key, String value, Map<String, String> data, boolean isLast, long timestamp) {
        if (!TextUtils.isEmpty(session)) {
            // A zero or negative timestamp becomes the current time in whole seconds.
            if (timestamp <= 0) {
                timestamp = System.currentTimeMillis() / 1000;
            }
            List<String> datas = new ArrayList<>();
            StringBuilder contentBuilder = new StringBuilder();
            // The flag after the constant 1 is 1 only for an empty key with isLast true, otherwise
            // 0.
            contentBuilder.append(LogRecord.version).append("#").append(session).append("#").append(1).append("#").append((!TextUtils.isEmpty(key) || !isLast) ? 0 : 1).append("#");
            if (extra != null && extra.size() > 0) {
                for (String ex : extra.keySet()) {
                    contentBuilder.append(ex).append("-").append(extra.get(ex)).append(",");
                }
            }
            contentBuilder.append("#[");
            // With no key the body is just "[]"; e.g. version 1, session "s", no extra, isLast
            // false gives "1#s#1#0##[]".
            if (TextUtils.isEmpty(key)) {
                contentBuilder.append("]");
            } else {
                // E.g. key "k", value "0", isLast false, timestamp 100, data {a=b} gives
                // "[k;0;0;1;100;a-b,]"; every pair ends with a comma, the last one included.
                contentBuilder.append(key).append(";").append(value).append(";").append(isLast ? 1 : 0).append(";").append("1;").append(timestamp).append(";");
                if (data != null && data.size() > 0) {
                    for (String ex2 : data.keySet()) {
                        contentBuilder.append(ex2).append("-").append(data.get(ex2)).append(",");
                    }
                }
                contentBuilder.append("]");
            }
            datas.add(contentBuilder.toString());
            FileCleaner.saveLines(this.context, datas, "cift" + File.separator + this.fileName);
        }
    }
}
