package app.callbacks;

import com.google.firebase.datatransport.TransportRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;
import util.Listeners;

/** Creates the transport registrar's component; as an event it only checks its listener. */
public final class TransportRegistrarAdapter implements Listeners.Event, InstanceFactory {
  @Override
  public Object create(DependencyContainer opt) {
    // Component creation is left entirely to the registrar, given the container as passed.
    return TransportRegistrar.a(opt);
  }

  /**
   * This event never calls the listener, so no listener method runs.
   */
  @Override
  public void invoke(Object listener) {
    // Only checks that the listener is a non-null PlayerEventListener.
    ((PlayerEventListener) listener).getClass();
  }
}
