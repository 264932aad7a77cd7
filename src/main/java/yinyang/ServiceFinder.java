package yinyang;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Vector;

import net.jini.core.entry.Entry;
import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceMatches;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.discovery.DiscoveryEvent;
import net.jini.discovery.DiscoveryListener;
import net.jini.discovery.LookupDiscovery;

/**
 * It allows to find a service through the registrars of the group of the network.
 */

public class ServiceFinder implements DiscoveryListener {
  /**
   * The groups in which we want to register ("" by default).
   */
  private static String[] publicGroup = {""};

  /**
   * The service items found for the requested class.
   */
  private Vector<ServiceItem> items = new Vector<ServiceItem>();

  /**
   * The lookup discovery object used to discover the lookup sevice.
   */
  private LookupDiscovery discovery;

  /**
   * The service template.
   * The only field set to non-null values is thus serviceTypes which determines the search
   * used by this class for get().
   */
  private ServiceTemplate template;

  //convenience constructors

  /**
   * Make a object for the specified
   * class on the default group that uses all attributes for matching.
   *
   * @param type The type of the service.
   * @exception IOException If Lookup discovery fails.
   */
  public ServiceFinder (Class type) throws IOException {
    // Null attributes let any attribute set match.
    this (publicGroup, type, null);
  }

  /**
   * Make a object for the specified class and attributes on the
   * default group.
   *
   * @param type The type of the service.
   * @param att The attribute the service must match (exactly).
   * @exception IOException If Lookup discovery fails.
   */
  public ServiceFinder(Class type, Entry att) throws IOException  {
    // Wraps the single attribute in a one-element array; its non-null fields must match exactly.
    this(publicGroup, type,new Entry [] {att});
  }

  /**
   * Make a object for the specified class with the specified attributes
   * on the default group.
   *
   * @param type The type that the service must have.
   * @param atts The attribute set. A service must match all of these to be
   * returned by get.
   * @exception IOException If the Lookup discovery fails.
   */
  public ServiceFinder(Class type, Entry[] atts) throws IOException {
    this(publicGroup,type, atts);
  }

  //Full constructor (the others are just wrappers that call this constructor)

  /**
   * Make a object that will return the servce with the given
   * attributes (including strings) and service types.
   *
   * @param groups The names of the groups for Lookup discovery.
   * @param type The type that the service to find must implement.
   * @param atts The attribute set. A service must match all of these to be
   * returned by get.
   * @exception IOException If Lookup descovery fails.
   */
  public ServiceFinder(String[] groups, Class type, Entry[] atts)
    throws IOException {
	
    // No service id is given, so matching is by the one required type plus the attributes.
    Class[] interfaces = new Class [] {type};
    template = new ServiceTemplate(null, interfaces,atts);

    //Start the lookup service discovery and listen for registrars
    discovery = new LookupDiscovery(groups);
    discovery.addDiscoveryListener(this);
  }		

  /**
   * Try to the service of the type and attributes passed to the constructor and
   * save them for a later get()/return them 
   * if there are synchronous clients waiting in get().
   *
   * @param dre The discovery event containing the service registrar found.
   */
  public synchronized void discovered(DiscoveryEvent dre) {
    // Runs on a discovery thread for each batch of registrars. Matches from every registrar are
    // appended, so the same service can appear more than once.
    ServiceRegistrar[] regs =  dre.getRegistrars();
    for (int i = 0; i<regs.length; i++) {
      // A registrar whose lookup throws RemoteException is skipped silently, and the loop goes on
      // to the next.
      try {
	ServiceMatches matches = 
	  regs[i].lookup(template, Integer.MAX_VALUE);

	for (int k=0; k<matches.items.length; k++) {
	  // Items whose service could not be unmarshalled come back with a null service and are
	  // skipped.
	  if(matches.items[k].service != null)
	    items.addElement(matches.items[k]);
	}
	// Wakes getObject waiters even when this registrar matched nothing; they recheck and wait
	// again.
	notifyAll();
      } catch (RemoteException e) { }
    }
  }

  /**
   * Placeholder: not used.
   * 
   * @param dre The unregister event.
   */
  public synchronized void discarded(DiscoveryEvent dre) {
  }
	
  /**
   * Block until the object sought has been found
   * and then return it.
   *
   * @return An instance of the desired service.
   */
  public synchronized Object getObject() {
    // Blocks until at least one item is stored. Interrupts are swallowed and the wait resumes, so
    // with no match this never returns. The oldest item is returned and kept.
    while(items.size() == 0) {
      try {
         wait();
      } catch(InterruptedException e) {
      }
    }
    // One or more object were in stock, so return the one pushed the longest
    return items.elementAt(0).service; 
  }

  /** Call this only when an object is broken. It removes the object, so when
    * Someone requests an object after this the next registered one will be return.<br>
    * This way if multiple objects have been found, a broken object won't be returned twice
    *
    * @param obj the broken object.
    */
  public synchronized void errored(Object obj) {
    // Drops the head only if obj equals it, so a report about an already dropped object does
    // nothing; getObject then returns the next item found.
    if(obj != null && items.size() != 0 && obj.equals(items.elementAt(0).service)) {
      items.removeElementAt(0);
    }
  }

}
