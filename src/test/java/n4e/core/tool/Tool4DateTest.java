package n4e.core.tool;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import n4e.core.list.List4Holiday;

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

  @Test
  public void ultimoIsTheMonthsActualLastDay() throws Exception {
    assertEquals(29, t4d.getCurrUltimo(at("10.02.2024 12:00:00")));
    assertEquals(30, t4d.getCurrUltimo(at("15.04.2023 12:00:00")));
    assertEquals(31, t4d.getCurrUltimo(at("31.12.2023 12:00:00")));
  }

  @Test
  public void namesTheMovableHolidaysByTheirDays() throws Exception {
    ArrayList holidays = t4d.createNonFixHolidaysOfGermany("2024");
    StringBuilder days = new StringBuilder();
    for (Object entry : holidays) {
      List4Holiday holiday = (List4Holiday) entry;
      days.append(holiday.dvdate).append(' ').append(holiday.name).append('\n');
    }
    assertEquals("20240329 Karfreitag\n20240331 Ostersonntag\n20240401 Ostermontag\n"
        + "20240509 Himmelfahrt\n20240519 Pfingstsonntag\n20240520 Pfingstmontag\n"
        + "20240530 Fronleichnam\n20241201 Erster Advent\n20241120 Buß- und Bettag\n"
        + "20240212 Rosenmontag\n20240214 Aschermittwoch\n20241124 Totensonntag\n", days.toString());
  }
}
