package n4e.core.tool.comparision;

import java.util.Comparator;

public class KeyComparator4Long implements Comparator {
    
    /**
     * Java-Standardmethoden used for objects comparing of objects arrays.
     */
    @Override
    public int compare(Object e1, Object e2) {
        // Castings der Eingabeparameter in KeyElement-Klasse
        KeyElement4Long ke1 = (KeyElement4Long) e1;
        // Both arguments must be KeyElement4Long, otherwise the cast throws ClassCastException.
        KeyElement4Long ke2 = (KeyElement4Long) e2;
        // Castings der Key-Werte in gleichnamige Wrapperklasse
        Long key1 = new Long(ke1.getKey());
        // Long.compareTo does not subtract, so extreme keys such as Long.MIN_VALUE cannot overflow
        // the sign.
        Long key2 = new Long(ke2.getKey());
        //solange die Schnittstelle einheitlich ist, kann nun die
        //compareTo-Methode dieser Klasse verwendet werden,
        //die für den Vergleich der Objekte zuständig ist
        return key1.compareTo(key2);
    }
}
