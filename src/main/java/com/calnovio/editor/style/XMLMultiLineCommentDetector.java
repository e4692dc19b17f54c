/*
 * Sets the styler's dirtyDocument flag when an edit to a Swing document may create or break an XML
 * comment delimiter, "<!--" or "-->", and then lets the edit through. XMLDocumentStyler installs
 * it as the document filter. Inserts go through replace, and replace sends any text typed over
 * through remove first. A single typed delimiter character is judged by its neighbours in the
 * document, while longer text is searched for a whole delimiter. scanMatch is a separate check
 * used by main, which matches a delimiter around one position in any Document.
 */
package com.calnovio.editor.style;

import com.calnovio.editor.test.MockDocument;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * The flag lives on the shared styler, so the code that reads it sees the result of the most
 * recent edit that touched it.
 */
public class XMLMultiLineCommentDetector extends MultiLineStyleDetector {
    /**
     * OPEN and CLOSE are searched for in pasted text, and scanMatch takes either one as its
     * pattern.
     */
    private static final String OPEN = "<!--";
    private static final String CLOSE = "-->";

    public XMLMultiLineCommentDetector(final DocumentStyler styler) {
        super(styler);
    }

    @Override
    public void insertString(DocumentFilter.FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        // An insert is a replace of nothing: the same check, then the text is passed on.
        replace(fb, offset, 0, string, attr);
    }

    /**
     * The offset and length must lie inside the document, or getText throws BadLocationException
     * before anything is removed.
     */
    @Override
    public void remove(DocumentFilter.FilterBypass fb, int offset, int length) throws BadLocationException {
        // The text is read before super.remove, because afterwards it is gone. Any removed '!', '-',
        // '<' or '>' may belong to a delimiter, so the flag is set without looking at neighbours.
        String removed = fb.getDocument().getText(offset, length);
        // The one-character branch gives the same result as the general branch below, so removing
        // "-" sets the flag and removing "ab" does not.
        if (removed.length() == 1){
            char removeChar = removed.charAt(0);
            if (removeChar == '-' || removeChar == '!' || removeChar == '<' || removeChar == '>') {
                styler.dirtyDocument = true;
            }
        }
        else{
            if (removed.indexOf("!") != -1 || removed.indexOf("-") != -1 || removed.indexOf("<") != -1 || removed.indexOf(">") != -1) {
                styler.dirtyDocument = true;
            }
        }
        // The removal uses the caller's range unchanged.
        super.remove(fb, offset, length);
    }

