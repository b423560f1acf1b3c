/*
 * Checks that AbstractETL's extract, transform and load together call the ten ETLLifeCycle steps
 * in a fixed order. A dynamic proxy implements ETLLifeCycle and records the name of each invoked
 * method, so the list shows exactly which steps ran and in what order.
 */
package warehouse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AbstractETLTest {

    @Test
    public void runsTheLifeCycleStepsInOrder() {
        List<String> steps = new ArrayList<>();
        ETLLifeCycle lifeCycle = (ETLLifeCycle) Proxy.newProxyInstance(ETLLifeCycle.class.getClassLoader(),
                new Class<?>[] {ETLLifeCycle.class}, (proxy, method, args) -> {
                    steps.add(method.getName());
                    // Returning null suits void steps; a step declared with a primitive return
                    // type would make the proxy throw.
                    return null;
                });
        ETL etl = new AbstractETL() {
            @Override
            public ETLLifeCycle getLifeCycle() {
                return lifeCycle;
            }
        };
        // The three calls must together produce the ten names below in order; which call runs
        // which step is not checked.
        etl.extract();
        etl.transform();
        etl.load();
        assertEquals(Arrays.asList("initiateCycle", "buildReferenceData", "extract", "validate", "transform",
                "stage", "audit", "publish", "archive", "cleanup"), steps);
    }
}
