// Stand-in for the SDK's native fingerprint library: matching and template generation hand on to SourceAFIS (com.machinezoo.sourceafis:sourceafis); NFIQ, deduplication and multi-finger matching are not available and throw.
package com.sysabex;

import com.machinezoo.sourceafis.FingerprintCompatibility;
import com.machinezoo.sourceafis.FingerprintImage;
import com.machinezoo.sourceafis.FingerprintMatcher;
import com.machinezoo.sourceafis.FingerprintTemplate;
import com.sysabex.enums.Template;

import java.util.HashMap;

/**
 * Templates made by generateID are SourceAFIS templates; match reads them back as IDENTY_1. The
 * library handle and finger position are not needed by SourceAFIS and are not used.
 */
public final class Fpnative {
    /** SourceAFIS's score threshold for a false match rate of 0.01%. */
    private static final double MATCH_THRESHOLD = 40;

    /** Makes a template from an image (WSQ, PNG, JPEG) or a minutiae template (ISO 19794-2, ANSI 378). */
    public static byte[] generateID(long handle, int position, int templateType, byte[] data) {
        return toTemplate(templateType, data).toByteArray();
    }

    /**
     * Compares two templates. The decision uses the threshold above at every security level, as the
     * false match rates of the levels are not known here.
     */
    public static VerifyResult match(long handle, int templateType1, byte[] template1, int templateType2,
                                     byte[] template2, int securityLevel, int position) {
        double score = new FingerprintMatcher(toTemplate(templateType1, template1))
                .match(toTemplate(templateType2, template2));
        VerifyResult result = new VerifyResult(0L);
        result.setScore((int) Math.round(score));
        result.setMatched(score >= MATCH_THRESHOLD);
        return result;
    }

    public static VerifyResult matchMultiple(long handle, int templateType1, HashMap<Integer, byte[]> templates1,
                                             int templateType2, HashMap<Integer, byte[]> templates2, int securityLevel) {
        throw new UnsupportedOperationException("multi-finger matching is not available");
    }

    public static VerifyResult matchCaptured(byte[] enrolledTemplate, HashMap templates, int securityLevel) {
        throw new UnsupportedOperationException("matching captured fingers is not available");
    }

    public static Integer[] deduplication(long handle, int templateType, HashMap<Integer, byte[]> templates) {
        throw new UnsupportedOperationException("deduplication is not available");
    }

    public static int generateNFIQ(long image, int position) {
        throw new UnsupportedOperationException("NFIQ is not available");
    }

    private static FingerprintTemplate toTemplate(int templateType, byte[] data) {
        Template type = Template.getFromOrdinal(templateType);
        if (type == null) {
            throw new IllegalArgumentException("unknown template type " + templateType);
        }
        switch (type) {
            case IDENTY_1:
                return new FingerprintTemplate(data);
            case ISO_19794_2:
            case ANSI_378_2004:
                return FingerprintCompatibility.importTemplate(data);
            case WSQ:
            case PNG:
            case PNG_8:
            case JPEG:
                return new FingerprintTemplate(new FingerprintImage(data));
            default:
                throw new IllegalArgumentException("template type not supported: " + type);
        }
    }
}
