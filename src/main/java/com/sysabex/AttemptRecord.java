/*
 * Collects the data of one capture attempt and turns it into a single "|"-separated text line. The
 * constructor stores the finger pairs, records the start time and creates the empty maps and state
 * list. Callers then fill the maps, flags, scores, quality, counters, error and endMillis directly
 * through the fields, and append integer states with addState. toString reads all of this in a
 * fixed layout, leaving out each per-finger section whose map is empty, and the flag block unless
 * hasFlags is set.
 */
package com.sysabex;

import android.util.Pair;

import com.sysabex.enums.Finger;
import com.sysabex.enums.Hand;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class AttemptRecord {
	public boolean flagE;
	public float scoreA, scoreB, scoreC, scoreL, scoreH, scoreJ, scoreP, scoreK, scoreN, scoreO;
	public boolean flagD;
	long endMillis;
	public boolean flagI;
	float quality;
	private long startMillis;
	int rCount = 0;
	HashMap<Pair<Hand, Finger>, Integer> indexes;
	public HashMap<Pair<Hand, Finger>, Integer> counts;
	public HashMap<Pair<Hand, Finger>, Integer> previewValues;
	public HashMap<Pair<Hand, Finger>, Integer> maxValues;
	public int limit = 0;
	public int attempts = 0;
	public boolean hasFlags = false;
	public boolean flagG;
	public boolean flagM;
	/**
	 * Holds Integer, String or float[] entries in the order they were added. toString renders each
	 * kind differently and writes nothing for any other type.
	 */
	List<Object> states;
	int lastIndex = 0;
	ERRORS error = null;
	private long lastTime = 0;
	private Pair<Hand, Finger>[] fingers;

	AttemptRecord(Pair<Hand, Finger>[] fingers) {
		this.fingers = fingers;
		// Wall-clock start time in milliseconds; toString writes it in whole seconds.
		startMillis = Calendar.getInstance().getTimeInMillis();
		counts = new HashMap<>();
		indexes = new HashMap<>();
		maxValues = new HashMap<>();
		previewValues = new HashMap<>();
		states = new ArrayList<>();
	}

	/**
	 * Clamps negatives to 0, formats to three significant digits and keeps at most four
	 * characters, so 0.123456 gives "0.123" then "0.12", and 1234 gives "1.23e+03" then "1.23".
	 * Commas written by locales that use them as the decimal separator become dots.
	 */
	private static String formatScore(float score) {
		if (score < 0f) score = 0f;
		String value = String.format("%.3g", score);
		try {
			if (value.length() > 4) {
				value = value.substring(0, 4);
			}
			value = value.replaceAll(",", ".");
		} catch (Exception e) {
			value = "x" + String.valueOf(score);
		}
		return value;
	}

	/**
	 * Same steps as formatScore; only scoreH is written through it.
	 */
	private static String formatValue(float value) {
		if (value < 0f) value = 0f;
		String str = String.format("%.3g", value);
		try {
			if (str.length() > 4) {
				str = str.substring(0, 4);
			}
			str = str.replaceAll(",", ".");
		} catch (Exception e) {
			str = "x" + String.valueOf(value);
		}
		return str;
	}

	// Builds a "|"-separated summary line of this capture attempt.
	@Override
	public final String toString() {
		String recordLine = "" + startMillis / 1000 + "|";
		// Fixed order in which per-finger values are written
		Pair<Hand, Finger>[] neededOrder = new Pair[]{
				new Pair<>(Hand.LEFT, Finger.THUMB),
				new Pair<>(Hand.LEFT, Finger.INDEX),
				new Pair<>(Hand.LEFT, Finger.MIDDLE),
				new Pair<>(Hand.LEFT, Finger.RING),
				new Pair<>(Hand.LEFT, Finger.LITTLE),
				new Pair<>(Hand.RIGHT, Finger.THUMB),
				new Pair<>(Hand.RIGHT, Finger.INDEX),
				new Pair<>(Hand.RIGHT, Finger.MIDDLE),
				new Pair<>(Hand.RIGHT, Finger.RING),
				new Pair<>(Hand.RIGHT, Finger.LITTLE),
		};
		// Four fingers give the first pair's hand initial plus "F" (LEFT gives "LF"), and one
		// finger gives the hand and finger initials (RIGHT, INDEX gives "RI").
		if (fingers.length == 4) {
			recordLine += fingers[0].first.toString().toUpperCase().charAt(0) + "F";
		} else if (fingers.length == 1) {
			recordLine += "" + fingers[0].first.toString().toUpperCase().charAt(0) + fingers[0].second.toString().toUpperCase().charAt(0);
		} else {
			// Any other count gives "2T" when the pairs span both hands, else the hand initial
			// followed by each finger's first character. An empty array reaches fingers[0] and
			// throws.
			Hand base = null;
			boolean two = false;
			String fingerstring = "";
			for (Pair<Hand, Finger> finger : fingers) {
				if (base == null) {
					base = finger.first;
				} else if (!base.equals(finger.first)) {
					two = true;
				}
				fingerstring += finger.second.toString().charAt(0);
			}
			if (two) {
				recordLine += "2T";
			} else {
				recordLine += fingers[0].first.toString().toUpperCase().charAt(0) + fingerstring;
			}
		}
		recordLine += "|";
		for (Object state : states) {
			String chr = state instanceof Integer ? "" + state : "";
			if (state instanceof String) {
				chr = (String) state;
				if (chr.equals("ST")) {
					chr = "T";
				}
			}
			// A float[] is reduced to its largest entry, the first one on ties, so [0.1, 0.7, 0.2]
			// gives index 1 and "r70". Index 2 gives "T" with no number, and index 4 or above
			// leaves chr empty.
			if (state instanceof float[]) {
				int max = 0;
				float[] array = ((float[]) state);
				for (int i = 1; i < array.length; i++) {
					if (array[i] > array[max]) {
						max = i;
					}
				}
				if (max == 0) {
					chr = "p" + ((int) (array[max] * 100));
				} else if (max == 1) {
					chr = "r" + ((int) (array[max] * 100));
				} else if (max == 2) {
					chr = "T";
				} else if (max == 3) {
					chr = "s" + ((int) (array[max] * 100));
				}
			}
			recordLine += chr;
		}
		recordLine += "|";
		// Quality is truncated, so 87.9 is written as 87.
		recordLine += (int) quality;
		recordLine += "|";
		// Each per-finger section follows neededOrder. Pair equality compares both members, so
		// these new pairs match the stored keys, and keys outside the ten pairs are not written.
		if (maxValues.keySet().size() != 0) {
			String temp = "";
			for (int i = 0; i < neededOrder.length; i++) {
				Pair<Hand, Finger> p = neededOrder[i];
				if (maxValues.containsKey(p)) {
					temp += (temp.equals("") ? "" : "#") + maxValues.get(p);
				}
			}
			recordLine += temp;
			recordLine += "|";
		}
		if (previewValues.keySet().size() != 0) {
			String temp = "";
			for (int i = 0; i < neededOrder.length; i++) {
				Pair<Hand, Finger> p = neededOrder[i];
				if (previewValues.containsKey(p)) {
					temp += (temp.equals("") ? "" : "#") + previewValues.get(p);
				}
			}
			recordLine += temp;
			recordLine += "|";
		}
		if (hasFlags) {
			// Each flag is written as its letter followed by 't' or 'f'.
			recordLine += "m" + ("" + flagM).charAt(0);
			recordLine += "d" + ("" + flagD).charAt(0);
			recordLine += "g" + ("" + flagG).charAt(0);
			recordLine += "i" + ("" + flagI).charAt(0);
			recordLine += "e" + ("" + flagE).charAt(0);
			recordLine += "h" + formatValue(scoreH);
			recordLine += "a" + formatScore(scoreA);
			recordLine += "b" + formatScore(scoreB);
			recordLine += "c" + formatScore(scoreC);
			recordLine += "j" + formatScore(scoreJ);
			recordLine += "k" + formatScore(scoreK);
			recordLine += "l" + formatScore(scoreL);
			recordLine += "n" + formatScore(scoreN);
			recordLine += "o" + formatScore(scoreO);
			recordLine += "p" + formatScore(scoreP);
			recordLine += "|";
		}
		// Counts are joined with no separator, unlike the "#"-joined sections.
		if (counts.keySet().size() != 0) {
			for (int i = 0; i < neededOrder.length; i++) {
				Pair<Hand, Finger> p = neededOrder[i];
				if (counts.containsKey(p)) {
					recordLine += counts.get(p);
				}
			}
			recordLine += "|";
		}
		if (indexes.keySet().size() != 0) {
			String temp = "";
			for (int i = 0; i < neededOrder.length; i++) {
				Pair<Hand, Finger> p = neededOrder[i];
				if (indexes.containsKey(p)) {
					temp += (temp.equals("") ? "" : "#") + indexes.get(p);
				}
			}
			recordLine += temp;
			recordLine += "#r" + rCount;
			recordLine += "|";
		}
		// This "|" follows the one already written, so an empty field comes before attempts/limit.
		recordLine += "|" + attempts + "/" + limit + "|";
		recordLine += endMillis / 1000;
		// Only these four errors add a code.
		if (this.error != null) {
			if (this.error.equals(ERRORS.TIMED_OUT)) {
				recordLine += "|TO";
			} else if (this.error.equals(ERRORS.EXCEEDED_TRANSACTION_LIMIT)) {
				recordLine += "|TE";
			} else if (this.error.equals(ERRORS.ACTIVITY_PAUSED_ON_BACK_PRESSED)) {
				recordLine += "|AP";
			} else if (this.error.equals(ERRORS.USER_CANCELLED_ON_NEXT_DETECTION)) {
				recordLine += "|UC";
			}
		}
		return recordLine;
	}

	/**
	 * Appends the state, points lastIndex at it and returns that index; the third call on an empty
	 * list returns 2.
	 */
	final int addState(Integer state) {
		states.add(state);
		lastIndex = states.size() - 1;
		return states.size() - 1;
	}
}
