/*
 * Holds a compile result: the shared Model and the ordered closures the runtime applies to it.
 * vector stays null until setVector runs, so addClosure needs setVector first; the compiler does
 * both in compile(LiveScript).
 */
package com.calnolor.live.data;

import com.calnolor.live.data.modeling.Model;

import java.util.List;

public class Module {

    // The Vector
    private List<Closure<Model>> vector;
    // The Model
    private Model model;
    private String applicaiton;

    /**
     * Constructor
     */
    public Module() {

    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public List<Closure<Model>> getVector() {
        return vector;
    }

    public void setVector(List<Closure<Model>> vector) {
        this.vector = vector;
    }

    /**
     * The parameter is a raw Closure, so its type argument is not checked when it is added.
     */
    public void addClosure(Closure closure) {
        vector.add(closure);
    }

    @Deprecated
    public String getApplicaiton() {
        return applicaiton;
    }

    @Deprecated
    public void setApplicaiton(String applicaiton) {
        this.applicaiton = applicaiton;
    }

}
