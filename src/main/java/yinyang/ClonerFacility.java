package yinyang;

/**
 * ClonerFacility sends an agent clone plan to a plug.
 */

public class ClonerFacility extends SenderFacility
{
  protected Plug man;

  protected String d1;

  protected String d2;

  protected String d3;

  /**
   * This method is for an agent to clone a sibling agent. The clone plan is
   * sent as soon as the facility is created.
   * 
   * @param man the core that contains cloner plan
   * @param d1 the sender
   * @param d2 the receiver
   * @param d3 the content of the cloner plan 
   */

  public ClonerFacility(Plug man, String d1, String d2, String d3)
  {
    this.man = man;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    // The plan is sent here, so creating the facility is the only way to trigger it.
    cloneAgent();
  }

  private void cloneAgent()
  {
    try
    {
      // This builds "(clone :sender (d1) :receiver (d2)\n:content (d3))". Send failures are
      // silently dropped.
      String sendString = "(clone :sender (" + d1 + ") :receiver (" + d2
          + ")\n";
      sendString += ":content (" + d3 + "))";
      send(man, sendString, null);
    } catch (Exception e)
    {

    }
  }
}
