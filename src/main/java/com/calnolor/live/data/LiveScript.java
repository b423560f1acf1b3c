/*
 * Holds a script's name, model and node list. All three start null, and the node list is kept by
 * reference, so changes to the passed list show through getNodes.
 */
package com.calnolor.live.data;

import com.calnolor.live.data.modeling.Model;

import java.util.List;

/**
 * A named script of nodes and the model it runs against.
 */
public class LiveScript {

    private String name;
    private Model model;
    private List<Node> nodes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public List<Node> getNodes() {
        return nodes;
    }

    public void setNodes(List<Node> nodes) {
        this.nodes = nodes;
    }
}
