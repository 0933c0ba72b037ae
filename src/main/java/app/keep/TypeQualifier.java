/*
 * Runtime-retained, documented annotation for type uses and type parameters that declares no
 * elements and is itself annotated with both Qualifier and PrimaryQualifier.
 */
package app.keep;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.PrimaryQualifier;
import qualifiers.Qualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Qualifier
@PrimaryQualifier
public @interface TypeQualifier {
}
