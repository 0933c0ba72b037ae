/*
 * Element-free annotation kept at runtime, with no @Target restricting placement.
 */
package app.marker3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
