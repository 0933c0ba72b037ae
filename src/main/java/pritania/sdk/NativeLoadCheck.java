package pritania.sdk;

import android.content.Context;

import com.qihoo360.mobilesafe.opti.photosimilar.PhotoSimilarAssist;

/**
 * With PritaNia.setNativeLoadCustom(true) the host loads the photo library itself; this tells whether
 * it did, by calling one of its natives.
 */
public class NativeLoadCheck {
    public static boolean isLoadable(Context context) {
        try {
            // UnsatisfiedLinkError means the library isn't loaded; a null result also counts as
            // not loadable.
            return PhotoSimilarAssist.f19(new byte[0], 0, 0) != null;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
