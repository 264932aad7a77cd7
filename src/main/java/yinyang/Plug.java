package yinyang;

import java.rmi.RemoteException;

/**
 * Remote handle to the facilitator; isAlive lets callers probe it over RMI.
 */
public interface Plug extends MessageFacility {
  /**
   * Check the Plug is alive.
   *
   * @return true for the try.
   */
  public boolean isAlive() throws RemoteException;
}
