/*
 * Thin reflection wrappers that turn failures into null instead of exceptions, logging only when
 * debug is on. invokeMethod prints stack traces for reflection errors and for exceptions thrown by
 * the target method, and rethrows only other throwables. invokeMethodQuietly swallows those as
 * well.
 */
package clear.sdk;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {
    /**
     * Chosen once at class load, from the debug flag at that moment.
     */
    private static final String TAG = AppConfig.isDebug() ? "ReflectUtils" : "ae";

    public static Class<?> getClassByName(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable th) {
            if(AppConfig.isDebug()) Log.d(TAG, "getClass className = (" + className + ") exception: " + th);
            return null;
        }
    }

    /**
     * getMethod sees only public methods, including inherited ones.
     */
    public static Method getMethodByName(Class<?> cls, String methodName, Class<?>... parameterTypes) {
        try {
            return cls.getMethod(methodName, parameterTypes);
        } catch (Throwable th) {
            if(AppConfig.isDebug()) Log.d(TAG, "getMethod methodName = (" + methodName + ") exception: " + th);
            return null;
        }
    }

    public static Object invokeMethod(Method method, Object invoker, Object... params) throws Throwable {
        try {
            // A null return means either that the method returned null or that the call failed;
            // callers cannot tell which.
            return method.invoke(invoker, params);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (InvocationTargetException e4) {
            // A fixed message is printed, then the target method's own exception is unwrapped for
            // printing and not propagated.
            System.out.println("此处接收被调用方法内部未被捕获的异常");
            e4.getTargetException().printStackTrace();

        } catch (Throwable th) {
            if(AppConfig.isDebug()) Log.d(TAG, "invokeMethod exception: " + th);
            throw th;
        }

        return null;
    }

    public static Object invokeMethodQuietly(Method method, Object invoker, Object... params) {
        try {
            return invokeMethod(method, invoker, params);
        } catch (Throwable th) {
            return null;
        }
    }
}
