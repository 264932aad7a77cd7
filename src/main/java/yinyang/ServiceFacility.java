package yinyang;

/**
 * This class allows to ask for a service from the yellow pages.
 */

public class ServiceFacility extends SenderFacility {

  /**
   *  The agent asking for the service.
   */
  protected String client;

  /**
   *  The receiver agent (or all agents).
   */
  protected String receiver;

  /**
   *  The requested service.
   */
  protected String service;

  /**
   *  The requested agent produces the service.
   */
  protected String agent;

   /**
   *  The domain to search the agent producing the service.
   */
  protected String domain;
  
  /**
   * Constructor, specifying theirs arguments
   *
   * @param client, the agent asking for the service.
   * @param receiver, (empty for all) the receiver agent.
   * @param service, the requested service.
   * @param agent, the agent having the service.
   * @param domain, the domain of the agent.
   */
  public ServiceFacility(String client, String receiver, String service,
			 String agent, String domain) {
    super();
    this.client = client;
    this.receiver = receiver;
    this.service = service;
    this.agent = agent;
    this.domain = domain;
  }

  /**
   * Sender and receiver parts are left out when null or empty. E.g. client c, no receiver, service
   * s, agent a, domain d gives (ask-for-service :sender c :content (s/a/d)).
   */
  public synchronized Object getService(Plug man) {
    String msg = "(" +  YYOntology.ASKFORSERVICE;
    if (client != null && !client.equals("")) {
      msg += " :sender " + client;
    }
    if (receiver != null && !receiver.equals("")) {
      msg += " :receiver " + receiver;
    }
    // A null service, agent or domain appears as the text null inside the content.
    msg += " :content (" + service + "/" + agent + "/" + domain + "))";
    return send(man, msg, null); 
  }

  /**
   * Builds the same message as above, but p travels as the message data.
   */
  public synchronized Object getService(Plug man, Object p) {
    String msg = "(" +  YYOntology.ASKFORSERVICE;
    if (client != null && !client.equals("")) {
      msg += " :sender " + client;
    }
    if (receiver != null && !receiver.equals("")) {
      msg += " :receiver " + receiver;
    }
    msg += " :content (" + service + "/" + agent + "/" + domain + "))";
    return send(man, msg, p); 
  }

}
