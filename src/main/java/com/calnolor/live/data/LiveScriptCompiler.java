/*
 * Turns a LiveScript into a Module, which holds a shared Model and an ordered list of closures,
 * one per declaration or statement cell. compile(LiveScript) hands the module's model to every
 * node, and compile(Node) hands it on to every cell before compiling the cells in document order.
 * Declaration cells are parsed with extractDeclaration, and their closures register a variable in
 * the running model. Statement cells are parsed with extractStatement, and their closures send a
 * RedisMessage through the inherited say. The closures run later, in order, against the model
 * passed in at run time.
 */
package com.calnolor.live.data;

import com.calnolor.live.Logger;
import com.calnolor.live.data.modeling.Model;
import com.calnolor.live.data.modeling.Variable;
import com.calnolor.live.data.tracking.Declaration;

import controller.LiveController;

import java.util.ArrayList;
import java.util.List;

import notary.Label;

import servlets.RedisMessage;

/**
 * 
 * LiveScriptCompiler
 * 
 * A compiler for LiveScript
 * 
 */
public class LiveScriptCompiler extends LiveController {

    // The Compiled Module
    private Module module;

    /**
     * Constructor
     */
    public LiveScriptCompiler() {
        super("account-controller");
    }

    /**
     * Compile Entry Point
     * @param liveScript
     * @return
     */
    public Module compile(LiveScript liveScript) {
        // Each call starts a new module; compile(Cell) appends to this field, so
        // compile(LiveScript) must run before any compile(Cell) but a statement's.
        module = new Module();
        // Closures are appended in compile order, which is the order the runtime later applies
        // them.
        module.setVector(new ArrayList<Closure<Model>>());
        module.setModel(new Model());
        final List<Node> nodes = liveScript.getNodes();
        for (Node node : nodes) {
            // All nodes share the module's single Model instance.
            node.setModel(module.getModel());
            compile(node);
        }
        return module;
    }

    /**
     * Compile Node
     * @param node
     */
    public void compile(Node node) {
        final List<Cell> cells = node.getCells();
        for (Cell cell : cells) {
            cell.setModel(node.getModel());
            compile(cell);
        }
    }

    /**
     * Compile Cell
     * @param cell
     */
    public Closure<Model> compile(Cell cell) {
        final Closure<Model> closure = new Closure<Model>();

        if (cell.getType().equals(CellType.STATEMENT)) {
            final Statement statement = extractStatement(cell.getValue());

            closure.setLambda(new Lambda<Model, Model>() {
                @Override
                public Model apply(Model context) {
                    Variable actor, reactor;
                    if (context.hasPropertyNamed(statement.getActor())) {
                        actor = context.get(statement.getActor());
                    }
                    if (context.hasPropertyNamed(statement.getReactor())) {
                        reactor = context.get(statement.getReactor());
                    }
                    // The message goes to the actor's group on the action's channel and carries
                    // the reactor's variable from the context; e.g. "door was opened by alice"
                    // sends the context's alice entry to group door on channel opened.
                    RedisMessage redisMessage = new RedisMessage();
                    redisMessage.setGroup(statement.getActor());
                    redisMessage.setChannel(statement.getAction());
                    redisMessage.setMessage(context.get(statement.getReactor()));
                    say(redisMessage);
                    Logger.log("Execution Result");
                    Logger.log(context);
                    return context;
                }
            });
            // A statement compiled on its own, as a parsed script line is, has no module to join.
            if (null != module) {
                module.addClosure(closure);
            }
            return closure;
        }

        else if (cell.getType().equals(CellType.DECLARATION)) {
            Declaration declaration = extractDeclaration(cell.getValue());
            final Variable variable = declaration.toVariable();
            // The closure's own variable map gets the variable under its type name, but the
            // runtime passes the module model, not this map, as the context.
            closure.getVariableMap().put(variable.getEntityInstance().getType().getName().getValue(), variable);
            closure.setLambda(new Lambda<Model, Model>() {
                @Override
                public Model apply(final Model context) {
                    Model model = context;

                    assert context.equals(model);

                    String key = variable.getEntityInstance().getType().getName().getValue();
                    // Only the first declaration with a given type name stores its variable; later
                    // ones reuse the variable already stored under that key.
                    if (!context.hasPropertyNamed(key)) {
                        context.put(variable.getEntityInstance().getType().getName().getValue(), variable);
                    }
                    final Variable storedVariable = context.get(key);
                    try {
                        // The stored variable's entity instance is pointed at the whole context; a
                        // null anywhere along this chain is printed, and execution goes on.
                        storedVariable.getEntityInstance().setEntity(context);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // The property is named after the declared variable and typed like the stored
                    // one; since model is context, the context ends up holding the variable under
                    // both its type name and its own name.
                    Property property = new Property();
                    property.setName(Label.create(variable.getName()));
                    try {
                        property.setType(storedVariable.getEntityInstance().getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    property.setVariable(storedVariable);
                    model.addProperty(property);
                    Logger.log("Execution Result");
                    Logger.log(context);
                    context.put(property.getName().getValue(), property.getVariable());
                    return context;
                }
            });
        }

        else if (cell.getType().equals(CellType.STATEMENT)) {

        }
        module.addClosure(closure);
        return closure;
    }

    /**
     * Splits "X was Y by Z" into actor X, action Y and reactor Z; e.g. "door was opened by alice"
     * gives door, opened and alice. indexOf > 0 requires each marker to come after the start, a
     * part whose marker is missing stays null, and [1] takes only the piece after the first
     * marker.
     */
    private Statement extractStatement(String value) {
        Statement statement = new Statement();
        if (value.indexOf(" was ") > 0) {
            statement.setActor(value.split(" was ")[0]);
        }

        if (value.indexOf(" by ") > 0) {
            statement.setReactor(value.split(" by ")[1]);
        }

        if (value.indexOf(" was ") > 0 && value.indexOf(" by ") > 0) {
            statement.setAction(value.split(" was ")[1].split(" by ")[0]);
        }

        return statement;
    }

    /**
     * Extract Declaration
     * Takes a LiveLang declaration and returns a Declaration
     * @param statement
     * @return declaration
     */
    public Declaration extractDeclaration(String statement) {
        // Create a storage object for the extracted declaration
        Declaration declaration = new Declaration();
        String normalizedStatement = statement;

        // " is a " is tested first because it contains " is ", and the plain replacement would
        // leave "a Vehicle" on the right.
        if (statement.contains(" is a ")) {
            declaration.setCopula("is a");
            normalizedStatement = statement.replace(" is a ", " = new ");
        }

        else {
            declaration.setCopula("is");
            normalizedStatement = statement.replace(" is ", " = ");
        }

        // The text must hold " is "; otherwise the split yields one piece and associations[1]
        // throws ArrayIndexOutOfBoundsException, and any pieces beyond the second are ignored.
        String[] associations = normalizedStatement.split(" = ");
        String leftAssociation = associations[0];
        String rightAssociations = associations[1];

        declaration.setSubject(leftAssociation);

        if (rightAssociations.contains("new ")) {
            declaration.setComplement(rightAssociations.replace("new ", ""));
        }

        return declaration;
    }

}
