package n4e.core.tool.comparision;

import java.util.Comparator;

public class KeyComparator implements Comparator {
    
    /**
     * Java-Standardmethoden used for objects comparing of objects arrays.
     */
    @Override
    public int compare(Object e1, Object e2) {
        // Castings der Eingabeparameter in KeyElement-Klasse
        KeyElement ke1 = (KeyElement) e1;
        KeyElement ke2 = (KeyElement) e2;
        //die compareTo-Methode der String-Klasse ist für den
        //Vergleich der Objekte zuständig
        return ke1.getKey().compareTo(ke2.getKey());
    }
}
