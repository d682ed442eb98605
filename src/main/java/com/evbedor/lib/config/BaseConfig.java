/*
 * Builds a dynamic proxy of the interface given as the subclass's type argument, and backs its
 * methods with a private SharedPreferences file named after that interface. The method name
 * decides what happens. A get or is prefix reads a value and a set prefix writes one. The rest of
 * the name plus getUserId forms the key, so each user gets separate entries in the same file.
 * Reads call the SharedPreferences getter that matches the return type through reflection, falling
 * back to DefaultValue or a zero-like default.
 */
package com.evbedor.lib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.Locale;

public abstract class BaseConfig<T> {
    protected T t;
    private final SharedPreferences preferences;

    protected BaseConfig(Context context) {
        // The subclass must extend BaseConfig directly with a concrete type argument. A raw or
        // indirect subclass fails this cast or the cast on the next line.
        ParameterizedType genericSuperclass = (ParameterizedType) getClass().getGenericSuperclass();
        Class<?> aClass = (Class<?>) genericSuperclass.getActualTypeArguments()[0];
        preferences = context.getSharedPreferences(aClass.getName(), Context.MODE_PRIVATE);
        ClassLoader classLoader = aClass.getClassLoader();
        // Proxy.newProxyInstance only accepts interfaces, so the type argument must be an
        // interface.
        t = (T) Proxy.newProxyInstance(classLoader, new Class[]{aClass}, new InvocationHandler() {
            final Class<SharedPreferences> clazz = SharedPreferences.class;

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
                String methodName = method.getName();
                // For example, getName gives key "Name_<userId>" and isVip gives "Vip_<userId>".
                // The three-letter cut is replaced for is-methods.
                String sKey = getKey(methodName.substring(3));
                if (methodName.startsWith("is")) {
                    sKey = getKey(methodName.substring(2));
                }
                if (methodName.startsWith("get") || methodName.startsWith("is")) {
                    Class<?> returnType = method.getReturnType();
                    // The return type picks the reader: int gives getInt and String gives
                    // getString. Only int, long, float, boolean and String have a matching method;
                    // other types throw NoSuchMethodException on the next line.
                    String name = "get" + captureName(returnType.getSimpleName());
                    Method method1 = clazz.getMethod(name, String.class, returnType);
                    DefaultValue annotation = method.getAnnotation(DefaultValue.class);
                    // A getter declared with one argument uses that argument as the default,
                    // overriding any annotation.
                    return method1.invoke(preferences, sKey, args != null && args.length > 0 ? args[0] : getDefaultValue(returnType, annotation));
                } else if (methodName.startsWith("set")) {
                    SharedPreferences.Editor edit = preferences.edit();
                    if (args == null){
                        return null;
                    }
                    Object parameter = args[0];
                    // A non-null argument has a boxed runtime class such as Integer. A null
                    // argument falls back to the declared type, so only a null String matches a
                    // branch below.
                    Class<?> parameterType = parameter != null ? parameter.getClass() : method.getParameterTypes()[0];

                    if (Integer.class == parameterType) {
                        edit.putInt(sKey, (int) parameter);
                    } else if (Long.class == parameterType) {
                        edit.putLong(sKey, (long) parameter);
                    } else if (Float.class == parameterType) {
                        edit.putFloat(sKey, (float) parameter);
                    } else if (Boolean.class == parameterType) {
                        edit.putBoolean(sKey, (boolean) parameter);
                    } else if (String.class == parameterType) {
                        String sValue = (String) parameter;
                        // Null or empty strings delete the key, so the next read returns the
                        // getter's default.
                        if (TextUtils.isEmpty(sValue)) {
                            edit.remove(sKey);
                        } else {
                            edit.putString(sKey, (String) parameter);
                        }
                    }
                    // apply updates memory at once and writes to disk in the background.
                    edit.apply();
                    return null;
                }
                return new Object();
            }

            // The float branch promotes 0 to 0f. A missing annotation yields 0, 0L, false or "".
            private Object getDefaultValue(Class<?> parameterType, DefaultValue annotation) {
                if (parameterType == int.class) {
                    return annotation != null ? annotation.iValue() : 0;
                } else if (parameterType == float.class) {
                    return annotation != null ? annotation.fValue() : 0;
                } else if (parameterType == String.class) {
                    return annotation != null ? annotation.sValue() : "";
                } else if (parameterType == long.class) {
                    return annotation != null ? annotation.lValue() : 0L;
                } else if (parameterType == boolean.class) {
                    return annotation != null && annotation.bValue();
                } else {
                    return null;
                }

            }
        });
    }

    /**
     * Called on every proxy call to build the key. A null id becomes the suffix "null".
     */
    protected abstract String getUserId();

    private String getKey(String key) {
        return String.format(Locale.getDefault(), "%s_%s", key, getUserId());
    }

    /**
     * Uppercases only an ASCII lowercase first letter by subtracting 32, so "int" becomes "Int"
     * and "String" stays unchanged.
     */
    private static String captureName(String name) {
        char[] cs = name.toCharArray();
        if (cs[0] >= 'a' && cs[0] <= 'z') {
            cs[0] -= 32;
        }
        return String.valueOf(cs);
    }
}
