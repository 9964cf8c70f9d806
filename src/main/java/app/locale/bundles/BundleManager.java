package app.locale.bundles;

import app.common.log.ErrorLog;
import app.client.settings.Settings;
import app.client.core.info.AppInfo;
import app.ui.shell.MainFrame;

import java.io.File;
import java.net.MalformedURLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Locale text manager class.  Looks up localized strings in the
 * bundle of the current locale, falling back to the default bundle
 * and to explicitly registered overrides.
 */
public class BundleManager {

    private static final String[] encodedStrings = new String[]{
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars("")),
            getEncString(xorToChars(""))
    };
	public static final File baseDir = new File(encodedStrings[13]);
	public static boolean standalone;
	private static LocaleBundle currentBundle = null;

	/**
	 * The default locale.
	 */
	private static Locale defaultLocale = Locale.ENGLISH; //en

	/**
	 * The currently selected locale.
	 */
	public static Locale currentLocale = defaultLocale;

	/**
	 * Table used to hold all of the available locale bundles, one for
	 * each locale.
	 */
	private static HashMap<Locale, LocaleBundle> bundles = new HashMap<Locale, LocaleBundle>();
	private static HashMap<String, String> overrides = new HashMap<String, String>();
	static {
		if(!AppInfo.bundled) {

			loadBundles();

		} else {

			bundles.put(defaultLocale, new LocaleBundle(defaultLocale, AppInfo.getResource(encodedStrings[14])));

		}

		// Initialize locale bundle to use.

		currentLocale = Locale.getDefault();

		if(!bundles.containsKey(currentLocale)) {

			currentLocale = defaultLocale;
		}

		if(!bundles.containsKey(defaultLocale)) {

			ErrorLog.error(getEncString(xorToChars("")));
		}

		currentBundle = getBundle(currentLocale);
	}



	private static void loadBundles() {

		File[] locales = baseDir.listFiles();

		if(locales == null) {

            ErrorLog.error(encodedStrings[12]);
		}

		for(int i = 0; i < locales.length; i++) {

			loadBundle(locales[i]);
		}
	}

	private static void loadBundle(File file) {

		Locale locale = parseLocale(file.getName());

		if(locale != null && !bundles.containsKey(locale)) {

			try {

				bundles.put(locale, new LocaleBundle(locale, file));

			} catch(MalformedURLException e) {}
		}
	}

	public static Locale parseLocale(String s) {

		if(s.endsWith(encodedStrings[5]) || 
				s.endsWith(encodedStrings[4])) {

			s = s.substring(0, s.length() - 4);
		}

		if(s.indexOf("") == -1) {

			return new Locale(s);

		} else {

			return new Locale(s.substring(0, s.indexOf("")), s.substring(s.indexOf("") + 1));
		}
	}
	
	public static String getBundleName() {
		
		return currentBundle.getName();
	}

	public static Locale[] getAvailableLocales() {

		return bundles.keySet().toArray(new Locale[]{});
	}

	/**
	 * Sets the current locale, stores it in the settings and
	 * refreshes the main frame.
	 */
	public synchronized static void setLocale(Locale locale) {

		if(!standalone) {

			if(locale.equals(currentLocale)) {

				return;

			} else {

				Locale.setDefault(locale);
			}
		}

		LocaleBundle bundle = getBundle(locale);

		currentLocale = locale;

		currentBundle = standalone ? bundle : (bundle == null ? getDefaultBundle() : bundle);

		// Store the selection in the settings.

		if(!standalone && currentLocale != null) {

			Settings.set(encodedStrings[3], currentLocale.getLanguage() + " " + currentLocale.getCountry());
		}

		// Refresh the main frame.

		if(standalone || MainFrame.instance != null) {

			MainFrame.instance.applyLookAndFeel();
		}
	}

	/**
	 * Gets the current locale.
	 */
	public static Locale getCurrentLocale() {

		return currentLocale;
	}

	/**
	 * Gets the default bundle.
	 */
	public static LocaleBundle getDefaultBundle() {

		return getBundle(defaultLocale);
	}

	public static boolean hasLocale(Locale locale) {

		Iterator locales = bundles.keySet().iterator();

		while(locales.hasNext()) {

			Object element = locales.next();

			if(element.equals(locale)) return true;
		}

		return false;
	}

	/**
	 * Gets the locale bundle for the given locale, loading it if needed.
	 */
	public static LocaleBundle getBundle(Locale locale) {

		LocaleBundle bundle = bundles.get(locale);

		if(bundle == null) {

			if(locale != defaultLocale) {

                System.err.println(encodedStrings[9] + locale + encodedStrings[10]);

				return getDefaultBundle();

			} else {

                System.err.println(encodedStrings[11]);
				System.exit(1);
			}
		}

		if(!bundle.isLoaded()) {

			bundle.load();
		}

		return bundle;
	}

	/**
	 * Gets the entry for the associated key from the current
	 * dictionary, or null if there is none.
	 * 
	 * @param key
	 */
	public static String getString(String key) {

		return lookup(key, true);
	}

	public static String expandReferences(String text) {

		for(int pos = 0; (pos = text.indexOf(encodedStrings[6], pos)) != -1; ) {
			
			pos++;

			int endPos = text.indexOf("", pos);

			if(endPos == -1) {

				continue;
			}

			String key = text.substring(text.indexOf("", pos - 1) + 1, endPos);

			text = text.substring(0, pos - 1) + getString(key) + text.substring(endPos + 1);
		}

		return text;
	}

	public static boolean hasKey(String key) {

		if(currentBundle == null) {

            System.err.println(encodedStrings[2]);

			return false;

		} else if(key == null) {

			return false;

		} else if(key.length() == 0) {

			return false;
		}

		return currentBundle.containsKey(key) || getDefaultBundle().containsKey(key) || overrides.containsKey(key);
	}

	/**
	 * Return the string entry for the associated key.
	 * 
	 * @param key
	 * @param msg
	 */
	public static String lookup(String key, boolean msg) {

		if(currentBundle == null) {

            System.err.println(encodedStrings[2]);

			return null;

		} else if(key == null) {

			return null;

		} else if(key.length() == 0) {

			return "";
		}

		if(currentBundle.containsKey(key)) {

			return currentBundle.getProperty(key);

		// look in default bundle
		
		} else if(getDefaultBundle().containsKey(key)) {

			return getDefaultBundle().getProperty(key);

		} else {

			if(overrides.containsKey(key)) {

				return overrides.get(key);
			}

			if(msg) {

				return null;

			} else {

				if(!key.startsWith(encodedStrings[1])) {

                    System.err.println(encodedStrings[0] + key);
				}

				return "" + key + "";
			}
		}
	}

	public static void putOverride(String key, String value) {

		overrides.put(key, value);
	}

	/**
	 * Applies formatting to the string entry associated with
	 * the given key.
	 * 
	 * @param key
	 * @param args
	 */
	public static String formatMessage(final String key, final Object[] args) {

		try {

			String text = getString(key);

			if(text == null) {

				return null;
			}

			return MessageFormat.format(text, args);

		// Catch any exception and return a fallback value.

		} catch(Exception e) {

            System.err.println(encodedStrings[7] + key);
			e.printStackTrace();

			return encodedStrings[8];
		}
	}

	/**
	 * Formats the given string entry using the given integer
	 * as a replacement value.
	 * 
	 * @param key
	 * @param i
	 */
	public static String formatWithInt(String key, int i) {

		return formatWithString(key, String.valueOf(i));
	}

	/**
	 * Formats a string entry using the given string as a
	 * replacement value.
	 * 
	 * @param key
	 * @param s
	 */
	public static String formatWithString(String key, String s) {

		return formatMessage(key, new String[]{s});
	}

	/**
	 * Formats a string entry with the given two string values.
	 * 
	 * @param key
	 * @param s0
	 * @param s1
	 */
	public static String formatWithPair(String key, String s0, String s1) {

		if(s1 == null) {

			return formatMessage(key, new String[]{s0});

		} else {

			return formatMessage(key, new String[]{s0, s1});
		}
	}

	/**
	 * Formats a string entry using the given three values.
	 * 
	 * @param key
	 * @param s0
	 * @param s1
	 * @param s2
	 */
	public static String formatWithTriple(String key, String s0, String s1, String s2) {

		return formatMessage(key, new String[]{s0, s1, s2});
	}

	/**
	 * Formats a string entry using the given four values.
	 * 
	 * @param key
	 * @param s0
	 * @param s1
	 * @param s2
	 * @param s3
	 */
	public static String formatWithQuad(String key, String s0, String s1, String s2, String s3) {

		return formatMessage(key, new String[]{s0, s1, s2, s3});
	}
	
	/**
	 * Formats a string entry using the given five values.
	 * 
	 * @param key
	 * @param s0
	 * @param s1
	 * @param s2
	 * @param s3
     * @param s4
	 */
    public static String formatWithQuint(String key, String s0, String s1, String s2, String s3, String s4) {

        return formatMessage(key, new String[]{s0, s1, s2, s3, s4});
    }

    public static String formatWithSext(String key, String s0, String s1, String s2, String s3, String s4, String s5) {

        return formatMessage(key, new String[]{s0, s1, s2, s3, s4, s5});
    }

    // First step of decoding a string constant: single characters get an extra XOR.
    private static char[] xorToChars(String string) {

        char[] result = string.toCharArray();

        int length;

        do {

            length = result.length;

            if(length != 1) {

                return result;
            }

        } while(length == 0);

        result[0] ^= 0x13;

        return result;
    }

    // Second step of decoding a string constant: XOR with a five-value key.
    private static String getEncString(char[] string) {

        char[] result = string;
        int i = 0;

        do {

            int key;

            switch(i % 5) {

                case 0: key = 0x3C; break;
                case 1: key = 0x31; break;
                case 2: key = 0x68; break;
                case 3: key = 0x2B; break;
                default: key = 0x13; break;
            }

            if(i < result.length) result[i] ^= key;
            i++;

        } while(i < result.length);

        return new String(result).intern();
    }
}