    @Override
    public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String string, AttributeSet attr) throws BadLocationException {
        // Text typed over is removed first, as a deletion is checked, so that each of the two
        // document events that follow gets its own flag.
        if (length > 0) {
            // After this removal the document is shorter, so offset now points at the character
            // that followed the replaced text, and that is the character read as nextChar below.
            remove(fb, offset, length);
        }
        // Characters outside the four delimiter characters leave the flag as it is. Typing '-'
        // after '!' sets it to true, while typing '-' between 'a' and 'b' sets it to false.
        if (string.length() == 1) {
            char newChar = string.charAt(0);
            if (newChar == '!' || newChar == '-' || newChar == '<' || newChar == '>') {
                // no previous character when typing at the start of the document
                char prevChar = offset != 0 ? fb.getDocument().getText(offset - 1, 1).charAt(0) : '\0';
                // no following character when typing at the end of the document
                char nextChar = offset < fb.getDocument().getLength() ? fb.getDocument().getText(offset, 1).charAt(0) : '\0';
                // A lone '<' counts before '!', a lone '!' after '<' or before '-', a lone '-' after
                // '!' or '-' or before '-' or '>', and a lone '>' after '-'. For example, typing '!'
                // between '<' and "--", or '>' after "--", sets the flag.
                styler.dirtyDocument = (newChar == '<' && nextChar == '!') || (newChar == '!' && (prevChar == '<' || nextChar == '-'))
                        || (newChar == '-' && (prevChar == '!' || prevChar == '-' || nextChar == '-' || nextChar == '>')) || (newChar == '>' && prevChar == '-');
            }
        } else {
            // Only a whole delimiter inside the inserted text counts here, and neighbours are not
            // read, so pasting "<!-" sets nothing. An empty string also falls through with the
            // flag unchanged.
            if (string.indexOf(OPEN) != -1 || string.indexOf(CLOSE) != -1) {
                styler.dirtyDocument = true;
            }
        }
        // The length is 0 because any overwritten text was already removed above.
        super.replace(fb, offset, 0, string, attr);
    }

    private void detectComment(DocumentFilter.FilterBypass fb, int offset, int length, String string, AttributeSet attr) throws BadLocationException {
        int inComment = -1;

        if (string.length() == 1) {
            inComment = OPEN.indexOf(string.charAt(0));
            if (inComment != -1){
                styler.dirtyDocument = scanMatch(fb.getDocument(), offset, OPEN, inComment);
                if (!styler.dirtyDocument) {
                    styler.dirtyDocument = scanMatch(fb.getDocument(), offset, CLOSE, inComment);
                }
            }

        } else {
            inComment = OPEN.indexOf(fb.getDocument().getText(offset, 1));
            if (inComment != -1){
                styler.dirtyDocument = scanMatch(fb.getDocument(), offset, OPEN, inComment);
                if (!styler.dirtyDocument) {
                    styler.dirtyDocument = scanMatch(fb.getDocument(), offset, CLOSE, inComment);
                }
            }

            // check first char of string replaced
            if (!styler.dirtyDocument) {
                inComment = OPEN.indexOf(string.charAt(0));
                Document testDoc;
                if (inComment != -1){
                    testDoc = new MockDocument(fb.getDocument().getText(offset - OPEN.length(), OPEN.length()) + string + fb.getDocument().getText(offset + OPEN.length(), OPEN.length()));
                    styler.dirtyDocument = scanMatch(testDoc, OPEN.length(), OPEN, inComment);
                    if (!styler.dirtyDocument) {
                        styler.dirtyDocument = scanMatch(testDoc, OPEN.length(), CLOSE, inComment);
                    }
                }

                if (!styler.dirtyDocument) {
                    inComment = OPEN.indexOf(string.charAt(string.length() - 1));
                    if (inComment != -1){
                        testDoc = new MockDocument(fb.getDocument().getText(offset - OPEN.length(), OPEN.length()) + string + fb.getDocument().getText(offset + OPEN.length(), OPEN.length()));
                        styler.dirtyDocument = scanMatch(testDoc, string.length() + OPEN.length(), OPEN, inComment);
                        if (!styler.dirtyDocument) {
                            styler.dirtyDocument = scanMatch(testDoc, string.length() + OPEN.length(), CLOSE, inComment);
                        }
                    }
                }
            }
        }
    }

    /**
     * Treats the character at pos as toMatch's character at index matchpos and returns true if the
     * surrounding text fits toMatch around it. Each index where that character recurs later in
     * toMatch is also tried as a candidate.
     */
    private boolean scanMatch(Document doc, int pos, String toMatch, int matchpos){
        boolean match = false;
        int[] totalPositions = new int[toMatch.length()];
        int count = 0;
        char matchedChar = toMatch.charAt(matchpos);
        totalPositions[0] = matchpos;
        count++;

        // For CLOSE with matchpos 0, '-' occurs at indexes 0 and 1, so the candidates are [0, 1]
        // and count is 2. The array has room for at most one candidate per pattern character.
        while ((matchpos = toMatch.indexOf(matchedChar, matchpos + 1)) != -1) {
            totalPositions[count] = matchpos;
            count++;
        }

        for (int j = 0; j < count; j++) {
            matchpos = totalPositions[j];

            try {
                // check previous
                boolean matchedBack = false;
                // The backward pass compares the character at pos - i with toMatch's character at
                // i, for i from matchpos down to 0.
                for (int i = matchpos; i >= 0; i--) {
                    char c = doc.getText(pos - i, 1).charAt(0);
                    if (c != toMatch.charAt(i)) {
                        break;
                    } else if (i == 0) {
                        matchedBack = true;
                    }
                }

                if (!matchedBack) {
                    // A failed backward pass ends the loop over all remaining candidates, and the
                    // method returns false.
                    break;
                }

                // The forward pass walks from pos to the end of the pattern and sets match only if
                // every character agrees.
                for (int i = matchpos; i < toMatch.length(); i++) {
                    char c = doc.getText(pos + i - matchpos, 1).charAt(0);
                    if (c != toMatch.charAt(i)) {
                        break;
                    } else if (i == toMatch.length() - 1) {
                        match = true;
                    }
                }

                if (match) {
                    break;
                }
            } catch (BadLocationException e) {
            }
        }

        return match;
    }

    public static void main(String[] args) {
        Document d = new MockDocument("this is a comment -->");
        XMLMultiLineCommentDetector detector = new XMLMultiLineCommentDetector(new DefaultDocumentStyler("test", new String[]{}));

        // Prints true. Candidate 0 passes the backward pass, but the forward pass reads '>' at 20
        // where it expects '-'. Candidate 1 reads '-' at 18 and 19 going back, then '-' at 19 and
        // '>' at 20 going forward.
        System.out.println(detector.scanMatch(d, 19, CLOSE, CLOSE.indexOf("-")));
    }
}
