package app.util.tree;

/**
 * Key of a child in a {@link app.util.TreeNode}; prints as its name.
 */
public class NodeKey {
    public final String name;

    public NodeKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodeKey && name.equals(((NodeKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
