// Stand-in for Google's advertising id client (needs Play services, absent here): there is no id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        // Never throws here; the library throws on the main thread or without Play services.
        return new Info();
    }

    public static final class Info {
        public String getId() {
            return null;
        }
    }
}
