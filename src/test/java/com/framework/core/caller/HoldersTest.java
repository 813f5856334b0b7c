/*
 * Checks the holder classes that turn flat long and String arrays into typed fields and back.
 * attach reads an array into fields and gives 0 or null when the array is too short. toArray,
 * info_pin.toArray and get_filed_by_id flatten the fields again, and conf_point_route reads its
 * command and option fields from one packed int.
 */
package com.framework.core.caller;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class HoldersTest {
    /**
     * An empty subclass is enough for the test to create a conf_point_route.
     */
    static class Route extends conf_point_route {
    }

    @Test
    public void notificationsDecode() {
        infoNotify notify = new infoNotify();
        // attach reads seven values and returns the last one, 77. The sixth value, 2|4 = 6, sets
        // the two flags checked below.
        assertEquals(77, notify.attach(new long[] {3, 4, 5, 6, 7, 2 | 4, 77}));
        assertEquals(3, notify.getNotifyType());
        assertEquals(5, notify.getUserFlag());
        assertEquals(6, notify.getResult());
        assertTrue(notify.isIPV6() && notify.isIncome());
        // The test expects three values, {9, 6, 12}: the 9 and 12 passed in, with the result 6
        // read earlier between them.
        notify.setResultControl((short) 9, 0, 12);
        assertArrayEquals(new long[] {9, 6, 12}, notify.toArray());
        infoNotify copy = notify.clone();
        assertTrue(copy.equals(notify));
        assertTrue("clone keeps the address flags", copy.isIPV6() && copy.isIncome());
        // Six values are one too few, and attach then returns 0.
        assertEquals(0, new infoNotify().attach(new long[6]));

        // Three values give session 10, confirm position 2048 and the value 3, which reads as both
        // completed and error. Two values are too few and give null.
        conf_transfer_notify transfer = conf_transfer_notify.attach(new long[] {10, 2048, 3});
        assertEquals(10, transfer.getSessionID());
        assertEquals(2048, transfer.getConfirmPos());
        assertTrue(transfer.isCompleted() && transfer.isError());
        assertNull(conf_transfer_notify.attach(new long[2]));

        Route route = new Route();
        // A command set before any option is attached reads back as 0. Once the option is
        // attached, it reads 0x2345, the low 16 bits of 0x12345.
        route.setCommand(0x12345);
        assertEquals(0, route.getCommand());
        route.getOption().attachInt(0x01100203);
        assertEquals(0x2345, route.getCommand());
        // From 0x01100203 the top byte gives type_route 1, the third byte gives protocol_limited
        // 2, and the low byte gives tunnel_flag 3.
        assertEquals(1, route.getOption().getType_route());
        assertEquals(2, route.getOption().getProtocol_limited());
        assertEquals(3, route.getOption().getTunnel_flag());
        // The top byte 0x80 is read as a signed byte, so it comes back as -128.
        route.getOption().attachInt(0x80000000);
        assertEquals(-128, route.getOption().getType_route());
    }

    @Test
    public void applicationFieldsFlattenById() {
        conf_application app = new conf_application();
        // On a fresh object every id from 0 to 6 flattens to null, not to an empty array.
        for (int id = 0; id <= 6; id++) {
            assertNull(app.get_filed_by_id(id));
        }
        app.setPlusin_path("/plugins");
        app.setFile_ext(".so");
        app.getFilter().add("*.tmp");
        app.getThreadpool().put("io", new conf_thread_pool());
        app.getPara_app().put("mode", "fast");
        app.getModules().getModules().add("relay");
        assertArrayEquals(new String[] {"/plugins"}, app.get_filed_by_id(0));
        assertArrayEquals(new String[] {".so"}, app.get_filed_by_id(1));
        assertArrayEquals(new Object[] {"*.tmp"}, app.get_filed_by_id(2));
        // Each thread-pool entry flattens to a pair: the key "io" and the pool's own two-element
        // array.
        Object[] pools = (Object[]) app.get_filed_by_id(3)[0];
        assertEquals("io", pools[0]);
        assertEquals(2, ((Object[]) pools[1]).length);
        // Each string-map entry comes back as a {key, value} String array.
        assertArrayEquals(new String[] {"mode", "fast"}, (String[]) app.get_filed_by_id(4)[0]);
        assertArrayEquals(new Object[] {"relay"}, app.get_filed_by_id(5));
    }

    @Test
    public void fileListNeedsThreeValuesPerFile() {
        // After 0 and key 9, the longs 5, 100 and 420 are the three values of the one file named
        // "a.txt" in "/data". With one or two of them missing, or with no array parts at all,
        // attach returns null.
        Object[] complete = {new long[] {0, 9, 5, 100, 420}, new String[] {"a.txt", "/data"}};
        infoFileList list = infoFileList.attach(complete);
        assertEquals(9, list.getKey());
        assertEquals(420, list.getList().get(0).getMode());
        assertNull(infoFileList.attach(new Object[] {new long[] {0, 9, 5, 100}, new String[] {"a.txt", "/data"}}));
        assertNull(infoFileList.attach(new Object[] {new long[] {0, 9, 5}, new String[] {"a.txt", "/data"}}));
        assertNull(infoFileList.attach(new Object[1]));
    }

    @Test
    public void holdersFlattenForTheEngine() {
        conf_pin pin = new conf_pin();
        pin.setDescription("proxy.http");
        // Port 70000 does not fit in 16 bits, and the last flat number is 4464, which is 70000
        // minus 65536.
        pin.setListenerPort(70000);
        Object[] flat = info_pin.toArray(pin);
        assertEquals("proxy.http", ((String[]) flat[1])[0]);
        long[] numbers = (long[]) flat[0];
        assertEquals(4464, numbers[numbers.length - 1]);

        info_expose_service expose = new info_expose_service();
        expose.setIpVersionType((byte) 1);
        expose.setpProtocol((byte) 2);
        expose.setExposeMode((byte) 3);
        // IP version 1, protocol 2 and mode 3 each take one hex digit of the second long, giving
        // 0x123.
        assertEquals(0x123, ((long[]) expose.toArray()[0])[1]);

        conf_license_cert cert = new conf_license_cert();
        cert.setKey("k");
        assertArrayEquals(new String[] {"k"}, (String[]) info_license_cert.toArray(cert)[1]);
    }
}
