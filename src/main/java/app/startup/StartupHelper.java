/*
 * Runs the startup steps of a Swing desktop application: it reads command-line arguments, loads
 * settings and locale, copies settings into system properties, sets UI fonts, tooltip timing and
 * the look configuration, and prints environment diagnostics. Every method is static and
 * independent, so the caller picks the order. Only applyLocale calls Settings.load, while the
 * other setting-based methods just read settings, so it belongs before them. Message, key and
 * property names all come from the strings table by index, and aliases feeds resolvePath during
 * diagnostics. Both tables are filled during class initialization through toCharsXor and
 * fromCharsXor.
 */
package app.startup;

import app.util.RetryGate;
import app.main.os.Platform;
import app.client.dialogs.Dialogs;
import app.client.util.StringUtils;
import app.common.log.ErrorLog;
import app.common.format.Formatter;
import app.common.files.FileLister;
import app.common.time.DurationFormatter;
import app.client.system.version.Version;
import app.client.system.console.Console;
import app.client.core.info.AppInfo;
import app.locale.bundles.BundleManager;
import app.client.core.Language;
import app.client.settings.Settings;
import app.ui.look.Config;
import app.client.data.store.transfer.io.imports.Importer;
import app.client.core.files.Opener;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JOptionPane;
import javax.swing.ToolTipManager;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * Holds no instance state; the only shared state is the two lookup tables built once when the
 * class initializes.
 */
public class StartupHelper {

