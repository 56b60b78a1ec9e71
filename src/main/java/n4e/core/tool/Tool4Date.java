package n4e.core.tool;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import n4e.core.list.List4Holiday;

/**
 * Das ist die Date Tool-Klassen bei der ich alle funktionen zur umrechnung von Datumswerten
 * hinterlegt habe.
 * In dieser Klasse findest Du folgende Funktionen
 * <ul><li>getCurrYear - Funktion, die aus einem Datum (optional) das Jahr liefert.</li>
 * <li>getCurrMonth - Funktion, die aus einem Datum (optional) den Monat liefert.</li>
 * <li>getCurrDay - Funktion, die aus einem Datum (optional) den Tag liefert.</li>
 * <li>getCurrDayOfWeek - Funktion, die aus einem Datum (optional) den Tag der Woche liefert.</li>
 * <li>getCurrDayOfMonth - Funktion, die aus einem Datum (optional) den Tag des Monats liefert.</li>
 * <li>getCurrWeekOfYear - Funktion, die aus einem Datum (optional) die Woche des Jahres liefert.</li>
 * <li>getCurrDateOfYearWeek - Funktion, die aus einem Jahr und der Nummer der Woche das Datum der Montags liefert.</li>
 * <li>getCurrUltimo - Funktion, die aus einem Datum (optional) das ultimo des Monats liefert.</li>
 * <li>getCurrHour - Funktion, die aus einem Datum (optional) die Stunde des Tages liefert.</li>
 * <li>getCurrMinute - Funktion, die aus einem Datum (optional) die Minute der Stunde liefert.</li>
 * <li>getCurrSecond - Funktion, die aus einem Datum (optional) die Sekunde der Minute liefert.</li>
 * <li>getNumberOfDays - Funktion, die aus jahr und Monat die Anzahl Tage ermittelt.</li>
 * <li>getDaysBetweenDatesGlobal - Funktion, die die Tage zwischen zwei Daten global ermittelt.</li>
 * <li>getDaysBetweenDates - Funktion, die die Tage zwischen zwei Daten innerhalb des Jahres ermittelt.</li>
 * <li>getDVDate - Funktion um ein Datum in einen String der Form YYYYMMDD umzuwandeln.</li>
 * <li>getString2Date - Funktion, um einen beliebigen String mit entsprechender Beschreibung in ein Datum umzuwandeln.</li>
 * <li>getString2Time - Funktion, um einen String, beschrieben durch die Funktion getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.GERMAN),
 * in ein Datum umzuwandeln.</li>
 * <li>getString2TimeStamp - Funktion, um einen String mit entsprechender Beschreibung in einen TS umzuwandeln.</li>
 * <li>getDate2String - Funktion, um ein Datum in einen String mit entsprechender Beschreibung zu umzuwandeln.</li>
 * <li>getTime2String - Funktion, um einen String aus einem Datum mit entsprechender Beschreibung zu generieren.</li>
 * <li>getTimeStamp2String - Funktion, um einen String aus einem TS mit entsprechender Beschreibung zu generieren.</li>
 * <li>getTimeStamp2SQLString - Funktion, um ein Datum in einen String einer Datenbank konformen Form zu transformieren.</li>
 * <li>getDate2SqlString - Funktion, um ein Datum in einen String einer Datenbank konformen Datumsform zu transformieren.</li>
 * <li>getAddedYears2Date - Funktion, um zu einem Datum x Jahre hinzuaddieren.</li>
 * <li>getAddedMonths2Date - Funktion, um zu einem Datum x Monate hinzuaddieren.</li>
 * <li>getAddedDays2Date - Funktion, um zu einem Datum x Tage hinzuaddieren.</li>
 * <li>getAddedHours2Date - Funktion, um zu einem Datum x Stunden hinzuaddieren.</li>
 * <li>getAddedMinutes2Date - Funktion, um zu einem Datum x Minuten hinzuaddieren.</li>
 * <li>makeSQLDate - Funktion, um einen Datenbankspezifischen Ausdruck eines Datum zu bilden.</li>
 * <li>createFixHolidaysOfGermany - Funktion, um die festen Feiertage für Deutschland Datensatz anzulegen.</li>
 * <li>createNonFixHolidaysOfGermany - Funktion, um die beweglichen Feiertage für Deutschland einzutragen.</li>
 * <li>calcEaster - Funktion, um das Datum des Osterfestes in Abhängigkeit des Jahres zu berechnen.</li>
 * <li>calcGMST - Funktion, um die Greenwich-Sternzeit aus einem julianischen Datum zu ermittelt.</li>
 * </ul>
 */
public class Tool4Date {
  /* Definition von Variablen */
  public static final long hoursDay = 24;
  public static final long minutesHour = 60;
  public static final long secondsMinute = 60;
  public static final long milliSecondsSecons = 1000;
  public static final long milliSecondsMinute = 60000;
  public static final long milliSecondsHour = 3600000;
  /**
   * 24 * 60 * 60 * 1000 = 86,400,000 ms. The day arithmetic in this class treats every day as this
   * long.
   */
  public static final long millisecondsDay = hoursDay*minutesHour*secondsMinute*milliSecondsSecons;

  /* Allgemeine Definition von Methoden */
  /* Funktionen, die den Zeitpunkt "jetzt" betreffen. */
  /* gib das aktuelle Jahr zurueck */
  /**
   * Die Funktion verwendet getCurrYear(java.util.Date).
   * @return String
   */
  public String getCurrYear() {
      return getCurrYear(new Date());
  }

  /**
   * Die Funktion verwendet ein Datum um aus diesem das Jahr zu ermittelt.
   * SimpleDateFormat("yyyy").format()<br>
   * @param dat Date: Das Datum, aus welchem das Jahr ermittelt werden soll.
   * @return String: Es wird das Jahr zurückgeliefert.<br>
   */
  public String getCurrYear(Date dat) {
    // A new SimpleDateFormat is made per call, since instances keep state and are not thread-safe.
    // The year is read in the default time zone.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    return sdf.format(dat);
  }

