/*
 * Stand-in for an outside library's custom command on a selected path:
 * its three texts, with the parameters filled in, make a command line;
 * blank texts are left out. Called members only.
 */
package com.jgoodies.e.a.e;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public final class c {

    private final String[] texts;

    public c(String first, String second, String third) {
        texts = new String[] {first, second, third};
    }

    /** Starts the command for the given parameters. */
    public void execute(Object[] parameters) {
        List<String> command = new ArrayList<>();
        for (String text : texts) {
            if (!text.isEmpty()) {
                command.add(MessageFormat.format(text, parameters));
            }
        }
        if (command.isEmpty()) {
            return;
        }
        try {
            new ProcessBuilder(command).start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
