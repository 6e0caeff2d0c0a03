package com.tv.jalnoren.song2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Catches what the Lua bridge and the game library print while a test runs. */
public class LuaOutput {

    private final PrintStream original = System.out;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public LuaOutput() {
        System.setOut(new PrintStream(bytes, true));
    }

    /** What was printed since the last call, echoed to the real output. */
    public String take() {
        String text = bytes.toString();
        bytes.reset();
        original.print(text);
        return text;
    }

    public void close() {
        take();
        System.setOut(original);
    }
}
