/*
 * Checks the string helper: character escapes for URLs, HTML, XML, SQL and RTF with their reverse
 * forms, token replacement and insertion, padding, XML tag completion, splitting into rows, and a
 * reversible character shift. Each assertion pairs an input with its exact output.
 */
package n4e.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class Tool4StringTest {

  private final Tool4String t4s = new Tool4String();

  @Test
  public void replacesSpecialCharactersAndBack() {
    String url = t4s.replaceCharsForUrlSend("a=1&b=2?c");
    // & becomes %%% and ? becomes ~~~, and the receiving side turns them back.
    assertEquals("a=1%%%b=2~~~c", url);
    assertEquals("a=1&b=2?c", t4s.replaceCharsForUrlReceve(url));
    assertEquals("&lt;b&gt;&quot;x&quot;&lt;/b&gt;&auml;<BR>", t4s.replaceCharsWithHTML("<b>\"x\"</b>\u00c3\u00a4\r\n"));
    assertEquals("a&amp;b &lt;c&gt; &apos;d&apos;", t4s.replaceCharsWithXML("a&b <c> 'd'"));
    // With false, the angle brackets are left alone and only the quote is escaped.
    assertEquals("<c> &quot;", t4s.replaceCharsWithXMLGTLT("<c> \"", false));
    assertEquals("&amp; &lt;", t4s.replaceCharsWithXMLGTLT("& <", true, true));
    // The third flag decides whether & is escaped as well.
    assertEquals("& &lt;", t4s.replaceCharsWithXMLGTLT("& <", true, false));
    String sql = t4s.replaceCharsWithSQL("it's");
    assertEquals("it&apos;s", sql);
    assertEquals("it's", t4s.replaceSQLWithChars(sql));
    assertNull(t4s.replaceCharsWithHTML(null));
    String rtf = t4s.replaceCharsWithRtf("Gr\u00fc\u00dfe \u00c4rger");
    // Each non-ASCII character is written as \' followed by its two-digit hex code.
    assertEquals("Gr\\'fc\\'dfe \\'c4rger", rtf);
    assertEquals("Gr\u00fc\u00dfe \u00c4rger", t4s.replaceRtfWithChars(rtf));
  }

  @Test
  public void replacesAndInsertsStrings() {
    assertEquals("a-b-c", t4s.replaceToken("a b c", " ", "-"));
    // Inserted text is not scanned again, so "aa" with each a doubled gives four, not an endless
    // loop.
    assertEquals("aaaa", t4s.replaceToken("aa", "a", "aa"));
    // Without a count only the first space is replaced; with 2 only the second one is.
    assertEquals("a-b c", t4s.replaceString("a b c", " ", "-"));
    assertEquals("a b-c", t4s.replaceString(2, "a b c", " ", "-"));
    assertEquals("abc", t4s.replaceString("abc", "x", "-"));
    // The comma goes in front of each space.
    assertEquals("a, b", t4s.preInsertString("a b", " ", ","));
    assertEquals("   ", t4s.getSpaces(3));
    assertEquals("", t4s.getSpaces(-1));
    assertEquals("ababab", t4s.getChars("ab", 3));
    assertEquals("<form><author/><name/></form>", t4s.completeXMLTag("<author", "<form><author><name/></form>"));
    // Every open <a is closed as an empty element, not only the first.
    assertEquals("<a/><b/><a/>", t4s.completeXMLTag("<a", "<a><b/><a>"));
  }

  @Test
  public void splitsTextIntoRows() {
    assertEquals(Arrays.asList("abc", "def", "gh"), t4s.stringList("abcdefgh", 3));
    // The spaces at a row break are dropped, so the rows are "ab" and "cd".
    assertEquals(Arrays.asList("ab", "cd"), t4s.stringList("ab  cd", 3));
    assertEquals(Arrays.asList("abc"), t4s.stringList("abc", 3));
    assertEquals(0, t4s.stringList(null, 3).size());
  }

  @Test
  public void cryptsAndDecrypts() {
    // Each character is shifted by its position plus one: a + 1, b + 2, c + 3.
    assertEquals("bdf", t4s.cryptString("abc"));
    // the last character wraps round on crypting
    String text = "n4e core \u00e4\u3fff";
    String crypt = t4s.cryptString(text);
    assertNotEquals(text, crypt);
    assertEquals(text, t4s.decryptString(crypt));
  }
}
