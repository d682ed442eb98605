// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Fills @ViewInject fields and wires @OnClick methods of an object (and of its own superclasses)
 * from an activity's content or a view tree. Ids missing from the layout leave the field null.
 */
public class ViewUtils {
    private ViewUtils() {
    }

    private interface Finder {
        View find(int id);
    }

    public static void inject(Activity activity) {
        inject(activity, activity::findViewById);
    }

    public static void inject(Object handler, View view) {
        inject(handler, view::findViewById);
    }

    private static void inject(Object handler, Finder finder) {
        for (Class<?> c = handler.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null) continue;
                View view = finder.find(viewInject.value());
                if (view == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(handler, view);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    Log.e("ViewUtils", "cannot inject " + field, e);
                }
            }
            for (Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) continue;
                method.setAccessible(true);
                View.OnClickListener listener = v -> invoke(handler, method, v);
                for (int id : onClick.value()) {
                    View view = finder.find(id);
                    if (view != null) view.setOnClickListener(listener);
                }
            }
        }
    }

    private static void invoke(Object handler, Method method, View view) {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(handler);
            } else {
                method.invoke(handler, view);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        }
    }

    private static boolean isFramework(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }
}
