package clear.sdk;

import android.content.Context;

/** What SdkEnv.getInterface hands out for IWhitelist: the whitelists of WhitelistManager. */
public class WhitelistImpl extends WhitelistManager {
    public WhitelistImpl(Context context) {
        // Adds nothing; every behaviour comes from WhitelistManager.
        super(context);
    }
}
