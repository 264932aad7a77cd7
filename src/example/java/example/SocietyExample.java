/*
 * Shows the agent society end to end. A lookup service is started with a facilitator registered in
 * it, and a one-service agent is registered through the Plug it reaches as its manager. The agent
 * is then sent an ask-for-service message, and the program polls the facilitator's received
 * messages for the agentMessaging answer. Once the answer arrives, the agent deregisters and the
 * active agent list is printed before and after. The lookup service must be running and hold the
 * facilitator before the agent asks for its manager, so the setup order matters.
 */
package example;

import java.util.ArrayList;
import java.util.Arrays;

import standin.Facilitator;
import standin.LookupService;
import yinyang.AgentServiceResult;
import yinyang.Message;
import yinyang.Plug;
import yinyang.RegisterAgent;
import yinyang.StaticAgent;
import yinyang.Utility;
import yinyang.YYOntology;

/**
 * The library in use: an agent with one service joins the agent society, is asked for its
 * service, and leaves it. The lookup service and the facilitator are the stand-ins of stubs/.
 */
public class SocietyExample {

  /** A small agent whose one service, "greet", greets a name. */
  public static class Greeter extends StaticAgent {

    public Greeter() {
      // The argument becomes the agent's manager name, the value getManagerName reports, as
      // AgentTest checks for another StaticAgent.
      super("yinyang.Plug");
    }

    public String getServices() {
      return "greet";
    }

    public String getDescription() {
      return "Greets a name.";
    }

    /**
     * The service name is not checked because the agent has only one service; a value of "world"
     * yields "Hello, world!".
     */
    public AgentServiceResult performService(String service, Object value) {
      AgentServiceResult result = new AgentServiceResult();
      result.setResult("Hello, " + value + "!");
      return result;
    }
  }

  public static void main(String[] args) throws Exception {
    LookupService lookup = new LookupService();
    Facilitator facilitator = new Facilitator();
    lookup.register(facilitator);

    Greeter greeter = new Greeter();
    greeter.setId("yinyang.Service:greeter");
    Plug plug = greeter.getManager();
    // Registering before the first listing is what puts the greeter's id into the printed list.
    new RegisterAgent(plug, greeter.getAgentId()).register(greeter);
    System.out.println("Active agents: " + Arrays.toString(Utility.getActiveAgentList(plug)));

    // The reply-with id q1 comes back as the answer's in-reply-to, and "world" travels as the
    // message data that reaches performService as its value; the answer itself arrives later at
    // the facilitator, not as a return value.
    greeter.performService(Message.buildMessage("(ask-for-service :sender (example) :receiver ("
        + greeter.getAgentId() + ") :reply-with (q1) :content (greet))", "world"));
    // The poll allows 30 seconds in 50 ms steps, because the answer comes back over RMI on another
    // thread.
    long deadline = System.currentTimeMillis() + 30000;
    while (System.currentTimeMillis() < deadline) {
      // The Vector is copied before iterating, because RMI threads may add messages meanwhile and
      // would break a live iteration.
      for (Message msg : new ArrayList<>(facilitator.received)) {
        if (msg.getPerformative().equals(YYOntology.AGENTMESSAGING)) {
          System.out.println("Answer to " + msg.getReceiver() + ": " + msg.getContent());
          greeter.deregister();
          System.out.println("Active agents: " + Arrays.toString(Utility.getActiveAgentList(plug)));
          // Exits explicitly with a status, since exported remote objects can keep the JVM alive
          // after main ends.
          System.exit(0);
        }
      }
      Thread.sleep(50);
    }
    System.out.println("No answer came.");
    System.exit(1);
  }
}
