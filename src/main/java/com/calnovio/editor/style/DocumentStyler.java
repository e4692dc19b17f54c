package com.calnovio.editor.style;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.StyledDocument;

/**
 * Abstract decorator pattern base class for styling.  Note that this implementation
 * assumes a full conformance to the StyledDocument interface.  This will not work 
 * with a normal swing Document.
 */
public abstract class DocumentStyler implements DocumentListener
{  
  private static final int NOT_FOUND = -1;
  private static final int FORWARD = 1;
  private static final int BACKWARD = -1;

  protected String[] aliases;
  protected String name;
  protected Document document;
  protected StyledDocument styledDocument;
  protected Styles styles = new Styles();
  protected boolean dirtyDocument;
  
  public boolean canStyle(String name)
  {
    for (int i=0; i<aliases.length; i++)
    {
      if (aliases[i].equals(name))
        return true;
    }
    return false;
  }
  
  public DocumentStyler(String name, String[] aliases)
  {
    this.name = name;
    this.aliases = aliases;
  }
  
  protected abstract void initialize();

  
  /**
   * document is set before initialize because subclasses use it there. The listener is added last,
   * so no edit reaches applyStyle before the styles exist. styledDocument stays null for a plain
   * Document.
   */
  public void setDocument(Document doc)
  {
    document = doc;
    if (doc instanceof StyledDocument)
    {
      styledDocument = (StyledDocument)doc;
    }
    initialize();
    doc.addDocumentListener(this);
  }
  
  public abstract void applyStyle(DocumentEvent e);
   
  public void insertUpdate(DocumentEvent e)
  {
    applyStyle(e);
  }

  public void removeUpdate(DocumentEvent e)
  {
     applyStyle(e);
  }
  
  /**
   * Left empty because the attribute changes made by styling arrive here and must not restart
   * styling.
   */
  public void changedUpdate(DocumentEvent e){   
  }
  
  private int distanceToEOL(String text, int offset)
  {
    int len = text.length();
    int result = distanceToChar(text, '\n', len, offset, FORWARD, false);
    if (result == NOT_FOUND)
    {
      result = text.length() - offset;
    }
    return result;
  }
  
  /**
   * The backward count stops before the newline, so getLineStart returns the index just after it.
   * With no earlier newline it returns offset, giving a line start of 0.
   */
  private int distanceToBOL(String text, int offset)
  {
    int len = text.length();
    int result = distanceToChar(text, '\n', len, offset, BACKWARD, false);
    if (result == NOT_FOUND)
    {
      result = offset;
    }
    return result;
  }
  
  /**
   * Returns the number of characters stepped over, or -1 if testChar is not found. The match is
   * not counted. With sameLine the search stops at a newline.
   */
  private int distanceToChar(String text, char testChar, int len, int offset, int incrementValue, boolean sameLine)
  {
    int count = 0;
    boolean successful = false;
    
    if (incrementValue == FORWARD)
    {
      for (int i=offset; i<len && (!sameLine || text.charAt(i) != '\n'); i++)
      {
        if (text.charAt(i) == testChar)
        {
          successful = true;
          break;
        }
        count++;
      }
    }
    else
    {
      for (int i=offset-1; i>=0; i--)
      {
        if (sameLine && text.charAt(i) == '\n')
        {
          break;
        }
        if (text.charAt(i) == testChar)
        {
          successful = true;
          break;
        }
        count++;
      }
    }
    if (!successful)
      count = NOT_FOUND;
    return count;
  }
  
  public int getLineEnd(String text, int offset){
    return offset + distanceToEOL(text, offset);
  }
  
  public int getLineStart(String text, int offset){
    return offset - distanceToBOL(text, offset);
  }
  
  /**
   * Failures surface as RuntimeException; the null return is never reached.
   */
  public String getText(int offset, int length){
    try
    {
      return document.getText(offset, length);
    }
    catch (Exception e)
    {
      handleException(e);
      return null;
    }
  }
  
  public String getText(){
    try
    {
      return document.getText(0, document.getLength());
    }
    catch (Exception e)
    {
      handleException(e);
      return null;
    }
  }
  
  private void handleException(Exception e){
    throw new RuntimeException(e);
  }
  
  public Document getDocument(){
    return document;
  }
}
