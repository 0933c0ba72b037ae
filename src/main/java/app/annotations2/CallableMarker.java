/*
 * Declares a marker annotation with no elements, kept at runtime for methods and constructors and
 * tagged with ElementAnnotation.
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
public @interface CallableMarker {
}