  /* gib aktuellen Monat zurueck */
  /**
   * Die Funktion verwendet getCurrMonth(java.util.Date).
   * @return String
   */
  public String getCurrMonth() {
    return getCurrMonth(new Date());
  }

  /**
   * Die Funktion verwendet ein Datum um aus diesem den Monat zu ermittelt.
   * SimpleDateFormat("MM").format()<br>
   * @param dat Date: Das Datum, aus welchem der Monat ermittelt werden soll.
   * @return String: Es wird der Monat zurückgeliefert.<br>
   */
  public String getCurrMonth(Date dat) {
    SimpleDateFormat sdf = new SimpleDateFormat("MM");
    return sdf.format(dat);
  }

  /* gib aktuellen Tag zurueck */
  /**
   * Die Funktion verwendet getCurrDay(Date).
   * getCurrDay(new Date()).
   * @return String
   */
  public String getCurrDay() {
    return getCurrDay(new Date());
  }

  /**
   * Die Funktion verwendet ein Datum um aus diesem den Tag zu ermittelt.
   * SimpleDateFormat("dd").format()<br>
   * @param dat Date: Das Datum, aus welchem der Tag ermittelt werden soll.
   * @return String: Es wird der Tag (dd) zurückgeliefert.<br>
   */
  public String getCurrDay(Date dat) {
    SimpleDateFormat sdf = new SimpleDateFormat("dd");
    return sdf.format(dat);
  }

  /* gib aktuellen Wochentag (Sonntag bis Samstag ) als Zahl */
  /**
   * Die Funktion verwendet getCurrDayOfWeek(Date).
   * getCurrDayOfWeek(new Date())
   * @return int
   */
  public int getCurrDayOfWeek() {
    return getCurrDayOfWeek(new Date());
  }

  /**
   * Die Funktion verwendet ein Datum um aus diesem den Wochentag (Sonntag bis Samstag) als Zahl zu ermittelt.
   * In Asbhängigkeit des Jahres, Monats und Tag wird ein GregorianCalendar-Objekt generiert, aus welchem
   * dann die Woche (DAY_OF_WEEK) ermittelt wird.<br>
   * @param dat Date: Das Datum, aus welchem der Wochentag zu ermitteln.
   * @return int: die Nummer des Tages (Sonntag bis Samstag) wird zurückgegeben.<br>
   */
  public int getCurrDayOfWeek(Date dat) {
    int iyear = Integer.parseInt(getCurrYear(dat));
    // SimpleDateFormat months run 1 to 12, but GregorianCalendar months run 0 to 11, hence the -1.
    // Rebuilding from year, month and day also drops the time of day.
    int imonth = Integer.parseInt(getCurrMonth(dat))-1;
    int iday = Integer.parseInt(getCurrDay(dat));
    GregorianCalendar gc = new GregorianCalendar(iyear, imonth,iday);
    // Calendar numbers the days 1 = Sunday through 7 = Saturday.
    return gc.get(gc.DAY_OF_WEEK);
  }

  /* gib aktuellen Tag zurueck */
  /**
   * Die Funktion verwendet getCurrDayOfMonth(Date).
   * getCurrDayOfMonth(new Date())
   * @return int
   */
  public int getCurrDayOfMonth() {
    return getCurrDayOfMonth(new Date());
  }

  /**
   * Die Funktion verwendet ein Datum um aus diesem den Tag des Monats (Tag 1-Ultimo) als Zahl zu ermittelt.
   * In Asbhängigkeit des Jahres, Monats und Tag wird ein GregorianCalendar-Objekt generiert, aus welchem
   * dann der Tag (DAY_OF_MONTH) ermittelt wird.<br>
   * @param dat Date: Das Datum, aus welchem der Tag des Monats zu ermitteln.
   * @return int: die Nummer des Tages (1-Ultimo) wird zurückgegeben.<br>
   */
  public int getCurrDayOfMonth(Date dat) {
    int iyear = Integer.parseInt(getCurrYear(dat));
    int imonth = Integer.parseInt(getCurrMonth(dat))-1;
    int iday = Integer.parseInt(getCurrDay(dat));
    GregorianCalendar gc = new GregorianCalendar(iyear, imonth,iday);
    return gc.get(gc.DAY_OF_MONTH);
  }

/* gib aktuelle Woche des Jahres zurueck */
  /**
   * Die Funktion verwendet getCurrWeekOfYear(Date).
   * getCurrWeekOfYear(new Date())
   * @return int
   */
  public int getCurrWeekOfYear() {
    return getCurrWeekOfYear(new Date());
  }

  /**
   * Die Funktion verwendet ein Datum um aus diesem die Woche des Jahres zu ermittelt.
   * In Asbhängigkeit des Jahres, Monats und Tag wird ein GregorianCalendar-Objekt generiert, aus welchem
   * dann die Woche (WEEK_OF_YEAR) ermittelt wird.<br>
   * @param dat Date: Das Datum, aus welchem die Woche zu ermitteln.
   * @return int: die Nummer der Woche des Jahres wird zurückgegeben.<br>
   */
  public int getCurrWeekOfYear(Date dat) {
    int iyear = Integer.parseInt(getCurrYear(dat));
    int imonth = Integer.parseInt(getCurrMonth(dat))-1;
    int iday = Integer.parseInt(getCurrDay(dat));
    GregorianCalendar gc = new GregorianCalendar(iyear, imonth,iday);
    // WEEK_OF_YEAR follows the first day of the week and the minimal days of the default locale.
    // The same date can therefore give different week numbers under different locales.
    return gc.get(gc.WEEK_OF_YEAR);
  }

