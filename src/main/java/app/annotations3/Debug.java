/*
 * Groups a type-level marker annotation inside a holder class that cannot be instantiated.
 */
package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class Debug {
  public Debug() {
    // Construction always fails, even though the constructor is public.
    throw new AssertionError("Debug should not be instantiated");
  }

  /**
   * Kept in class files but not visible to runtime reflection.
   */
  @Retention(RetentionPolicy.CLASS)
  @Target(ElementType.TYPE)
  public @interface TypeMarker {}
}
