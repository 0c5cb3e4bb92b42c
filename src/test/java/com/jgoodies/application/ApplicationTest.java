/*
 * Tests Application.launch and getActionMap, which builds an ActionMap from an object's
 * @ActionBinding methods. The nested classes are fixtures: Started stores its startup arguments in
 * a static field, Handler counts its calls, Unconfigured binds a method with no text or icon, and
 * Twice binds two methods under one name.
 */
package com.jgoodies.application;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.util.MissingResourceException;

import javax.swing.Action;
import javax.swing.ActionMap;

import org.junit.jupiter.api.Test;

class ApplicationTest {

    static String[] started;

    public static final class Started extends Application {
        @Override
        protected void startup(String[] args) {
            started = args;
        }
    }

    @Test
    void launchStartsTheApplicationWithItsArguments() throws Exception {
        Application.launch(Started.class, "a", "b");
        // An empty task waited for on the event thread runs after any events queued earlier, so
        // startup has run if launch queued it there.
        EventQueue.invokeAndWait(() -> { });
        assertArrayEquals(new String[] {"a", "b"}, started);
    }

    public static final class Handler {
        int count;

        @ActionBinding
        public void count(ActionEvent e) {
            count++;
        }
    }

    @Test
    void actionMapPerformsTheBoundMethod() {
        Handler handler = new Handler();
        ActionMap map = Application.getActionMap(handler);
        // A second call for the same object answers the same map instance.
        assertSame(map, Application.getActionMap(handler));
        // With no name given, the action key is the method name.
        Action action = map.get("count");
        action.actionPerformed(new ActionEvent(this, 0, null));
        assertEquals(1, handler.count);
        // An unknown key yields null rather than an exception.
        assertNull(map.get("missing"));
    }

    public static final class Unconfigured {
        @ActionBinding
        public void unknown() {
        }
    }

    @Test
    void actionWithoutTextOrIconIsRejected() {
        assertThrows(MissingResourceException.class,
                () -> Application.getActionMap(new Unconfigured()));
    }

    public static final class Twice {
        @ActionBinding(name = "count")
        public void first() {
        }

        @ActionBinding(name = "count")
        public void second() {
        }
    }

    @Test
    void twoMethodsUnderOneKeyAreRejected() {
        assertThrows(com.jgoodies.app.action.DuplicateActionException.class,
                () -> Application.getActionMap(new Twice()));
    }
}
