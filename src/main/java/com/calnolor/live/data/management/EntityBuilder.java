/*
 * Generates Java classes from a Model with CodeModel: each model becomes a class in package
 * com.calnolor, and each property becomes a package-private field with a public getter and setter.
 * String-typed properties use java.lang.String. Any other property type becomes a class of its
 * own, defined recursively, unless the package already holds one by that name. build uses a fresh
 * code model on each call and writes the sources to disk.
 */
package com.calnolor.live.data.management;

import com.calnolor.live.data.Property;
import com.calnolor.live.data.modeling.Model;
import com.sun.codemodel.JClassAlreadyExistsException;
import com.sun.codemodel.JCodeModel;
import com.sun.codemodel.JDefinedClass;
import com.sun.codemodel.JExpr;
import com.sun.codemodel.JMethod;
import com.sun.codemodel.JMod;
import com.sun.codemodel.JPackage;

import java.io.File;

/**
 * Generates Java source for a model, and for the models its properties are typed with, using the
 * CodeModel library.
 */
public class EntityBuilder {

    /**
     * Define Class
     * @param model
     * @param pkg
     */
    private static JDefinedClass defineClass(Model model, JPackage pkg) {

        try {
            // The class is registered in the package before its properties are walked, so a
            // property typed with this model, or a cycle back to it, finds it through _getClass
            // instead of recursing forever.
            JDefinedClass jClass = pkg._class(model.getName().getValue());

            if (null == model.getProperties()) {
                return jClass;
            }

            for (Property property : model.getProperties()) {

                // Capitalizes the first letter for the accessor names, e.g. "owner" gives getOwner
                // and setOwner; an empty name makes substring throw.
                String camelCasedPropertyName = property.getName().getValue().substring(0, 1).toUpperCase() + property.getName().getValue().substring(1);
                JMethod getter, setter;

                if ("String".equals(property.getType().getName().getValue())) {

                    jClass.field(JMod.NONE, String.class, property.getName().getValue());

                    getter = jClass.method(JMod.PUBLIC, String.class, "get" + camelCasedPropertyName);
                    setter = jClass.method(JMod.PUBLIC, void.class, "set" + camelCasedPropertyName);

                    setter.param(String.class, property.getName().getValue());

                } else {

                    JDefinedClass propertyClass;

                    // Reuses a class already in the package, so a type shared by several
                    // properties is defined once.
                    if (null != pkg._getClass(property.getType().getName().getValue())) {
                        propertyClass = pkg._getClass(property.getType().getName().getValue());
                    } else {
                        // The property's type is passed on as a Model and defined the same way.
                        propertyClass = defineClass(property.getType(), pkg);
                    }

                    jClass.field(JMod.NONE, propertyClass, property.getName().getValue());

                    getter = jClass.method(JMod.PUBLIC, propertyClass, "get" + camelCasedPropertyName);
                    setter = jClass.method(JMod.PUBLIC, void.class, "set" + camelCasedPropertyName);
                    setter.param(propertyClass, property.getName().getValue());
                }

                // The getter returns this.name, and the setter assigns its same-named parameter to
                // this.name.
                getter.body()._return(JExpr._this().ref(property.getName().getValue()));
                setter.body().assign(JExpr._this().ref(property.getName().getValue()), JExpr.ref(property.getName().getValue()));

            }
            return jClass;
        } catch (JClassAlreadyExistsException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Build
     * @param model
     */
    public static void build(Model model) {

        JCodeModel cm = new JCodeModel();
        // Each call starts a new code model, so classes from earlier builds are not reused.
        JPackage pkg = cm._package("com.calnolor");

        defineClass(model, pkg);

        try {
            File dest = new File(System.getProperty("entity.sources", "."));
            // Writes one source file per defined class under dest (the entity.sources folder, by
            // default the working directory), in directories that follow the package name.
            cm.build(dest);
        } catch (Exception e) {
            // Any write failure is rethrown unchecked, with the cause kept.
            throw new IllegalStateException("Unable to write the generated sources.", e);
        }
    }

}
