/*
 * Declares a documented, runtime-retained annotation for type uses and type parameters whose only
 * qualifier meta-annotation is PolymorphicQualifier.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.PolymorphicQualifier;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarkerC {}
