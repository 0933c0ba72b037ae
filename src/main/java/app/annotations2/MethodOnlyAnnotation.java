/*
 * Declares an element-free runtime marker that applies to constructors as well as methods and is
 * tagged with MethodMeta.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.MethodMeta;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@MethodMeta
@Documented
public @interface MethodOnlyAnnotation {
}
