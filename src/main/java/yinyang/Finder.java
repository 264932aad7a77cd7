package yinyang;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Finder is a final class which will never be extended.
 */

public final class Finder
{

  /**
   * Find an object key from an existing hash hable.
   * 
   * @return 'true' if the key exists.
   */

  public static boolean find(final Hashtable ht, final String key)
  {
    // Linear scan comparing keys with equals. A null key returns false instead of throwing.
    for (Enumeration e = ht.keys(); e.hasMoreElements();)
    {
      Object keyValue = e.nextElement();
      if (keyValue.equals(key))
      {
        return true;
      }
    }
    return false;
  }
}
