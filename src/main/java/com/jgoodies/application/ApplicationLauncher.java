package com.jgoodies.application;

import java.util.logging.Level;

 final class ApplicationLauncher implements Runnable {
  final Class applicationClass;
  final String[] arguments;

   private static final String [] messages = new String[] {
    //  0
    decodeString(toChars("")),
    //  1
    decodeString(toChars("")),
     // 2 
    decodeString(toChars("")) };

    ApplicationLauncher (Class applicationClass, String[] arguments) {
        this.applicationClass   = applicationClass;
        this.arguments = arguments;
    }


    public void run() {
        Application application = null;
        try {
        // 1. instantiate the specified Application.
          application = (Application) applicationClass.newInstance();
        } catch (InstantiationException e) {
          e.printStackTrace();
          Application.getLogger().log(Level.SEVERE, messages[1]
                  + applicationClass, e);
          return;
        } catch (IllegalAccessException e) {
          e.printStackTrace();
          Application.getLogger().log(Level.SEVERE, messages[0]
                  + applicationClass, e);
          return;
        }
        try {
          //  2. pass the application to the context and launch it
          ApplicationContext.getInstance().setApplication(application);
          application.startup(arguments);
        } catch (Exception e) {
          Application.getLogger().log(Level.SEVERE, messages[2]
                  + applicationClass, e);
        }
    }
    
    //--------------------- STRING DECODING  -----------------------------//
    private static char[] toChars(String key) {
      char[] arr = key.toCharArray();
      if (arr.length==1) {
       arr[0] ^= 72;
      }
      return arr;
    }
    
    
    private static String decodeString(char[] src) {
      char[] result = src;
      for (int i = 0; i < result.length; i++) {
        char c;
        switch (i % 5) {
          case 0:
            c = '\u0004';
            break;
          case 1:
            c = 'w';
            break;
          case 2:
            c = '\u0013';
            break;
          case 3:
            c = '\u0014';
            break;
          default:
            c = 'H';
        } // switch
        result[i] = (char) (result[i] ^ c);
      }
      return new String(result).intern();
    }
}
