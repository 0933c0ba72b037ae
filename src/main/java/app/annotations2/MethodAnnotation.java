/*
 * Declares a repeatable runtime marker for methods and constructors. When it is written twice on
 * one element, the compiler wraps both in MethodAnnotationContainer, so getAnnotation finds only
 * the container while getAnnotationsByType unwraps it.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ElementAnnotation;
import meta.ClassMarkerAnnotation;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@ElementAnnotation
@ClassMarkerAnnotation
@Repeatable(MethodAnnotation.MethodAnnotationContainer.class)
@Documented
public @interface MethodAnnotation {

    // This container's targets must stay within MethodAnnotation's and its retention must be at
    // least as long, or the @Repeatable line fails to compile.
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Retention(RetentionPolicy.RUNTIME)
    @ElementAnnotation
    @ClassMarkerAnnotation
    @Documented
    @interface MethodAnnotationContainer {
        // Holds the repeated annotations in source order.
        MethodAnnotation[] value();
    }

}
