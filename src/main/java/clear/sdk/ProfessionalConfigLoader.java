/*
 * Reads the line-based professional-clean config, passed through CollectionUtils.decrypt, and
 * holds its three record kinds: apps, clear advice texts and per-app category rules. parseConfig
 * chooses a file name from the current language, readConfigLines falls back to the
 * default-language and base files, and each semicolon-separated line is dispatched on its first
 * field. The lists are filled only by parseConfig and are read by the manager through
 * getProfessionalApps, getCategoryRules and findAdvice. Each parseConfig call appends to the same
 * lists rather than replacing them.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.qihoo.cleandroid.sdk.utils.I18NUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProfessionalConfigLoader {
    private static final String TAG            = "ed";

    private final Context context;
    private final List<ProfessionalApp> professionalApps = new ArrayList();
    private final List<ClearAdvice> advices        = new ArrayList();
    private final List<CategoryRule> categoryRules = new ArrayList();

    /**
     * Advice record from a type 1 line; textId stays 0 when the line has no fourth field.
     */
    public static class ClearAdvice {
        public int id;
        public String text;
        public int textId = 0;
    }

    /**
     * matchType 1 is a prefix, 2 a suffix and 3 a wildcard pattern, as set by parseConfig.
     */
    public static class NameRule {
        public String pattern;
        public int matchType;
    }

    /**
     * Rule from a type 2 line. A maxAgeSeconds of 0 disables the age filter, and nameRules stays
     * null when the names field is "*".
     */
    public static class CategoryRule {
        public int kind;
        public int appId;
        public int clearType;
        public int adviceId;
        public String path;
        public boolean recursive;
        public String desc;
        public int descId = 0;
        public List<NameRule> nameRules;
        public int viewType;
        public long maxAgeSeconds;
        public boolean olderThan;
        public boolean nomedia;
    }

    public ProfessionalConfigLoader(Context context) {
        this.context = context;
    }

    /** @return 应用列表 */
    public List<ProfessionalApp> getProfessionalApps() {
        // Returns the internal list itself, so a caller's changes affect this loader.
        return professionalApps;
    }

    /** @return 匹配指定 appId 的规则列表 */
    public List<CategoryRule> getCategoryRules(int appId) {
        // A new list on each call, empty rather than null when no rule has this appId.
        List<CategoryRule> list = new ArrayList();
        if (this.categoryRules.size() > 0) {
            for (CategoryRule categoryRule : this.categoryRules) {
                if (categoryRule.appId == appId) {
                    list.add(categoryRule);
                }
            }
        }
        return list;
    }

    /** 根据 ID 查找清理建议 */
    public ClearAdvice findAdvice(int id) {
        // Linear search that returns the first advice with this id, or null.
        for (ClearAdvice advice : this.advices) {
            if (advice.id == id)
                return advice;
        }
        return null;
    }

    /** assets 中存在 en_WW 配置时解析专清配置，heldIds 收集配置中引用的文案 ID */
    public static void loadConfig(Context context, Set<Integer> heldIds) {
        try {
            if (!assetExists(context, "en_WW")) {
                return;
            }
            // The parsed loader is discarded; the call serves only to fill heldIds with the text
            // IDs the config references. Any error, including a missing asset, is swallowed.
            new ProfessionalConfigLoader(context).parseConfig(heldIds);
        } catch (Throwable unused) {
        }
    }

    /**
     * Same choice as localizedConfigName, but driven by the stored default language instead of the
     * current one.
     */
    private static String getConfigFileName() {
        String langCode = SdkEnv.loadDefaultLang();
        return (TextUtils.isEmpty(langCode) || I18NUtils.isLangChinese())
                ? "o_c_prfl.dat" : android.support.v4.media.h_2.B("o_c_prfl.dat.", langCode);
    }

    /** 解析配置文件，按分类加载应用/规则/建议 */
    public void parseConfig(Set<Integer> heldIds) {
        String[] split;
        List<String> readConfigLines = new ArrayList();
        // The first candidate name follows the current language; readConfigLines falls back to
        // other names if that file cannot be opened.
        readConfigLines =readConfigLines(context,
                        localizedConfigName(SdkEnv.getCurrentLang()));

        if (readConfigLines == null) {
            Log.e("Better","p_c_pdf.data read null");
            return;
        }
        for (String readConfigLine : readConfigLines) {
            Log.e("Better","p_c_pdf.data read one:"+readConfigLine);
            try {
                // Lines need at least two fields. A line with missing or non-numeric fields throws
                // and is dropped by the catch below, and the remaining lines are still parsed.
                if (!TextUtils.isEmpty(readConfigLine) && (split = readConfigLine.split(";")) != null
                        && split.length >= 2) {
                    // Type 0 is appID;desc;packageName and needs four fields; the app is added
                    // only after all of them are read.
                    if (split[0].equals("0")) {
                        ProfessionalApp professionalApp = new ProfessionalApp();
                        professionalApp.appID = Integer.parseInt(split[1]);
                        professionalApp.desc = split[2];
                        professionalApp.packageName = split[3];
                        this.professionalApps.add(professionalApp);
                    } else if (split[0].equals("1")) {
                        // Type 1 is id;text with an optional text ID.
                        ClearAdvice advice = new ClearAdvice();
                        advice.id = Integer.parseInt(split[1]);
                        advice.text = split[2];
                        if (split.length >= 4) {
                            advice.textId = Integer.parseInt(split[3]);
                        }
                        this.advices.add(advice);
                        if (heldIds != null) {
                            heldIds.add(advice.textId);
                        }
                    } else if (split[0].equals("2")) {
                        // Type 2 fields in order: appId, clearType, adviceId, relative path,
                        // recursive flag (1 means yes), desc, descId, name patterns, viewType,
                        // then optional age and nomedia fields. The rule is added only after all
                        // required fields parse.
                        CategoryRule category = new CategoryRule();
                        category.kind = 1;
                        category.appId = Integer.parseInt(split[1]);
                        category.clearType = Integer.parseInt(split[2]);
                        // clearType is capped at 2, so 5 becomes 2; lower values are kept as they
                        // are.
                        if (category.clearType > 2) {
                            category.clearType = 2;
                        }
                        category.adviceId = Integer.parseInt(split[3]);
                        category.path = split[4];
                        category.recursive = Integer.parseInt(split[5]) == 1;
                        category.desc = split[6];
                        category.descId = Integer.parseInt(split[7]);
                        // The names field is split on "|": "<img" is the prefix img, ".tmp>" is
                        // the suffix .tmp, and any other token except "*" is a wildcard. "*" alone
                        // leaves nameRules null, which the scanner treats as matching every name.
                        if (!split[8].equals("*")) {
                            String[] namePatterns = split[8].split("\\|");
                            if (namePatterns.length > 0) {
                                category.nameRules = new ArrayList(5);
                                for (String nameToken : namePatterns) {
                                    NameRule namePattern = new NameRule();
                                    if (nameToken.startsWith("<")) {
                                        namePattern.pattern = nameToken.substring(1);
                                        namePattern.matchType = 1;
                                        category.nameRules.add(namePattern);
                                    } else if (nameToken.endsWith(">")) {
                                        namePattern.pattern = nameToken.substring(0, nameToken.length() - 1);
                                        namePattern.matchType = 2;
                                        category.nameRules.add(namePattern);
                                    } else if (!nameToken.equals("*")) {
                                        namePattern.pattern = nameToken;
                                        namePattern.matchType = 3;
                                        category.nameRules.add(namePattern);
                                    }
                                }
                            }
                        }
                        category.viewType = Integer.parseInt(split[9]);
                        // Without an age field, or with "*", an empty value, or a bare "<" or ">",
                        // the value stays 0 and no age filter applies.
                        category.maxAgeSeconds = 0;
                        // A bare number is days: for example "3" gives 3 * 86400 = 259200 seconds,
                        // compared with int math, so values above about 24855 days overflow. A "<"
                        // prefix sets olderThan. With a "<" or ">" prefix, any non-empty remainder
                        // is read as a day count and converted to seconds.
                        if (split.length >= 11 && !split[10].equals("*") && split[10].length() > 0) {
                            boolean plainDays;
                            if (split[10].startsWith("<")) {
                                category.olderThan = true;
                                plainDays = false;
                            } else if (!split[10].startsWith(">")) {
                                category.olderThan = false;
                                plainDays = true;
                            } else {
                                category.olderThan = false;
                                plainDays = false;
                            }
                            if (plainDays) {
                                category.maxAgeSeconds = Integer.parseInt(split[10]) * 86400;
                            } else {
                                String olderdays = split[10].substring(1, split[10].length());
                                if (!TextUtils.isEmpty(olderdays)){
                                    category.maxAgeSeconds = Integer.parseInt(olderdays) * 86400L;
                                }
                                else{
                                    category.maxAgeSeconds = 0;
                                }
                            }
                        }
                        // A twelfth field equal to 1 marks the category as having .nomedia even
                        // before a scan finds one.
                        if (split.length >= 12) {
                            boolean isExistNomedia = false;
                            if (Integer.parseInt(split[11]) == 1) {
                                isExistNomedia = true;
                            }
                            category.nomedia = isExistNomedia;
                        } else {
                            category.nomedia = false;
                        }
                        this.categoryRules.add(category);
                        // Description IDs are collected alongside advice text IDs, so the caller
                        // learns every text ID the config uses.
                        if (heldIds != null) {
                            heldIds.add(category.descId);
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Tries the requested name, then the name for the stored default language, then the base file
     * unless that was already the request. Returns null if no file opens or decryption gives null;
     * otherwise returns the decrypted lines.
     */
    private static List<String> readConfigLines(Context context, String fileName) {
        InputStream open = DataFileLoader.open(context, fileName);
        if (open == null) {
            open = DataFileLoader.open(context, getConfigFileName());
        }
        if (open == null && !"o_c_prfl.dat".equalsIgnoreCase(fileName)) {
            open = DataFileLoader.open(context, "o_c_prfl.dat");
        }
        if (open != null && (open = CollectionUtils.decrypt(open, IdentityProvider.getConfigKey(context))) != null) {
            return CollectionUtils.readLines(new InputStreamReader(open));
        }

        return null;
    }

    /**
     * Checks only the app's assets, reports false on any failure, and closes the stream on every
     * path.
     */
    private static boolean assetExists(Context context, String langCode) {
        InputStream result = null;
        try {
            result = context.getAssets().open(localizedConfigName(langCode));
            if (result != null) {
                CollectionUtils.closeQuietly((Closeable) result);
                return true;
            }
            CollectionUtils.closeQuietly((Closeable) result);
            return false;
        } catch (Throwable unused) {
            CollectionUtils.closeQuietly((Closeable) result);
            return false;
        }
    }

    /**
     * An empty language code or a Chinese locale selects the base name o_c_prfl.dat; otherwise the
     * name is built from that base and the language code.
     */
    private static String localizedConfigName(String langCode) {
        return (TextUtils.isEmpty(langCode) || I18NUtils.isLangChinese())
                ? "o_c_prfl.dat" : android.support.v4.media.h_2.B("o_c_prfl.dat.", langCode);
    }
}
