/*
 * Runs a desktop application's startup as a fixed series of hooks that subclasses implement, and
 * disposes every frame on shutdown. startup wraps runStartup between calls on b, and runStartup
 * sets system properties from the resource map before calling the abstract init steps in turn. A
 * per-user base directory is built once from resource strings and platform flags, then cached. A
 * '/'-separated path pattern can be resolved to a File so its parent folder can be created. Every
 * string key comes from a static table filled when the class loads.
 */
package com.jgoodies.g.b;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.f.i.b;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.JFrame;

public abstract class AbstractUIFApplication
  extends Application
{

  /**
   * Stays null until the first getBaseDir call fills it.
   */
  private File baseDir;

  @Override
  protected void startup(String[] args) {
    // The finally block makes b.c() follow b.a() even when a startup step throws.
    try {
      b.a();
      runStartup();
    } finally {
      b.c();
    }
  }
  
  @Override
  protected void shutdown() {
    disposeFrames();
  }
  
  /**
   * The hooks always run in this order: resources, UI, models, actions, views. The calls on b fall
   * between UI and models, and between models and actions.
   */
  protected void runStartup() {
    initSystemProperties();
    initResources();
    initUI();
    b.d();
    initModels();
    b.a(strings[2]);
    initActions();
    initViews();
  }
  
  protected abstract void initResources();
  
  protected abstract void initUI();
  
  protected abstract void initModels();
  
  protected abstract void initActions();
  
  protected abstract void initViews();
  
  /**
   * Not synchronized. createBaseDir may be overridden; if it returns null, the directory is
   * computed again on the next call.
   */
  public final File getBaseDir()
  {
    if (baseDir == null)
      baseDir = createBaseDir();
    return baseDir;
  }
  
  protected final ResourceMap getResources() { return getResourceMap(getClass()); }
  
  /**
   * Only the parent of the resolved path is created, and the result of mkdirs is ignored. For a
   * plain name such as "log.txt", the parent is null and nothing happens.
   */
  protected final void ensureParentDirectory(String path)
  {
    File parent = resolvePath(path).getParentFile();
    if (parent != null && !parent.exists()) {
      parent.mkdirs();
    }
  }
  
  /**
   * For a JFrame, the windows it owns are disposed before the frame itself; other frames are
   * disposed directly.
   */
  protected final void disposeFrames() {
    Frame[] frames;
    int frameCount =(frames = Frame.getFrames()).length; for (int j = 0; j < frameCount; j++) { Frame frame = frames[j];
      if ((frame instanceof JFrame)) {
        Window[] ownedWindows;
        int windowCount = (ownedWindows = ((JFrame)frame).getOwnedWindows()).length; for (int m = 0; m < windowCount; m++) { Window window = ownedWindows[m];
          window.dispose();
        }
      }
      frame.dispose();
    }
  }
  
  /**
   * The result is home/vendor/application. Both names are read from the resource map.
   */
  protected File createBaseDir()
  {
    File homeDirectory = getHomeDirectory();
    String vendorName = getResources().getString(strings[10]);
    String applicationName = getResources().getString(strings[12]);
    
    String vendorDirName = vendorName;
    String applicationDirName = applicationName;
    
    // Outside the two special-cased platforms the names are normalized and lower-cased
    if ((!com.jgoodies.f.j.l.f) && 
      (!com.jgoodies.f.j.l.d))
    {
      vendorDirName = "" + vendorName.replaceAll(strings[11], "").toLowerCase();
      applicationDirName = applicationName.replaceAll(strings[11], "").toLowerCase();
    }
    
    File companyDirectory = new File(homeDirectory, vendorDirName);
    return new File(companyDirectory, applicationDirName);
  }
  
  /**
   * Flag d picks a fixed subfolder of the user home. Flag f picks the folder named by an
   * environment variable and falls back to the user home if the variable is unset or access is
   * denied. Otherwise the user home itself is used.
   */
  protected File getHomeDirectory()
  {
    File userHome = new File(System.getProperty(strings[0]));
    String localAppData; if (com.jgoodies.f.j.l.d) {
      return new File(userHome, strings[3]);
    }
    if (com.jgoodies.f.j.l.f)
      try {
        localAppData = System.getenv(strings[4]);
        return localAppData != null ? new File(localAppData) : userHome;
      } catch (SecurityException e) {
        return userHome;
      }
    return userHome;
  }
  
  private void initSystemProperties()
  {
    ResourceMap resources = getResources();
    // Each key is looked up in the resources, and the value is set as the system property of the
    // same name. Empty keys are skipped because System.setProperty rejects them.
    String[] keys = { strings[6], strings[8], strings[9], strings[7], strings[5] }; 
    int keyCount = keys.length; for (int i = 0; i < keyCount; i++) { String key = keys[i];
      if (key.length() > 0) System.setProperty(key, resources.getString(key));
    }
  }
  
  // Builds a file from a '/'-separated path, expanding %-placeholders; %g and %u are skipped.
  private File resolvePath(String path)
  {
    // For "logs/app.txt", the '/' sets file to File("logs"), and the tail then gives File("logs",
    // "app.txt").
    File file = null;
    String part = "";
    int index = 0;
    while (index < path.length())
    {
      char current = path.charAt(index);
      index++;
      char next = '\000';
      if (index < path.length()) {
        next = Character.toLowerCase(path.charAt(index));
      }
      if (current == '/') {
        if (file == null) {
          file = new File(part);
        } else {
          file = new File(file, part);
        }
        part = "";
        continue;
      }
      
      // A '%' before any other character, or at the end of the path, is kept as a literal.
      if (current == '%') {
        if (next == 't') {
          String tempDir = System.getProperty(strings[1]);
          if (tempDir == null) {
            tempDir = System.getProperty(strings[0]);
          }
          // %t and %h discard any segments built before them.
          file = new File(tempDir);
          index++;
          part = "";
          continue;
        }
        
        if (next == 'h') {
          file = new File(System.getProperty(strings[0]));
          index++;
          part = "";
          continue;
        }
        
        if (next == 'g') {
          index++;
          continue;
        }
        
        if (next == 'u') {
          index++;
          continue;
        }
        
        if (next == '%') {
          part = part + "";
          index++;
          continue;
        }
      }
      
      part = part + current;
    }
    
    // Appends a trailing segment that has no closing '/'. An empty path returns null.
    if (part.length() > 0) {
      if (file == null) {
        file = new File(part);
      } else {
        file = new File(file, part);
      }
    }
    
    return file;
  }
  
  private static final String[] strings;
  
  private static char[] decodeChars(String encoded)
  {
    char[] chars = encoded.toCharArray();
    if (chars.length == 1) {
      chars[0] = ((char)(chars[0] ^ 0x21));
    }
    return chars;
  }
  
  private static String decodeString(char[] chars)
  {
    int characterCount = chars.length; for (int i = 0; i < characterCount; i++) {
      // Each character is XORed with the mask for its position, and the string is then interned.
      chars[i] = ((char)(chars[i] ^ mask(i)));
    }
    return new String(chars).intern();
  }
  
  // XOR mask cycling over five values by character position
  private static int mask(int index) {
    switch (index % 5) {
    case 0:  return 110;
    case 1:  return 4;
    case 2:  return 12;
    case 3:  return 107;
    }
    
    return 33;
  }
  
  static {
    // Filled once at class load, before any method reads the table by index.
    strings = new String[] { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };
  }
}
