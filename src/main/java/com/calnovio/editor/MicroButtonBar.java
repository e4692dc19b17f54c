package com.calnovio.editor;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;

/**
 * Puts a toolbar over an edit pane.
 */
public class MicroButtonBar
{
  /**
   * Returns a scroll pane whose view is the edit pane and whose column header is the toolbar, so
   * the toolbar stays in sight while the text scrolls.
   */
  public static JScrollPane createToolbar(JToolBar toolBar, JTextPane editPane)
  {
    JScrollPane pane = new JScrollPane(editPane);
    pane.setColumnHeaderView(toolBar);
    return pane;
  }
}
