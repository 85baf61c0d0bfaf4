package com.quamenix.ride.utils

import okhttp3.Dns
import java.net.InetAddress

/**
 * Dns for the shared OkHttp client: resolves through the system resolver (Dns.SYSTEM), which
 * throws UnknownHostException when the name cannot be resolved.
 */
class DnsResolver : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
