package clear.sdk;

/**
 * Ids of the engine's own texts in the language packs (LanguagePkgStore). The packs are not shipped,
 * so the ids only need to be distinct and callers keep their own text.
 */
public final class ProfessionalTextStore {
    /**
     * Ids run 1 to 15; a new text needs an unused id, because only distinctness matters here.
     */
    public static final int TEMP_FILES = 1;
    public static final int THUMBNAIL = 2;
    public static final int THUMBNAIL_WARNING = 3;
    public static final int LOG_FILES = 4;
    public static final int EMPTY_FOLDERS = 5;
    public static final int INVALID_THUMBNAIL = 6;
    public static final int ERROR_SYSTEM_LOG = 7;
    public static final int SLEEP_LOG = 8;
    public static final int GENERAL_SYSTEM_LOG = 9;
    public static final int PUSH_LOG = 10;
    public static final int FLASH_BACKUP = 11;
    public static final int APP_CLONE = 12;
    public static final int SUSPECTED = 13;
    public static final int DAYS_AGO = 14;
    public static final int MEDIA_FILES = 15;

    private ProfessionalTextStore() {
    }
}
