/*
 * Runs a native executable from the app's native library directory on its own thread and hands it
 * a file descriptor, both as a numeric argument and over a Unix-domain socket. run builds one
 * command string from the connection settings and starts the process. It forwards every stdout and
 * stderr line through onLine to logMessage, passes the descriptor with sendDescriptor, and then
 * blocks until the process exits. The process field is shared with interrupt, and both clear it
 * under this object's lock. A listener, when set, gets a status update before launch and another
 * after teardown.
 */
package app.daemon;

import android.content.Context;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.binding.ServiceBinding;
import app.core.LineReader;
import app.text.Strings;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

public class NativeProcessThread extends Thread implements LineReader.LineCallback {
    public static final String binaryName = Strings.decode("", "");
    public Context context;
    public ParcelFileDescriptor descriptor;
    public int index;
    public String address;
    public String subnet;
    public String route;
    public String extraArgs;
    public String extraOptions;
    public boolean withExtraArgs;
    public Listener listener;
    /**
     * Set by run when the child starts; cleared under this object's lock by both run's teardown
     * and interrupt.
     */
    public Process process;

    public NativeProcessThread(Context context, ParcelFileDescriptor descriptor, int index, String address, String subnet, String route, String extraArgs, String extraOptions, boolean withExtraArgs) {
        this.context = context;
        this.descriptor = descriptor;
        this.index = index;
        this.address = address;
        this.subnet = subnet;
        this.route = route;
        this.extraArgs = extraArgs;
        this.extraOptions = extraOptions;
        this.withExtraArgs = withExtraArgs;
    }

    @Override
    public void onLine(String line) {
        logMessage(Strings.decode("", "") + line);
    }

    public final void logMessage(String message) {
        Log.d(Strings.decode("", ""), message);
    }

    // Hands the descriptor to the native process over its local socket, retrying until it accepts.
    public final boolean sendDescriptor(ParcelFileDescriptor descriptor, File socket) throws InterruptedException {
        // maxTry counts down from 10 to 0 inclusive, so up to 11 connection attempts are made,
        // with about 5.5 seconds of sleeping in total before giving up.
        int maxTry = 10;

        logMessage(Strings.decode("", ""));

        while (maxTry >= 0) {
            try (LocalSocket ls = new LocalSocket()) {
                ls.connect(new LocalSocketAddress(socket.getAbsolutePath(), LocalSocketAddress.Namespace.FILESYSTEM));
                // The descriptor travels as ancillary data on the next write, and at least one
                // ordinary byte must be sent for it to be delivered, which is why a single byte is
                // written.
                ls.setFileDescriptorsForSend(new FileDescriptor[]{descriptor.getFileDescriptor()});
                ls.getOutputStream().write(42);
                ls.shutdownOutput();
                ls.close();
                return true;
            } catch (IOException e) {
                // A failed connect, for instance while the native process has not yet bound the
                // socket, waits 500 ms and tries again.
                Thread.sleep(500);
                maxTry--;
            }
        }
        return false;
    }

    public interface Listener {
    }

    @Override
    public void run() {
        // listener must be a ServiceBinding, because both status updates cast it and this cast
        // sits outside the try block.
        if (listener != null) {
            ((ServiceBinding) listener).service.updateStatus(Strings.decode("", ""));
        }
        try {
            String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
            StringBuilder progArgs = new StringBuilder();
            // With no descriptor nothing is launched, and run goes straight to teardown and the
            // final status update.
            if (descriptor != null) {
                File dataDir;
                // getDataDir exists only from API 24, so older releases fall back to
                // ApplicationInfo.dataDir.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    dataDir = context.getDataDir();
                } else {
                    String dataDirPath = context.getApplicationInfo().dataDir;
                    dataDir = dataDirPath != null ? new File(dataDirPath) : null;
                }
                File socket = new File(dataDir, Strings.decode("", ""));
                try {
                    if (!socket.exists()) {
                        socket.createNewFile();
                    }
                } catch (IOException e) {
                    // A failure to create the file is rethrown with its canonical path and ends up
                    // logged by the IOException handler below.
                    throw new IOException(Strings.decode("", "") + socket.getCanonicalPath());
                }

                // Runtime.exec(String) splits this string on whitespace, so each appended value
                // must contain no spaces to stay one argument.
                progArgs.append(nativeLibraryDir + Strings.decode("", ""));
                progArgs.append(binaryName);
                progArgs.append(Strings.decode("", "") + address);
                progArgs.append(Strings.decode("", "") + subnet);
                progArgs.append(Strings.decode("", "") + route);
                progArgs.append(Strings.decode("", "") + Integer.toString(index));
                progArgs.append(Strings.decode("", "") + descriptor.getFd());
                progArgs.append(Strings.decode("", "") + socket.getAbsolutePath());
                progArgs.append(Strings.decode("", "") + Integer.toString(3));

                // withExtraArgs only adds a prefix before extraArgs and has no effect when
                // extraArgs is null.
                if (extraArgs != null) {
                    if (withExtraArgs) {
                        progArgs.append(Strings.decode("", ""));
                    }
                    progArgs.append(Strings.decode("", "") + extraArgs);
                }
                if (extraOptions != null) {
                    progArgs.append(Strings.decode("", "") + extraOptions);
                }
                process = Runtime.getRuntime().exec(progArgs.toString());
                Thread outputReader = new LineReader(process.getInputStream(), this);
                Thread errorReader = new LineReader(process.getErrorStream(), this);
                // The readers start before the descriptor is sent, so the child's output is
                // drained and logged while it waits on the socket and a full pipe cannot stall it.
                outputReader.start();
                errorReader.start();
                // A false result after all retries becomes an IOException, which skips waitFor and
                // goes to teardown.
                if (!sendDescriptor(descriptor, socket)) {
                    throw new IOException(Strings.decode("", ""));
                }
                // Interrupting this thread makes waitFor throw InterruptedException, which the
                // generic handler logs by its message.
                process.waitFor();
            }
        } catch (IOException e) {
            logMessage(Strings.decode("", "") + e);
        } catch (Exception e) {
            logMessage(Strings.decode("", "") + e.getMessage());
        }
        // Shares the monitor with interrupt, so only one of them destroys and clears the process
        // at a time.
        synchronized (this) {
            if (process != null) {
                process.destroy();
            }
            process = null;
        }
        if (listener != null) {
            ((ServiceBinding) listener).service.updateStatus(Strings.decode("", ""));
        }
    }

    @Override
    public synchronized void interrupt() {
        super.interrupt();
        if (process != null) {
            process.destroy();
        }
        process = null;
    }
}
