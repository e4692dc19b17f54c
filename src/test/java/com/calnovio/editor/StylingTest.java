/*
 * Checks colouring as text is set and edited in a styled editor, for sql and its aliases, java and
 * xml, and through the styler's own methods. Text goes into an AjlEditor built with a style name,
 * while type and delete edit it on the event thread as keystrokes would, and foregroundAt reads
 * colours once styling has run.
 */
package com.calnovio.editor;

import static com.calnovio.editor.EditorAppletTest.foregroundAt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

import com.calnovio.editor.style.Colors;
import com.calnovio.editor.style.DefaultDocumentStyler;
import com.calnovio.editor.style.DocumentStylerFactory;
import com.calnovio.editor.style.RegexTest;
import com.calnovio.editor.style.Regexes;
import com.calnovio.editor.style.XMLMultiLineCommentDetector;

/**
 * Colouring as the editor applies it: a code style set on the editor, then text set in it.
 */
class StylingTest
{
  static JTextPane styled(String style, String text)
  {
    // The style is set before the text, so the text is coloured as it is inserted.
    AjlEditor editor = new AjlEditor(style);
    editor.setText(text);
    return editor.getEditPane();
  }

  static void type(JTextPane pane, int offset, String typed) throws Exception
  {
    EventQueue.invokeAndWait(() -> {
      // Moving the caret, then replacing the empty selection, inserts as typing would.
      pane.setCaretPosition(offset);
      pane.replaceSelection(typed);
    });
  }

