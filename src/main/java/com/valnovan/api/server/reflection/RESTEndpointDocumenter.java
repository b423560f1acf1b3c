/*
 * Scans the class path for classes under a package and reads a class's @Path value. getClasses
 * collects class file names from matching jar entries or by walking directories, then loads each
 * name. getRESTEndpointPath then works on one loaded class.
 */
package com.valnovan.api.server.reflection;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.ws.rs.Path;

/**
 * Finds the REST endpoints of the server by reflection.
 */
public class RESTEndpointDocumenter {

    /**
     * Every class in the package and the packages below it, from directories and jars on the class
     * path.
     */
    public static List<Class> getClasses(String packageName) throws IOException, ClassNotFoundException {
        // Resources are found and classes are loaded through this one loader, so both steps see
        // the same class path.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // Resource paths use slashes, so a.b becomes a/b.
        String path = packageName.replace('.', '/');
        List<String> names = new ArrayList<>();
        Enumeration<URL> resources = classLoader.getResources(path);
        while (resources.hasMoreElements()) {
            URL resource = resources.nextElement();
            // A jar resource gives access to the whole jar, so entries are filtered by prefix. The
            // trailing slash keeps a/b from matching a/bc.
            if ("jar".equals(resource.getProtocol())) {
                JarFile jarFile = ((JarURLConnection) resource.openConnection()).getJarFile();
                for (JarEntry entry : Collections.list(jarFile.entries())) {
                    if (entry.getName().startsWith(path + "/") && entry.getName().endsWith(".class")) {
                        // a/b/C.class becomes a.b.C.class, and the suffix is cut later.
                        names.add(entry.getName().replace('/', '.'));
                    }
                }
            } else {
                // URL paths escape characters such as spaces, so the path is decoded before it is
                // used as a file.
                findClassNames(new File(URLDecoder.decode(resource.getFile(), StandardCharsets.UTF_8)), packageName, names);
            }
        }
        List<Class> classes = new ArrayList<>();
        for (String name : names) {
            // Cuts the six-character .class suffix. The false argument keeps static initializers
            // from running during the scan.
            classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
        }
        return classes;
    }

    private static void findClassNames(File directory, String packageName, List<String> names) {
        File[] files = directory.listFiles();
        // listFiles gives null when the path is not a readable directory, which counts as no
        // classes.
        if (null == files) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectory names extend the package, so a/b/C.class becomes a.b.C.class.
                findClassNames(file, packageName + "." + file.getName(), names);
            } else if (file.getName().endsWith(".class")) {
                names.add(packageName + "." + file.getName());
            }
        }
    }

    /**
     * The value of the class's own @Path, or "/" when it has none.
     */
    public static String getRESTEndpointPath(Class clz) {
        Path path = (Path) clz.getAnnotation(Path.class);
        return null == path ? "/" : path.value();
    }
}