  /* gib das aktuelle Datum der Woche des Jahres zurueck */
    public Date getCurrDateOfYearWeek(String caYear, int iWeek) throws Exception {
        // Week numbers outside 1 to 53 give null before the year is parsed.
        if((iWeek < 1) || (iWeek > 53)) {
            return null;
        }
        Date dtemp = null;
        int ixdays=0;
        // A year string that cannot be parsed throws ParseException to the caller.
        dtemp = new SimpleDateFormat("dd.MM.yyyy").parse("01.01."+caYear);
        int dayofweek = this.getCurrDayOfWeek(dtemp);
        // If 01.01. is a Sunday, 2 - 1 alone would step forward to the next Monday. The extra -7
        // makes the total -6, which is the Monday before that Sunday.
        if(dayofweek == GregorianCalendar.SUNDAY) {
            ixdays=-7;
        }
        else {
            ixdays=0;
        }
        // 53 steps of 7 days cover the whole year. When no probe carries iWeek, the method falls
        // through and returns null.
        for (int z = 0; z < 53; z++) {
            int iweek = this.getCurrWeekOfYear(dtemp);
            // 01.01. may still lie in the previous year's last week; that week does not count.
            if ((iweek == iWeek) && ((z > 0) || (iweek == 1))) {
                // 2 - weekday moves from the probe date back to its Monday, since Calendar numbers
                // Sunday 1 and Monday 2. Every probe has the weekday of 01.01., because only whole
                // weeks are added. Example: 01.01. on a Thursday (5) gives 2 - 5 = -3, three days
                // back to the Monday.
                dayofweek = GregorianCalendar.MONDAY - this.getCurrDayOfWeek(dtemp);
                dayofweek = dayofweek + ixdays;
                dtemp = this.getAddedDays2Date(dtemp,dayofweek);
                return dtemp;
            }
            else {
                // add 7 days to get to the next week
                dtemp = this.getAddedDays2Date(dtemp,7);
            }
        }
        return null;
    }

//-----------------------------------------------------------------------------------------------
/**
 * Die Funktion verwendet getCurrUltimo(Date).
 * getCurrUltimo(new Date()).
 * @return int
 */
public int getCurrUltimo() {
  return getCurrUltimo(new Date());
}


/**
 * Diese Funktion dient zur Ermittlung des Ultimotages des aktuellen Monates.
 * @param dat Date: Das Datum aus welchem der Ultimo ermittelt werden soll.
 * @return int: es wird eine Zahl int zurückgegeben, wie z.B. "31".
 */
public int getCurrUltimo(Date dat) {
  int iyear = Integer.parseInt(getCurrYear(dat));
  int imonth = Integer.parseInt(getCurrMonth(dat))-1;
  int iday = Integer.parseInt(getCurrDay(dat));
  GregorianCalendar gc = new GregorianCalendar(iyear, imonth, iday);
  return gc.getActualMaximum(gc.DATE);
}

/* gib aktuelle Stunde zurueck */
/**
 * Die Funktion verwendet getCurrHour(Date).
 * getCurrHour(new Date()).
 * @return String
 */
public String getCurrHour() {
  return getCurrHour(new Date());
}

/**
 * Die Funktion verwendet ein Datum um aus diesem die Stunde zu ermittelt.
 * SimpleDateFormat("HH").format()<br>
 * @param dat Date: Das Datum, aus welchem der Stunde ermittelt werden soll.
 * @return String: Es wird die Stunde (HH) zurückgeliefert.<br>
 */
public String getCurrHour(Date dat) {
  SimpleDateFormat sdf = new SimpleDateFormat("HH");
  return sdf.format(dat);
}

/* gib aktuelle Minute zurueck */
/**
 * Die Funktion verwendet getCurrMinute(Date).
 * getCurrMinute(new Date()).
 * @return String
 */
public String getCurrMinute() {
  return getCurrMinute(new Date());
}

/**
 * Die Funktion verwendet ein Datum um aus diesem die Minuten zu ermittelt.
 * SimpleDateFormat("mm").format()<br>
 * @param dat Date: Das Datum, aus welchem der Minuten ermittelt werden soll.
 * @return String: Es wird die Minute (mm) zurückgeliefert.<br>
 */
public String getCurrMinute(Date dat) {
  SimpleDateFormat sdf = new SimpleDateFormat("mm");
  return sdf.format(dat);
}

/* gib aktuelle Sekunden zurueck */
/**
 * Die Funktion verwendet getCurrSecond(Date).
 * getCurrSecond(new Date()).
 * @return String
 */
public String getCurrSecond() {
  return getCurrSecond(new Date());
}

/**
 * Die Funktion verwendet ein Datum um aus diesem die Sekunden zu ermittelt.
 * SimpleDateFormat("ss").format()<br>
 * @param dat Date: Das Datum, aus welchem der Sekunden ermittelt werden soll.
 * @return String: Es wird die Sekunde (ss) zurückgeliefert.<br>
 */
public String getCurrSecond(Date dat) {
  SimpleDateFormat sdf = new SimpleDateFormat("ss");
  return sdf.format(dat);
}

    /**
     * Ermittlung der Anzahl der Tage im Monat
     * @param iYear int
     * @param iMonth int
     * @return int
     */
    public int getNumberOfDays(int iYear, int iMonth) {
        // A month outside 1 to 12 returns 0.
        int iDays = 0;
        switch(iMonth) {
            case 1:
                iDays = 31;
                break;
            case 2:
                // This is the Gregorian leap rule: 2024 and 2000 give 29, while 1900 and 2023 give
                // 28.
                if((iYear%4==0 && iYear%100 != 0) || (iYear%400 == 0))
                    iDays = 29;
                else
                    iDays = 28;
                break;
            case 3:
                iDays = 31;
                break;
            case 4:
                iDays = 30;
                break;
            case 5:
                iDays = 31;
                break;
            case 6:
                iDays = 30;
                break;
            case 7:
                iDays = 31;
                break;
            case 8:
                iDays = 31;
                break;
            case 9:
                iDays = 30;
                break;
            case 10:
                iDays = 31;
                break;
            case 11:
                iDays = 30;
                break;
            case 12:
                iDays = 31;
                break;
        }
        return iDays;
    }

