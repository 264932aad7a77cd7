package yinyang;

/**
 * Comparison is a simple comparison design pattern which does not involve any
 * super type. The kind of comparison is left to the implementation.
 * </P>
 */

public interface Comparison
{

  /**
   * A method compare two different objects is defined in this interface. A
   * simple function result is defined to determine their relation compared to
   * each other. The kind of comparison is determined by the implementation.
   * 
   * @param o1
   *          the object 1 to be compared.
   * @param o2
   *          the object 2 be compared
   * @return the relation of <b>o1</b> to <b>o2</b>.
   */

  public int compareTo(Object o1, Object o2);
}
