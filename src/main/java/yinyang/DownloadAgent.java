package yinyang;

import java.io.Serializable;

/**
 * The abstract DownloadAgent class extends the Agent class for generic agent problem.
 * Any Download Agent can be extended from the this class. DownloadAgent is
 * Serializable since it is going to be downloaded to user desktop. And this
 * user-oriented agent is not mobile. Normally, an agent can be downloaded if
 * this agent can run locally on the user desktop.
 * 
 */

public abstract class DownloadAgent extends Agent implements Serializable
{

  /**
   * Create a download agent. Although download agent can perform locally in
   * user's desktop all the times, download agent can still access the manager
   * who has registered this download agent.
   */

  public DownloadAgent()
  {
    // Status is always DOWNLOAD, and only the manager and domain names vary.
    super(DOWNLOAD, "", "");
  }

  /**
   * Create a download agent with its manager.
   * 
   * @param managerName the manager who registered this download agent.
   */

  public DownloadAgent(String managerName)
  {
    super(DOWNLOAD, managerName, "");
  }

  /**
   * Create a download agent with its manager and domain service provider.
   * 
   * @param managerName the manager who registered this download agent.
   * @param originalDomainName the home domain service provider for this download agent. 
   */

  public DownloadAgent(String managerName, String originalDomainName)
  {
    super(DOWNLOAD, managerName, originalDomainName);
  }

  /**
   * This method returns true indicating that this is a download agent.
   */

  public boolean isDownload()
  {
    // Always true, even if setStatus later changes the status. Only isDownload is fixed here, so
    // the other is* checks still read the status field.
    return true;
  }
}
