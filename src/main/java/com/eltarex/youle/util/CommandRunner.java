/*
 * Runs one shell command and gathers its exit code, standard output and error text into a
 * CommandResult. execCmd starts the process, reads standard output to its end, then standard
 * error, and only then waits for the exit code.
 */
package com.eltarex.youle.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class CommandRunner {

    /**
     * Runs the command through sh (su when asRoot) and blocks until it ends.
     */
    static CommandResult execCmd(String command, boolean asRoot) {
        CommandResult commandResult = new CommandResult();
        try {
            // The array form hands the whole command to sh -c as a single argument, so exec does
            // not split it on spaces.
            Process process = Runtime.getRuntime().exec(new String[]{asRoot ? "su" : "sh", "-c", command});
            commandResult.successMsg = read(process.getInputStream());
            commandResult.errorMsg = read(process.getErrorStream());
            commandResult.result = process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return commandResult;
    }

    private static String read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Every line gets a trailing '\n', including the last, so the output "a" then "b"
            // comes back as "a\nb\n".
            sb.append(line).append('\n');
        }
        reader.close();
        return sb.toString();
    }
}
