/*
 * Tests the sort methods of Tool4Array for each kind of key element, and the conversion between
 * space-separated byte text, lists of Byte and byte arrays. Each sort is expected to order by
 * ascending key. Empty input gives an empty list, except sortKeyWordArray, which returns null;
 * sortDoubleArray returns null for null.
 */
package n4e.core.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import n4e.core.tool.comparision.KeyElement;
import n4e.core.tool.comparision.KeyElement4Double;
import n4e.core.tool.comparision.KeyElement4Long;
import n4e.core.tool.comparision.KeyElement4LongString;
import n4e.core.tool.comparision.KeyWord;

import org.junit.Test;

public class Tool4ArrayTest {

  private final Tool4Array t4a = new Tool4Array();

  @Test
  public void sortsEachKindOfElementByItsKey() {
    // Keys b, c and a sort to a, b, c, so the value 3 of key a comes first.
    ArrayList sorted = t4a.sortArray(new ArrayList(Arrays.asList(
        new KeyElement("b", 1), new KeyElement("c", 2), new KeyElement("a", 3))));
    assertEquals(3, ((KeyElement) sorted.get(0)).getValue());
    assertEquals("c", ((KeyElement) sorted.get(2)).getKey());

    sorted = t4a.sortDoubleArray(new ArrayList(Arrays.asList(
        new KeyElement4Double(2.5, 1), new KeyElement4Double(-1, 2))));
    assertEquals(2, ((KeyElement4Double) sorted.get(0)).getValue(), 0);

    sorted = t4a.sortLongArray(new ArrayList(Arrays.asList(
        new KeyElement4Long(9, 1), new KeyElement4Long(Long.MIN_VALUE, 2))));
    assertEquals(2, ((KeyElement4Long) sorted.get(0)).getValue());

    sorted = t4a.sortLongStringArray(new ArrayList(Arrays.asList(
        new KeyElement4LongString(20, "twenty"), new KeyElement4LongString(3, "three"))));
    assertEquals("three", ((KeyElement4LongString) sorted.get(0)).getValue());

    sorted = t4a.sortKeyWordArray(new ArrayList(Arrays.asList(
        new KeyWord("zip", "packs"), new KeyWord("date", "calendar"))));
    assertEquals("calendar", ((KeyWord) sorted.get(0)).getValue());
  }

  @Test
  public void emptyListsGiveEmptyListsButKeyWordsGiveNull() {
    assertEquals(0, t4a.sortArray(new ArrayList()).size());
    assertEquals(0, t4a.sortLongStringArray(new ArrayList()).size());
    assertNull(t4a.sortKeyWordArray(new ArrayList()));
    assertNull(t4a.sortDoubleArray(null));
  }

  @Test
  public void convertsByteStringsToListsAndArrays() {
    // Runs of spaces at the ends and between numbers are skipped, and each number becomes one
    // Byte.
    ArrayList bytes = t4a.getArrayListFromByteString("  1 -2   127 ");
    assertEquals(Arrays.asList((byte) 1, (byte) -2, (byte) 127), bytes);
    assertArrayEquals(new byte[] {1, -2, 127}, t4a.getByteArrayFromArrayList(bytes));
    // A null list gives an empty array rather than null.
    assertEquals(0, t4a.getByteArrayFromArrayList(null).length);
  }

  @Test(expected = NumberFormatException.class)
  public void refusesAByteOutOfRange() {
    // 200 is above the byte maximum of 127, so parsing throws NumberFormatException.
    t4a.getArrayListFromByteString("1 200");
  }
}
