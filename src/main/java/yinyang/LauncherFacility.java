package yinyang;

/**
 * The LauncherFacility class sends an agent launch
 * plan to a plug
 */

public class LauncherFacility extends SenderFacility
{

  protected Plug man;

  protected String sender;

  protected String receiver;

  protected String content;

  protected String agent;

  /**
   * This method is an agent facility to remotely launch
   * another agent that has already been cloned.
   * 
   * @param man
   *          the core that contains launch agent plan.
   * @param sender
   *          the sender.
   * @param receiver
   *          the receiver
   * @param content
   *          the content of the launch agent plan
   * @param agent
   *          the agent to be launched.
   */

  public LauncherFacility(Plug man, String sender, String receiver, String content,
      String agent)
  {
    this.man = man;
    this.sender = sender;
    this.receiver = receiver;
    this.content = content;
    // Unlike the cloner and mover facilities, nothing is sent until launch() is called.
    this.agent = agent;
  }

  /**
   * Launch the agent
   * 
   */

  public void launch()
  {
    try
    {
      String sendString = "(launch :sender (" + sender + ") :receiver (" + receiver
          + ")\n";
      // Content becomes "content: agent", for example "plan1: agentA". Send failures are
      // silently dropped.
      sendString += ":content (" + content + ": " + agent + "))";
      send(man, sendString, null);
    } catch (Exception e)
    {

    }
  }
}