    /**
     * Ermittlung der Anzahl der Tage zwischen zwei Datums
     * @return int
     */

    public int getDaysBetweenDatesGlobal(Date dFrom, Date dTo) {
        // The swap makes argument order irrelevant and keeps the result non-negative.
        if (dFrom.compareTo(dTo) > 0) {
            Date dtemp = dFrom;
            dFrom = dTo;
            dTo = dtemp;
        }
        int day_start = Integer.parseInt(getCurrDay(dFrom));
        int month_start = Integer.parseInt(getCurrMonth(dFrom));
        int year_start = Integer.parseInt(getCurrYear(dFrom));
        int day_end = Integer.parseInt(getCurrDay(dTo));
        int month_end = Integer.parseInt(getCurrMonth(dTo));
        int year_end = Integer.parseInt(getCurrYear(dTo));
        // Both dates are rebuilt at midnight of their day, so the time of day never counts.
        GregorianCalendar gcstart = new GregorianCalendar(year_start,month_start-1,day_start);
        GregorianCalendar gcend = new GregorianCalendar(year_end,month_end-1,day_end);
        // Example: across the spring change one calendar day spans 82,800,000 ms, about 0.96 days,
        // which rounds to 1.
        long difference = (gcend.getTimeInMillis()-gcstart.getTimeInMillis());
        /* runden, damit eine Sommerzeit-Umstellung keinen Tag verliert */
        int days = (int) Math.round((double) difference/millisecondsDay);
        return days;
    }

    public int getDaysBetweenDates(Date dFrom, Date dTo) {
      // Argument order does not matter; the later date always ends up in dTo.
      if (dFrom.compareTo(dTo) > 0) {
        Date dtemp = dFrom;
        dFrom = dTo;
        dTo = dtemp;
      }
    // year
    int iyear1 = Integer.parseInt(getCurrYear(dFrom));
    // month
    int imonth1 = Integer.parseInt(getCurrMonth(dFrom))-1;
    // day
    int iday1 = Integer.parseInt(getCurrDay(dFrom));
    GregorianCalendar gc1 = new GregorianCalendar(iyear1, imonth1,iday1);
    // year
    int iyear2 = Integer.parseInt(getCurrYear(dTo));
    // month
    int imonth2 = Integer.parseInt(getCurrMonth(dTo))-1;
    // day
    int iday2 = Integer.parseInt(getCurrDay(dTo));
    GregorianCalendar gc2 = new GregorianCalendar(iyear2, imonth2,iday2);
    // make the diff of days
    int daysofyear1 = gc1.get(gc1.DAY_OF_YEAR);
    int daysofyear2 = gc2.get(gc2.DAY_OF_YEAR);
    // Only DAY_OF_YEAR is compared, so both dates are expected in the same year. The +1 counts
    // both ends: 01.01. to 31.01. gives 31, and equal dates give 1.
    int diff = daysofyear2-daysofyear1+1;
    return diff;
  }

    /* Zeit- und Datumsumrechnung */
    public String getDVDate(Date dVal) {
        // A null date gives null here, while the ...2String methods below return an empty string.
        if (dVal == null)
            return null;
        else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            return sdf.format(dVal);
        }
    }
  /**
   * Die Funktion verwendet die Paraneter date:String und datedef:String, um aus diesen
   * ein Datum zu erzeugen.
   * SimpleDateFormat("datedef").parse()<br>
   * result:Date = new SimpleDateFormat("datedef").parse(date)
   * @param date String: Das Datum als String, welches in ein Date umgewandelt werden soll
   * @param datedef String: Die Beschreibung des Datums.
   * @return Date: das erzeugte Datum wird zurückgeliefert.<br>
   */
  public Date getString2Date(String date,String datedef) throws Exception {
    Date result = null;
    if (date == null)
      result = null;
    else {
      SimpleDateFormat sdf = new SimpleDateFormat(datedef);
      // Text that does not match datedef throws ParseException, with no fallback as in
      // getString2TimeStamp. Only a null date short-circuits to null.
      result = sdf.parse(date);
    }
    return result;
  }

/**
 * Die Funktion verwendet einen String, um diesen in ein Datum mit Zeit zu transformieren.
 * DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.GERMAN)<br>
 * result:Date = dformat.parse(date, new ParsePosition(0))
 * @param date String: Das Datum als String, welches in ein Date umgewandelt werden soll
 * @return Date: das erzeugte Datum wird zurückgeliefert.<br>
 */
public Date getString2Time(String date) {
  Date result = null;
  if (date == null)
    return null;
  else {
    DateFormat dformat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.GERMAN);
    // DateFormat.parse with a ParsePosition returns null on failure instead of throwing. The
    // German MEDIUM format needs both a date part and a time part in the input.
    result = dformat.parse(date, new ParsePosition(0));
  }
  return result;
}

/**
 * Die Funktion verwendet die Paraneter date:String und datedef:String, um aus diesen
 * einen Zeitstempel zu erzeugen.
 * SimpleDateFormat("datedef").parse()<br>
 * result:Date = new SimpleDateFormat("datedef").parse(date)
 * @param date String: Das Datum als String, welches in ein Date umgewandelt werden soll
 * @param datedef String: Die Beschreibung des Datums.
 * @return Date: das erzeugte Datum wird zurückgeliefert.<br>
 */
