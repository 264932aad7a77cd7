/*
 * Stand-in for a Jini lookup service, which the facilitator and the domain servers are found in.
 * Apache River's reggie needs java.rmi.activation, which Java 17 no longer has. This one holds
 * service items, announces itself on group "" by multicast and serves unicast discovery, both with
 * discovery protocol 1, so the real net.jini.discovery.LookupDiscovery finds it. Run it only inside
 * the private network of stubs/lan/bin/java.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.MarshalledObject;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.sun.jini.discovery.Discovery;
import com.sun.jini.discovery.EncodeIterator;
import com.sun.jini.discovery.MulticastAnnouncement;
import com.sun.jini.discovery.UnicastResponse;

import net.jini.core.constraint.InvocationConstraints;
import net.jini.core.discovery.LookupLocator;
import net.jini.core.entry.Entry;
import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lookup.ServiceID;
import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceMatches;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.core.lookup.ServiceRegistration;
import net.jini.core.lookup.ServiceTemplate;

public class LookupService implements RemoteLookup {

  private static final String HOST = "127.0.0.1";
  private static final String[] GROUPS = {""};

  private final List<ServiceItem> items = new ArrayList<>();
  private final ServerSocket server;
  private final ServiceID id;
  private final Registrar registrar;

  /** Starts serving unicast discovery and announcing, each on a daemon thread. */
  public LookupService() throws IOException {
    server = new ServerSocket(0, 50, InetAddress.getByName(HOST));
    id = newServiceID();
    RemoteLookup stub = (RemoteLookup) UnicastRemoteObject.exportObject(this, 0);
    registrar = new Registrar(id, stub, server.getLocalPort());
    daemon(this::serve);
    daemon(this::announce);
  }

  /** Adds a service item: the service object with its attribute entries. */
  public synchronized void register(Object service, Entry... attributes) {
    items.add(new ServiceItem(newServiceID(), service, attributes));
  }

  private static ServiceID newServiceID() {
    UUID uuid = UUID.randomUUID();
    return new ServiceID(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
  }

  public synchronized ServiceMatches lookup(ServiceTemplate tmpl, int maxMatches) {
    List<ServiceItem> found = new ArrayList<>();
    for (ServiceItem item : items) {
      if (found.size() < maxMatches && matches(tmpl, item)) {
        found.add(item);
      }
    }
    // totalMatches here counts only the items returned, at most maxMatches, while a real registrar
    // reports every match.
    return new ServiceMatches(found.toArray(new ServiceItem[0]), found.size());
  }

  private static boolean matches(ServiceTemplate tmpl, ServiceItem item) {
    // The template's serviceID is never compared here, while real Jini matching requires an equal
    // service ID when one is given.
    if (tmpl.serviceTypes != null) {
      for (Class<?> type : tmpl.serviceTypes) {
        if (!type.isInstance(item.service)) {
          return false;
        }
      }
    }
    if (tmpl.attributeSetTemplates != null) {
      for (Entry wanted : tmpl.attributeSetTemplates) {
        if (!hasEntry(item.attributeSets, wanted)) {
          return false;
        }
      }
    }
    return true;
  }

  /** An entry of the wanted entry's class whose fields equal all of its non-null public fields. */
  private static boolean hasEntry(Entry[] entries, Entry wanted) {
    for (Entry entry : entries) {
      // An exact class match is required here, while Jini also matches an entry whose class is a
      // subclass of the template's class.
      if (entry.getClass() == wanted.getClass() && fieldsMatch(wanted, entry)) {
        return true;
      }
    }
    return false;
  }

  private static boolean fieldsMatch(Entry wanted, Entry entry) {
    try {
      for (Field field : wanted.getClass().getFields()) {
        Object value = field.get(wanted);
        if (value != null && !value.equals(field.get(entry))) {
          return false;
        }
      }
      return true;
    } catch (IllegalAccessException e) {
      return false;
    }
  }

  /** Unicast discovery: the client sends the protocol version, and gets the registrar. */
  private void serve() {
    while (true) {
      try (Socket socket = server.accept()) {
        int version = new DataInputStream(socket.getInputStream()).readInt();
        if (version == Discovery.PROTOCOL_VERSION_1) {
          UnicastResponse response =
              new UnicastResponse(HOST, server.getLocalPort(), GROUPS, registrar);
          Discovery.getProtocol1().handleUnicastDiscovery(response, socket,
              InvocationConstraints.EMPTY, null, Collections.emptyList());
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /** Multicast announcements, one a second, to Jini's announcement address. */
  private void announce() {
    try (MulticastSocket socket = new MulticastSocket()) {
      for (long sequence = 0; ; sequence++) {
        MulticastAnnouncement announcement =
            new MulticastAnnouncement(sequence, HOST, server.getLocalPort(), GROUPS, id);
        EncodeIterator packets = Discovery.getProtocol1()
            .encodeMulticastAnnouncement(announcement, 512, InvocationConstraints.EMPTY);
        while (packets.hasNext()) {
          for (DatagramPacket packet : packets.next()) {
            socket.send(packet);
          }
        }
        Thread.sleep(1000);
      }
    } catch (IOException | InterruptedException e) {
      e.printStackTrace();
    }
  }

  private static void daemon(Runnable task) {
    Thread thread = new Thread(task);
    thread.setDaemon(true);
    thread.start();
  }

  /** The registrar proxy handed out by discovery; lookup goes to the lookup service by JRMP. */
  static class Registrar implements ServiceRegistrar, Serializable {
    private static final long serialVersionUID = 1L;
    private final ServiceID id;
    private final RemoteLookup lookup;
    private final int port;

    Registrar(ServiceID id, RemoteLookup lookup, int port) {
      this.id = id;
      this.lookup = lookup;
      this.port = port;
    }

    public ServiceMatches lookup(ServiceTemplate tmpl, int maxMatches) throws RemoteException {
      return lookup.lookup(tmpl, maxMatches);
    }

    public ServiceID getServiceID() {
      return id;
    }

    public LookupLocator getLocator() {
      return new LookupLocator(HOST, port);
    }

    public String[] getGroups() {
      return GROUPS.clone();
    }

    /**
     * Throws in this stub, unlike a real registrar, which stores the item and returns a leased
     * registration; items are only added through LookupService.register.
     */
    public ServiceRegistration register(ServiceItem item, long leaseDuration) {
      throw new UnsupportedOperationException();
    }

    /**
     * Throws here, while a real registrar returns one matching service object or null.
     */
    public Object lookup(ServiceTemplate tmpl) {
      throw new UnsupportedOperationException();
    }

    /**
     * Throws here, while a real registrar registers the listener for match transitions.
     */
    public EventRegistration notify(ServiceTemplate tmpl, int transitions,
        RemoteEventListener listener, MarshalledObject handback, long leaseDuration) {
      throw new UnsupportedOperationException();
    }

    public Class[] getEntryClasses(ServiceTemplate tmpl) {
      throw new UnsupportedOperationException();
    }

    public Object[] getFieldValues(ServiceTemplate tmpl, int setIndex, String field) {
      throw new UnsupportedOperationException();
    }

    public Class[] getServiceTypes(ServiceTemplate tmpl, String prefix) {
      throw new UnsupportedOperationException();
    }
  }
}
