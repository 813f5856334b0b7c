package app.proxy;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder for proxy settings, favorites and marker files. All of them live under
 * context.getFilesDir(), so init() must run before any file method.
 */
public class ProxyConfig {
	/**
	 * Order matters: getUserAudit reads configKeys[0] and expects "user-audit".
	 */
	public static String[] configKeys = new String[]{"user-audit","app-name", "app-description", "negotiation-port", "http-content-type-filter","channel","token","ssl-tunnel-required"};
	/**
	 * The holder class creates the instance lazily on first getInstance(), and class
	 * initialization makes that thread-safe.
	 */
	private static class InstanceHolder{
		private static final ProxyConfig instance = new ProxyConfig();
	}

	private final String serverFileName = ".server";
	private final String favoritesFileName = ".favorites";
	private final String configFileName = ".config";
	private Map<Long, String> favorites = new HashMap<Long, String>();
	private volatile boolean favoritesLoaded = false;
	private volatile Context context = null;
	private WebView webView = null;
	private HashMap<String, String> config = new HashMap<String, String>();
	private String[] serviceNames = null;

    private ProxyConfig() {
	}

	private boolean createFile(File file) {
		try {
			file.createNewFile();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Pulls each key's value from the text written by buildConfigXml. It returns an empty map for
	 * null or empty input, and leaves out keys whose tag is missing or empty.
	 */
	private HashMap<String, String> parseConfig(String config)
	{
		HashMap<String, String> retValue = new HashMap<String, String>();
		if(null == config || config.length() <= 0)
		{
			return retValue;
		}
		for(String key : configKeys)
		{
			String tagStart = "\t\t<"+key;
			String beginTag = tagStart + " value=\"";

			String endTag  = "\" />\n";
			boolean isChannel = false;
			// The channel tag has no leading tabs and ends with ssl="true". The token is not a tag
			// of its own; it is read from the channel line below.
			if(key.equalsIgnoreCase("channel"))
			{
				isChannel = true;
				beginTag = "<"+key + " address=";
				endTag = " ssl=\"true\" />\n";
			}else if(key.equalsIgnoreCase("token"))
			{
				continue;
			}
			if(config.length() > 0)
			{
				int posBegin =config.indexOf(beginTag);
				// A match at index 0 is ignored. Files from buildConfigXml always start with the
				// XML header, so their tags never sit there.
				if(posBegin > 0 )
				{
					int posEnd = config.indexOf(endTag, posBegin+beginTag.length());
					if(posEnd > 0)
					{
						String sValue = config.substring(posBegin + beginTag.length(), posEnd);
						if(sValue != null && sValue.length() > 0)
						{
							if(isChannel)
							{
								int nPosToken = sValue.indexOf(" token=");
								if(nPosToken > 0)
								{
									// 7 skips " token=". For example, sValue "h:1" token="t" gives
									// token t and channel h:1 once the quotes are stripped.
									retValue.put("token", sValue.substring(nPosToken + 7).replaceAll("\"", ""));
									sValue = sValue.substring(0, nPosToken);
								}
								sValue = sValue.replaceAll("\"", "");
							}
							retValue.put(key, sValue.toString());
						}
					}
				}
			}

		}
		return retValue;
	}

	/**
	 * Produces the layout parseConfig reads back. configMap needs a non-null "channel" entry, and
	 * also a non-null "token" entry when the channel is non-empty, or length() throws.
	 */
	private String buildConfigXml(HashMap<String, String> configMap, String oldContext)
	{
		StringBuilder content = new StringBuilder();
		content.append("<?xml version=\"1.0\" encoding=\"GBK\"?>\n");
	    content.append("<app-config code=\"PROXY\" name=\"proxy-server\">\n");
		content.append("\t<moudle-parameter>\n");
		content.append("\t\t<log-level value=\"LOG_ERROR\"/>\n");
		content.append("\t\t<log-write-mode value=\"CONSOLE_ONLY\"/>\n");
		String sChannel = "";
		String sToken = "";
		for(String key : configKeys)
		{
			if(key.equalsIgnoreCase("channel"))
			{
				sChannel = configMap.get(key);
				continue;
			}
			if(key.equalsIgnoreCase("token"))
			{
				sToken =configMap.get(key);
				continue;
			}
			String value = configMap.get(key);
			String beginTag = "\t\t<"+key + " value=\"";
			if(value != null && value.length() > 0)
			{
				content.append(beginTag).append(value).append("\" />\n");
			}
		}

		content.append("\t</moudle-parameter>\n");
		if(sChannel.length() > 0)
		{
			content.append("\t<channel address=\"").append(sChannel).append("\"");
			if(sToken.length() > 0)
			{
				content.append(" token=\"").append(sToken).append("\"");
			}
			content.append(" ssl=\"true\" />\n");
		}

		content.append("</app-config>\n");
		return content.toString();
	}

	/**
	 * Returns null when opening or reading fails, so callers must handle null.
	 */
	private String readFile(File file)
	{
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			int size = in.available();
			byte[] buffer = new byte[size];
			in.read(buffer, 0, size);
			String text = new String(buffer, "UTF-8");
			return text;
		}catch (Exception e) {
			e.printStackTrace();
		}finally
		{
			try
			{
				if(in !=null)
				{
					in.close();
					in =null;
				}

			}catch (Exception e)
			{

			}
		}
		return null;
	}

    public static final ProxyConfig getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * The .config file holds "key:value;" pairs. Any entry whose key or value contains ':' or ';',
	 * or whose value is empty, splits into a count other than 2 and is dropped. Entries are merged
	 * into the existing map.
	 */
	private synchronized  void loadConfig() {
		File file = new File(context.getFilesDir(), configFileName);
		if(file.exists())
		{
			String text = readFile(file);
			for(String line : text.split(";"))
			{
				String[] item = line.split(":");
				if(2 == item.length)
				{
					config.put(item[0], item[1]);				
				}
			}
		}		
	}

	private boolean writeFile(File file, String text)
	{
		FileOutputStream out = null;
		try {
			file.createNewFile();
			out = new FileOutputStream(file);
			out.write(text.getBytes("UTF-8"));
			out.flush();
			
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally
		{
			try
			{
				if(null != out)
				{
					out.close();
					out =null;
				}				
			}catch (Exception e)
			{
				
			}
		}
		return false;
	}
	
	/**
	 * Returns false without writing if the id is already present. The file is rewritten in full as
	 * id\rname\r pairs, with the new entry first.
	 */
	public synchronized boolean addFavorite(long cmsId, String servicename) {
		String text = cmsId + "\r" + servicename + "\r";
		if (!favoritesLoaded) {
			loadFavorites();
		}
		if (favorites.containsKey(cmsId)) {
			return false;
		}

		for (Map.Entry<Long, String> favorite : favorites.entrySet()) {
			text += favorite.getKey() + "\r" + favorite.getValue() + "\r";
		}
				
		File file = new File(context.getFilesDir(), favoritesFileName);
		if (file.exists()) {
			file.delete();
		}
		
		favorites.put(cmsId, servicename);
		return writeFile(file, text);
	}

	/**
	 * The .server file's presence is the enabled flag. Repeating the current state returns true
	 * without touching the file.
	 */
	public synchronized boolean setServerEnabled(boolean b) {
		File file = new File(context.getFilesDir(), serverFileName);
		if (file.exists()) {
			if (b) {
				return true;
			}
			return file.delete();
		}
		
		if (b) 
		{
			return createFile(file);			
		}
		return true;
	}

	public void setServiceNames(String[] serviceNames) {
		this.serviceNames = serviceNames;
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}

	public synchronized HashMap<String, String> loadConfigFile(String fileName)
	{
		File file = new File(context.getFilesDir(), fileName);
		if(file.exists())
		{
			return parseConfig(readFile(file));
		}
		return null;
	}

	public synchronized void deleteFile(String fileName)
	{
		File file = new File(context.getFilesDir(), fileName);
		if(file.exists())
		{
			file.delete();
		}
	}

	public synchronized String readFileText(String fileName)
	{
		File file = new File(context.getFilesDir(), fileName);
		if(file.exists())
		{
			return readFile(file);
		}
		return null;
	}
	
	public String getConfig(String key) {
		if(config.containsKey(key))
		{
			return config.get(key);
		}
		
		return "";
	}

	public Context getContext() {
		return context;
	}

	/**
	 * The loaded flag is set before reading, so a missing, empty or malformed file is not read
	 * again. The first call then returns null, and later calls return the map.
	 */
	public synchronized Map<Long, String> loadFavorites() {
		if (!favoritesLoaded) {
			favoritesLoaded = true;

			File file = new File(context.getFilesDir(), favoritesFileName);
			if (!file.exists()) {
				return null;
			}

			String text = readFile(file);

			if (text == null || text.length() == 0) {
				return null;
			}

			String[] favorites = text.split("\r");
			// entries are stored as id/name pairs
			if ((favorites.length & 1) == 0) {
				for (int i = 0; i < favorites.length; i += 2) {
					this.favorites.put(Long.parseLong(favorites[i]), favorites[i + 1]);
				}
			}
		}

		return favorites;	
	}

	public String getServiceName(int index) {
		if (serviceNames != null && index >= 0 && index < serviceNames.length) {
			return serviceNames[index];
		}
		return "";
	}

	/**
	 * Parses the digits between <user-audit value=" and the next ':'. For example, value="42:x"
	 * gives 42. It returns 0 when the file, tag or colon is missing, or the digits are not a
	 * number.
	 */
	public synchronized long getUserAudit(String fileName) {
		String beginTag = "\t\t<" + configKeys[0] + " value=\"";
		File file = new File(context.getFilesDir(), fileName);
		if(file.exists())
		{
			String text = readFile(file);
			if(text == null || text.length() == 0)
			{
				return 0;
			}
			
			int pos = text.indexOf(beginTag);
			if (-1 != pos)
			{
				int pos1 = text.indexOf(":", pos + beginTag.length());
				if (-1 != pos1) { 
					try {
						return Long.parseLong(text.substring(pos + beginTag.length(), pos1));
					} catch (NumberFormatException e) {
						return 0;
					}
				}
			}
		}
		
		return 0;
	}

	/**
	 * The setting is a colon-separated list of flattened component names. A null setting means
	 * none are enabled.
	 */
	public boolean isAccessibilityServiceEnabled(Context context, Class<?> accessibilityService) {
	    ComponentName expectedComponentName = new ComponentName(context, accessibilityService);

	    String enabledServicesSetting = Settings.Secure.getString(context.getContentResolver(),
	        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
	    if (enabledServicesSetting == null)
	        return false;

	    TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
	    colonSplitter.setString(enabledServicesSetting);

	    while (colonSplitter.hasNext()) {
	        String componentNameString = colonSplitter.next();
	        ComponentName enabledService = ComponentName.unflattenFromString(componentNameString);

	        if (enabledService != null && enabledService.equals(expectedComponentName))
	            return true;
	    }

	    return false;
	}

	public boolean hasConfig(String key) {
		return config.containsKey(key);
	}

	public boolean fileExists(String name) {
		File file = new File(context.getFilesDir(), name);
		return file.exists();
	}
	
	/**
	 * Ready only when both the .server marker and the named file exist.
	 */
	public synchronized boolean isReady(String negotiationPost) {
		boolean serverReady = fileExists(serverFileName);
		boolean configReady = fileExists(negotiationPost);
		return serverReady && configReady;
	}

	public ProxyConfig removeConfig(String key) {
		config.remove(key);
		return this;
	}

	/**
	 * Returns true when the id was absent, since there is nothing to rewrite.
	 */
	public synchronized boolean removeFavorite(long cmsId) {
		String text = "";
		
		if (!favoritesLoaded) {
			loadFavorites();
		}
		
		if (favorites.remove(cmsId) != null) {
			for (Map.Entry<Long, String> favorite : favorites.entrySet()) {
				text += favorite.getKey() + "\r" + favorite.getValue() + "\r";
			}
									
			File file = new File(context.getFilesDir(), favoritesFileName);
			if (file.exists()) {
				file.delete();
			}

			return writeFile(file, text);
		}

		return true;	
	}	

	/**
	 * Writes the format loadConfig reads. An empty map leaves any existing file in place and
	 * returns true.
	 */
	public synchronized boolean saveConfig() {
		StringBuilder text = new StringBuilder();
		
		for (Map.Entry<String, String> item : config.entrySet()) {
			text.append( item.getKey() + ":" + item.getValue() + ";");
		}
		
		if(text.length() > 0)
		{
			File file = new File(context.getFilesDir(), configFileName);
			if (file.exists()) {
				file.delete();
			}
			return writeFile(file, text.toString());
		}
		return true;
	}

	public synchronized boolean saveConfigFile(String fileName, HashMap<String, String> configMap)
	{
        String oldFile ="";
		File file = new File(context.getFilesDir(), fileName);
		if (file.exists()) {
			String text = readFile(file);
			if(text != null)
			{
				oldFile = text;
			}
			file.delete();
		}

		return writeFile(file, buildConfigXml(configMap, oldFile));
	}

	public synchronized boolean writeTextFile(String fileName, String text)
	{
		File file = new File(context.getFilesDir(), fileName);
		if(file.exists())
		{
			file.delete();
		}
		FileOutputStream out = null;
		try {
			file.createNewFile();
			out = new FileOutputStream(file);
			out.write(text.getBytes("UTF-8"));
			out.flush();
					
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally
		{
			try
			{
				if(null != out)
				{
					out.close();
					out =null;
				}				
			}catch (Exception e)
			{
				
			}
		}
		return false;
	}

	public ProxyConfig putConfig(String key, String value) {
		config.put(key, value);
		return this;
	}

	/**
	 * context must be assigned before loadConfig, which resolves the files directory through it.
	 */
	public void init(Context context) {
		this.context = context;
		loadConfig();		
	}
}
