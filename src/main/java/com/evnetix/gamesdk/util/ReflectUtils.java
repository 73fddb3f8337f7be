/*
 * Wraps a class, or an object with its class, for calls by name. method finds a matching declared
 * method, invokes it and wraps the result, so calls can chain; get unwraps the object. Lookup and
 * invocation failures are rethrown as the unchecked ReflectException.
 */
package com.evnetix.gamesdk.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls methods by name on a class (its static methods) or on an object, choosing the method whose
 * parameters take the given arguments.
 */
public class ReflectUtils {

    private final Class<?> type;
    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    /**
     * @param className the class to load, initialised, through the given loader
     */
    public static ReflectUtils reflect(String className, ClassLoader classLoader) {
        try {
            // Passing true runs the class's static initializers as it loads.
            return new ReflectUtils(Class.forName(className, true, classLoader), null);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    public static ReflectUtils reflect(Object object) {
        // A null, such as the result of a void method, wraps with Object as its type, and get then
        // returns null.
        return new ReflectUtils(object == null ? Object.class : object.getClass(), object);
    }

    /**
     * Calls the method of that name that takes these arguments.
     *
     * @return the result, wrapped for further calls
     */
    public ReflectUtils method(String name, Object... args) {
        Method method = findMethod(name, args);
        try {
            method.setAccessible(true);
            // A static method is invoked with a null receiver; an instance method is invoked on
            // the wrapped object.
            return reflect(method.invoke(Modifier.isStatic(method.getModifiers()) ? null : object, args));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new ReflectException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    private Method findMethod(String name, Object[] args) {
        // Walks the declared methods, private ones included (hence setAccessible), from the class
        // up to Object. Interfaces are not searched. With several matching overloads, the pick
        // follows getDeclaredMethods order, which is unspecified.
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            for (Method method : t.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    return method;
                }
            }
        }
        throw new ReflectException(new NoSuchMethodException(type.getName() + "." + name));
    }

    private static boolean accepts(Class<?>[] parameterTypes, Object[] args) {
        if (parameterTypes.length != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            Class<?> parameterType = wrap(parameterTypes[i]);
            // A null argument fits any non-primitive parameter. A boxed true fits a boolean
            // parameter because wrap gives Boolean. Other primitives, such as long or double, are
            // not wrapped, so they never accept a boxed argument.
            if (args[i] == null ? parameterTypes[i].isPrimitive() : !parameterType.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (type == int.class) {
            return Integer.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        return type == float.class ? Float.class : type;
    }

    public static class ReflectException extends RuntimeException {
        public ReflectException(Throwable cause) {
            super(cause);
        }
    }
}
