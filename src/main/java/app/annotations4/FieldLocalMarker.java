/*
 * Runtime-visible marker for fields, parameters and local variables, tagged with
 * AnnotationTypeMarker; uses on local variables are never readable by reflection.
 */
package app.annotations4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@AnnotationTypeMarker
public @interface FieldLocalMarker {
}