	/**
	 * Lookup table of 133 entries that the methods below read by index; the trailing comments mark
	 * positions, so inserting or removing an entry shifts every index used in this class.
	 */
	private static final String[] strings = {
		fromCharsXor(toCharsXor("")),  /* 0 */
		fromCharsXor(toCharsXor("")),  /* 1 */
		fromCharsXor(toCharsXor("")),  /* 2 */
		fromCharsXor(toCharsXor("")),  /* 3 */
		fromCharsXor(toCharsXor("")),  /* 4 */
		fromCharsXor(toCharsXor("")),  /* 5 */
		fromCharsXor(toCharsXor("")),  /* 6 */
		fromCharsXor(toCharsXor("")),  /* 7 */
		fromCharsXor(toCharsXor("")),  /* 8 */
		fromCharsXor(toCharsXor("")),  /* 9 */
		fromCharsXor(toCharsXor("")),  /* 10 */
		fromCharsXor(toCharsXor("")),  /* 11 */
		fromCharsXor(toCharsXor("")),  /* 12 */
		fromCharsXor(toCharsXor("")),  /* 13 */
		fromCharsXor(toCharsXor("")),  /* 14 */
		fromCharsXor(toCharsXor("")),  /* 15 */
		fromCharsXor(toCharsXor("")),  /* 16 */
		fromCharsXor(toCharsXor("")),  /* 17 */
		fromCharsXor(toCharsXor("")),  /* 18 */
		fromCharsXor(toCharsXor("")),  /* 19 */
		fromCharsXor(toCharsXor("")),  /* 20 */
		fromCharsXor(toCharsXor("")),  /* 21 */
		fromCharsXor(toCharsXor("")),  /* 22 */
		fromCharsXor(toCharsXor("")),  /* 23 */
		fromCharsXor(toCharsXor("")),  /* 24 */
		fromCharsXor(toCharsXor("")),  /* 25 */
		fromCharsXor(toCharsXor("")),  /* 26 */
		fromCharsXor(toCharsXor("")),  /* 27 */
		fromCharsXor(toCharsXor("")),  /* 28 */
		fromCharsXor(toCharsXor("")),  /* 29 */
		fromCharsXor(toCharsXor("")),  /* 30 */
		fromCharsXor(toCharsXor("")),  /* 31 */
		fromCharsXor(toCharsXor("")),  /* 32 */
		fromCharsXor(toCharsXor("")),  /* 33 */
		fromCharsXor(toCharsXor("")),  /* 34 */
		fromCharsXor(toCharsXor("")),  /* 35 */
		fromCharsXor(toCharsXor("")),  /* 36 */
		fromCharsXor(toCharsXor("")),  /* 37 */
		fromCharsXor(toCharsXor("")),  /* 38 */
		fromCharsXor(toCharsXor("")),  /* 39 */
		fromCharsXor(toCharsXor("")),  /* 40 */
		fromCharsXor(toCharsXor("")),  /* 41 */
		fromCharsXor(toCharsXor("")),  /* 42 */
		fromCharsXor(toCharsXor("")),  /* 43 */
		fromCharsXor(toCharsXor("")),  /* 44 */
		fromCharsXor(toCharsXor("")),  /* 45 */
		fromCharsXor(toCharsXor("")),  /* 46 */
		fromCharsXor(toCharsXor("")),  /* 47 */
		fromCharsXor(toCharsXor("")),  /* 48 */
		fromCharsXor(toCharsXor("")),  /* 49 */
		fromCharsXor(toCharsXor("")),  /* 50 */
		fromCharsXor(toCharsXor("")),  /* 51 */
		fromCharsXor(toCharsXor("")),  /* 52 */
		fromCharsXor(toCharsXor("")),  /* 53 */
		fromCharsXor(toCharsXor("")),  /* 54 */
		fromCharsXor(toCharsXor("")),  /* 55 */
		fromCharsXor(toCharsXor("")),  /* 56 */
		fromCharsXor(toCharsXor("")),  /* 57 */
		fromCharsXor(toCharsXor("")),  /* 58 */
		fromCharsXor(toCharsXor("")),  /* 59 */
		fromCharsXor(toCharsXor("")),  /* 60 */
		fromCharsXor(toCharsXor("")),  /* 61 */
		fromCharsXor(toCharsXor("")),  /* 62 */
		fromCharsXor(toCharsXor("")),  /* 63 */
		fromCharsXor(toCharsXor("")),  /* 64 */
		fromCharsXor(toCharsXor("")),  /* 65 */
		fromCharsXor(toCharsXor("")),  /* 66 */
		fromCharsXor(toCharsXor("")),  /* 67 */
		fromCharsXor(toCharsXor("")),  /* 68 */
		fromCharsXor(toCharsXor("")),  /* 69 */
		fromCharsXor(toCharsXor("")),  /* 70 */
		fromCharsXor(toCharsXor("")),  /* 71 */
		fromCharsXor(toCharsXor("")),  /* 72 */
		fromCharsXor(toCharsXor("")),  /* 73 */
		fromCharsXor(toCharsXor("")),  /* 74 */
		fromCharsXor(toCharsXor("")),  /* 75 */
		fromCharsXor(toCharsXor("")),  /* 76 */
		fromCharsXor(toCharsXor("")),  /* 77 */
		fromCharsXor(toCharsXor("")),  /* 78 */
		fromCharsXor(toCharsXor("")),  /* 79 */
		fromCharsXor(toCharsXor("")),  /* 80 */
		fromCharsXor(toCharsXor("")),  /* 81 */
		fromCharsXor(toCharsXor("")),  /* 82 */
		fromCharsXor(toCharsXor("")),  /* 83 */
		fromCharsXor(toCharsXor("")),  /* 84 */
		fromCharsXor(toCharsXor("")),  /* 85 */
		fromCharsXor(toCharsXor("")),  /* 86 */
		fromCharsXor(toCharsXor("")),  /* 87 */
		fromCharsXor(toCharsXor("")),  /* 88 */
		fromCharsXor(toCharsXor("")),  /* 89 */
		fromCharsXor(toCharsXor("")),  /* 90 */
		fromCharsXor(toCharsXor("")),  /* 91 */
		fromCharsXor(toCharsXor("")),  /* 92 */
		fromCharsXor(toCharsXor("")),  /* 93 */
		fromCharsXor(toCharsXor("")),  /* 94 */
		fromCharsXor(toCharsXor("")),  /* 95 */
		fromCharsXor(toCharsXor("")),  /* 96 */
		fromCharsXor(toCharsXor("")),  /* 97 */
		fromCharsXor(toCharsXor("")),  /* 98 */
		fromCharsXor(toCharsXor("")),  /* 99 */
		fromCharsXor(toCharsXor("")),  /* 100 */
		fromCharsXor(toCharsXor("")),  /* 101 */
		fromCharsXor(toCharsXor("")),  /* 102 */
		fromCharsXor(toCharsXor("")),  /* 103 */
		fromCharsXor(toCharsXor("")),  /* 104 */
		fromCharsXor(toCharsXor("")),  /* 105 */
		fromCharsXor(toCharsXor("")),  /* 106 */
		fromCharsXor(toCharsXor("")),  /* 107 */
		fromCharsXor(toCharsXor("")),  /* 108 */
		fromCharsXor(toCharsXor("")),  /* 109 */
		fromCharsXor(toCharsXor("")),  /* 110 */
		fromCharsXor(toCharsXor("")),  /* 111 */
		fromCharsXor(toCharsXor("")),  /* 112 */
		fromCharsXor(toCharsXor("")),  /* 113 */
		fromCharsXor(toCharsXor("")),  /* 114 */
		fromCharsXor(toCharsXor("")),  /* 115 */
		fromCharsXor(toCharsXor("")),  /* 116 */
		fromCharsXor(toCharsXor("")),  /* 117 */
		fromCharsXor(toCharsXor("")),  /* 118 */
		fromCharsXor(toCharsXor("")),  /* 119 */
		fromCharsXor(toCharsXor("")),  /* 120 */
		fromCharsXor(toCharsXor("")),  /* 121 */
		fromCharsXor(toCharsXor("")),  /* 122 */
		fromCharsXor(toCharsXor("")),  /* 123 */
		fromCharsXor(toCharsXor("")),  /* 124 */
		fromCharsXor(toCharsXor("")),  /* 125 */
		fromCharsXor(toCharsXor("")),  /* 126 */
		fromCharsXor(toCharsXor("")),  /* 127 */
		fromCharsXor(toCharsXor("")),  /* 128 */
		fromCharsXor(toCharsXor("")),  /* 129 */
		fromCharsXor(toCharsXor("")),  /* 130 */
		fromCharsXor(toCharsXor("")),  /* 131 */
		fromCharsXor(toCharsXor(""))   /* 132 */
	};

