package n4e.core.tool.comparision;

/**
 * Diese Klasse dient zum Sortieren von Keys anhand
 * Strings. Als Value wird ein beliebiges Objekt
 * abgelegt.
 *
 */
public class KeyElement {

    // Attribute für KeyWert
    private String key;

    //Attribute für den Value-Wert
    private Object value;

    /**
     * @return Returns the key.
     */
    public String getKey() {
        return this.key;
    }

    /**
     * @return Returns the value.
     */
    public Object getValue() {
        return this.value;
    }

    public KeyElement(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
