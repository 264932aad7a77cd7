package yinyang;

/**
 * This class allows to use the performService method of an interested agent.
 */

public class Performer extends ServiceResult implements Runnable {
	
  private Agent agent;
  private String service;
  private Object par;

  public Performer(Agent agent, String service, Object par) {
    this.agent = agent;
    this.service = service;
    this.par = par;
  }

  /**
   * Stores the agent's answer in the inherited result, which getResult() then hands back.
   */
  public synchronized void run() {
    result = agent.performService(service, par);
  }
}
