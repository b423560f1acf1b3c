package controller;

/**
 * Data warehouse controller interface.
 */
public interface DataWarehouseController {

    /**
     * Creates a new graph element into the data-store.
     */
    public void createNewGraph();

    /**
     * Retrieves an element by name.
     */
    public void getByGraphName();
}
