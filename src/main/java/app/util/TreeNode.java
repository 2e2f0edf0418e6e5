/*
 * Holds a value with keyed children and renders the subtree as tab-indented text, recursing into
 * each child.
 */
package app.util;

import app.util.tree.NodeKey;
import java.util.HashMap;
import java.util.Map;

public class TreeNode<T> {
    public T value;
    public Map<NodeKey, TreeNode<T>> children = new HashMap<>();

    public String dump(String tab) {
        String buffer = tab + "<value>: " + value + "\n";

        if (children.isEmpty()) {
            buffer += tab + "<empty>";
            return buffer;
        }

        for (Map.Entry<NodeKey, TreeNode<T>> entry : children.entrySet()) {
            // Each level adds one tab; HashMap iteration leaves child order unspecified.
            buffer += tab + entry.getKey() + ":\n" + entry.getValue().dump(tab + "\t") + "\n";
        }

        return buffer;
    }
}
