package yinyang;

/**
 * The MoverFacility class sends an agent moving
 * plan to a plug.
 */

public class MoverFacility extends SenderFacility
{

  protected Plug man;

  protected String sender;

  protected String receiver;

  protected String content;

  /**
   * This method is an agent instruction to remotely move an agent. The moving
   * plan is sent as soon as the facility is created.
   * 
   * @param man the core that contains remote agent moving plan.
   * @param sender the sender ID
   * @param receiver the receiver ID
   * @param content the moving agent ID
   */

  public MoverFacility(Plug man, String sender, String receiver, String content)
  {
    this.man = man;
    this.sender = sender;
    this.receiver = receiver;
    this.content = content;
    // The moving plan is sent here, so creating the facility is the only way to trigger it.
    move();
  }

  /**
   * This method is used to send the agent moving plan
   * to core to remotely move a specific agent.
   * 
   */

  private void move()
  {
    try
    {
      // This builds "(moveAgent :sender (sender) :receiver (receiver)\n:content (content))".
      // Send failures are silently dropped.
      String sendString = "(moveAgent :sender (" + sender + ") :receiver (" + receiver
          + ")\n";
      sendString += ":content (" + content + "))";
      send(man, sendString, null);
    } catch (Exception e)
    {

    }
  }
}
