package n4e.core.system;

import java.util.ArrayList;

/**
 * A <code>Set</code> represents a set of objects.<br/>
 *
 */
public class Set extends java.util.ArrayList {

  /**
   * Tests if the set is empty.
   * 
   * @return a boolean value indicating if the set is empty.
   */
  @Override
  public boolean isEmpty() {
    if (this.size() == 0)
      return true;
    return false;
  }

  /**
   * Tests if a given object is an element of the set.
   * 
   * @return a boolean value indicating if the object is an element of the set.
   */
  public boolean isElement(Object element) {
    return this.contains(element);
  }

  /**
   * Tests if the given set is equivalent to the set with reference to content.
   * 
   * @return a boolean value indicating if both set are equivalent.
   */
  public boolean equals(Set set) {
    // This overloads equals(Object) rather than overriding it, so collections and hashCode still
    // use the order-sensitive list equality. The size check plus one-way containment matches
    // content only if neither list holds duplicates: for example, [a, a, b] and [a, b, b] compare
    // equal.
    int len = this.size();
    Object element;
    int ndx;
    if (len != set.size())
      return false;
    for (ndx = 0; ndx < len; ndx++) {
      element = this.get(ndx);
      if (!set.contains(element))
        return false;
    }
    return true;
  }

  /**
   * Tests if the given set is a subset of the current set with
   * reference to content.
   * 
   * @return a boolean value indicating if the given set is a
   *         subset of the current set.
   */
  public boolean isSubset(Set set) {
    int len;
    Object element;
    int ndx;
    // An empty given set is always a subset.
    len = set.size();
    for (ndx = 0; ndx < len; ndx++) {
      element = set.get(ndx);
      if (!this.contains(element))
        return false;
    }
    return true;
  }

  /**
   * Adds the self-defined object to the set and return the control value if this operation was performed
   * successfully.
   * 
   * @param element,
   *          the object to add.
   * @return the control value.
   */
  public boolean addElement(Object element) {
    // Uniqueness rests on contains, i.e. on equals; a duplicate is not added and false is
    // returned.
    if (!this.contains(element)) {
      this.add(element);
      return true;
    }
    return false;
  }// addElement

  /**
   * Adds all the elements of a given set to the current set.
   * 
   * @param set,
   *          the set of self-defined objects to add.
   */
  public void addAllElements(Set set) {
    int len = set.size();
    int ndx;
    Object element;
    for (ndx = 0; ndx < len; ndx++) {
      element = set.get(ndx);
      this.addElement(element);
    }// for
  }

  /**
   * Adds all the elements of a given <code>ArrayList</code> to the current set.
   * 
   * @param set,
   *          the set of self-defined objects to add.
   */
  public void addAllElements(ArrayList set) {
    int len = set.size();
    int ndx;
    Object element;
    for (ndx = 0; ndx < len; ndx++) {
      element = set.get(ndx);
      this.addElement(element);
    }// for
  }

  /**
   * Replaces the elements of the current set by all the elements of a given <code>ArrayList</code>.
   * 
   * 
   * @param set,
   *          the set of self-defined objects to add.
   */
  public void assignment(ArrayList set) {
    // The size is read before clearing because each remove(0) shrinks the list, so the loop
    // removes exactly the old elements.
    int len = this.size();
    int ndx;
    Object element;
    // set is Null Set.
    for (ndx = 0; ndx < len; ndx++) {
      this.remove(0);
    }
    // now set is equivalent to parameter.
    len = set.size();
    // Copies with add, not addElement, so duplicates in the given list are kept.
    for (ndx = 0; ndx < len; ndx++) {
      element = set.get(ndx);
      this.add(element);
    }// for
  }

  /**
   * Replaces the elements of the current set by all the elements of a given set.
   * 
   * 
   * @param set,
   *          the set of self-defined objects to add.
   */
  public void assignment(Set set) {
    // The cast selects the ArrayList overload; without it, this call would resolve to this same
    // method and recurse.
    this.assignment((ArrayList) set);
  }

  /**
   * Constructs the intersection of current set with the given one and returns the result as a
   * new <code>Set</code>.
   * 
   * @param set,
   *          the set to intersect with.
   * @return the result of the intersection.
   */
  public Set intersection(Set set) {
    Set result = new Set();
    int len, ndx;
    Object element;
    len = this.size();
    // The larger list is iterated and the smaller one probed. The result keeps the order of the
    // iterated list, which is the given set only when it is strictly larger.
    if (len < set.size()) {
      len = set.size();
      for (ndx = 0; ndx < len; ndx++) {
        element = set.get(ndx);
        if (this.contains(element))
          result.add(element);
      }// for
      return result;
    }// if len < set.size()
    for (ndx = 0; ndx < len; ndx++) {
      element = this.get(ndx);
      if (set.contains(element))
        result.add(element);
    }// for
    return result;
  }

  /**
   * Constructs the union of current set with the given one and returns the result as a
   * new <code>Set</code>.
   * 
   * @param set,
   *          the set to unite with.
   * @return the result of the union.
   */
  public Set union(Set set) {
    Set result = new Set();
    int len, ndx;
    Object element;
    // The given set's elements come first, copied unchecked in their order; this set's elements
    // follow only if not already present.
    len = set.size();
    for (ndx = 0; ndx < len; ndx++) {
      element = set.get(ndx);
      result.add(element);
    }
    len = this.size();
    for (ndx = 0; ndx < len; ndx++) {
      element = this.get(ndx);
      if (!result.contains(element))
        result.add(element);
    }
    return result;
  }

  /**
   * Constructs the difference of current set with the given one and returns the result as a
   * new <code>Set</code>.
   * 
   * @param set,
   *          the set to difference with.
   * @return the result of the difference.
   */
  public Set difference(Set set) {
    Set result = new Set();
    int len, ndx;
    Object element;
    len = this.size();
    for (ndx = 0; ndx < len; ndx++) {
      element = this.get(ndx);
      if (!set.contains(element))
        result.add(element);
    }
    return result;
  }
}
