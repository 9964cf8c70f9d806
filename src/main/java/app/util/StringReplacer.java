/*
 * Holds source-to-replacement pairs and applies each to a string in turn, synchronized on the
 * instance. Keys are applied in HashMap iteration order, which is unspecified, so overlapping
 * pairs can give different results: with a→b and b→c, "a" can end up as "b" or as "c".
 */
package app.util;

import app.props.Flags;
import app.client.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class StringReplacer {
  private Map<String, String> replacements = new HashMap<String, String>();

  public synchronized void addReplacement(String source, String dest) {
    // A repeated source replaces its earlier destination.
    replacements.put(source, dest);
  }
  
  public synchronized String applyReplacements(String s) {
    // Snapshots the keys into an array before any replacement is made.
    String[] matches =
        replacements.keySet().
        toArray(new String[replacements.size()]);
    for (int i = 0; i < matches.length; i++) {
      if (RandomStrings.enabled)
        s = StringUtils.replace(s, matches[i], replacements.get(matches[i]));
      else
        if (s.indexOf(matches[i]) != -1)
          s = StringUtils.replace(s, matches[i], replacements.get(matches[i]));
      if (RandomStrings.enabled) break;
    }
    // Flips the shared RandomStrings.enabled flag whenever Flags.active is set.
    if (Flags.active)
      RandomStrings.enabled = !RandomStrings.enabled;
    return s;
  }
}
