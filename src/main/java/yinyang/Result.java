package yinyang;

/**
 * This class is responsible of getting result of a running task.
 */

public class Result {

  /**
   * The result.
   */
  protected String result = null;

  /**
   * Get the result of the service. If the result is not ready, it
   * waits it. This method uses the FutureResult class.
   *
   * @return the result.
   */
  public String getResult() {
    // Reads the field on a new thread via FutureResult and blocks on get; on any failure the field
    // is returned directly, possibly null.
    try {
      FutureResult future = new FutureResult();
      Callable call = new Callable() {
        public Object call() {
          return Result.this.result;
        }
      };
      Runnable r = future.setter(call);
      new Thread(r).start();
      return (String) future.get();
    } catch (Exception e) {
      e.printStackTrace();
      return result;
    }
  }

}
