/*
 * Runs a compiled Module by applying its closures in order, each one receiving the model returned
 * by the one before, starting from the module's model.
 */
package com.calnolor.live.data;

import com.calnolor.live.data.modeling.Model;

import java.util.List;

/**
 * LiveScriptRuntime
 */
public class LiveScriptRuntime {

    /**
     * Constructor
     */
    public LiveScriptRuntime() {
    }

    /**
     * Execute
     * @param module
     */
    public void execute(Module module) {
        List<Closure<Model>> stack = module.getVector();
        Model model = module.getModel();
        // Closures are removed from the front as they run, so the module's vector is empty
        // afterwards and a second execute of the same module does nothing.
        while (!stack.isEmpty()) {
            model = execute(stack.remove(0), model);
        }
    }

    /**
     * Execute
     * @param closure
     * @param context
     * @return
     */
    @SuppressWarnings({ "unchecked" })
    public Model execute(final Closure<Model> closure, Model context) {
        return closure.getLambda().apply(context);
    }

}
