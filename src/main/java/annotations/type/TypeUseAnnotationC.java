/*
 * Runtime-retained, documented marker annotation with no elements, allowed only on type uses and
 * type parameter declarations, and meta-annotated with QualifierMeta.
 */
package annotations.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.QualifierMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@QualifierMeta
public @interface TypeUseAnnotationC {

}
