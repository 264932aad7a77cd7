/*
 * Part of the facilitator stand-in: the remote interface that it is exported by, so that its JRMP
 * stub is both a Plug and a Service. JRMP calls only methods declared in a remote interface, so
 * each method of Plug and Service is declared here again.
 */
package standin;

import java.rmi.Remote;
import java.rmi.RemoteException;

import yinyang.Agent;
import yinyang.AgentServiceResult;
import yinyang.Message;
import yinyang.Plug;
import yinyang.Service;

public interface RemoteFacilitator extends Plug, Service, Remote {

  boolean isAlive() throws RemoteException;

  Object sendMessage(Message msg) throws RemoteException;

  String readMessage(String sender, String msg) throws RemoteException;

  Agent send(String id) throws RemoteException;

  AgentServiceResult getService(String agent, String service, Object par) throws RemoteException;

  AgentServiceResult getService(Agent agent, String service, Object par) throws RemoteException;
}
