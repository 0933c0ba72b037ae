/*
 * Documented annotation kept at runtime, usable on type uses and type parameters, meta-annotated
 * with StorageVolumes, with no elements.
 */
package app.keep;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.StorageVolumes;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@StorageVolumes
public @interface TypeUseQualifier {
}
