package clear.sdk;

import java.io.File;
import java.io.IOException;

/** Deletes a file by a route other than File.delete. */
public interface FileDeleter {
    /**
     * True when deleted; a failed route may throw IOException instead of returning false.
     */
    boolean delete(File file) throws IOException;
}
