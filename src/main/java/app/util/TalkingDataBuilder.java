/*
 * Wraps the TalkingData SDK's event and page-timing calls. An instance collects key/value
 * parameters in a map through chained put calls, then sends them with onEvent or sendEvent. The
 * map is never cleared, so parameters from earlier sends are included in later ones. The static
 * methods and the Companion skip the SDK call when any argument is null, and the static methods
 * simply forward to the Companion.
 */
package app.util;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TalkingDataBuilder {
    @NotNull
    public static final TalkingDataBuilder.Companion companion = new TalkingDataBuilder.Companion();
    @NotNull
    public final Context context;
    /**
     * Owned by this builder; it grows with every put and onEvent call and is passed to the SDK as
     * is.
     */
    @NotNull
    public final Map<String, Object> map;
    
    public TalkingDataBuilder(@NotNull
    Context context) {
        this.context = context;
        map = new HashMap<>();
    }
    
    @NotNull
    public final TalkingDataBuilder put(@NotNull
    String key, @NotNull
    Object value) {
        // A repeated key replaces the earlier value, and returning this allows chains such as
        // put(a, x).put(b, y).onEvent(id, label).
        map.put(key, value);
        return this;
    }
    
    public final void onEvent(@NotNull
    String eventId, @NotNull
    String label) {
        map.put(eventId, label);
        // The label is stored under the event id itself. For example, onEvent("e1", "L") sends e1
        // with {"e1": "L"} plus every earlier parameter.
        TalkingDataSDK.onEvent(context, eventId, map);
    }
    
    /**
     * 以空的事件ID发送已放入的参数
     */
    public final void sendEvent() {
        TalkingDataSDK.onEvent(context, "", map);
    }
    
    @JvmStatic
    public static final void onEventWithParam(@Nullable
    Context context, @Nullable
    String eventId, @Nullable
    String label) {
        // A null argument makes the Companion skip the SDK call, so no event is recorded.
        companion.onEventWithParam(context, eventId, label);
    }
    
    @JvmStatic
    public static final void onEvent(@Nullable
    Context context, @Nullable
    String eventId) {
        companion.onEvent(context, eventId);
    }
    
    public static final class Companion {
        
        public Companion() {
        }
        
        /**
         * 记录带有标签属性的事件
         * context context
         * eventId event id
         * label 事件属性
         */
        @JvmStatic
        public final void onEventWithParam(@Nullable
        Context context, @Nullable
        String eventId, @Nullable
        String label) {
            if (context != null && eventId != null && label != null) {
                Map<String, Object> map = new HashMap<>();
                // A fresh single-entry map is built each call, so nothing carries over between
                // events here.
                map.put(eventId, label);
                TalkingDataSDK.onEvent(context, eventId, map);
            }
        }
        
        /**
         * 页面开始时候调用该方法 此方法用于页面的停留时长的统计
         */
        public final void onPageBegin(@Nullable
        Context context, @Nullable
        String pageName) {
            // Pair each onPageBegin with onPageEnd for the same page name; either call is skipped
            // if an argument is null.
            if (context != null && pageName != null) {
                TalkingDataSDK.onPageBegin(context, pageName);
            }
        }
        
        /**
         * 页面结束时候调用该方法
         */
        public final void onPageEnd(@Nullable
        Context context, @Nullable
        String pageName) {
            if (context != null && pageName != null) {
                TalkingDataSDK.onPageEnd(context, pageName);
            }
        }
        
        /**
         * 记录不带参数的事件
         */
        @JvmStatic
        public final void onEvent(@Nullable
        Context context, @Nullable
        String eventId) {
            if (context != null && eventId != null) {
                // Passes a null parameter map, so the event is recorded with no attributes.
                TalkingDataSDK.onEvent(context, eventId, null);
            }
        }
    }
}
