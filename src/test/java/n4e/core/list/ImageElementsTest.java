/*
 * Tests the 2D and 3D drawing of the image element classes (lines, arrows, relations, points,
 * rectangles and text) on a fresh 200 x 200 canvas for each test. Each test builds elements, calls
 * draw2D or draw3D with the GraphicParameter prepared in canvas, and counts the painted pixels in
 * a rectangle through Tool4ImageTest.painted. A test that mirrors or projects sets the extra
 * parameter fields just before the draw that needs them.
 */
package n4e.core.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import n4e.core.tool.Tool4ImageTest;

import org.junit.Before;
import org.junit.Test;

public class ImageElementsTest {

  private BufferedImage image;
  private GraphicParameter gp;

  /** A 200 x 200 black canvas; the parameters map a value to the same pixel. */
  @Before
  public void canvas() {
    // Only image_height is set here. The tests that mirror set max_y and y_corr themselves, and
    // the 3D case sets rho, distance, theta and phi.
    image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    gp = new GraphicParameter();
    gp.graph = image.getGraphics();
    gp.graph.setColor(Color.WHITE);
    gp.image_height = 200;
  }

  private int painted(int x1, int y1, int x2, int y2) {
    return Tool4ImageTest.painted(image, x1, y1, x2, y2);
  }

  @Test
  public void lineTakesItsColourAndItsShortening() throws Exception {
    ImageLine line = new ImageLine(0, 20, 0, 100, 20, 0, false);
    line.setColor(Color.RED);
    line.draw2D(gp, false);
    assertEquals(Color.RED.getRGB(), image.getRGB(50, 20));
    // The line runs from x 0 to x 100 inclusive, which gives 101 pixels on row 20.
    assertEquals(101, painted(0, 20, 199, 20));

    // Cutting a tenth of the 100-pixel length from both ends leaves x 10 to 90, which is 81
    // pixels, and nothing before x 10.
    new ImageLine(0.1, ImageLine.SHORTEN_BOTH, 0, 40, 0, 100, 40, 0, false).draw2D(gp, false);
    assertEquals(81, painted(0, 40, 199, 40));
    assertEquals(0, painted(0, 40, 9, 40));
    // SHORTEN_FROM cuts only the first end, which lies at x 100, so the line covers x 0 to 90: 91
    // pixels, and none from x 91 on.
    new ImageLine(0.1, ImageLine.SHORTEN_FROM, 100, 60, 0, 0, 60, 0, false).draw2D(gp, false);
    assertEquals(0, painted(91, 60, 199, 60));
    assertEquals(91, painted(0, 60, 90, 60));
    // SHORTEN_TO cuts a quarter off the end at y 100, leaving y 0 to 75, which is 76 pixels.
    new ImageLine(0.25, ImageLine.SHORTEN_TO, 150, 0, 0, 150, 100, 0, false).draw2D(gp, false);
    assertEquals(76, painted(150, 0, 150, 199));
    assertEquals(0, painted(150, 76, 150, 199));

    // convert_coordinates turns y upwards
    new ImageLine(0, 10, 0, 20, 10, 0, false).draw2D(gp, true);
    // The row becomes image_height minus y, 200 - 10 = 190, and x 0 to 20 gives 21 pixels.
    assertEquals(21, painted(0, 190, 199, 190));

    // mirrored from max_y - y_corr = 180: (0, 120)-(100, 170) shortened to (10, 125)-(90, 165)
    // lies at (10, 55)-(90, 15)
    gp.max_y = 190;
    gp.y_corr = 10;
    new ImageLine(0.1, ImageLine.SHORTEN_BOTH, 0, 120, 0, 100, 170, 0, false).draw2D(gp, false, true);
    assertEquals(1, painted(10, 55, 10, 55));
    assertEquals(1, painted(90, 15, 90, 15));
  }

  @Test
  public void arrowPutsItsHeadAtTheSecondPoint() throws Exception {
    // The arrow runs from (20, 100) to (120, 100) with a head size of 5. Its head pixels cluster
    // just before x 120, while the strip just above the shaft near its start stays empty.
    new ImageArrow(0, ImageLine.SHORTEN_NO, 5, 20, 100, 0, 120, 100, 0, false).draw2D(gp, false);
    assertTrue(painted(115, 96, 119, 104) > 10);
    assertEquals(0, painted(20, 95, 40, 99));
  }

  private ImageRelation relation(int model, double x1, double y1, double x2, double y2) {
    // Every relation here uses no shortening, a head size of 5 and z 0; only the model and the end
    // points vary.
    return new ImageRelation(0, model, ImageLine.SHORTEN_NO, 5, x1, y1, 0, x2, y2, 0, false);
  }

  @Test
  public void relationsDrawTheirHeads() throws Exception {
    // ONE_NULL: one head at the first point, no line
    relation(ImageRelation.ONE_NULL, 20, 20, 120, 20).draw2D(gp, false);
    assertTrue(painted(20, 16, 25, 24) > 10);
    assertEquals(0, painted(30, 16, 199, 24));
    // NULL_N: two heads at the second point
    relation(ImageRelation.NULL_N, 20, 40, 120, 40).draw2D(gp, false);
    assertTrue(painted(115, 36, 120, 44) > 10);
    assertTrue(painted(105, 36, 110, 44) > 10);
    assertEquals(0, painted(0, 36, 100, 44));
    // M_N: line with one head at the first point and two at the second
    relation(ImageRelation.M_N, 20, 150, 120, 150).draw2D(gp, false);
    // The M_N line spans x 20 to 120, which is 101 pixels on its row, and a second head lies 10 to
    // 15 pixels before its end.
    assertEquals(101, painted(20, 150, 120, 150));
    assertTrue(painted(105, 146, 110, 154) > 10);
  }

