/*
 * Undocumented marker for methods and constructors, using default class-file retention.
 */
package app.annotations4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodConstructorSourceMarker {
}
