/*
 * Runs the agent society classes against a lookup service holding two facilitators, told apart by
 * Name entries. The Plug is found once through Jini discovery and then shared by every test.
 * Messages the first facilitator gets are cleared before each test, and onlyMessage consumes them
 * one at a time, so each test sees only its own traffic. The tests cover ServiceFinder,
 * ask-for-service answers, an agent deregistering itself, register and deregister messages, the
 * agent facilities and Utility's view of the agent table.
 */
package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.rmi.server.RemoteObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.jini.lookup.entry.Name;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Facilitator;
import standin.LookupService;

/**
 * The agent society, found by real Jini discovery of the lookup service stand-in,
 * with the facilitator stand-in as its Plug and domain Service.
 */
class SocietyTest {

  /**
   * Discovery and remote calls are asynchronous, so every wait is bounded by 30 s instead of
   * hanging.
   */
  private static final Duration LIMIT = Duration.ofSeconds(30);

  private static Facilitator facilitator;

  private static Facilitator other;

  private static Plug plug;

  @BeforeAll
  static void startSociety() throws Exception {
    LookupService lookup = new LookupService();
    facilitator = new Facilitator();
    other = new Facilitator();
    // Registered first, the facilitator is what a lookup by type alone returns; the names let a
    // lookup pick the other one.
    lookup.register(facilitator, new Name("facilitator"));
    lookup.register(other, new Name("other"));
    plug = (Plug) find(new ServiceFinder(Plug.class));
  }

  @BeforeEach
  void forgetMessages() {
    // Clearing before each test keeps the message counts in onlyMessage from depending on earlier
    // tests.
    facilitator.received.clear();
  }

  private static Object find(ServiceFinder finder) {
    // getObject waits for discovery; running it preemptively fails the test at the limit rather
    // than blocking forever.
    return assertTimeoutPreemptively(LIMIT, finder::getObject);
  }

  /** Waits for the facilitator to receive a message with the performative. */
  private static Message awaitMessage(String performative) {
    return assertTimeoutPreemptively(LIMIT, () -> {
      while (true) {
        // The Vector is copied because RMI threads may add to it during the loop.
        for (Message msg : new ArrayList<>(facilitator.received)) {
          if (msg.getPerformative().equals(performative)) {
            return msg;
          }
        }
        Thread.sleep(50);
      }
    });
  }

  private static Message onlyMessage() {
    List<Message> received = facilitator.received;
    // Expects exactly one message since the last clear and removes it, so the next call sees the
    // next message.
    assertEquals(1, received.size());
    return received.remove(0);
  }

  @Test
  void serviceFinderFindsByTypeAndAttributeAndMovesPastAnErroredObject() throws Exception {
    // Lookups hand back the exported remote stubs, so those are what the found objects are
    // compared with.
    Object first = RemoteObject.toStub(facilitator);
    Object second = RemoteObject.toStub(other);
    ServiceFinder finder = new ServiceFinder(Plug.class);
    assertEquals(first, find(finder));
    assertEquals(second, find(new ServiceFinder(Plug.class, new Name("other"))));
    // Marking the unfound second object as errored does not change the result; marking the first
    // one makes the finder move on to the second.
    finder.errored(second);
    assertEquals(first, find(finder));
    finder.errored(first);
    assertEquals(second, find(finder));
  }

  @Test
  void askForServiceSendsTheAnswerToTheManager() {
    // The manager name "yinyang.Plug" routes the agent's answer to the Plug, so it reaches the
    // facilitator.
    TestAgent agent = new TestAgent("not movable", "yinyang.Plug");
    Message ask = Message.buildMessage("(ask-for-service :sender (client) :receiver (worker) "
        + ":reply-with (r1) :content (double/worker/domain))", 21);
    // performService returns null at once, and the answer is sent separately to the manager, hence
    // the wait.
    assertNull(agent.performService(ask));
    Message answer = awaitMessage(YYOntology.AGENTMESSAGING);
    // The content "double/worker/domain" named the service "double" on the value 21, so the
    // content is "42". Sender and receiver are swapped from the ask, and reply-with r1 becomes
    // in-reply-to.
    assertEquals("42", answer.getContent());
    assertEquals("r1", answer.getInReplyTo());
    assertEquals("worker", answer.getSender());
    assertEquals("client", answer.getReceiver());
  }

