package com.tv.jalnoren.song2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Catches what the Lua bridge, the game library and the stand-ins print (and errors) while a test runs. */
public class LuaOutput {

    /**
     * The streams in place at construction are kept here, so close() puts back whatever was active
     * before.
     */
    private final PrintStream original = System.out;
    private final PrintStream originalErr = System.err;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public LuaOutput() {
        // One autoflushing stream for both out and err keeps their lines in the order they were
        // printed.
        PrintStream both = new PrintStream(bytes, true);
        System.setOut(both);
        System.setErr(both);
    }

    /** What was printed since the last call, echoed to the real output. */
    public String take() {
        String text = bytes.toString();
        bytes.reset();
        original.print(text);
        return text;
    }

    /**
     * Must run after each test, or later output keeps going into this buffer.
     */
    public void close() {
        take();
        System.setOut(original);
        System.setErr(originalErr);
    }
}
