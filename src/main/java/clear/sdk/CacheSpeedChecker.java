/*
 * Sorts the given paths by the code a CacheSession reports for each, records them in pending
 * files, and reports paths not yet present in a history list. runSpeedCheck does all the work and
 * calls the private save helpers. intersect both computes the new paths and appends them to the
 * history, so later runs skip them. Unless the run is forced, a marker file in the app files
 * directory limits the check to one run, and a positive cached code from SdkConfig stops it before
 * anything happens.
 */
package clear.sdk;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CacheSpeedChecker {

    protected Context context = null;
    private static final String TAG = "";

    public CacheSpeedChecker(Context context) {
        this.context = context;
    }

    public void runSpeedCheck(List<String> targetPaths, CacheSession cacheSession, boolean forceToRun) {
        if (SdkConfig.getCachedCode(context) > 0) {
            return;
        }
        if (!forceToRun) {
            // The marker is created before the scan, so a failed or interrupted run is not retried
            // unless forceToRun is set; a failure to create it is only printed.
            VirtualFile file = new VirtualFile(context.getFilesDir().getAbsolutePath(), "o_c_speed_p_new");
            if (file.exists()) {
                return;
            } else {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        ArrayList<String> o_c_speed_g_list = new ArrayList<String>();
        ArrayList<String> o_c_speed_v_list = new ArrayList<String>();
        ArrayList<String> o_c_speed_p_list2 = new ArrayList<String>();
        ArrayList<String> o_c_speed_p_list = new ArrayList<String>();
        // A null or empty path list falls back to ScanUtils.getSpecialPaths, and a missing session
        // is created here; either way the session is closed in the finally block.
        if (targetPaths == null || targetPaths.size() <= 0) {
            targetPaths = ScanUtils.getSpecialPaths(context);
        }
        if (cacheSession == null) {
            cacheSession = new CacheSession(context);
        }
        // Any exception ends the loop silently; the lists keep the paths gathered so far and are
        // still saved below.
        try {
            for (String path : targetPaths) {
                // Codes 1, 2 and 11 each feed one category list; those codes and code 12 also go
                // to the pending list as 'path|code', so '/a|12' is pending only.
                int code = cacheSession.getCode(path);
                if (code == 1) {
                    o_c_speed_g_list.add(path);
                } else if (code == 2) {
                    o_c_speed_v_list.add(path);
                } else if (code == 11) {
                    o_c_speed_p_list2.add(path);
                }
                if (code == 1 || code == 2
                        || code == 11 || code == 12) {
                    o_c_speed_p_list.add(path + "|" + code);
                }
            }

        } catch (Exception e) {
        } finally {
            cacheSession.close();
        }
        saveAllPending(o_c_speed_p_list);
        List<String> o_c_speed_h_list = null;
        if (o_c_speed_g_list.size() > 0 || o_c_speed_v_list.size() > 0 || o_c_speed_p_list2.size() > 0) {
            StringBuilder builder = new StringBuilder();
            androidx.media3.common.util.g_2.u(context, builder);
            o_c_speed_h_list = FileCleaner.readLines(builder.append(File.separator).append("o_c_speed_h").toString());
        }
        boolean firstRun = false;
        // An empty or absent history marks a first run: new paths are still recorded per category
        // and in the history, but no news tip is written.
        if (o_c_speed_h_list == null || o_c_speed_h_list.size() <= 0) {
            firstRun = true;
        }
        if (o_c_speed_g_list.size() > 0) {
            List<String> list = intersect(o_c_speed_g_list, o_c_speed_h_list);

            if (list.size() > 0) {
                saveListWithTag(list, "o_c_speed_g_p");

                if (!firstRun) {
                    // Example: a code-1 path '/x' absent from the history yields '/x=0|0' under
                    // o_c_speed_g_p, '/x' appended to o_c_speed_h, and '/x|1' under
                    // o_c_speed_news_tip.
                    saveWithType(list, 1);
                }
            }
        }
        if (o_c_speed_v_list.size() > 0) {
            List<String> list = intersect(o_c_speed_v_list, o_c_speed_h_list);
            if (list.size() > 0) {
                saveListWithTag(list, "o_c_speed_v_p");

                if (!firstRun) {
                    saveWithType(list, 2);
                }
            }
        }
        if (o_c_speed_p_list2.size() > 0) {
            List<String> list = intersect(o_c_speed_p_list2, o_c_speed_h_list);
            if (list.size() > 0) {
                saveListWithTag(list, "o_c_speed_p_p");

                if (!firstRun) {
                    saveWithType(list, 11);
                }
            }
        }
    }

    private void saveWithType(List<String> list, int newsType) {
        ArrayList<String> data = new ArrayList<String>();
        for (String str : list) {
            data.add(str + "|" + newsType);
        }
        FileCleaner.saveLines(context, data, "o_c_speed_news_tip");
    }

    private void saveAllPending(List<String> list) {
        if (list.size() == 0) {
            return;
        }
        VirtualFile file = new VirtualFile(context.getFilesDir().getAbsolutePath(), "o_c_speed_a_p");
        // Uses writeLines on a fixed file, where the other outputs go through the tag-based
        // saveLines.
        FileCleaner.writeLines(file.getAbsolutePath(), list);
    }

    private void saveListWithTag(List<String> list, String tag) {
        if (list.size() == 0) {
            return;
        }
        ArrayList<String> data = new ArrayList<String>();
        for (String str : list) {
            data.add(str + "=0|0");
        }
        FileCleaner.saveLines(context, data, tag);
    }

    /**
     * Returns, in order, the entries of list1 that do not occur in list2 (duplicates in list1
     * stay), and saves them under o_c_speed_h as a side effect.
     */
    public List<String> intersect(List<String> list1, List<String> list2) {
        ArrayList<String> list = new ArrayList<String>();
        for (String str1 : list1) {
            boolean found = false;
            for (String str2 : list2) {
                if (str2.equals(str1)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                list.add(str1);
            }
        }
        if (list.size() > 0) {
            FileCleaner.saveLines(context, list, "o_c_speed_h");
        }
        return list;
    }

}
