/*
 * Produces request security values. encrypt turns a string into Base64 AES ciphertext, with the
 * key derived from a secret text resource. sign builds a SHA-1 hex signature over sorted
 * parameters, a secret string and a number. Both read their secrets from the application context
 * in AppGlobals. Both rethrow any failure unchanged through sneakyThrow.
 */
package app.settings;

import android.util.Base64;

import com.mellavo.camerastudy.R;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import com.google.gson.GsonBuilder;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class RequestSigner {
    /**
     * Transformation string passed to Cipher.getInstance in encrypt.
     */
    public static final String CIPHER_ALGORITHM;

    static {
        Charset.forName("UTF-8");
        // PKCS5Padding is the standard name of the same AES padding (Android also calls it PKCS7Padding)
        CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    }

    public static final String encrypt(final String data) {
        try {
            Intrinsics.checkNotNullParameter(data, "data");
            // The key text is picked by the configured web host
            byte[] bytes = (!Intrinsics.areEqual("https://service.example/", "https://www.legacy.example/")
                    && !Intrinsics.areEqual("https://service.example/", "https://service.example/") ? ""
                    : userKeySecret()).getBytes(Charsets.UTF_8);
            // The key text is hashed with SHA-256, and the first 16 of its 32 digest bytes become
            // a 128-bit AES key.
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            final int length = bytes.length;
            byte[] digest = null;
            if (length > 0) {
                try {
                    final MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    instance.update(bytes);
                    digest = instance.digest();
                }
                catch (NoSuchAlgorithmException ex) {
                    ex.printStackTrace();
                }
            }
            final byte[] dst = new byte[16];
            System.arraycopy(digest, 0, dst, 0, 16);
            final Cipher instance2 = Cipher.getInstance(CIPHER_ALGORITHM);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance2.init(1, new SecretKeySpec(dst, "AES"));
            bytes = data.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
            final String encoded = Base64.encodeToString(instance2.doFinal(bytes), 2);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
            return encoded;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hashes the JSON of the parameters sorted by key, then s, then n minus one. For {b=2, a=1}
     * with s k and n 10, the hashed text is {"a":1,"b":2}k9.
     */
    public static final String sign(final long n, final String s, final Map linkedHashMap) {
        try {
            final java.util.Comparator a = java.util.Comparator.naturalOrder();
            // Natural-order sorting makes the JSON independent of the map's iteration order. Keys
            // must be mutually comparable, and a null key throws.
            final TreeMap m = new TreeMap<>(a);
            m.putAll(linkedHashMap);
            final GsonBuilder jsonSerializer = new GsonBuilder();
            // Without this, Gson would escape characters such as <, >, &, = and ' as unicode
            // escapes, which would change the hashed text.
            jsonSerializer.disableHtmlEscaping();
            final byte[] bytes = new StringBuilder(jsonSerializer.create().toJson(m)).append(s).append(n - 1L).toString().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            final byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            Intrinsics.checkNotNull(digest);
            // A limit of -1 means no truncation, so all 20 SHA-1 bytes appear as 40 lowercase hex
            // characters.
            return ArraysKt.joinToString(digest, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) ByteFormatter.FORMATTER);
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The signing secret, from the setting R.string.sign_secret
    public static final String signSecret() {
        // Throws NullPointerException if AppGlobals.application is not yet set.
        return com.bumptech.glide.AppGlobals.application.getString(R.string.sign_secret);
    }

    // The key text for user_key encryption, from the setting R.string.user_key_secret
    public static final String userKeySecret() {
        // Throws NullPointerException if AppGlobals.application is not yet set.
        return com.bumptech.glide.AppGlobals.application.getString(R.string.user_key_secret);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
