/*
 * Declares an element-free runtime marker for type uses and type parameters, tagged with
 * InheritedMeta, TypeUseMeta, TypeParamMeta and ExtraMeta.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ExtraMeta;
import meta.InheritedMeta;
import meta.TypeUseMeta;
import meta.TypeParamMeta;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@InheritedMeta
@TypeUseMeta
@TypeParamMeta
@ExtraMeta
@Documented
public @interface TypeUseMarker {
}
