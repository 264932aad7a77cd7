package yinyang;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This Agent class is an interface for all agents. For Yin-Yang Grail, Agent
 * extends Java Thread so that every Agent instance is automatically a Java
 * thread.
 * <P>
 * Furthermore, Agent contains fundamental agent operations like get and set
 * agent status, agent message inbox, agent id, and so on. Agent is abstract and
 * cannot be initiated directly. Real agent should be subclass of the Agent
 * class.
 */

public abstract class Agent extends Thread implements Serializable
{
  // Agent status.
  // movable: full movable agent.
  // not movable: non-movable agent. Running on a plug.
  // download: agents that run on the user's desktop computer. After
  // they are downloaded,
  // these agents should be removed from the agent list since these agents
  // are not mobile. They are just local static agents.
  // private: agent is running on private network without a gateway.

  protected static final String MOBILE = "movable";
  protected static final String STATIC = "not movable";
  protected static final String DOWNLOAD = "download";
  protected static final String PRIVATE = "private";

  /**
   * Every constructor passes its status to setStatus, so this initial value is always replaced.
   */
  protected String status = PRIVATE;

  // Agent Id is also defined for remote agent clone, registration, and
  // communications.
  protected String id = "";

  // All agent communications messages.
  protected Vector<Object> inbox = new Vector<>();

  // Manager name which controls the activities of the agent.
  protected String managerName = "";

  // The Original domain name.
  protected String originalDomainName = "";

  /**
   * Private agent with no manager name and domain name.
   */

  public Agent()
  {
    // Default agent: PRIVATE status with empty manager and domain names.
    this(PRIVATE, "", "");
  }

  /**
   * Agent with a specific status.
   */

  public Agent(String status)
  {
    this(status, "", "");
  }

  /**
   * Agent with a specific status and manager name.
   */

  public Agent(String status, String managerName)
  {
    this(status, managerName, "");
  }

  /**
   * Agent with a specific status, manager and original domain name.
   */

  public Agent(String status, String managerName, String originalDomainName)
  {
    // Any string is accepted. The is* checks match only the four constants exactly, with case
    // counting.
    setStatus(status);
    this.managerName = managerName;
    this.originalDomainName = originalDomainName;
    // Replaces the inbox created by the field initializer, so every agent starts with an empty
    // inbox.
    inbox = new Vector<>();
  }

  /**
   * Assign a status to this agent.
   * 
   * @param status
   *          the status of the agent.
   */

  protected void setStatus(String status)
  {
    this.status = status;
  }

  /**
   * Get the status of this agent.
   * 
   * @return the result of the agent status.
   */

  public String getStatus()
  {
    return status;
  }

  /**
   * Set the agent id. When this agent is registered to a plug, the agent id
   * will be its hash key in the hash table.
   * 
   * @param id
   *          the id of the agent in the agent table.
   */

  public void setId(String id)
  {
    this.id = id;
  }

  /**
   * Get the id of this agent.
   * 
   * @return the agent id.
   */

  public String getAgentId()
  {
    return id;
  }

  /**
   * Clear the content of the agent inbox. This method is used to clear up all
   * agent messages in agent inbox.
   */

  public void clearInbox()
  {
    inbox.removeAllElements();
  }

  /**
   * Set the agent inbox to a new mail list. If the agent inbox has old data,
   * this data will be deleted.
   * 
   * @param vector
   *          the new mail list.
   */

  public void setInbox(Vector vector)
  {
    // Copies into the existing inbox rather than replacing it, so references already returned by
    // getInbox stay current.
    inbox.removeAllElements();
    for (int i = 0; i < vector.size(); i++)
    {
      inbox.addElement(vector.elementAt(i));
    }
  }

  /**
   * Get the Agent Inbox.
   * 
   * @return The reference to the agent inbox.
   */

  public Vector getInbox()
  {
    // Returns the live inbox, not a copy. Changes made by the caller change the agent's inbox.
    return inbox;
  }

