/*
 * Base class for a Swing application. Its static helpers hand action-map and resource-map lookups
 * to the shared ApplicationContext instance. launch wraps the subclass type and arguments in an
 * ApplicationLauncher that starts it. Subclasses must implement startup and may override shutdown.
 */
package com.jgoodies.application;

import com.jgoodies.base.beans.Model;

import java.awt.EventQueue;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import javax.swing.ActionMap;

public abstract class Application extends Model {

    private static final Logger LOG = Logger.getLogger(Application.class.getName());

    private final List<ApplicationListener> listeners;

    public static int flowFlag;

    protected Application() {
        listeners = new CopyOnWriteArrayList<>();
    }

 
    public static ActionMap getActionMap(Object actionHandler) {
        return ApplicationContext.getInstance().getActionMap(
                actionHandler);
    }


    public static ResourceMap getResourceMap(Class<?> forClass) {
        return ApplicationContext.getInstance().getResourceMap(forClass);
    }


    /**
     * Synchronized on the class, so concurrent launch calls create and start their launchers one
     * at a time.
     */
    public static synchronized void launch(
            Class<? extends Application> type, String... args) {
        Runnable startupAction = new ApplicationLauncher(type, args);
        // When the caller is already on the event dispatch thread, the launcher runs at once
        // instead of waiting in the event queue.
        if (EventQueue.isDispatchThread()) {
            startupAction.run();
            if (ResourceMap.controlFlag == 0) {
                return;
            }
        }
        EventQueue.invokeLater(startupAction);
    }


    protected abstract void startup(String[] args);


    /** Called when the application ends; does nothing by default. */
    protected void shutdown() {
    }

    
    /**
     * Package-level access to the single class logger, so other classes here log under the same
     * name.
     */
    static Logger getLogger() {
        return LOG;
    }

}
