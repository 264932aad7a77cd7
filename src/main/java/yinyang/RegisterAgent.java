package yinyang;

/**
 * This class allows to (de)register an agent.
 */

public class RegisterAgent extends RegisterFacility {

  /**
   * Constructor, specifying theirs arguments
   *
   * @param man, the facilitaor, the master agent.
   * @param id, the id of the agent launching this service.
   */
  public RegisterAgent(Plug man, String id) {
    super(man, id, YYOntology.AGENT);
  }
  
  /**
   * Same register message as the parent, but the agent object travels as the message data instead
   * of null.
   */
  public synchronized Object register(Agent agent) {
    String msg = "(register :sender (" + id + ") :content (" + type + "))";
    return send(man, msg, agent);
  }

}
