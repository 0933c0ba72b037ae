/*
 * Holds one shared, eagerly created instance of an otherwise empty class.
 */
package ads.kwai;

import kotlin.Metadata;

@Metadata
public final class DefaultHolder {

    public static final DefaultHolder instance = new DefaultHolder();
}
