package com.jgoodies.application;

import com.jgoodies.app.action.ActionMapBuilder;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.ActionMap;

/**
 * Holds the running application, and the resource and action maps
 * that are shared by all parts of it.
 */
public final class ApplicationContext {

    private static final ApplicationContext INSTANCE = new ApplicationContext();

    private final Map<Class<?>, ResourceMap> resourceMaps = new ConcurrentHashMap<>();
    private final Map<Object, ActionMap> actionMaps = new WeakHashMap<>();

    private Application application;

    private ApplicationContext() {
        // Singleton
    }

    public static ApplicationContext getInstance() {
        return INSTANCE;
    }

    void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Returns the actions of the given handler, one for each of its
     * methods that is bound by {@link ActionBinding}.
     */
    public synchronized ActionMap getActionMap(Object actionHandler) {
        return actionMaps.computeIfAbsent(actionHandler, handler ->
                ActionMapBuilder.createActionMap(handler,
                        getResourceMap(handler.getClass())));
    }

    public ResourceMap getResourceMap(Class<?> forClass) {
        return resourceMaps.computeIfAbsent(forClass, ResourceMap::new);
    }

}
