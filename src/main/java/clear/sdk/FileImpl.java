package clear.sdk;

import android.content.Context;
import com.qihoo.cleandroid.sdk.i.IFile;

/** What SdkEnv.getInterface hands out for IFile; the app calls none of its members. */
public class FileImpl implements IFile {
    private final Context context;

    public FileImpl(Context context) {
        // Holds the given context as is, for this object's lifetime.
        this.context = context;
    }
}
