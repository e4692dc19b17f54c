package com.calnovio.editor;

/**
 * Facts about the host the applet runs in.
 */
public class Constants
{
  // the browser hosting the applet, as its Java plug-in names it; empty outside a browser
  private static final String BROWSER = System.getProperty("browser", "").toLowerCase();

  public static final boolean IS_MOZILLA_OR_NN = BROWSER.contains("mozilla") || BROWSER.contains("netscape");
}
