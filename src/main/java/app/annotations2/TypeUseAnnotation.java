/*
 * Declares a runtime marker whose only target is TYPE_USE. That target still lets it appear on
 * type parameter declarations as well as types.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.TypeUseMeta;
import meta.TypeParamMeta;

@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@TypeUseMeta
@TypeParamMeta
@Documented
public @interface TypeUseAnnotation {
}
