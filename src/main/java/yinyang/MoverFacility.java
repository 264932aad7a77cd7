package yinyang;

/**
 * The MoverFacility class sends an agent moving
 * plan to a plug.
 */

public class MoverFacility extends SenderFacility
{

  protected Plug man;

  protected String d1;

  protected String d2;

  protected String d3;

  /**
   * This method is an agent instruction to remotely move an agent. The moving
   * plan is sent as soon as the facility is created.
   * 
   * @param man the core that contains remote agent moving plan.
   * @param d1 the sender ID
   * @param d2 the receiver ID
   * @param d3 the moving agent ID
   */

  public MoverFacility(Plug man, String d1, String d2, String d3)
  {
    this.man = man;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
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
      // This builds "(moveAgent :sender (d1) :receiver (d2)\n:content (d3))". Send failures are
      // silently dropped.
      String sendString = "(moveAgent :sender (" + d1 + ") :receiver (" + d2
          + ")\n";
      sendString += ":content (" + d3 + "))";
      send(man, sendString, null);
    } catch (Exception e)
    {

    }
  }
}
