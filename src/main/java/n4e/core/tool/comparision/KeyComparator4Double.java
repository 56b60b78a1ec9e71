package n4e.core.tool.comparision;

import java.util.Comparator;

public class KeyComparator4Double implements Comparator {
    
    /**
     * Java-Standardmethoden used for objects comparing of objects arrays.
     */
    @Override
    public int compare(Object e1, Object e2) {
        // Castings der Eingabeparameter in KeyElement-Klasse
        KeyElement4Double ke1 = (KeyElement4Double) e1;
        KeyElement4Double ke2 = (KeyElement4Double) e2;
        // Castings der Key-Werte in gleichnamige Wrapperklasse
        Double key1 = new Double(ke1.getKey());
        // Boxing into Double lets compareTo order NaN above every number and -0.0 below 0.0, a
        // total order that sorting relies on.
        Double key2 = new Double(ke2.getKey());
        //solange die Schnittstelle einheitlich ist, kann nun die
        //compareTo-Methode dieser Klasse verwendet werden,
        //die für den Vergleich der Objekte zuständig ist
        return key1.compareTo(key2);
    }
}
