/*
 * Groups two source-only annotations, which the compiler discards, with two empty nested
 * placeholder classes, one of them final.
 */
package app.markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CompileTimeMarkers {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceQualifier {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMarker {}

    public static class Placeholder {}

    public static final class SealedPlaceholder {}
}
