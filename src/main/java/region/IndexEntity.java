package region;

/**
 * An entry of the letter-indexed list (PyAdapter): its index key decides the letter group it is
 * shown under and its order within the list.
 */
public interface IndexEntity {
    String getIndexKey();
}
