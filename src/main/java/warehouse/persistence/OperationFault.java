/*
 * Checked exception with no added fields, declared by PersistenceOperation.persist.
 */
package warehouse.persistence;

public class OperationFault extends Exception {

}
