package yinyang;

/**
 * This Callable interface is defined to make a user-defined class attachable to
 * a target. The target is a Runnable object that can later be executed by the
 * Executor objects. It defines an abstract Callable class for all attachable
 * target classes.
 * </p>
 */

public interface Callable
{

  /**
   * This method defines a valid Callable call() method.
   */

  public Object call() throws Exception;
}
