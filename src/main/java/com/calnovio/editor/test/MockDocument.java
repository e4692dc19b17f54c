package com.calnovio.editor.test;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A plain document holding a given text, for checks that need a Document outside an editor.
 */
public class MockDocument extends PlainDocument
{
  public MockDocument(String text)
  {
    try
    {
      insertString(0, text, null);
    }
    catch (BadLocationException e)
    {
      throw new RuntimeException(e);
    }
  }
}
