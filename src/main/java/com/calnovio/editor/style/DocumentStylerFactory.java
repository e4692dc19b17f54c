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
    // A new styler on each call: SQL for "sql" and its aliases, XML for "xml", and keyword
    // colouring for each other language KeywordLists has a list for. Any other key, including
    // null, prints a message and returns null.
    DocumentStyler sqlStyler = new DefaultDocumentStyler("sql", new String[] { "sql", "ddl", "dml" })
      {
        public void initializeComments()
        {
          super.initializeComments();
          // Added after the C comment styles, so "--" comments take a higher index and overwrite
          // them where they overlap. As with those, a "--" inside a literal is no comment.
          styles.add(new Style(COMMENTS, Pattern.compile(Regexes.SQL_COMMENTS, Pattern.MULTILINE), Style.getTextStyle(Colors.COMMENT_GREEN), styles.get(LITERALS)));
        }
      };
    if (sqlStyler.canStyle(key))
    {
      return sqlStyler;
    }
    else if ("xml".equals(key))
    {
      return new XMLDocumentStyler(key, new String[] { key });
    }
    else if (KeywordLists.getKeywordsFor(key) != null)
    {
      return new DefaultDocumentStyler(key, new String[] { key });
    }
    else
    {
      System.out.println("The style \"" + key + "\" does not exist in this editor's configuration.");
    }
    return null;
  }
}
