package allelor.offlinehtml;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JOptionPane;

/**
 * Класс, запускающий системный браузер
 * и открывающий в нём заданную страницу.
 *
 */

public class BrowserLauncher {
	// something like Windows 2000 or Windows 98... or Mac OS X!
	static String osName = System.getProperty("os.name");
	// browser commands tried on unix, in this order
	static String[] browsers = { "firefox", "netscape", "mozilla", "opera",
			"konqueror", "epiphany" };
	// used to get runtime access to the system
	static Runtime runtime = Runtime.getRuntime();

	/**
	 * Picks the launch method by the "os.name" prefix; every failure is reported in a dialog
	 * rather than thrown.
	 */
	public static void openUrl(String url) {
		if (osName.startsWith("Windows")) {
			try {
				runtime.exec("rundll32 url.dll,FileProtocolHandler " + url);
			} catch (IOException e) {
				showError(e);
			}
		} else if (osName.startsWith("Mac OS")) {
			Class fileMgr = null;
			try {
				// If the class is missing, the error is shown and no page is opened.
				fileMgr = Class.forName("com.apple.eio.FileManager");
			} catch (ClassNotFoundException e) {
				showError(e);
				return;
			}
			Method openURL = null;
			try {
				openURL = fileMgr.getDeclaredMethod("openURL",
						new Class[] { String.class });
			} catch (SecurityException e) {
				showError(e);
			} catch (NoSuchMethodException e) {
				showError(e);
			}
			try {
				// Static method, so the target is null; openURL is null here if lookup failed.
				openURL.invoke(null, new Object[] { url });
			} catch (InvocationTargetException e) {
				showError(e);
			} catch (IllegalArgumentException e) {
				showError(e);
			} catch (IllegalAccessException e) {
				showError(e);
			}
		} else { // assume Unix or Linux
			String browser = null;
			int count = browsers.length;
			// Stops at the first browser "which" reports, so the array order sets priority.
			for (int i = 0; i < count && browser == null; i++) {
				// the ("which"==0) is true if the browser is installed
				Process process = null;
				try {
					// If the probe cannot run, the error is shown and the search ends without a
					// browser.
					process = runtime.exec(new String[] {"which", browsers[i]} );
				} catch (IOException e) {
					showError(e);
					break;
				}
				try {
					if (process.waitFor()==0) {
						browser = browsers[i];
					}
				} catch (InterruptedException e) {
					showError(e);
				}
			}
			if (browser == null) {
				JOptionPane.showMessageDialog(null, "Cann't find browser!", "Error", JOptionPane.ERROR_MESSAGE);
			// the browser was found, so let's open the page
			} else {
				try {
					// Passing an array keeps the URL one argument even if it holds spaces.
					runtime.exec(new String[] {browser, url} );
				} catch (IOException e) {
					showError(e);
				}
			}
		}
	}

	private static void showError(Exception e) {
		JOptionPane.showMessageDialog(null, e.getLocalizedMessage(), "Error", JOptionPane.ERROR_MESSAGE);
	}
}
