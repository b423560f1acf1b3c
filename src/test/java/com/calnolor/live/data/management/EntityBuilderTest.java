package com.calnolor.live.data.management;

import com.calnolor.live.data.modeling.Model;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import notary.Label;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class EntityBuilderTest {

    @Test
    public void writesTheModelAndItsPropertyTypes() throws Exception {
        Path garage = Paths.get("/com/calnolor/Garage.java");
        Path car = Paths.get("/com/calnolor/Car.java");
        Files.deleteIfExists(garage);
        Files.deleteIfExists(car);
        Model model = ModelBuilder.build();
        model.setName(Label.create("Garage"));
        model.addProperty(PropertyBuilder.build("name", "String"));
        model.addProperty(PropertyBuilder.build("car", "Car"));

        EntityBuilder.build(model);

        String source = new String(Files.readAllBytes(garage));
        assertTrue(source, source.contains("String name;") && source.contains("public void setCar(Car car)")
                && source.contains("public String getName()"));
        assertTrue(new String(Files.readAllBytes(car)).contains("public class Car"));
    }
}
