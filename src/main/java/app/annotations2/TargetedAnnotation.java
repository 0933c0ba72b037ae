/*
 * Declares a repeatable runtime marker for methods and constructors, tagged with ElementAnnotation
 * and ProcessAnnotation. When it is repeated on one element, the copies are stored inside
 * TargetedAnnotationContainer.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.ElementAnnotation;
import meta.ProcessAnnotation;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@ElementAnnotation
@ProcessAnnotation
@Repeatable(TargetedAnnotation.TargetedAnnotationContainer.class)
@Documented
public @interface TargetedAnnotation {

    // The container must keep targets within TargetedAnnotation's and retention at least as long,
    // or @Repeatable is rejected at compile time.
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Retention(RetentionPolicy.RUNTIME)
    @ElementAnnotation
    @ProcessAnnotation
    @Documented
    @interface TargetedAnnotationContainer {
        // Holds the repeated annotations in source order.
        TargetedAnnotation[] value();
    }

}