	/** Known library file names and the labels appended to them in the diagnostics output. */
	private static final String[][] aliases = {
		{ fromCharsXor(toCharsXor("")), fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),  fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),    fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),     fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),     fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),     fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),     fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),     fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),     fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),    fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),     fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),    fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),    fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),      fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),      fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),      fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),      fromCharsXor(toCharsXor("")) },
		{ fromCharsXor(toCharsXor("")),      fromCharsXor(toCharsXor("")) }
	};

	/**
	 * Shows a one-time notice, unless the settings already record it as shown.
	 */
	public static void initOnce() {
		// Nothing else runs when the pair from entries 36 and 33 is already recorded as done.
		if (!Settings.isDone(strings[36], strings[33])) {
			// Session.open here and Session.close at the end bracket the console message, the
			// settings write and the dialog.
			Session.open();
			Console.info(BundleManager.formatWithString(strings[35], strings[33]));
			// The setting is stored before the dialog appears, so a run that stops while the
			// dialog is still open will not show the notice again.
			Settings.setSetting(strings[36], strings[33]);
			Dialogs.showMessage(BundleManager.formatWithString(strings[34], strings[33]), strings[32]);
			Session.close();
		}
	}

	/**
	 * Handles the program arguments. If an argument ends with one of two file suffixes, the user is
	 * asked whether to import or open that file. Otherwise each argument is checked for a setting,
	 * a language string, verbose mode or turning off the console echo.
	 * @param args The arguments to process.
	 * @return true if a file argument was found, false otherwise.
	 */
	public static boolean handleArgs(String[] args) {
		try {
			// First pass: the first argument whose lower-cased form ends with either suffix
			// decides the result, and any later arguments are ignored.
			for (int i = 0; i < args.length; i++) {
				if (args[i].toLowerCase().endsWith(strings[122])) {
					// Both branches build the same prompt from entries 126 and 131 around the
					// argument but use different titles; answering no still counts as a file
					// argument.
					if (JOptionPane.showConfirmDialog(null, strings[126] + args[i] + strings[131], strings[115], JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
						Importer.importFile(new File(args[i]), true);
					}
					// Returning here skips the second pass, so setting and language overrides on
					// the same command line are not applied.
					return true;
				} else if (args[i].toLowerCase().endsWith(strings[123])) {
					if (JOptionPane.showConfirmDialog(null, strings[126] + args[i] + strings[131], strings[129], JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
						Opener.open(args[i]);
					}
					return true;
				}
			}
			// Second pass, reached only when no argument has a file suffix; each argument is
			// echoed with its index and tested against all four forms independently, so one
			// argument can trigger more than one.
			for (int i = 0; i < args.length; i++) {
				System.out.println(strings[113] + i + strings[132] + args[i]);
				if (args[i].equalsIgnoreCase(strings[128])) {
					AppInfo.verbose = true;
					System.out.println(strings[118]);
				}
				// Either of two case-sensitive prefixes marks a setting override, which is written
				// through Settings.setSetting and so replaces whatever the loaded settings held
				// for that key.
				if (args[i].startsWith(strings[127]) || args[i].startsWith(strings[117])) {
					String setting = args[i].substring(args[i].indexOf("")+1);
					String key = setting.substring(0, setting.indexOf(""));
					String value = setting.substring(setting.indexOf("")+1);
					System.out.println(strings[125] + key + strings[119] + value);
					Settings.setSetting(key, value);
				}
				if (args[i].equalsIgnoreCase(strings[130])) {
					System.out.println(strings[114]);
					Console.echo = false;
				}
				// Language overrides use a case-insensitive prefix test, unlike the setting
				// override above, and go into Language rather than Settings.
				if (args[i].toLowerCase().startsWith(strings[121]) || args[i].toLowerCase().startsWith(strings[116])) {
					String setting = args[i].substring(args[i].indexOf("")+1);
					String key = setting.substring(0, setting.indexOf(""));
					String value = setting.substring(setting.indexOf("")+1);
					System.out.println(strings[124] + key + strings[119] + value);
					Language.put(key, value);
				}
			}	
		} catch(Exception e) {
			// Any exception in either pass is logged together with the first argument, and the
			// method then returns false as if no file argument had been found.
			ErrorLog.error(strings[120] + args[0], e);
		}
		return false;
	}

	/** Loads the settings and applies the locale and the tooltip setting. */
	public static void applyLocale() {
		try {
			// Settings must be loaded and defaulted before the language setting and the tooltip
			// flag below are read.
			Settings.load();
			Settings.applyDefaults();
			if (Settings.hasSetting(strings[52])) {
				String lang = Settings.getStringSetting(strings[52]);
				// A value with a space is split at the first space into language and country, e.g.
				// "de AT" gives new Locale("de", "AT"); without a space the whole value is the
				// language.
				if (lang.indexOf(" ") != -1) {
					BundleManager.setLocale(new Locale(lang.substring(0, lang.indexOf(" ")), lang.substring(lang.indexOf(" ")+1)));
				} else {
					BundleManager.setLocale(new Locale(lang));
				}
			}
			ToolTipManager.sharedInstance().setEnabled(Settings.getBoolean(strings[51]));
		} catch (Exception e) {
			// Any failure, including one during loading, is only logged as a warning, so the
			// locale and tooltip steps after it are skipped.
			ErrorLog.warn(strings[50], e);
		}			
	}

	/** Copies a group of settings into system properties, when enabled in the settings. */
	public static void applySettingProperties() {
		// Nothing is written unless the boolean setting in entry 69 is true.
		if (Settings.getBoolean(strings[69])) {
			System.err.println(strings[66]);
			String mainValue = Settings.getStringSetting(strings[64]);
			// Only this value has a fallback, entry 65; the other three may be null.
			String defaultedValue = Settings.getStringOr(strings[63], strings[65]);
			String optionalValue = Settings.getStringSetting(strings[62]);
			String pairedValue = Settings.getStringSetting(strings[70]);
			System.err.println(strings[58] + mainValue + "" + defaultedValue);
			// The same values are written under two groups of property names, each group starting
			// with a property set to entry 46.
			System.getProperties().setProperty(strings[67], strings[46]);
			// The setting from entry 64 must exist, because Properties.setProperty rejects a null
			// value with a NullPointerException that reaches the caller.
			System.getProperties().setProperty(strings[57], mainValue);
			System.getProperties().setProperty(strings[61], defaultedValue);
			// The two optional properties are written only when both values exist, so neither is
			// set without the other.
			if (optionalValue != null && pairedValue != null) {
				System.getProperties().setProperty(strings[53], optionalValue);
				System.getProperties().setProperty(strings[54], pairedValue);
			}
			System.getProperties().setProperty(strings[68], strings[46]);
			System.getProperties().setProperty(strings[59], mainValue);
			System.getProperties().setProperty(strings[60], defaultedValue);
			if (optionalValue != null && pairedValue != null) {
				System.getProperties().setProperty(strings[56], optionalValue);
				System.getProperties().setProperty(strings[55], pairedValue);
			}
		}
	}

	/**
	 * Applies UI fonts.
	 */
	public static void applyFonts() {
		// The fonts go into the UIDefaults table, so components created afterwards pick them up;
		// existing components keep theirs until their UI is reinstalled.
		UIDefaults d = UIManager.getDefaults();
		String[] keys = new String[] {
			strings[104], strings[88], strings[105], strings[86],
			strings[111], strings[96], strings[78], strings[76], strings[97],
			strings[112], strings[85], strings[107], strings[102],
			strings[100], strings[82], strings[91], strings[75],
			strings[103], strings[84], strings[108], strings[73],
			strings[80], strings[109], strings[81], strings[93],
			strings[83], strings[95], strings[74], strings[77]
							};
		// One plain font, named by the setting in entry 87 (fallback entry 110) and sized by the
		// setting in entry 99, is shared by all 29 keys above.
		Font f = new Font(
			Settings.getStringOr(strings[87], strings[110]),
			Font.PLAIN,
			Settings.getInt(strings[99]));		
		for (int i=0; i<keys.length; i++) {
			d.put(keys[i], f);
		}
		// The single key in entry 106 gets a bold font one point larger, e.g. a size setting of 12
		// gives a 13-point bold font.
		Font f1 = new Font(
			Settings.getStringOr(strings[87], strings[110]),
			Font.BOLD,
			Settings.getInt(strings[99]) + 1);
		d.put(strings[106], f1);
		// These five base names get entry 79 appended before use, and their size comes from a
		// separate setting, entry 98.
		String[] keys2 = new String[] { strings[92], strings[90], strings[94], strings[101], strings[89] };
		Font f2 = new Font(
			Settings.getStringOr(strings[87], strings[110]),
			Font.PLAIN,
			Settings.getInt(strings[98]));		
		for (int i=0; i<keys2.length; i++) {
			d.put(keys2[i] + strings[79], f2);
		}
	}
	
	/**
	 * Resets the configuration and loads the one named in the settings.
	 */
	public static void loadConfig() {
		// Reset runs first and outside the try, so the reset state remains even when applying the
		// named configuration fails.
		Config.reset();
		try {
			Config.apply(Settings.getStringSetting(strings[37]));
		} catch (Throwable t) {
			// Any Throwable, errors included, is printed and not rethrown, so the caller carries
			// on.
			t.printStackTrace();
		}
	}
	
	/**
	 * Applies the global settings for tooltip delays based on the current user settings.
	 */
	public static void applyToolTipDelays() {
		int dismissDelay = Settings.getInt(strings[71]);
		// A dismiss delay of zero or less becomes Integer.MAX_VALUE, which keeps a tooltip shown
		// practically indefinitely.
		if (dismissDelay <= 0) dismissDelay = Integer.MAX_VALUE;
		ToolTipManager.sharedInstance().setDismissDelay(dismissDelay);
		int initialDelay = Settings.getInt(strings[72]);
		// Zero is kept as the initial delay, which shows tooltips immediately; only negative
		// values become Integer.MAX_VALUE.
		if (initialDelay < 0) initialDelay = Integer.MAX_VALUE;
		ToolTipManager.sharedInstance().setInitialDelay(initialDelay);
		// The reshow delay reads the same setting, entry 72, as the initial delay, but maps zero
		// as well as negatives to Integer.MAX_VALUE.
		int reshowDelay = Settings.getInt(strings[72]);
		if (reshowDelay <= 0) reshowDelay = Integer.MAX_VALUE;
		ToolTipManager.sharedInstance().setReshowDelay(reshowDelay);
	}
	
	/**
	 * Sets a fixed group of system properties.
	 */
	public static void setFixedProperties() {
			// Set unconditionally, without reading any setting; three of the five take entry 46,
			// the other two take entries 49 and 43.
			System.getProperties().setProperty(strings[48], strings[46]);
			System.getProperties().setProperty(strings[42], strings[46]);
			System.getProperties().setProperty(strings[45], strings[46]);
			System.getProperties().setProperty(strings[44], strings[49]);
			System.getProperties().setProperty(strings[47], strings[43]);
	}
	
	/**
	 * Prints information about the runtime environment to System.err, for debugging.
	 */
	public static void printDiagnostics() {
		// Lines go to System.err in a fixed order, each a label entry followed by a value.
		System.err.println(strings[29]);
		System.err.println(strings[27] + RetryGate.describe());
		System.err.println(strings[4] + System.getProperties().getProperty(strings[19]));
		System.err.println(strings[15] + System.getProperties().getProperty(strings[3]));
		try {
			// If getCanonicalPath throws, this line is left out and the remaining diagnostics
			// still print.
			System.err.println(strings[8] + new File("").getCanonicalPath());
		} catch (IOException e) {} 
		System.err.println(strings[0] + System.getProperties().getProperty(strings[7]));
		// FileLister.list receives the values of the properties named by entries 25 and 16;
		// sorting makes the printed order independent of the listing order.
		String[] cmdLibs = FileLister.list(System.getProperties().getProperty(strings[25]), System.getProperties().getProperty(strings[16]));
		Arrays.sort(cmdLibs);
		// the first entry gets its own prefix, empty entries are skipped
		boolean first = true;
		for (int i=0; i<cmdLibs.length; i++) {
			if (cmdLibs[i].length() == 0) {
				continue;
			}
			if (first) {
				// Entries of this first list pass through resolvePath, which adds labels and
				// markers and shortens known prefixes.
				System.err.println(strings[31] + resolvePath(cmdLibs[i]));
				first = false;
			} else {
				System.err.println(strings[12] + resolvePath(cmdLibs[i]));
			}
		}
		// The second list reuses the same second property but, unlike the first, keeps empty
		// entries and prints each path unchanged.
		cmdLibs = FileLister.list(System.getProperties().getProperty(strings[22]), System.getProperties().getProperty(strings[16]));
		Arrays.sort(cmdLibs);
		first = true;
		for (int i=0; i<cmdLibs.length; i++) {
			if (first) {
				System.err.println(strings[6] + cmdLibs[i]);
				first = false;
			} else {
				System.err.println(strings[12] + cmdLibs[i]);
			}
		}
		System.err.println(strings[11] + System.getProperties().getProperty(strings[23]) + " " +
			System.getProperties().getProperty(strings[28]) + strings[20] + System.getProperties().getProperty(strings[24]) + "");
		// The version line is printed only on Windows.
		if (Platform.isWindows()) {
			System.err.println(strings[17] + Version.asString());
		}
		System.err.println(strings[10] + System.getProperties().getProperty(strings[2]) + strings[21] + System.getProperties().getProperty(strings[18]));
		// The maximum heap from Runtime.maxMemory is formatted by Formatter.formatBytes and
		// followed by the processor count.
		System.err.println(strings[30] + Formatter.formatBytes(Runtime.getRuntime().maxMemory()) + strings[1] + Runtime.getRuntime().availableProcessors() + strings[9]);
		TimeZone tz = TimeZone.getDefault();
		System.err.println(strings[26] + tz.getDisplayName());
		System.err.println(strings[14] + tz.useDaylightTime());
		// getRawOffset excludes daylight saving, so this is the standard offset even while
		// daylight time is in effect.
		System.err.println(strings[13] + DurationFormatter.formatOffset(tz.getRawOffset()));
		System.err.println(strings[5] + AppInfo.getBuildInfo());
		System.err.println("");
	}
		
	/**
	 * Decorates a library path for the diagnostics output: appends the label of a known library,
	 * marks a path that is neither a file nor a directory, and replaces two directory prefixes
	 * with short placeholders.
	 * @param path The path to be tidied up.
	 */
	private static String resolvePath(String path) {
		// The File is built before any label is appended, so the existence test below checks the
		// real path.
		File aFile = new File(path);
		// Every alias is compared, not only the first match, and each match appends entry 20
		// followed by that alias's label.
		for (int i=0; i< aliases.length; i++) {
			if (path.equalsIgnoreCase(strings[38] + aliases[i][0])) {
				path = path + strings[20] + aliases[i][1] + "";
			}
		}
		// A path that is neither an existing file nor an existing directory gets the marker in
		// entry 39.
		if (!aFile.isFile() && !aFile.isDirectory()) {
			path = path + strings[39];
		}
		try {
			// The prefix from the property named by entry 3 is replaced first, then the canonical
			// current path; if either step throws, the replacements already made are kept.
			path = StringUtils.replace(path, System.getProperties().getProperty(strings[3]), strings[40]);
			path = StringUtils.replace(path, new File("").getCanonicalPath(), strings[41]);
		} catch (Exception e) {}
		return path;
	}

	private static char[] toCharsXor(String s) {
		// Only a one-character array has its character XORed with 97; an array of any other length
		// comes back unchanged.
		char[] chars = s.toCharArray();
		// only a single-character string is masked here
		if (chars.length == 1) {
			chars[0] ^= 97;
		}
		return chars;
	}

	private static String fromCharsXor(char[] chars) {
		// Each character is XORed in place with a key chosen by its position modulo 5: 101, 7, 82,
		// 86, then 97 at position 4, so the sixth character uses 101 again.
		for (int j = 0; j < chars.length; j++) {
			int key = 97;
			switch (j % 5) {
				// For a one-character input, toCharsXor's 97 and this 101 combine to an overall
				// XOR with 97 ^ 101 = 4.
				case 0: key = 101; break;
				case 1: key = 7; break;
				case 2: key = 82; break;
				case 3: key = 86; break;
			}
			chars[j] ^= key;
		}
		// Interning makes equal entries share one String instance.
		return new String(chars).intern();
	}
}
