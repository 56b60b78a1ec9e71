package n4e.core.tool.comparision;

import java.math.BigDecimal;

/**
 * Diese Klasse dient zum Sortieren von Keys anhand
 * Long-Zahlen. Als Value wird ein Long Wert
 * abgelegt.
 *
 */
public class KeyElement4Long {
    
    // Attribute für KeyWert
    private long key;
    
    //Attribute für den Value-Wert
    private long value;
    
    /**
     * @return Returns the key.
     */
    public long getKey() {
        return this.key;
    }
    
    /**
     * @return Returns the value.
     */
    public long getValue() {
        return this.value;
    }
    
    /**
     * @param input
     *            The value to set.
     */
    public void setValue(long input) {
        this.value = input;
    }
    
    /**
     * Only the value can change later; the key fixed here decides the sort order.
     */
    public KeyElement4Long(long key, long value) {
        this.key = key;
        this.value = value;
    }
    public KeyElement4Long(long key, BigDecimal value) {
        this.key = key;
        // longValue drops any fraction, so 2.9 becomes 2; beyond the long range only the low-order
        // 64 bits are kept.
        this.value = value.longValue();
    }
}
