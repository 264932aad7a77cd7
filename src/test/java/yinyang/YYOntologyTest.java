/*
 * Checks that YYOntology.getDesc returns a performative's description line by line, each line
 * ending in a newline, and returns an empty string for a performative that has no description, as
 * MOVE does.
 */
package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class YYOntologyTest {

  @Test
  void describesRegisterLaunchAndCloneLineByLine() {
    assertEquals("register a manager, a domain or an agent\n"
        + ":sender (who), :content (manager, domain or agent)\n",
        YYOntology.getDesc(YYOntology.REGISTER));
    assertEquals("Launch an agent on the network of the agent society.\n"
        + ":sender (who), :receiver (the original domain), \n"
        + ":content (the domain the agent will be launched: the agent's name)\n",
        YYOntology.getDesc(YYOntology.LAUNCH));
    assertEquals("Clone an agent on the network.\n"
        + ":sender (who), :receiver (the target domain), \n"
        + ":content (the agent's id)\n", YYOntology.getDesc(YYOntology.CLONE));
    assertEquals("", YYOntology.getDesc(YYOntology.MOVE));
  }
}
