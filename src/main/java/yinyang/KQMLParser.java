package yinyang;

/**
 * KQMLParser class decodes a KQML message into its Performative and it's
 * KQMLNode field vaues (Keyword, Content pairs encapsulated in a KQMLNode object)
 *  
 */

public class KQMLParser
{

  // The incoming content to be separated.
  private String msg;

  // The separate index.
  private int index;

  /**
   * A constructor which sets up a KQML message stream for the parser.
   */

  public KQMLParser(String msg)
  {
    index = 0;
    this.msg = msg;
  }

  /**
   * Extract the performative from the message.
   * 
   * @return the performative of the KQML message.
   */

  public String kqmlPerformative()
  {
    // Text between the first character and the first space. For example, "(tell :sender (a))"
    // gives "tell". A message with no space, such as "(tell)", ends it at the ')'.
    index = msg.indexOf(' ');
    if (index < 0)
    {
      index = msg.indexOf(')');
    }
    return msg.substring(1, index).trim();
  }

  /**
   * Extract the next KQMLNode element from message. A content enclosed in
   * parentheses is returned as a single content element; nested lists are not
   * decoded.
   * @return the KQMLNode
   */
  public KQMLNode nextNode()
  {
    if (noMore() || msg.length() < 2)
    {
      return null;
    }
    // msg is consumed as parsing goes on, and index always points into the current remainder.
    msg = msg.substring(index).trim();
    msg = msg.substring(1).trim(); // drop the leading ':'
    index = msg.indexOf(' ');
    if (noMore())
    {
      return null;
    }
    String keyWord = msg.substring(0, index).trim();
    msg = msg.substring(index).trim();
    String content = "";
    int blockStart = msg.indexOf('(');
    int valueEnd = msg.indexOf(':');
    // The value ends at the next ':' or, if there is none, at the next ')'.
    if (valueEnd <= 0)
    {
      valueEnd = msg.indexOf(')');
    }
    if (noMore())
    {
      return null;
    }
    // A '(' before that end marker means the value is a parenthesised block.
    if ((blockStart >= 0) && (blockStart < valueEnd))
    {
      content = getBlock();
      return new KQMLNode(keyWord, content);
    } else
    {
      index = msg.indexOf(' ');
      if (noMore())
      {
        index = msg.indexOf(')');
      }
      if (noMore())
      {
        return null;
      }
      // A plain value ends at the next space, or a last value at the closing ')'.
      content = msg.substring(0, index).trim();
      return new KQMLNode(keyWord, content);
    }
  }

  /**
   * This method returns true if the incoming message stream is not empty
   */
  public boolean hasMoreElements()
  {
    // Parsing stops once index falls to 0 or below, or the remainder is a single character.
    return (index > 0 && msg.length() > 1);
  }

  private boolean noMore()
  {
    return index <= 0;
  }

  private String getBlock()
  {
    int leftIndex = msg.indexOf('(');
    int rightIndex = msg.indexOf(')');
    if (leftIndex < 0 || rightIndex < 0)
    {
      // The text "Fail!" is returned as the content when either parenthesis is missing.
      return "Fail!";
    }
    String block = msg.substring(leftIndex + 1, rightIndex).trim();
    // The block ends at the first ')', so nested content is cut at the first inner ')'.
    index = rightIndex + 1;
    return block;
  }

}
