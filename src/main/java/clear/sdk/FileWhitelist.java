package clear.sdk;

import android.content.Context;

/** The whitelist of files, which type codes 1 and 6 share. */
public class FileWhitelist extends CustomWhitelist {
    public FileWhitelist(Context context) {
        // Always passes type code 1, whatever type the caller works with.
        super(context, 1);
    }
}
