package n4e.core.tool;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Tool4ImageFilesTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void saveImageWritesAJpegOfTheDrawnSize() throws Exception {
    Tool4Image t4i = new Tool4Image(null, Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM2, 120, 80, true);
    t4i.setBackgroundColor(Color.WHITE);
    t4i.doInitialize();
    t4i.saveImage(folder.getRoot().getPath(), "chart.jpg");
    BufferedImage read = ImageIO.read(new File(folder.getRoot(), "chart.jpg"));
    assertEquals(120, read.getWidth());
    assertEquals(80, read.getHeight());
    assertEquals(Color.WHITE.getRGB(), read.getRGB(60, 40) | 0x0f0f0f);
  }
}