  /**
   * Get the manager name which is controlling this agent.
   */

  public String getManagerName()
  {
    return managerName;
  }

  /**
   * Get the plug manager with the given class name.
   */

  public Plug getManager(String className)
  {
    Plug plug = null;
    try
    {
      // If the class cannot be loaded or its object fetched, the stack trace is printed and null
      // is returned.
      ServiceFinder finder = new ServiceFinder(Class.forName(className));
      if (finder == null)
      {
        System.out.println("Manager does not exist!");
        return plug;
      }
      plug = (Plug) finder.getObject();
    } catch (Exception e)
    {
      e.printStackTrace();
    }
    return plug;
  }

  /**
   * Get the plug manager which is controlling this agent.
   */

  public Plug getManager()
  {
    // With the default empty manager name the class lookup fails, so this returns null.
    return this.getManager(managerName);
  }

  /**
   * Get the the original domain name. This method is useful when we need to find
   * the original domain name to reach the agent that we are now.
   */

  public String getOriginalDomainName()
  {
    return originalDomainName;
  }

  /**
   * Get the the domain this agent belongs.
   */

  public Service getDomain(String className)
  {
    Service service = null;
    try
    {
      ServiceFinder finder = new ServiceFinder(Class.forName(className));
      if (finder == null)
      {
        System.out.println("Domain does not exist!");
        return service;
      }
      service = (Service) finder.getObject();
    } catch (Exception e)
    {
      e.printStackTrace();
    }
    return service;
  }

  /**
   * Get the the domain this agent belongs.
   */

  public Service getDomain()
  {
    return getDomain(originalDomainName);
  }

  /**
   * Run Method must be improved.
   */

  public void run()
  {
  }

  /**
   * Stop the agent by interrupting its thread.
   */
  public void kill()
  {
    // This only interrupts the thread. A subclass run() must check the interrupt for the agent to
    // actually stop.
    this.interrupt();
  }

