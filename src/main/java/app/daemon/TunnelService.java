/*
 * Runs as a VPN service. On each start command it asks NetworkProbe for a subnet and builds the
 * interface with the gateway as its address and the subnet as its route. It then hands the
 * descriptor to a NativeProcessThread whose listener reports back to this service. Status reaches
 * the main screen through updateStatus broadcasts, and destroying the service interrupts the
 * thread.
 */
package app.daemon;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import app.binding.ServiceBinding;

// Picks a free private subnet, establishes the VPN interface and runs the native tunnel thread on it.
public class TunnelService extends VpnService {
    public static final String ACTION_STATUS = "dev.master.jiocard.STATUS";
    public static final String EXTRA_STATUS = "status";
    public NativeProcessThread thread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ParcelFileDescriptor descriptor;
        NetworkProbe.SubnetConfig config;
        try {
            // A failure here, whether in choosing the subnet or in building the interface, is
            // reported as status and stops the service without asking for a restart.
            config = NetworkProbe.pickSubnet();
            descriptor = new Builder().addAddress(config.gateway, config.prefixLength)
                    .addRoute(config.name, config.prefixLength).establish();
        } catch (Exception e) {
            updateStatus(e.getMessage());
            stopSelf();
            return START_NOT_STICKY;
        }
        thread = new NativeProcessThread(this, descriptor, 0, config.gateway, config.netmask, config.name, null, null, false);
        thread.listener = new ServiceBinding(this);
        thread.start();
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    // Sends the status inside the app, where the main screen shows it.
    public void updateStatus(String status) {
        // setPackage limits delivery to this app, which lets the main screen's non-exported
        // receiver get it; the status may be null when an exception has no message.
        sendBroadcast(new Intent(ACTION_STATUS).setPackage(getPackageName()).putExtra(EXTRA_STATUS, status));
    }

    @Override
    public void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }
}
