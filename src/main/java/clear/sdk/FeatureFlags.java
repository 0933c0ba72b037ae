/*
 * Holds one mutable static switch, enabled, which starts out true.
 */
package clear.sdk;

public class FeatureFlags {

    public static boolean enabled = true;
}
