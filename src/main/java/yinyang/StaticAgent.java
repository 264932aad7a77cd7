package yinyang;

import java.io.Serializable;

/**
 * This class is used to create non movable agents.
 */
public abstract class StaticAgent extends Agent implements Serializable {

  /**
   * Create a domainless static agent.
   */
  public StaticAgent() {
    // The first argument marks the kind of agent; an empty name and domain are passed when none
    // are given.
    super(STATIC, "", "");
  }

  /**
   * Create a static agent with a name and a domain.
   */
  public StaticAgent(String name, String domain) {
    super(STATIC, name, domain);
  }

  /**
   * Create a named static agent.
   */
  public StaticAgent(String name) {
    super(STATIC, name, "");
  }

  /**
   * Check if the agent is static.
   *
   * @return true for static agents.
   */
  public boolean isStatic() {
    // Always true here, whatever name or domain was given.
    return true;
  }
}