public Date getString2TimeStamp(String date,String datedef) throws Exception {
  Date result = null;
  if (date == null)
    result = null;
  else {
      try {
        SimpleDateFormat sdf = new SimpleDateFormat(datedef);
        result = sdf.parse(date);
      }
      catch (ParseException pe)
      {
          try
          {
              // This is the fallback when the given pattern fails. Patterns starting with
              // dd.MM.yyyy, and exactly MM/dd/yyyy, are retried with HH:mm:ss appended. Any other
              // failing pattern leaves result null.
              if (datedef.startsWith("dd.MM.yyyy")) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                result = sdf.parse(date);
              }
              else if (datedef.equals("MM/dd/yyyy")) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                result = sdf.parse(date);
              }
          }
          catch (ParseException pe2)
          {
              // A second failure also yields null, so ParseException never leaves this method.
              result = null;
          }
      }
  }
  return result;
}

/**
 * Die Funktion verwendet ein Datum, um dieses in einen String umzuwandeln.
 * SimpleDateFormat("datedef").format()<br>
 * result:String = new SimpleDateFormat("datedef").format(date)
 * @param date Date: Das Datum, welches in einen String umgewandelt werden soll
 * @param datedef String: Die Beschreibung des Datums.
 * @return String: der erzeugte String wird zurückgeliefert.<br>
 */
public String getDate2String(Date date,String datedef) {
  // A null date becomes an empty string, not null.
  if (date == null)
    return "";
  else {
    SimpleDateFormat sdf = new SimpleDateFormat(datedef);
    return sdf.format(date);
  }
}
/**
 * Die Funktion verwendet ein Datum, um dieses in einen String umzuwandeln.
 * SimpleDateFormat("timedef").format()<br>
 * result:String = new SimpleDateFormat("timedef").format(date)
 * @param date Date: Das Datum, welches in einen String umgewandelt werden soll
 * @param timedef String: Die Beschreibung der Zeit.
 * @return String: der erzeugte String wird zurückgeliefert.<br>
 */
public String getTime2String(Date date,String timedef) {
  if (date == null)
    return "";
  else {
    SimpleDateFormat sdf = new SimpleDateFormat(timedef);
    return sdf.format(date);
  }
}
/**
 * Die Funktion verwendet eine Zeit, um diese in einen String umzuwandeln.
 * SimpleDateFormat("timestampdef").format()<br>
 * result:String = new SimpleDateFormat(timestampdef).format(date)
 * @param date Date: Das Datum, welches in einen String umgewandelt werden soll
 * @param timestampdef String: Die Beschreibung des Zeitstempels.
 * @return String: der erzeugte String wird zurückgeliefert.<br>
 */
public String getTimeStamp2String(Date date,String timestampdef) {
  if (date == null)
    return "";
  else {
    SimpleDateFormat sdf = new SimpleDateFormat(timestampdef);
    return sdf.format(date);
  }
}
/**
 * Die Funktion verwendet ein Timestamp, um den String in der Form des SQL-
 * Standardformats zu erzeugen.
 * SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format()<br>
 * result:String = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
 * @param date Date: Das Datum als Date, welches in ein String umgewandelt werden soll
 * @return String: das erzeugte Datum wird zurückgeliefert.<br>
 */
public String getTimeStamp2SQLString(Date date) {
  if (date == null)
    return "";
  else {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return sdf.format(date);
  }
}

/**
 * Die Funktion verwendet ein Date, um den String in der Form des SQL-
 * Standardformats zu erzeugen.
 * SimpleDateFormat("yyyy-MM-dd").format()<br>
 * result:String = new SimpleDateFormat("yyyy-MM-dd").format(date)
 * @param date Date: Das Datum als Date, welches in ein String umgewandelt werden soll
 * @return String: das erzeugte Datum wird zurückgeliefert.<br>
 */
public String getDate2SqlString(Date date) {
  if (date == null)
    return "";
  else {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    return sdf.format(date);
  }
}

/* Tagesweise Verarbeitung von Datums/Zeit-Werten */
/**
 * Die Funktion verwendet ein Datum in Form eines Date Obejktes, in welches n-Jahre addiert
 * werden sollen.
 * @param day2Begin Date: das Datum, in welches n-Jahre addiert werden sollen.
 * @param yearsToAdd long: n-Jahre, welche addiert werden sollen.
 * @return Date: aktuelles Datum zuzueglich der n-Jahre wird zurückgeliefert.<br>
 **/
public Date getAddedYears2Date(Date day2Begin,long yearsToAdd) {
  // Years are added by rebuilding the date as text and reparsing it leniently. 29.02.2024 plus one
  // year becomes 29.02.2025 and rolls to 01.03.2025. Milliseconds are dropped.
  String cyear = getCurrYear(day2Begin);
  long iyear = Integer.parseInt(cyear);
  iyear += yearsToAdd;
  cyear = Long.toString(iyear);
  String cmonth = getCurrMonth(day2Begin);
  String cday = getCurrDay(day2Begin);
  String chour = getCurrHour(day2Begin);
  String cminute = getCurrMinute(day2Begin);
  String csecond = getCurrSecond(day2Begin);
  String condat = cday+"."+cmonth+"."+cyear+" "+chour+":"+cminute+":"+csecond;
  // If the rebuilt text does not parse, the result is null instead of an exception.
  return getString2Time(condat);
}

