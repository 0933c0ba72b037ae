/*
 * Declares a runtime marker for type uses and type parameter declarations, such as
 * List<@GenericAnnotation String> or Box<@GenericAnnotation T>, meta-annotated with TypeUseMeta
 * and TypeParamMeta.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.TypeUseMeta;
import meta.TypeParamMeta;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@TypeUseMeta
@TypeParamMeta
@Documented
public @interface GenericAnnotation {
}
