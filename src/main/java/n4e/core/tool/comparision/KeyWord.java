package n4e.core.tool.comparision;

/**
 * Ein Schluesselwort mit seinem Text; sortiert wird
 * nach dem Schluesselwort.
 *
 */
public class KeyWord {

    // Attribute für das Schluesselwort
    private String key;

    //Attribute für den Text
    private String value;

    /**
     * @return Returns the keyword.
     */
    public String getKey() {
        return this.key;
    }

    /**
     * @return Returns the text.
     */
    public String getValue() {
        return this.value;
    }

    public KeyWord(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
