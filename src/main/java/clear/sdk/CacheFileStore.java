package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.utils.JavaProcessLock;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** A cache kept as one file of bytes, read and written under its cross-process lock. */
public abstract class CacheFileStore {
    protected String filePath;

    public void setPath(String path) {
        this.filePath = path;
    }

    public abstract JavaProcessLock getLock();

    public abstract int getLockTimeout();

    /** The file's bytes, or null when it is missing, unreadable or the lock can't be had. */
    protected byte[] readData() {
        File file = new File(filePath);
        // A missing file returns null before the lock is tried, so unlock only runs after a lock
        // was taken.
        if (!file.isFile() || !getLock().timedLock(context(), false, getLockTimeout())) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            return null;
        } finally {
            // Released on every exit once taken, including a failed read.
            getLock().unlock();
        }
    }

    /** Replaces the file's bytes; null bytes write nothing and give false. */
    protected boolean writeData(byte[] data) {
        if (data == null || !getLock().timedLock(context(), false, getLockTimeout())) {
            return false;
        }
        // Opening truncates the old content; a write failing midway gives false and can leave the
        // file partly written.
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            out.write(data);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            getLock().unlock();
        }
    }

    /**
     * Taken from the global SdkEnv, so it must be set up before any read or write.
     */
    private static Context context() {
        return SdkEnv.getInstance().getContext();
    }
}