/**
 * Die Funktion verwendet ein Datum in Form eines Date-Objektes, in welches n-Monate addiert
 * werden sollen.
 * @param day2Begin Date: das Datum, in welches n-Monate addiert werden sollen.
 * @param monthsToAdd long: n-Monate, welche addiert werden sollen.
 * @return Date: aktuelles Datum zuzueglich der n-Monate wird zurückgeliefert.<br>
 **/
  public Date getAddedMonths2Date(Date day2Begin,long monthsToAdd) {
  String cmonth = getCurrMonth(day2Begin);
  long imonth = Long.parseLong(cmonth);
  imonth += monthsToAdd;
  String cyear = getCurrYear(day2Begin);
  long iyear = Long.parseLong(cyear);
  // Only values above 12 are wrapped. 11 + 3 = 14 gives month 2 of the next year. 12 + 12 = 24
  // gives month 0 and year + 2, which lenient parsing reads as December of year + 1. Results of 0
  // or less are also left to lenient parsing.
  if(imonth > 12) {
    long iyeartoadd = imonth/12;
    imonth -=iyeartoadd*12;
    iyear += iyeartoadd;
  }
  cmonth = Long.toString(imonth);
  if(cmonth.length() == 1)
    cmonth = "0"+cmonth;
  cyear = Long.toString(iyear);
  String cday = getCurrDay(day2Begin);
  String chour = getCurrHour(day2Begin);
  String cminute = getCurrMinute(day2Begin);
  String csecond = getCurrSecond(day2Begin);
  // Day overflow rolls over the same way. 31.01.2023 plus one month is read as 31.02.2023, which
  // becomes 03.03.2023.
  String condat = cday+"."+cmonth+"."+cyear+" "+chour+":"+cminute+":"+csecond;
  return getString2Time(condat);
}

/**
 * Die Funktion verwendet ein Datum, in welches x-Tage addiert werden sollen.
 * GregorianCalendar.add(DATE, daysToAdd): calendar days, the wall-clock time stays.
 * @param day2Begin Date: das Datum, in welches x-Tage addiert werden sollen.
 * @param daysToAdd long: x-Tage, welche addiert werden sollen.
 * @return Date: das Datum zuzueglich der x-Tage wird zurückgeliefert.<br>
 **/
public Date getAddedDays2Date(Date day2Begin,long daysToAdd) {
  GregorianCalendar gc = new GregorianCalendar();
  gc.setTime(day2Begin);
  gc.add(GregorianCalendar.DATE, (int) daysToAdd);
  return gc.getTime();
}

/**
 * Die Funktion verwendet ein Datum, in welches x-Stunden addiert werden sollen.
 * Dateobj:Date=new Date(); Dateobj.setTime((day2Begin.getTime()+hoursToAdd*milliSecondsHour));
 * @param day2Begin Date: das Datum, in welches x-Stunden addiert werden sollen.
 * @param hoursToAdd long: x-Stunden, welche addiert werden sollen.
 * @return Date: das Datum zuzueglich der x-Stunden wird zurückgeliefert.<br>
 **/
  public Date getAddedHours2Date(Date day2Begin,long hoursToAdd) {
  Date dateobj=new Date();
  dateobj.setTime((day2Begin.getTime()+hoursToAdd*milliSecondsHour));
  return dateobj;
}

/**
 * Die Funktion verwendet ein Datum, in welches x-Minuten addiert werden sollen.
 * Dateobj:Date=new Date(); Dateobj.setTime((day2Begin.getTime()+minutesToAdd*milliSecondsMinute));
 * @param day2Begin Date: das Datum, in welches x-Minuten addiert werden sollen.
 * @param minutesToAdd long: x-Minuten, welche addiert werden sollen.
 * @return Date: das Datum zuzueglich der x-Minuten wird zurückgeliefert.<br>
 **/
public Date getAddedMinutes2Date(Date day2Begin,long minutesToAdd) {
  Date dateobj=new Date();
  dateobj.setTime((day2Begin.getTime()+minutesToAdd*milliSecondsMinute));
  return dateobj;
}

/* Datenbankabhängige Funktionen ************************************************************            */

    public String makeSQLDate(String dbms, String sDate, String sDateFormat) throws Exception
    {
        // dbms is compared case-sensitively and must not be null.
        if (dbms.equals("Oracle"))
        {
            throw new Exception("makeSQLDate for Oracle not jet implemented!");
        }
        else if (dbms.equals("MSSql"))
        {
            throw new Exception("makeSQLDate for MSSql not jet implemented!");
        }
        else if (dbms.equals("MSSql_JT"))
        {
            throw new Exception("makeSQLDate for MSSql_JT not jet implemented!");
        }
        else if (dbms.equals("DB2"))
        {
            throw new Exception("makeSQLDate for DB2 not jet implemented!");
        }
        else if (dbms.equals("MySQL"))
        {
            // sDate is parsed with sDateFormat and written as yyyy-MM-dd. A null sDate gives null
            // from getString2Date and then an empty string.
            return(getDate2SqlString(getString2Date(sDate,sDateFormat)));
        }
        else
        {
            // An unknown dbms gives null here, while the Date overload throws.
            return(null);
        }	
    }

    public String makeSQLDate(String dbms, Date dDate) throws Exception
    {
        if (dbms.equals("Oracle"))
        {
            throw new Exception("makeSQLDate for Oracle not jet implemented!");
        }
        else if (dbms.equals("MSSql"))
        {
            throw new Exception("makeSQLDate for MSSql not jet implemented!");
        }
        else if (dbms.equals("MSSql_JT"))
        {
            throw new Exception("makeSQLDate for MSSql_JT not jet implemented!");
        }
        else if (dbms.equals("DB2"))
        {
            throw new Exception("makeSQLDate for DB2 not jet implemented!");
        }
        else if (dbms.equals("MySQL"))
        {
            // MySQL is the only name that returns a value. A null dDate gives an empty string.
            return(getDate2SqlString(dDate));
        }
        else
        {
            throw new Exception("makeSQLDate for unknown database!");
        }
    }

