/*
 * Checks how Message.buildMessage parses a parenthesised message into its performative and fields,
 * and how an optional data object is attached. It covers plain values without parentheses, colons
 * inside a block, fields split across lines and repeated fields. toString is checked as a fixed
 * listing of every field in one order.
 */
package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class MessageTest {

  @Test
  void buildMessageParsesTheFieldsThatToStringShows() {
    // The receiver "bob" is a plain value without parentheses, and 5 is attached as data.
    Message msg = Message.buildMessage("(agentMessaging :sender (A) :receiver bob "
        + ":in-reply-to (p1) :content (hello there) :language (Lang-TEXT) :ontology (Onto-YinYang))",
        5);
    assertEquals("agentMessaging", msg.getPerformative());
    assertEquals(5, msg.getData());
    // toString lists every field in fixed order, even an absent reply-with, printed as null; each
    // line ends in a space and a newline.
    assertEquals("(agentMessaging \n:sender A \n:receiver bob \n:in-reply-to p1 \n:reply-with null \n"
        + ":content hello there \n:language Lang-TEXT \n:ontology Onto-YinYang \n)", msg.toString());
    // The one-argument form leaves the data null.
    assertNull(Message.buildMessage("(tell :content (x))").getData());
  }

  @Test
  void parserReadsBlocksWithColonsAndFieldsOnNewLines() {
    // A colon inside parentheses does not start a new field, and a newline separates fields like a
    // space does.
    Message msg = Message.buildMessage("(tell :sender (yinyang.Service:a1)\n:content (d2: a1))");
    assertEquals("yinyang.Service:a1", msg.getSender());
    assertEquals("d2: a1", msg.getContent());
  }

  @Test
  void parserReadsALastPlainValueAndKeepsTheLastOfRepeatedFields() {
    // A repeated field keeps its last value, and a plain value right before the closing
    // parenthesis is read as "a".
    Message msg = Message.buildMessage("(tell :content (first) :content (second) :sender a)");
    assertEquals("second", msg.getContent());
    assertEquals("a", msg.getSender());
  }

  @Test
  void aOneCharacterPlainValueIsFollowedByTheNextFields() {
    // A single-character plain value ends at the following space, so the fields after it are still
    // read.
    Message msg = Message.buildMessage("(deregister :sender a :content (agent))");
    assertEquals("a", msg.getSender());
    assertEquals("agent", msg.getContent());
  }
}
