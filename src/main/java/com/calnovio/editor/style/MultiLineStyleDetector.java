package com.calnovio.editor.style;

import javax.swing.text.DocumentFilter;

/**
 * Contract for document styles that apply to multiple lines, such as C Style Block Comments, XML CDATA, etc.
 */
public class MultiLineStyleDetector extends DocumentFilter
{
  DocumentStyler styler;

  /**
   * Subclasses set styler.dirtyDocument before passing the edit on, so applyStyle sees the flag
   * during the resulting document event.
   */
  public MultiLineStyleDetector(DocumentStyler styler)
  {
    this.styler = styler;
  }
}
