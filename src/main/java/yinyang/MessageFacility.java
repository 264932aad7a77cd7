package yinyang;

import java.rmi.RemoteException;

/**
 * The facility interface used to send messages to a remote gateway.
 * <P>
 */

public interface MessageFacility
{

  /**
   * Remotely send a message to a gateway. The gateway will send the message to any
   * place.
   * 
   * @param msg
   *          the message to be sent.
   * @return the result of the message.
   * @throws RemoteException
   */

  public Object sendMessage(Message msg) throws RemoteException;
}
