/*
 * Stand-in for the web page that embeds the editor, with the browser and its Java plug-in around
 * it; neither can be had here. It plays their part and no more: names the browser as the plug-in
 * would, hands the applet its "style" parameter, starts it in a window, and sets its text as the
 * page's script would.
 *
 * Usage: AppletPage [style [file]]
 */
package browser;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.EventQueue;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JFrame;

import com.calnovio.editor.EditorApplet;

public class AppletPage implements AppletStub
{
  private final String style;

  AppletPage(String style)
  {
    this.style = style;
  }

  public String getParameter(String name)
  {
    return "style".equals(name) ? style : null;
  }

  public boolean isActive()
  {
    return true;
  }

  public URL getDocumentBase()
  {
    return null;
  }

  public URL getCodeBase()
  {
    return null;
  }

  public AppletContext getAppletContext()
  {
    return null;
  }

  public void appletResize(int width, int height)
  {
  }

  /**
   * Loads the page: the applet is created, given its parameters, initialized, started and shown.
   */
  public static EditorApplet open(String style) throws Exception
  {
    System.setProperty("browser", "Mozilla");
    final EditorApplet applet = new EditorApplet();
    applet.setStub(new AppletPage(style));
    applet.init();
    applet.start();
    EventQueue.invokeAndWait(() -> {
      JFrame frame = new JFrame("Editor");
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.add(applet);
      frame.setSize(640, 480);
      frame.setVisible(true);
    });
    return applet;
  }

  public static void main(String[] args) throws Exception
  {
    EditorApplet applet = open(args.length > 0 ? args[0] : null);
    if (args.length > 1)
      applet.setText(new String(Files.readAllBytes(Paths.get(args[1]))));
  }
}
