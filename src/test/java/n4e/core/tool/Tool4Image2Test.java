/*
 * Tests Tool4Image2, which takes a list of image elements and draws them onto its own image. The
 * drawing helper creates a 200 x 200 Cartesian 2D instance, initializes it and hands it the
 * elements. The tests then draw in 2D or 3D, count painted pixels and check which elements remain
 * in the list afterwards. Further tests cover scale factors taken from the elements, the grid
 * lines of a 3D figure, and the shifting of negative values.
 */
package n4e.core.tool;

import static n4e.core.tool.Tool4ImageTest.painted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import n4e.core.list.ImageArrow;
import n4e.core.list.ImageLine;
import n4e.core.list.ImagePoint;
import n4e.core.list.ImageRectangle;
import n4e.core.list.ImageRelation;
import n4e.core.list.ImageText;
import n4e.core.list.List4ImageLine;

import org.junit.Test;

public class Tool4Image2Test {

  /** A 200 x 200 drawing on black whose elements map a value to the same pixel. */
  private static Tool4Image2 drawing(ArrayList elements) {
    Tool4Image2 t4i = new Tool4Image2(null, Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM2, 200, 200, true);
    t4i.doInitialize();
    t4i.setElements(elements);
    return t4i;
  }

  /**
   * Seven elements, one of each kind, with the List4ImageLine last.
   */
  private static ArrayList allKinds() {
    return new ArrayList(Arrays.asList(
        new ImageLine(10, 10, 0, 60, 10, 0, false),
        new ImageArrow(0, ImageLine.SHORTEN_NO, 4, 10, 30, 0, 60, 30, 0, false),
        new ImageRelation(0, ImageRelation.ONE_NULL, ImageLine.SHORTEN_NO, 4, 10, 50, 0, 60, 50, 0, false),
        new ImagePoint(100, 100, 0, 3, false),
        new ImageText(10, 150, 0, "WW", 0, false),
        new ImageRectangle(150, 150, 0, 10, 10, "abc", 5, false, Color.BLUE),
        new List4ImageLine(List4ImageLine.X, 150, 20, 0, 0, 0, 0, false)));
  }

  @Test
  public void drawsEveryKindOfElement() throws Exception {
    ArrayList elements = allKinds();
    Tool4Image2 t4i = drawing(elements);
    t4i.drawAllElements2D(false, false);
    BufferedImage image = t4i.getImage();
    // The line from x 10 to 60 gives 51 pixels on row 10.
    assertEquals(51, painted(image, 0, 10, 199, 10));
    assertTrue(painted(image, 56, 26, 60, 34) > 10);
    assertTrue(painted(image, 10, 46, 14, 54) > 10);
    // A size of 3 gives a 3 x 3 square around (100, 100), which is 9 pixels.
    assertEquals(9, painted(image, 99, 99, 101, 101));
    assertTrue(painted(image, 10, 140, 30, 150) > 10);
    assertEquals(Color.BLUE.getRGB(), image.getRGB(165, 150));
    // Nothing is drawn in the upper right yet; the addons call below paints there, and afterwards
    // six of the seven elements remain in the list.
    assertEquals(0, painted(image, 100, 0, 199, 30));
    t4i.setXaxisName("time");
    t4i.drawAddons2D(true, false);
    assertTrue(painted(image, 110, 10, 150, 20) > 10);
    assertEquals(6, elements.size());
  }

