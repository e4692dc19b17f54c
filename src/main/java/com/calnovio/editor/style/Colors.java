/*
 * Fixed highlight colours that stylers apply as text foregrounds, with RGB parts from 0 to 255.
 */
package com.calnovio.editor.style;

import java.awt.Color;

/**
 * Collection of colors used in highlighting, this is an implementation class.
 */
public class Colors
{
  /**
   * The default styler uses DEFAULT as the base, EASY_BEIGE for keywords, EASY_BLUE for literals
   * and COMMENT_GREEN for both comment kinds.
   */
  public static final Color DEFAULT = Color.BLACK;
  
  public static final Color KEYWORD_PURPLE = new Color(127, 0, 85);
  public static final Color LITERAL_BLUE = new Color(0, 0, 192);
  public static final Color COMMENT_GREEN = new Color(63, 135, 79);
  public static final Color PREPROCESSOR_RED = Color.red;
  
  // easy dark
  public static final Color EASY_BLUE =  new Color(79, 129, 189);
  public static final Color EASY_RED = new Color(206, 180, 0);
  public static final Color EASY_BEIGE =  new Color(147, 137, 83);
  public static final Color JDOC_BLUE = new Color(67, 95, 193);
  public static final Color EASY_PURPLE = new Color(142, 124, 150);
  
  public static final Color KEYWORD_RED = new Color(160,16,64);
  
}
