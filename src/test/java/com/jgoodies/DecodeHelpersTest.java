/*
 * Loads and initialises every compiled class under target/classes, and fails naming the first one
 * whose static initialisation throws.
 */
package com.jgoodies;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * Every compiled class initialises: its decode helper takes the blank
 * encoded strings without throwing.
 */
class DecodeHelpersTest {

    @Test
    void everyClassInitialises() throws IOException {
        Path root = Paths.get("target/classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            // Each path becomes a binary class name: it is made relative to the root, the six
            // characters of ".class" are cut off, and separators turn into dots, so nested classes
            // keep their $ names.
            names = files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.'))
                    .collect(Collectors.toList());
        }
        ClassLoader loader = getClass().getClassLoader();
        for (String name : names) {
            // Passing true to forName runs the static initialisers, which is what the check is
            // about.
            assertDoesNotThrow(() -> Class.forName(name, true, loader), name);
        }
    }
}
