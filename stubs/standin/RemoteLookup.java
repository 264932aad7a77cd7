/*
 * Part of the Jini lookup service stand-in: the remote side of its registrar, the lookup that
 * the registrar's clients call by JRMP.
 */
package standin;

import java.rmi.Remote;
import java.rmi.RemoteException;

import net.jini.core.lookup.ServiceMatches;
import net.jini.core.lookup.ServiceTemplate;

public interface RemoteLookup extends Remote {
  ServiceMatches lookup(ServiceTemplate tmpl, int maxMatches) throws RemoteException;
}
