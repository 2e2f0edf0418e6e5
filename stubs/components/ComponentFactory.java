package components;

/**
 * Stand-in for the Firebase component factory (not served): builds a component from a container.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
