package com.calnovio.editor.style;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Multi-line comment detection for C style languages. Marks the document dirty when an edit
 * may start or end a block comment.
 */
public class CMultiLineCommentDetector extends MultiLineStyleDetector
{
  public CMultiLineCommentDetector(DocumentStyler styler)
  {
    super(styler);
  }
  
  public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException
  {
    if(string.length() == 1) {
      char newChar = string.charAt(0);
      if(newChar == '*' || newChar == '/') {
        if(offset != 0) {
          char prevChar = fb.getDocument().getText(offset - 1, 1).charAt(0);
          if(newChar == '*') {
            styler.dirtyDocument = prevChar == '/';
          } else {
            styler.dirtyDocument = prevChar == '*';
          }
        }
      }
    } else if(string.indexOf("*/") != -1 || string.indexOf("/*") != -1) {
      styler.dirtyDocument = true;
    }
    super.insertString(fb, offset, string, attr);
  }
  
  public void remove(FilterBypass fb, int offset, int length) throws BadLocationException
  {
    // Read before super.remove, while the text still exists. Any removed '*' or '/' marks the
    // whole document for restyling.
    String removed = fb.getDocument().getText(offset, length);
    if(removed.length() == 1) {
      char removeChar = removed.charAt(0);
      if(removeChar == '*' || removeChar == '/') {
        styler.dirtyDocument = true;
      }
    } else if(removed.indexOf("*") != -1 || removed.indexOf("/") != -1) {
      styler.dirtyDocument = true;
    }
    super.remove(fb, offset, length);
  }
  
  
  public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String str, AttributeSet attrs) throws BadLocationException
  {
    // Text typed over is removed first, as a deletion is checked, so that each of the two document
    // events that follow gets its own flag.
    if(length > 0) {
      remove(fb, offset, length);
    }
    if(str.length() == 1) {
      char newChar = str.charAt(0);
      if(newChar == '*' || newChar == '/') {
        // no previous character when typing at the start of the document
        char prevChar = offset != 0 ? fb.getDocument().getText(offset - 1, 1).charAt(0) : '\0';
        // Also looks at the character after the caret, so typing before either half of a token
        // counts.
        char nextChar = fb.getDocument().getText(offset, 1).charAt(0);
        if(newChar == '*') {
          styler.dirtyDocument = prevChar == '/' || nextChar == '/';
        } else {
          styler.dirtyDocument = prevChar == '*' || nextChar == '*';
        }
      }
    } else if(str.indexOf("*/") != -1 || str.indexOf("/*") != -1) {
      styler.dirtyDocument = true;
    }
    super.replace(fb, offset, 0, str, attrs);
  }
}
