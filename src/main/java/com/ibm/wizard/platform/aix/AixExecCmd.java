package com.ibm.wizard.platform.aix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs a command to its end and keeps its exit code, standard output and standard error. A command
 * that cannot start gives the result -1 and the reason in the errors.
 */
public class AixExecCmd {

    /**
     * Stays -1 when the command cannot start or waiting for it is interrupted.
     */
    private int result = -1;
    private String output = "";
    private String errors = "";

    public AixExecCmd(String[] command) {
        try {
            Process p = Runtime.getRuntime().exec(command);
            // A command that reads its input gets end of file at once instead of waiting.
            p.getOutputStream().close();
            final InputStream err = p.getErrorStream();
            final ByteArrayOutputStream errBuf = new ByteArrayOutputStream();
            // Standard error is read beside standard output, so neither pipe can fill and stall.
            Thread errReader = new Thread() {
                public void run() {
                    copy(err, errBuf);
                }
            };
            errReader.start();
            ByteArrayOutputStream outBuf = new ByteArrayOutputStream();
            copy(p.getInputStream(), outBuf);
            // Joined first, so all of standard error is in errBuf before it is turned into text.
            errReader.join();
            result = p.waitFor();
            output = outBuf.toString();
            errors = errBuf.toString();
        } catch (Exception e) {
            // Output stays empty, and the exception's text replaces the errors.
            errors = e.toString();
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        byte[] buf = new byte[4096];
        int n;
        try {
            // read waits for at least one byte or the end, so with a 4096-byte buffer only -1 ends
            // the loop.
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
        } catch (IOException e) {
            // What was read before the failure is kept.
            AixPlatformTools.aixDebugLog(1, "AixExecCmd: caught exception: " + e);
        }
    }

    public int getResult() {
        return result;
    }

    public String getOutput() {
        return output;
    }

    public String getErrors() {
        return errors;
    }
}
