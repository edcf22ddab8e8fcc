/*
 * Static helpers for picking local network settings, with no state kept between calls.
 * findFreePort probes consecutive TCP ports on one host with connect attempts and returns the
 * first port whose attempt fails with an error other than a timeout. pickSubnet starts from four
 * candidate configurations and drops each candidate that an existing non-loopback IPv4 address on
 * the device matches. It then returns one of the survivors.
 */
package app.daemon;

import app.text.Strings;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class NetworkProbe {
    static {
        Strings.decode("", "");
        Strings.decode("", "");
        Pattern.compile(Strings.decode("",
                ""));
        Pattern.compile(Strings.decode("",
                ""));
        Pattern.compile(Strings.decode("",
                ""));
    }

    // A port counts as free only when the connection attempt fails outright; a timeout does not.
    public static int findFreePort(int startPort, int range) {
        // Checks ports startPort through startPort + range - 1, so startPort 8000 and range 3
        // checks 8000, 8001 and 8002. A range of zero or less returns 0 at once, as does finding
        // no free port, so 0 means none was found.
        for (int port = startPort; port < startPort + range; port++) {
            boolean bFree = false;
            Socket socket = new Socket();
            InetSocketAddress addr = new InetSocketAddress(Strings.decode("", ""), port);
            try {
                // Each probe can take up to one second, so scanning n ports on a host that drops
                // packets lasts up to n seconds.
                socket.connect(addr, 1000);
                bFree = false;
            } catch (SocketTimeoutException e) {
            } catch (IOException e) {
                bFree = true;
            } finally {
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
            if (bFree) {
                return port;
            }
        }
        return 0;
    }

    /**
     * Immutable description of one candidate subnet, where prefixLength is the mask width in bits
     * (8, 12, 16 or 24 in pickSubnet).
     */
    public static class SubnetConfig {
        public final String name;
        public final String netmask;
        public final String gateway;
        public final int prefixLength;

        public SubnetConfig(String name, String netmask, int prefixLength, String gateway) {
            this.name = name;
            this.netmask = netmask;
            this.prefixLength = prefixLength;
            this.gateway = gateway;
        }
    }

    public static SubnetConfig pickSubnet() throws Exception {
        // Keys identify the candidates so that the address scan below can remove them by key.
        Map<String, SubnetConfig> subnets = new HashMap<String, SubnetConfig>();
        subnets.put(Strings.decode("", ""), new SubnetConfig(Strings.decode("", ""), Strings.decode("", ""), 8, Strings.decode("", "")));
        subnets.put(Strings.decode("", ""), new SubnetConfig(Strings.decode("", ""), Strings.decode("", ""), 12, Strings.decode("", "")));
        subnets.put(Strings.decode("", ""), new SubnetConfig(Strings.decode("", ""), Strings.decode("", ""), 16, Strings.decode("", "")));
        subnets.put(Strings.decode("", ""), new SubnetConfig(Strings.decode("", ""), Strings.decode("", ""), 24, Strings.decode("", "")));
        List<NetworkInterface> intfs;
        try {
            intfs = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (SocketException e) {
            e.printStackTrace();
            throw new Exception(Strings.decode("", ""), e);
        }

        for (NetworkInterface intf : intfs) {
            List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
            for (InetAddress addr : addrs) {
                // IPv6 and loopback addresses are ignored, and each IPv4 address removes at most
                // one candidate because the branches form an else-if chain.
                if (!addr.isLoopbackAddress()) {

                    if (addr instanceof Inet4Address) {
                        String ipv4 = addr.getHostAddress();
                        if (ipv4.startsWith(Strings.decode("", ""))) {
                            subnets.remove(Strings.decode("", ""));
                        } else if (ipv4.length() >= 6 && ipv4.substring(0, 6).compareTo(Strings.decode("", "")) >= 0 && ipv4.substring(0, 6).compareTo(Strings.decode("", "")) <= 0) {
                            subnets.remove(Strings.decode("", ""));
                        } else if (ipv4.startsWith(Strings.decode("", ""))) {
                            subnets.remove(Strings.decode("", ""));
                        }
                    }
                }
            }
        }
        // HashMap iteration order is unspecified, so when several candidates survive, the one
        // returned is not tied to insertion order.
        if (subnets.size() > 0) {
            return subnets.values().iterator().next();
        } else {
            // Thrown when every candidate has been removed, while a failure to enumerate
            // interfaces is reported separately above.
            throw new Exception(Strings.decode("", ""));
        }
    }
}
