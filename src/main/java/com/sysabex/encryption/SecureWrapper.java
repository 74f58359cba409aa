package com.sysabex.encryption;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.cipher.CipherState;
import com.runtime.cipher.reflect.ReflectionCache;
import com.sysabex.TemplateOutput;
import com.sysabex.e.TemplateProcessor;

import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

public final class SecureWrapper extends TemplateProcessor {

    @Override
    public final TemplateOutput process(byte[] data, String publicKey, int base64options) {
        try {
            TemplateOutput templateOutput = new TemplateOutput();

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKey, base64options));
            KeyFactory keyFactory = null;
            try {
                keyFactory = KeyFactory.getInstance("RSA");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            PublicKey pubKey = null;

            try {
                pubKey = keyFactory.generatePublic(keySpec);
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }

            String secureRandomString = null;

            SecureRandom secureRandom = null;
            try {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] decoded = new Object[1];
                decryptString((char) (18569 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                        ViewConfiguration.getTapTimeout() >> 16, "", "\u0000\u0000\u0000\u0000",
                        "", decoded);
                secureRandomString = (String) decoded[0];
                secureRandom = (SecureRandom) Class.forName(secureRandomString).getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
            } catch (Throwable rn) {
                try {
                    Throwable cause = rn.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw rn;
                } catch (Exception rn2) {
                    rn2.printStackTrace();
                    return templateOutput;
                }
            }

            //noinspection CatchMayIgnoreException
            try {

                // Generate a 256-bit AES key
                KeyGenerator keyGenerator = null;
                try {
                    keyGenerator = KeyGenerator.getInstance("AES");
                } catch (NoSuchAlgorithmException rn) {
                    rn.printStackTrace();
                }
                keyGenerator.init(256, secureRandom);
                Key aesKey = keyGenerator.generateKey();

                // Generate a 96-bit IV
                Cipher aesCipher = Cipher.getInstance("");

                Random plainRandom = null;
                String plainString = null;
                try {
                    Object[] decoded = new Object[1];
                    decryptString((char) (TextUtils.indexOf("", '0') + 18571), (View.combineMeasuredStates(0, 0)), "", "\u0000\u0000\u0000\u0000",
                            "", decoded);
                    plainString = (String) decoded[0];
                    plainRandom = (Random) Class.forName(plainString).getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                } catch (Throwable rn) {
                    Throwable cause = rn.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw rn;
                }

                byte[] iv = new byte[12];
                plainRandom.nextBytes(iv);

                // Configure the AES cipher for encryption
                aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(128, iv));
                byte[] ciphertext = aesCipher.doFinal(data);

                byte[] unprotectedKey = aesKey.getEncoded();
                byte[] unprotectedIV = iv;

                Cipher rsaCipher = null;
                //noinspection UnusedAssignment
                rsaCipher = Cipher.getInstance("");
                rsaCipher.init(Cipher.ENCRYPT_MODE, pubKey);
                byte[] protectedKey = rsaCipher.doFinal(unprotectedKey);
                byte[] protectedIV = rsaCipher.doFinal(unprotectedIV);

                templateOutput.setData(Base64.encodeToString(ciphertext, Base64.NO_PADDING | Base64.NO_WRAP));
                templateOutput.setKey1(Base64.encodeToString(protectedKey, Base64.NO_PADDING | Base64.NO_WRAP));
                templateOutput.setKey2(Base64.encodeToString(protectedIV, Base64.NO_PADDING | Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return templateOutput;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decryptString(char c, int i, String s1, String s2, String s3, Object[] result) {
        try {
            char[] input = null;
            char[] imbSeed = null;
            char[] msbSeed = null;

            if (s3 != null) {
                input = s3.toCharArray();
            }
            if (s2 != null) {
                imbSeed = s2.toCharArray();
            }
            if (s1 != null) {
                msbSeed = s1.toCharArray();
            }

            CipherState state = new CipherState();
            int msbLength = msbSeed.length;
            int imbLength = imbSeed.length;
            char[] msb = new char[msbLength];
            char[] imb = new char[imbLength];
            System.arraycopy(msbSeed, 0, msb, 0, msbLength);
            System.arraycopy(imbSeed, 0, imb, 0, imbLength);

            msb[0] ^= c;
            imb[2] += i;

            int length = input.length;

            char[] strchar = new char[length];
            for (state.index = 0; state.index < length; state.index = (state.index + 1)) {
                try {
                    Object[] args1 = {state};
                    Object method1 = ReflectionCache.methodCache.get(1548401013);
                    if (method1 == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(19 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2019,
                                (char) Color.argb(0, 0, 0, 0));
                        byte b = (byte) -1;
                        Object[] name = new Object[1];
                        decodeString((byte) 54, b, (byte) (b + 1), name);
                        method1 = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1548401013, method1);
                    }
                    int p1 = (Integer) ((Method) method1).invoke(null, args1);

                    Object[] args2 = {state};
                    Object method2 = ReflectionCache.methodCache.get(867056480);
                    if (method2 == null) {
                        method2 = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 30,
                                2249 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (4354 - View.MeasureSpec.getMode(0)))).getMethod("", Object.class);
                        ReflectionCache.methodCache.put(867056480, method2);
                    }
                    int p2 = (Integer) ((Method) method2).invoke(null, args2);

                    int mixed1 = msb[state.index % 4] * 32718;
                    char imbChar1 = imb[p1];
                    Object[] args3 = {state, mixed1, (int) imbChar1};
                    Object method3 = ReflectionCache.methodCache.get(395809951);
                    if (method3 == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(19
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1929,
                                (char) (3614 - (ViewConfiguration.getTouchSlop() >> 8)));
                        byte b = (byte) -1;
                        Object[] name = new Object[1];
                        decodeString((byte) 55, b, (byte) (b + 1), name);
                        method3 = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(395809951, method3);
                    }
                    ((Method) method3).invoke(null, args3);

                    int mixed2 = msb[p2] * 32718;
                    char imbChar2 = imb[p1];
                    Object[] args4 = {mixed2, (int) imbChar2};
                    Object method4 = ReflectionCache.methodCache.get(279000345);
                    if (method4 == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1
                                        : elapsedRealtime == 0L ? 0 : 1) + 41, Color.red(0) + 1558,
                                (char) (TextUtils.lastIndexOf("", '0') + 45393));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeString(b, b1, (byte) (b1 + 1), name);
                        method4 = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(279000345, method4);
                    }
                    char charValue = (Character) ((Method) method4).invoke(null, args4);

                    imb[p2] = charValue;
                    msb[p2] = state.value;
                    strchar[state.index] = (char) (int) (input[state.index] ^ msb[p2]
                            ^ (keyLong ^ 0xbb8d0c8e705f1ae7L) ^ (int) (keyInt ^ 0xbb8d0c8e705f1ae7L)
                            ^ (char) (int) (keyChar ^ 0xbb8d0c8e705f1ae7L));

                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause == null) {
                        throw throwable;
                    }
                    throw cause;
                }
            }
            result[0] = new String(strchar);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    // Decrypt strings
    private static void decodeString(short s, byte b, byte b2, Object[] result) {
        int count = b2 * 4;
        int tableIndex = b + 4;
        byte[] table = stringBytes;
        int current = s + 66;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int position = -1;
        if (table == null) {
            current += -last;
        }
        while (true) {
            position++;
            out[position] = (byte) current;
            tableIndex++;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            current += -table[tableIndex];
        }

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int stringOffset = 0;
    private static byte[] stringBytes = null;

    private static char keyChar;
    private static long keyLong;
    private static int keyInt;

    static void initStringData() {
        stringBytes = new byte[]{
        };

        stringOffset = 14;
    }

    static {
        initStringData();
        keyChar = '\u1ae7';
        keyLong = -4932272210990654745L;
        keyInt = -87321486;
    }
}
