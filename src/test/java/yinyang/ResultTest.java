/*
 * Checks the ways an agent's answer is handed over. A Performer runs an agent's service on an
 * executor thread and stores the answer in its result, which the test reads by polling. A
 * FutureResult wraps a callable in a setter runnable, and get returns the callable's value or
 * throws with its exception as the cause. It also checks that Result subclasses can set the result
 * field, and that AgentServiceResult prints its value.
 */
package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;

class ResultTest {

  @Test
  void performerRunByAnExecutorHandsOnTheAgentsAnswer() {
    // The Performer asks the agent's "double" service for 21, so the expected answer is 42.
    Performer performer = new Performer(new TestAgent("private", ""), "double", 21);
    new PlainThreadExecutor().execute(performer);
    // getResult reads the answer as it stands, so wait until the performer has run.
    Object answer = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
      Object value;
      while ((value = performer.getResult().getResult()) == null) {
        Thread.sleep(10);
      }
      return value;
    });
    assertEquals(42, answer);
    // The instance initializer of the anonymous subclass sets the protected result field directly.
    Result result = new Result() {
      {
        result = "ready";
      }
    };
    assertEquals("ready", result.getResult());
    AgentServiceResult list = new AgentServiceResult();
    list.setResult(List.of(1, 2));
    // toString gives the held value's own text, here the list "[1, 2]".
    assertEquals("[1, 2]", list.toString());
  }

  @Test
  void futureResultGivesTheValueOrThrowsTheCallablesException() throws Exception {
    FutureResult future = new FutureResult();
    new PlainThreadExecutor().execute(future.setter(() -> "done"));
    // get waits until the setter has run, so no polling is needed here, unlike with the Performer.
    assertEquals("done", future.get());
    FutureResult failing = new FutureResult();
    IllegalStateException cause = new IllegalStateException("broken");
    new PlainThreadExecutor().execute(failing.setter(() -> {
      throw cause;
    }));
    // The exception thrown by get carries the callable's exception itself as its cause.
    assertSame(cause, assertThrows(Exception.class, failing::get).getCause());
  }
}
