package yinyang;

import java.util.Hashtable;

/**
 * AgentMember class provides agent based methods to an agent table.
 * 
 * Similar to the class PlugMember, the AgentMember class is used to manage a
 * list of mobile agent listings within a plug.
 */

public class AgentMember extends Member
{

  /**
   * <code>agents</code> is the hash table for the agents. It is already
   * synchronized.
   */
  protected Hashtable<String, Object> agents = new Hashtable<>();

  /**
   * Get the agent with the agent name from the hash table.
   * 
   * @return the found agent.
   */

  public Agent getMember(String agentName)
  {
    // Returns null, and records "Object is not found!", when the name is not registered.
    return (Agent) getMember(agents, agentName);
  }

  /**
   * Add the agent with the agent name to the hash table.
   * 
   * @param agentName
   *          agent name represents the specific agent found by the plug.
   * @param agent
   *          the agent to be stored.
   */

  public void register(String agentName, Agent agent)
  {
    try
    {
      // A duplicate name does not replace the stored agent. The inherited result records "Object
      // is already a member!" instead.
      addMember(agents, agentName, agent);
    } catch (Exception e)
    {
      result.setResult("Plug master does not exist!");
    }
  }

  /**
   * Remove the specific agent with a name from the hash table.
   * 
   * @param agentName
   *          agentName represents the specific agent found by the plug.
   */

  public void deregister(String agentName)
  {
    deleteMember(agents, agentName);
  }

  /**
   * Get a list of all stored agents.
   * 
   * @return the agent list.
   */

  public synchronized String getList()
  {
    // Agent names only, one per line, in hashtable order.
    return super.getList(agents);
  }
}
