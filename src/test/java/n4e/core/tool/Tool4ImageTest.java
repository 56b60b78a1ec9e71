/*
 * Draws 400 x 300 charts white on black and checks single pixels or counts of painted pixels at
 * places worked out by hand. The tests cover how values map to pixels and back in Cartesian and
 * polar systems, how 3D points project, and how grid labels, axis names, borders, titles and
 * legends land. The axes run from 40 to 390 across and from 40 to 290 in height. Heights are
 * counted up from the bottom, so height h sits on image row 300 - h. Each step depends on the
 * calls before it: calcFactors has to run after the lines are set and before anything is drawn to
 * scale.
 */
package n4e.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import n4e.core.list.List4ImageLine;

import org.junit.Test;

public class Tool4ImageTest {

  /**
   * getRGB carries alpha 0xff, so a pixel compares equal to this only when it is fully white.
   */
  private static final int WHITE = Color.WHITE.getRGB();

  /** A 400 x 300 chart drawn white on black into its own image. */
  private static Tool4Image chart(int system, int dimension) {
    // The true flag gives the chart its own image, and doInitialize prepares it before any
    // drawing.
    Tool4Image t4i = new Tool4Image(null, system, dimension, 400, 300, true);
    t4i.doInitialize();
    return t4i;
  }

  /** Counts the pixels from (x1, y1) to (x2, y2), both included, that are not black. */
  public static int painted(BufferedImage image, int x1, int y1, int x2, int y2) {
    // Masking with 0xffffff drops the alpha byte, so any pixel with a non-zero colour channel
    // counts. The bounds are inclusive: a single column from 0 to 299 covers 300 pixels.
    int count = 0;
    for (int x = x1; x <= x2; x++)
      for (int y = y1; y <= y2; y++)
        if ((image.getRGB(x, y) & 0xffffff) != 0) count++;
    return count;
  }

  @Test
  public void cartesianChartMapsValuesToPixelsAndBack() throws Exception {
    Tool4Image t4i = chart(Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM2);
    // axes from 40 to 390 (x) and 40 to 290 (y), drawn with y counted upwards
    t4i.setKoordSystem2D(true);
    BufferedImage image = t4i.getImage();
    // Row 260 is height 40, the x axis. Column 40 is the y axis.
    assertEquals(WHITE, image.getRGB(300, 260));
    assertEquals(WHITE, image.getRGB(40, 100));
    t4i.setLine(0, 0, 0, 100, 100, 0);
    t4i.setPoint(26, 14, 0);
    // values 0..100 widen to -10..110: x = 40 + (v+10)*350/120, y = 40 + (v+10)*250/120
    t4i.calcFactors(Tool4Image.COORDSYS_XNOTY);
    assertEquals(-10, t4i.getMinX(), 1e-9);
    assertEquals(110, t4i.getMaxY(), 1e-9);
    t4i.drawLines(false, true);
    // The line's middle value 50 maps to x = 40 + 60 * 350 / 120 = 215 and height 40 + 60 * 250 /
    // 120 = 165, which is row 135.
    assertEquals(WHITE, image.getRGB(215, 135));
    t4i.drawPoints(false, true);
    // The point (26, 14) maps to x = 40 + 36 * 350 / 120 = 145 and height 40 + 24 * 250 / 120 =
    // 90, which is row 210.
    assertEquals(WHITE, image.getRGB(145, 210));
    // getMousePoint takes a pixel position as column and row. It finds the point drawn there, but
    // a pixel that only lies on a line gives null.
    List4ImageLine point = t4i.getMousePoint(145, 210, true);
    assertEquals(26, point.getX1(), 0);
    assertNull(t4i.getMousePoint(215, 135, true));
    assertEquals(26, t4i.calcXaxisValue(145), 1e-9);
    // calcYaxisValue takes a height counted from the bottom, not a row: height 90 maps back to 14.
    assertEquals(14, t4i.calcYaxisValue(90), 1e-9);
  }

