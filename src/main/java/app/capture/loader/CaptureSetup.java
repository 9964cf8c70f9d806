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
  private static final ArrayList libraryNames = new ArrayList();
  private static final ArrayList fallbackLibraryNames = new ArrayList();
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
    int i = JOptionPane.showConfirmDialog(null, BundleManager.getString(strings[1]), strings[0], JOptionPane.OK_CANCEL_OPTION);
    if (i == JOptionPane.OK_OPTION) {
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
      int i = 0;
      for (int i1 = 0; i1 < libraryNames.size(); i1++) {
        String s = (String) libraryNames.get(i1);
        String s1 = FileChecks.resolveName(s);
        boolean flag1 = findLibrary(s1);
        if (flag1) {
          i++;
        }
      }

      appendNewline();
      report(i == libraryNames.size(), strings[14]);
    } else if (Platform.isLinux()) {
      checkMediaSupport(strings[13]);
      int j = 0;
      for (int j1 = 0; j1 < fallbackLibraryNames.size(); j1++) {
        String s2 = (String) fallbackLibraryNames.get(j1);
        String s3 = s2.substring(3);
        String s4 = FileChecks.resolveName(s3);
        boolean flag2 = findLibrary(s4);
        if (flag2) {
          j++;
        }
      }

      appendNewline();
      report(j == fallbackLibraryNames.size(), strings[16]);
    } else if (Platform.isMacOS()) {
      checkMediaSupport(strings[20]);
    } else if (Platform.isSolaris()) {
      checkMediaSupport(strings[19]);
    }
  }

  private static void checkMediaSupport(String s) {
    try {
      Class.forName(strings[21]);
      report(true, (new StringBuilder()).append(s).append(strings[22]).toString());
    } catch (ClassNotFoundException classnotfoundexception) {
      report(false, (new StringBuilder()).append(s).append(strings[22]).toString());
    }
  }

  private static boolean findLibrary(String s) {
    File afile[] = getLibraryPaths();
    String s1 = System.mapLibraryName(s);
    for (int i = 0; i < afile.length; i++) {
      File file = new File(afile[i], s1);
      if (file.isFile()) {
        Logger.warn(strings[4], (new StringBuilder()).append(s1).append(strings[3]).append(afile[i]).toString());
        return true;
      }
    }

    Logger.warn(strings[4], (new StringBuilder()).append(s1).append(strings[2]).toString());
    return false;
  }

  private static File[] getLibraryPaths() {
    String s = System.getProperties().getProperty(strings[12]);
    String s1 = System.getProperties().getProperty(strings[11]);
    String as[] = FileLister.list(s, s1);
    File afile[] = new File[as.length];
    for (int i = 0; i < as.length; i++) {
      afile[i] = new File(as[i]);
    }

    return afile;
  }

  private static void report(boolean flag, String s) {
    summary = (new StringBuilder()).append(summary).append(s).append(strings[27]).append(flag ? strings[26] : strings[30]).append(strings[23]).toString();
    log = (new StringBuilder()).append(log).append(s).append(strings[27]).append(flag ? strings[29] : strings[25]).append("\n").toString();
    System.err.println((new StringBuilder()).append(strings[28]).append(s).append(strings[24]).append(flag ? strings[29] : strings[25]).toString());
    if (!flag) {
      success = false;
    }
  }

  private static void appendNewline() {
    summary = (new StringBuilder()).append(summary).append(strings[23]).toString();
    log = (new StringBuilder()).append(log).append("\n").toString();
  }

  public static void initialize() {
    File file = new File(System.getProperties().getProperty(strings[6]), strings[8]);
    String s = System.getProperties().getProperty(strings[10]);
    String s1 = (new StringBuilder()).append(s).append(System.getProperties().getProperty(strings[11])).append(file.getAbsolutePath()).toString();
    System.getProperties().setProperty(strings[10], s1);
    if (!file.exists()) {
      file.mkdir();
    }
    File file1 = new File(file, strings[5]);
    if (!file1.exists()) {
      try {
        file1.createNewFile();
      } catch (IOException ioexception) {
        System.err.println((new StringBuilder()).append(strings[7]).append(file1).toString());
        return;
      }
    }
    if (Platform.isLinux()) {
      loadNativeLibrary();
    }
    if (file1.length() == 0L) {
      System.out.println(strings[9]);
      Initializer.prepare();
    }
  }

  private static void loadNativeLibrary() {
    boolean flag = skipCopy;
    try {
      System.loadLibrary(strings[43]);
    } catch (UnsatisfiedLinkError unsatisfiedlinkerror) {
      File file = null;
      File file1 = null;
      try {
        String s = System.getProperties().getProperty(strings[51]);
        String s2 = System.getProperties().getProperty(strings[48]);
        String s3 = (new StringBuilder()).append(s).append(File.separator).append(strings[57]).append(File.separator).append(s2).toString();
        // Source copy of the library, with a second location used when the first is missing
        file = new File(strings[44], strings[38]);
        File file4 = file;
        if (!flag) {
          if (!file4.isFile()) {
            file = new File(strings[50], strings[38]);
          }
          file4 = new File(s3, strings[38]);
        }
        file1 = file4;
        System.err.println((new StringBuilder()).append(strings[55]).append(file1).append(strings[54]).append(file1.exists()).append(strings[35]).append(file1.length()).toString());
        boolean flag1 = file1.exists();
        if (!flag) {
          // An existing non-empty copy is not overwritten
          if (flag1 && file1.length() != 0L) {
            System.err.println(strings[45]);
            System.err.println(strings[49]);
            System.err.println((new StringBuilder()).append(strings[36]).append(s3).append(strings[53]).toString());
            unsatisfiedlinkerror.printStackTrace();
            return;
          }
          flag1 = FileChecks.copyFile(file, file1, false);
          if (flag1) {
            System.err.println(strings[58]);
            return;
          }
          appendNewline();
        }
        report(flag1, strings[56]);
        System.err.println("");
        System.err.println(strings[42]);
        System.err.println((new StringBuilder()).append(strings[46]).append(file.getAbsolutePath()).append(strings[40]).append(file1.getAbsolutePath()).append("").toString());
        System.err.println(strings[37]);
        System.err.println(strings[42]);
        System.err.println("");
        if (flag) {
          System.err.println(strings[58]);
        }
      } catch (Exception exception) {
        System.err.println(strings[41]);
        exception.printStackTrace();
        System.err.println(strings[39]);
        System.err.println((new StringBuilder()).append(strings[47]).append(file).toString());
        System.err.println((new StringBuilder()).append(strings[52]).append(file1).toString());
      }
      return;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  public static List listVideoDevices() {
    ArrayList arraylist = new ArrayList();
    List list = CaptureDeviceManager.getDeviceList(null);
    Logger.debug(strings[4], strings[31]);
    for (int i = 0; i < list.size(); i++) {
      CaptureDeviceInfo capturedeviceinfo = (CaptureDeviceInfo) list.get(i);
      Logger.debug(strings[4], (new StringBuilder()).append(strings[34]).append(i).append(strings[32]).append(capturedeviceinfo).toString());
      Format aformat[] = capturedeviceinfo.getFormats();
      for (int j = 0; j < aformat.length; j++) {
        Logger.debug(strings[4], (new StringBuilder()).append(strings[34]).append(i).append("").append(j).append(strings[33]).append(aformat[j]).toString());
        if (aformat[j] instanceof VideoFormat) {
          arraylist.add(capturedeviceinfo);
          break;
        }
      }

    }

    return arraylist;
  }

}
