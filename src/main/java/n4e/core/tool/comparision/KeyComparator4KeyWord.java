package n4e.core.tool.comparision;

import java.util.Comparator;

public class KeyComparator4KeyWord implements Comparator {
    
    /**
     * Java-Standardmethoden used for objects comparing of objects arrays.
     */
    @Override
    public int compare(Object e1, Object e2) {
        // Castings der Eingabeparameter in KeyWord-Klasse
        KeyWord kw1 = (KeyWord) e1;
        KeyWord kw2 = (KeyWord) e2;
        //die compareTo-Methode der String-Klasse ist für den
        //Vergleich der Schluesselwoerter zuständig
        return kw1.getKey().compareTo(kw2.getKey());
    }
}
