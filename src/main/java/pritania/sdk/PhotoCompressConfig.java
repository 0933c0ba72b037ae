/*
 * Builds a fixed directory path once, at class load, from the external storage root plus a subpath
 * ending in a slash.
 */
package pritania.sdk;

import android.os.Environment;

public class PhotoCompressConfig {
    public static final String photoCompressDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/examplevendor/cleandroid/photo_compress/";
}
