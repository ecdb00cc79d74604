// Stand-in for the device's VPN system, which the host (Robolectric) lacks: VpnService.Builder parses addresses with
// libcore (not on the JVM) and asks the system for a tun interface. Here the builder keeps the DNS servers and the
// excluded apps it is given (refusing an app that is not installed, as a device does), and establish() answers with a
// file that stands for the interface. Tests that start the VPN service apply it with @Config(shadows = ...).
package org.syretec.torlelio;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** The DNS servers of the last interface set up. */
    public static final List<String> dnsServers = new ArrayList<>();
    /** The apps whose traffic stays outside the last interface set up. */
    public static final List<String> excludedApps = new ArrayList<>();

    @RealObject
    private VpnService.Builder realBuilder;
    private final List<String> servers = new ArrayList<>();
    private final List<String> excluded = new ArrayList<>();

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        servers.add(address);
        return realBuilder;
    }

    /** As on a device: an app that is not installed can't be excluded. */
    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        excluded.add(packageName);
        return realBuilder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        dnsServers.clear();
        dnsServers.addAll(servers);
        excludedApps.clear();
        excludedApps.addAll(excluded);
        File tun = File.createTempFile("tun", null);
        tun.deleteOnExit();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
