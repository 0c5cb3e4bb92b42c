package com.jgoodies.application;

import com.jgoodies.app.action.ResourceSource;

import java.awt.Color;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The resources of a class, read from the class path: the properties file
 * {@code resources/<SimpleName>.properties} beside the class. Icons and
 * images are named by a path relative to that {@code resources} folder.
 * A missing key yields {@code null}.
 */
public final class ResourceMap implements ResourceSource {

    public static int controlFlag;

    private final Class<?> type;
    private final Properties properties = new Properties();

    ResourceMap(Class<?> type) {
        this.type = type;
        try (InputStream in = type.getResourceAsStream(
                "resources/" + type.getSimpleName() + ".properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getName() {
        return type.getName();
    }

    public String getString(String key) {
        return properties.getProperty(key);
    }

    /** Returns the string for the given key with the arguments filled in. */
    public String getString(String key, Object... args) {
        String format = getString(key);
        return format == null ? null : MessageFormat.format(format, args);
    }

    /**
     * Returns the colour for the key, or {@code null} if the key is missing
     * or its value is no colour (a blank key may name an icon as well).
     */
    public Color getColor(String key) {
        String value = getString(key);
        try {
            return value == null ? null : Color.decode(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Icon getIcon(String key) {
        URL url = getURL(key);
        return url == null ? null : new ImageIcon(url);
    }

    public Image getImage(String key) {
        ImageIcon icon = (ImageIcon) getIcon(key);
        return icon == null ? null : icon.getImage();
    }

    private URL getURL(String key) {
        String path = getString(key);
        return path == null ? null : type.getResource("resources/" + path);
    }

    /**
     * Returns the resource for the given key as a String, Color, Icon or
     * Image.
     *
     * @throws MissingResourceException if the key is missing
     */
    @Override
    public <T> T getResource(String key, Class<T> resourceType) {
        Object value = resourceType == Color.class ? getColor(key)
                : resourceType == Icon.class ? getIcon(key)
                : resourceType == Image.class ? getImage(key)
                : getString(key);
        if (value == null) {
            throw new MissingResourceException(key, getName(), key);
        }
        return resourceType.cast(value);
    }

}
