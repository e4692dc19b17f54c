package com.calnovio.editor.style;

/**
 * This class used to configure style packages for reserved words in several languages (keywords).
 */
public class KeywordLists
{
  /**
   * Each list is a non-capturing alternation between \b word boundaries, so "int" does not match
   * inside "print". DefaultDocumentStyler compiles it without CASE_INSENSITIVE, so matching is
   * case-sensitive. Upper-case SQL such as "SELECT" is therefore not matched, while "BEGIN" and
   * "END" in the ruby list match only in upper case. Since '-' is a non-word character, \b holds
   * before it. A shorter name listed before a longer hyphenated one, such as "border" before
   * "border-top", would match first and end the match at the hyphen, so the longer one is listed
   * first. Any name not listed gets null.
   */
  static public String getKeywordsFor(String docName)
  {
    if ("java".equals(docName))
    {
      return "\\b(?:private|protected|public|return|short|true|static|super|abstract|boolean|break|byte|case|catch|char|class|const|continue|default|delete|do|double|else|enum|export|extends|false|final|finally|float|for|if|implements|import|instanceof|int|interface|long|native|new|null|package|switch|synchronized|this|throw|throws|transient|true|try|typeof|var|void|volatile|while)\\b";
    }
    else if ("ruby".equals(docName))
    {
      return "\\b(?:alias|and|BEGIN|begin|break|case|class|def|define_method|defined|do|each|else|elsif|END|end|ensure|false|for|if|in|module|new|next|nil|not|or|raise|redo|rescue|retry|return|self|super|then|throw|true|undef|unless|until|when|while|yield)\\b";
    }
    else if ("css".equals(docName))
    {
      return "\\b(?:ascent|azimuth|background-attachment|background-color|background-image|background-position|background-repeat|background|baseline|bbox|border-collapse|border-color|border-spacing|border-style|border-top-color|border-right-color|border-bottom-color|border-left-color|border-top-style|border-right-style|border-bottom-style|border-left-style|border-top-width|border-right-width|border-bottom-width|border-left-width|border-top|border-right|border-bottom|border-left|border-width|border|bottom|cap-height|caption-side|centerline|clear|clip|color|content|counter-increment|counter-reset|cue-after|cue-before|cue|cursor|definition-src|descent|direction|display|elevation|empty-cells|float|font-size-adjust|font-family|font-size|font-stretch|font-style|font-variant|font-weight|font|height|letter-spacing|line-height|list-style-image|list-style-position|list-style-type|list-style|margin-top|margin-right|margin-bottom|margin-left|margin|marker-offset|marks|mathline|max-height|max-width|min-height|min-width|orphans|outline-color|outline-style|outline-width|outline|overflow|padding-top|padding-right|padding-bottom|padding-left|padding|page-break-after|page-break-before|page-break-inside|page|pause-after|pause-before|pause|pitch-range|pitch|play-during|position|quotes|richness|right|size|slope|src|speak-header|speak-numeral|speak-punctuation|speak|speech-rate|stemh|stemv|stress|table-layout|text-align|text-decoration|text-indent|text-shadow|text-transform|unicode-bidi|unicode-range|units-per-em|vertical-align|visibility|voice-family|volume|white-space|widows|width|widths|word-spacing|x-height|z-index)\\b";
    }
    else if ("cpp".equals(docName))
    {
      return "\\b(?:char|bool|short|int|long|float|double|return|sizeof|static|struct|switch|template|this|virtual|void|volatile|while|break|case|catch|class|const|continue|private|public|protected|true|false|else|enum|explicit|extern|if|for|friend|goto|inline|default|delete|do|namespace|new|register|throw|try|typedef|typeid|typename|union)\\b";
    }
    else if ("sql".equals(docName))
    {
      return "\\b(?:absolute|action|add|after|alter|as|asc|at|authorization|begin|bigint|binary|bit|by|cascade|char|character|check|checkpoint|close|collate|column|commit|committed|connect|connection|constraint|contains|continue|create|cube|current|current_date|current_time|cursor|database|date|deallocate|dec|decimal|declare|default|delete|desc|distinct|double|drop|dynamic|else|end-exec|end|escape|except|exec|execute|false|fetch|first|float|for|force|foreign|forward|free|from|full|function|global|goto|grant|group|grouping|having|hour|ignore|index|inner|insensitive|insert|instead|int|integer|intersect|into|is|isolation|key|last|level|load|local|max|min|minute|modify|move|name|national|nchar|next|no|numeric|of|off|on|only|open|option|order|out|output|partial|password|precision|prepare|primary|prior|privileges|procedure|public|read|real|references|relative|repeatable|restrict|return|returns|revoke|rollback|rollup|rows|rule|schema|scroll|second|section|select|sequence|serializable|set|size|show|smallint|static|statistics|table|temp|temporary|then|time|timestamp|to|top|transaction|translation|trigger|true|truncate|uncommitted|union|unique|update|use|values|varchar|varying|view|when|where|with|work)\\b";
    }
    else if ("php".equals(docName))
    {
      return "\\b(?:and|or|xor|__FILE__|__LINE__|array|as|break|case|cfunction|class|const|continue|declare|default|die|do|else|elseif|empty|enddeclare|endfor|endforeach|endif|endswitch|endwhile|extends|for|foreach|function|include|include_once|global|if|new|old_function|return|static|switch|use|require|require_once|var|while|__FUNCTION__|__CLASS__|__METHOD__|abstract|interface|public|implements|extends|private|protected|throw)\\b";
    }
    else
      return null;
  }
}
