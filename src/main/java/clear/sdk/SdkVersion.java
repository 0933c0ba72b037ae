/*
 * Reports a fixed SDK version code; tag holds a short label.
 */
package clear.sdk;

public class SdkVersion {

    public static final String tag = "bf";

    public static int getVersionCode() {
        return 340722;
    }

}
