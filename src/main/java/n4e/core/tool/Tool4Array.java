package n4e.core.tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

import n4e.core.tool.comparision.KeyComparator;
import n4e.core.tool.comparision.KeyComparator4Double;
import n4e.core.tool.comparision.KeyComparator4KeyWord;
import n4e.core.tool.comparision.KeyComparator4Long;
import n4e.core.tool.comparision.KeyComparator4LongString;

/**
 * A <code>Tool4Array</code> implements standard ArrayList handling services.<br/>
 *
 */
public class Tool4Array {
  /**
   * Sort the given <code>ArrayList</code> with its Object data on basis of the<br/>
   * <code>KeyComparator</code>; an empty list gives an empty list and<br/>
   * <code>null</code> gives <code>null</code>.<br/>
   * @param toSort The <code>ArrayList<Object></code> to sort.
   * @return The sorted <code>ArrayList<Object></code> or <code>null</code> if<br/>
   * given <code>null</code> content
   */
  @SuppressWarnings("unchecked")
  public ArrayList sortArray(ArrayList toSort) {
    ArrayList isSort = null;
    // Check Argument
    if (toSort != null && toSort.size() > 0) {
      isSort = new ArrayList();
      KeyComparator kc = new KeyComparator();
      // Sorting works on a copied array; the given list is left unchanged and a new list is
      // returned.
      Object[] oArray = toSort.toArray();
      // Arrays.sort on objects is stable, so elements the comparator rates equal keep their input
      // order.
      Arrays.sort(oArray, kc);
      isSort.addAll(Arrays.asList(oArray));
    }
    else if (toSort != null)
      isSort = new ArrayList();
    return isSort;
  }// sortArray

  /**
   * Sort the given <code>ArrayList</code> with its double Object data on<br/>
   * basis of the <code>KeyComparator4Double</code>; an empty list gives an<br/>
   * empty list and <code>null</code> gives <code>null</code>.<br/>
   * @param toSort The <code>ArrayList<Double></code> to sort.
   * @return The sorted <code>ArrayList<Double></code> or <code>null</code> if<br/>
   * given <code>null</code> content
   */
  @SuppressWarnings("unchecked")
  public ArrayList sortDoubleArray(ArrayList toSort) {
    ArrayList isSort = null;
    // Check Argument
    if (toSort != null && toSort.size() > 0) {
      isSort = new ArrayList();
      KeyComparator4Double kc = new KeyComparator4Double();
      Object[] oArray = toSort.toArray();
      Arrays.sort(oArray, kc);
      isSort.addAll(Arrays.asList(oArray));
    }
    else if (toSort != null)
      isSort = new ArrayList();
    return isSort;
  }// sortDoubleArray

  /**
   * Sort the given <code>ArrayList</code> with its long Object data on basis<br/>
   * of the <code>KeyComparator4Long</code>; an empty list gives an empty<br/>
   * list and <code>null</code> gives <code>null</code>.<br/>
   * @param toSort The <code>ArrayList<Long></code> to sort.
   * @return The sorted <code>ArrayList<Long></code> or <code>null</code> if<br/>
   * given <code>null</code> content
   */
  @SuppressWarnings("unchecked")
  public ArrayList sortLongArray(ArrayList toSort) {
    ArrayList isSort = null;
    // Check Argument
    if (toSort != null && toSort.size() > 0) {
      isSort = new ArrayList();
      KeyComparator4Long kc = new KeyComparator4Long();
      Object[] oArray = toSort.toArray();
      Arrays.sort(oArray, kc);
      isSort.addAll(Arrays.asList(oArray));
    }
    else if (toSort != null)
      isSort = new ArrayList();
    return isSort;
  }// sortLongArray

  /**
   * Sort the given <code>ArrayList</code> with its KeyWord Objects on basis<br/>
   * of the <code>KeyComparator4KeyWord</code> or <code>null</code> if no<br/>
   * elements or given <code>null</code> content.<br/>
   * @param toSort The <code>ArrayList<KeyWord></code> to sort.
   * @return The sorted <code>ArrayList<KeyWord></code> or <code>null</code> if no<br/>
   * elements or given <code>null</code> content
   */
  @SuppressWarnings("unchecked")
  public ArrayList sortKeyWordArray(ArrayList toSort) {
    ArrayList isSort = null;
    // Check Argument
    if (toSort != null && toSort.size() > 0) {
      isSort = new ArrayList();
      KeyComparator4KeyWord kc = new KeyComparator4KeyWord();
      Object[] oArray = toSort.toArray();
      Arrays.sort(oArray, kc);
      isSort.addAll(Arrays.asList(oArray));
    }
    // Unlike the other sort methods, an empty list yields null here, not an empty list, so callers
    // must check for null even when passing a non-null list.
    return isSort;
  }// sortKeyWordArray

  /**
   * Sort the given <code>ArrayList</code> with its long Stringobject data on<br/>
   * basis of the <code>KeyComparator4LongString</code>; an empty list gives<br/>
   * an empty list and <code>null</code> gives <code>null</code>.<br/>
   * @param toSort The <code>ArrayList<String></code> to sort.
   * @return The sorted <code>ArrayList<String></code> or <code>null</code><br/>
   * if given <code>null</code> content
   */
  @SuppressWarnings("unchecked")
  public ArrayList sortLongStringArray(ArrayList toSort) {
    ArrayList isSort = null;
    // Check Argument
    if (toSort != null && toSort.size() > 0) {
      isSort = new ArrayList();
      KeyComparator4LongString kc = new KeyComparator4LongString();
      Object[] oArray = toSort.toArray();
      Arrays.sort(oArray, kc);
      isSort.addAll(Arrays.asList(oArray));
    }
    else if (toSort != null)
      isSort = new ArrayList();
    return isSort;
  }// sortLongStringArray
  
  /**
   * Convert a given <code>ArrayList<Byte></code> to a <code>byte[]</code>;<br>
   * 
   * @param data the <code>ArrayList<Byte></code> to convert
   * @return the related <code>byte[]</code>
   */
  @SuppressWarnings("unchecked")
  public byte[] getByteArrayFromArrayList(ArrayList data) {
    // A null input yields an empty array rather than null.
    if (data == null)
      return new byte[0];
    final int len = data.size();
    byte[] result = new byte[len];
    for (int ndx = 0; ndx<len; ndx++) 
      result[ndx] = (byte)((Byte)data.get(ndx));    
    return result;
  }
  
  /**
   * Convert a given String of blank-separated byte values to a <code>ArrayList<Byte></code>;<br>
   * 
   * @param data the String of byte values to convert
   * @return the related <code>ArrayList<Byte></code>
   */
  @SuppressWarnings("unchecked")
  public ArrayList getArrayListFromByteString(String data) {    
    if (data == null)
      return new ArrayList();
    ArrayList tokens = new ArrayList();
    byte byte_data;
    // Only the blank is a delimiter. Runs of blanks and leading or trailing blanks give no empty
    // tokens, tabs are not separators, and an empty string yields an empty list.
    StringTokenizer st = new StringTokenizer(data, " ");

    while (st.hasMoreTokens()) {
      String temp = st.nextToken();
      // Each token must be a decimal from -128 to 127; for example, "1 -2 127" gives [1, -2, 127].
      // A token like "200" throws NumberFormatException, and no partial list is returned.
      byte_data = Byte.parseByte(temp);
      tokens.add(new Byte(byte_data));
    }// while
    return tokens;
  }
  
}