  @Test
  public void polarLinesRunFromTheOriginToTheirCartesianPoint() throws Exception {
    Tool4Image t4i = chart(Tool4Image.COORDSYS_POLAR, Tool4Image.COORDSYS_DIM2);
    // A radius of 10 at 90 degrees lands on (0, 10, 0).
    assertEquals(Arrays.asList(0.0, 10.0, 0.0), t4i.calcCartesianCoords(10, 90, 0));
    t4i.setKoordSystem2D(false);
    // With no adjustment, the range is just the extent of the data, here -10 to 10 on both axes.
    t4i.setMinMaxAdjustment(0);
    t4i.setLine(10, 90, 0, 0, 0, 0);
    t4i.setLine(10, 0, 0, 0, 0, 0);
    // setLine stored the polar input as a line from the origin (x1 = 0) to its Cartesian end (0,
    // 10).
    List4ImageLine line = (List4ImageLine) t4i.lines.get(0);
    assertEquals(0, line.getX1(), 0);
    assertEquals(0, line.getX2(), 0);
    assertEquals(10, line.getY2(), 0);
    // the origin sits in the middle of the axes: x 40 + 175, y 40 + 125
    t4i.calcFactors(Tool4Image.COORDSYS_XNOTY);
    t4i.drawLines(false, true);
    BufferedImage image = t4i.getImage();
    // The origin is at height 165 (row 135). Radius 10 reaches half of the 250-pixel height, up to
    // row 10, so the column holds rows 10 to 135, which is 126 pixels.
    assertEquals(126, painted(image, 215, 0, 215, 299));
    assertEquals(WHITE, image.getRGB(215, 10));
    assertEquals(WHITE, image.getRGB(390, 135));

    ArrayList lines = new ArrayList();
    lines.add(new List4ImageLine(List4ImageLine.POINT, 10, 180, 0, 0, 0, 0, false));
    t4i.setLines(lines);
    // setLines converts the polar points of the list it is given in place: radius 10 at 180
    // degrees becomes x1 = -10.
    assertEquals(-10, ((List4ImageLine) lines.get(0)).getX1(), 0);
  }

  @Test
  public void polarOriginStaysInTheMiddleWhenTheRangeWidens() throws Exception {
    Tool4Image t4i = chart(Tool4Image.COORDSYS_POLAR, Tool4Image.COORDSYS_DIM2);
    t4i.setKoordSystem2D(false);
    for (int theta = 0; theta < 360; theta += 90)
      t4i.setLine(100, theta, 0, 0, 0, 0);
    // the default adjustment widens the range below 0
    t4i.calcFactors(Tool4Image.COORDSYS_XNOTY);
    t4i.drawLines(false, true);
    BufferedImage image = t4i.getImage();
    // Four radii of 100, at 0, 90, 180 and 270 degrees, draw a cross through the middle that spans
    // most of the column and most of the row.
    assertTrue(painted(image, 215, 0, 215, 299) > 200 && painted(image, 0, 135, 399, 135) > 300);
    assertEquals(0, t4i.calcXaxisValue(215), 1e-9);
    // Height 165 is row 135, the middle of the axes, so both axis values at the origin are 0.
    assertEquals(0, t4i.calcYaxisValue(165), 1e-9);
  }

