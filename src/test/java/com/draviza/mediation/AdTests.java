package com.draviza.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the adapter tests share. The start-up singletons outlive a test in the Robolectric sandbox,
 * so each test starts as a new app process.
 */
public final class AdTests {
    /** Sets a static field as a new app process would find it. */
    public static void resetStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs what the main looper holds for the next given seconds. */
    public static void runFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** How many times DraviZa logged the event in this test. */
    public static long draviZaEvents(String event) {
        return ShadowLog.getLogsForTag("DraviZa").stream().filter(log -> log.msg.startsWith(event + ":")).count();
    }
}
