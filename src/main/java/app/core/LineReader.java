/*
 * A background thread that reads a stream as text lines in the platform charset. It passes each
 * line, without its terminator, to the callback on this thread until the stream ends.
 */
package app.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

// Hands every line of a stream to its callback until the stream ends.
public class LineReader extends Thread {
    public InputStream stream;
    public LineCallback callback;

    public LineReader(InputStream stream, LineCallback callback) {
        this.stream = stream;
        this.callback = callback;
    }

    public interface LineCallback {
        void onLine(String line);
    }

    @Override
    public void run() {
        // try-with-resources closes the reader, and the stream under it, when reading ends; an
        // IOException just ends the thread.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                callback.onLine(line);
            }
        } catch (IOException e) {
        }
    }
}
