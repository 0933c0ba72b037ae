/*
 * Declares a runtime-retained annotation for type uses and type parameters, meta-tagged with
 * LiteralQualifier and SubtypeQualifier but, unlike TypeUseMarkerA, not with DefaultQualifier.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.LiteralQualifier;
import qualifiers.SubtypeQualifier;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@LiteralQualifier
@SubtypeQualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarkerB {}
