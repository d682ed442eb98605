// Stand-in for butterknife.ButterKnife serving both APIs the code uses: the 6.x inject/reset with
// Injector and Finder (for the generated *$$ViewInjector classes) and the 10.x bind (for the
// generated *_ViewBinding classes, on the served butterknife-runtime 10.2.3).
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the generated binder of a target class by name ("Outer$Inner$$ViewInjector" or
 * "Outer$Inner_ViewBinding", also for a superclass) and runs it. A class without one binds
 * nothing.
 */
public final class ButterKnife {
    private static final Map<Class<?>, Injector<Object>> INJECTORS = new LinkedHashMap<>();
    private static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new LinkedHashMap<>();
    private static final Injector<Object> NOP_INJECTOR = new Injector<Object>() {
        @Override
        public void inject(Finder finder, Object target, Object source) {
        }

        @Override
        public void reset(Object target) {
        }
    };

    private ButterKnife() {
    }

    /**
     * The 6.x generated code: binds target's fields from source.
     */
    public interface Injector<T> {
        void inject(Finder finder, T target, Object source);

        void reset(T target);
    }

    /**
     * How the 6.x generated code looks views up in its source (a View, Activity or Dialog).
     */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        },
        DIALOG {
            @Override
            protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }
        };

        protected abstract View findView(Object source, int id);

        /**
         * The view of this id; "who" names the field for the error when it is missing.
         */
        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with id '" + id + "' for " + who
                        + " was not found. If this view is optional add '@Optional' annotation.");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    // ---- 6.x ----

    public static void inject(Activity target) {
        inject(target, target, Finder.ACTIVITY);
    }

    public static void inject(Dialog target) {
        inject(target, target, Finder.DIALOG);
    }

    public static void inject(Object target, View source) {
        inject(target, source, Finder.VIEW);
    }

    public static void inject(Object target, Activity source) {
        inject(target, source, Finder.ACTIVITY);
    }

    public static void inject(Object target, Dialog source) {
        inject(target, source, Finder.DIALOG);
    }

    private static void inject(Object target, Object source, Finder finder) {
        findInjector(target.getClass()).inject(finder, target, source);
    }

    /**
     * Sets the injected fields back to null.
     */
    public static void reset(Object target) {
        findInjector(target.getClass()).reset(target);
    }

    @SuppressWarnings("unchecked")
    private static Injector<Object> findInjector(Class<?> cls) {
        synchronized (INJECTORS) {
            Injector<Object> injector = INJECTORS.get(cls);
            if (injector != null) return injector;
            if (isFramework(cls)) {
                injector = NOP_INJECTOR;
            } else {
                try {
                    Class<?> injectorClass = Class.forName(cls.getName() + "$$ViewInjector", true, cls.getClassLoader());
                    Constructor<?> constructor = injectorClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    injector = (Injector<Object>) constructor.newInstance();
                } catch (ClassNotFoundException e) {
                    injector = findInjector(cls.getSuperclass());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Unable to create injector for " + cls.getName(), e);
                }
            }
            INJECTORS.put(cls, injector);
            return injector;
        }
    }

    // ---- 10.x ----

    /**
     * Binds the activity's fields and listeners from its window.
     */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        Constructor<? extends Unbinder> constructor = findBinding(target.getClass());
        if (constructor == null) return Unbinder.EMPTY;
        try {
            return constructor.newInstance(target, source);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static Constructor<? extends Unbinder> findBinding(Class<?> cls) {
        // The binding cache here is read and filled under a lock on the map, unlike ButterKnife
        // 10, whose binding cache is a plain unsynchronized map with no lock.
        synchronized (BINDINGS) {
            if (BINDINGS.containsKey(cls)) return BINDINGS.get(cls);
            Constructor<? extends Unbinder> constructor = null;
            if (!isFramework(cls)) {
                try {
                    Class<?> bindingClass = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
                    constructor = (Constructor<? extends Unbinder>) bindingClass.getConstructor(cls, View.class);
                } catch (ClassNotFoundException e) {
                    constructor = findBinding(cls.getSuperclass());
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Unable to find binding constructor for " + cls.getName(), e);
                }
            }
            BINDINGS.put(cls, constructor);
            return constructor;
        }
    }

    private static boolean isFramework(Class<?> cls) {
        if (cls == null) return true;
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }
}
