/*
 * Tests that the SystemService constructor refuses to start in two cases: when the properties file
 * names another company, and when the directory has no properties file at all. start passes the
 * directory with a trailing separator and returns the exception thrown, failing the test if
 * construction succeeds.
 */
package n4e.core.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SystemServiceTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private Exception start(File dir) {
    try {
      new SystemService(dir.getPath() + File.separator);
    } catch (Exception ex) {
      return ex;
    }
    fail("SystemService started");
    return null;
  }

  @Test
  public void stopsAtTheLicenceCheckForAnotherCompany() throws Exception {
    File dir = folder.newFolder();
    Files.writeString(new File(dir, "n4esystem.properties").toPath(),
        "n4e.companyname=Other Trading Ltd\n");
    // The licence message is carried by the cause, not by the exception that was thrown.
    assertEquals("Other Trading Ltd wrong!", start(dir).getCause().getMessage());
  }

  @Test
  public void stopsWithoutItsPropertiesFile() throws Exception {
    Exception ex = start(folder.newFolder());
    assertTrue(ex.getMessage(), ex.getMessage().contains("n4esystem.properties"));
  }
}
