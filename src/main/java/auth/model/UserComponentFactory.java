package auth.model;

import components.ComponentContainer;
import components.ComponentFactory;
import core.FirebaseApp;
import app.auth.phone.UserComponentImpl;

/** Creates the user component from the container's app instance. */
public final class UserComponentFactory implements ComponentFactory {

  /** Shared instance. */
  public static final ComponentFactory INSTANCE = new UserComponentFactory();

  @Override
  public final Object create(ComponentContainer container) {
    // The container must already hold a FirebaseApp. Every call builds a new UserComponentImpl
    // bound to it.
    return new UserComponentImpl(container.get(FirebaseApp.class));
  }
}
