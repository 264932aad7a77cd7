package yinyang;

/**
 * This class allows to (de)register a domain.
 */

public class RegisterDomain extends RegisterFacility {

  /**
   * Constructor, specifying theirs arguments
   *
   * @param man, the facilitaor, the master agent.
   * @param id, the id of the agent launching this service.
   */
  public RegisterDomain(Plug man, String id) {
    // Fixes the type to the domain concept, so messages carry :content (domain).
    super(man, id, YYOntology.DOMAIN);
  }

}
