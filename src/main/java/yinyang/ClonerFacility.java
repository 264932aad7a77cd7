package yinyang;

/**
 * ClonerFacility sends an agent clone plan to a plug.
 */

public class ClonerFacility extends SenderFacility
{
  protected Plug man;

  protected String sender;

  protected String receiver;

  protected String content;

  /**
   * This method is for an agent to clone a sibling agent. The clone plan is
   * sent as soon as the facility is created.
   * 
   * @param man the core that contains cloner plan
   * @param sender the sender
   * @param receiver the receiver
   * @param content the content of the cloner plan 
   */

  public ClonerFacility(Plug man, String sender, String receiver, String content)
  {
    this.man = man;
    this.sender = sender;
    this.receiver = receiver;
    this.content = content;
    // The plan is sent here, so creating the facility is the only way to trigger it.
    cloneAgent();
  }

  private void cloneAgent()
  {
    try
    {
      // This builds "(clone :sender (sender) :receiver (receiver)\n:content (content))".
      // Send failures are silently dropped.
      String sendString = "(clone :sender (" + sender + ") :receiver (" + receiver
          + ")\n";
      sendString += ":content (" + content + "))";
      send(man, sendString, null);
    } catch (Exception e)
    {

    }
  }
}
