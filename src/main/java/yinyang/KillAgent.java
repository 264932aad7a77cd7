package yinyang;

/**
 * KillAgent extend to RegisterFacility, and deregister this agent from its
 * 'master' core.
 */

public class KillAgent extends RegisterFacility
{

  /**
   * KillAgent provides facility to remotely deregister an agent from its plug.
   * It is similar to the register facility, except it is killing an agent.
   * 
   * @param plug
   *          the agent's hosting plug
   * @param senderId
   *          the killed agent Id
   */

  public KillAgent(Plug plug, String senderId)
  {
    // The id and man fields used by killAgent are set through RegisterFacility.
    super(plug, senderId, YYOntology.AGENT);
  }

  /**
   * This method asks the plug to deregister the agent in question. 
   */

  public synchronized void killAgent()
  {
    // This builds "(deregister :sender X :content (agent))". The sender is not parenthesised, so
    // it is read as a plain value ending at the next space.
    String sendString = "(deregister :sender " + id + " :content (agent))";
    send(man, sendString, null);
  }
}
