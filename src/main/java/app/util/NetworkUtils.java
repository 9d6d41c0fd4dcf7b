package app.util;

import com.dratevex.photoadvert.MApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils {

    /**
     * DeviceUtils.isNetworkAvailable on the application context.
     */
    public static boolean isNetworkAvailable() {
        return DeviceUtils.isNetworkAvailable(MApplication.instance);
    }

    /**
     * The first IPv4 address of a network interface that is not loopback, or null when there is
     * none or the interfaces cannot be read.
     */
    public static InetAddress getLocalInetAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
