/*
 * Declares an element-free runtime marker that can be written on any type use or type parameter
 * declaration, tagged with TypeUseMeta.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.TypeUseMeta;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@TypeUseMeta
@Documented
public @interface TypeAnnotation {
}
