/*
 * Stand-in for the facilitator of the agent society (a Plug, also serving as a domain Service),
 * a host program that is not here. Exported by JRMP and added to the lookup service stand-in. It
 * keeps every message that arrives, keeps registered agents in an AgentMember, and answers
 * ask-for-information about agents with their list.
 */
package standin;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Vector;

import yinyang.Agent;
import yinyang.AgentMember;
import yinyang.AgentServiceResult;
import yinyang.Message;
import yinyang.YYOntology;

public class Facilitator extends UnicastRemoteObject implements RemoteFacilitator {

  /** Every message that arrived, oldest first. */
  public final List<Message> received = new Vector<>();

  private final AgentMember agents = new AgentMember();

  public Facilitator() throws RemoteException {
    super(0);
  }

  public boolean isAlive() {
    return true;
  }

  public Object sendMessage(Message msg) {
    received.add(msg);
    String performative = msg.getPerformative();
    boolean aboutAgent = YYOntology.AGENT.equals(msg.getContent());
    if (performative.equals(YYOntology.REGISTER) && aboutAgent) {
      agents.register(msg.getSender(), (Agent) msg.getData());
    } else if (performative.equals(YYOntology.DEREGISTER) && aboutAgent
        || performative.equals(YYOntology.KILLAGENT)) {
      agents.deregister(msg.getSender());
    } else if (performative.equals(YYOntology.ASKFORINFO)
        && YYOntology.AGENTS.equals(msg.getContent())) {
      return agents.getList();
    }
    return null;
  }

  public String readMessage(String sender, String msg) {
    throw new UnsupportedOperationException();
  }

  public Agent send(String id) {
    throw new UnsupportedOperationException();
  }

  public AgentServiceResult getService(String agent, String service, Object par) {
    throw new UnsupportedOperationException();
  }

  public AgentServiceResult getService(Agent agent, String service, Object par) {
    throw new UnsupportedOperationException();
  }
}
