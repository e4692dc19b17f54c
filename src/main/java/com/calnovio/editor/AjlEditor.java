package com.calnovio.editor;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultStyledDocument;

import com.calnovio.editor.style.DocumentStyler;
import com.calnovio.editor.style.DocumentStylerFactory;

/**
 * A code editor: an edit pane, styled by a document styler, and a toolbar of edit actions.
 */
public class AjlEditor extends JPanel
{
  JTextPane editPane = new JTextPane();

  JToolBar editorToolBar = new JToolBar();

  public AjlEditor()
  {
    editorToolBar.add(editPane.getActionMap().get(DefaultEditorKit.cutAction)).setText("Cut");
    editorToolBar.add(editPane.getActionMap().get(DefaultEditorKit.copyAction)).setText("Copy");
    editorToolBar.add(editPane.getActionMap().get(DefaultEditorKit.pasteAction)).setText("Paste");
  }

  public AjlEditor(String style)
  {
    this();
    setCodeStyle(style);
  }

  public JTextPane getEditPane()
  {
    return editPane;
  }

  public JToolBar getEditorToolBar()
  {
    return editorToolBar;
  }

  /**
   * Styles the pane with the factory's styler for the name. A new document drops the listener and
   * filter of an earlier styler, and setting the text again styles it. An unknown name changes
   * nothing.
   */
  public void setCodeStyle(String name)
  {
    DocumentStyler styler = DocumentStylerFactory.getStylerFor(name);
    if (styler != null)
    {
      String text = getText();
      editPane.setStyledDocument(new DefaultStyledDocument());
      styler.setDocument(editPane.getDocument());
      setText(text);
    }
  }

  public void setText(String text)
  {
    editPane.setText(text);
  }

  public String getText()
  {
    return editPane.getText();
  }
}
