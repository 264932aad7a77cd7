package yinyang;

/**
 * Executor interface provides a generic executing environment for Runnable
 * object.
 * </P>
 */

public interface Executor
{

  /**
   * This method executes the Runnable command.
   * 
   * @param command
   *          a user-defined runnable thread.
   */

  public void execute(Runnable command);
}
