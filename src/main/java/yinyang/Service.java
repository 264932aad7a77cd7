package yinyang;

import java.rmi.RemoteException;

/**
 * This interface should be implemented by all service.
 */
public interface Service extends MessageFacility {

  /**
   * Read a message received by a private agent.
   *
   * @param sender, the sender of the message.
   * @param msg, the message.
   *
   * @return the result. 
   */
  public String readMessage(String sender, String msg) throws RemoteException;

  /**
   * Get the active agent from the distributed agents.  
   *
   * @param id, the active agent's id.
   *
   * @return the active agent found.
   */
  public Agent send(String id) throws RemoteException;

  /**
   * Perform a service of an agent indicating explicitly the agent's name.
   *
   * @param agent, the agent's name.
   * @param service, the service to perform
   * @param par, the parameters (may be null) of the service as an object.
   *
   * @return the result of the method requested.
   */
  public AgentServiceResult getService(String agent, String service, Object par)  throws RemoteException;

  /**
   * Perform a service of the given agent.
   */
  public AgentServiceResult getService(Agent agent, String service, Object par) throws RemoteException;

}