/* Funktionen für kalendarische Auswertungen */
/**
 * Die Funktion verwendet die feststehenden Feiertage für die Bundesrepublik Deutschland.
 * Es handelt sind um die folgenden Feiertage:
 *  1. Neujahr	01.01.<JAHR> (gesetzlicher Ruhetag)
  *  2. Heilige Drei Könige	06.01.<JAHR> (länderspezifischer Tag)
  *  3. 1. Mai	01.05.<JAHR> (gesetzlicher Ruhetag)
  *  4. Mariä Himmelfahrt	15.08.<JAHR> (länderspezifischer Tag)
  *  5. Tag d.dtsch. Einheit	03.10.<JAHR> (gesetzlicher Ruhetag)
  *  6. Reformationstag	31.10.<JAHR> (länderspezifischer Tag)
  *  7. Allerheiligen	01.11.<JAHR> (länderspezifischer Tag)
  *  8. Heiligabend	24.12.<JAHR> (gesetzlicher Ruhetag)
  *  9. 1. Weihnachtsfeiertag	25.12.<JAHR> (gesetzlicher Ruhetag)
  *  10. 2. Weihnachtsfeiertag	26.12.<JAHR> (gesetzlicher Ruhetag)
  *  11. Silvester	31.12.<JAHR> (gesetzlicher Ruhetag)
 * @return ArrayList: gib eine Liste gef. Feiertage zurück.<br>
 **/
public ArrayList createFixHolidaysOfGermany(String caYear) throws Exception {
  Tool4Number t4n = new Tool4Number();
  // The result is null, not an empty list, when caYear is null or fails the isLongNumber check.
  if ((caYear == null) || (t4n.isLongNumber(caYear) == false))
  {
      return null;
  }
  List4Holiday l4h = null;
  ArrayList result = new ArrayList();
  //  01.01.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("01.01."+caYear),null,"Neujahr",true);
  result.add(l4h);
  //  06.01.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("06.01."+caYear),null,"Heilige Drei Könige",true);
  result.add(l4h);
  //  01.05.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("01.05."+caYear),null,"1. Mai",true);
  result.add(l4h);
  //  15.08.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("15.08."+caYear),null,"Mariä Himmelfahrt",true);
  result.add(l4h);
  //  03.10.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("03.10."+caYear),null,"Tag der deutschen Einheit",true);
  result.add(l4h);
  //  31.10.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("31.10."+caYear),null,"Reformationstag",true);
  result.add(l4h);
  //  01.11.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("01.11."+caYear),null,"Allerheiligen",true);
  result.add(l4h);
  //  24.12.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("24.12."+caYear),null,"Heiligabend",true);
  result.add(l4h);
  //  25.12.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("25.12."+caYear),null,"1. Weihnachtsfeiertag",true);
  result.add(l4h);
  //  26.12.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("26.12."+caYear),null,"2. Weihnachtsfeiertag",true);
  result.add(l4h);
  //  31.12.<JAHR>
  l4h = new List4Holiday(new SimpleDateFormat("dd.MM.yyyy").parse("31.12."+caYear),null,"Silvester",true);
  result.add(l4h);
  return (result);
}

/**
 * Die Funktion verwendet die variablen Feiertage für die Bundesrepublik Deutschland.
 * Es handelt sind um die folgenden Feiertage:
 *  12. Karfreitag	Ostersonntag-2	nein/gesetzlicher Ruhetag
  *  13. Ostersonntag	Ostersonntag		nein
  *  14. Ostermontag	Easter sonntag+1	nein/gesetzlicher Ruhetag
  *  14. Himmelfahrt      40. Tag nach Ostersonntag nein/gesetzlicher Ruhetag
  *  15. Pfingstsonntag	50. Tag nach Ostersonntag	nein
  *  16. Pfingstmontag	51. Tag nach Ostersonntag	nein/gesetzlicher Ruhetag
  *  17. Fronleichnam	61. Tag nach Ostersonntag	nein/gesetzlicher Ruhetag(länderspez)
  *  18. 1. Advent	24.12.<JAHR>-<Tage, die der weihnachtsfeiertag (Wotag) minus days(1.ADvent)>
  *  19. Buß & Bettag	(1.Advent)-11 	nein/gesetzlicher Ruhetag(länderspez)
  *  20. Rosenmontag	Ostersonntag-48	nein
  *  21. Aschermittwoch	Ostersonntag-46	nein
  *  22. Totensonntag		(1.Advent)-7	nein
 * @return ArrayList: gib eine Liste gef. Feiertage zurück.<br>
 **/
  public ArrayList createNonFixHolidaysOfGermany(String caYear) throws Exception {
  Tool4Number t4n = new Tool4Number();
  if ((caYear == null) || (t4n.isLongNumber(caYear) == false))
  {
      return null;
  }
  ArrayList result = new ArrayList();
  List4Holiday l4h = null;
  // Every movable date derives from this Easter date or from dfirstAdv below. The list order is
  // fixed but not chronological.
  Date dEaster = calcEaster(caYear);
  // -2
  l4h = new List4Holiday(this.getAddedDays2Date(dEaster,-2),null,"Karfreitag",true);
  result.add(l4h);
  // 0
  l4h = new List4Holiday(dEaster,null,"Ostersonntag",true);
  result.add(l4h);
  // 1
  l4h = new List4Holiday(this.getAddedDays2Date(dEaster,1),null,"Ostermontag",true);
  result.add(l4h);
  // 40
  l4h = new List4Holiday(this.getAddedDays2Date(dEaster,39),null,"Himmelfahrt",true);
  result.add(l4h);
  // 50
  l4h = new List4Holiday(this.getAddedDays2Date(dEaster,49),null,"Pfingstsonntag",true);
  result.add(l4h);
  // 51
  l4h = new List4Holiday(this.getAddedDays2Date(dEaster,50),null,"Pfingstmontag",true);
  result.add(l4h);
  // 61
  l4h = new List4Holiday(this.getAddedDays2Date(dEaster,60),null,"Fronleichnam",true);
  result.add(l4h);
  // The Advent calculation starts from 24.12. of the same year.
  Date dChrismans = new SimpleDateFormat("dd.MM.yyyy").parse("24.12."+caYear);
  int daypos = this.getCurrDayOfWeek(dChrismans);
  // 24.12. minus (20 + its weekday number) lands on the fourth Sunday before Christmas Day.
  // Example 2024: 24.12. is a Tuesday (3), and 23 days back gives Sunday 01.12.2024. If 24.12. is
  // a Sunday (1), 21 days back gives 03.12., and 24.12. is itself the fourth Advent.
  Date dfirstAdv = this.getAddedDays2Date(dChrismans,-20-daypos);
  l4h = new List4Holiday(dfirstAdv,null,"Erster Advent",true);
  result.add(l4h);
  // according first adv
  l4h = new List4Holiday(this.getAddedDays2Date(dfirstAdv,-11),null,"Buß- und Bettag",true);
  result.add(l4h);
  // Rosenmontag at -48 and Aschermittwoch at -46 are the Monday and the Wednesday of the same
  // week before Lent.
  l4h = new List4Holiday(this.getAddedDays2Date(dEaster,-48),null,"Rosenmontag",true);
  result.add(l4h);
  l4h = new List4Holiday(this.getAddedDays2Date(dEaster,-46),null,"Aschermittwoch",true);
  result.add(l4h);
  l4h = new List4Holiday(this.getAddedDays2Date(dfirstAdv,-7),null,"Totensonntag",true);
  result.add(l4h);
  return (result);
}

