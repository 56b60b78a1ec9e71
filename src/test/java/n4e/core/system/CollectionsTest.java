/*
 * Tests the Queue, Stack and Set classes of the system package. Queue and Stack return null once
 * they are empty instead of throwing. Set refuses duplicates on add, offers union, intersection,
 * difference, subset test and assignment, and compares by content regardless of order. The set
 * helper builds a Set through addAllElements, so duplicate arguments collapse.
 */
package n4e.core.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CollectionsTest {

  private static Set set(Object... elements) {
    Set set = new Set();
    set.addAllElements(new ArrayList(Arrays.asList(elements)));
    return set;
  }

  @Test
  public void queueIsFirstInFirstOut() {
    Queue queue = new Queue();
    queue.addAtTail("a");
    queue.addAtTail("b");
    assertTrue(queue.hasElements());
    assertEquals("a", queue.getFromHead());
    assertEquals("b", queue.getFromHead());
    assertFalse(queue.hasElements());
    assertNull(queue.getFromHead());
  }

  @Test
  public void stackIsLastInFirstOut() {
    Stack stack = new Stack();
    stack.push("a");
    stack.push("b");
    assertEquals("b", stack.getTopOfStack());
    assertTrue(stack.isObject("a"));
    assertEquals("b", stack.pop());
    assertEquals("a", stack.pop());
    assertFalse(stack.hasObjects());
    assertNull(stack.pop());
    assertNull(stack.getTopOfStack());
  }

  @Test
  public void setAlgebra() {
    Set ab = set("a", "b", "a");
    assertEquals(2, ab.size());
    assertFalse(ab.addElement("b"));
    Set bc = set("b", "c");
    assertEquals(set("a", "b", "c").size(), ab.union(bc).size());
    assertTrue(ab.union(bc).equals(set("c", "b", "a")));
    assertTrue(ab.intersection(bc).equals(set("b")));
    assertTrue(ab.difference(bc).equals(set("a")));
    // isSubset asks whether its argument lies inside ab: {b} does, while {b, c} does not because c
    // is missing.
    assertTrue(ab.isSubset(set("b")));
    assertFalse(ab.isSubset(bc));
    assertTrue(ab.isElement("a"));
    Set copy = set("x");
    // assignment replaces the earlier content x with the elements of bc in bc's order, as the
    // comparison with the list [b, c] shows.
    copy.assignment(bc);
    assertEquals(Arrays.asList("b", "c"), copy);
    // Adding ab to {b, c} adds only a, since b is already present.
    copy.addAllElements(ab);
    assertTrue(copy.equals(set("a", "b", "c")));
  }

  @Test
  public void setEqualityIgnoresOrderButNotContent() {
    assertTrue(set("a", "b", "c").equals(set("c", "a", "b")));
    assertFalse(set("a", "b").equals(set("a", "c")));
    assertFalse(set("a", "b").equals(set("a", "b", "c")));
    assertTrue(set().isEmpty());
  }
}
