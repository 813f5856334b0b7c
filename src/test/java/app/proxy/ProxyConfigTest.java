package app.proxy;

import static org.junit.Assert.*;

import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxyConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A new instance over the same files, as after a restart of the app. */
    private ProxyConfig restart() throws Exception {
        Constructor<ProxyConfig> constructor = ProxyConfig.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        ProxyConfig config = constructor.newInstance();
        config.init(context);
        return config;
    }

    @Test
    public void settingsSurviveARestart() throws Exception {
        ProxyConfig config = restart();
        assertTrue(config.putConfig("port", "8080").putConfig("host", "a:b").putConfig("gone", "x").saveConfig());
        assertTrue(config.removeConfig("gone").hasConfig("host"));
        config.saveConfig();
        ProxyConfig reloaded = restart();
        assertEquals("8080", reloaded.getConfig("port"));
        assertFalse("a value holding ':' does not survive", reloaded.hasConfig("host"));
        assertEquals("", reloaded.getConfig("gone"));
    }

    @Test
    public void favoritesPersist() throws Exception {
        ProxyConfig config = restart();
        assertNull(config.loadFavorites());
        assertTrue(config.addFavorite(1, "one"));
        assertTrue(config.addFavorite(2, "two"));
        assertFalse(config.addFavorite(2, "again"));
        assertTrue(config.removeFavorite(1));
        assertTrue(config.removeFavorite(7));
        Map<Long, String> favorites = restart().loadFavorites();
        assertEquals(1, favorites.size());
        assertEquals("two", favorites.get(2L));
    }

    @Test
    public void configFileKeepsKeysChannelAndToken() throws Exception {
        ProxyConfig config = restart();
        HashMap<String, String> values = new HashMap<String, String>();
        values.put("user-audit", "42:admin");
        values.put("app-name", "proxy");
        values.put("channel", "relay.local:9000");
        values.put("token", "t0k");
        assertTrue(config.saveConfigFile("proxy.xml", values));
        HashMap<String, String> loaded = restart().loadConfigFile("proxy.xml");
        assertEquals(values, loaded);
        assertEquals(42, config.getUserAudit("proxy.xml"));
        assertNull(config.loadConfigFile("missing.xml"));
        assertEquals(0, config.getUserAudit("missing.xml"));

        values.put("token", "");
        values.remove("user-audit");
        config.saveConfigFile("proxy.xml", values);
        loaded = config.loadConfigFile("proxy.xml");
        assertEquals("relay.local:9000", loaded.get("channel"));
        assertFalse(loaded.containsKey("token"));
        assertEquals(0, config.getUserAudit("proxy.xml"));

        assertTrue(config.writeTextFile("note.txt", "hello"));
        assertEquals("hello", restart().readFileText("note.txt"));
        config.deleteFile("note.txt");
        assertNull(config.readFileText("note.txt"));
    }

    @Test
    public void serverSwitchAndReadiness() throws Exception {
        ProxyConfig config = restart();
        assertTrue(config.setServerEnabled(true));
        assertTrue(config.setServerEnabled(true));
        assertFalse(config.isReady("negotiation"));
        config.writeTextFile("negotiation", "");
        assertTrue(config.fileExists("negotiation"));
        assertTrue(restart().isReady("negotiation"));
        assertTrue(config.setServerEnabled(false));
        assertFalse(restart().isReady("negotiation"));
    }

    @Test
    public void accessibilityServiceIsFoundInTheSetting() throws Exception {
        ProxyConfig config = restart();
        assertFalse(config.isAccessibilityServiceEnabled(context, ProxyConfigTest.class));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other.app/.Service:" + context.getPackageName() + "/app.proxy.ProxyConfigTest");
        assertTrue(config.isAccessibilityServiceEnabled(context, ProxyConfigTest.class));
        assertFalse(config.isAccessibilityServiceEnabled(context, ProxyConfig.class));
    }

    @Test
    public void serviceNamesByIndex() throws Exception {
        ProxyConfig config = restart();
        assertEquals("", config.getServiceName(0));
        config.setServiceNames(new String[] {"web", "mail"});
        assertEquals("mail", config.getServiceName(1));
        assertEquals("", config.getServiceName(2));
        assertEquals("", config.getServiceName(-1));
    }
}
