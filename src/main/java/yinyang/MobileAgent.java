package yinyang;

import java.io.Serializable;

/**
 * The abstract MobileAgent class extends the Agent class for generic agent problem. Any
 * mobile cababilities can be extended from the this class. Note that if the
 * agent is not mobile, the Agent class must be extended rather than this class.
 * Since this mobile agent is a thread in this Yin-Yang Grail project, a mobile
 * agent is implicitly serializable.
 * 
 */

public abstract class MobileAgent extends Agent implements Serializable
{

  /**
   * Create a mobile agent.
   */

  public MobileAgent()
  {
    // Status is always MOBILE, and only the manager and domain names vary.
    super(MOBILE, "", "");
  }

  /**
   * Create a mobile agent with its host managed core.
   * 
   * @param managerName
   *          manager name
   * @param originalDomainName
   *          original domain name
   */

  public MobileAgent(String managerName, String originalDomainName)
  {
    super(MOBILE, managerName, originalDomainName);
  }

  /**
   * Create a mobile agent with its host managed core.
   * 
   * @param managerName
   *          manager name
   */

  public MobileAgent(String managerName)
  {
    super(MOBILE, managerName, "");
  }

  /**
   * Override Agent boolean method. Check if an agent is a Mobile Agent.
   * 
   * @return boolean that determines whether current agent is mobile.
   */

  public boolean isMobile()
  {
    // Always true, even if setStatus later changes the status. The other is* checks still read the
    // status field.
    return true;
  }

}
