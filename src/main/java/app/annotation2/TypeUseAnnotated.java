/*
 * Documented marker annotation with no members, retained at runtime, applicable to type uses and
 * type parameters, and meta-annotated with TypeUseMeta.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.meta.TypeUseMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeUseMeta
public @interface TypeUseAnnotated {
}
