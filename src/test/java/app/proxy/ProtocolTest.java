package app.proxy;

import static org.junit.Assert.*;

import com.framework.core.caller.ByteUtil;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Vector;

import org.junit.Test;

public class ProtocolTest {

    @Test
    public void controlMessageWritesSessionChannelAndFlags() {
        ControlMessage message = new ControlMessage();
        message.setSessionId(0x0102030405060708L);
        message.setChannel(0x1FFFE);
        message.setFlags(0x8001);
        byte[] bytes = message.toBytes();
        assertEquals(12, bytes.length);
        assertEquals(0x0102030405060708L, ByteUtil.bytesToLong(bytes, 0));
        assertEquals((short) 0xFFFE, ByteUtil.bytesToShort(bytes, 8));
        assertEquals((short) 0x8001, ByteUtil.bytesToShort(bytes, 10));
    }

    @Test
    public void packetHeaderParsesSixteenBytes() {
        byte[] data = ByteBuffer.allocate(16).putLong(-5L).putInt(0x00030004).putInt(0xFFFE0007).array();
        PacketHeader header = PacketHeader.parse(data);
        assertEquals(-5L, header.getSequence());
        assertTrue(header.isActive());
        assertEquals(2, header.getIndex());
        assertEquals(3, header.getCount());
        assertEquals(7, header.getXOffset());
        assertEquals(-2, header.getYOffset());
        assertFalse(PacketHeader.parse(ByteBuffer.allocate(16).putLong(0).putInt(1).array()).isActive());
        assertNull(PacketHeader.parse(new byte[15]));
    }

    @Test
    public void sessionHeaderParsesIpv4AndIpv6() throws Exception {
        byte[] v4 = ByteBuffer.allocate(32).putLong(11).putLong(22).putLong(33).putShort((short) 0x0113)
                .putShort((short) 0xFFFF).put(new byte[] {10, 0, 0, 9}).array();
        SessionHeader header = SessionHeader.parse(v4);
        assertEquals(11, header.getSessionId());
        assertEquals(22, header.getRequestId());
        assertEquals(33, header.getTimestamp());
        assertTrue(header.isFirst());
        assertTrue(header.isEncrypted());
        assertTrue(header.isCompressed());
        assertTrue(header.isIpv4());
        assertEquals(65535, header.getPort());
        assertEquals(InetAddress.getByName("10.0.0.9"), header.getAddress());

        byte[] address6 = InetAddress.getByName("fe80::1").getAddress();
        byte[] v6 = ByteBuffer.allocate(44).putLong(1).putLong(2).putLong(3).putShort((short) 0)
                .putShort((short) 443).put(address6).array();
        header = SessionHeader.parse(v6);
        assertFalse(header.isFirst() || header.isEncrypted() || header.isCompressed() || header.isIpv4());
        assertEquals(443, header.getPort());
        assertEquals(InetAddress.getByName("fe80::1"), header.getAddress());
        assertNull(SessionHeader.parse(new byte[31]));
        assertNull("IPv6 flags in a 32-byte buffer", SessionHeader.parse(new byte[32]));
    }

    @Test
    public void sessionHeaderBuilderSerializesWithAndWithoutAddress() throws Exception {
        SessionHeaderBuilder builder = new SessionHeaderBuilder();
        builder.setSessionId(7);
        builder.setRequestId(8);
        builder.setControl(true);
        builder.setRetransmit(true);
        byte[] plain = builder.serialize();
        assertEquals(20, plain.length);
        assertEquals(7, ByteUtil.bytesToLong(plain, 0));
        assertEquals(8, ByteUtil.bytesToLong(plain, 8));
        assertEquals(3, ByteUtil.bytesToInt(plain, 16));

        builder.setRetransmit(false);
        builder.setSecure(true);
        builder.setWithAddress(true);
        builder.setAddress(InetAddress.getByName("192.168.1.2"));
        byte[] v4 = builder.serialize();
        assertEquals(24, v4.length);
        assertEquals(0x00040101, ByteUtil.bytesToInt(v4, 16));
        assertEquals(0xC0A80102, ByteUtil.bytesToInt(v4, 20));

        builder.setIpv4(false);
        builder.setAddress(InetAddress.getByName("::2"));
        byte[] v6 = builder.serialize();
        assertEquals(36, v6.length);
        assertEquals(0x00100101, ByteUtil.bytesToInt(v6, 16));
        assertEquals(2, v6[35]);
    }

    private static void putNode(ByteBuffer buffer, int udp, int alt, int tcp, int flags, String name) {
        buffer.put(new byte[] {1, 0, 0, 127}).put(new byte[] {4, 3, 2, 1});
        buffer.putShort((short) udp).putShort((short) alt).putShort((short) tcp).putShort((short) flags);
        if (name != null) {
            buffer.put((byte) name.length()).put(name.getBytes());
        }
    }

