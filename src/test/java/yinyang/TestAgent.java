package yinyang;

/**
 * A small agent for the tests. Its one service, "double", doubles a number.
 */
public class TestAgent extends Agent {

  public TestAgent(String status, String managerName) {
    super(status, managerName, "");
  }

  public String getServices() {
    return "double";
  }

  public String getDescription() {
    return "Doubles a number.";
  }

  public AgentServiceResult performService(String service, Object value) {
    AgentServiceResult result = new AgentServiceResult();
    if (service.equals("double")) {
      result.setResult((Integer) value * 2);
    }
    return result;
  }
}