  /**
   * This method will remove the agent from the domain service agent list. Agents
   * in the domain agent list are registered agents. However, registered agents
   * are not exactly the alive agents in the domain since they might be dead agents.
   * And then this dead agent list should be frequently cleaned up.
   */
  public void deregister()
  {
    String agentId = getAgentId();
    // The id must be in the form "domain:rest", and the first token names the domain class. For
    // example, "DomainA:agent7" gives "DomainA". An empty id makes nextToken throw before the try
    // block.
    StringTokenizer st = new StringTokenizer(agentId, ":");
    String domainName = st.nextToken().trim();
    try
    {
      Service domain = getDomain(domainName);
      // The domain removes the agent first, then the manager is asked to rebuild its agent list.
      String sendString = "(killAgent :sender (" + agentId + "))";
      new SenderFacility().send(domain, sendString, null);
      new SenderFacility().send(getManager(),
          "(ask-for-service :content (updateAgentList))", null);
    } catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * This method is triggered when the agent is just to be cloned. This method
   * can be used to send all current running states like threads id and status to
   * their corresponding places.
   */
  public void onClone()
  {
  }

  /**
   * Triggered when an agent is just cloned.
   */

  public void cloned()
  {
  }

  /**
   * Triggered when an agent is to be launch. This method can reposition agent
   * threads before they are launched so that launch agent can work correctly.
   */

  public void launch()
  {
  }

  /**
   * Display a message to the agent. This method is defined for agent messaging
   * service.
   * 
   * @param testString
   *          message to be displayed.
   */

  public void displayMessage(String testString)
  {
    System.out.println(testString);
  }

  /**
   * Read message 'replyId' from agent inbox. The message id is also retrieved
   * when a user invokes the agent message facility.
   * 
   * @param replyId
   *          id of the message to be read.
   */

  public String readMessage(String replyId)
  {
    // Every matching message has its content displayed, but only the last match's full text is
    // returned. Returns "" when nothing matches.
    String result = "";
    for (int i = 0; i < inbox.size(); i++)
    {
      Message temp = (Message) inbox.elementAt(i);
      if (temp.getInReplyTo().equals(replyId))
      {
        result = temp.toString();
        displayMessage(temp.getContent() + "\n");
      }
    }
    return result;
  }

  /**
   * Get all promised message ids.
   */

  public String getMessageIds()
  {
    // One id per line. For ids "p1" and "p2" this gives "p1\np2\n".
    String result = "";
    for (int i = 0; i < inbox.size(); i++)
    {
      Message temp = (Message) inbox.elementAt(i);
      // Retrieve the promise ID for display
      String id = temp.getInReplyTo();
      result = result + id + "\n";
    }
    return result;
  }

  /**
   * This agent is a mobile agent.
   */

  public boolean isMobile()
  {
    if (status.equals(MOBILE))
      return true;
    return false;
  }

  /**
   * This agent is a static agent.
   */

  public boolean isStatic()
  {
    if (status.equals(STATIC))
      return true;
    return false;
  }

  /**
   * This agent is a download agent.
   */

  public boolean isDownload()
  {
    if (status.equals(DOWNLOAD))
      return true;
    return false;
  }

  /**
   * This agent is a private agent.
   */

  public boolean isPrivate()
  {
    if (status.equals(PRIVATE))
      return true;
    return false;
  }

  /**
   * Abstract method. List services this agent can provide.
   */

  public abstract String getServices();

  /**
   * Abstract method. Display agent description.
   */

  public abstract String getDescription();

  /**
   * This method is used to get asynchronous message result value.
   */

  public AgentServiceResult getMessage(Message msg)
  {
    // Runs performService(Message) synchronously on the caller's thread.
    return performService(msg);
  }

  /**
   * This method is used to handle low-level agent service like agent message
   * facility.
   * 
   * @param msg
   *          the message to be processed by this agent.
   * @return the result of this message.
   */

  public AgentServiceResult performService(final Message msg)
  {
    AgentServiceResult result = new AgentServiceResult();
    final String performative = msg.getPerformative();
    if (performative.equals(YYOntology.AGENTMESSAGING))
    {
      String content = msg.getContent();
      // With no in-reply-to, the message is only displayed and returned as the result. With one,
      // it is stored and the returned result holds no value.
      if (msg.getInReplyTo() == null)
      {
        displayMessage(content);
        result.setResult(content);
      } else
      {
        // The inbox keeps at most one message per in-reply-to id. A newer reply replaces the older
        // one in the same position.
        int msgIdPosition = findMsgId(msg.getInReplyTo());
        if (msgIdPosition < 0)
          inbox.addElement(msg); // inbox does not contain this message Id.
        else
          inbox.setElementAt(msg, msgIdPosition);
        // inbox contains this message Id. Replace the old message with msg.
      }
      return result;
    } else if (performative.equals(YYOntology.ASKFORSERVICE))
    {
      // Handled on its own thread by Response. The caller gets null at once, as it does for every
      // unrecognised performative.
      new Thread(new Response(getManager(), this, msg)).start();
    }
    return null;
  }

  /**
   * Privately find the message id position in the agent message mail box.
   */

  private int findMsgId(String promiseId)
  {
    // Linear scan. Returns the first match's index, or -1 when there is none.
    for (int i = 0; i < inbox.size(); i++)
    {
      Message temp = (Message) inbox.elementAt(i);
      if (temp.getInReplyTo().equals(promiseId))
        return i;
    }
    return -1;
  }

  /**
   * This method is used to handle all application-specific-oriented agent
   * services.
   * 
   * @param service
   *          the service to be performed by this agent.
   * @param value
   *          the service will be performed on this value.
   * @return the result of this service that is performed on the value.
   */

  public abstract AgentServiceResult performService(String service, Object value);
}