  @Test
  void anAgentDeregistersItselfFromItsDomainAndTellsItsManager() {
    TestAgent agent = new TestAgent("not movable", "yinyang.Plug");
    agent.setId("yinyang.Service:name");
    new RegisterAgent(plug, agent.getAgentId()).register(agent);
    // Utility asks the facilitator for its agent list, which now holds the registered id.
    assertEquals("yinyang.Service:name", Utility.getActiveAgentId(plug, "yinyang.Service"));
    // deregister makes remote calls, so it runs under the time limit.
    assertTimeoutPreemptively(LIMIT, agent::deregister);
    // The manager is told with an ask-for-service whose content is updateAgentList.
    assertEquals("updateAgentList", awaitMessage(YYOntology.ASKFORSERVICE).getContent());
    assertNull(Utility.getActiveAgentId(plug, "yinyang.Service"));
  }

  private static void assertMessage(Message msg, String performative, String sender,
      String receiver, String content) {
    assertEquals(performative, msg.getPerformative());
    assertEquals(sender, msg.getSender());
    assertEquals(receiver, msg.getReceiver());
    assertEquals(content, msg.getContent());
  }

  @Test
  void registrationsReachThePlug() {
    new RegisterDomain(plug, "d1").register();
    // RegisterDomain sends a register message with the domain as sender, no receiver and "domain"
    // as content.
    assertMessage(onlyMessage(), "register", "d1", null, "domain");
    new RegisterManager(plug, "m1").deregister();
    assertMessage(onlyMessage(), "deregister", "m1", null, "manager");
    new RegisterAgent(plug, "a1").register(new TestAgent("movable", ""));
    Message registration = onlyMessage();
    assertMessage(registration, "register", "a1", null, "agent");
    // The agent object travels as message data, which is how the facilitator keeps it in its
    // table.
    assertEquals("double", ((Agent) registration.getData()).getServices());
    assertEquals("a1", Utility.getActiveAgentId(plug, "a1"));
    // The lookup by Utility sent an ask-for-information message of its own, so it is cleared
    // before the kill.
    facilitator.received.clear();
    new KillAgent(plug, "a1").killAgent();
    // KillAgent sends a deregister about an agent, not a killAgent message.
    assertMessage(onlyMessage(), "deregister", "a1", null, "agent");
    assertNull(Utility.getActiveAgentId(plug, "a1"));
  }

  @Test
  void agentPlansReachThePlugAndTheDomain() throws Exception {
    // Constructing the facility already sends the clone message; no further call is needed.
    new ClonerFacility(plug, "a2", "d2", "a2");
    assertMessage(onlyMessage(), "clone", "a2", "d2", "a2");
    new MoverFacility(plug, "a2", "d3", "a2");
    assertMessage(onlyMessage(), "moveAgent", "a2", "d3", "a2");
    new LauncherFacility(plug, "a2", "d1", "d2", "a2").launch();
    // The launch content joins the target domain and the agent as "d2: a2".
    assertMessage(onlyMessage(), "launch", "a2", "d1", "d2: a2");
    ServiceFacility facility = new ServiceFacility("c1", "", "double", "a2", "d2");
    facility.getService(plug);
    // ServiceFacility joins the service, the agent and the domain with slashes, and the message
    // has no receiver.
    assertMessage(onlyMessage(), "ask-for-service", "c1", null, "double/a2/d2");
    facility.getService(plug, 21);
    assertEquals(21, onlyMessage().getData());
    // The facilitator is also a domain Service and was registered first, so the raw message sent
    // here lands in its received list.
    Service domain = (Service) find(new ServiceFinder(Service.class));
    new SenderFacility().send(domain, "(tell :sender (a2) :content (hi))", 7);
    Message told = onlyMessage();
    assertMessage(told, "tell", "a2", null, "hi");
    assertEquals(7, told.getData());
  }

  @Test
  void utilityListsTheActiveAgents() {
    new RegisterAgent(plug, "u1").register(new TestAgent("movable", ""));
    new RegisterAgent(plug, "u2").register(new TestAgent("movable", ""));
    // containsAll is used because agents registered by other tests remain in the shared table.
    assertTrue(Arrays.asList(Utility.getActiveAgentList(plug)).containsAll(List.of("u1", "u2")));
    assertEquals("u2", Utility.getActiveAgentId(plug, "u2"));
    assertNull(Utility.getActiveAgentId(plug, "u3"));
  }
}
