package com.calnovio.editor.style;

import java.util.regex.Pattern;

import javax.swing.text.AbstractDocument;

public class XMLDocumentStyler extends DefaultDocumentStyler {
    protected static final String ATTRIBUTES = "attrs";
    protected static final String ENTITIES = "entities";

    public XMLDocumentStyler(String name, String[] aliases) {
        super(name, aliases);
    }

    @Override
    protected void initializeStyles() {
        initializeDefault();
        initializeEntities();
        initializeAttributes();
        initializeLiterals();
        initializeComments();
    }
    @Override
    protected void initializeComments() {
        // The LITERALS style is looked up here, so initializeStyles must add literals before
        // comments. The lazy match ends at the first "-->", or at the end of the text if the
        // comment is never closed.
        styles.add(new Style(COMMENTS, Pattern.compile(Regexes.XML_COMMENTS, Pattern.MULTILINE), Style.getTextStyle(Colors.COMMENT_GREEN), styles.get(LITERALS)));

        // configure the multi line test
        ((AbstractDocument)document).setDocumentFilter(new XMLMultiLineCommentDetector(this));
    }
    /**
     * Initialize entities.
     */
    protected void initializeEntities()
    {
        styles.add(new Style(ENTITIES, Pattern.compile(Regexes.XML_ENTITIES[0], Pattern.MULTILINE), Style.getTextStyle(Colors.EASY_BLUE)));
        styles.add(new Style(ENTITIES, Pattern.compile(Regexes.XML_ENTITIES[1], Pattern.MULTILINE), Style.getTextStyle(Colors.EASY_BLUE)));
    }
    /**
     * initialize attributes.
     */
    protected void initializeAttributes()
    {
        styles.add(new Style(ATTRIBUTES, Pattern.compile(Regexes.XML_ATTRS, Pattern.MULTILINE), Style.getTextStyle(Colors.EASY_BEIGE)));
    }
    /**
     * Initialize literals.
     */
    @Override
    protected void initializeLiterals()
    {
        // An unclosed quote stops at the next newline or end of input. A backslash followed by the
        // opening quote does not end the string.
        styles.add(new Style(LITERALS, Pattern.compile(Regexes.QUOTED_STRINGS), Style.getTextStyle(Colors.DEFAULT)));
    }
}
