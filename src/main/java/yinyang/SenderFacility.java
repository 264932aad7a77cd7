package yinyang;

/**
 * This class allows to send messages and wait the answer 
 * in the same time.
 * The send methods are synchronized.
 */

public class SenderFacility extends ServiceResult { 

  /**
   * Each send is synchronized on this instance, so sends through one facility go one at a time.
   */
  public synchronized Object send(Plug man, 
				  Message msg) {
    // Any exception, remote or from building the message, becomes a null return, so callers cannot
    // tell a failure from a null reply.
    try {
      return man.sendMessage(msg);
    } catch(Exception e) {
      return null;
    }
  }

  public synchronized Object send(Plug man, String msg, Object data ) {
    try {
      Message m = Message.buildMessage(msg, data);
      return man.sendMessage(m);
    } catch(Exception e) {
      return null;
    }
  }

  public synchronized Object send(Service service, Message msg) {
    try {
      return service.sendMessage(msg);
    } catch(Exception e) {
      return null;
    }
  }

  public synchronized Object send(Service service, String msg, Object data ) {
    try {
      Message m = Message.buildMessage(msg, data);
      return service.sendMessage(m);
    } catch(Exception e) {
      return null;
    }
  }
 
}
