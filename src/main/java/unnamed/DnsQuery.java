package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/** One DNS question sent over UDP to a given server; returns the A (1) or AAAA (28) answers. */
public final class DnsQuery {
    private static final int DNS_PORT = 53;
    private static final SecureRandom RANDOM = new SecureRandom();

    private DnsQuery() {
    }

    public static List<InetAddress> query(String server, String host, int qtype, int timeoutMs) throws IOException {
        int id = RANDOM.nextInt(0x10000);
        byte[] request = buildQuery(id, host, qtype);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            socket.send(new DatagramPacket(request, request.length, InetAddress.getByName(server), DNS_PORT));
            byte[] buffer = new byte[512];
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            return parseAnswers(buffer, response.getLength(), id, host, qtype);
        }
    }

    private static byte[] buildQuery(int id, String host, int qtype) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, id);
        writeShort(out, 0x0100);
        writeShort(out, 1);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, 0);
        for (String label : host.split("\\.")) {
            if (label.isEmpty()) {
                continue;
            }
            byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
        writeShort(out, qtype);
        writeShort(out, 1);
        return out.toByteArray();
    }

    private static List<InetAddress> parseAnswers(byte[] data, int length, int id, String host, int qtype) throws IOException {
        List<InetAddress> addresses = new ArrayList<>();
        if (length < 12 || readShort(data, 0) != id || (readShort(data, 2) & 0x000F) != 0) {
            return addresses;
        }
        int questions = readShort(data, 4);
        int answers = readShort(data, 6);
        int pos = 12;
        for (int i = 0; i < questions; i++) {
            pos = skipName(data, pos) + 4;
        }
        for (int i = 0; i < answers && pos + 10 <= length; i++) {
            pos = skipName(data, pos);
            if (pos + 10 > length) {
                break;
            }
            int type = readShort(data, pos);
            int dataLength = readShort(data, pos + 8);
            pos += 10;
            if (pos + dataLength > length) {
                break;
            }
            if (type == qtype && ((type == 1 && dataLength == 4) || (type == 28 && dataLength == 16))) {
                byte[] address = new byte[dataLength];
                System.arraycopy(data, pos, address, 0, dataLength);
                addresses.add(InetAddress.getByAddress(host, address));
            }
            pos += dataLength;
        }
        return addresses;
    }

    private static int skipName(byte[] data, int pos) {
        while (pos < data.length) {
            int len = data[pos] & 0xFF;
            if (len == 0) {
                return pos + 1;
            }
            if ((len & 0xC0) == 0xC0) {
                return pos + 2;
            }
            pos += len + 1;
        }
        return pos;
    }

    private static int readShort(byte[] data, int pos) {
        return ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xFF);
        out.write(value & 0xFF);
    }
}
