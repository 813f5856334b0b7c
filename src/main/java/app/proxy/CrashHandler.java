package app.proxy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the latest uncaught exception to crashDir/crash.trace, then hands it on to the previous
 * default handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;
	private File crashDir = null;

	private CrashHandler() {

	}

	/**
	 * Skips the dump when external storage is not mounted. Each crash replaces the earlier trace,
	 * so only one is kept. The file name is returned even when writing failed.
	 */
	private String dumpException(Throwable e) throws IOException {
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Log.w("CrashHandler", "sdcard unmounted,skip dump exception");
			return null;
		}

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		String time = formatter.format(curDate);

        File file = new File(crashDir, "crash.trace");
        if(file.exists())
        	file.delete();

        if(file.createNewFile()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println(time);
				writeDeviceInfo(pw);
				pw.println();
				e.printStackTrace(pw);
				pw.close();
			} catch (Exception ex) {
				Log.e("CrashHandler","dump crash info failed");
			}
        }

		return "crash.trace";
	}

	private void writeDeviceInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
				PackageManager.GET_ACTIVITIES);

		pw.print("App Version: ");
		pw.print(pi.versionName);
		pw.print('_');
		pw.println(pi.versionCode);

		pw.print("OS Version: ");
		pw.print(Build.VERSION.RELEASE);
		pw.print("_");
		pw.println(Build.VERSION.SDK_INT);

		pw.print("Vendor: ");
		pw.println(Build.MANUFACTURER);

		pw.print("Model: ");
		pw.println(Build.MODEL);

		pw.print("CPU ABI: ");
		for(String s : Build.SUPPORTED_ABIS)
			pw.println(s);
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * Returns the trace once. The finally block deletes the file even if reading fails.
	 */
	public String readAndClearTrace() {

		File file = new File(crashDir, "crash.trace");
		if(!file.exists())
			return null;

		FileInputStream in = null;
		try {
			in = new FileInputStream(file);

			int size = in.available();
			byte[] buffer = new byte[size];
			in.read(buffer, 0, size);

			String text  = new String(buffer, "UTF-8");
			in.close();
			return text;

		} catch (Exception e) {
			e.printStackTrace();
		} finally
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

			file.delete();
		}
		return null;
	}

	/**
	 * Call this once. A second call would capture this handler as the default and recurse on every
	 * crash. The application context is kept because it outlives any activity passed in.
	 */
	public void init(Context ctx, File dir) {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		context = ctx.getApplicationContext();
		crashDir = dir;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		try {
			dumpException(e);
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		e.printStackTrace();

		// Without a previous handler, the process is killed so it does not keep running in a
		// broken state.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, e);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
