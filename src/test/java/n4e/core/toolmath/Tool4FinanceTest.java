/*
 * Checks the finance helpers on hand-worked cash flows: an annuity, a capital value discounted per
 * period, an accumulated value that compounds a running balance, and the internal interest rate
 * that brings the capital value to zero. The payments are given as a Vector indexed by period,
 * starting at period 0.
 */
package n4e.core.toolmath;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class Tool4FinanceTest {

  /**
   * Packs the payments into a raw Vector; position t is the payment of period t.
   */
  private static Vector payments(Double... values) {
    return new Vector(Arrays.asList(values));
  }

  @Test
  public void annuityPaysBackAnAmount() throws Exception {
    // 1000 paid back in two equal rates at 10%: 1000 * 1.1^2 = c * 1.1 + c
    assertEquals(1210 / 2.1, new Tool4Annuity().getAnnuity(0.1, 0.1, payments(1000.0, 0.0, 0.0)), 1e-3);
  }

  @Test
  public void capitalValueDiscountsEachPayment() throws Exception {
    Tool4CapitalValue t4c = new Tool4CapitalValue();
    // Each payment t is divided by 1.1 to the power t: 60 / 1.1 and 60.5 / 1.21.
    assertEquals(-100 + 60 / 1.1 + 60.5 / 1.21, t4c.getCapitalValue(0.1, 0.05, payments(-100.0, 60.0, 60.5)), 1e-9);
    // a later outlay is discounted at the credit rate
    assertEquals(100 - 110 / 1.05, t4c.getCapitalValue(0.1, 0.05, payments(100.0, -110.0)), 1e-9);
  }

  @Test
  public void accumulatedValueChargesDebitAndCreditRates() throws Exception {
    Tool4AccumulatedValue t4a = new Tool4AccumulatedValue();
    // -100 * 1.1 + 50 = -60, and -60 * 1.1 + 60 = -6. A negative balance grows at the debit rate
    // 0.1.
    assertEquals(-6, t4a.getAccumulatedValue(0.1, 0.05, payments(-100.0, 50.0, 60.0)), 1e-9);
    // 100 * 1.05 - 50 = 55. A positive balance grows at the credit rate 0.05.
    assertEquals(105 - 50, t4a.getAccumulatedValue(0.1, 0.05, payments(100.0, -50.0)), 1e-9);
  }

  @Test
  public void internalInterestMakesTheValueZero() throws Exception {
    // -100 + 60/(1+r) + 60/(1+r)^2 = 0: 100u^2 - 60u - 60 = 0 with u = 1+r
    assertEquals((60 + Math.sqrt(27600)) / 200 - 1,
        new Tool4Internalinterest().getInternalInterest(payments(-100.0, 60.0, 60.0)), 1e-5);
  }
}
