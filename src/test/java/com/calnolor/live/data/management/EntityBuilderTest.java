/*
 * Checks that building an entity from a model writes Java sources into the folder named by the
 * entity.sources property: the model's class under com/calnolor, plus a class for its Car property
 * type. A second test points the property at a folder that does not exist and expects an
 * IllegalStateException with nothing created.
 */
package com.calnolor.live.data.management;

import com.calnolor.live.data.modeling.Model;

import java.nio.file.Files;
import java.nio.file.Path;

import notary.Label;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class EntityBuilderTest {

    @After
    public void clear() {
        // Cleared after each test so one test's folder does not carry over to another.
        System.clearProperty("entity.sources");
    }

    private static Model garage() {
        Model model = ModelBuilder.build();
        model.setName(Label.create("Garage"));
        model.addProperty(PropertyBuilder.build("name", "String"));
        model.addProperty(PropertyBuilder.build("car", "Car"));
        return model;
    }

    @Test
    public void writesTheModelAndItsPropertyTypesIntoTheSourcesFolder() throws Exception {
        Path folder = Files.createTempDirectory("entities");
        System.setProperty("entity.sources", folder.toString());

        EntityBuilder.build(garage());

        String source = new String(Files.readAllBytes(folder.resolve("com/calnolor/Garage.java")));
        assertTrue(source, source.contains("String name;") && source.contains("public void setCar(Car car)")
                && source.contains("public String getName()"));
        assertTrue(new String(Files.readAllBytes(folder.resolve("com/calnolor/Car.java"))).contains("public class Car"));
    }

    @Test
    public void failsWhenTheSourcesCannotBeWritten() throws Exception {
        Path folder = Files.createTempDirectory("entities").resolve("missing");
        System.setProperty("entity.sources", folder.toString());
        try {
            EntityBuilder.build(garage());
            fail("build returned without writing the sources");
        } catch (IllegalStateException e) {
            // The builder does not create the missing folder itself.
            assertFalse(Files.exists(folder));
        }
    }
}
