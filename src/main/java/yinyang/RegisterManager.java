package yinyang;

/**
 * This class allows to (de)register a manager.
 */

public class RegisterManager extends RegisterFacility {
  
  /**
   * Constructor, specifying theirs arguments
   *
   * @param man, the facilitaor, the master agent.
   * @param id, the id of the agent launching this service.
   */
  public RegisterManager(Plug man, String id) {
    // Fixes the type to the manager concept, so messages carry :content (manager).
    super(man, id, YYOntology.MANAGER);
  }
  
}
