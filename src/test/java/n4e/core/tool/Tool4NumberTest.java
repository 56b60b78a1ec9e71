/*
 * Checks the number helper: narrowing between integer types with range checks, big-endian byte
 * arrays, BigDecimal rounding half up to a scale, locale-aware reading and writing of numeric
 * text, number validation and random values. Each call stands alone, and one Tool4Number serves
 * all the tests.
 */
package n4e.core.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;

public class Tool4NumberTest {

  private final Tool4Number t4n = new Tool4Number();

  @Test
  public void convertsBetweenIntegerTypesAndBytes() throws Exception {
    assertEquals(123456, t4n.getLong2Int(123456L));
    // 1 << 31 is one past Integer.MAX_VALUE, so the narrowing throws instead of wrapping.
    assertThrows(NumberFormatException.class, () -> t4n.getLong2Int(1L << 31));
    assertEquals(-300, t4n.getInt2Short(-300));
    // 40000 exceeds the short maximum of 32767.
    assertThrows(NumberFormatException.class, () -> t4n.getInt2Short(40000));
    assertArrayEquals(new byte[] {1, 2, 3, 4}, t4n.getInt2ByteArray(0x01020304));
    // Big-endian two's complement: -2 is 0xFFFFFFFE.
    assertArrayEquals(new byte[] {-1, -1, -1, -2}, t4n.getInt2ByteArray(-2));
    assertEquals(-2, t4n.getByteArray2Int(t4n.getInt2ByteArray(-2)));
    assertEquals(Integer.MIN_VALUE, t4n.getByteArray2Int(t4n.getInt2ByteArray(Integer.MIN_VALUE)));
  }

  @Test
  public void bigDecimalAndDoubleForms() {
    // Without a scale, two decimals are kept and 12.345 rounds half up to 12.35.
    assertEquals(new BigDecimal("12.35"), t4n.getBigDecimal("12.345"));
    assertEquals(new BigDecimal("12.3"), t4n.getBigDecimal("12.345", 1));
    assertNull(t4n.getBigDecimal("12a"));
    assertEquals(new BigDecimal("0.13"), t4n.getBigDecimal(0.125));
    // 1.005 as a double lies just below 1.005, yet rounds to 1.01, so the rounding works on the
    // decimal digits and not on the exact binary value.
    assertEquals(new BigDecimal("1.01"), t4n.getBigDecimal(1.005));
    assertEquals(new BigDecimal("7.000"), t4n.getBigDecimal(7L, 3));
    assertEquals(12.35, t4n.getDouble(new BigDecimal("12.35")), 0);
    assertEquals(-0.5, t4n.getDouble("-5e-1"), 0);
  }

  @Test
  public void readsLocaleText() throws Exception {
    // German text uses the dot for grouping and the comma for decimals. 1234.567 rounds to two
    // places, 1234.57.
    assertEquals(new BigDecimal("1234.57"), t4n.getString2BigDecimal("1.234,567", Locale.GERMAN));
    assertEquals(new BigDecimal("1.01"), t4n.getString2BigDecimal("1,005", Locale.GERMAN));
    // The space between the digit groups is skipped, and the scale of 1 gives 1234.0.
    assertEquals(new BigDecimal("1234.0"), t4n.getString2BigDecimal("1 234", 1, Locale.GERMAN));
    assertEquals(1234.5, t4n.getString2Double("1,234.5", Locale.ENGLISH), 0);
    assertEquals(1234.5, t4n.getString2Double("1.234,5", Locale.GERMAN), 0);
    // The trailing unit " kg" is ignored once the number is read.
    assertEquals(1234.5f, t4n.getString2Float("1.234,5 kg", Locale.GERMAN), 0);
    // The long form cuts the fraction off instead of rounding, so 1234,9 gives 1234.
    assertEquals(1234, t4n.getString2Long("1.234,9", Locale.GERMAN));
    assertEquals(-1234, t4n.getString2Int("-1,234", Locale.ENGLISH));
  }

  @Test
  public void nullTextGivesTheGuardsValueAndEmptyTextThrows() throws Exception {
    assertNull(t4n.getString2BigDecimal(null, Locale.GERMAN));
    assertEquals(0.0, t4n.getString2Double(null, Locale.GERMAN), 0);
    assertEquals(0f, t4n.getString2Float(null, Locale.GERMAN), 0);
    assertEquals(0, t4n.getString2Long(null, Locale.GERMAN));
    assertEquals(0, t4n.getString2Int(null, Locale.GERMAN));
    // null is guarded, but empty text reaches the parser and fails.
    assertThrows(java.text.ParseException.class, () -> t4n.getString2Double("", Locale.GERMAN));
  }

  @Test
  public void writesLocaleText() throws Exception {
    assertEquals("1.234,50", t4n.getNumber2String(new BigDecimal("1234.5"), Locale.GERMAN));
    // A null BigDecimal is written as an empty string.
    assertEquals("", t4n.getNumber2String((BigDecimal) null, Locale.GERMAN));
    assertEquals("-1,234.50", t4n.getNumber2String(-1234.5, Locale.ENGLISH));
    assertEquals("1.234,57", t4n.getNumber2String(1234.567, 2, Locale.GERMAN));
    // The false flag leaves out the grouping dots.
    assertEquals("1234,57", t4n.getNumber2String(1234.567, 2, Locale.GERMAN, false));
    assertEquals("1.234.567", t4n.getNumber2String(1234567L, Locale.GERMAN, true));
    // Without the true flag a long is written with no grouping.
    assertEquals("1234567", t4n.getNumber2String(1234567L, Locale.GERMAN));
    assertEquals("000042", t4n.getNumber2String(42L, 6, Locale.GERMAN));
    // The width includes the minus sign: -42 in six places is a sign and five digits.
    assertEquals("-00042", t4n.getNumber2String(-42L, 6, Locale.GERMAN));
    assertEquals("0001234567", t4n.getNumber2String(1234567L, 10, Locale.GERMAN));
    // Three significant digits in scientific form, with the locale's decimal separator.
    assertEquals("1.23E4", t4n.getNumber2StringScience(12345, Locale.ENGLISH));
    assertEquals("1,23E4", t4n.getNumber2StringScience(12345, Locale.GERMAN));
  }

  @Test
  public void numberChecksAndRandomNumbers() throws Exception {
    // Grouping dots, a decimal comma and an exponent are all accepted.
    assertTrue(t4n.isNumber("-1.234,5e3"));
    assertFalse(t4n.isNumber("12a"));
    assertTrue(t4n.isLongNumber("-1.234"));
    // The long check refuses an exponent even when the value would be whole.
    assertFalse(t4n.isLongNumber("1e3"));
    assertFalse(t4n.isNumber(null));
    // Characters that cannot be part of a number are stripped; the sign and the comma remain.
    assertEquals("-1234,5", t4n.getValideNumberString("EUR -1234,5", "long"));
    // A hundred draws check the ranges [0, 10) and [0, 1).
    for (int i = 0; i < 100; i++) {
      int rand = t4n.getRandAsInt(10);
      double value = t4n.getRandAsDouble();
      assertTrue(rand >= 0 && rand < 10 && value >= 0 && value < 1);
    }
  }
}
