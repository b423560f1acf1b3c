package com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Speaks text with the say command.
 */
public class ComputerVoice {

    public static void speak(String text) {
        speak(text, null);
    }

    /**
     * Runs say on the text, with the voice (such as ALEX) when one is given, and waits for it.
     */
    public static void speak(String text, String voice) {
        List<String> command = new ArrayList<>(List.of("say"));
        if (null != voice) {
            command.addAll(List.of("-v", voice));
        }
        command.add(text);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getInputStream().transferTo(System.out);
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

}
