/*
 * Drives the editor applet through AppletPage.open, which creates, initializes, starts and shows
 * it in a window, then checks the component tree, the scripts sent to the page, colouring,
 * restyling, focus and the toolbar. Two helpers, foregroundAt and focus, are shared with the
 * styling tests.
 */
package com.calnovio.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.AbstractButton;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.Test;

import com.calnovio.editor.style.Colors;

import browser.AppletPage;

/**
 * The applet as the page hosts it: through the stand-in page, which starts it as the browser would.
 */
class EditorAppletTest
{
  static Color foregroundAt(JTextPane pane, int offset) throws Exception
  {
    // An empty task returns only after every event queued before it has run, so the colour read
    // below includes the styling of the latest edit.
    EventQueue.invokeAndWait(() -> {}); // styling is applied on the event queue
    StyledDocument doc = pane.getStyledDocument();
    return StyleConstants.getForeground(doc.getCharacterElement(offset).getAttributes());
  }

  static void focus(EditorApplet applet) throws Exception
  {
    applet.setFocus();
    // Focus arrives asynchronously, so this polls up to 100 times, 50 ms apart, and returns
    // quietly if it never comes; the caller's assertion reports that.
    for (int i = 0; i < 100 && !applet.editor.getEditPane().isFocusOwner(); i++)
      Thread.sleep(50);
  }

  @Test
  void initBuildsTheGuiAndStartTellsThePage() throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream page = new ByteArrayOutputStream();
    // JSObject's eval prints each script, so capturing standard out while opening records what the
    // applet told the page; the finally restores it even if open throws.
    System.setOut(new PrintStream(page, true));
    EditorApplet applet;
    try
    {
      applet = AppletPage.open("sql");
    }
    finally
    {
      System.setOut(out);
    }
    assertSame(applet.pane, applet.getContentPane().getComponent(0));
    assertSame(applet.editor.getEditPane(), applet.pane.getViewport().getView());
    assertInstanceOf(JToolBar.class, applet.pane.getColumnHeader().getView());
    // The init flag must come first; then the page is asked to hand over its content.
    assertTrue(page.toString().startsWith("_netscapeInitCompleted=true;"), page.toString());
    assertTrue(page.toString().contains("document.formEditor.ckeditor.inheritContent();"), page.toString());
  }

  @Test
  void textSetByThePageComesBackColoured() throws Exception
  {
    EditorApplet applet = AppletPage.open("sql");
    applet.setText("select x from t");
    assertEquals("select x from t", applet.getText());
    // Offset 0 is the s of select, a keyword; offset 7 is the x.
    assertEquals(Colors.EASY_BEIGE, foregroundAt(applet.editor.getEditPane(), 0));
    assertEquals(Colors.DEFAULT, foregroundAt(applet.editor.getEditPane(), 7));
  }

  @Test
  void setCodeStyleRestylesTheTextAndAnUnknownNameChangesNothing() throws Exception
  {
    EditorApplet applet = AppletPage.open("sql");
    applet.setText("select public");
    applet.setCodeStyle("java");
    assertEquals("select public", applet.getText());
    // The text survives the switch to java, but the colours swap: select is plain and public at
    // offset 7 is a keyword.
    assertEquals(Colors.DEFAULT, foregroundAt(applet.editor.getEditPane(), 0));
    assertEquals(Colors.EASY_BEIGE, foregroundAt(applet.editor.getEditPane(), 7));
    applet.setCodeStyle("no-such-style");
    assertEquals("select public", applet.getText());
    applet.setText("from /* public");
    assertEquals(Colors.DEFAULT, foregroundAt(applet.editor.getEditPane(), 0));
    assertEquals(Colors.COMMENT_GREEN, foregroundAt(applet.editor.getEditPane(), 8));
  }

  @Test
  void setFocusFocusesTheEditPane() throws Exception
  {
    EditorApplet applet = AppletPage.open("sql");
    focus(applet);
    assertTrue(applet.editor.getEditPane().isFocusOwner());
  }

  @Test
  void toolbarCutsAndPastesOnTheEditPane() throws Exception
  {
    EditorApplet applet = AppletPage.open("sql");
    applet.setText("select abc");
    focus(applet);
    JTextPane editPane = applet.editor.getEditPane();
    JToolBar toolBar = applet.editor.getEditorToolBar();
    // The buttons are cut, copy and paste, in that order.
    assertEquals(3, toolBar.getComponentCount());
    EventQueue.invokeAndWait(() -> {
      // Cutting offsets 0 to 7 removes "select ", and pasting at offset 3 puts it after abc.
      editPane.select(0, 7);
      ((AbstractButton)toolBar.getComponent(0)).doClick();
    });
    assertEquals("abc", applet.getText());
    EventQueue.invokeAndWait(() -> {
      editPane.setCaretPosition(3);
      ((AbstractButton)toolBar.getComponent(2)).doClick();
    });
    assertEquals("abcselect ", applet.getText());
  }
}
