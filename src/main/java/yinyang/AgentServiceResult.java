package yinyang;

import java.io.Serializable;
import java.util.Objects;

/**
 * AgentServiceResult class converts an agent asynchronous service into a
 * synchronous one. Whenever there is a service requested, the AgentService
 * class handle all these jobs and return a result to the calling process.
 * </p>
 */

public class AgentServiceResult implements Serializable
{

  private static final long serialVersionUID = 1L;

  /**
   * <code>result</code> the result field.
   */
  protected Object result = null;

  /**
   * Get the result of this service.
   * 
   * @return the result.
   */

  public Object getResult()
  {
    try
    {
      // Reads the result field on a new thread and blocks until it is handed back. On any failure
      // the field is returned directly.
      FutureResult future = new FutureResult();
      Runnable setter = future.setter(new Callable()
      {
        public Object call()
        {
          return result;
        }
      });
      new Thread(setter).start();
      return future.get();
    } catch (Exception e)
    {
      e.printStackTrace();
      return result;
    }
  }

  /**
   * Return a string representation of the Object Object.
   * 
   * @return A String representation of the Object result.
   */

  public String toString()
  {
    // Returns null if no result was set, else the result's own text form.
    return Objects.toString(result, null);
  }

  /**
   * Set the result to a new Object.
   * 
   * @param newObject
   *          new Object that will be set to the result.
   */

  public void setResult(Object newObject)
  {
    result = newObject;
  }
}