    @Test
    public void nodeBundlesParseFromRecordMarkAndClone() throws Exception {
        ByteBuffer buffer = ByteBuffer.allocate(16 + 16 + 6 + 16 + 16);
        buffer.putInt(1).putInt(0x80000001).putLong(99);
        putNode(buffer, 5000, 0x3412, 6000, 0x80FF, "alpha");
        buffer.putInt(1).putInt(2).putLong(100);
        putNode(buffer, 7000, 0, 8000, 0, null);
        byte[] data = buffer.array();
        Vector<NodeBundle> bundles = NodeBundle.parseList(data, 0);
        assertEquals(2, bundles.size());
        assertEquals(99, bundles.get(0).getId());
        assertEquals(0x80000001L, bundles.get(0).getTimestamp());
        NodeInfo node = bundles.get(0).getNodes().get(0);
        assertEquals(InetAddress.getByName("127.0.0.1"), node.getAddress());
        assertEquals(InetAddress.getByName("1.2.3.4"), node.getRelayAddress());
        assertEquals(5000, node.getUdpPort());
        assertEquals(0x1234, node.getAltPort());
        assertEquals(6000, node.getTcpPort());
        assertEquals("alpha", node.getName());
        assertEquals(8000, bundles.get(1).getNodes().get(0).getTcpPort());

        byte[] truncated = new byte[data.length - 4];
        System.arraycopy(data, 0, truncated, 0, truncated.length);
        bundles = NodeBundle.parseList(truncated, 0);
        assertEquals(1, bundles.size());
        assertEquals(99, bundles.get(0).getId());

        ConnectionConfig record = new ConnectionConfig();
        record.setSessionId(42);
        record.setBindAddress(InetAddress.getByName("10.1.1.1"));
        record.setRemotePort(0x10050);
        record.setLabel("edge");
        record.setHostAddress("10.1.1.1");
        NodeBundle fromRecord = NodeBundle.fromRecord(record);
        node = fromRecord.getNodes().get(0);
        assertEquals(42, fromRecord.getId());
        assertEquals(0x50, node.getTcpPort());
        assertEquals("edge", node.getName());
        assertEquals("10.1.1.1", node.getHostString());
        assertEquals(0xFF, node.getFlags());

        node = NodeInfo.parse(data, 16, null);
        node.markUnreachable();
        assertEquals(0x80FE, node.getFlags());
        node.clearStatus();
        assertEquals(0x8000, node.getFlags());
        node.markReachable();
        assertEquals(0x80FF, node.getFlags());

        NodeBundle empty = new NodeBundle();
        NodeBundle copy = empty.clone();
        copy.getNodes().add(node);
        assertTrue(empty.getNodes().isEmpty());
    }

    @Test
    public void nodeParsingRules() {
        assertNull(NodeBundle.parseList(new byte[15], 0));
        ByteBuffer buffer = ByteBuffer.allocate(16 + 16);
        buffer.putInt(2).putInt(0).putLong(1);
        putNode(buffer, 1, 0, 2, 0, null);
        assertNull("a bundle missing a node is dropped", NodeBundle.parseList(buffer.array(), 0));
        buffer = ByteBuffer.allocate(16 + 3);
        putNode(buffer, 1, 0, 2, 0x8000, null);
        buffer.put((byte) 5).put((byte) 'a').put((byte) 'b');
        int[] len = new int[1];
        NodeInfo node = NodeInfo.parse(buffer.array(), 0, len);
        assertNull("a name running past the data is left out", node.getName());
        assertEquals(17, len[0]);
    }

    @Test
    public void byteUtilUsesNetworkOrder() {
        byte[] buf = new byte[14];
        assertEquals(8, ByteUtil.toBytes(-2L, buf, 0));
        assertEquals(12, ByteUtil.toBytes(0x01020304, buf, 8));
        assertEquals(14, ByteUtil.toBytes((short) -3, buf, 12));
        assertEquals(-2L, ByteUtil.bytesToLong(buf, 0));
        assertEquals(0x01020304, ByteUtil.bytesToInt(buf, 8));
        assertEquals(1, buf[8]);
        assertEquals(-3, ByteUtil.bytesToShort(buf, 12));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, ByteUtil.toBytes(0x01020304));
        assertEquals(0x04030201, ByteUtil.littleEndianBytesToInt(buf, 8));
        assertEquals((short) 0x3412, ByteUtil.swapShortValue((short) 0x1234));
        assertEquals((short) 0x00FF, ByteUtil.swapShortValue((short) 0xFF00));
    }
}
