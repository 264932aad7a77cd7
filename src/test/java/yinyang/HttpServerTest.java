/*
 * Checks that HttpServer starts a command line as a child process with the port added after it,
 * and that kill stops that process. The first test runs Jini's ClassServer on a free port and
 * reads a file through it. The other tests cover a command that cannot start, and a script whose
 * large output must not stall it.
 */
package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.jini.tool.ClassServer;

import net.jini.core.lookup.ServiceID;

/** With Jini's class server as the HTTP server command. */
class HttpServerTest {

  /**
   * Resolves the jar or folder a class was loaded from, so the child JVM can get the same
   * classpath.
   */
  private static String jar(Class<?> type) throws Exception {
    return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
  }

  @Test
  void startsTheCommandOnThePortAndKillsIt(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("hello.txt"), "hello");
    int port;
    // Binding port 0 and closing the socket at once yields a port number that was free, for the
    // server to take.
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    // The command ends in a space so that whatever HttpServer appends after it stays a separate
    // argument.
    String command = System.getProperty("java.home") + "/bin/java -cp " + jar(ClassServer.class)
        + File.pathSeparator + jar(ServiceID.class) + " com.sun.jini.tool.ClassServer -dir " + dir
        + " ";
    HttpServer server = new HttpServer(command, port);
    URL url = new URL("http://127.0.0.1:" + port + "/hello.txt");
    try {
      // The child process starts asynchronously, so an IOException only means it is not listening
      // yet; the loop retries every 100 ms within the 30 s limit.
      String body = assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
        while (true) {
          try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes());
          } catch (IOException notYet) {
            Thread.sleep(100);
          }
        }
      });
      assertEquals("hello", body);
    } finally {
      // Killed in finally so the child process does not outlive a failed assertion.
      server.kill();
    }
    // The package-visible process field lets the test confirm the child really exited within 10 s
    // after kill.
    assertTrue(server.process.waitFor(10, TimeUnit.SECONDS));
  }

  @Test
  void aCommandThatCannotStartIsReported(@TempDir Path dir) {
    // A program path that does not exist makes the constructor throw IllegalStateException.
    assertThrows(IllegalStateException.class, () -> new HttpServer(dir.resolve("missing") + " ", 1));
  }

  @Test
  void aServerThatLogsMuchKeepsRunning(@TempDir Path dir) throws Exception {
    // The script writes 200000 bytes and only then touches "server.sh.ran", since $0 is the script
    // path; if the child's output were not drained, a full pipe would block the script before the
    // touch.
    Path script = Files.writeString(dir.resolve("server.sh"),
        "yes log | head -c 200000\ntouch \"$0.ran\"\n");
    // Port 1 is only an argument passed to the script, which ignores it.
    HttpServer server = new HttpServer("sh " + script + " ", 1);
    try {
      assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
        while (!Files.exists(dir.resolve("server.sh.ran"))) {
          Thread.sleep(100);
        }
      });
    } finally {
      server.kill();
    }
  }
}
