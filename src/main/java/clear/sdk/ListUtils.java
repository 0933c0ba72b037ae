/*
 * Null-tolerant emptiness check for lists, in which null counts as empty.
 */
package clear.sdk;

import java.util.List;

public class ListUtils {
    public static <T> boolean isNullOrEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }
}
