package com.calnovio.editor.style;

/**
 * Collection of Regular expressions for styling various concepts in programming languages.
 */
public class Regexes
{
  // this is the well known string detection RE
  public static final String QUOTED_STRINGS = "([\"'])(?:\\\\\\1|.)*?($|\n|\\1)";

  // this is the detector for PERL style comments
  public static final String PERL_COMMENTS = "#.*$";

  // this is the detector for C style comments
  public static final String[] C_COMMENTS = new String[]{ "//.*$",
                                                          // < end-of-line single line comment
  "/\\*(?:[\\s\\S])*?(?:\\z|\\*/)+?" }; // < multi-line comments

  // regex for interpreting the c preprocessor
  public static final String C_PREPROCESS = "^ *#.*";

  // this is the detector for XML comments
  public static final String XML_COMMENTS = "<!--(?:[\\s\\S])*?(?:\\z|-->)+?";

  // this is the detector for SQL comments
  public static final String SQL_COMMENTS = "--(.*)$";

  // detects xml cdata sections, using lazy qualifiers
  public static final String XML_CDATA = "<\\!\\[[\\w\\s]*?\\[(.|\\s)*?\\]\\]>";

  // detects xml tokens
  public static final String[] XML_ENTITIES = new String[]{ "</*\\?*\\s*(?:[:\\w-\\.]+)",
                                                            // start element
          "/*\\?*>" }; // < end element

  // detects xml attributes
  public static final String XML_ATTRS = "([:\\w-\\.]+)\\s*=\\s*(\".*?\"|'.*?'|\\w+)*";
}
