package n4e.core.system;

/**
 * A <code>Queue</code> represents a first-in-first-out (FIFO)
 * object queue.<br/>
 *
 */
public class Queue extends java.util.ArrayList {
  /**
   * Test if the <code>Queue</code> has elements.
   * @return a boolean value, which is
   * <code>true</code> when there are elements in the <code>Queue</code> and
   * <code>false</code> otherwise.
   */
  public boolean hasElements() {
    if (this.size() > 0)
      return true;
    return false;
  }

  /**
   * Adds an element at the tail of the <code>Queue</code>.
   * @param object
   *          the element to add.
   */
  public void addAtTail(Object object) {
    this.add(object);
  }// addAtTail

  /**
   * Retrieves the element at the head of the queue and removes it from the
   * <code>Queue</code>.
   * @return the element at the head of the <code>Queue</code>, or <code>null</code> if it is empty.
   */
  public Object getFromHead() {
    // An empty queue gives null, which is the same result as dequeuing a queued null element.
    if (this.size() == 0)
      return null;
    Object object = this.get(0);
    // remove(0) with an int literal selects the index overload, not remove(Object). It shifts
    // every remaining element, so a dequeue costs time in proportion to the queue length.
    this.remove(0);
    return object;
  }// getFromHead

}
