/*
 * Renders a minimal XSL-FO document through the render helper, once to PDF and once to plain text,
 * and checks the start of the PDF and the words in the text.
 */
package n4e.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Tool4RenderTest {

  /**
   * One A4 page master, one flow and one block: the least input both renderers accept.
   */
  static final String FO = "<?xml version=\"1.0\"?>"
      + "<fo:root xmlns:fo=\"http://www.w3.org/1999/XSL/Format\"><fo:layout-master-set>"
      + "<fo:simple-page-master master-name=\"page\" page-height=\"29.7cm\" page-width=\"21cm\">"
      + "<fo:region-body/></fo:simple-page-master></fo:layout-master-set>"
      + "<fo:page-sequence master-reference=\"page\"><fo:flow flow-name=\"xsl-region-body\">"
      + "<fo:block>Rendered by Tool4Render</fo:block></fo:flow></fo:page-sequence></fo:root>";

  @Test
  public void rendersPdf() throws Exception {
    byte[] pdf = new Tool4Render().renderFO2Pfd(FO);
    // Every PDF file begins with the bytes "%PDF".
    assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
  }

  @Test
  public void rendersText() throws Exception {
    String text = new String(new Tool4Render().renderFO2Txt(FO), StandardCharsets.ISO_8859_1);
    // (?s) lets the dots span line breaks, and \s+ lets the text renderer space or break the words
    // its own way.
    assertTrue(text, text.matches("(?s).*Rendered\\s+by\\s+Tool4Render.*"));
  }
}
