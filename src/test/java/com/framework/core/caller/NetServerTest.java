/*
 * Drives NetServer through its lifecycle: setup, pins, commands, file lists, status and attaching.
 * started() returns a server that has passed both serverInint and startServer. startServer fails
 * before a successful serverInint, and also on an attached server. The tests check that pins are
 * removed by name, that sendCommand accepts only the body type paired with each command code, and
 * that netStatus counts bytes sent and lists one entry per pin.
 */
package com.framework.core.caller;

import static org.junit.Assert.*;

import com.framework.core.callback.base.IRouteInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Plain JUnit: the engine library binds to one class loader. */
public class NetServerTest {
    /**
     * An empty IRouteInfo implementation is all serverInint needs to accept the route class.
     */
    static class Route implements IRouteInfo {
    }

    /**
     * This class does not implement IRouteInfo, so serverInint refuses it and the server cannot
     * start.
     */
    static class NotARoute {
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static NetServer started() {
        NetServer server = new NetServer();
        info_server settings = new info_server();
        settings.setRouteClazz(Route.class);
        assertTrue(server.serverInint(settings));
        assertTrue(server.startServer());
        return server;
    }

    private static conf_pin pin(String name, int port) {
        conf_pin pin = new conf_pin();
        pin.setDescription(name);
        pin.setListenerPort(port);
        return pin;
    }

    @Test
    public void serverLifecycle() {
        NetServer server = new NetServer();
        // Before setup, the server reports an empty version string and node id 0, and startServer
        // fails.
        assertEquals("", server.getVersions());
        assertEquals(0, server.getCurrentNodeID());
        assertFalse(server.startServer());
        info_server settings = new info_server();
        settings.setRouteClazz(NotARoute.class);
        assertFalse(server.serverInint(settings));
        assertFalse(server.startServer());

        server = started();
        assertFalse(server.getVersions().isEmpty());
        assertNotEquals(0, server.getCurrentNodeID());
        // Values set after start show up in the first status-vector entry: the timer as 1 at index
        // 3, and the control code 3 at index 8.
        server.setTimer(true);
        server.setParameter("log-level", "LOG_ERROR");
        assertTrue(server.serverControl(3, 100, null, 0));
        int[] engine = server.netStatus().getStatusVecotr().get(0).getValues();
        assertEquals("timer kept", 1, engine[3]);
        assertEquals("control kept", 3, engine[8]);
        // Stopping works once; a second stop on the same server returns false.
        assertTrue(server.stopServer());
        assertFalse(server.stopServer());
    }

    @Test
    public void pinsAreAddedAndRemovedByName() {
        NetServer server = started();
        // Successive addPin calls return 1, 2 and 3.
        assertEquals(1, server.addPin(pin("proxy.http", 8080), false));
        assertEquals(2, server.addPin(pin("proxy.socks", 1080), false));
        assertEquals(3, server.addPin(pin("admin", 9000), false));
        // With false, the name must match in full, so "proxy" removes nothing. With true, both
        // "proxy." pins go and only "admin" is left.
        assertFalse(server.removePin("proxy", false));
        assertTrue(server.removePin("proxy", true));
        assertEquals(1, server.netStatus().getStatusPoint().size());
        assertTrue(server.removePin("admin", false));
        assertFalse(server.removePin("admin", false));
    }

    @Test
    public void commandsGoOutWithTheirBodies() {
        NetServer server = started();
        // Each command code is paired with the one body type it accepts. Code 100 takes raw bytes,
        // and every code refuses a plain Object.
        Map<Short, Object> bodies = new HashMap<Short, Object>();
        bodies.put((short) 8228, new conf_user_register());
        bodies.put((short) 8197, new info_login_request());
        bodies.put((short) 8230, new conf_changepwd());
        bodies.put((short) 8209, new info_services_entry());
        bodies.put((short) 8226, new info_connection_request());
        bodies.put((short) 8242, new info_expose_service());
        bodies.put((short) 8264, new info_expose_service_operator());
        bodies.put((short) 29699, new conf_filelist_request());
        bodies.put((short) 29705, new conf_file_trasfer_request());
        bodies.put((short) 100, new byte[] {1, 2});
        for (Map.Entry<Short, Object> body : bodies.entrySet()) {
            assertTrue("command " + body.getKey(), server.sendCommand(1, body.getKey(), body.getValue()));
            assertFalse("wrong body for " + body.getKey(), server.sendCommand(1, body.getKey(), new Object()));
        }
        assertTrue("8215 goes without its body", server.sendCommand(1, (short) 8215, new Object()));
        // This five-argument form also carries an info_endpoint and a flag.
        assertTrue(server.sendCommand(1, (short) 100, null, new info_endpoint(), true));
        assertFalse("the stand-in grants no licence", server.sendCommand(1, (short) 29715, new conf_license_cert()));
        assertTrue(server.registerCommand("ping", 1));
        assertTrue(server.registerTransferProtocol(2, "app.proxy.Files"));
        assertTrue(server.stopServer());
        // Once the server is stopped, sendCommand returns false.
        assertFalse(server.sendCommand(1, (short) 100, null));
    }

    @Test
    public void fileListShowsTheFolder() throws Exception {
        File dir = folder.newFolder("shared");
        Files.write(new File(dir, "a.txt").toPath(), new byte[5]);
        Files.write(new File(dir, "b.bin").toPath(), new byte[12]);
        NetServer server = started();
        // The listing gives the folder's path back and each file's name and size. A path that
        // points to a file rather than a folder gives null.
        infoFileList list = server.getFileList(dir.getPath(), 1000);
        assertEquals(dir.getPath(), list.getPath());
        Map<String, Long> sizes = new HashMap<String, Long>();
        for (conf_file_information file : list.getList()) {
            sizes.put(file.getName(), file.getSize());
        }
        assertEquals(Map.of("a.txt", 5L, "b.bin", 12L), sizes);
        assertNull(server.getFileList(new File(dir, "a.txt").getPath(), 1000));
    }

    @Test
    public void statusCountsBytesAndPins() {
        NetServer server = started();
        server.addPin(pin("one", 7001), false);
        server.addPin(pin("two", 7002), false);
        // The 300 raw bytes sent are counted in getBytesSend.
        assertTrue(server.sendCommand(1, (short) 100, new byte[300]));
        info_status_report report = server.netStatus();
        assertEquals(Runtime.getRuntime().availableProcessors(), report.getCpuCores());
        assertTrue(report.getFdLimits() > 0);
        assertEquals(300, report.getBytesSend());
        assertEquals(1, report.getStatusVecotr().size());
        assertEquals(2, report.getStatusPoint().size());
        int[] first = report.getStatusPoint().get(0).getValues();
        int[] second = report.getStatusPoint().get(1).getValues();
        // Each pin entry holds 11 values, and the first value differs between the two pins.
        assertEquals(11, first.length);
        assertNotEquals(first[0], second[0]);
        // A server that was never started reports 0 CPU cores.
        assertEquals(0, new NetServer().netStatus().getCpuCores());
    }

    @Test
    public void attachedServerSkipsClientCalls() {
        NetServer owner = started();
        NetServer attached = new NetServer();
        // One nonzero handle attaches, and a second one is refused until 0 detaches. While
        // attached, startServer fails and addPin returns 0. An owner that is already started
        // cannot attach.
        assertTrue(attached.serverAttach(7));
        assertFalse(attached.serverAttach(8));
        assertFalse(attached.startServer());
        assertEquals(0, attached.addPin(pin("x", 1), false));
        assertTrue(attached.serverAttach(0));
        assertFalse(owner.serverAttach(5));
    }
}
