/*
 * Checks a VirtualEntity and reports as a boolean whether it is valid.
 */
package warehouse.validation;

import warehouse.VirtualEntity;

public interface VirtualEntityValidator {

    public boolean validate (VirtualEntity entityToBeValidated);
}
