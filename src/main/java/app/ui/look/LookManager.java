/*
 * Finds which Substance themes, look-and-feels and watermarks can be loaded, and switches among
 * them at run time. A static initializer builds each candidate class name from a prefix in the
 * strings table, the joined name and a suffix. It keeps only names whose classes load and sorts
 * them into the public arrays. Each instance installs one shared watermark, and each successful
 * switch reinstalls it.
 */
package app.ui.look;

import app.common.log.ErrorLog;
import app.client.settings.Settings;
import app.client.util.StringUtils;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.jvnet.substance.SubstanceLookAndFeel;
import org.jvnet.substance.watermark.SubstanceWatermark;

public class LookManager {
	private SubstanceLookAndFeel lookAndFeel = null;
	private SubstanceWatermark watermark = null;

	/**
	 * Set once by the static initializer, sorted. The null defaults of setLookAndFeel and setTheme
	 * take element 0.
	 */
	public static final String themeNames[];
	public static final String lookAndFeelNames[];
	public static final String watermarkNames[];

	// Must be initialized before the static block below, which builds class names from it
	private static final String[] strings = new String[] {
			decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")),
			decode(unmask("")),
			decode(unmask("")),
			decode(unmask("")), decode(unmask("")),
			decode(unmask("")), decode(unmask("")) };

	public LookManager() {
		SubstanceLookAndFeel.setCurrentGradientPainter(strings[5]);
		watermark = new WatermarkImpl(this);
		SubstanceLookAndFeel.setCurrentWatermark(watermark);
	}

	/**
	 * Gives strings[6], then the name joined by StringUtils.join with a space, then strings[7].
	 * The other two helpers use the pairs 0/1 and 2/3 in the same way.
	 */
	private static String themeClassName(String name) {
		return strings[6] + StringUtils.join(name, " ")
				+ strings[7];
	}

	private static String lookAndFeelClassName(String name) {
		return strings[0] + StringUtils.join(name, " ")
				+ strings[1];
	}

	private static String watermarkClassName(String name) {
		return strings[2] + StringUtils.join(name, " ")
				+ strings[3];
	}

	public boolean setLookAndFeel(String name) {
		// The fallback is read outside the try, so an empty lookAndFeelNames array throws instead
		// of returning false.
		if (name == null) {
			name = lookAndFeelNames[0];
		}

		try {
			UIManager.setLookAndFeel(lookAndFeelClassName(name));
			// Sets the shared watermark again after each switch.
			SubstanceLookAndFeel.setCurrentWatermark(watermark);
			return true;
		} catch (Throwable e) {
			ErrorLog.log(e);
			return false;
		}
	}

	public void refreshWatermark() {
		// Works on whatever watermark Substance holds now, not on the field.
		SubstanceLookAndFeel.getCurrentWatermark().updateWatermarkImage();
	}

	public boolean setTheme(String name) {
		String themeName = name;
		// Only when Config.useSubstance is false is a Substance look-and-feel installed and the
		// name mapped to a class name. Otherwise the raw name, even null, goes straight to
		// setCurrentTheme.
		if (!Config.useSubstance) {
			if (name == null) {
				name = themeNames[0];
			}
			try {
				UIManager.setLookAndFeel(new SubstanceLookAndFeel());
				themeName = themeClassName(name);
			} catch (Throwable e) {
				// Unlike setLookAndFeel, failures here return false without logging.
				return false;
			}
		}

		try {
			SubstanceLookAndFeel.setCurrentTheme(themeName);
			SubstanceLookAndFeel.setCurrentWatermark(watermark);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	// The setting holds newline-terminated "type value" lines; returns the value of the matching type
	private String readSetting() {
		// When useSubstance is true the loop stops on its first pass and the method returns null.
		// Otherwise, for "k1 v1\nk2 v2\n" with k2 equal to strings[9] (case ignored), it drops the
		// first line and returns "v2". A last line with no newline is never read, and a line with
		// no space makes substring throw.
		boolean useSubstance = Config.useSubstance;
		String settings = Settings.getSetting(strings[8], "");
		while (settings.indexOf("\n") != -1) {
			String setting = settings.substring(0, settings.indexOf("\n"));
			String type = setting.substring(0, setting.indexOf(" "));
			boolean matches = type.equalsIgnoreCase(strings[9]);
			if (!useSubstance) {
				if (matches) {
					return setting.substring(setting.indexOf(" ") + 1);
				}
				settings = settings.substring(settings.indexOf("\n") + 1);
			}
			if (useSubstance) {
				break;
			}
		}
		return null;
	}

	public void addTabCloseListener(JTabbedPane tabbedPane,
			ActionListener listener) {
		// Marks the pane with client property strings[4], then registers a TabCloseListener that
		// wraps the caller's listener with this manager.
		tabbedPane.putClientProperty(strings[4], Boolean.TRUE);
		SubstanceLookAndFeel.registerTabCloseChangeListener(tabbedPane,
				new TabCloseListener(this, listener));
	}

	static {
		List<String> names;
		int i;
		String name;

		String[] themes = { decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")) };

		names = new ArrayList<String>();

		// Keeps a candidate only if Class.forName loads it, and drops any Throwable silently. For
		// example, "B", "A", "C" with "C" absent become {"A", "B"}. String sort order is
		// case-sensitive.
		for (i = 0; i < themes.length; i++) {
			name = themeClassName(themes[i]);
			try {
				Class.forName(name);
				names.add(themes[i]);
			} catch (Throwable e) {
			}
		}

		Collections.sort(names);
		themeNames = names.toArray(new String[0]);

		String[] lookAndFeels = { decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")) };

		names = new ArrayList<String>();

		for (i = 0; i < lookAndFeels.length; i++) {
			name = lookAndFeelClassName(lookAndFeels[i]);
			try {
				Class.forName(name);
				names.add(lookAndFeels[i]);
			} catch (Throwable e) {
			}
		}

		Collections.sort(names);
		lookAndFeelNames = names.toArray(new String[0]);

		String[] watermarks = { decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
				decode(unmask("")) };

		names = new ArrayList<String>();

		// The same probe and sort, with the watermark prefix and suffix.
		for (i = 0; i < watermarks.length; i++) {
			name = watermarkClassName(watermarks[i]);
			try {
				Class.forName(name);
				names.add(watermarks[i]);
			} catch (Throwable e) {
			}
		}

		Collections.sort(names);
		watermarkNames = names.toArray(new String[0]);
	}

	/**
	 * Lets package classes reach a manager's private readSetting.
	 */
	static String findSetting(LookManager manager) {
		return manager.readSetting();
	}

	// First step of the string deobfuscation: one-character strings get their char XOR-ed
	private static char[] unmask(String s) {
		char[] chars = s.toCharArray();
		// Only a one-character input gets this extra XOR before decode applies its key.
		if (chars.length == 1) {
			chars[0] ^= 0x66;
		}
		return chars;
	}

	// Second step: XOR every char with a repeating five-value key
	private static String decode(char[] chars) {
		int i = 0;
		// Runs once even on an empty array, so the guard stops out-of-range indexing. Character i
		// uses key i % 5, so index 6 reuses 81.
		do {
			int key;
			switch (i % 5) {
			case 0:
				key = 58;
				break;
			case 1:
				key = 81;
				break;
			case 2:
				key = 8;
				break;
			case 3:
				key = 35;
				break;
			default:
				key = 102;
				break;
			}
			if (i < chars.length) chars[i] ^= key;
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

}
