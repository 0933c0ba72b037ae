package pritania.sdk;

import java.lang.reflect.Method;

public class ReflectionUtils {
    /** A public method of cls, or null. */
    public static Method getMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        try {
            // Public methods only, inherited ones included; a missing one gives null.
            return cls.getMethod(name, parameterTypes);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The method's result, or null when it can't be called or throws. */
    public static Object invoke(Method method, Object target, Object... args) {
        try {
            // A null method also yields null, so a getMethod miss can be passed straight in.
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
