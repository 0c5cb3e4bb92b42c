/*
 * Builds an ActionMap for a bean by scanning its public methods for ActionBinding annotations.
 * Each bound method has its signature checked and is registered under a key in an
 * AnnotatedActionMap that also holds the resource source. A local map from keys to methods makes
 * sure no two methods share one action name. Messages come from a string table built at class
 * initialization, and the logger is exposed to package code through getLogger.
 */
package com.jgoodies.app.action;

import com.jgoodies.application.ActionBinding;
import com.jgoodies.application.Application;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ActionMap;

public final class ActionMapBuilder {
  // Class Variables *******************************************************
  
  private static Logger logger;
  
  private static final String [] messages = new String[] {
    //  0
    decodeString(toChars("")),
    //  1
    decodeString(toChars("")),
    //  2
    decodeString(toChars("")),
    //  3
    decodeString(toChars("")) };
  
  static {
    // static initializer
    logger = Logger.getLogger(ActionMapBuilder.class.getName());  
  }
  
  
  // Instance Creation *****************************************************
  private ActionMapBuilder() {
    // Suppress default constructor for noninstantiability
  }
  
  
  // Factory Method ********************************************************
  public static ActionMap createActionMap(Object bean, ResourceSource resourceSource) {
    int flowFlag = Application.flowFlag;
    AnnotatedActionMap actionMap = new AnnotatedActionMap(bean, resourceSource);
    Map<String, Method> methods = new HashMap<String, Method>();
    // getMethods returns public methods, including inherited ones, so a public annotated method
    // declared in a superclass is bound too.
    for (Method method : bean.getClass().getMethods()) {
      ActionBinding binding = method.getAnnotation(ActionBinding.class);
      if ((binding == null) && (flowFlag == 0)) {
        continue;
      }
      // ActionMethod annotation found; an empty name falls back to the method name
      String key = binding.name().length() == 0 ? method.getName() : binding.name();        
      // Validation runs before the key is recorded, so an invalid method throws
      // IllegalArgumentException without ever entering the map.
      validateMethod(method);
      // put returns the method already stored under this key. For example, if methods save() and
      // store() are both bound with the name "save", the second put returns the first method and
      // the exception lists both.
      Method old = methods.put(key, method);
      if (old != null) {
        throw new DuplicateActionException(messages[1] + key + messages[0]
                + "\n" + old + "\n" + method);
      } 
      actionMap.addActionMethod(method, key, binding);
      if (flowFlag != 0) { break; }
    }
    return actionMap;
  }
    
  // Helper Methods **************************************************
  // accepts only void methods without parameters or with a single ActionEvent
  private static void validateMethod(Method method) {
    // Void.TYPE is the primitive void class, so a method declared to return the wrapper type Void
    // is also rejected.
    if (method.getReturnType() != Void.TYPE) {
      throw new IllegalArgumentException(messages[3]);
    }
    Class[] params  = method.getParameterTypes();
    // Because && binds tighter than ||, this condition means more than one parameter, or exactly
    // one parameter that is not ActionEvent.
    if ((params.length > 1)
            || (params.length == 1)
            && (params[0] != ActionEvent.class)) {
      throw new IllegalArgumentException(messages[2]);
    }
  }
  
  // Accessors and Mutators **********************************************
  static Logger getLogger() {
    return logger;
  }
  
  // String decoding
  private static char[] toChars(String key) {
    char[] arr = key.toCharArray();
    if (arr.length==1) {
      arr[0] ^= 71;
    }
    return arr;
  }
  
  
  private static String decodeString(char[] src) {
    char[] result = src;
    for (int i = 0; i < result.length; i++) {
      char c;
      switch (i % 5) {
        case 0:
          c = '\u0068';
          break;
        case 1:
          c = 'R';
          break;
        case 2:
          c = 'F';
          break;
        case 3:
          c = '\u001f';
          break;
        default:
          c = 'G';
      } // switch
      result[i] = (char) (result[i] ^ c);
    }
    return new String(result).intern();
  }
}
