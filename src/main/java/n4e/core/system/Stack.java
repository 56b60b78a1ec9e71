package n4e.core.system;

/**
 * A <code>Stack</code> represents a last-in-first-out (LIFO) object stack.<br/>
 *
 */
public class Stack extends java.util.ArrayList {
  /**
   * Tests if the <code>Stack</code> has objects.
   * @return a boolean value, which is <code>true</code> when existing objects in the <code>Stack</code> and
   * <code>false</code> otherwise.
   */
  public boolean hasObjects() {
    if (this.size() > 0)
      return true;
    return false;
  }

  /**
   * Tests if a given object is an element of the stack.
   * 
   * @return a boolean value indicating if the object is in the stack.
   */
  public boolean isObject(Object obj) {
    // Searches the whole stack, not just the top.
    return this.contains(obj);
  }

  /**
   * Adds an object at the top of <code>Stack</code>.
   * @param obj
   *          the object to add.
   */
  public void push(Object obj) {
    this.add(obj);
  }// push

  /**
   * Retrieves the object at the top of the <code>Stack</code> but DOESN'T REMOVE this one of the <code>Stack</code>.
   * @return Returns the object at the top of this stack.
   */
  public Object getTopOfStack() {
    int len = this.size();
    // An empty stack gives null, the same as a pushed null on top.
    if (len == 0)
      return null;
    // The top is the last index, so push and pop touch only the end of the list and no elements
    // are shifted.
    Object obj = this.get(len - 1);
    return obj;
  }

  /**
   * Retrieves the object at the top of the <code>Stack</code> and removed this one of the <code>Stack</code>.
   * @return Returns the object at the top of this stack.
   */
  public Object pop() {
    int len = this.size();
    if (len > 0) {
      Object obj = this.get(len - 1);
      // An int argument selects remove(int index), not remove(Object).
      this.remove(len - 1);
      return obj;
    }
    return null;
  }
}
