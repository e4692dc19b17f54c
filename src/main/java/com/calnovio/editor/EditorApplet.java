/*
 * Embeds an editor in a browser page as an applet, with page script calls made through JSObject
 * only when Constants.IS_MOZILLA_OR_NN is set. The constructor tells the page that loading
 * finished, init builds the editor on the Swing event thread using the page's "style" parameter,
 * and start asks the page's form editor to pass its content in. The public text, style and focus
 * methods just forward to the editor, so they can only run once init has created it.
 */
package com.calnovio.editor;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JApplet;
import javax.swing.JScrollPane;

import netscape.javascript.JSObject;

/**
 * This applet represents a very light weight plug-in for including rich text editing into a web page.
 */
public class EditorApplet extends JApplet
{
  AjlEditor editor;

  JScrollPane pane;

  String style;

  public EditorApplet()
  {
    super();
    // The window lookup and eval only happen for Mozilla or Netscape, and any exception is printed
    // rather than thrown, so a page without scripting still gets the applet.
    if (Constants.IS_MOZILLA_OR_NN)
    {
      JSObject win;
      try
      {
        win = JSObject.getWindow(this);
        if (win != null)
          win.eval("_netscapeInitCompleted=true;");
      }
      catch (Exception e)
      {
        System.err.println(e.getMessage());
      }
    }
  }

  public void init()
  {
    // Read before the Runnable and held in a final local so the anonymous class can capture it; it
    // is null when the page sets no "style" parameter.
    final String style = getParameter("style");
    try
    {
      // invokeAndWait holds init until the components exist, so start and script calls see a built
      // editor; any failure, interruption included, is only reported.
      java.awt.EventQueue.invokeAndWait(new Runnable()
      {
        public void run()
        {
          createGUI(style);
        }
      });
    }
    catch (Exception e)
    {
      System.err.println("createGUI didn't complete successfully");
    }
  }

  public void start()
  {
    if (Constants.IS_MOZILLA_OR_NN)
    {
      JSObject win;
      // The script checks that formEditor.ckeditor exists and has an inheritContent function
      // before calling it, so pages without them raise no script error.
      String jsStr = "if (document.formEditor.ckeditor!=null && typeof document.formEditor.ckeditor.inheritContent=='function') "
      + "document.formEditor.ckeditor.inheritContent();";
      try
      {
        win = JSObject.getWindow(this);
        if (win != null)
          win.eval(jsStr);
      }
      catch (Exception e)
      {
        System.err.println(e.getMessage());
      }
    }
  }

  private void createGUI()
  {
    editor = new AjlEditor();
    editor.setDoubleBuffered(false);
    pane = MicroButtonBar.createToolbar(editor.getEditorToolBar(), editor.getEditPane());

    Container cp = this.getContentPane();
    cp.setLayout(new BorderLayout());
    cp.add(pane, BorderLayout.CENTER);

  }

  private void createGUI(String style)
  {
    editor = new AjlEditor(style);
    editor.setDoubleBuffered(false);
    pane = MicroButtonBar.createToolbar(editor.getEditorToolBar(), editor.getEditPane());

    Container cp = this.getContentPane();
    cp.setLayout(new BorderLayout());
    cp.add(pane, BorderLayout.CENTER);

  }

  /**
   * The methods below use the editor field, which stays null until createGUI has run.
   */
  public void setFocus(){
    editor.getEditPane().requestFocus();
  }
  
  /**
   * Sets the edit pane to the indicated style.
   * 
   * @param styleName
   *          The name of the editing style to be used as in sql, java, etc.
   */
  public void setCodeStyle(String styleName)
  {
    editor.setCodeStyle(styleName);
  }

  public void setText(String txt){
    editor.setText(txt);
  }
  
  public String getText(){
    return editor.getText();
  }


}
