/*
 * Checks the file side of the chart tool: a chart drawn into its own image is saved as a JPEG, and
 * JPEG bytes are shrunk to fit within given limits. Each test builds its own chart, and its only
 * input is the image data it creates.
 */
package n4e.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Tool4ImageFilesTest {

  /**
   * JUnit makes a fresh directory for each test and deletes it afterwards, so saved files never
   * collide between runs.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void saveImageWritesAJpegOfTheDrawnSize() throws Exception {
    // The last flag is true here, so the chart draws into an image of its own. doInitialize must
    // come after the background colour is set for that colour to fill the picture.
    Tool4Image t4i = new Tool4Image(null, Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM2, 120, 80, true);
    t4i.setBackgroundColor(Color.WHITE);
    t4i.doInitialize();
    // a second chart, drawn on a given Graphics, leaves the first one's picture alone
    new Tool4Image(null, Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM2, 10, 10, false);
    t4i.saveImage(folder.getRoot().getPath(), "chart.jpg");
    BufferedImage read = ImageIO.read(new File(folder.getRoot(), "chart.jpg"));
    assertEquals(120, read.getWidth());
    assertEquals(80, read.getHeight());
    // JPEG compression may lower a white pixel a little. OR-ing 0x0f0f0f sets the low four bits of
    // each channel, so the check passes while every channel of the centre pixel stays at 0xf0 or
    // above.
    assertEquals(Color.WHITE.getRGB(), read.getRGB(60, 40) | 0x0f0f0f);
  }

  /**
   * Encodes a black image of the given size as JPEG bytes, to feed resizeImage.
   */
  private static byte[] jpeg(int width, int height) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpeg", out);
    return out.toByteArray();
  }

  private static BufferedImage read(byte[] data) throws Exception {
    return ImageIO.read(new ByteArrayInputStream(data));
  }

  @Test
  public void resizeImageKeepsTheAspectRatio() throws Exception {
    Tool4Image t4i = new Tool4Image(null, Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM2, 10, 10, false);
    // An 800 x 600 image in a 400 x 400 box is scaled by one half on both sides, giving 400 x 300.
    BufferedImage resized = read(t4i.resizeImage(jpeg(800, 600), 400, 400));
    assertEquals(400, resized.getWidth());
    assertEquals(300, resized.getHeight());
    // An image that already fits gives null instead of bytes. getImageWidth still reports the 300
    // of the image that was read.
    assertNull(t4i.resizeImage(jpeg(300, 200), 400, 400));
    assertEquals(300, t4i.getImageWidth());
  }

  @Test
  public void resizeImageResizesWhenEitherSideIsTooLarge() throws Exception {
    Tool4Image t4i = new Tool4Image(null, Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM2, 10, 10, false);
    // 1000 x 300 scaled by 400 / 1000 = 0.4 gives 400 x 120.
    BufferedImage resized = read(t4i.resizeImage(jpeg(1000, 300), 400, 400));
    assertEquals(400, resized.getWidth());
    assertEquals(120, resized.getHeight());
    // 300 x 900 comes back as 100 x 300, a third of each side, so the 900-pixel side is cut to
    // 300.
    resized = read(t4i.resizeImage(jpeg(300, 900), 300, 400));
    assertEquals(100, resized.getWidth());
    assertEquals(300, resized.getHeight());
  }
}
