package com.jgoodies.app.action;

import java.util.MissingResourceException;

/**
 * Provides the resources that configure actions.
 */
public interface ResourceSource {

    String getName();

    /**
     * @throws MissingResourceException if there is no resource for the key
     */
    <T> T getResource(String key, Class<T> type);

}
