package auth.model;

/**
 * What an action code is for (getOperation) and the data it carries (getData by key).
 */
public interface ActionCodeResult {
    String getData(int key);

    int getOperation();
}
