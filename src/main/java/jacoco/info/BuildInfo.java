/*
 * Loads the org.jacoco.core.jacoco resource bundle once, at class initialization, and exposes its
 * RUNTIMEPACKAGE entry as a constant; a missing bundle or key makes class initialization fail.
 */
package jacoco.info;

import java.util.ResourceBundle;

public final class BuildInfo {
    public static final String runtimePackage;

    static {
        ResourceBundle buildInfo;
        String str;
        buildInfo = ResourceBundle.getBundle("org.jacoco.core.jacoco");
        str = buildInfo.getString("VERSION");
        str = buildInfo.getString("COMMITID").substring(0, 7);
        str = buildInfo.getString("HOMEURL");
        runtimePackage = buildInfo.getString("RUNTIMEPACKAGE");
    }
}
