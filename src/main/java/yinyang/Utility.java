package yinyang;

/**
 * This class provides some utility tool and interacts with the yinyang society facilitator.
 */
public final class Utility {

    /**
     * Returns the first line of the facilitator's agent list that starts with id, e.g. id a1 also
     * matches a line a10; null if none matches.
     */
    public static String getActiveAgentId(Plug man, String id) {
        // Get the agent list from the society facilitator.
        String msg = (String)(new SenderFacility()).send(man, "(" + YYOntology.ASKFORINFO + " :content (agents))", null);
        if (msg == null) {
            return null;
        }
        // make a list of the agent arround the yinyang society.
        String [] agents = msg.split("\n");
        // look up all agents by their ids, and if find it, return the right id.
        for (int i = 0; i < agents.length; i++) {
            if (agents[i].startsWith(id)) {
                return agents[i];
            }
        }
        return null;
    }

    /**
     * One entry per line of the reply; null if the send fails.
     */
    public static String [] getActiveAgentList (Plug man) {
        // Get the agent list from the society facilitator.
        String msg = (String)(new SenderFacility()).send(man, "(" + YYOntology.ASKFORINFO + " :content (agents))", null);
        // make a list of the agent arround the yinyang society.
        return msg == null ? null : msg.split("\n");
    }
    
}
