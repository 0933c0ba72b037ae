package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a class; nothing reads it. */
@Target({ElementType.TYPE})
public @interface Marker {}
