/*
 * Lists image and template formats, each bound to one generator instance created when the enum
 * class loads, or to null where no generator exists. Callers resolve a format from a number with
 * getFromOrdinal and then fetch its generator, which can be null.
 */
package com.sysabex.enums;

import com.sysabex.generators.RawGenerator;
import com.sysabex.generators.Png8Generator;
import com.sysabex.generators.WsqGenerator;
import com.sysabex.generators.NistRecord9Generator;
import com.sysabex.generators.PngGenerator;
import com.sysabex.generators.NistRecord14Generator;

public enum Template {
    WSQ(new WsqGenerator()),
    ISO_19794_4(new com.sysabex.generators.Iso19794Part4Generator()),
    PNG_8(new Png8Generator()),
    PNG(new PngGenerator()),
    JPEG_2000(null),
    JPEG(null),
    RAW(new RawGenerator()),
    ISO_19794_2(new com.sysabex.generators.Iso19794Part2Generator()),
    ANSI_378_2004(new com.sysabex.generators.Ansi378Generator()),
    IDENTY_1(null),
    NIST_ITL_1_2015_RECORD_9(new NistRecord9Generator()),
    NIST_ITL_1_2015_RECORD_14(new NistRecord14Generator()),
    SLAP_WSQ(null),
    SLAP_PNG(null),
    FF_ISO_19794_4(null),
    FF_WSQ(null);


    Template(com.sysabex.generators.TemplateGenerator generator) {
        this.generator = generator;
    }

    private final com.sysabex.generators.TemplateGenerator generator;

    /**
     * Maps an ordinal to its constant, for example 0 gives WSQ and 15 gives FF_WSQ; values outside
     * 0 to 15 return null, and a null argument fails on unboxing. Reordering the constants changes
     * this mapping.
     */
    public static Template getFromOrdinal(Integer imageTypes) {
        Template[] values = Template.values();
        if (imageTypes < values.length && imageTypes >= 0) {
            return values[imageTypes];
        }
        return null;
    }

    @SuppressWarnings("unused")
    public final com.sysabex.generators.TemplateGenerator getGenerator() {
        return this.generator;
    }
}
