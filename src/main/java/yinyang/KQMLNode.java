package yinyang;

/**
 * KQMLNode class encapsulates the elements (keyword, content) of a KQML message
 * (see KQMLParser).
 * KQML messages are composed of KQMLNodes in the format:
 * KQMLPerformative (KQMLNode KQMLNode ...)
 */

public class KQMLNode
{
  private String keyWord;
  private String content;

  /**
   * Constructor function.
   */

  public KQMLNode(String keyWord, String content)
  {
    // The parser supplies the keyword without its leading ':' and block content without its
    // parentheses.
    this.keyWord = keyWord;
    this.content = content;
  }

  /**
   * 
   * @return the keyword
   */
  public String getKeyWord()
  {
    return keyWord;
  }

  /**
   * 
   * @return the content
   */
  public String getContent()
  {
    return content;
  }

}