  // as the delete key does
  static void delete(JTextPane pane, int offset) throws Exception
  {
    EventQueue.invokeAndWait(() -> {
      try
      {
        // The runnable can't throw a checked exception, so the failure is rethrown unchecked.
        pane.getDocument().remove(offset, 1);
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    });
  }

  @Test
  void sqlColoursKeywordsLiteralsAndComments() throws Exception
  {
    JTextPane pane = styled("sql", "select 'a // b', 'c -- d' from t\nwhere x = 1 -- two\n// three");
    assertEquals(Colors.EASY_BEIGE, foregroundAt(pane, 0));
    assertEquals(Colors.EASY_BLUE, foregroundAt(pane, 7));
    assertEquals(Colors.EASY_BLUE, foregroundAt(pane, 10)); // "//" inside a literal
    assertEquals(Colors.EASY_BLUE, foregroundAt(pane, 20)); // "--" inside a literal
    // Offset 26 is the f of from, a keyword once both literals have closed.
    assertEquals(Colors.EASY_BEIGE, foregroundAt(pane, 26));
    assertEquals(Colors.COMMENT_GREEN, foregroundAt(pane, 46)); // "-- two", not on the last line
    assertEquals(Colors.COMMENT_GREEN, foregroundAt(pane, 53));
  }

  @Test
  void typingOrDeletingABlockCommentOpenerRestylesTheLinesBelow() throws Exception
  {
    JTextPane pane = styled("sql", "select 1\nfrom t");
    type(pane, 0, "/");
    type(pane, 1, "*");
    // Offset 11 is the f of from on the second line, inside the comment opened at offset 0.
    assertEquals(Colors.COMMENT_GREEN, foregroundAt(pane, 11));
    delete(pane, 1);
    assertEquals("/select 1\nfrom t", pane.getText());
    // Without the '*', from moves to offset 10 and is a keyword again.
    assertEquals(Colors.EASY_BEIGE, foregroundAt(pane, 10));
    // the same opener made by typing '/' at the very start, before a '*'
    delete(pane, 0);
    type(pane, 0, "*");
    type(pane, 0, "/");
    assertEquals(Colors.COMMENT_GREEN, foregroundAt(pane, 11));
  }

  @Test
  void sqlAliasesGiveTheSqlColours() throws Exception
  {
    for (String alias : new String[] { "ddl", "dml" })
    {
      JTextPane pane = styled(alias, "create table t -- c");
      assertEquals(Colors.EASY_BEIGE, foregroundAt(pane, 0));
      // Offset 15 is the first dash of "-- c".
      assertEquals(Colors.COMMENT_GREEN, foregroundAt(pane, 15));
    }
  }

  @Test
  void otherLanguagesColourTheirKeywords() throws Exception
  {
    // a name from a page is no literal, so it must be compared by value
    JTextPane pane = styled(new String("java"), "public select");
    assertEquals(Colors.EASY_BEIGE, foregroundAt(pane, 0));
    assertEquals(Colors.DEFAULT, foregroundAt(pane, 7));
  }

  @Test
  void xmlColoursTagsAttributesAndCommentsOverLines() throws Exception
  {
    String xml = "<root id=\"r\">text\n<!-- one\ntwo -->\n</root>";
    JTextPane pane = styled("xml", xml);
    assertEquals(xml, pane.getText());
    // Offset 1 is in the tag name, 6 in the attribute name, 13 in the body text and 27 on the
    // comment's second line.
    assertEquals(Colors.EASY_BLUE, foregroundAt(pane, 1));
    assertEquals(Colors.EASY_BEIGE, foregroundAt(pane, 6));
    assertEquals(Colors.DEFAULT, foregroundAt(pane, 13));
    assertEquals(Colors.COMMENT_GREEN, foregroundAt(pane, 27));
    // deleting the "!" breaks the comment: the line below is restyled too
    delete(pane, 19);
    // The deletion shifts "two" to offset 26, now outside any comment.
    assertEquals(Colors.DEFAULT, foregroundAt(pane, 26));
    // typing the '<' of "<!--" at the start, then the '>' of "-->", restyles the lines below too
    pane = styled("xml", "!-- a\nb --\n<c/>");
    type(pane, 0, "<");
    // The unclosed comment runs to the end, reaching the c of <c/> at offset 13.
    assertEquals(Colors.COMMENT_GREEN, foregroundAt(pane, 13));
    type(pane, 11, ">");
    assertEquals("<!-- a\nb -->\n<c/>", pane.getText());
    // Closed, the comment stops on the second line and the c at offset 14 is a tag name again.
    assertEquals(Colors.EASY_BLUE, foregroundAt(pane, 14));
    assertTrue(Pattern.compile(Regexes.XML_CDATA).matcher("<![CDATA[a < b]]>").matches());
  }

  @Test
  void setColorForSyntaxElementRecoloursTextAlreadyStyled() throws Exception
  {
    DefaultDocumentStyler styler = (DefaultDocumentStyler)DocumentStylerFactory.getStylerFor("sql");
    JTextPane pane = new JTextPane();
    // The factory's styler is attached straight to a pane's document, with no editor.
    styler.setDocument(pane.getDocument());
    pane.setText("select x -- from");
    assertEquals(Colors.EASY_BEIGE, foregroundAt(pane, 0));
    styler.setColorForSyntaxElement("keywords", 1, 2, 3);
    // The new colour reaches text already styled, while the comment holding from stays green.
    assertEquals(new Color(1, 2, 3), foregroundAt(pane, 0));
    assertEquals(Colors.COMMENT_GREEN, foregroundAt(pane, 9));
  }

  @Test
  void hasKeywordsOnlyForALanguageWithAList()
  {
    DefaultDocumentStyler cobol = new DefaultDocumentStyler("cobol", new String[] { "cobol" });
    cobol.setDocument(new JTextPane().getDocument());
    // A styler built directly for cobol reports no keywords; the factory's ruby styler does.
    assertFalse(cobol.hasKeywords());
    DefaultDocumentStyler ruby = (DefaultDocumentStyler)DocumentStylerFactory.getStylerFor("ruby");
    ruby.setDocument(new JTextPane().getDocument());
    assertTrue(ruby.hasKeywords());
  }

  @Test
  void testProgramsPrintTheirAnswer()
  {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Each program prints one line; carriage returns are dropped so either line separator passes.
    System.setOut(new PrintStream(printed, true));
    try
    {
      RegexTest.main(new String[0]);
      XMLMultiLineCommentDetector.main(new String[0]);
    }
    finally
    {
      System.setOut(out);
    }
    assertEquals("true\ntrue\n", printed.toString().replace("\r", ""));
  }
}
