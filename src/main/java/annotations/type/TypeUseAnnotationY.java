/*
 * Runtime-retained, documented marker annotation with no elements whose empty @Target bars it from
 * every declaration and type use; meta-annotated with QualifierMeta and TargetlessQualifierMeta.
 */
package annotations.type;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.QualifierMeta;
import meta.TargetlessQualifierMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@QualifierMeta
@TargetlessQualifierMeta
public @interface TypeUseAnnotationY {

}
