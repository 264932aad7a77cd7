package yinyang;

import java.io.Serializable;

/**
 * This class is used to create private agents.
 */
public abstract class PrivateAgent extends Agent implements Serializable {

  /**
   * Create a domainless private agent.
   */
  public PrivateAgent() {
    // The first argument marks the kind of agent; an empty name and domain are passed when none
    // are given.
    super(PRIVATE, "", "");
  }

  /**
   * Create a private agent with a name and a domain.
   */
  public PrivateAgent(String name, String domain) {
    super(PRIVATE, name, domain);
  }

  /**
   * Create a named private agent.
   */
  public PrivateAgent(String name) {
    super(PRIVATE, name, "");
  }

  /**
   * Check if the agent is private.
   *
   * @return true for private agents.
   */
  public boolean isPrivate() {
    // Always true here, whatever name or domain was given.
    return true;
  }
}