  @Test
  public void deletingRemovesOnlyWhatWasDrawn() throws Exception {
    ArrayList elements = allKinds();
    Tool4Image2 t4i = drawing(elements);
    t4i.drawLines2D(true, false);
    // Seven elements go in and drawLines2D with deletion set takes one out; drawAllElements2D then
    // removes all but one, while the arrow and the point stay on the image.
    assertEquals(6, elements.size());
    t4i.drawAllElements2D(true, false);
    assertEquals(1, elements.size());
    assertTrue(painted(t4i.getImage(), 56, 26, 60, 34) > 10);
    assertEquals(9, painted(t4i.getImage(), 99, 99, 101, 101));

    // 3D: seen along the z axis from distance 100 at depth 100, around the centre (100, 100)
    elements = new ArrayList(Arrays.asList(new ImageLine(0, 0, 0, 50, 0, 0, false), new ImagePoint(-50, -50, 0, 3, false)));
    t4i = drawing(elements);
    t4i.set3DParameter(100, 0, 0, 100);
    t4i.setGraphicParameters();
    t4i.drawAllElements3D(true, false);
    assertEquals(0, elements.size());
    // The line from (0, 0) to (50, 0) is moved by the centre onto row 100 as 51 pixels, and the
    // point at (-50, -50) fills the 3 x 3 box from (50, 50).
    assertEquals(51, painted(t4i.getImage(), 0, 100, 199, 100));
    assertEquals(9, painted(t4i.getImage(), 50, 50, 52, 52));
  }

  @Test
  public void factorsComeFromTheElementsMagnitudes() throws Exception {
    Tool4Image2 t4i = drawing(new ArrayList(Arrays.asList(
        new ImageLine(-8, 1, 0, 3, 2, 0, false), new ImagePoint(5, Double.NaN, 0, 1, false))));
    t4i.calcFactors(Tool4Image.COORDSYS_XNOTY);
    // |x| from 3 to 8, widened by a tenth of the range on each side
    assertEquals(2.5, t4i.getMinX(), 1e-9);
    assertEquals(8.5, t4i.getMaxX(), 1e-9);
    // The y values are 1 and 2, with the point's NaN left out, so the range of 1 is widened by 0.1
    // and the minimum becomes 0.9.
    assertEquals(0.9, t4i.getMinY(), 1e-9);
  }

  @Test
  public void figureJoinsEachPointToItsGridNeighbours() {
    ArrayList points = new ArrayList();
    for (int row = 0; row < 10; row++)
      for (int col = 0; col < 10; col++)
        points.add(new ArrayList(Arrays.asList((double) col, (double) row, (double) row * col)));
    ArrayList lines = new ArrayList();
    // The points are rows of (x, y, z) lists forming a 10 x 10 grid with z = x times y, and
    // draw3DFigure fills the lines list from them.
    drawing(null).draw3DFigure(points, lines, 100, 100, Color.RED);
    HashSet joins = new HashSet();
    for (Object entry : lines) {
      ImageLine line = (ImageLine) entry;
      assertEquals(1, Math.abs(line.getX2() - line.getX1()) + Math.abs(line.getY2() - line.getY1()), 0);
      assertEquals(line.getX1() * line.getY1(), line.getZ1(), 0);
      // Each join is keyed by its lower corner and its direction, so a set size equal to the line
      // count shows that no join occurs twice.
      joins.add(Arrays.asList(Math.min(line.getX1(), line.getX2()), Math.min(line.getY1(), line.getY2()),
          line.getX1() == line.getX2()));
    }
    // a 10 x 10 grid has 9 x 10 horizontal and 10 x 9 vertical lines
    assertEquals(180, lines.size());
    assertEquals(180, joins.size());
  }

  @Test
  public void adjustDataShiftsNegativeValuesToZero() {
    ImagePoint point = new ImagePoint(-3, 4, 0, 1, false);
    ImageLine line = new ImageLine(1, -2, 0, 5, 6, 0, false);
    // The most negative x, -3, moves every x up by 3, so the point's x becomes 0 and the line's x2
    // of 5 becomes 8. The most negative y, -2, moves every y up by 2, so 4 becomes 6 and -2
    // becomes 0.
    drawing(null).adjustData(new ArrayList(Arrays.asList(point, line)));
    assertEquals(0, point.getX1(), 0);
    assertEquals(6, point.getY1(), 0);
    assertEquals(8, line.getX2(), 0);
    assertEquals(0, line.getY1(), 0);
  }
}
