/*
 * Checks that startup calls the five init hooks in the order resources, UI, models, actions,
 * views; Steps overrides each hook only to record its name.
 */
package com.jgoodies.g.b;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AbstractUIFApplicationTest {

    static final class Steps extends AbstractUIFApplication {
        final List<String> steps = new ArrayList<>();

        @Override
        protected void initResources() {
            steps.add("resources");
        }

        @Override
        protected void initUI() {
            steps.add("ui");
        }

        @Override
        protected void initModels() {
            steps.add("models");
        }

        @Override
        protected void initActions() {
            steps.add("actions");
        }

        @Override
        protected void initViews() {
            steps.add("views");
        }
    }

    @Test
    void startupRunsTheStepsInOrderPastTheBlankSystemPropertyNames() {
        Steps application = new Steps();
        // Startup runs with no arguments; anything it throws before or between the hooks fails the
        // test before the order is compared.
        application.startup(new String[0]);
        assertEquals(List.of("resources", "ui", "models", "actions", "views"), application.steps);
    }

}
