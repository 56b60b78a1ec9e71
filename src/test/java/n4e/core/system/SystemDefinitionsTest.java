/*
 * Tests the language-dependent timestamp, date, time and number formats that SystemService keeps
 * as static state, its random number helpers, and the customer texts of SystemEnvironment. Because
 * setDefinitions changes state shared by every test, the After method resets it to "de" after each
 * test.
 */
package n4e.core.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class SystemDefinitionsTest {

  @After
  public void german() {
    SystemService.setDefinitions("de");
  }

  @Test
  public void definitionsFollowTheLanguage() throws Exception {
    SystemService.setDefinitions("en");
    assertEquals("MM/dd/yyyy HH:mm:ss", SystemService.getTimestampDef());
    assertEquals("MM/dd/yyyy", SystemService.getDateDef());
    assertEquals("HH:mm:ss", SystemService.getTimeDef());
    assertEquals("nnn,nnn,nnn.dd", SystemService.getNumberDef());
    assertEquals(new Locale("en"), SystemService.getLocaleDef());
    assertEquals("en", SystemService.getLocaleLanguage().getLanguage());
    SystemService.setDefinitions("fr");
    assertEquals("dd MM yyyy HH:mm:ss", SystemService.getTimestampDef());
    assertEquals("nnn nnn nnn,dd", SystemService.getNumberDef());
    // An unknown code gets the dotted day-first date and the number format with dots for thousands
    // and a comma for decimals.
    SystemService.setDefinitions("xx");
    assertEquals("dd.MM.yyyy", SystemService.getDateDef());
    assertEquals("nnn.nnn.nnn,dd", SystemService.getNumberDef());

    // The current time text has whole seconds only, so the lower bound is cut to whole seconds as
    // well; otherwise the parsed time could fall up to 999 ms below it.
    long before = System.currentTimeMillis() / 1000 * 1000;
    long now = new SimpleDateFormat(SystemService.getTimestampDef()).parse(SystemService.getCurrTime()).getTime();
    assertTrue(now >= before && now <= System.currentTimeMillis());
  }

  @Test
  public void randomNumbersDiffer() {
    assertNotEquals(SystemService.getRandomNumber(), SystemService.getRandomNumber());
    assertTrue(SystemService.getRandomNumberAsString().matches("-?\\d+"));
  }

  @Test
  public void environmentTextsForBusinessAndPrivateUse() {
    String year = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
    assertEquals("business.example ", SystemEnvironment.getCustomer(true));
    assertEquals("x.y. \u0387 dipl.-kfm.(mba) max mustermann ", SystemEnvironment.getCustomer(false));
    assertEquals("(c) 2009-" + year + " business.example  \u0387 sampletown \u0387 germany",
        SystemEnvironment.getCustomerCopyright(true));
    assertTrue(SystemEnvironment.getCustomerCopyright(false).startsWith("(c) 2006-" + year + " x.y."));
    assertEquals("http://www.private.example", SystemEnvironment.getCustomerWeb(false));
  }
}
