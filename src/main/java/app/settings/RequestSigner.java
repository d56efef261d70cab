package app.settings;

import android.util.Base64;

import app.effects.d1_2;

import jc.d_2;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class RequestSigner {
    public static final String CIPHER_ALGORITHM;

    static {
        Charset.forName("UTF-8");
        CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";
    }

    public static final String encrypt(final String data) {
        try {
            d_2.u(data, "data");
            // The key text is picked by the configured web host
            byte[] bytes = (!d_2.g("https://service.example/", "https://www.legacy.example/")
                    && !d_2.g("https://service.example/", "https://service.example/") ? ""
                    : "").getBytes(fi.a_2.a);
            d_2.t(bytes, "getBytes(...)");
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
            instance2.init(1, new SecretKeySpec(dst, "AES"));
            bytes = data.getBytes(fi.a_2.a);
            d_2.t(bytes, "getBytes(...)");
            final String encoded = Base64.encodeToString(instance2.doFinal(bytes), 2);
            d_2.t(encoded, "encodeToString(...)");
            return encoded;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String sign(final long n, final String s, final LinkedHashMap linkedHashMap) {
        try {
            final nh.b_2 a = nh.b_2.a;
            final TreeMap m = new TreeMap<>(a);
            m.putAll(linkedHashMap);
            final ye.n_2 jsonSerializer = new ye.n_2();
            jsonSerializer.i = false;
            final byte[] bytes = d1_2.r(jsonSerializer.a().d(m), s).append(n - 1L).toString().getBytes(fi.a_2.a);
            d_2.t(bytes, "getBytes(...)");
            final byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            d_2.r(digest);
            return lh.m_2.a1(digest, "", null, null, ByteFormatter.FORMATTER, 30);
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
