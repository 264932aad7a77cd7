package yinyang;

/**
 * This class allows to (de)register a component of the agent society.
 */

public class RegisterFacility extends SenderFacility {

  /**
   *  The agent facilitaor.
   */
  protected Plug man;

  /**
   *  The id of the agent launching this service.
   */
  protected String id;

  /**
   *  The type (agent, domain, manager) of the component.
   */
  protected String type;
  
  /**
   * Constructor, specifying theirs arguments
   *
   * @param man, the facilitaor, the master agent.
   * @param id, the id of the agent launching this service.
   * @param type, (agent, domain, manager) the type of the component.
   */
  public RegisterFacility(Plug man, String id, String type) {
    super();
    this.man = man;
    this.id = id;
    this.type = type;
  }

  /**
   * Message shape, e.g. id a1 and type agent: (register :sender (a1) :content (agent)).
   */
  public synchronized Object register() {
    String msg = "(register :sender (" + id + ") :content (" + type + "))";
    return send(man, msg, null);
  }
  
  /**
   * Returns the facilitator's answer, or null if sending failed, because send turns every
   * exception into null.
   */
  public synchronized Object deregister() {
    String msg = "(deregister :sender (" + id + ") :content (" + type + "))";
    return send(man, msg, null);
  }
}
