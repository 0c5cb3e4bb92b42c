package com.jgoodies.app.action;

import com.jgoodies.application.Application;

import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * Reads configuration values for an action from a {@link ResourceSource}
 * and assigns them to an {@link Action} via its
 * <code>Action.putValue(String, Object)</code> method.<p>
 *
 * The text entry may contain an '&amp;' that marks the mnemonic character.
 * The marker is removed from the text; the upper case mnemonic character
 * and the marker's index are stored as separate action values.<p>
 *
 * If suffix lookup is enabled, every resource key is first queried with
 * the suffix chosen at class initialization appended. If that entry is
 * missing, the plain key is used.
 */
public final class ActionConfigurer {
  //----------------- ENCODED STRINGS -----------------------------------//
  private static final String[] keys = new String[]{
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
    decodeString(toChars("")),
  };

  // Class variables ********************************************************
  
  private static boolean suffixEnabled = false;
  private static String  suffix;
  
  static {
    // picks the key suffix from the flags of com.jgoodies.f.j.l
    if (com.jgoodies.f.j.l.c) {
      suffix = decodeString(toChars(""));
    } else if (com.jgoodies.f.j.l.d) {
      suffix = decodeString(toChars(""));
    } else if (com.jgoodies.f.j.l.f) {
      suffix = decodeString(toChars(""));
    } else if (com.jgoodies.f.j.l.e) {
      suffix = decodeString(toChars(""));
    }
  }
  
  // Static members *********************************************************
  
  /**
   * Enables or disables querying every resource key with the suffix
   * appended before falling back to the plain key.
   */
  public static void setSuffixEnabled(boolean suffixEnabled) {
    ActionConfigurer.suffixEnabled = suffixEnabled;
  }

  /**
   * Reads configuration values for the given action and assigns them
   * via <code>Action.putValue(String, Object)</code>.
   *
   * @param baseKey   the common prefix of the action's resource keys
   * @throws MissingResourceException if neither the text nor the icon
   *    can be found
   */
  public static void configure(Action action, ResourceSource resourceSource, String baseKey) {
    int flowFlag = Application.flowFlag;
    String text = getString(resourceSource, baseKey + keys[12], null);
    String strippedText = null;
    Integer mnemonicKey = null;
    Integer mnemonicIndex = null;
    if (text != null) {
      mnemonicIndex = text.indexOf('&');
      strippedText = stripMnemonicMarker(text, mnemonicIndex);
      mnemonicKey = mnemonicOf(text, mnemonicIndex);
    }
    String secondaryText   = getString(resourceSource, baseKey + '.' + keys[5], null);
    String tertiaryText    = getString(resourceSource, baseKey + '.' + keys[16], null);
    Icon   icon            = getResource(resourceSource, baseKey + '.' + keys[4], Icon.class, null);
    Icon   alternateIcon   = getResource(resourceSource, baseKey + '.' + keys[6], Icon.class, icon);      
    KeyStroke keyStroke    = toKeyStroke(baseKey, getString(resourceSource, baseKey + '.' + keys[14], null));
    if ((strippedText == null) && (icon == null)) {
      String missingKey = baseKey + keys[12];
      String iconKey = baseKey + '.' + keys[4];
      String source = resourceSource.getName();
      throw new MissingResourceException(keys[19] + source + keys[13] + missingKey + keys[15] + iconKey, source, missingKey);
    }
    action.putValue(keys[17], strippedText);
    action.putValue(keys[3], secondaryText);
    action.putValue(keys[8], tertiaryText);
    action.putValue(keys[18], icon);
    action.putValue(keys[10], alternateIcon);
    action.putValue(keys[7], keyStroke);
    action.putValue(keys[11], mnemonicIndex);
    if (mnemonicKey != null) {
      action.putValue(keys[9], mnemonicKey);
    }
    if (flowFlag != 0) {
      int counter = com.jgoodies.b.b.i.c_2;
      counter++;
      com.jgoodies.b.b.i.c_2 = counter;
    }
  }
  
  // Helper Methods **********************************************************
  private static String stripMnemonicMarker(String text, int index) {
    return index == -1 ? text : text.substring(0, index) + text.substring(index + 1);
  }
  
  private static Integer mnemonicOf(String text, int index) {
    return index == -1 || index + 1 == text.length() ? null : Integer.valueOf(Character.toUpperCase(text.charAt(index + 1)));
  }
  /**
   * Creates and returns a key stroke from the given specification.
   * Logs a warning, if the specification can not be parsed and
   * <code>null</code> is returned.
   *
   * @param baseKey  the action resource key used for better reporting
   * @param keyStrokeSpec   the key stroke specification to parse
   * @return the associated key stroke or <code>null</code> if the
   *    specification is missing or can not be parsed
   */
  private static KeyStroke toKeyStroke(String baseKey, String keyStrokeSpec) {
    if (keyStrokeSpec == null) {
      return null;
    }
    KeyStroke stroke = KeyStroke.getKeyStroke(keyStrokeSpec);
    if (stroke == null) {
      Logger.getLogger(keys[0]).warning(keys[2] + baseKey
              + keys[1] + keyStrokeSpec);
    }
    return stroke;
  }
  
  private static String getString(ResourceSource src, String key, String defaultValue) {
    return getResource(src, key, String.class, defaultValue);
  }
  
  /**
   * Returns the resource identified by key. If suffix lookup is enabled,
   * the key with the suffix appended is tried first; if that resource is
   * missing, the plain key is used.
   *
   * @param <T>           the type parameter
   * @param key           the key identifying the resource
   * @param source        the resource source to query
   * @param clazz         the expected resource type
   * @param defaultValue  the default value
   * @return the resource or the <code>defaultValue</code> if no appropriate
   *    resource exists
   */
  private static <T> T getResource(ResourceSource source, String key, Class<T> clazz, T defaultValue) {
    if (!suffixEnabled) {
      return getBaseResource(source, key, clazz, defaultValue);
    } else {
      try {
        return source.getResource(key + suffix, clazz);
      } catch (MissingResourceException exc) {
          return getBaseResource(source, key, clazz, defaultValue);
      }
    }
  }
  
  
  /**
   * Returns the resource identified by key.
   *
   * @param <T>           the type parameter
   * @param key           the key identifying the resource
   * @param source        the resource source to query
   * @param clazz         the expected resource type
   * @param defaultValue  the default value
   * @return the resource or the <code>defaultValue</code> if no appropriate
   *    resource exists
   */
  private static <T> T getBaseResource(ResourceSource source, String key, Class<T> clazz, T defaultValue) {
    try {
      return source.getResource(key, clazz);
    } catch (MissingResourceException exc) {
      return defaultValue;
    }
  }

  //--------------------- STRING DECODING  -----------------------------//
  private static char[] toChars(String key) {
    char[] arr = key.toCharArray();
    if (arr.length==1) {
      arr[0] ^= 95;
    }
    return arr;
  }
  
  
  private static String decodeString(char[] src) {
    char[] result = src;
    for (int i = 0; i < result.length; i++) {
      char c;
      switch (i % 5) {
        case 0:
          c = '\u0070';
          break;
        case 1:
          c = '\r';
          break;
        case 2:
          c = 'S';
          break;
        case 3:
          c = 'h';
          break;
        default:
          c = '_';
      } // switch
      result[i] = (char) (result[i] ^ c);
    }
    return new String(result).intern();
  }  
}
