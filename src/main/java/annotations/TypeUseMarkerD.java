/*
 * Declares a runtime-retained annotation for type uses and type parameters, meta-tagged with
 * SubtypeQualifier, DefaultForQualifier and ImplicitQualifier, a combination no other type-use
 * marker here carries.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.DefaultForQualifier;
import qualifiers.ImplicitQualifier;
import qualifiers.SubtypeQualifier;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeQualifier
@DefaultForQualifier
@ImplicitQualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarkerD {}
