package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.whitelist.IWhitelist;

/** What SdkEnv.getInterface hands out for IWhitelist; the app calls none of its members. */
public class WhitelistImpl implements IWhitelist {
    private final Context context;

    public WhitelistImpl(Context context) {
        this.context = context;
    }
}
