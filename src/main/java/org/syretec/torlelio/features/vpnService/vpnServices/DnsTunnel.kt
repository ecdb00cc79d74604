package org.syretec.torlelio.features.vpnService.vpnServices

import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.system.Os
import android.system.OsConstants
import android.system.StructPollfd
import logging.AppLogger
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Reads the IPv4 UDP DNS queries that reach the tunnel. A query for a blocked name is answered at
 * once (0.0.0.0 for an A query, NXDOMAIN for other types); any other query is sent through a
 * socket that bypasses the VPN to the server it was addressed to, and the answer is written back.
 * Packets of any other kind are dropped.
 */
class DnsTunnel(
    private val tun: ParcelFileDescriptor,
    private val service: VpnService,
) {
    private val output = FileOutputStream(tun.fileDescriptor)
    private val forwarders: ExecutorService = Executors.newFixedThreadPool(4)
    private var reader: Thread? = null

    @Volatile
    private var running = false

    fun start() {
        running = true
        reader = Thread(::readLoop, "vpn-dns").also { it.start() }
    }

    /** Stops reading; the caller closes the interface, which ends a blocked read. */
    fun stop() {
        running = false
        reader?.interrupt()
        forwarders.shutdownNow()
    }

    private fun readLoop() {
        val input = FileInputStream(tun.fileDescriptor)
        val buffer = ByteArray(MAX_PACKET)
        // A read blocked on the interface may not return when it is closed, so the loop waits
        // with a timeout and checks `running` in between.
        val pollFd = StructPollfd().apply {
            fd = tun.fileDescriptor
            events = OsConstants.POLLIN.toShort()
        }
        while (running) {
            val length = try {
                if (Os.poll(arrayOf(pollFd), POLL_TIMEOUT_MS) == 0) continue
                input.read(buffer)
            } catch (e: Exception) {
                if (running) AppLogger.logError(e)
                break
            }
            if (length <= 0) continue
            try {
                handlePacket(buffer.copyOf(length))
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        }
    }

    private fun handlePacket(packet: ByteArray) {
        val query = DnsQuery.parse(packet) ?: return
        if (isBlocked(query.name)) {
            AppLogger.log("VPN blocked ${query.name}")
            writeToTun(query.reply(query.blockedAnswer()))
            return
        }
        if (forwarders.isShutdown) return
        forwarders.execute { forward(query) }
    }

    private fun forward(query: DnsQuery) {
        try {
            DatagramSocket().use { socket ->
                // The socket leaves through the real network, not back into this tunnel.
                service.protect(socket)
                socket.soTimeout = FORWARD_TIMEOUT_MS
                val server = InetAddress.getByAddress(query.destination)
                socket.send(DatagramPacket(query.dns, query.dns.size, server, DNS_PORT))
                val answer = DatagramPacket(ByteArray(MAX_PACKET), MAX_PACKET)
                socket.receive(answer)
                writeToTun(query.reply(answer.data.copyOf(answer.length)))
            }
        } catch (e: Exception) {
            // A timeout or no network: the app's resolver retries or fails by itself.
            AppLogger.log("VPN DNS forward failed for ${query.name}: $e")
        }
    }

    @Synchronized
    private fun writeToTun(packet: ByteArray) {
        if (!running) return
        try {
            output.write(packet)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    companion object {
        private const val MAX_PACKET = 32767
        private const val DNS_PORT = 53
        private const val FORWARD_TIMEOUT_MS = 5000
        private const val POLL_TIMEOUT_MS = 500

        /**
         * Whether answers for [name] are blocked: a website the user blocked (the name or one of
         * its parents, or a dotless word inside it), and while the adult filter is on, the adult
         * domains, which are stored without dots. Allowed phrases are cut out of the name first.
         */
        fun isBlocked(name: String): Boolean {
            val host = name.trimEnd('.').lowercase(Locale.ROOT)
            if (host.isEmpty()) return false
            var compact = host.replace(".", "")
            for (allowed in split(TorleLioAppSharePref.WHITE_LIST_KEYWORD_WEBSITE)) {
                compact = compact.replace(allowed.replace(".", ""), "|")
            }
            for (website in split(TorleLioAppSharePref.BLOCK_ONLY_USER_WEBSITE)) {
                val domain = website.removePrefix("https://").removePrefix("http://").removePrefix("www.")
                    .substringBefore('/')
                if (domain.contains('.')) {
                    if (host == domain || host.endsWith(".$domain")) return true
                } else if (domain.isNotEmpty() && compact.contains(domain)) {
                    return true
                }
            }
            if (TorleLioAppSharePref.BLOCK_ADULT) {
                return split(TorleLioAppSharePref.BLOCK_FB_KEYWORD_DOMAINS).any { compact.contains(it) }
            }
            return false
        }

        private fun split(text: String?): List<String> =
            text.orEmpty().split(",").map { it.trim().lowercase(Locale.ROOT) }.filter { it.isNotEmpty() }
    }
}

/** One DNS query read from the tunnel: its IPv4/UDP addressing and the DNS message. */
class DnsQuery private constructor(
    private val source: ByteArray,
    val destination: ByteArray,
    private val sourcePort: Int,
    val dns: ByteArray,
    val name: String,
    private val type: Int,
    private val questionEnd: Int,
) {

    /** The local answer to a blocked query: 0.0.0.0 for type A, NXDOMAIN for any other type. */
    fun blockedAnswer(): ByteArray {
        val isA = type == TYPE_A
        val answer = ByteArray(questionEnd + if (isA) 16 else 0)
        System.arraycopy(dns, 0, answer, 0, questionEnd)
        // Response, same opcode and recursion-desired bit, recursion available; rcode 0 or 3.
        answer[2] = (0x80 or (dns[2].toInt() and 0x79)).toByte()
        answer[3] = (0x80 or if (isA) 0 else 3).toByte()
        writeShort(answer, 4, 1)
        writeShort(answer, 6, if (isA) 1 else 0)
        writeShort(answer, 8, 0)
        writeShort(answer, 10, 0)
        if (isA) {
            var i = questionEnd
            writeShort(answer, i, 0xC00C); i += 2 // the name, as a pointer to the question
            writeShort(answer, i, TYPE_A); i += 2
            writeShort(answer, i, 1); i += 2 // class IN
            writeShort(answer, i, 0); writeShort(answer, i + 2, 60); i += 4 // TTL 60 s
            writeShort(answer, i, 4) // then four zero bytes: 0.0.0.0
        }
        return answer
    }

    /** [dnsAnswer] in an IPv4/UDP packet going back to the app that asked. */
    fun reply(dnsAnswer: ByteArray): ByteArray {
        val udpLength = 8 + dnsAnswer.size
        val packet = ByteArray(20 + udpLength)
        packet[0] = 0x45
        writeShort(packet, 2, packet.size)
        packet[8] = 64 // TTL
        packet[9] = PROTOCOL_UDP.toByte()
        System.arraycopy(destination, 0, packet, 12, 4)
        System.arraycopy(source, 0, packet, 16, 4)
        writeShort(packet, 10, checksum(packet, 0, 20))
        writeShort(packet, 20, DNS_PORT)
        writeShort(packet, 22, sourcePort)
        writeShort(packet, 24, udpLength)
        // UDP checksum 0: none, which IPv4 allows.
        System.arraycopy(dnsAnswer, 0, packet, 28, dnsAnswer.size)
        return packet
    }

    companion object {
        private const val PROTOCOL_UDP = 17
        private const val DNS_PORT = 53
        private const val TYPE_A = 1

        /** The query in [packet], or null when it is not an IPv4 UDP packet to port 53 with one question. */
        fun parse(packet: ByteArray): DnsQuery? {
            if (packet.size < 28 || (packet[0].toInt() shr 4) != 4) return null
            val headerLength = (packet[0].toInt() and 0x0F) * 4
            if (packet[9].toInt() != PROTOCOL_UDP || packet.size < headerLength + 8 + 12) return null
            val destinationPort = readShort(packet, headerLength + 2)
            if (destinationPort != DNS_PORT) return null
            val dns = packet.copyOfRange(headerLength + 8, packet.size)
            // Only standard queries (QR 0, opcode 0) with exactly one question.
            if (dns[2].toInt() and 0xF8 != 0 || readShort(dns, 4) != 1) return null
            val name = StringBuilder()
            var i = 12
            while (true) {
                if (i >= dns.size) return null
                val labelLength = dns[i].toInt() and 0xFF
                if (labelLength == 0) break
                if (labelLength > 63 || i + 1 + labelLength > dns.size) return null
                if (name.isNotEmpty()) name.append('.')
                name.append(String(dns, i + 1, labelLength, Charsets.US_ASCII))
                i += 1 + labelLength
            }
            i += 1
            if (i + 4 > dns.size) return null
            val type = readShort(dns, i)
            return DnsQuery(
                source = packet.copyOfRange(12, 16),
                destination = packet.copyOfRange(16, 20),
                sourcePort = readShort(packet, headerLength),
                dns = dns,
                name = name.toString(),
                type = type,
                questionEnd = i + 4,
            )
        }

        private fun readShort(bytes: ByteArray, offset: Int): Int =
            ((bytes[offset].toInt() and 0xFF) shl 8) or (bytes[offset + 1].toInt() and 0xFF)

        private fun writeShort(bytes: ByteArray, offset: Int, value: Int) {
            bytes[offset] = (value shr 8).toByte()
            bytes[offset + 1] = value.toByte()
        }

        /** The Internet checksum of [length] bytes from [offset]. */
        private fun checksum(bytes: ByteArray, offset: Int, length: Int): Int {
            var sum = 0
            var i = offset
            while (i < offset + length - 1) {
                sum += readShort(bytes, i)
                i += 2
            }
            if (length % 2 == 1) sum += (bytes[offset + length - 1].toInt() and 0xFF) shl 8
            while (sum shr 16 != 0) sum = (sum and 0xFFFF) + (sum shr 16)
            return sum.inv() and 0xFFFF
        }
    }
}