  @Test
  public void chartIn3DProjectsItsLines() throws Exception {
    Tool4Image t4i = chart(Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM3);
    // seen along the z axis from distance 100 at depth 100, around the centre (200, 150)
    t4i.set3DParameter(100, 0, 0, 100);
    // At depth 0, seen straight on, the offsets (10, 20) are added to the centre unchanged.
    assertEquals(Arrays.asList(210.0, 170.0), t4i.calc3DCoords(10, 20, 0, 200, 150));
    t4i.setLine(0, 0, 0, 50, 0, 0);
    t4i.drawLines(false, false);
    // Without calcFactors the line's values are used as pixels, so 0 to 50 along x covers columns
    // 200 to 250 on row 150, which is 51 pixels.
    assertEquals(51, painted(t4i.getImage(), 0, 150, 399, 150));
    t4i.set3DParameter(100, 90, 0, 100);
    // Turning by 90 degrees sends the offset (10, 20) to (-20, 10) around the centre.
    assertEquals(Arrays.asList(180.0, 160.0), t4i.calc3DCoords(10, 20, 0, 200, 150));

    t4i = chart(Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM3);
    // The three axes each run 100 pixels, from 0 along x, y and z. With the range 0 to 10 that is
    // 10 pixels per unit, so pixel 30 reads 3 and pixel 50 reads 5.
    t4i.setKoordSystem3D(false, 0, 0, 0, 100, 0, 0, 0, 0, 0, 0, 100, 0, 0, 0, 0, 0, 0, 100);
    t4i.setMinMaxAdjustment(0);
    t4i.setLine(0, 0, 0, 10, 10, 10);
    t4i.calcFactors(Tool4Image.COORDSYS_XNOTY);
    assertEquals(3, t4i.calcXaxisValue(30), 1e-9);
    assertEquals(5, t4i.calcZaxisValue(50), 1e-9);
  }

  @Test
  public void pointsAndTextsIn3DScaleBeforeTheyProject() throws Exception {
    Tool4Image t4i = chart(Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM3);
    t4i.set3DParameter(1000, 0, 0, 100);
    t4i.setKoordSystem2D(false);
    t4i.setMinMaxAdjustment(0);
    ArrayList lines = new ArrayList();
    lines.add(new List4ImageLine(List4ImageLine.LINE, 0, 0, 0, 10, 5, 8, false));
    lines.add(new List4ImageLine(List4ImageLine.POINT, 10, 5, 8, 0, 0, 0, false));
    lines.add(new List4ImageLine(List4ImageLine.TEXT, "end", 10, 5, 8, 0, 0, 0, false));
    t4i.setLines(lines);
    t4i.calcFactors(Tool4Image.COORDSYS_XNOTY);
    // the line's end (10, 5, 8) scales to (390, 290, 8) and projects to (239, 121)
    t4i.drawPoints(false, true);
    BufferedImage image = t4i.getImage();
    // drawPoints draws only the POINT entry, as a marker of four pixels. The line and the text
    // leave the image black.
    assertEquals(4, painted(image, 0, 0, 399, 299));
    assertEquals(WHITE, image.getRGB(239, 121));
    t4i.drawText(false, true);
    // The text is written up and to the right of its projected anchor (239, 121).
    assertTrue(painted(image, 239, 105, 270, 120) > 10);
  }

  @Test
  public void yGridValuesShowTheValueOfTheirRow() throws Exception {
    Tool4Image t4i = chart(Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM2);
    t4i.setKoordSystem2D(true);
    t4i.setLine(0, 0, 0, 100, 5000, 0);
    // Adjustment 0 keeps the y range at 0 to 5000, so each of the 250 pixels of height is 20.
    // Height 200 is (200 - 40) * 20 = 3200.
    t4i.setMinMaxAdjustment(0);
    t4i.calcFactors(Tool4Image.COORDSYS_XNOTY);
    Font font = new Font("Monospaced", Font.PLAIN, 9);
    t4i.drawGridValues(font, 0, 1, Locale.GERMANY);
    // the x axis row 260 is the height 40, the value 0; the row 100 is the height 200
    assertTrue(showsLabel(t4i.getImage(), "0,0", font, 260));
    // Locale.GERMANY writes the group separator as a dot and the decimal separator as a comma.
    assertTrue(showsLabel(t4i.getImage(), "3.200,0", font, 100));
  }

  /** Whether left of the y axis, around the row y, the image shows text as drawString writes it. */
  private static boolean showsLabel(BufferedImage image, String text, Font font, int y) {
    // A TYPE_3BYTE_BGR image starts black, so every pixel in the compared area must match exactly,
    // label and background alike. This pins the label to begin at column 10 with its baseline on
    // row y.
    BufferedImage expected = new BufferedImage(400, 300, BufferedImage.TYPE_3BYTE_BGR);
    java.awt.Graphics graph = expected.getGraphics();
    graph.setColor(Color.WHITE);
    graph.setFont(font);
    graph.drawString(text, 10, y);
    for (int x = 0; x < 40; x++)
      for (int row = y - 12; row <= y + 3; row++)
        if (image.getRGB(x, row) != expected.getRGB(x, row)) return false;
    return true;
  }

