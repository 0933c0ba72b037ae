package clear.sdk;

/** Formats log records as '#'-separated lines, the way CollectLogWriter writes them. */
public class FeatureDao {
    public static String formatRecord(LogRecord record) {
        // E.g. "2#7#1#0#ok#x" for version 2, session 7, status 1, code 0.
        return LogRecord.version + "#" + record.session + "#" + record.status + "#" + record.errorCode
                + "#" + record.message + "#" + record.payload;
    }
}
