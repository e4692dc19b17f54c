/*
 * Stand-in for the browser Java plug-in's JSObject, the page's window as the applet sees it. The
 * plug-in is not to be had here; this holds only what EditorApplet calls, and prints each script
 * instead of running it in a page.
 */
package netscape.javascript;

import java.applet.Applet;

public class JSObject
{
  public static JSObject getWindow(Applet applet)
  {
    return new JSObject();
  }

  public Object eval(String script)
  {
    System.out.println(script);
    return null;
  }
}
