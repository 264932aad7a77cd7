package yinyang;

/**
 * This class allows to mannage the ontology concepts.
 */
public final class YYOntology {

    /**
     * Ask for a service or information (domain of agent society, an agent instantiation)
     */
    public static final String ASKFORINFO = "ask-for-information";
    /**
     * Ask for an element (leave or node) in the ontology tree.
     */
    public static final String ASKFORELEMENT = "ask-for-element";
    /**
     * Ask for a service.
     */
    public static final String ASKFORSERVICE = "ask-for-service";
    /**
     * Ask for all serices of an agent in a domain
     */
    public static final String ASKFORSERVICES = "ask-for-services";
    /**
     * Ask for all serices of an agent not an a domain
     */
    public static final String ASKFORAGENTSERVICES = "ask-for-agent-services";
    /**
     * yinyang master.
     */
    public static final String MASTER = "master";
    /**
     * yinyang manager.
     */
    public static final String MANAGER = "manager";
    /**
     * yinyang managers.
     */
    public static final String MANAGERS = "managers";
    /**
     * yinyang domain
     */
    public static final String DOMAIN = "domain";
    /**
     * yinyang domains
     */
    public static final String DOMAINS = "domains";
    /**
     * Agent, the instance of an agent.
     */
    public static final String AGENT = "agent";
    /**
     * Agents, the class of agents.
     */
    public static final String AGENTS = "agents";
    /**
     * Services, the svailable services of an agent.
     */
    public static final String SERVICES = "services";
    /**
     * Register
     */
    public static final String REGISTER = "register";
    /**
     * DeRegister
     */
    public static final String DEREGISTER = "deregister";
    /**
     * kill an agent.
     */
    public static final String KILLAGENT = "killAgent";
    /**
     * Display a message at the master's gui.
     */
    public static final String DISPLAYMESSAGE = "displayMessage";
    /**
     * Display a message at the agent's gui.
     */
    public static final String MESSAGING = "messaging";
    /**
     * Agent messaging.
     */
    public static final String AGENTMESSAGING = "agentMessaging";
    /**
     * Update the list of agents and domain on the master's client view.
     */
    public static final String SETLIST = "setList";
    /**
     * Update the list of agents on the server.
     */
    public static final String UPDATEAGENTLIST = "updateAgentList";
    /**
     * Update the list of domains on the server.
     */
    public static final String UPDATEDOMAINLIST = "updateDomainList";
    /**
     * Launch an agent.
     */
    public static final String LAUNCH = "launch";
    /**
     * clone an agent.
     */
    public static final String CLONE = "clone";
    /**
     * move an agent.
     */
    public static final String MOVE = "moveAgent";
    /**
     * run an agent.
     */
    public static final String RUN = "runAgent";

    /**
     * Get the description of the ontology concept.
     *
     * @param concept, the concept.
     */
    public static final String getDesc(String concept) {
        // Only register, launch and clone have descriptions; any other concept gives an empty
        // string. A null concept throws NullPointerException.
        String des = "";
        // Each description gives one line of purpose, then the message fields it uses: :sender,
        // and :receiver and :content where needed.
        if (concept.equals(REGISTER)) {
            des += "register a manager, a domain or an agent\n";
            des += ":sender (who), :content (manager, domain or agent)\n";
        } else if (concept.equals(LAUNCH)) {
            des += "Launch an agent on the network of the agent society.\n";
            // For launch, :receiver names the original domain, while :content names the target
            // domain and the agent's name.
            des += ":sender (who), :receiver (the original domain), \n";
            des += ":content (the domain the agent will be launched: the agent's name)\n";
        } else if (concept.equals(CLONE)) {
            des += "Clone an agent on the network.\n";
            // For clone, :receiver names the target domain and :content carries only the agent's
            // id.
            des += ":sender (who), :receiver (the target domain), \n";
            des += ":content (the agent's id)\n";
        }

        // Lines end with a newline, so the text can be printed as it stands.
        return des;
    }
}
