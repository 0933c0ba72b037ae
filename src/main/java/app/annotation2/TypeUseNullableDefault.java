/*
 * Documented runtime annotation with no members whose empty target set means it cannot be applied
 * directly; meta-annotated with GenericMeta, TypeUseMeta and TargetMeta.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.meta.TypeUseMeta;
import app.meta.TargetMeta;
import app.meta.GenericMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@GenericMeta
@TypeUseMeta
@TargetMeta
public @interface TypeUseNullableDefault {
}
