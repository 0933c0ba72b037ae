package clear.sdk;

/**
 * Ids of the engine's own texts in the language packs. The packs are not shipped (LanguagePkgStore
 * finds none), so the ids only need to be distinct and callers keep their own text.
 */
public class ProfessionalTextStore {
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
}
