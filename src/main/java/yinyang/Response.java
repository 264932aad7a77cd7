package yinyang;

import java.util.StringTokenizer;

/**
 * This class allows to send a response. 
 * The response's elements are included into the message.
 */

public class Response extends ServiceResult implements Runnable {
  private Plug man;
  private Agent agent;
  private Message msg;

  public Response(Plug man, Agent agent, Message msg) {
    this.man = man;
    this.agent = agent;
    this.msg = msg;
  }

  /**
   * create the response message and send it.  
   *
   */
  public void sendResponse() {
    String content = msg.getContent();
    // Content is split on '/' and ','; only the first token, trimmed, names the service. Empty
    // content leaves service null.
    StringTokenizer token = new StringTokenizer(content, "/,");

    // get the service's name
    String service = null;
    if (token.hasMoreTokens()) {
      service = token.nextToken().trim();
    }

    Object par = msg.getData();

    // build the message
    Message m = new Message();
    m.setPerformative(YYOntology.AGENTMESSAGING);
    // Sender and receiver are swapped, and the reply is tied to the request's reply-with tag so
    // the asker can match it.
    m.setSender(msg.getReceiver());
    m.setReceiver(msg.getSender());
    m.setInReplyTo(msg.getReplyWith());
    m.setLanguage(msg.getLanguage());
    m.setOntology(msg.getOntology());

    // calculate the result of the service
    result = agent.performService(service, par);
    m.setContent(result.getResult().toString());
    // send the message
    new SenderFacility().send(man, m);
  }
    
  /**
   * Synchronized, so one Response sends its replies one at a time.
   */
  public synchronized void run() {
    sendResponse();
  }
}
