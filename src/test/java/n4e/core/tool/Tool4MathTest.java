/*
 * Checks the math helper on averages, standard deviations, sorting with partner arrays, a
 * two-point linear equation and segment intersection. All the tests share one Tool4Math, whose
 * errCode keeps the state of the last failed call.
 */
package n4e.core.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class Tool4MathTest {

  /**
   * One instance per test object; errCode is read after a call to see why it gave 0.
   */
  private final Tool4Math t4m = new Tool4Math();

  @Test
  public void averageAndStandardDeviation() throws Exception {
    assertEquals(3, t4m.calcAverageValue(new double[] {2, 4}), 0);
    // Mean 3, squared deviations 1 + 1 = 2, divided by n - 1 = 1, gives the root of 2. A given
    // value replaces the mean: (9 + 1) / 1 gives the root of 10.
    assertEquals(Math.sqrt(2), t4m.calcStandardDeviation(new double[] {2, 4}, null), 1e-12);
    assertEquals(Math.sqrt(10), t4m.calcStandardDeviation(new double[] {2, 4}, 5.0), 1e-12);
    // A single value has no n - 1 divisor to use, and gives 0.
    assertEquals(0, t4m.calcStandardDeviation(new double[] {7}, null), 0);
    assertEquals(0, t4m.calcAverageValue(new double[0]), 0);
    // An empty array gives 0 and leaves NO_VALUES in errCode instead of throwing.
    assertEquals(Tool4Math.NO_VALUES, t4m.errCode);
  }

  @Test
  public void quickSortsValuesWithTheirPartners() {
    assertArrayEquals(new double[] {-1, 2, 2, 5, 9}, t4m.quickSort(new double[] {5, 2, 9, -1, 2}), 0);
    ArrayList sorted = t4m.quickSort(new double[] {3, 1, 2}, new double[] {30, 10, 20});
    // The partner array is reordered in step with the keys and is returned at index 1 of the list.
    assertArrayEquals(new double[] {10, 20, 30}, (double[]) sorted.get(1), 0);
    sorted = t4m.quickSort(new double[] {3, 1, 2}, new String[] {"c", "a", "b"});
    assertArrayEquals(new String[] {"a", "b", "c"}, (String[]) sorted.get(1));
    assertArrayEquals(new String[] {"a", "b", "c"}, t4m.quickSort(new String[] {"b", "c", "a"}));
    assertEquals(0, t4m.quickSort(new double[0]).length);
    assertEquals(0, t4m.quickSort(new String[0]).length);
  }

  @Test
  public void twoPointForm() {
    assertEquals(3, t4m.twoPointFormLinearEquation(1, 0, 1, 2, 5), 0);
  }

  @Test
  public void intersectsTwoSegments() {
    // The diagonals of the square from (0, 0) to (2, 2) cross at (1, 1).
    assertEquals(Arrays.asList(1.0, 1.0), t4m.intersectLines(0, 0, 2, 2, 0, 2, 2, 0, true));
  }

  @Test
  public void refusesAnIntersectionBeforeOrBeyondASegment() {
    IllegalArgumentException before = assertThrows(IllegalArgumentException.class,
        () -> t4m.intersectLines(2, 2, 3, 3, 0, 2, 2, 0, true));
    assertEquals("intersection lies outside.", before.getMessage());
    assertThrows(IllegalArgumentException.class, () -> t4m.intersectLines(0, 0, 0.5, 0.5, 0, 2, 2, 0, true));
    // With false the segments count as endless lines, and the same crossing is accepted.
    assertEquals(Arrays.asList(1.0, 1.0), t4m.intersectLines(2, 2, 3, 3, 0, 2, 2, 0, false));
  }

  @Test
  public void refusesIdenticalLines() {
    IllegalArgumentException same = assertThrows(IllegalArgumentException.class,
        () -> t4m.intersectLines(0, 0, 1, 1, 0, 0, 1, 1, false));
    assertEquals("intersection not unique.", same.getMessage());
  }
}
