/*
 * Persists one value, reporting success as a boolean or throwing OperationFault.
 */
package warehouse.persistence;

public interface PersistenceOperation<VirtualType> {
    public boolean persist(VirtualType persistThis) throws OperationFault;
}
