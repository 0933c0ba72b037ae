package clear.sdk;

import java.io.File;

/** A log file whose text goes with the next cloud upload and is cleared once it went. */
public class LogUploader {
    private final File file;

    public LogUploader(File file) {
        this.file = file;
    }

    /** The log's text; null when it can't be read. */
    public String read() {
        return FileCleaner.readText(file);
    }

    public void clear() {
        file.delete();
    }
}
