package com.sysabex;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Pair;

import com.sysabex.app.LManager;
import com.sysabex.app.users.IdentyUser;
import com.sysabex.e.FileBytesReader;
import com.sysabex.enums.Finger;
import com.sysabex.enums.FingerDetectionMode;
import com.sysabex.enums.FingerMatchSecLevel;
import com.sysabex.enums.Hand;
import com.sysabex.enums.Template;
import com.sysabex.exceptions.AttemptsExceededLimitException;
import com.sysabex.exceptions.NoDetectionModeException;
import com.sysabex.exceptions.TimeoutExceededLimitModeException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class IdentySdk {
	protected IdentyResponseListener responseListener;

	protected Action action = Action.CAPTURE;

	private static char[] charTable;

	private static boolean reversedOrder;
	IdentyCustomEncryption customEncryption;
	LManager lManager;
	private static int decodeKey;
	private static int guardA;
	private static int guardB;
	private boolean emptyView;
	Activity activity;
	private int allowedAttempts;
	private int allowedTimeLimit;
	private boolean displayBoxes;
	private boolean logEnabled;
	int errorCode;
	private String pendingTransaction;
	private static String modesExtraKey;
	private static String modesExtraKeyAlt;
	static IdentySdk instance;
	private IdentyUser currentUser;
	private FingerDetectionMode[] detectionModes;
	WSQCompression compression;
	private FingerAS primarySpec;
	FingerMatchSecLevel matchLevel;
	IdentyEncrytion encryption;
	String matcherId;
	boolean guide;
	boolean thumbGuide;
	private QualityMode qualityMode;
	private boolean qualityLocked;
	private long timestamp;

	protected Map<Hand, Map<Finger, FingerResult>> resultsByHand = new HashMap<>();
	protected Map<ArrayList<Pair<Hand, Finger>>, String> fingerTemplates = new HashMap<>();

	protected void onComplete() {
		int i = 2 % 2;
		int i2 = guardB + 125;
		guardA = i2 % 128;
		int i3 = i2 % 2;
		// This logs through the static instance, which is the most recently created SDK and not
		// necessarily this one.
		instance.logMemoryUsage("on complete");
		try {
			// A failed send is ignored so that the completion task still runs.
			this.lManager.sendTransaction();
			i2 = guardA + 53;
			guardB = i2 % 128;
			int i4 = i2 % 2;
		} catch (Exception unused) {
		}
		// The completion work runs on AsyncTask's shared executor, not on the calling thread.
		AsyncTask.execute(new CompletionTask(this));
	}

	protected void startAction() {
		int i = 2 % 2;
		int i2 = guardA + 25;
		guardB = i2 % 128;
		if (i2 % 2 == 0) {
			this.action.equals(Action.CAPTURE);
			((Object) null).hashCode();
			throw null;
		}
		// Checked capture, enroll and verify exceptions come out wrapped in RuntimeException. An
		// action matching none of the three does nothing.
		if (this.action.equals(Action.CAPTURE)) {
			try {
				capture();
				return;
			} catch (NoDetectionModeException e) {
				throw new RuntimeException(e);
			} catch (AttemptsExceededLimitException e) {
				throw new RuntimeException(e);
			} catch (TimeoutExceededLimitModeException e) {
				throw new RuntimeException(e);
			}
		}
		if (this.action.equals(Action.ENROLL)) {
			i2 = guardA + 15;
			guardB = i2 % 128;
			int i3 = i2 % 2;
			try {
				enroll();
				return;
			} catch (NoDetectionModeException e) {
				throw new RuntimeException(e);
			} catch (AttemptsExceededLimitException e) {
				throw new RuntimeException(e);
			} catch (TimeoutExceededLimitModeException e) {
				throw new RuntimeException(e);
			}
		}
		if (this.action.equals(Action.VERIFY)) {
			try {
				verify();
				return;
			} catch (NoDetectionModeException e) {
				throw new RuntimeException(e);
			} catch (AttemptsExceededLimitException e) {
				throw new RuntimeException(e);
			} catch (TimeoutExceededLimitModeException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static boolean newInstance(Activity activity, byte[] bArr, InitializationListener<IdentySdk> initializationListener, IdentyResponseListener responseListener, boolean reversedOrder, boolean gzip) throws Exception {
		int i2 = 2 % 2;
		// Each call replaces the static instance, which is shared by every caller.
		instance = new IdentySdk(activity, bArr, initializationListener, responseListener, reversedOrder);
		int i3 = guardA + 27;
		guardB = i3 % 128;
		if (i3 % 2 != 0) {
			return true;
		}
		int i4 = 67 / 0;
		return true;
	}

	private void processWsqBytes(byte[] bArr, Finger finger, Hand hand, IdentyUser identyUser) {
		int i = 2 % 2;
		try {
			// The ID is built from the device id, the hand and finger position ordinal, the WSQ
			// template ordinal and the raw bytes. Any failure drops the template silently.
			storeTemplate(Fpnative.generateID(((Long) DeviceIdProvider.getId(new Object[]{this.activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(), FingerPositions.fromPair(new Pair<>(hand, finger)).ordinal(), Template.WSQ.ordinal(), bArr), hand, finger, identyUser);
		} catch (Exception unused) {
			return;
		}
		int i2 = guardA + 107;
		guardB = i2 % 128;
		if (i2 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	protected boolean checkCameraPermission() throws AttemptsExceededLimitException, TimeoutExceededLimitModeException {
		try {
			int i = 2 % 2;
			int i2 = guardA + 69;
			guardB = i2 % 128;
			int i3 = i2 % 2;
			// A permission result other than 0 (PERMISSION_GRANTED) goes to the error listener and
			// returns false. No exception is thrown.
			if (this.activity.checkSelfPermission("android.permission.CAMERA") != 0) {
				int i4 = guardB + 41;
				guardA = i4 % 128;
				int i5 = i4 % 2;
				this.responseListener.onErrorResponse(new IdentyError(ERRORS.CAMERA_PERMISSION_REQUIRED, null, this.action, this.errorCode, this.compression, this.encryption, this.matcherId, this.customEncryption, this.activity, this.fingerTemplates), getErrorMessages());
				return false;
			}
			checkIntegrity(new Object[]{this}, 2037398696, -2037398696, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", new Class[]{Object.class}).invoke(null, new Object[]{this})).intValue());
			return true;
		} catch (Throwable undeclared) {
			// Every throwable, including the checked exceptions declared above, goes through
			// rethrowUnchecked, and its result is thrown.
			throw rethrowUnchecked(undeclared);
		}
	}

	public static boolean newInstance(Activity activity, String str, InitializationListener<IdentySdk> initializationListener, IdentyResponseListener responseListener, boolean reversedOrder, boolean gzip) throws Exception {
		int i2 = 2 % 2;
		int i3 = guardA + 33;
		guardB = i3 % 128;
		int i4 = i3 % 2;
		// Reads the named asset into bytes and delegates to the byte-array overload.
		boolean newInstance = newInstance(activity, LManager.getFileDataFromFile(activity.getAssets(), str), initializationListener, responseListener, reversedOrder, gzip);
		i3 = guardB + 37;
		guardA = i3 % 128;
		int i5 = i3 % 2;
		return newInstance;
	}

	public boolean verify(IdentyUser identyUser, int allowedAttempts, int allowedTimeLimit) throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
		try {
			int i = 2 % 2;
			this.allowedAttempts = allowedAttempts;
			this.allowedTimeLimit = allowedTimeLimit;
			FingerDetectionMode[] detectionModes = this.detectionModes;
			// Missing or empty modes throw before the permission check, so the error listener is
			// not called in that case.
			if (detectionModes == null || detectionModes.length == 0) {
				throw new NoDetectionModeException();
			}
			int i1 = guardB + 55;
			guardA = i1 % 128;
			int i2 = i1 % 2;
			if (!checkCameraPermission()) {
				return false;
			}
			checkIntegrity(new Object[]{this}, 2037398696, -2037398696, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", new Class[]{Object.class}).invoke(null, new Object[]{this})).intValue());
			this.currentUser = identyUser;
			// Earlier results are dropped before the enrollment check. A verify call that returns
			// false still leaves the map empty.
			this.resultsByHand = new HashMap<>();
			// Once qualityLocked is set, a quality mode chosen by the caller survives verify and
			// enroll calls.
			if (!this.qualityLocked) {
				this.qualityMode = QualityMode.VERIFICATION;
				int i3 = guardB + 71;
				guardA = i3 % 128;
				if (i3 % 2 != 0) {
					int i4 = 4 / 5;
				}
			}
			// Returning here leaves action at its earlier value, because VERIFY is assigned only
			// after this check.
			if (!isEnrolled(this.detectionModes, identyUser)) {
				int i3 = guardB + 109;
				guardA = i3 % 128;
				int i4 = i3 % 2;
				return false;
			}
			boolean guided;
			// Only the first detection mode decides whether the thumb guide or the normal guide is
			// shown.
			if (this.detectionModes[0].getFinger() != null && this.detectionModes[0].getFinger().equals(Finger.THUMB)) {
				int i3 = guardA + 45;
				guardB = i3 % 128;
				if (i3 % 2 == 0) {
					guided = this.thumbGuide;
					int i4 = 32 / 0;
				} else {
					guided = this.thumbGuide;
				}
			} else {
				guided = this.guide;
			}
			this.action = Action.VERIFY;
			Activity activity = this.activity;
			Intent intent = new Intent(activity, GuideNoGuideHelper.getVerifyClass(activity, guided, this.detectionModes));
			intent.putExtra("type", "verify");
			// The same modes array goes under both extra keys. Both keys must stay in step, since
			// the started screen may read either.
			intent.putExtra(modesExtraKey, this.detectionModes);
			intent.putExtra(modesExtraKeyAlt, this.detectionModes);
			// Capture and verify both use request code 102 and enroll uses 101. A result handler
			// must therefore read action, not the request code, to tell capture from verify.
			this.activity.startActivityForResult(intent, 102);
			try {
				// Bookkeeping failures are ignored because the activity has already been started.
				recordAction(this.action.toString());
			} catch (Exception unused) {
			}
			return true;
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	protected void setLogEnabled(boolean z) {
		int i = 2 % 2;
		int i2 = guardA + 97;
		int i3 = guardB = i2 % 128;
		int i4 = i2 % 2;
		this.logEnabled = z;
		int i5 = i3 + 93;
		guardA = i5 % 128;
		if (i5 % 2 != 0) {
			throw null;
		}
	}

	public boolean capture() throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
		int i = 2 % 2;
		FingerDetectionMode[] detectionModes = this.detectionModes;
		if (detectionModes == null || detectionModes.length == 0) {
			throw new NoDetectionModeException();
		}
		if (!checkCameraPermission()) {
			return false;
		}
		this.action = Action.CAPTURE;
		// Results are reset only after the permission check passes. A refused permission leaves
		// earlier results in place.
		this.resultsByHand = new HashMap<>();
		boolean guided;
		int i1;
		if (this.detectionModes[0].getFinger() != null && this.detectionModes[0].getFinger().equals(Finger.THUMB)) {
			int counterB = guardB;
			int i2 = counterB + 101;
			guardA = i2 % 128;
			int i3 = i2 % 2;
			int i4 = counterB + 79;
			int i5 = guardA = i4 % 128;
			int i6 = i4 % 2;
			guided = this.thumbGuide;
			i1 = i5 + 41;
		} else {
			guided = this.guide;
			i1 = guardA + 91;
		}
		guardB = i1 % 128;
		int i2 = i1 % 2;
		Activity activity = this.activity;
		Intent intent = new Intent(activity, GuideNoGuideHelper.getCaptureClass(activity, guided, this.detectionModes));
		intent.putExtra("type", "capture");
		intent.putExtra(modesExtraKey, this.detectionModes);
		intent.putExtra(modesExtraKeyAlt, this.detectionModes);
		this.activity.startActivityForResult(intent, 102);
		try {
			recordAction(this.action.toString());
		} catch (Exception unused) {
		}
		return true;
	}

	protected IdentySdk withEmptyView() {
		int i = 2 % 2;
		int i2 = guardA;
		this.guardB = (i2 + 57) % 128;
		int i3 = (i2 + 57) % 2;
		// Returns this so the call can be chained.
		this.emptyView = true;
		this.guardB = (i2 + 121) % 128;
		return this;
	}

	final void appendTransaction(String str) {
		int i = 2 % 2;
		this.guardA = (this.guardB + 45) % 128;
		try {
			// With no header pending, the entry is passed to updateTransaction. Otherwise the
			// header and the entry are joined, each piece ending in "$", and sent through
			// addTransactionv2.
			if (this.pendingTransaction == null) {
				this.lManager.updateTransaction(str + "$");
				return;
			}
			this.lManager.addTransactionv2(this.pendingTransaction + str + "$");
			// The header is cleared only after a successful send, so each header is used once. If
			// the send throws, the header is kept for the next entry.
			this.pendingTransaction = null;
		} catch (Exception unused) {
			return;
		}
		int i2 = guardB + 59;
		guardA = i2 % 128;
		if (i2 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public boolean enroll() throws NoDetectionModeException, AttemptsExceededLimitException, TimeoutExceededLimitModeException {
		int i = 2 % 2;
		int counterA = guardA;
		int i1 = counterA + 7;
		guardB = i1 % 128;
		FingerDetectionMode[] detectionModes = this.detectionModes;
		if (i1 % 2 == 0) {
			int i2 = 19 / 0;
		}
		if (detectionModes == null || detectionModes.length == 0) {
			throw new NoDetectionModeException();
		}
		counterA += 109;
		guardB = counterA % 128;
		int i2 = counterA % 2;
		if (!checkCameraPermission()) {
			int i3 = guardA + 103;
			guardB = i3 % 128;
			return i3 % 2 == 0;
		}
		// Enrollment always targets the default user. Verify uses the user it is passed.
		this.currentUser = getDefaultUser();
		this.action = Action.ENROLL;
		if (!this.qualityLocked) {
			this.qualityMode = QualityMode.ENROLLMENT;
		}
		this.resultsByHand = new HashMap<>();
		boolean guided;
		if (this.detectionModes[0].getFinger() != null) {
			int i3 = guardA + 15;
			guardB = i3 % 128;
			if (i3 % 2 == 0 ? this.detectionModes[1].getFinger().equals(Finger.THUMB) : this.detectionModes[0].getFinger().equals(Finger.THUMB)) {
				int i4 = guardA + 107;
				guardB = i4 % 128;
				int i5 = i4 % 2;
				guided = this.thumbGuide;
			} else {
				guided = this.guide;
			}
		} else {
			guided = this.guide;
		}
		Activity activity = this.activity;
		Intent intent = new Intent(activity, GuideNoGuideHelper.getRegistrationClass(activity, guided, this.detectionModes));
		intent.putExtra("type", "register");
		intent.putExtra(modesExtraKey, this.detectionModes);
		intent.putExtra(modesExtraKeyAlt, this.detectionModes);
		this.activity.startActivityForResult(intent, 101);
		try {
			recordAction(this.action.toString());
		} catch (Exception unused) {
		}
		return true;
	}

	private void processWsqString(String str, Finger finger, Hand hand, IdentyUser identyUser) {
		int i = 2 % 2;
		try {
			// The string is decoded before the ID is built. A failure prints the stack trace and
			// stores nothing.
			storeTemplate(Fpnative.generateID(((Long) DeviceIdProvider.getId(new Object[]{this.activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(), FingerPositions.fromPair(new Pair<>(hand, finger)).ordinal(), Template.WSQ.ordinal(), FileBytesReader.readBytes(str)), hand, finger, identyUser);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		int i2 = guardA + 45;
		guardB = i2 % 128;
		int i3 = i2 % 2;
	}

	private void processIsoBytes(byte[] bArr, Finger finger, Hand hand, IdentyUser identyUser) {
		int i = 2 % 2;
		try {
			// This is the same as the WSQ path but tags the template as ISO_19794_4. Failures are
			// swallowed.
			storeTemplate(Fpnative.generateID(((Long) DeviceIdProvider.getId(new Object[]{this.activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(), FingerPositions.fromPair(new Pair<>(hand, finger)).ordinal(), Template.ISO_19794_4.ordinal(), bArr), hand, finger, identyUser);
			int i2 = guardB + 103;
			guardA = i2 % 128;
			int i3 = i2 % 2;
		} catch (Exception unused) {
		}
	}

	public boolean removeEnrollment() {
		int i = 2 % 2;
		int i2 = guardB + 121;
		guardA = i2 % 128;
		int i3 = i2 % 2;
		// Removes the default user's enrollment for the fixed list of modes built below.
		IdentyUser defaultUser = getDefaultUser();
		FingerDetectionMode[] modes = new FingerDetectionMode[10];
		modes[0] = FingerDetectionMode.LEFT_INDEX;
		modes[1] = FingerDetectionMode.LEFT_MIDDLE;
		modes[2] = FingerDetectionMode.LEFT_RING;
		modes[3] = FingerDetectionMode.LEFT_LITTLE;
		modes[4] = FingerDetectionMode.LEFT_THUMB;
		modes[5] = FingerDetectionMode.RIGHT_INDEX;
		modes[6] = FingerDetectionMode.RIGHT_MIDDLE;
		modes[7] = FingerDetectionMode.RIGHT_RING;
		modes[8] = FingerDetectionMode.RIGHT_LITTLE;
		modes[9] = FingerDetectionMode.LEFT_THUMB;
		boolean removeEnrollment = removeEnrollment(modes, defaultUser);
		i2 = guardB + 107;
		guardA = i2 % 128;
		if (i2 % 2 != 0) {
			int i4 = 67 / 0;
		}
		return removeEnrollment;
	}

	private void processIsoString(String str, Finger finger, Hand hand, IdentyUser identyUser) {
		int i = 2 % 2;
		try {
			// The string is decoded and then tagged ISO_19794_4. A failure stores nothing and
			// reports nothing.
			storeTemplate(Fpnative.generateID(((Long) DeviceIdProvider.getId(new Object[]{this.activity}, -1773193247, 1773193248, (int) System.currentTimeMillis())).longValue(), FingerPositions.fromPair(new Pair<>(hand, finger)).ordinal(), Template.ISO_19794_4.ordinal(), FileBytesReader.readBytes(str)), hand, finger, identyUser);
			int i2 = guardB + 77;
			guardA = i2 % 128;
			int i3 = i2 % 2;
		} catch (Exception unused) {
		}
	}

	public boolean removeEnrollment(IdentyUser identyUser) {
		int i = 2 % 2;
		int i1 = guardB + 13;
		guardA = i1 % 128;
		int i2 = i1 % 2;
		FingerDetectionMode[] modes = new FingerDetectionMode[10];
		modes[0] = FingerDetectionMode.LEFT_INDEX;
		modes[1] = FingerDetectionMode.LEFT_MIDDLE;
		modes[2] = FingerDetectionMode.LEFT_RING;
		modes[3] = FingerDetectionMode.LEFT_LITTLE;
		modes[4] = FingerDetectionMode.LEFT_THUMB;
		modes[5] = FingerDetectionMode.RIGHT_INDEX;
		modes[6] = FingerDetectionMode.RIGHT_MIDDLE;
		modes[7] = FingerDetectionMode.RIGHT_RING;
		modes[8] = FingerDetectionMode.RIGHT_LITTLE;
		modes[9] = FingerDetectionMode.LEFT_THUMB;
		// This uses the same fixed mode list as the no-argument overload, but for the given user.
		boolean removeEnrollment = removeEnrollment(modes, identyUser);
		int i3 = guardA + 101;
		guardB = i3 % 128;
		if (i3 % 2 == 0) {
			throw null;
		}
		return removeEnrollment;
	}

	// Builds the transaction header that appendTransaction prepends to the next entry.
	private void recordAction(String str) {
		int i = 2 % 2;
		try {
			this.timestamp = Calendar.getInstance().getTimeInMillis();
			// The header has the form "<action>,<epoch millis>,v6|<primary spec>|<match
			// level>|8000.0|<attempts>|<time limit>$". For CAPTURE at 1000 ms with 3 attempts and
			// a 30 limit it reads "CAPTURE,1000,v6|<spec>|<level>|8000.0|3|30$". If any part
			// throws, the previous header is kept unchanged.
			this.pendingTransaction = str + "," + this.timestamp + ",v6|" + this.primarySpec.getShortform() + "|" + this.matchLevel.getShortform() + "|8000.0|" + getAllowedAttempts() + "|" + getAllowedTimeLimit() + "$";
		} catch (Exception unused) {
			return;
		}
		int i2 = guardB + 93;
		guardA = i2 % 128;
		if (i2 % 2 != 0) {
			throw null;
		}
	}

}