  @Test
  public void labelsAndDecorations() throws Exception {
    Tool4Image t4i = chart(Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM2);
    BufferedImage image = t4i.getImage();
    t4i.setKoordSystem2D(false);
    t4i.setPoint(0, 0, 0);
    t4i.setPoint(100, 100, 0);
    // The two points set the range that setAxisMaxValues and the text positions below rely on.
    t4i.calcFactors(Tool4Image.COORDSYS_XISY);
    t4i.setAxisMaxValues(340, 40, 0, 40, 280, 0, 0, 0, 0);
    t4i.setXaxisName("time");
    t4i.setAxisNames();
    // setAxisNames added four entries next to the two points, and deleteAddons removes those four
    // again.
    assertEquals(6, t4i.lines.size());
    // the x name ends at the right border; the maxima (110.0) stand where they were put
    assertTrue(painted(image, 350, 279, 389, 290) > 10);
    // The positions (340, 40) and (40, 280) are heights, so the labels land near rows 260 and 20.
    assertTrue(painted(image, 340, 252, 370, 260) > 5);
    assertTrue(painted(image, 40, 12, 70, 20) > 5);
    t4i.deleteAddons();
    assertEquals(2, t4i.lines.size());

    ArrayList lines = new ArrayList();
    lines.add(new List4ImageLine(List4ImageLine.TEXT, "label", 50, 50, 0, 0, 0, 0, false));
    t4i.setLines(lines);
    t4i.drawText(true, true);
    // With true as the first flag, the drawn texts are taken out of the list handed to setLines,
    // which shows that the chart keeps that very list.
    assertEquals(0, lines.size());
    // The text's position (50, 50) maps to column 215 and row 135, as the values did in the
    // Cartesian test.
    assertTrue(painted(image, 215, 125, 255, 135) > 10);

    t4i.drawBorder();
    assertEquals(WHITE, image.getRGB(0, 150));
    assertEquals(WHITE, image.getRGB(399, 299));
    t4i.drawGridLines();
    assertEquals(WHITE, image.getRGB(100, 260));
    assertEquals(WHITE, image.getRGB(120, 100));
    // Row 250 is not a grid row, so grid lines are drawn only at certain heights and not on every
    // row.
    assertEquals(0, image.getRGB(100, 250) & 0xffffff);
    t4i.drawGridValues(new Font("Monospaced", Font.PLAIN, 9), 1, -1, Locale.GERMAN);
    // The x values are written just below the axis row 260, and the y values to the left of the
    // axis.
    assertTrue(painted(image, 41, 262, 70, 270) > 5);
    assertTrue(painted(image, 11, 52, 39, 60) > 5);

    t4i.setGraphicName("sales");
    t4i.drawGraphicName(100, 12);
    assertTrue(painted(image, 100, 20, 140, 30) > 10);
    t4i.drawLegend(new ArrayList(Arrays.asList(new ArrayList(Arrays.asList("north", Color.RED)),
        new ArrayList(Arrays.asList("south", Color.GREEN)))));
    // "north" from 40, "south" from 40 + 5 * 7 + 20
    assertTrue(legend(image, Color.RED, 40, 94) > 5 && legend(image, Color.GREEN, 95, 160) > 5);
    // The legend colours do not spill into each other's span, so each entry's swatch sits beside
    // its own text.
    assertEquals(0, legend(image, Color.GREEN, 40, 94) + legend(image, Color.RED, 95, 160));
  }

  private static int legend(BufferedImage image, Color color, int x1, int x2) {
    // Counts pixels on rows 280 to 290 that match the colour exactly, alpha included, so JPEG-free
    // drawing is assumed.
    int count = 0;
    for (int x = x1; x <= x2; x++)
      for (int y = 280; y <= 290; y++)
        if (image.getRGB(x, y) == color.getRGB()) count++;
    return count;
  }
}
