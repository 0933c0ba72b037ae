/*
 * Builds per-picture statistics keys and reads the pending statistics log, o_c_q_d_l_g_pic, as a
 * list of lines.
 */
package pritania.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PicStatsConfig {

    /**
     * Matches no case in buildStatsKey, so it yields the bare key.
     */
    public static final int noneType = 0;

    public PicStatsConfig() {
    }

    /**
     * Appends a suffix chosen by type 1 to 7 to "pic_" plus the id. For example, buildStatsKey(12,
     * 3) gives "pic_12_slt", while 0 or any unlisted type gives "pic_12".
     */
    public static String buildStatsKey(int id, int type) {
        String tmp = "pic_" + id;
        switch (type) {
            case 1:
                tmp = tmp + "_s";
                break;
            case 2:
                tmp = tmp + "_g";
                break;
            case 3:
                tmp = tmp + "_slt";
                break;
            case 4:
                tmp = tmp + "_dt";
                break;
            case 5:
                tmp = tmp + "_dl";
                break;
            case 6:
                tmp = tmp + "_ss";
                break;
            case 7:
                tmp = tmp + "_up";
                break;
            default:
                break;
        }
        return tmp;
    }

    /**
     * Returns an empty list when the file is missing. Reading stops at end of file or at the first
     * empty line, and a read error returns the lines collected before it.
     */
    public static ArrayList readPendingStats(Context context) {
        StringBuilder sb = new StringBuilder();
        androidx.media3.common.util.g_2.u(context, sb);
        String p = android.support.v4.media.h_2.q(sb, File.separator, "o_c_q_d_l_g_pic");
        BufferedReader reader = null;
        ArrayList stats = new ArrayList();
        File f = new File(p);
        if (!f.exists()) {
            return stats;
        }

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(p)), 1024);
            for (; ; ) {
                String nextLine = reader.readLine();
                if (TextUtils.isEmpty(nextLine)) {
                    break;
                }
                stats.add(nextLine);
            }
            return stats;
        } catch (Exception e) {
        } finally {
            // The finally block runs on both the normal return and the error path, so the reader
            // is closed either way.
            if (reader != null)
                try {
                    reader.close();
                } catch (Exception e) {
                }
        }
        return stats;
    }
}
