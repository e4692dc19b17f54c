/*
 * Style list that numbers each entry by its position and can look entries up by key.
 */
package com.calnovio.editor.style;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collection of styles for a document.
 */
public class Styles extends ArrayList<Style> implements List<Style>
{
  Map<String, Style> styleMap = new HashMap<String, Style>();
  
  public boolean add(Style style){
    // This position is the value the styler stores per character, so it must match the list order.
    style.index = size();
    // When several styles share a key, the map keeps only the last one added.
    styleMap.put(style.key, style);
    return super.add(style);
  }
  
  public Style get(String s){
    return styleMap.get(s);
  }

}
