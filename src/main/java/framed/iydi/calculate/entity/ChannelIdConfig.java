/*
 * Maps the build's channel string resource to a numeric channel id through a fixed table of nine
 * names.
 */
package framed.iydi.calculate.entity;

import framed.iydi.calculate.App;
import framed.iydi.calculate.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei",8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17));

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig() {}

    /**
     * Reads R.string.channel through App's context and returns null for a name not in the table,
     * so callers that unbox the result must check for null.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
