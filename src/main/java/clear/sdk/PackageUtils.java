package clear.sdk;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Uids of the user names "ps" prints and the packages that run under a uid. */
public class PackageUtils {
    private static final Pattern APP_USER = Pattern.compile("u(\\d+)_a(\\d+)");

    /** "u0_a52" gives 10052 (user * 100000 + 10000 + app id); any other name gives -1. */
    public static int getUidForUser(String user) {
        // Null becomes "" and fails the match; spaces around the name are trimmed.
        Matcher m = APP_USER.matcher(user == null ? "" : user.trim());
        if (!m.matches()) {
            return -1;
        }
        // A digit run too long for an int makes parseInt throw NumberFormatException.
        return Integer.parseInt(m.group(1)) * 100000 + 10000 + Integer.parseInt(m.group(2));
    }

    public static String[] getPackagesForUid(Context context, int uid) {
        // Null when no package runs under the uid.
        return context.getPackageManager().getPackagesForUid(uid);
    }
}
