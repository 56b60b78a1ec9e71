/*
 * Checks three small helpers: exception and log texts with timestamped log files from
 * Tool4Throwable, zipping and unzipping one entry in memory with Tool4Zip, and the GNU licence
 * notice from Tool4License.
 */
package n4e.core.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Tool4ToolsTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void throwableTextsAndLogFile() throws Exception {
    Exception error = new IllegalStateException("broken state");
    String stack = Tool4Throwable.getCallStackOut(error);
    // The report lines end with CR LF, whatever the platform.
    assertTrue(stack.contains("message: broken state\r\n"));
    assertTrue(stack.contains("... class: n4e.core.tool.Tool4ToolsTest ... method: throwableTextsAndLogFile ... ("));
    String log = Tool4Throwable.getMessage4Log("disk full");
    // A line of asterisks, the time as dd/dd/yyyy hh:mm:ss in angle brackets, "message...", the
    // text, and a closing line of asterisks.
    assertTrue(log.matches("(?s)\\*+\r\n< \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d > message\\.\\.\\.\r\ndisk full\r\n\\*+\r\n\r\n"));
    assertEquals("", Tool4Throwable.getMessage4Log(null));

    // The directory is joined to the name as given, so it must end with the separator.
    String name = Tool4Throwable.saveThrowableFile(folder.getRoot().getPath() + File.separator, stack);
    assertTrue(name, name.matches("exception-\\d{4}-\\d\\d-\\d\\d=\\d\\d-\\d\\d-\\d\\d\\.log"));
    // The saved file holds the text followed by the platform line separator.
    assertEquals(stack + System.lineSeparator(), Files.readString(new File(folder.getRoot(), name).toPath()));

    // two reports within one second share a name: the second one goes after the first
    File dir;
    String first, second;
    // The names are stamped to the second, so the loop repeats in new folders until both calls
    // fall within one second.
    do {
      dir = folder.newFolder();
      first = Tool4Throwable.saveThrowableFile(dir.getPath() + File.separator, "first");
      second = Tool4Throwable.saveThrowableFile(dir.getPath() + File.separator, "second");
    } while (!first.equals(second));
    String nl = System.lineSeparator();
    assertEquals("first" + nl + "second" + nl, Files.readString(new File(dir, second).toPath()));
  }

  @Test
  public void zipsAndUnzips() throws Exception {
    Tool4Zip t4z = new Tool4Zip();
    byte[] data = "n4e core n4e core n4e core".getBytes(StandardCharsets.UTF_8);
    byte[] zipped = t4z.zipData(data, "entry.txt").toByteArray();
    // The zipped form differs in length from the raw bytes.
    assertNotEquals(data.length, zipped.length);
    assertArrayEquals(data, t4z.unzipData(zipped, data.length));
    // a length beyond the entry hands back the zipped bytes
    assertArrayEquals(zipped, t4z.unzipData(zipped, data.length + 1));
  }

  @Test
  public void gnuLicenseText() {
    String text = Tool4License.getGNULicense("2024", "n4e core\r\n");
    // The year is followed by two spaces before the holder.
    assertTrue(text.startsWith("n4e core\r\nCopyright (C) 2024  "));
    assertTrue(text.contains("GNU General Public License"));
    assertTrue(text.endsWith("<http://www.gnu.org/licenses/>.\r\n"));
  }
}
