package yinyang;

/**
 * A simple implementation of Executor to create
 * a thread per task.
 */
public class PlainThreadExecutor implements Executor {

  /**
   * Each call starts a new unpooled thread, so thread count grows with the number of tasks.
   */
  public void execute(Runnable run) {
    new Thread(run).start();
  }
  
}
