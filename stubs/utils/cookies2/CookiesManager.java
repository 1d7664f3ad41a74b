package utils.cookies2;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/**
 * Stand-in for the outside cookies library: named values kept in a file in the user's home,
 * written by save().
 */
public class CookiesManager {

	private static CookiesManager instance;

	private final File file = new File(System.getProperty("user.home"), ".cookies2.properties");
	private final Properties cookies = new Properties();

	private CookiesManager() {
		if (file.exists()) {
			try (Reader in = new FileReader(file)) {
				cookies.load(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static synchronized CookiesManager getInstance() {
		if (instance == null) {
			instance = new CookiesManager();
		}
		return instance;
	}

	public String get(String name) {
		return cookies.getProperty(name);
	}

	public void put(String name, String value) {
		cookies.setProperty(name, value);
	}

	public void save() throws IOException {
		try (Writer out = new FileWriter(file)) {
			cookies.store(out, null);
		}
	}
}
