package yinyang;

import java.io.Serializable;

/**
 * Message class models KQML Messages. KQML protocol is defined as:
 * 
 * Performative Field - Additional Attribute
 * 
 * The messaging attributes are :sender, :receiver, :in-reply-to, :reply-with,
 * :content, :language and :ontology.
 * </P>
 */

public class Message implements Serializable
{

  /**
   * Serialized messages are only compatible with builds that use the same serialVersionUID.
   */
  private static final long serialVersionUID = 1L;

  // Pre-defined Performatives
  public static final String[] performatives = {"ask-for-service",
      "ask-for-information", "ask-one", "tell", "deny"};

  // Pre-defined Ontologies
  public static final String[] ontologies = {"Onto-Default", "Onto-YinYang"};

  // Pre-defined languages.
  public static final String[] languages = {"Lang-TEXT", "Lang-KQML",
      "Lang-KIF", "Lang-SQL"};

  private String performative;

  private String sender;

  private String receiver;

  private String in_reply_to;

  private String reply_with;

  // Content is in String. But the content value can be casted
  // into the user-defined Object. So this can be generic in principle.
  private String content;

  private String language;

  private String ontology;

  // Data can be used to extend our Message object.
  private Object data = null;

  /**
   * Set additional data Object to the Message object.
   * 
   * @param data
   *          object
   */

  public void setData(Object data)
  {
    // Data is not part of toString() or the parsed text. Because Message is Serializable, data
    // must be serializable for the message to serialize.
    this.data = data;
  }

  /**
   * Set message language.
   * 
   * @param language
   *          language string
   */

  public void setLanguage(String language)
  {
    this.language = language;
  }

  /**
   * Set message ontology.
   * 
   * @param ontology
   *          ontology string
   */

  public void setOntology(String ontology)
  {
    this.ontology = ontology;
  }

  /**
   * Set message sender. Sender can be any remote object so that any callBack can
   * be notified.
   * 
   * @param sender
   *          remote sender
   */

  public void setSender(String sender)
  {
    this.sender = sender;
  }

  /**
   * Set message receiver. Receiver can be any remote object so that any CallBack
   * can be performed.
   * 
   * @param receiver
   *          remote receiver
   */

  public void setReceiver(String receiver)
  {
    this.receiver = receiver;
  }

  /**
   * Set message performative. The performative can be understanded by all
   * applications.
   * 
   * @param performative
   *          performative string
   */

  public void setPerformative(String performative)
  {
    this.performative = performative;
  }

  /**
   * Set message content. The content can be any text string.
   * 
   * @param content
   *          content string
   */

  public void setContent(String content)
  {
    this.content = content;
  }

  /**
   * Set message reply-with. It is necessary to identify the reply with a special object.
   * 
   * @param reply_with
   *          reply-with string
   */

  public void setReplyWith(String reply_with)
  {
    this.reply_with = reply_with;
  }

  /**
   * Set message in-reply-to. It is necessary to identify the reply with a special
   * object.
   * 
   * @param in_reply_to
   *          in-reply-to string
   */

  public void setInReplyTo(String in_reply_to)
  {
    this.in_reply_to = in_reply_to;
  }

  /**
   * Get the data object. This object certainly should be used for any
   * application to get data. Without this field, only string can be passed
   * around, and String will be a big bottle neck.
   * 
   * @return the data object
   */

  public Object getData()
  {
    return data;
  }

  /**
   * Get message language.
   * 
   * @return the language of the message
   */

  public String getLanguage()
  {
    return language;
  }

  /**
   * Get message ontology.
   * 
   * @return the ontology of the message
   */

  public String getOntology()
  {
    return ontology;
  }

  /**
   * Get message performative. The performative is a specific instruction for the
   * current application to process this message.
   * 
   * @return the performative of the message
   */

  public String getPerformative()
  {
    return performative;
  }

  /**
   * Get message sender. The sender can be a name or anything else.
   * 
   * @return the sender of the message
   */

  public String getSender()
  {
    return sender;
  }

