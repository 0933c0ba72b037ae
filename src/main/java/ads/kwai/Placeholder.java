/*
 * Declares an empty final class with no members or behavior.
 */
package ads.kwai;

import kotlin.Metadata;

@Metadata
public final class Placeholder {
}
