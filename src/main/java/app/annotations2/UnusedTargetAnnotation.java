/*
 * Declares a runtime annotation with an empty target list, so it fits on no declaration or type
 * and can only serve as another annotation's element type.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.EmptyMeta;
import meta.ExtraMeta;
import meta.InheritedMeta;
import meta.TargetMeta;
import meta.TypeUseMeta;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
@EmptyMeta
@TypeUseMeta
@TargetMeta
@ExtraMeta
@InheritedMeta
@Documented
public @interface UnusedTargetAnnotation {
}
