package yinyang;

/**
 * HttpServer can call an HTTP server from command line. A port number can be
 * assigned to this HTTP server.
 * <P>
 * 
 */

public class HttpServer
{
  String command;
  Process process;

  /**
   * A constructor which sets up the command line and the port number.
   * 
   * @param command
   *          the command line to launch HTTP server.
   * @param portNumber
   *          the port number.
   */

  public HttpServer(String command, int portNumber)
  {
    this.command = command;
    // The port is appended right after the command, so the command must end with a space. For
    // example, "server " with 8080 gives "server -port 8080".
    buildCommand(portNumber);
    runProcess();
  }

  /**
   * Destroys the started process when this object is collected.
   */
  protected void finalize()
  {
    kill();
  }

  /**
   * Destroy the service.
   */

  public void kill()
  {
    process.destroy();
  }

  /**
   * The Command Line String must be properly set up.
   */

  private void buildCommand(int port)
  {
    command += "-port " + port;
  }

  /**
   * Start the HTTP server. This process takes some time.
   */

  private void runProcess()
  {
    try
    {
      System.out.println("The command line is: " + command);
      // The command is split at white space, as exec does. The server's output is discarded, so
      // it never fills a pipe that nobody reads.
      process = new ProcessBuilder(command.trim().split("\\s+"))
          .redirectOutput(ProcessBuilder.Redirect.DISCARD)
          .redirectError(ProcessBuilder.Redirect.DISCARD).start();
    } catch (Exception e)
    {
      throw new IllegalStateException("The HTTP server could not be started: " + command, e);
    }
  }
}
