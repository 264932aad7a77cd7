package yinyang;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Member class mainly provides general add, get, delete, search methods to
 * manage user-defined plug or agent lists. This class stores self-explained
 * results of each operation.
 * <P>
 * 
 * <P>
 */

public class Member extends ServiceResult
{

  /**
   * Add a member to a specific table.
   * 
   * @param table
   *          the table that we want to add a member.
   * @param memberName
   *          the member name.
   * @param member
   *          the member itself.
   */

  protected void addMember(Hashtable<String, Object> table, String memberName, Object member)
  {
    // Duplicate names are rejected, and the first stored member is kept.
    if (Finder.find(table, memberName))
    {
      result.setResult("Object is already a member!");
      return;
    }
    // The result message is set before the put.
    result.setResult("Object is added to the hashtable!");
    table.put(memberName, member);
  }

  /**
   * Delete a member from a specific table. If the member doesn't exist, the
   * result is set to an 'Object is not found!' string.
   * 
   * @param table
   *          the table that we want to delete a member from.
   * @param memberName
   *          the member name.
   */

  protected void deleteMember(Hashtable table, String memberName)
  {
    // Deleting an absent name changes nothing except the result message.
    if (!Finder.find(table, memberName))
    {
      result.setResult("Object is not found!");
      return;
    }
    result.setResult("Object is removed from the hashtable!");
    table.remove(memberName);
  }

  /**
   * Retrieve a member from a specific table. If the member doesn't exist, the
   * result is set to an 'Object is not found!' string and null is returned.
   * 
   * @param table
   *          the table we want to assemble a member from.
   * @param memberName
   *          the member to be retrieved.
   * @return the found member.
   */

  protected Object getMember(Hashtable table, String memberName)
  {
    // A successful lookup leaves the result message from the previous operation unchanged.
    if (Finder.find(table, memberName))
    {
      return table.get(memberName);
    }
    result.setResult("Object is not found!");
    return null;
  }

  /**
   * Retrieve a list of members from a specific table. 
   * 
   * @param table
   *          the table we want to assemble a list of members from.
   * @return the list of found members.
   */

  protected synchronized String getList(Hashtable table)
  {
    String result = "";
    try
    {
      // Names come out in Hashtable's unspecified order. Any exception ends the loop, and the
      // names gathered so far are returned.
      Enumeration keys = table.keys();
      while (keys.hasMoreElements())
      {
        result = result + keys.nextElement() + "\n";
      }
    } catch (Exception ex)
    {
    }
    return result;
  }
}
