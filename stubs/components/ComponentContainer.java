package components;

/**
 * Stand-in for the Firebase components container (not served): hands out the instance registered
 * for a type.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
