package clear.sdk;

/** Ids of the language-pack texts (LanguagePkgStore) that the trash scanners name items with. */
public final class ProfessionalTextStore {
    public static final Integer APP_CLONE = 1;
    public static final Integer SUSPECTED = 2;
    public static final Integer DAYS_AGO = 3;
    public static final Integer MEDIA_FILES = 4;

    private ProfessionalTextStore() {
    }
}
