package com.calnovio.editor.style;

import java.awt.Color;
import java.util.regex.Pattern;

import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Container class for a document style, which includes a key, a pattern to search with, and an AttributeSet
 * to apply to text that matches the pattern.   May be linked as a super or substyle to other Style objects.
 */
public class Style
{
  // key of the style; several styles may share a key
  String key;

  // index of the style in the list
  int index;

  // detection pattern
  Pattern pattern;

  // the style to apply
  SimpleAttributeSet apply;

  // for styles that stack on other styles
  Style substyle;
  /**
   * In DefaultDocumentStyler.applyStyle, a match whose first character already carries
   * superStyle's index is skipped entirely.
   */
  Style superStyle;
  
  // a modifier indicating whether or not applying this style should trigger
  // an update to the document. Default in constructors is false
  boolean modificationAffectsEntireDocument;

  Style(String key, Pattern p, SimpleAttributeSet as, Style superStyle, boolean modificationAffectsEntireDocument)
  {
    this(key, p, as, superStyle);

    this.modificationAffectsEntireDocument = modificationAffectsEntireDocument;
  }

  Style(String key, Pattern p, SimpleAttributeSet as, Style superStyle)
  {
    this(key, p, as);

    this.superStyle = superStyle;
  }

  /**
   * index is not set here but by Styles.add. A Style never added keeps index 0, the default
   * style's slot.
   */
  Style(String key, Pattern p, SimpleAttributeSet as)
  {
    this.key = key;
    pattern = p;
    apply = as;
  }

  /**
   * Convenience method.
   * 
   * @param c
   * @return SimpleAttributeSet
   */
  public static SimpleAttributeSet getTextStyle(Color c)
  {
    SimpleAttributeSet sas = new SimpleAttributeSet();
    StyleConstants.setForeground(sas, c);
    // Bold is set explicitly to false so that applying without replacing attributes clears any
    // bold already on the text.
    StyleConstants.setBold(sas, false);
    return sas;
  }

  /**
   * Convenience method.
   * 
   * @param c
   * @return SimpleAttributeSet
   */
  public static SimpleAttributeSet getTextStyle(Color c, boolean isBold)
  {
    SimpleAttributeSet sas = new SimpleAttributeSet();
    StyleConstants.setForeground(sas, c);
    StyleConstants.setBold(sas, isBold);
    return sas;
  }
}
