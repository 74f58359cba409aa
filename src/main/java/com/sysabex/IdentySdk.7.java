package com.sysabex;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.reflect.ReflectionHelper;
import com.sysabex.app.FileUtils;
import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.UnSupportedTemplateException;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public class IdentySdk {

    private static final byte[] STRING_TABLE = null;
    private static int flowCounter;
    private static int flowState;
    protected Action action = Action.CAPTURE;
    protected boolean cancelled = false;
    protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates = new HashMap<>();
    private int minNoOfEnrollments;
    private int maxNoOfEnrollments;
    private QualityMode qualityMode;
    private boolean customEncryption;
    private boolean debug;
    private boolean extraFlag;
    private boolean stateFlag;
    private IdentyUser tempUser;
    Activity activity;
    protected IdentyResponseListener responseListener;
    LManager lManager;

    public boolean verifyWithTemplatesbyteArray(Template template, HashMap<Pair<Hand, Finger>, byte[]> template2)
            throws Exception {
        try {
            int zero = 2 % 2;

            if (template == null) {

                throw new UnSupportedTemplateException();

            }
            if (template.equals(Template.NIST_ITL_1_2015_RECORD_9)
                    || template.equals(Template.NIST_ITL_1_2015_RECORD_14)) {
                throw new Exception("Template type is not valid " + template);
            }

            tempUser = getTempUser();

            if (!customEncryption) {
                int step = flowCounter + 13;
                flowState = step % 128;
                if (step % 2 == 0) {
                    qualityMode = QualityMode.VERIFICATION;
                    ((Object) null).hashCode();
                    throw null;
                }
                qualityMode = QualityMode.VERIFICATION;
            }

            File tempFolder = ImageUtils.createDirectory(activity, "TEMP_IDENTY");

            for (Map.Entry<Pair<Hand, Finger>, byte[]> entry : template2.entrySet()) {

                Pair<Hand, Finger> current = entry.getKey();

                Hand hand = current.first;
                Finger finger = current.second;

                byte[] bytearray = entry.getValue();

                if (template.equals(Template.PNG)) {

                    IdentyUser identyUser = tempUser;
                    try {
                        addFingerTemplate(Fpnative.generateID(((Long) DeviceIdProvider.getDeviceId(new Object[]{activity},
                                -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                                FingerPositionMapper.toPosition(new Pair<>(hand, finger)).ordinal(), Template.PNG.ordinal(),
                                bytearray),
                                hand, finger, identyUser);
                    } catch (Exception ignored) {
                    }

                } else if (template.equals(Template.WSQ)) {

                    addWsqTemplate(bytearray, finger, hand, tempUser);

                } else if (template.equals(Template.ISO_19794_2)) {

                    int step = flowState + 25;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    addIsoMinutiaeTemplate(bytearray, finger, hand, tempUser);

                } else if (template.equals(Template.ISO_19794_4)) {

                    addIsoImageTemplate(bytearray, finger, hand, tempUser);

                } else if (template.equals(Template.ANSI_378_2004)) {

                    IdentyUser identyUser = tempUser;
                    byte[] ansiTemplate;
                    try {
                        ansiTemplate = Fpnative.generateID(((Long) DeviceIdProvider.getDeviceId(new Object[]{activity},
                                -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(),
                                FingerPositionMapper.toPosition(new Pair<>(hand, finger)).ordinal(),
                                Template.ANSI_378_2004.ordinal(), bytearray);
                    } catch (Exception ex) {
                        continue;
                    }

                    // Reflective runtime check; any failure skips this entry
                    byte[] table;
                    Object[] integrityResult;
                    Exception lastError;
                    fresh: {
                        reuse: {
                            try {
                                float length = PointF.length(0.0F, 0.0F);
                                Class holder = (Class) ReflectionHelper.loadClass(22
                                        - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        1027 - TextUtils.getTrimmedLength(""),
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                table = STRING_TABLE;
                                byte lead = (byte) -table[2];
                                byte tail = (byte) table[33];
                                Object[] fieldName = new Object[1];
                                decodeName(lead, (byte) (lead + 4), tail, fieldName);
                                long stamp = holder.getField((String) fieldName[0]).getLong(null);
                                if (stamp != -1L) {
                                    int classIndex = 127 - TextUtils.getTrimmedLength("");
                                    Object[] className = new Object[1];
                                    decodeString(null, classIndex, null,
                                            "",
                                            className);
                                    Class<?> targetClass = Class.forName((String) className[0]);
                                    int methodIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                                    Object[] methodName = new Object[1];
                                    decodeString(null, methodIndex, null,
                                            "",
                                            methodName);
                                    if (stamp + 1966L >= ((Long) targetClass.getDeclaredMethod((String) methodName[0])
                                            .invoke(null)).longValue()) {
                                        break reuse;
                                    }
                                }
                            } catch (Exception ex) {
                                try {
                                    throw new RuntimeException();
                                } catch (Exception inner) {
                                    lastError = inner;
                                    continue;
                                }
                            }
                            Context context;
                            int intValue;
                            try {
                                int classIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                                Object[] className = new Object[1];
                                decodeString(null, classIndex, null,
                                        "",
                                        className);
                                Class<?> contextClass = Class.forName((String) className[0]);
                                int methodIndex = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                Object[] methodName = new Object[1];
                                decodeString(null, methodIndex, null,
                                        "",
                                        methodName);
                                context = (Context) contextClass.getMethod((String) methodName[0]).invoke(null, null);
                                if (context != null) {
                                    context = context.getApplicationContext();
                                }
                                int valueClassIndex = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                Object[] valueClassName = new Object[1];
                                decodeString(null, valueClassIndex, null,
                                        "",
                                        valueClassName);
                                Class<?> valueClass = Class.forName((String) valueClassName[0]);
                                int valueMethodIndex = 126 - TextUtils.lastIndexOf("", '0', 0);
                                Object[] valueMethodName = new Object[1];
                                decodeString(null, valueMethodIndex, null,
                                        "",
                                        valueMethodName);
                                String name = (String) valueMethodName[0];
                                Class[] types = new Class[1];
                                types[0] = Object.class;
                                intValue = ((Integer) valueClass.getMethod(name, types).invoke(null, this)).intValue();
                            } catch (Exception ex) {
                                lastError = ex;
                                continue;
                            }
                            try {
                                Object[] args = new Object[3];
                                args[2] = -465382396;
                                args[1] = intValue;
                                args[0] = context;
                                Object method = ReflectionHelper.methodCache.get(864539772);
                                if (method == null) {
                                    int classIndex = Gravity.getAbsoluteGravity(0, 0) + 22;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class holder = (Class) ReflectionHelper.loadClass(classIndex,
                                            1028
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) TextUtils.indexOf("", "", 0));
                                    byte lead = (byte) (table[26] - 1);
                                    byte tail = (byte) table[33];
                                    Object[] methodName = new Object[1];
                                    decodeName(lead, (byte) (lead | 0x20), tail, methodName);
                                    String name = (String) methodName[0];
                                    Class[] types = new Class[3];
                                    types[0] = Context.class;
                                    types[1] = int.class;
                                    types[2] = int.class;
                                    method = holder.getMethod(name, types);
                                    ReflectionHelper.methodCache.put(864539772, method);
                                }
                                integrityResult = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                try {
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                } catch (Exception inner) {
                                    lastError = inner;
                                    continue;
                                }
                            }
                            if (context != null) {
                                int step = flowCounter + 103;
                                flowState = step % 128;
                                int parity = step % 2;
                                try {
                                    Class holder = (Class) ReflectionHelper.loadClass(ImageFormat.getBitsPerPixel(0)
                                            + 23, 1027 - ExpandableListView.getPackedPositionType(0L),
                                            (char) (KeyEvent.getMaxKeyCode() >> 16));
                                    byte lead = table[22];
                                    byte tail = (byte) (table[26] - 1);
                                    Object[] fieldName = new Object[1];
                                    decodeName((byte) -lead, tail, (byte) -lead, fieldName);
                                    holder.getField((String) fieldName[0]).set(null, integrityResult);
                                } catch (Exception ex) {
                                    lastError = ex;
                                    continue;
                                }
                                long longValue;
                                try {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int classIndex = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    Object[] className = new Object[1];
                                    decodeString(null, classIndex, null,
                                            "",
                                            className);
                                    Class<?> targetClass = Class.forName((String) className[0]);
                                    int methodIndex = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                                    Object[] methodName = new Object[1];
                                    decodeString(null, methodIndex, null,
                                            "",
                                            methodName);
                                    longValue = ((Long) targetClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                                            .longValue();
                                } catch (Exception ex) {
                                    try {
                                        throw new RuntimeException();
                                    } catch (Exception inner) {
                                        lastError = inner;
                                        continue;
                                    }
                                }
                                try {
                                    Long stampValue = longValue;
                                    Class holder = (Class) ReflectionHelper.loadClass(22
                                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            1027 - ExpandableListView.getPackedPositionType(0L),
                                            (char) KeyEvent.getDeadChar(0, 0));
                                    byte lead = (byte) -table[2];
                                    byte tail = (byte) table[33];
                                    Object[] fieldName = new Object[1];
                                    decodeName(lead, (byte) (lead + 4), tail, fieldName);
                                    holder.getField((String) fieldName[0]).set(null, stampValue);
                                } catch (Exception ex) {
                                    lastError = ex;
                                    continue;
                                }
                            }
                            break fresh;
                        }
                        Object storedValue;
                        try {
                            Class holder = (Class) ReflectionHelper.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 22, 1027 - TextUtils.getOffsetAfter("", 0),
                                    (char) Drawable.resolveOpacity(0, 0));
                            byte lead = table[22];
                            byte tail = (byte) (table[26] - 1);
                            Object[] fieldName = new Object[1];
                            decodeName((byte) -lead, tail, (byte) -lead, fieldName);
                            storedValue = holder.getField((String) fieldName[0]).get(null);
                        } catch (Exception ex) {
                            continue;
                        }
                        int intValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 0;
                            args[0] = -465382396;
                            Object method = ReflectionHelper.methodCache.get(-451894348);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class holder = (Class) ReflectionHelper.loadClass((scrollFriction > 0.0F ? 1
                                        : scrollFriction == 0.0F ? 0 : -1) + 21, View.MeasureSpec.getSize(0) + 1027,
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte base = table[26];
                                byte lead = (byte) (base - 1);
                                Object[] methodName = new Object[1];
                                decodeName(lead, (byte) (lead | 0x1d), (byte) (base - 1), methodName);
                                method = holder.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionHelper.methodCache.put(-451894348, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                        try {
                            Object[] args = new Object[2];
                            args[1] = intValue;
                            args[0] = storedValue;
                            Object method = ReflectionHelper.methodCache.get(-1524014831);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionHelper.loadClass(21
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        2330 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) View.combineMeasuredStates(0, 0)))
                                        .getMethod("startPreview", Object[].class, int.class);
                                ReflectionHelper.methodCache.put(-1524014831, method);
                            }
                            integrityResult = (Object[]) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                    }
                    try {
                        int expected = ((int[]) integrityResult[1])[0];
                        if (((int[]) integrityResult[0])[0] != expected) {
                            List list = new ArrayList<>();
                            list.add((String) integrityResult[2]);
                            list.add((String) integrityResult[3]);
                            throw new NullPointerException();
                        }
                    } catch (Exception ex) {
                        lastError = ex;
                        continue;
                    }
                    int step = flowState + 77;
                    flowCounter = step % 128;
                    if (step % 2 != 0) {
                        int index;
                        try {
                            index = ((int[]) integrityResult[5])[1];
                        } catch (Exception ex) {
                            lastError = ex;
                            continue;
                        }
                        int intValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 1;
                            args[0] = index;
                            Object method = ReflectionHelper.methodCache.get(-451894348);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class holder = (Class) ReflectionHelper.loadClass((globalActionKeyTimeout < 0L
                                        ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21,
                                        1027 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) TextUtils.getOffsetBefore("", 0));
                                byte base = table[26];
                                byte lead = (byte) (base - 1);
                                Object[] methodName = new Object[1];
                                decodeName(lead, (byte) (lead | 0x1d), (byte) (base - 1), methodName);
                                method = holder.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionHelper.methodCache.put(-451894348, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                        try {
                            Object[] args = new Object[2];
                            args[1] = intValue;
                            args[0] = integrityResult;
                            Object method = ReflectionHelper.methodCache.get(-1524014831);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionHelper.loadClass((complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1) + 22,
                                        2330 - View.resolveSizeAndState(0, 0, 0),
                                        (char) (-1 - android.os.Process.getGidForName(""))))
                                        .getMethod("startPreview", Object[].class, int.class);
                                ReflectionHelper.methodCache.put(-1524014831, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                    } else {
                        int index;
                        try {
                            index = ((int[]) integrityResult[4])[0];
                        } catch (Exception ex) {
                            lastError = ex;
                            continue;
                        }
                        int intValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 0;
                            args[0] = index;
                            Object method = ReflectionHelper.methodCache.get(-451894348);
                            if (method == null) {
                                int classIndex = 22 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int classOffset = 1027 - TextUtils.getCapsMode("", 0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class holder = (Class) ReflectionHelper.loadClass(classIndex, classOffset,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                                byte base = table[26];
                                byte lead = (byte) (base - 1);
                                Object[] methodName = new Object[1];
                                decodeName(lead, (byte) (lead | 0x1d), (byte) (base - 1), methodName);
                                String name = (String) methodName[0];
                                Class[] types = new Class[2];
                                types[0] = int.class;
                                types[1] = int.class;
                                method = holder.getMethod(name, types);
                                ReflectionHelper.methodCache.put(-451894348, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                        try {
                            Object[] args = new Object[2];
                            args[1] = intValue;
                            args[0] = integrityResult;
                            Object method = ReflectionHelper.methodCache.get(-1524014831);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                float minVolume = AudioTrack.getMinVolume();
                                Class holder = (Class) ReflectionHelper.loadClass(22
                                        - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2329,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                Class[] types = new Class[2];
                                types[0] = Object[].class;
                                types[1] = int.class;
                                method = holder.getMethod("startPreview", types);
                                ReflectionHelper.methodCache.put(-1524014831, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            try {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            } catch (Exception inner) {
                                lastError = inner;
                                continue;
                            }
                        }
                    }
                    try {
                        addFingerTemplate(ansiTemplate, hand, finger, identyUser);
                    } catch (Exception ex) {
                        lastError = ex;
                    }

                } else {

                    addTemplate(bytearray, finger, hand, tempUser, template);
                    int step = flowState + 53;
                    flowCounter = step % 128;
                    int parity = step % 2;

                }

            }

            try {

                FileUtils.deleteRecursive(tempFolder);

            } catch (Exception ignored) {

                return verifyUser(tempUser, minNoOfEnrollments, maxNoOfEnrollments, template);
            }

            int step = flowState + 71;
            flowCounter = step % 128;
            int parity = step % 2;
            return verifyUser(tempUser, minNoOfEnrollments, maxNoOfEnrollments, template);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

}
