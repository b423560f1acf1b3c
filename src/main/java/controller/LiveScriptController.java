/*
 * Holds one LiveScript seeded with sample declarations and statements, and lets clients either
 * compile and run the whole script or run a single statement. The constructor builds a script with
 * one node whose cells are three DECLARATION and two STATEMENT entries. init compiles the whole
 * script into a Module and executes it, while parse replaces that node's cells with one new
 * statement and compiles only that cell. Because parse clears the seeded cells, an init after a
 * parse runs just the last parsed statement.
 */
package controller;

import com.calnolor.Message;
import com.calnolor.RegisterAsCallback;
import com.calnolor.live.data.Cell;
import com.calnolor.live.data.CellType;
import com.calnolor.live.data.LiveScript;
import com.calnolor.live.data.LiveScriptCompiler;
import com.calnolor.live.data.LiveScriptRuntime;
import com.calnolor.live.data.Module;
import com.calnolor.live.data.Node;

import java.util.ArrayList;
import java.util.List;

public class LiveScriptController extends LiveController {

    /**
     * Shared by init and parse; its first node is the one that parse overwrites.
     */
    private LiveScript liveScript;

    private Module module;

    public LiveScriptController(String group) {
        super(group);

        this.liveScript = new LiveScript();

        liveScript.setModel(new com.calnolor.live.data.modeling.Model());

        liveScript.setNodes(new ArrayList<Node>());

        List<Node> nodes = liveScript.getNodes();

        Node node = new Node();

        node.setCells(new ArrayList<Cell>());

        List<Cell> cells = node.getCells();


        Cell cell = new Cell();
        cell.setType(CellType.DECLARATION);
        cell.setValue("account-controller is a group");
        cells.add(cell);


        cell = new Cell();
        cell.setType(CellType.DECLARATION);
        cell.setValue("beer is a drink");
        cells.add(cell);


        cell = new Cell();
        cell.setType(CellType.DECLARATION);
        cell.setValue("dog is a animal");
        cells.add(cell);

        cell = new Cell();
        cell.setType(CellType.STATEMENT);
        cell.setValue("account-controller was logged in by dog");
        cells.add(cell);


        cell = new Cell();
        cell.setType(CellType.STATEMENT);
        cell.setValue("dog fetch beer for dana");
        cells.add(cell);

        nodes.add(node);

        liveScript.setName("Declare a new person.");

    }

    @RegisterAsCallback(group = "account-controller", channel = "init-livescript")
    public void init(Message message) {
        // The compiled module is kept in a field, replacing any earlier one on each call.
        module = new LiveScriptCompiler().compile(liveScript);
        new LiveScriptRuntime().execute(module);
    }

    @RegisterAsCallback(group = "account-controller", channel = "parse script")
    public void parse(Message message) {
        if (message.getData() instanceof String) {

            Cell cell = new Cell();
            cell.setValue((String) message.getData());
            cell.setType(CellType.STATEMENT);
            // get(0) relies on the constructor having added exactly one node.
            liveScript.getNodes().get(0).getCells().clear();
            liveScript.getNodes().get(0).getCells().add(cell);
            // Compiles the single cell and calls it directly, bypassing LiveScriptRuntime and the
            // stored module.
            new LiveScriptCompiler().compile(cell).call();
        }
    }

}
