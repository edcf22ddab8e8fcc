/*
 * Robolectric tests for the adapter rows, preference round trips, the port and subnet probes, the
 * native thread, service status reporting and the main screen's consent flow. Status broadcasts
 * are collected from the shadow application. The preferences singleton is cleared after each test
 * so that no test sees another's instance.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.adapter.NetworkListAdapter;
import app.binding.ServiceBinding;
import app.core.PrefsManager;
import app.daemon.NativeProcessThread;
import app.daemon.NetworkProbe;
import app.daemon.TunnelService;
import dev.master.jiocard.R;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetPrefs() {
        // Dropping the singleton makes the next getInstance build a fresh one.
        PrefsManager.instance = null;
    }

    /**
     * Collects the status extra of every broadcast the application has sent so far, in order; an
     * intent without that extra adds null.
     */
    private List<String> statuses() {
        List<String> seen = new ArrayList<>();
        for (Intent intent : Shadows.shadowOf(app).getBroadcastIntents()) {
            seen.add(intent.getStringExtra(TunnelService.EXTRA_STATUS));
        }
        return seen;
    }

    @Test
    public void networkRowShowsEntryAndKeepsRowWhenKeyIsMissing() throws Exception {
        // The second object has a different key from the first, so the adapter must build a row
        // even when its entry is missing.
        List<JSONObject> networks = Arrays.asList(new JSONObject().put("", "Wi-Fi"), new JSONObject().put("other", "x"));
        NetworkListAdapter adapter = new NetworkListAdapter(app, networks);
        FrameLayout parent = new FrameLayout(app);
        assertEquals(2, adapter.getCount());

        View row = adapter.getView(0, null, parent);
        assertEquals("W", ((TextView) row.findViewById(R.id.network_item_title)).getText().toString());
        assertEquals("Wi-Fi", ((TextView) row.findViewById(R.id.network_item_info)).getText().toString());
        assertEquals(R.drawable.ic_wifi, Shadows.shadowOf(((ImageView) row.findViewById(R.id.network_item_icon)).getDrawable()).getCreatedFromResId());

        // For the row with a missing entry, the test expects an empty title and no icon rather
        // than a failure.
        View bad = adapter.getDropDownView(1, null, parent);
        assertEquals("", ((TextView) bad.findViewById(R.id.network_item_title)).getText().toString());
        assertNull(((ImageView) bad.findViewById(R.id.network_item_icon)).getDrawable());
    }

    @Test
    public void serverRowShowsNameAndFlag() {
        ArrayList<String[]> servers = new ArrayList<>();
        servers.add(new String[]{"Singapore", "SG 1"});
        View row = new NetworkListAdapter(app, servers).getView(0, null, new FrameLayout(app));
        assertEquals("Singapore", ((TextView) row.findViewById(R.id.server_item_title)).getText().toString());
        assertEquals(R.drawable.flag_ad, Shadows.shadowOf(((ImageView) row.findViewById(R.id.server_item_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void prefsSaveAndReadBack() {
        PrefsManager prefs = PrefsManager.getInstance(app);
        // every hidden key is "", so each value written replaces the one before
        prefs.setCount(7);
        assertEquals(7, prefs.getCount());
        prefs.setFlag(true);
        assertTrue(prefs.isActive());
        prefs.setToken("t1");
        // Clearing the singleton forces a reload from storage, so the token must have been
        // persisted, not only held in memory.
        PrefsManager.instance = null;
        assertEquals("t1", PrefsManager.getInstance(app).getDeviceName());
    }

    @Test
    public void findFreePortSkipsHeldPortsAndGivesZeroWhenAllAreHeld() throws Exception {
        // Port 0 lets the system choose a free port, which the held socket then occupies for the
        // whole test.
        try (ServerSocket held = new ServerSocket(0)) {
            int port = held.getLocalPort();
            // With a count of 1 only the held port is tried, giving 0; with 2 the next port is
            // tried and, when free, returned.
            assertEquals(0, NetworkProbe.findFreePort(port, 1));
            int free = NetworkProbe.findFreePort(port, 2);
            assertEquals(port + 1, free);
        }
    }

    @Test
    public void pickSubnetFollowsThisMachinesInterfaces() throws Exception {
        // Records whether this machine has any non-loopback IPv4 address; the test expects
        // pickSubnet to succeed only when there is none, and to throw otherwise.
        boolean ipv4 = false;
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                ipv4 |= addr instanceof Inet4Address && !addr.isLoopbackAddress();
            }
        }
        try {
            assertNotNull(NetworkProbe.pickSubnet());
            assertTrue(!ipv4);
        } catch (Exception e) {
            assertTrue(ipv4);
        }
    }

    @Test
    public void nativeThreadWithDescriptorReportsBeforeAndAfter() throws Exception {
        TunnelService service = Robolectric.setupService(TunnelService.class);
        // A temporary file opened read-write serves as the descriptor the thread receives.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE);
        NativeProcessThread thread = new NativeProcessThread(service, descriptor, 0, "a", "s", "r", "x", "o", true);
        thread.listener = new ServiceBinding(service);
        thread.start();
        // Waits up to ten seconds, after which the thread must have finished, left no process
        // behind and sent exactly two status broadcasts, both empty strings.
        thread.join(10000);
        assertTrue(!thread.isAlive());
        assertNull(thread.process);
        assertEquals(Arrays.asList("", ""), statuses());
    }

    @Test
    public void tunnelServiceStartReportsThroughUpdateStatus() throws Exception {
        // Runs onStartCommand directly; whether it fails at subnet selection or starts the thread,
        // the test expects at least one status broadcast.
        TunnelService service = Robolectric.buildService(TunnelService.class).create().startCommand(0, 1).get();
        if (service.thread != null) {
            service.thread.join(10000);
        }
        assertTrue(!statuses().isEmpty());
        // Interrupts any started thread so it does not outlive the test.
        service.onDestroy();
    }

    @Test
    public void mainActivityFillsSpinnersStartsServiceAndShowsStatus() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(2, ((Spinner) activity.findViewById(R.id.network_spinner)).getAdapter().getCount());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.server_spinner)).getAdapter().getCount());

        Intent consent = new Intent("consent");
        // A non-null prepare result makes the click launch the consent screen instead of starting
        // the service.
        ShadowVpnService.setPrepareResult(consent);
        activity.findViewById(R.id.connect_button).performClick();
        assertNull(Shadows.shadowOf(app).getNextStartedService());
        // Delivering RESULT_OK for that consent intent drives onActivityResult, which then starts
        // the service.
        Shadows.shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        assertEquals(TunnelService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());

        app.sendBroadcast(new Intent(TunnelService.ACTION_STATUS).setPackage(app.getPackageName()).putExtra(TunnelService.EXTRA_STATUS, "up"));
        // Delivery to the registered receiver happens on the main looper, so the looper must be
        // idled before the text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("up", activity.status.getText().toString());
    }
}
