/*
 * Checks how an Agent handles agentMessaging messages. A message without an in-reply-to is handed
 * straight back as the result, while a reply is kept in the inbox under its reply id, with a later
 * reply replacing an earlier one. It also checks the status flags of each agent kind and the text
 * messages that AgentMember leaves in getResult after each table operation.
 */
package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class AgentTest {

  /**
   * Builds an agentMessaging reply whose in-reply-to id is used as its inbox key.
   */
  private static Message reply(String inReplyTo, String content) {
    return Message.buildMessage("(agentMessaging :in-reply-to (" + inReplyTo + ") :content ("
        + content + "))");
  }

  @Test
  void agentMessagingShowsAMessageOrKeepsOnePerReplyId() {
    TestAgent agent = new TestAgent("private", "");
    Message plain = Message.buildMessage("(agentMessaging :content (hello))");
    // With no in-reply-to, the content comes back directly both from performService and from
    // getMessage, and nothing is stored.
    assertEquals("hello", agent.performService(plain).toString());
    assertEquals("hello", agent.getMessage(plain).toString());
    assertEquals("", agent.getMessageIds());
    // A reply is stored instead of returned, so the service result is null.
    assertNull(agent.performService(reply("p1", "first")).getResult());
    agent.performService(reply("p2", "second"));
    agent.performService(reply("p1", "third"));
    // The second p1 reply replaced the first rather than adding an id: each id is listed once,
    // each followed by a newline.
    assertEquals("p1\np2\n", agent.getMessageIds());
    // readMessage gives the whole stored message text, here that of the latest p1 reply "third".
    assertEquals(reply("p1", "third").toString(), agent.readMessage("p1"));
    // An unknown id reads as an empty string, not null.
    assertEquals("", agent.readMessage("p3"));
    // The inbox is copied first, because clearing may empty the very Vector that getInbox
    // returned.
    Vector<Object> kept = new Vector<>(agent.getInbox());
    agent.clearInbox();
    assertEquals("", agent.getMessageIds());
    // Putting the saved Vector back restores both ids, showing getMessageIds is computed from the
    // inbox contents.
    agent.setInbox(kept);
    assertEquals("p1\np2\n", agent.getMessageIds());
  }

  @Test
  void otherPerformativesGiveNoResult() {
    // A performative other than agentMessaging, here tell, yields a null result rather than an
    // empty one.
    assertNull(new TestAgent("private", "").performService(Message.buildMessage("(tell :content (x))")));
  }

  @Test
  void agentKindsReportTheirStatus() {
    // Each agent kind is abstract in these three methods, so anonymous subclasses supply empty
    // ones.
    Agent mobile = new MobileAgent("m1", "d1") {
      public String getServices() { return ""; }
      public String getDescription() { return ""; }
      public AgentServiceResult performService(String service, Object value) { return null; }
    };
    Agent fixed = new StaticAgent("m1") {
      public String getServices() { return ""; }
      public String getDescription() { return ""; }
      public AgentServiceResult performService(String service, Object value) { return null; }
    };
    Agent download = new DownloadAgent() {
      public String getServices() { return ""; }
      public String getDescription() { return ""; }
      public AgentServiceResult performService(String service, Object value) { return null; }
    };
    Agent hidden = new PrivateAgent() {
      public String getServices() { return ""; }
      public String getDescription() { return ""; }
      public AgentServiceResult performService(String service, Object value) { return null; }
    };
    assertTrue(mobile.isMobile() && !mobile.isStatic() && !mobile.isPrivate());
    // The MobileAgent constructor's second argument is kept as the original domain name.
    assertEquals("d1", mobile.getOriginalDomainName());
    assertTrue(fixed.isStatic() && !fixed.isMobile());
    assertEquals("m1", fixed.getManagerName());
    assertTrue(download.isDownload() && !download.isPrivate());
    assertTrue(hidden.isPrivate() && !hidden.isDownload());
    // The status is matched exactly, with case counting.
    assertFalse(new TestAgent("Movable", "").isMobile());
  }

  @Test
  void agentTableKeepsTheFirstOfOneNameAndTellsWhatHappened() {
    // getResult holds the outcome text of the last register, deregister or getMember call.
    AgentMember table = new AgentMember();
    TestAgent first = new TestAgent("movable", "");
    table.register("a1", first);
    assertEquals("Object is added to the hashtable!", table.getResult().toString());
    // A second register under the same name is refused, and the first agent stays, as assertSame
    // shows.
    table.register("a1", new TestAgent("movable", ""));
    assertEquals("Object is already a member!", table.getResult().toString());
    assertSame(first, table.getMember("a1"));
    assertEquals("a1\n", table.getList());
    table.deregister("a1");
    assertEquals("Object is removed from the hashtable!", table.getResult().toString());
    assertEquals("", table.getList());
    // Deregistering a name that is already gone reports not found instead of failing.
    table.deregister("a1");
    assertEquals("Object is not found!", table.getResult().toString());
    // Registering the same agent under another name does not bring back "a1": getMember gives null
    // and also sets the not-found result.
    table.register("a2", first);
    assertNull(table.getMember("a1"));
    assertEquals("Object is not found!", table.getResult().toString());
  }
}