/**
 * Die Funktion verwendet die Beschreibung des Jahres, für welches das Osterfest
 * ermittelt werden soll. Die berechnet, nach der gregorianischer Kalender, das Datum des
 * Osterfestes.
 * @return Date: das Datum des Ostersonntags wird zurückgeliefert.<br>
 **/
public Date calcEaster(String caYear) throws Exception {
  int M = 0, N = 0;
  // The century bands choose M and N for the Gregorian calendar. The checks compare strings, so
  // they follow numeric order only for plain four-digit years. Any year outside 1700 to 2199 keeps
  // M and N at 0.
  if ((caYear.compareTo("1700") >= 0) && (caYear.compareTo("1799") <= 0))
  {
      M = 23;
      N = 3;
  }
  else if ((caYear.compareTo("1800") >= 0) && (caYear.compareTo("1899") <= 0))
  {
      M = 23;
      N = 4;
  }
  else if ((caYear.compareTo("1900") >= 0) && (caYear.compareTo("2099") <= 0))
  {
      M = 24;
      N = 5;
  }
  else if ((caYear.compareTo("2100") >= 0) && (caYear.compareTo("2199") <= 0))
  {
      M = 24;
      N = 6;
  }
  // Gauss's Easter rule: with a = year mod 19, b = year mod 4 and c = year mod 7, Easter Sunday
  // falls on March 22 + d + e. Worked for 2024: a = 10, b = 0, c = 1, d = (190 + 24) mod 30 = 4, e
  // = (0 + 4 + 24 + 5) mod 7 = 5, so OT = 31 and the result is 31.03.2024.
  int iyear = Integer.parseInt(caYear);
  int a = iyear%19;
  int b = iyear%4;
  int c = iyear%7;
  int d = (19*a + M)%30;
  int e = (2*b + 4*c + 6*d + N)%7;
  int OM = 3;
  int OT = 22+d+e;
  // Above 31 the date moves into April. 22 + d + e is at most 22 + 29 + 6 = 57, so after
  // subtracting 31 the April day is at most 26.
  if(OT > 31) {
      OT = OT-31;
      OM = 4;
      // These are the rule's two fixed exceptions. An April 26 becomes April 19, and an April 25
      // with d = 28 and a > 10 becomes April 18.
      if(OT == 26)
        OT = 19;
      if((OT == 25) && (d == 28) && (a > 10))
        OT = 18;
  }
  String cOT = Integer.toString(OT);
  if(cOT.length() < 2)
     cOT = "0"+cOT;
  String cOM = Integer.toString(OM);
  if(cOM.length() < 2)
     cOM = "0"+cOM;
  String easter = cOT+"."+cOM+"."+caYear;
  SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
  // The result is Easter Sunday at midnight in the default time zone. A caYear that is not a
  // number fails with an exception before this point.
  return sdf.parse(easter);
}

/**
 * Die Funktion verwendet ein julianisches Datum, um die Greenwich-Sternzeit um 0 Uhr UT zu ermitteln.
 * @return ArrayList: Stunden, Minuten, Sekunden und die Sternzeit in Stunden.<br>
 **/
public ArrayList calcGMST(double JD) throws Exception {
  // Let T = (JD-2415020)/36525; where JD is the Julian day number at 0 hrs UT
  JD = (JD-2415020.0)/36525.0;
  // JD now holds Julian centuries of 36525 days counted from JD 2415020. Earlier days give a
  // negative value and are refused.
  if (JD < 0.0)
      throw(new Exception("this program can evaluate the gmst-0H-UT only for the years following 1900."));
  ArrayList result = new ArrayList();
  // S in seconds
  double S =  23925.836+8.640184542E06*JD+0.0929*(JD*JD);
  // Then subtract the whole multiples of 24 hours from S
  S -= ((int)(S/86400.0))*86400.0;
  // S has been reduced to one day, 0 to 86,400 seconds. It is then split into whole hours, whole
  // minutes and the remaining seconds with their fraction. Example: JD 2415020.5 gives about
  // 24,044.1 s, which is 6 h 40 min 44.1 s.
  double T1 = (int) (S/3600); // hours
  S -= T1*3600;
  double T2 = (int) (S/60); // minute
  double T3 = S-T2*60;
  S = T1+T2/60.0+T3/3600.0;
  // The list holds four Doubles: hours, minutes, seconds, and the same time as decimal hours
  // (about 6.679 in the example).
  result.add(new Double(T1));
  result.add(new Double(T2));
  result.add(new Double(T3));
  result.add(new Double(S));
  return result;
}
}
