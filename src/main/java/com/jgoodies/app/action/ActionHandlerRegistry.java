package com.jgoodies.app.action;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/**
 * Registry of all available {@code ActionHandler}s. New
 * {@code ActionHandler}s can be registered, available handlers can
 * be queried for a given target class.
 *
 */
final class ActionHandlerRegistry {
  // Class Variables *******************************************************

  private static final Logger logger;

  /**
   * Holds the registered action handlers.
   * New handlers will be added in front, which lets the
   * default handler reside at the bottom.
   */
  private static final List<ActionHandler> handlers;

  private static final Map<Class<?>, ActionHandler> cache;

  private static final String [] messages = new String[] {
    //  0
    decodeString(toChars("")),
    //  1
    decodeString(toChars("")),
    //  2
    decodeString(toChars(""))
    };

  static {
    // static initializer
    logger  = Logger.getLogger(ActionHandlerRegistry.class.getName());
    handlers = new CopyOnWriteArrayList<ActionHandler>();
    cache    = new ConcurrentHashMap<Class<?>, ActionHandler>();
    register(new DefaultActionHandler());
  }

  // Instance Creation *****************************************************

  private ActionHandlerRegistry() {
    // suppress default constructor for noninstantiability            
  }


  // Actions API ***********************************************************

  /**
   * Adds the given {@code ActionHandler} in front of all
   * registered handlers.
   *
   * @param handler  the handler to register
   * @throws IllegalArgumentException if the handler is {@code null}
   */
  public static void register(ActionHandler handler) {
    if (handler == null) {
      throw new IllegalArgumentException(messages[1]);
    }

    logger.fine(messages[2] + handler);
    
    handlers.add(0, handler);
    clearCache();
  }


  /**
   * Looks up the first registered {@code ActionHandler} that
   * supports the given target type. Results are cached per class.
   *
   * @param targetClass  the target class to be queried
   * @return the first matching handler
   * @throws IllegalArgumentException if the target class is {@code null}
   */
  public static ActionHandler getHandler(Class<?> targetClass) {
    if (targetClass == null) {
      throw new IllegalArgumentException(messages[0]);
    }

    ActionHandler handler = cache.get(targetClass);
    if (handler == null) {
      handler = findHandler(targetClass);
      cache.put(targetClass, handler);
    }
    return handler;
  }


  private static ActionHandler findHandler(Class<?> targetClass) {
    for (ActionHandler handler : handlers) {
      if (handler.supports(targetClass)) {
        return handler;
      }
    }
    return null;
  }


  private static void clearCache() {
    cache.clear();
  }

  private static char[] toChars(String key) {
    char[] arr = key.toCharArray();
    if (arr.length==1) {
      arr[0] ^= 62;
    }
    return arr;
  }
  
  private static String decodeString(char[] src) {
    char[] result = src;
    for (int i = 0; i < result.length; i++) {
      char c;
      switch (i % 5) {
        case 0:
          c = 'f';
          break;
        case 1:
          c = 'P';
          break;
        case 2:
          c = 'Y';
          break;
        case 3:
          c = 'f';
          break;
        default:
          c = '\u003e';
      } // switch
      result[i] = (char) (result[i] ^ c);
    }
    return new String(result).intern();
  }
}
