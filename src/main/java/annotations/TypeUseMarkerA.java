/*
 * Declares a documented, runtime-retained annotation allowed on any type use and type parameter,
 * meta-tagged with DefaultQualifier, LiteralQualifier and SubtypeQualifier; DefaultQualifier is
 * what sets it apart from TypeUseMarkerB.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.DefaultQualifier;
import qualifiers.LiteralQualifier;
import qualifiers.SubtypeQualifier;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultQualifier
@LiteralQualifier
@SubtypeQualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarkerA {}
