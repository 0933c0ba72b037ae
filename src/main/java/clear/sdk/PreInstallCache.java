package clear.sdk;

import android.content.Context;

/** The pre-install answer kept in a file, reused for a day before the cloud is asked again. */
public class PreInstallCache {
    private static final long FRESH_MILLIS = 24 * 3600 * 1000L;
    private final String path;
    private PreInstallInfo data;

    public PreInstallCache(Context context, String path) {
        this.path = path;
    }

    /** The file's bytes while their time is less than a day old; else null. */
    public byte[] getFreshBytes() {
        byte[] bytes = PathIdResolver.readFileBytes(path, null);
        if (bytes == null) {
            return null;
        }
        PreInstallInfo info = new PreInstallInfo();
        // Bytes that don't decode count as stale.
        if (!ProtoCodec.decode(info, bytes, 0, bytes.length)) {
            return null;
        }
        // abs also accepts a time ahead of the clock, e.g. a time one hour in the future still
        // counts as fresh.
        return Math.abs(System.currentTimeMillis() - info.time) < FRESH_MILLIS ? bytes : null;
    }

    public void setData(PreInstallInfo data) {
        this.data = data;
    }

    public boolean save() {
        // False when setData was never called or was given null.
        return data != null && PathIdResolver.writeFileBytes(path, data.toBytes(), false);
    }
}
