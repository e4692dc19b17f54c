package com.calnovio.editor.style;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Simple test app to test applying a single regular expression.
 */
public class RegexTest
{
  /**
   * Prints whether the pattern finds a match in a sample tag; args are ignored.
   */
  public static void main(String args[]){
    String myRE = "(?<=<([\\w\\W]){0,1000})(\\w)*=";
    Pattern p = Pattern.compile(myRE, Pattern.CASE_INSENSITIVE);
    Matcher m = p.matcher("<input type=\"text\"");
    System.out.println(m.find());
    
  }
}
