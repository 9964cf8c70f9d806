package app.capture.loader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.media.CaptureDeviceInfo;
import javax.media.CaptureDeviceManager;
import javax.media.Format;
import javax.media.format.VideoFormat;
import javax.swing.JOptionPane;

import app.locale.bundles.BundleManager;
import app.main.logging.Logger;
import app.main.os.Platform;
import app.main.update.tasks.UpdateTask;
import app.util.files.FileChecks;
import app.common.files.FileLister;

public class CaptureSetup {
  private static final ArrayList<String> libraryNames = new ArrayList<String>();
  private static final ArrayList<String> fallbackLibraryNames = new ArrayList<String>();
  public static String log = "";
  public static String summary = decode(unmask(""));
  public static boolean success = false;
  /** When set, the native library is not copied and its presence is only reported. */
  public static boolean skipCopy;
  private static final String[] strings = {
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
    decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask(""))
  };

  static {
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    libraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(strings[38]);
    fallbackLibraryNames.add(decode(unmask("")));
    fallbackLibraryNames.add(decode(unmask("")));
  }

  /** First step of string decoding: single-character values get their char flipped with 0xa. */
  private static char[] unmask(String s) {
    char ac[] = s.toCharArray();
    if (ac.length == 1) {
      ac[0] ^= 0xa;
    }
    return ac;
  }

  /** Second step of string decoding: XOR with a repeating five-value key. */
  private static String decode(char ac[]) {
    int i = 0;
    do {
      int key;
      switch (i % 5) {
        case 0:
          key = 116;
          break;
        case 1:
          key = 74;
          break;
        case 2:
          key = 118;
          break;
        case 3:
          key = 116;
          break;
        default:
          key = 10;
          break;
      }
      if (i < ac.length) ac[i] = (char) (ac[i] ^ key);
      i++;
    } while (i < ac.length);
    return (new String(ac)).intern();
  }

  public static void showUpdatePrompt() {
    int answer = JOptionPane.showConfirmDialog(null, BundleManager.getString(strings[1]), strings[0], JOptionPane.OK_CANCEL_OPTION);
    if (answer == JOptionPane.OK_OPTION) {
      (new UpdateTask()).execute();
    }
  }

  public static void checkEnvironment() {
    summary = "";
    success = true;
    try {
      Class.forName(strings[15]);
      report(true, strings[18]);
    } catch (Exception exception) {
      report(false, strings[18]);
    }
    appendNewline();
    if (Platform.isWindows()) {
      checkMediaSupport(strings[17]);
      int found = 0;
      for (int i = 0; i < libraryNames.size(); i++) {
        if (findLibrary(FileChecks.resolveName(libraryNames.get(i)))) {
          found++;
        }
      }

      appendNewline();
      report(found == libraryNames.size(), strings[14]);
    } else if (Platform.isLinux()) {
      checkMediaSupport(strings[13]);
      int found = 0;
      for (int i = 0; i < fallbackLibraryNames.size(); i++) {
        if (findLibrary(FileChecks.resolveName(fallbackLibraryNames.get(i).substring(3)))) {
          found++;
        }
      }

      appendNewline();
      report(found == fallbackLibraryNames.size(), strings[16]);
    } else if (Platform.isMacOS()) {
      checkMediaSupport(strings[20]);
    } else if (Platform.isSolaris()) {
      checkMediaSupport(strings[19]);
    }
  }

  private static void checkMediaSupport(String platform) {
    try {
      Class.forName(strings[21]);
      report(true, (new StringBuilder()).append(platform).append(strings[22]).toString());
    } catch (ClassNotFoundException e) {
      report(false, (new StringBuilder()).append(platform).append(strings[22]).toString());
    }
  }

  private static boolean findLibrary(String name) {
    File[] folders = getLibraryPaths();
    String fileName = System.mapLibraryName(name);
    for (int i = 0; i < folders.length; i++) {
      File file = new File(folders[i], fileName);
      if (file.isFile()) {
        Logger.warn(strings[4], (new StringBuilder()).append(fileName).append(strings[3]).append(folders[i]).toString());
        return true;
      }
    }

    Logger.warn(strings[4], (new StringBuilder()).append(fileName).append(strings[2]).toString());
    return false;
  }

  private static File[] getLibraryPaths() {
    String paths = System.getProperties().getProperty(strings[12]);
    String separator = System.getProperties().getProperty(strings[11]);
    String[] entries = FileLister.list(paths, separator);
    File[] folders = new File[entries.length];
    for (int i = 0; i < entries.length; i++) {
      folders[i] = new File(entries[i]);
    }

    return folders;
  }

  private static void report(boolean passed, String check) {
    summary = (new StringBuilder()).append(summary).append(check).append(strings[27]).append(passed ? strings[26] : strings[30]).append(strings[23]).toString();
    log = (new StringBuilder()).append(log).append(check).append(strings[27]).append(passed ? strings[29] : strings[25]).append("\n").toString();
    System.err.println((new StringBuilder()).append(strings[28]).append(check).append(strings[24]).append(passed ? strings[29] : strings[25]).toString());
    if (!passed) {
      success = false;
    }
  }

  private static void appendNewline() {
    summary = (new StringBuilder()).append(summary).append(strings[23]).toString();
    log = (new StringBuilder()).append(log).append("\n").toString();
  }

  public static void initialize() {
    File folder = new File(System.getProperties().getProperty(strings[6]), strings[8]);
    String paths = System.getProperties().getProperty(strings[10]);
    String extendedPaths = (new StringBuilder()).append(paths).append(System.getProperties().getProperty(strings[11])).append(folder.getAbsolutePath()).toString();
    System.getProperties().setProperty(strings[10], extendedPaths);
    if (!folder.exists()) {
      folder.mkdir();
    }
    File marker = new File(folder, strings[5]);
    if (!marker.exists()) {
      try {
        marker.createNewFile();
      } catch (IOException e) {
        System.err.println((new StringBuilder()).append(strings[7]).append(marker).toString());
        return;
      }
    }
    if (Platform.isLinux()) {
      loadNativeLibrary();
    }
    if (marker.length() == 0L) {
      System.out.println(strings[9]);
      Initializer.prepare();
    }
  }

  private static void loadNativeLibrary() {
    boolean skip = skipCopy;
    try {
      System.loadLibrary(strings[43]);
    } catch (UnsatisfiedLinkError linkError) {
      File source = null;
      File target = null;
      try {
        String baseFolder = System.getProperties().getProperty(strings[51]);
        String subFolder = System.getProperties().getProperty(strings[48]);
        String targetFolder = (new StringBuilder()).append(baseFolder).append(File.separator).append(strings[57]).append(File.separator).append(subFolder).toString();
        // Source copy of the library, with a second location used when the first is missing
        source = new File(strings[44], strings[38]);
        File candidate = source;
        if (!skip) {
          if (!candidate.isFile()) {
            source = new File(strings[50], strings[38]);
          }
          candidate = new File(targetFolder, strings[38]);
        }
        target = candidate;
        System.err.println((new StringBuilder()).append(strings[55]).append(target).append(strings[54]).append(target.exists()).append(strings[35]).append(target.length()).toString());
        boolean available = target.exists();
        if (!skip) {
          // An existing non-empty copy is not overwritten
          if (available && target.length() != 0L) {
            System.err.println(strings[45]);
            System.err.println(strings[49]);
            System.err.println((new StringBuilder()).append(strings[36]).append(targetFolder).append(strings[53]).toString());
            linkError.printStackTrace();
            return;
          }
          available = FileChecks.copyFile(source, target, false);
          if (available) {
            System.err.println(strings[58]);
            return;
          }
          appendNewline();
        }
        report(available, strings[56]);
        System.err.println("");
        System.err.println(strings[42]);
        System.err.println((new StringBuilder()).append(strings[46]).append(source.getAbsolutePath()).append(strings[40]).append(target.getAbsolutePath()).append("").toString());
        System.err.println(strings[37]);
        System.err.println(strings[42]);
        System.err.println("");
        if (skip) {
          System.err.println(strings[58]);
        }
      } catch (Exception exception) {
        System.err.println(strings[41]);
        exception.printStackTrace();
        System.err.println(strings[39]);
        System.err.println((new StringBuilder()).append(strings[47]).append(source).toString());
        System.err.println((new StringBuilder()).append(strings[52]).append(target).toString());
      }
      return;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  public static List listVideoDevices() {
    ArrayList<CaptureDeviceInfo> videoDevices = new ArrayList<CaptureDeviceInfo>();
    List devices = CaptureDeviceManager.getDeviceList(null);
    Logger.debug(strings[4], strings[31]);
    for (int i = 0; i < devices.size(); i++) {
      CaptureDeviceInfo device = (CaptureDeviceInfo) devices.get(i);
      Logger.debug(strings[4], (new StringBuilder()).append(strings[34]).append(i).append(strings[32]).append(device).toString());
      Format[] formats = device.getFormats();
      for (int j = 0; j < formats.length; j++) {
        Logger.debug(strings[4], (new StringBuilder()).append(strings[34]).append(i).append("").append(j).append(strings[33]).append(formats[j]).toString());
        if (formats[j] instanceof VideoFormat) {
          videoDevices.add(device);
          break;
        }
      }

    }

    return videoDevices;
  }

}
