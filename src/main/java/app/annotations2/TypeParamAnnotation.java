/*
 * Declares an element-free runtime marker for type uses and type parameter declarations, carrying
 * four meta-annotations: ExtraMeta, TypeUseMeta, TargetMeta and GenericMeta.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ExtraMeta;
import meta.GenericMeta;
import meta.TargetMeta;
import meta.TypeUseMeta;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@ExtraMeta
@TypeUseMeta
@TargetMeta
@GenericMeta
@Documented
public @interface TypeParamAnnotation {
}
