/*
 * Defines a yes/no test on a target; ALWAYS passes every target, ignoring its argument.
 */
package app.util;

public interface Condition<T> {
    Condition<Object> ALWAYS = new Condition<Object>() { //always pass
        @Override
        public boolean evaluate(Object target) {
            return true;
        }
    };

    boolean evaluate(T target);
}
