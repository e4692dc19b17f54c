package com.calnovio.editor.style;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Factory pattern support for associating a document stylers.
 */
public class DocumentStylerFactory
{
  static final List<DocumentStyler> stylers = new ArrayList<DocumentStyler>();

  public static DocumentStyler getStylerFor(String key)
  {
    // Only the exact key "sql" yields a styler; its aliases "ddl" and "dml" do not. Any other key,
    // including null, prints a message and returns null.
    if ("sql".equals(key))
    {
      return new DefaultDocumentStyler("sql", new String[] { "sql", "ddl", "dml" })
      {
        public void initializeComments()
        {
          super.initializeComments();
          // Added after the C comment styles, so "--" comments take a higher index and overwrite
          // them where they overlap.
          styles.add(new Style(COMMENTS, Pattern.compile(Regexes.SQL_COMMENTS), Style.getTextStyle(Colors.COMMENT_GREEN)));
        }
      };
    }
    else
    {
      System.out.println("The style \"" + key + "\" does not exist in this editor's configuration.");
    }
    return null;
  }
}
