/*
 * Exercises the live script pipeline. The compiler splits a declaration into subject, copula and
 * complement, and compiles a script's node cells into a module that the runtime executes. One test
 * reads from the account-controller bus the two messages published for two statements; another
 * runs declarations and inspects the module's model.
 */
package com.calnolor.live.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnolor.live.data.tracking.Declaration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import servlets.Bus;

public class LiveScriptCompilerTest {

    @Test
    public void extractsDeclarationsWithIsABeforeIs() {
        // Both copulas could match, and "is a" wins over "is", so the complement is "animal"
        // rather than "a animal".
        Declaration declaration = new LiveScriptCompiler().extractDeclaration("dog is a animal");
        assertEquals("dog", declaration.getSubject());
        assertEquals("is a", declaration.getCopula());
        assertEquals("animal", declaration.getComplement());
        declaration = new LiveScriptCompiler().extractDeclaration("age is 5");
        assertEquals("age", declaration.getSubject());
        assertEquals("is", declaration.getCopula());
        // With a plain "is" the complement stays null even though text follows it.
        assertNull(declaration.getComplement());
    }

    @Test
    public void statementsPublishActorAndActionOnAccountController() throws Exception {
        // The listener opens before execution so that neither published reply is missed.
        Bus bus = Bus.listen("account-controller");
        Node node = new Node();
        node.setCells(new ArrayList<>(List.of(cell(CellType.STATEMENT, "door was opened by bob"),
                cell(CellType.STATEMENT, "door was opened"))));
        LiveScript liveScript = new LiveScript();
        liveScript.setNodes(List.of(node));
        Module module = new LiveScriptCompiler().compile(liveScript);
        assertEquals(2, module.getVector().size());
        new LiveScriptRuntime().execute(module);
        // Each reply is awaited for up to 5000 ms, and they arrive in the order the statements
        // were written.
        JSONObject reply = bus.reply(5000);
        assertEquals("door", reply.getString("group"));
        assertEquals("opened", reply.getString("channel"));
        reply = bus.reply(5000);
        assertEquals("door", reply.getString("group"));
        // Without a "by" clause the statement still publishes its subject as the group, but no
        // channel.
        assertTrue(reply.isNull("channel"));
    }

    /**
     * The runtime runs the declarations in order on the module's model; a later declaration of a
     * type reuses the variable stored first.
     */
    @Test
    public void runtimeRunsTheDeclarationsIntoTheModel() {
        Node node = new Node();
        node.setCells(new ArrayList<>(List.of(cell(CellType.DECLARATION, "dog is a animal"), cell(CellType.DECLARATION, "rex is a animal"))));
        LiveScript liveScript = new LiveScript();
        liveScript.setNodes(List.of(node));
        Module module = new LiveScriptCompiler().compile(liveScript);
        new LiveScriptRuntime().execute(module);
        assertTrue(module.getVector().isEmpty());
        assertEquals("dog", module.getModel().get("animal").getName());
        assertEquals("dog", module.getModel().get("dog").getName());
        assertEquals("dog", module.getModel().get("rex").getName());
    }

    private static Cell cell(CellType type, String value) {
        Cell cell = new Cell();
        cell.setType(type);
        cell.setValue(value);
        return cell;
    }
}
