/*
 * Unit checks for small utilities: the system clock reads between two wall-clock samples, an
 * offset clock adds a changeable offset to its source, the always-true condition accepts null, and
 * a tree dump nests a child under its key.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.util.tree.NodeKey;
import org.junit.Test;

public class UtilTest {
    @Test
    public void clocksGiveWallTimePlusOffset() {
        long before = System.currentTimeMillis();
        long now = new SystemClock().now();
        assertTrue(before <= now && now <= System.currentTimeMillis());
        // The source returns 1000, so 1000 + (-200) gives 800; after setOffset(50) the same source
        // gives 1050.
        OffsetClock clock = new OffsetClock(() -> 1000, -200);
        assertEquals(800, clock.now());
        clock.setOffset(50);
        assertEquals(1050, clock.now());
    }

    @Test
    public void alwaysAcceptsNull() {
        assertTrue(Condition.ALWAYS.evaluate(null));
    }

    @Test
    public void dumpIndentsChildrenUnderTheirKeys() {
        TreeNode<String> root = new TreeNode<>();
        TreeNode<String> child = new TreeNode<>();
        root.value = "r";
        child.value = "c";
        root.children.put(new NodeKey("k"), child);
        // The child's lines are indented by one tab under its key line.
        assertEquals("<value>: r\nk:\n\t<value>: c\n\t<empty>\n", root.dump(""));
    }
}
