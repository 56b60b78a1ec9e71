package n4e.core.tool.comparision;

import java.math.BigDecimal;

/**
 * Diese Klasse dient zum Sortieren von Keys anhand
 * double-Zahlen. Als Value wird ein double Wert
 * abgelegt.
 *
 */
public class KeyElement4Double {
  
  // Attribute für KeyWert
  private double key;
  
  //Attribute für den Value-Wert
  private double value;
  
  /**
   * @return Returns the key.
   */
  public double getKey() {
    return this.key;
  }
  
  /**
   * @return Returns the value.
   */
  public double getValue() {
    return this.value;
  }
  
  /**
   * @param input
   *            The value to set.
   */
  public void setValue(double input) {
    this.value = input;
  }
  
  /**
   * The key has no setter, so an element's sort position cannot change once it has been created.
   */
  public KeyElement4Double(double key, double value) {
    this.key = key;
    this.value = value;
  }
  
    public KeyElement4Double(double key, BigDecimal value) {
    this.key = key;
    // Rounds to the nearest double; a null BigDecimal throws.
    this.value = value.doubleValue();
  }
  
}
