package n4e.core.tool;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class Tool4DateTest {

  private final Tool4Date t4d = new Tool4Date();

  private static Date at(String text) throws Exception {
    return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").parse(text);
  }

  private static String text(Date date) {
    return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(date);
  }

  @Test
  public void addsYearsAndMonthsThroughTheGermanTimeFormat() throws Exception {
    assertEquals("15.03.2025 10:20:30", text(t4d.getAddedYears2Date(at("15.03.2024 10:20:30"), 1)));
    assertEquals("15.02.2025 10:20:30", text(t4d.getAddedMonths2Date(at("15.11.2024 10:20:30"), 3)));
  }
}
