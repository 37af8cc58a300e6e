/*
 * Calls a no-argument method by name through reflection, searching the target's class chain
 * upward.
 */
package com.draradex.commonutil.javautil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * Calls the no-argument method of that name on target (declared on its class or a
     * superclass, any visibility).
     */
    public static Object invokeMethod(Object target, String methodName) throws NoSuchMethodException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // getDeclaredMethod sees only this class's own methods, hence the walk up to
                // Object.
                Method method = c.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return method.invoke(target);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                // The called method's own exception is unwrapped and rethrown inside a
                // RuntimeException.
                throw new RuntimeException(e.getCause());
            }
        }
        // Reached when no class up the chain declares that name.
        throw new NoSuchMethodException(methodName);
    }
}
