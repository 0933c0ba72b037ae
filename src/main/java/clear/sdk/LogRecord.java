/*
 * Log entry whose fields default to empty text or "0"; toRecord goes through FeatureDao, and the
 * static version also opens each CollectLogWriter line.
 */
package clear.sdk;

public class LogRecord extends BaseRecord {
    public static int version = 1;
    public String errorCode;
    public String message;
    public String payload;
    public String session;
    public String status;

    public LogRecord() {
        this.session = "";
        this.status = "0";
        this.errorCode = "0";
        this.message = "";
        this.payload = "";
    }

    public String toRecord() {
        return FeatureDao.formatRecord(this);
    }
}
