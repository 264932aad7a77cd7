package yinyang;

/**
 * FutureResult holds a value that is computed by another thread. Callers of
 * get() block until the value or an exception has been set.
 * </p>
 */

public class FutureResult
{
  /**
   * <code>value</code> the result field.
   */
  protected Object value = null;

  /**
   * <code>ready</code> the status of value.
   */
  protected boolean ready = false;

  /**
   * <code>exception</code> the exceptions raised from value.
   */
  protected Exception exception = null;

  /**
   * Get the object result.
   * 
   * @return the result of the Object.
   * @throws InterruptedException
   *           Exception if any interruption occurs.
   */

  public synchronized Object get() throws InterruptedException, Exception
  {
    // The loop re-checks ready after spurious wakeups. This blocks forever if neither set method
    // is called.
    while (!ready)
      wait();
    if (exception != null)
      throw exception;
    return value;
  }

  /**
   * This method sets service callable and the result is a runnable object.
   * 
   * @param callable
   *          The service callable
   * @return the runnable object.
   */

  public Runnable setter(final Callable callable)
  {
    return new Runnable()
    {
      public void run()
      {
        try
        {
          set(callable.call());
        } catch (Throwable t)
        {
          // Any Throwable, including Errors, is wrapped in an Exception and rethrown from get().
          setException(t);
        }
      }
    };
  }

  /**
   * Set the value of any object.
   * 
   * @param result
   *          the calling result.
   */

  synchronized void set(Object result)
  {
    // Marks the value ready and wakes every waiting get(). A later set call overwrites the earlier
    // value.
    this.value = result;
    ready = true;
    notifyAll();
  }

  /**
   * Set the exceptions thrown by this method.
   * 
   * @param t
   *          the calling result.
   */

  synchronized void setException(Throwable t)
  {
    this.exception = new Exception(t);
    ready = true;
    notifyAll();
  }

}
