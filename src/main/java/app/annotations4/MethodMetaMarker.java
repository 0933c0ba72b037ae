/*
 * Documented method marker kept in class files only, and itself tagged with AnnotationTypeMarker.
 */
package app.annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@AnnotationTypeMarker
public @interface MethodMetaMarker {
}
