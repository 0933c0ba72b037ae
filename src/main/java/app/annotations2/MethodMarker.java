/*
 * Declares an element-free runtime marker for methods and constructors, tagged with
 * ElementAnnotation so it shares that meta-annotation's grouping.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ElementAnnotation;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@ElementAnnotation
@Documented
public @interface MethodMarker {
}
