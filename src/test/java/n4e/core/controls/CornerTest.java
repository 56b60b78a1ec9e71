/*
 * Paints a 25 x 15 Corner onto a larger 30 x 20 image and checks that it fills exactly its own
 * area in its colour: the number of orange pixels must be 375, and the far corner pixel (24, 14)
 * must be orange.
 */
package n4e.core.controls;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class CornerTest {

  @Test
  public void paintsItsWholeAreaInItsColour() {
    BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
    Corner corner = new Corner(Color.ORANGE);
    corner.setSize(25, 15);
    Graphics graph = image.getGraphics();
    corner.paint(graph);
    int orange = 0;
    for (int x = 0; x < 30; x++)
      for (int y = 0; y < 20; y++)
        if (image.getRGB(x, y) == Color.ORANGE.getRGB()) orange++;
    assertEquals(25 * 15, orange);
    assertEquals(Color.ORANGE.getRGB(), image.getRGB(24, 14));
  }
}
