/*
 * Declares a documented, runtime-retained marker annotation limited to methods and meta-annotated
 * with MethodQualifier, the same shape as the other method markers.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.MethodQualifier;

@Target({ElementType.METHOD})
@MethodQualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MethodMarkerC {}
