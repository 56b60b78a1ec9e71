package n4e.core.tool.comparision;

import java.util.Comparator;

public class KeyComparator4LongString implements Comparator {
    
    /**
     * Java-Standardmethoden used for objects comparing of objects arrays.
     */
    @Override
    public int compare(Object e1, Object e2) {
        // Castings der Eingabeparameter in KeyElement-Klasse
        KeyElement4LongString ke1 = (KeyElement4LongString) e1;
        KeyElement4LongString ke2 = (KeyElement4LongString) e2;
        long key1 = ke1.getKey();
        long key2 = ke2.getKey();
        // Equal keys keep 0; the two separate tests give -1 or 1 without subtracting, so extreme
        // long keys cannot overflow.
        int result = 0;
        if(key1 < key2){
            result = -1;
        }
        if(key1 > key2){
            result = 1;
        }
        return result;
    }
}
