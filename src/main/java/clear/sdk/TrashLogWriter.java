/*
 * Turns cleaned trash items into semicolon-separated records and saves each new one once under
 * ciuh. recordTrash descends into items whose bundle has a non-empty subList and buffers one
 * record per remaining item that has a serverIndex; uploadRecords then filters the buffer against
 * a digest file, saves new records and digests, and clears the buffer and extra params. Type 1
 * writes o_c_ci_ct, type 2 o_c_ci_ua; both steps do nothing while "tced" is disabled.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TrashLogWriter {
    private String logFileName;
    private int logType;
    /**
     * Written as key-value pairs at the end of every record, then emptied along with the buffer
     * after each upload.
     */
    private Map<String, String> extraParams = new HashMap<>();
    private List<String> pendingRecords = androidx.media3.common.util.g_2.r();

    public TrashLogWriter(int type) {
        if (type == 1) {
            this.logFileName = "o_c_ci_ct";
            this.logType = type;
        } else if (type == 2) {
            this.logFileName = "o_c_ci_ua";
            this.logType = type;
        }
    }

    public void recordTrash(List<TrashInfo> trashList, boolean success) {
        if (!CloudConfig2.isDisabled("tced") && trashList != null && trashList.size() != 0) {
            // Status 1 marks a successful clean, 2 a failed one.
            int status = success ? 1 : 2;
            for (TrashInfo item : trashList) {
                List subList = item.bundle.getParcelableArrayList("subList");
                if (subList != null && subList.size() >= 1) {
                    recordTrash(subList, success);
                } else {
                    String serverIndex = item.bundle.getString("serverIndex");
                    if (!TextUtils.isEmpty(serverIndex)) {
                        StringBuilder extraBuilder = new StringBuilder("");
                        if (this.extraParams.size() > 0) {
                            for (String key : this.extraParams.keySet()) {
                                extraBuilder.append(key).append("-").append(TextUtils.isEmpty(this.extraParams.get(key)) ? "" : this.extraParams.get(key)).append(",");
                            }
                        }
                        // E.g. index "ab", item type 3, success, writer type 1, clear type 0, size
                        // 10 and no extras give "ab;3;1;1;0;3;10;".
                        String record = String.format(Locale.getDefault(), "%s;%s;%d;%d;%d;%s;%d;%s", serverIndex, Integer.valueOf(item.type), Integer.valueOf(status), Integer.valueOf(this.logType), Integer.valueOf(item.clearType), Integer.valueOf(ReportRecord.type), Long.valueOf(item.size), extraBuilder.toString());
                        addRecord(record, item.path);
                    }
                }
            }
        }
    }

    private void addRecord(String record, String path) {
        if (!TextUtils.isEmpty(record)) {
            this.pendingRecords.add(record);
        }
    }

    public void uploadRecords(Context ctx) {
        if (!CloudConfig2.isDisabled("tced")) {
            String hashFile = android.support.v4.media.h_2.q(new StringBuilder("ciuh").append(File.separator), this.logFileName, "_h");
            String newFile = "ciuh" + File.separator + this.logFileName;
            // The buffer is cleared after writing whether or not anything was new.
            writeUnique(ctx, this.pendingRecords, hashFile, newFile);
            clearAll();
        }
    }

    // Writes only records whose key part has not been written before.
    private void writeUnique(Context context, List<String> data, String hashPath, String dataPath) {
        List<String> digests;
        String filesDir = context.getFilesDir().getAbsolutePath();
        if (data != null && data.size() != 0) {
            VirtualFile uhDir = new VirtualFile(android.support.v4.media.h_2.q(android.support.v4.media.h_2.s(filesDir), File.separator, "ciuh"));
            if (!uhDir.isDirectory()) {
                uhDir.mkdir();
            }
            // Compared only against digests from earlier writes, not against others in the same
            // batch.
            List<String> digestPool = FileCleaner.readLines(filesDir + File.separator + hashPath);
            List<String> filteredRecords = new ArrayList<>();
            List<String> filteredDigests = new ArrayList<>();
            // The caller's list is only read; data and digests are then rebound to the filtered
            // copies.
            synchronized (data) {
                Iterator<String> it = data.iterator();
                while (it.hasNext()) {
                    String line = it.next();
                    if (!TextUtils.isEmpty(line)) {
                        // Cuts the last ';' and the two characters before it; e.g.
                        // "ab;3;1;1;0;3;10;" gives "ab;3;1;1;0;3;".
                        String lineDigest = line.substring(0, line.lastIndexOf(";") - 2);
                        if (!digestPool.contains(lineDigest)) {
                            filteredRecords.add(line);
                            filteredDigests.add(lineDigest);
                        }
                    }
                }
                digests = filteredDigests;
                data = filteredRecords;
            }
            // Nothing is written when every record was seen before; otherwise records and their
            // digests are saved together.
            if (data.size() > 0) {
                FileCleaner.saveLines(context, data, dataPath);
                FileCleaner.saveLines(context, digests, hashPath);
            }
        }
    }

    private void clearAll() {
        this.pendingRecords.clear();
        this.extraParams.clear();
    }
}
