package n4e.core.tool.comparision;

/**
 * Diese Klasse dient zum Sortieren von Keys anhand
 * Long-Zahlen. Als Value wird ein String
 * abgelegt.
 *
 */
public class KeyElement4LongString {

    // Attribute für KeyWert
    private long key;

    //Attribute für den Value-Wert
    private String value;

    /**
     * @return Returns the key.
     */
    public long getKey() {
        return this.key;
    }

    /**
     * @return Returns the value.
     */
    public String getValue() {
        return this.value;
    }

    public KeyElement4LongString(long key, String value) {
        this.key = key;
        this.value = value;
    }
}
