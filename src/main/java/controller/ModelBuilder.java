package controller;

/**
 * Builds a new {@link Model} from JSON string.
 */
public class ModelBuilder {

    /**
     * Returns a new, empty {@link Model}; the JSON string is not read.
     *
     * @param jsonString the JSON source.
     * @return a new {@link Model} instance.
     */
    public static Model build(String jsonString) {
        return new Model();
    }
}
