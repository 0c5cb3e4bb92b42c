package com.jgoodies.application;

import java.util.EventListener;

/**
 * Listens to the life cycle of an {@link Application}.
 */
public interface ApplicationListener extends EventListener {
}
