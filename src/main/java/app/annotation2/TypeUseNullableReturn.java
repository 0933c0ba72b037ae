/*
 * Documented marker annotation with no members, retained at runtime, applicable to type uses and
 * type parameters, and meta-annotated with GenericMeta, TypeUseMeta and TypeParamMeta together.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.meta.TypeUseMeta;
import app.meta.TypeParamMeta;
import app.meta.GenericMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@GenericMeta
@TypeUseMeta
@TypeParamMeta
public @interface TypeUseNullableReturn {
}
