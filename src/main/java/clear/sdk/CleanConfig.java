/*
 * Loads cleaning path rules from two bundled data files into in-memory lists and one map, and
 * exposes them through getters. Construction takes the Context from SdkEnv and calls init, which
 * creates every collection before the two loaders add into them. Custom entries load before the
 * second file. Custom-file lines are decrypted one by one and sorted by the number after their
 * last '='. Lines of the second file are sorted by their leading character.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleanConfig {
    private static final String TAG = "fv";
    private static CleanConfig instance;
    /**
     * Each row pairs a path pattern containing a '*' segment with a numeric value held as a
     * string; this public array is not filled from the data files.
     */
    public static final String[][] defaultPaths = {{"tencent/MicroMsg/*/attachment", "67584"},// 附件
            {"tencent/MicroMsg/*/emoji", "22240"},// 表情池
            {"tencent/MicroMsg/*/image2", "19484"},// 聊天图片
            {"tencent/MicroMsg/*/voice2", "7259"},// 语音
            {"tencent/MicroMsg/*/avatar", "33911"}// 头像
    };
    /**
     * Holds custom-file entries whose decrypted line had no '='; init's null check on this field
     * also marks whether loading has already run for this instance.
     */
    private List<String> plainEntries = null;
    protected Context appContext;

    private List<String> zeroEntries = null;
    private List<String> minusOneEntries = null;
    private Map<String, Long> sizedEntries = null;
    private List<String> minusTwoEntries = null;
    private List<String> prefixOnePaths = null;
    private List<String> prefixOneBracketPaths = null;
    private List<String> prefixTwoPaths = null;
    private List<String> prefixThreePaths = null;
    private List<String> prefixWPaths = null;

    public CleanConfig() {
        Context ctx = SdkEnv.getInstance().getContext();
        init(ctx);
    }

    /**
     * Creates the shared instance on first call and returns that same one afterwards, so the files
     * are read once through this path; the public constructor still builds a separate, freshly
     * loaded instance.
     */
    public static CleanConfig getInstance() {
        if (instance == null) {
            instance = new CleanConfig();
        }
        return instance;
    }

    private void loadCustomConfig() {
        // 加载本地的配置文件
        InputStream in = DataFileLoader.open(appContext, "o_c_cus.dat");
        // A missing file leaves every collection empty instead of failing.
        if (in == null)
            return;

        InputStreamReader osr = new InputStreamReader(in);
        BufferedReader bfr = null;
        try {
            bfr = new BufferedReader(osr, 1024);
            // The same key decrypts every line, and each line is decrypted on its own, so lines
            // are independent records.
            String key = IdentityProvider.getKey(appContext);
            while (true) {
                String line = bfr.readLine();
                // readLine returns null at end of stream and TextUtils.isEmpty treats null as
                // empty, so reading stops at end of file or at the first blank line, whichever
                // comes first.
                if (TextUtils.isEmpty(line)) {
                    break;
                }
                String decode = IdentityProvider.decrypt(line, key);

                try {
                    // Splits at the last '=', so a line decoding to "a=b/c=12" gives path "a=b/c"
                    // and size 12; a non-numeric size throws into the inner catch and only that
                    // line is skipped.
                    int i = decode.lastIndexOf("=");
                    if (i == -1) {
                        plainEntries.add(decode);
                    } else {
                        String path = decode.substring(0, i);
                        long size = Long.parseLong(decode.substring(i + 1));

                        // A size outside 0, -1, -2 and the positives, such as -3, matches no
                        // branch and is dropped; a path repeated with positive sizes keeps the
                        // last value read.
                        if (size == 0) {
                            zeroEntries.add(path);
                        } else if (size == -1) {
                            minusOneEntries.add(path);
                        } else if (size > 0) {
                            sizedEntries.put(path, size);
                        } else if (size == -2) {
                            minusTwoEntries.add(path);
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        } finally {
            try {
                bfr.close();
            } catch (Exception e) {
            }
        }
    }

    private void loadElgConfig() {
        try {
            List<String> dirs = CollectionUtils.readDataLines(appContext, "o_c_elg.dat");
            if (dirs == null)
                return;
            for (String str : dirs) {
                // Lines are routed by their first character; a line starting with anything other
                // than "1", "2", "3" or "w" is ignored.
                if (str.startsWith("1")) {
                    // A "1" line ending in '>' loses its first two characters and the trailing
                    // '>', otherwise its first three; because the try wraps the whole loop, any
                    // exception, such as a substring out of range, ends processing of all
                    // remaining lines.
                    if (str.endsWith(">"))
                        prefixOneBracketPaths.add(str.substring(2, str.length() - 1));
                    else
                        prefixOnePaths.add(str.substring(3));
                } else if (str.startsWith("2"))
                    prefixTwoPaths.add(str.substring(2));
                else if (str.startsWith("3"))
                    prefixThreePaths.add(str.substring(2));
                else if (str.startsWith("w"))
                    prefixWPaths.add(str.substring(2));
            }
        } catch (Exception e) {
        }
    }

    private void init(Context ctx) {
        // Returns early once the lists exist, so a second init call on the same instance neither
        // reloads nor resets them.
        if (plainEntries != null)
            return;
        appContext = ctx;
        plainEntries = new ArrayList<String>();
        zeroEntries = new ArrayList<String>();
        sizedEntries = new HashMap<String, Long>();
        minusOneEntries = new ArrayList<String>();
        minusTwoEntries = new ArrayList<String>();
        prefixOnePaths = new ArrayList<String>();
        prefixOneBracketPaths = new ArrayList<String>();
        prefixTwoPaths = new ArrayList<String>();
        prefixThreePaths = new ArrayList<String>();
        prefixWPaths = new ArrayList<String>();

        long start = System.currentTimeMillis();

        // The loaders add into the collections, so they must run after the allocations above.
        loadCustomConfig();
        loadElgConfig();
    }

    /**
     * Getters return the instance's own collections, not copies, so a change made by one caller is
     * seen by every later caller.
     */
    public List<String> getPlainEntries() {
        return plainEntries;
    }

    public List<String> getZeroEntries() {
        return zeroEntries;
    }

    public List<String> getMinusOneEntries() {
        return minusOneEntries;
    }

    public List<String> getPrefixOnePaths() {
        return prefixOnePaths;
    }

    public List<String> getPrefixOneBracketPaths() {
        return prefixOneBracketPaths;
    }

    public List<String> getPrefixTwoPaths() {
        return prefixTwoPaths;
    }

    public List<String> getPrefixThreePaths() {
        return prefixThreePaths;
    }

    public List<String> getPrefixWPaths() {
        return prefixWPaths;
    }

    public Map<String, Long> getSizedEntries() {
        return sizedEntries;
    }
}
