package controller;

import java.util.List;

/**
 * Abstract FunctionLiteral Class.
 */
public abstract class FunctionLiteral {

    /**
     * A set of {@link Input}s that define the function parameters.
     *
     * @see Input
     */
    private List<Input> inputs;

    /**
     * A set of {@link Output}s that provide directional flow.
     *
     * @see Output
     */
    private List<Output> outputs;

    public abstract List<Output> calculate(List<Input> inputs);
}
