package yinyang;

/**
 * This class allows to get result of a running task (service).
 */

public abstract class ServiceResult {

  /**
   * The result.
   */
  protected AgentServiceResult result = new AgentServiceResult();

  /**
   * Get the result of the service. If the result is not ready, it
   * waits it. This method uses the FutureResult class.
   *
   * @return the result.
   */
  public AgentServiceResult getResult() {
    // The callable returns the field as it is now, on a fresh thread; get blocks until that thread
    // has run.
    try {
      FutureResult future = new FutureResult();
      Callable call = new Callable() {
        public Object call() {
          return ServiceResult.this.result;
        }
      };
      Runnable r = future.setter(call);
      new Thread(r).start();
      return (AgentServiceResult) future.get();
    } catch (Exception e) {
      // On any failure the field is returned without the handoff.
      e.printStackTrace();
      return result;
    }
  }

  /**
   * Set the result of a service.
   *
   * @param res, the result of the service.
   */
  public void setResult(Object res) {
    // Writes into the existing result object instead of replacing it, so callers already holding
    // it see the change.
    result.setResult(res);
  }

}
