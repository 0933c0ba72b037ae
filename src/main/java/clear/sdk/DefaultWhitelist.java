package clear.sdk;

import android.content.Context;

/** The whitelist of type code 0. */
public class DefaultWhitelist extends CustomWhitelist {
    public DefaultWhitelist(Context context) {
        // Fixed at type 0; other types use CustomWhitelist with their own code.
        super(context, 0);
    }
}
