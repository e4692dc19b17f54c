package com.calnovio.editor.style;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Default style implementation with keyword, literal and C style comment styling.
 */
public class DefaultDocumentStyler extends DocumentStyler
{
  protected String keywords;
  protected static final String DEFAULT = "default";
  protected static final String KEYWORDS = "keywords";
  protected static final String LITERALS = "literals";
  protected static final String COMMENTS = "comments";

  
  public DefaultDocumentStyler(String styleName, String[] aliases)
  {
    super(styleName, aliases);
  }
  
  /**
   * Keywords are loaded before the styles are built because initializeKeywords reads the field.
   */
  protected void initialize()
  {
    styles.clear();
    keywords = loadKeywordList();
    initializeStyles();
    postInitialize();
  }
  
  // hook for keywordlist loading to facilitate overriding
  protected String loadKeywordList()
  {
    return KeywordLists.getKeywordsFor(name);
  }
  
  // hook for initializeSytle calls to facilitate overriding
  protected void initializeStyles(){
    // Order matters. Each style's index is its insertion position, and index 0 must be the
    // default. Later styles overwrite earlier ones on shared characters. Literals must exist
    // before comments, which look them up as their super style.
    initializeDefault();
    initializeKeywords();
    initializeLiterals();
    initializeComments();
  }
  
  // hook for code to be called after all styles have initialized
  protected void postInitialize(){}
  
  // default style can be anything, though this can be overridden as an empty method
  // to ensure no formatting is done at load time unless it is required
  protected void initializeDefault()
  {
    styles.add(new Style(DEFAULT, null, Style.getTextStyle(Colors.DEFAULT)));
  }
  
  // hook to set up comment styling.  Line comments span one line, block comments
  // may span several lines.  A document filter detects edits that may start or end a
  // block comment, so that the whole document is restyled instead of the edited lines only.
  protected void initializeComments(){
    // Both comment styles share the key COMMENTS, so styles.get(COMMENTS) returns the one added
    // last. With LITERALS as super style, a match that starts on a literal character is skipped,
    // e.g. "//" inside a string.
    styles.add(new Style(COMMENTS, Pattern.compile(Regexes.C_COMMENTS[0], Pattern.MULTILINE), Style.getTextStyle(Colors.COMMENT_GREEN), styles.get(LITERALS)));
    styles.add(new Style(COMMENTS, Pattern.compile(Regexes.C_COMMENTS[1], Pattern.MULTILINE), Style.getTextStyle(Colors.COMMENT_GREEN), styles.get(LITERALS), true));
    
    // configure the multi line test
    ((AbstractDocument)document).setDocumentFilter(new CMultiLineCommentDetector(this));
  }
  
  // hook to set up literal styling.
  protected void initializeLiterals(){
    styles.add(new Style(LITERALS, Pattern.compile(Regexes.QUOTED_STRINGS), Style.getTextStyle(Colors.EASY_BLUE)));
  }
  
  // hook to set up keyword styling.
  protected void initializeKeywords(){
    if(keywords != null)
    {
      styles.add(new Style(KEYWORDS, Pattern.compile(keywords), Style.getTextStyle(Colors.EASY_BEIGE)));
    }
  }
  
  /*
   * General logic. 
   *  1) construct a range array
   *  2) traverse the text sequentially, setting the value of a
   *     range style for a given range based on the index of the style.
   *     Note that the index is the value of the 0 based position of the order of the style
   *     added to the styleList
   *  3) call the setCharacterStyles method, to determine if runs of different styles aggregate
   *     into a single system call
   * 
   * (non-Javadoc)
   * @see com.calnovio.editor.style.DocumentStyler#applyStyle(javax.swing.event.DocumentEvent)
   */
  public void applyStyle(DocumentEvent e)
  {
    // get the region of the text to style by determining the lines that
    // must be styled.
    String alltext = getText();
    int startOffset = 0;
    int endOffset = document.getLength();
    String text = alltext;
    // After an ordinary edit only the touched lines are restyled. Example: in "ab\ncd\nef", an
    // edit at offset 4 of length 1 gives start 3 (just after the preceding newline) and end 5,
    // restyling "cd".
    if (!dirtyDocument)
    {
      startOffset = getLineStart(alltext, e.getOffset());
      endOffset = getLineEnd(alltext, e.getOffset() + e.getLength());
      text = getText(startOffset, endOffset - startOffset);
    }
    // Cleared once used, so a detected comment-boundary edit causes exactly one whole-document
    // pass.
    dirtyDocument = false;
    
    // dont do anything if there is nothing to style
    if(text.length() == 0)
    {
      return ;
    }
    
    // create a parellel array with an entry for each character in the list
    int[] styleIndices = new int[text.length()];  // int[]array defaults to 0
    
    // the style named default, index 0, is actually not used in the scanning
    // operation.  Note that the loop starts at 1.  That is because the 
    // default is simply the base case if no other styles in the list get applied
    Style style = null;
    int styleCount = styles.size();
    for (int styleIndex=1; styleIndex<styleCount; styleIndex++)
    {
      style = styles.get(styleIndex);
      
      // use the text previously prepared for this style
      Matcher m = style.pattern.matcher(text);
      while (m.find())
      {
        // iterate from the start to the end or until the stylesuperstyle is found
        int endIndex = m.end();
        // The super-style test applies only at i == m.start(). A match whose first character
        // already has the super style's index is skipped whole. Otherwise the full match is
        // overwritten.
        for (int i=m.start(); i<endIndex && (style.superStyle == null || 
              i != m.start() || 
              styleIndices[i] != style.superStyle.index); i++)
        {
          styleIndices[i] = style.index;
        }
      }
    }
    
    // compress the array, determining and adding to a list
    // the ranges of the array indices whose values are the same
    ArrayList styleRanges = collectStyleRanges(styleIndices, startOffset);
    setCharacterStyles(styleRanges, styles); 
  }
  
