package app.base.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes text as Base64 of its UTF-8 bytes.
 */
public class Codec {

    public static String encode(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
