package yinyang;

/**
 * The LauncherFacility class sends an agent launch
 * plan to a plug
 */

public class LauncherFacility extends SenderFacility
{

  protected Plug man;

  protected String d1;

  protected String d2;

  protected String d3;

  protected String agent;

  /**
   * This method is an agent facility to remotely launch
   * another agent that has already been cloned.
   * 
   * @param man
   *          the core that contains launch agent plan.
   * @param d1
   *          the sender.
   * @param d2
   *          the receiver
   * @param d3
   *          the content of the launch agent plan
   * @param agent
   *          the agent to be launched.
   */

  public LauncherFacility(Plug man, String d1, String d2, String d3,
      String agent)
  {
    this.man = man;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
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
      String sendString = "(launch :sender (" + d1 + ") :receiver (" + d2
          + ")\n";
      // Content becomes "d3: agent", for example "plan1: agentA". Send failures are silently
      // dropped.
      sendString += ":content (" + d3 + ": " + agent + "))";
      send(man, sendString, null);
    } catch (Exception e)
    {

    }
  }
}