  /**
   * Get message receiver. The receiver can be a name or anything else.
   * 
   * @return the receiver of the message
   */

  public String getReceiver()
  {
    return receiver;
  }

  /**
   * Get message content. The content can be any meaningful object.
   * 
   * @return the content of the message
   */

  public String getContent()
  {
    return content;
  }

  /**
   * Get message reply-with. It is used to identify who will reply to this
   * message.
   * 
   * @return the reply-with of the message
   */

  public String getReplyWith()
  {
    return reply_with;
  }

  /**
   * Get message in-reply-to. It is used to identify who will reply to this
   * message.
   * 
   * @return the in-reply-to of the message
   */

  public String getInReplyTo()
  {
    return in_reply_to;
  }

  /**
   * Set up a keyword and content pair to the message. Empty or null content is
   * ignored.
   * 
   * @param key
   *          keyword string
   * @param content
   *          content string
   */

  private void setUp(String key, String content)
  {
    // Null or empty content is ignored, so an earlier value survives. Unknown keywords are
    // dropped, and for a repeated keyword the last non-empty value wins.
    if ((content == null) || content.equals(""))
      ; // for null
    else if (key.equals("sender"))
    {
      setSender(content);
    } else if (key.equals("receiver"))
    {
      setReceiver(content);
    } else if (key.equals("content"))
      setContent(content);
    else if (key.equals("language"))
      setLanguage(content);
    else if (key.equals("ontology"))
      setOntology(content);
    else if (key.equals("reply-with"))
      setReplyWith(content);
    else if (key.equals("in-reply-to"))
      setInReplyTo(content);
  }

  /**
   * Return the string format of the message. Performative and keyword/content
   * pairs are stringedby this method.
   * 
   * @return the string format of the message
   */

  public String toString()
  {
    // Each field goes on its own line, and unset fields appear as the word "null".
    String temp = "(" + getPerformative() + " \n";
    temp += ":sender " + getSender() + " \n";
    temp += ":receiver " + getReceiver() + " \n";
    temp += ":in-reply-to " + getInReplyTo() + " \n";
    temp += ":reply-with " + getReplyWith() + " \n";
    temp += ":content " + getContent() + " \n";
    temp += ":language " + getLanguage() + " \n";
    temp += ":ontology " + getOntology() + " \n";
    temp += ")";
    return temp;
  }

  /**
   * Build the message from a source message string value.
   * 
   * @param srcMsg
   *          the source message to be parsed.
   * @return the message built from srcMsg.
   */

  public static Message buildMessage(String srcMsg)
  {
    // For example, "(agentMessaging :sender (A) :in-reply-to (p1) :content (hello))" gives
    // performative "agentMessaging", sender "A", in-reply-to "p1" and content "hello".
    Message result = new Message();
    KQMLParser kp = new KQMLParser(srcMsg);
    result.setPerformative(kp.kqmlPerformative());
    // Nodes the parser cannot read come back as null and are skipped. The loop ends when the
    // parser reports no more input.
    while (kp.hasMoreElements())
    {
      KQMLNode kn = kp.nextNode();
      if (kn != null)
      {
        result.setUp(kn.getKeyWord(), kn.getContent());
      }
    }
    return result;
  }

  /**
   * Build the message from a source message string value and a data object.
   * 
   * @param srcMsg
   *          the source message to be parsed.
   * @param data
   *          the data object
   * @return the message built from srcMsg.
   */

  public static Message buildMessage(String srcMsg, Object data)
  {
    Message result = new Message();
    // Data is attached before parsing and is never taken from the text.
    result.setData(data);
    KQMLParser kp = new KQMLParser(srcMsg);
    result.setPerformative(kp.kqmlPerformative());
    while (kp.hasMoreElements())
    {
      KQMLNode kn = kp.nextNode();
      if (kn != null)
      {
        result.setUp(kn.getKeyWord(), kn.getContent());
      }
    }
    return result;
  }

  /**
   * Print the toString value to console.
   */

  public void print()
  {
    System.out.println(toString());
  }
}
