package n4e.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

public class Tool4MathTest {

  private final Tool4Math t4m = new Tool4Math();

  @Test
  public void intersectsTwoSegments() {
    assertEquals(Arrays.asList(1.0, 1.0), t4m.intersectLines(0, 0, 2, 2, 0, 2, 2, 0, true));
  }

  @Test
  public void refusesAnIntersectionBeforeOrBeyondASegment() {
    IllegalArgumentException before = assertThrows(IllegalArgumentException.class,
        () -> t4m.intersectLines(2, 2, 3, 3, 0, 2, 2, 0, true));
    assertEquals("intersection lies outside.", before.getMessage());
    assertThrows(IllegalArgumentException.class, () -> t4m.intersectLines(0, 0, 0.5, 0.5, 0, 2, 2, 0, true));
    assertEquals(Arrays.asList(1.0, 1.0), t4m.intersectLines(2, 2, 3, 3, 0, 2, 2, 0, false));
  }
}