  @Test
  public void nNullDrawsTwoHeadsAtTheFirstPoint() throws Exception {
    relation(ImageRelation.N_NULL, 20, 20, 120, 20).draw2D(gp, false);
    assertTrue(painted(20, 16, 25, 24) > 10);
    assertTrue(painted(30, 16, 35, 24) > 10);
    assertEquals(0, painted(40, 16, 199, 24));
  }

  @Test
  public void secondHeadsBesideTheFirstPointLieOnTheLine() throws Exception {
    // N_ONE on a vertical line: the pair at the first point (100, 20), the second one at y 30
    relation(ImageRelation.N_ONE, 100, 20, 100, 120).draw2D(gp, false);
    // On the vertical line, the box 10 to 15 pixels below the first point must contain the second
    // head, while a small square beside the line near the far end stays empty.
    assertTrue(painted(96, 30, 104, 35) > 20);
    assertEquals(0, painted(101, 111, 104, 114));
    // M_N on a sloped line: nothing before the first point (20, 100)
    relation(ImageRelation.M_N, 20, 100, 120, 150).draw2D(gp, false);
    assertTrue(painted(28, 98, 36, 112) > 20);
    assertEquals(0, painted(0, 80, 15, 120));
  }

  @Test
  public void pointDrawsItsSquareMirroredAndIn3D() throws Exception {
    // A size of 5 gives a 5 x 5 square centred on (50, 50), which is 25 pixels from 48 to 52.
    ImagePoint point = new ImagePoint(50, 50, 0, 5, false);
    point.draw2D(gp, false);
    assertEquals(25, painted(48, 48, 52, 52));
    // mirrored: y counted down from max_y - y_corr = 180, so 50 lands at 130
    gp.max_y = 190;
    gp.y_corr = 10;
    point.draw2D(gp, false, true);
    assertEquals(25, painted(48, 128, 52, 132));
    // a NaN coordinate draws nothing
    new ImagePoint(Double.NaN, 10, 0, 5, false).draw2D(gp, false);
    // The whole-canvas count equals the two squares drawn so far, 2 x 25 = 50, which shows that
    // the NaN point added nothing.
    assertEquals(50, painted(0, 0, 199, 199));

    // 3D: seen along the z axis from distance 100 at depth 100, (10, 20, 0) lands at
    // (100 + 10, 100 + 20)
    gp.rho = 100;
    gp.distance = 100;
    gp.theta = 0;
    gp.phi = 0;
    // Theta and phi are 0 and the distance equals rho, so x and y keep their scale. The size of 3
    // gives the 9 pixels of a 3 x 3 box.
    new ImagePoint(10, 20, 0, 100, 100, 3, false).draw3D(gp, false);
    assertEquals(9, painted(110, 120, 112, 122));
  }

  @Test
  public void rectangleHoldsItsTextRows() throws Exception {
    // The ten characters are broken into rows of 5. The fill colour is checked near two opposite
    // corners of the box, a pixel just right of the box must stay black, and yellow text pixels
    // must appear inside it.
    ImageRectangle rect = new ImageRectangle(100, 100, 0, 10, 10, "abcdefghij", 5, false, Color.BLUE);
    rect.setRectType(ImageRectangle.ANGULAR_RECT);
    rect.setFontColor(Color.YELLOW);
    rect.draw2D(gp, false);
    // two rows of five: 40 x 24 pixels from (80, 92)
    assertEquals(Color.BLUE.getRGB(), image.getRGB(81, 93));
    assertEquals(Color.BLUE.getRGB(), image.getRGB(119, 115));
    // Masking with 0xffffff drops the alpha byte that getRGB includes, so a result of 0 means
    // black.
    assertEquals(0, image.getRGB(121, 100) & 0xffffff);
    int yellow = 0;
    for (int x = 80; x < 120; x++)
      for (int y = 92; y < 116; y++)
        if (image.getRGB(x, y) == Color.YELLOW.getRGB()) yellow++;
    assertTrue(yellow > 20);
  }

  @Test
  public void textIsDrawnInRowsFromItsAnchor() throws Exception {
    ImageText text = new ImageText(20, 50, 0, "WWWWW", 0, false);
    text.setColor(Color.GREEN);
    text.draw2D(gp, false);
    // With a row length of 0, the text is expected in rows 38 to 50, above its anchor y of 50.
    // With a row length of 5, the ten W are expected in rows 100 to 112.
    assertTrue(painted(20, 38, 60, 50) > 20);
    new ImageText(20, 100, 0, "WWWWWWWWWW", 5, false).draw2D(gp, false);
    assertTrue(painted(24, 100, 60, 112) > 20);
    // A null text draws nothing, so the lower part of the canvas stays empty.
    new ImageText(20, 150, 0, null, 5, false).draw2D(gp, false);
    assertEquals(0, painted(0, 130, 199, 199));
  }
}