  protected void setCharacterStyles(final List styleRanges, final List styles)
  {
    // style all of the changes.  The arrays contain the changes to styles as numbers
    // so set the style on all recorded, contiguous numbers until a change occurs
    SwingUtilities.invokeLater(new Runnable(){
        public void run(){
          for(int i=0; i < styleRanges.size(); i++)
          {
            int[] currentRange = (int[])styleRanges.get(i);
            try
            {
              styledDocument.setCharacterAttributes(currentRange[0], currentRange[1], 
                                                    ((Style)styles.get(currentRange[2])).apply, false);
            }
            catch (Exception er)
            {
              er.printStackTrace();
            }
          }
        }
      });
  }
  
  // abstracted for ease of subclass overriding, this code sets up ranges in a parallel array
  // along with the numeric value of each style found in that range. Ranges are reported
  // as a start location, a range, and a style index
  protected ArrayList collectStyleRanges(int[] styleIndices, int startOffset)
  {
    ArrayList ranges = new ArrayList(500);
    int rangeStart = 0;
    int rangeEnd = -1;
    int priorStyleIndex = styleIndices[0];
    int currentStyleIndex = -1;
    for (int i=0; i<styleIndices.length; i++)
    {
      currentStyleIndex = styleIndices[i];
      if (currentStyleIndex != priorStyleIndex)
      {
        rangeEnd = i;
        ranges.add(new int[]{startOffset + rangeStart, rangeEnd - rangeStart, priorStyleIndex});
        priorStyleIndex = styleIndices[i];
        rangeStart = i;
      }
      
    }
    // add the last range
    ranges.add(new int[]{startOffset + rangeStart, styleIndices.length - rangeStart, styleIndices[styleIndices.length-1]});
    return ranges;
  }
  
  public boolean hasKeywords()
  {
    if(keywords != null)
      return true;
    else
      return false;
  }
  
  // gives every style of the element ("keywords", "literals", "comments", ...) the colour
  public void setColorForSyntaxElement(String element, int r, int g, int b)
  {
    setStyleForStyleKey(element, Style.getTextStyle(new Color(r, g, b)));
  }
  
  // sets the attributes of every style with the key, and restyles the whole document with them
  protected void setStyleForStyleKey(String styleKey, AttributeSet as)
  {
    for (Style style : styles)
    {
      if (style.key.equals(styleKey))
      {
        style.apply = new SimpleAttributeSet(as);
      }
    }
    // a whole-document pass reads no event
    dirtyDocument = true;
    applyStyle(null);
  }
  
  // records the current character attributes of the document; not used yet
  private List savedAttributes = new ArrayList(100);
  private List saveCurrentAttributes(){
    int offset = 0;
    int len = document.getLength();
    int finalOffset = offset + len;
    Map temp = new HashMap();
    
    int end;
    while (offset < finalOffset) {
      
        // Find where to go next with this attribute set.
        Element ecp = styledDocument.getCharacterElement(offset);
        end = ecp.getEndOffset();
        
        if (offset == end) {
            break;
        }
        
        // Found something of value.
        AttributeSet sas = ecp.getAttributes();
        savedAttributes.add(new int[]{offset, end,
                        getStyleIndexForAttribute(temp, sas)});
        
        offset = end;
    }
    return savedAttributes;
  }
  
  
  private int getStyleIndexForAttribute(Map temp, AttributeSet match){
    Integer result = (Integer)temp.get(match);
    
    if(result == null){
      for(int i=0; i < styles.size(); i++){
        if(StyleConstants.getForeground(match).equals(StyleConstants.getForeground(styles.get(i).apply))){
          result = new Integer(i);
          temp.put(new Integer(i), match);
          break;
        }
      }
    }
    return result;
  }
}
