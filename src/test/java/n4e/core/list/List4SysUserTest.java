/*
 * Tests how List4SysUser derives a locale and a language index from a language code and a
 * semicolon-separated list of supported codes. Known codes map to fixed locales, with "gr" giving
 * Greek for Greece. The index is the code's 1-based position in the list ("en" in de;en;fr gives
 * 2). An unknown code gives a null locale and the entry count (3 here), and an empty list gives 0.
 */
package n4e.core.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

public class List4SysUserTest {

  private static List4SysUser user(String language, String supported) {
    return new List4SysUser("MySQL", "MySQL", language, supported);
  }

  @Test
  public void localeAndIndexFromTheLanguageCode() {
    List4SysUser english = user("en", "de;en;fr");
    assertEquals(Locale.ENGLISH, english.getUserLocale());
    assertEquals(2, english.getUserLanguageIndex());
    assertEquals(Locale.FRANCE, user("fr", "fr").getUserLocale());
    assertEquals(new Locale("es"), user("es", "de").getUserLocale());
    assertEquals(new Locale("el", "GR"), user("gr", "de").getUserLocale());
    assertEquals(Locale.GERMAN, new List4SysUser("MySQL", "MySQL", "de", 3, "admin").getUserLocale());
  }

  @Test
  public void unknownCodesGiveNoLocaleAndTheLastIndex() {
    List4SysUser unknown = user("xx", "de;en;fr");
    assertNull(unknown.getUserLocale());
    assertEquals(3, unknown.getUserLanguageIndex());
    assertEquals(0, user("de", "").getUserLanguageIndex());
  }
}
