/*
 * Runs several n4e core tools one after another and prints what each returns: the German holidays
 * of a year, a sort by numeric key, a linear regression over four points, a PDF rendered from an
 * XSL-FO page that holds the regression text, and a chart of the points with the fitted line. One
 * regression object is shared by the later steps: its function string goes into the PDF and its
 * calcFunction supplies the chart line, so the regression has to run before both. The PDF is
 * written with FileOutputStream, which throws if the target directory does not exist.
 */
import java.awt.Color;
import java.awt.Font;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import n4e.core.list.List4Holiday;
import n4e.core.tool.Tool4Array;
import n4e.core.tool.Tool4Date;
import n4e.core.tool.Tool4Image;
import n4e.core.tool.Tool4Render;
import n4e.core.tool.comparision.KeyElement4LongString;
import n4e.core.toolmath.Tool4LinearRegression;

/**
 * Calls a handful of n4e core's tools and prints what came back; the PDF and the chart go to
 * target/.
 */
public class Example {

  @SuppressWarnings("unchecked")
  public static void main(String[] args) throws Exception {
    Tool4Date t4d = new Tool4Date();
    System.out.println("German holidays of 2025:");
    // The fixed-date and the movable holidays come from two separate calls; addAll appends the
    // movable ones, so the fixed holidays print first.
    ArrayList holidays = t4d.createFixHolidaysOfGermany("2025");
    holidays.addAll(t4d.createNonFixHolidaysOfGermany("2025"));
    for (Object entry : holidays) {
      List4Holiday holiday = (List4Holiday) entry;
      System.out.println("  " + holiday.dvdate + " " + holiday.name);
    }

    // The three elements are given out of order (30, 4, 12); sorting by the long key should print
    // four, twelve, thirty.
    ArrayList sorted = new Tool4Array().sortLongStringArray(new ArrayList(Arrays.asList(
        new KeyElement4LongString(30, "thirty"), new KeyElement4LongString(4, "four"),
        new KeyElement4LongString(12, "twelve"))));
    System.out.print("Sorted by key:");
    for (Object entry : sorted) {
      System.out.print(" " + ((KeyElement4LongString) entry).getValue());
    }
    System.out.println();

    Tool4LinearRegression regression = new Tool4LinearRegression();
    // The points are stored flat as alternating x and y values: (1, 3.1), (2, 4.9), (3, 7.2), (4,
    // 8.8). The chart loop below reads the same pairs by stepping two at a time.
    Vector points = new Vector(Arrays.asList(1.0, 3.1, 2.0, 4.9, 3.0, 7.2, 4.0, 8.8));
    String function = regression.getLinearRegressionFunction(points, 2);
    System.out.println("Linear regression: " + function + " (" + regression.getCorrelationCoefficient() + ")");

    String fo = "<?xml version=\"1.0\"?>"
        + "<fo:root xmlns:fo=\"http://www.w3.org/1999/XSL/Format\"><fo:layout-master-set>"
        + "<fo:simple-page-master master-name=\"page\" page-height=\"29.7cm\" page-width=\"21cm\">"
        + "<fo:region-body margin=\"2cm\"/></fo:simple-page-master></fo:layout-master-set>"
        + "<fo:page-sequence master-reference=\"page\"><fo:flow flow-name=\"xsl-region-body\">"
        + "<fo:block>" + function + "</fo:block>"
        + "</fo:flow></fo:page-sequence></fo:root>";
    // The page is a single 21 x 29.7 cm sheet with a 2 cm margin, and the returned bytes are
    // written out unchanged.
    byte[] pdf = new Tool4Render().renderFO2Pfd(fo);
    try (FileOutputStream out = new FileOutputStream("target/example.pdf")) {
      out.write(pdf);
    }
    System.out.println("PDF of " + pdf.length + " bytes written to target/example.pdf");

    Tool4Image chart = new Tool4Image(null, Tool4Image.COORDSYS_CARTESIAN, Tool4Image.COORDSYS_DIM2, 400, 300, true);
    chart.setPaintColor(Color.WHITE);
    chart.doInitialize();
    chart.setKoordSystem2D(true);
    // Stepping by two reads each (x, y) pair from the flat list; z is 0 because the chart is 2D.
    for (int ndx = 0; ndx < points.size(); ndx += 2) {
      chart.setPoint((Double) points.get(ndx), (Double) points.get(ndx + 1), 0);
    }
    // The fitted line runs from x 1 to x 4, the ends of the sample range, and both of its y values
    // are computed by the regression.
    chart.setLine(1, regression.calcFunction(1), 0, 4, regression.calcFunction(4), 0);
    // Points and line are added before calcFactors, and drawing and saving follow it.
    chart.calcFactors(Tool4Image.COORDSYS_XNOTY);
    chart.setPointSize(5);
    chart.drawLines(false, true);
    chart.drawPoints(false, true);
    chart.drawGridValues(new Font("Monospaced", Font.PLAIN, 9), 1, 1, Locale.GERMAN);
    chart.saveImage("target", "example-chart.jpg");
    System.out.println("Chart of " + chart.getImageWidth() + "x" + chart.getImageHeight()
        + " written to target/example-chart.jpg");
  }
}
