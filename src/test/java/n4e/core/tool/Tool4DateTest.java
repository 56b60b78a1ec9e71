/*
 * Tests the date helpers of Tool4Date on fixed dates that are parsed and formatted with dd.MM.yyyy
 * HH:mm:ss. The cases cover adding spans, calendar fields, the Monday of a year week, day
 * differences, text and SQL forms, German fixed and movable holidays, Easter and Greenwich
 * sidereal time. Holidays come back as List4Holiday entries whose dvdate has the form yyyyMMdd.
 * Some dates sit on clock changes so that day arithmetic is checked in calendar days.
 */
package n4e.core.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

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
    // Three months after 15 November 2024 cross the year end into February 2025.
    assertEquals("15.02.2025 10:20:30", text(t4d.getAddedMonths2Date(at("15.11.2024 10:20:30"), 3)));
  }

  @Test
  public void ultimoIsTheMonthsActualLastDay() throws Exception {
    // 2024 is a leap year, so February ends on the 29th.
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
    // The expected order is the list order of the method, not date order: the Easter-based days,
    // then First Advent, Buß- und Bettag, the carnival days and Totensonntag.
    assertEquals("20240329 Karfreitag\n20240331 Ostersonntag\n20240401 Ostermontag\n"
        + "20240509 Himmelfahrt\n20240519 Pfingstsonntag\n20240520 Pfingstmontag\n"
        + "20240530 Fronleichnam\n20241201 Erster Advent\n20241120 Buß- und Bettag\n"
        + "20240212 Rosenmontag\n20240214 Aschermittwoch\n20241124 Totensonntag\n", days.toString());
  }

  @Test
  public void addsCalendarDaysAcrossAClockChange() throws Exception {
    // 25 October 2026 is the last Sunday of October, when European summer time ends; adding one
    // day must still land on midnight.
    assertEquals("26.10.2026 00:00:00", text(t4d.getAddedDays2Date(at("25.10.2026 00:00:00"), 1)));
    ArrayList holidays = t4d.createNonFixHolidaysOfGermany("2026");
    // Easter 2026 is 5 April, so counting back 48 and 46 days crosses the March clock change and
    // must still give 16 and 18 February.
    assertEquals("20260216", ((List4Holiday) holidays.get(9)).dvdate); // Rosenmontag
    assertEquals("20260218", ((List4Holiday) holidays.get(10)).dvdate); // Aschermittwoch
  }

  @Test
  public void calendarFieldsOfADate() throws Exception {
    Date date = at("15.03.2024 10:20:30");
    assertEquals("2024", t4d.getCurrYear(date));
    assertEquals("03", t4d.getCurrMonth(date));
    assertEquals("15", t4d.getCurrDay(date));
    assertEquals("10", t4d.getCurrHour(date));
    assertEquals("20", t4d.getCurrMinute(date));
    assertEquals("30", t4d.getCurrSecond(date));
    // Day numbers follow Calendar, where Sunday is 1, so Friday is 6.
    assertEquals(6, t4d.getCurrDayOfWeek(date)); // Friday
    assertEquals(15, t4d.getCurrDayOfMonth(date));
    assertEquals(11, t4d.getCurrWeekOfYear(date));
    assertEquals("20240315", t4d.getDVDate(date));
    assertNull(t4d.getDVDate(null));
    assertEquals(29, t4d.getNumberOfDays(2024, 2));
    // 1900 is divisible by 100 but not by 400, so it is not a leap year; 2000 is divisible by 400,
    // so it is. Month 13 gives 0.
    assertEquals(28, t4d.getNumberOfDays(1900, 2));
    assertEquals(29, t4d.getNumberOfDays(2000, 2));
    assertEquals(0, t4d.getNumberOfDays(2024, 13));
  }

  @Test
  public void mondayOfAYearWeek() throws Exception {
    assertEquals("11.03.2024", t4d.getDate2String(t4d.getCurrDateOfYearWeek("2024", 11), "dd.MM.yyyy"));
    // 2023 begins on a Sunday that still belongs to week 52 of 2022
    assertEquals("02.01.2023", t4d.getDate2String(t4d.getCurrDateOfYearWeek("2023", 1), "dd.MM.yyyy"));
    // 2020 is a leap year that begins on a Wednesday, so it has a week 53, which starts on 28
    // December. 2024 has only 52 weeks, so week 53 gives null, and so does week 0.
    assertEquals("28.12.2020", t4d.getDate2String(t4d.getCurrDateOfYearWeek("2020", 53), "dd.MM.yyyy"));
    assertNull(t4d.getCurrDateOfYearWeek("2024", 53));
    assertNull(t4d.getCurrDateOfYearWeek("2021", 0));
  }

  @Test
  public void lastWeeksOfAYearThatBeginsInThePreviousYearsWeek() throws Exception {
    // 2028 begins on a Saturday, so its first days still belong to the previous year's last week,
    // and its week 52 starts on 25 December. 2021 begins on a Friday and has no week 53.
    assertEquals("25.12.2028", t4d.getDate2String(t4d.getCurrDateOfYearWeek("2028", 52), "dd.MM.yyyy"));
    assertNull(t4d.getCurrDateOfYearWeek("2021", 53));
  }

  @Test
  public void daysBetweenDates() throws Exception {
    // across the change to summer time
    assertEquals(2, t4d.getDaysBetweenDatesGlobal(at("01.04.2024 23:00:00"), at("30.03.2024 01:00:00")));
    assertEquals(366, t4d.getDaysBetweenDatesGlobal(at("01.01.2024 00:00:00"), at("01.01.2025 00:00:00")));
    // 31 is expected although only 29.5 days of clock time lie between the two dates, so the time
    // of day does not decide the count.
    assertEquals(31, t4d.getDaysBetweenDates(at("31.01.2024 00:00:00"), at("01.01.2024 12:00:00")));
  }

  @Test
  public void textAndSqlForms() throws Exception {
    Date date = at("15.03.2024 10:20:30");
    assertEquals(at("15.03.2024 00:00:00"), t4d.getString2Date("2024-03-15", "yyyy-MM-dd"));
    assertEquals(date, t4d.getString2Time("15.03.2024 10:20:30"));
    // A date without a time does not match the full pattern, and the method returns null rather
    // than throwing.
    assertNull(t4d.getString2Time("15.03.2024"));
    assertEquals(date, t4d.getString2TimeStamp("15.03.2024 10:20:30", "dd.MM.yyyy HH:mm:ss"));
    assertEquals("03/15/2024", t4d.getDate2String(date, "MM/dd/yyyy"));
    assertEquals("10:20", t4d.getTime2String(date, "HH:mm"));
    assertEquals("15.03.2024 10:20", t4d.getTimeStamp2String(date, "dd.MM.yyyy HH:mm"));
    assertEquals("", t4d.getTimeStamp2String(null, "dd.MM.yyyy HH:mm"));
    assertEquals("2024-03-15 10:20:30", t4d.getTimeStamp2SQLString(date));
    assertEquals("2024-03-15", t4d.getDate2SqlString(date));
  }

  @Test
  public void timeStampRetriesWithTheFullGermanPattern() throws Exception {
    // The pattern asks for milliseconds that the text lacks; the method is expected to retry with
    // dd.MM.yyyy HH:mm:ss and succeed. Text that matches neither pattern gives null, while
    // getString2Date throws ParseException instead.
    assertEquals(at("15.03.2024 10:20:30"), t4d.getString2TimeStamp("15.03.2024 10:20:30", "dd.MM.yyyy HH:mm:ss.SSS"));
    assertNull(t4d.getString2TimeStamp("15.03.2024", "yyyy-MM-dd"));
    assertThrows(java.text.ParseException.class, () -> t4d.getString2Date("15.03.2024", "yyyy-MM-dd"));
  }

  @Test
  public void makeSqlDateForMySqlOnly() throws Exception {
    // Only MySQL is handled. For Postgres the string form returns null and the Date form throws
    // with the message checked below; for Oracle the string form throws as well.
    assertEquals("2024-03-15", t4d.makeSQLDate("MySQL", "15.03.2024", "dd.MM.yyyy"));
    assertEquals("2024-03-15", t4d.makeSQLDate("MySQL", at("15.03.2024 10:20:30")));
    assertNull(t4d.makeSQLDate("Postgres", "15.03.2024", "dd.MM.yyyy"));
    Exception unknown = assertThrows(Exception.class, () -> t4d.makeSQLDate("Postgres", new Date(0)));
    assertEquals("makeSQLDate for unknown database!", unknown.getMessage());
    assertThrows(Exception.class, () -> t4d.makeSQLDate("Oracle", "15.03.2024", "dd.MM.yyyy"));
  }

  @Test
  public void addsTimeSpans() throws Exception {
    Date date = at("31.12.2024 23:50:00");
    // One day, two hours or fifteen minutes after 31 December 23:50 all roll over into 2025.
    assertEquals("01.01.2025 23:50:00", text(t4d.getAddedDays2Date(date, 1)));
    assertEquals("01.01.2025 01:50:00", text(t4d.getAddedHours2Date(date, 2)));
    assertEquals("01.01.2025 00:05:00", text(t4d.getAddedMinutes2Date(date, 15)));
    assertEquals("21.12.2024 23:50:00", text(t4d.getAddedDays2Date(date, -10)));
    assertEquals("31.12.2025 23:50:00", text(t4d.getAddedMonths2Date(date, 12)));
    // Four years after 29 February 2024 reach the leap day of 2028.
    assertEquals("29.02.2028 23:50:00", text(t4d.getAddedYears2Date(at("29.02.2024 23:50:00"), 4)));
  }

  @Test
  public void fixHolidaysOfAYear() throws Exception {
    ArrayList holidays = t4d.createFixHolidaysOfGermany("2024");
    // The fixed list has 11 entries, with German Unity Day at index 4 and 31 December last.
    assertEquals(11, holidays.size());
    List4Holiday unity = (List4Holiday) holidays.get(4);
    assertEquals("Tag der deutschen Einheit", unity.name);
    assertEquals("20241003", unity.dvdate);
    assertEquals("20241231", ((List4Holiday) holidays.get(10)).dvdate);
    // A year that is not a number, or null, gives null instead of a list.
    assertNull(t4d.createFixHolidaysOfGermany("year"));
    assertNull(t4d.createNonFixHolidaysOfGermany(null));
  }

  @Test
  public void easterSundayWithTheAprilExceptions() throws Exception {
    assertEquals("20240331", t4d.getDVDate(t4d.calcEaster("2024")));
    assertEquals("20250420", t4d.getDVDate(t4d.calcEaster("2025")));
    // 1981 and 2049 are the two known exceptions of the Gauss Easter rule, where the plain formula
    // gives 26 and 25 April instead of 19 and 18 April.
    assertEquals("19810419", t4d.getDVDate(t4d.calcEaster("1981")));
    assertEquals("20490418", t4d.getDVDate(t4d.calcEaster("2049")));
  }

  @Test
  public void greenwichSiderealTime() throws Exception {
    // 1 January 2000, 0h UT: 6h 39m 52.2s
    ArrayList gmst = t4d.calcGMST(2451544.5);
    // The result list holds hours, minutes, seconds and decimal hours, in that order.
    assertEquals(6.0, (Double) gmst.get(0), 0);
    assertEquals(39.0, (Double) gmst.get(1), 0);
    assertEquals(52.2, (Double) gmst.get(2), 0.1);
    assertEquals(6 + 39 / 60.0 + 52.2 / 3600, (Double) gmst.get(3), 1e-4);
    // Julian date 2415019 is expected to make the method throw.
    assertThrows(Exception.class, () -> t4d.calcGMST(2415019));
  }
}
