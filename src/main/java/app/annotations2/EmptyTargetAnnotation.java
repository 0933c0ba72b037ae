/*
 * Declares an element-free runtime annotation carrying EmptyMeta and TypeUseMeta.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.TypeUseMeta;
import meta.EmptyMeta;

/**
 * An empty target list means it can be placed on no declaration or type, only used as another
 * annotation's element type.
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@EmptyMeta
@TypeUseMeta
@Documented
public @interface EmptyTargetAnnotation {
}
