/*
 * Builds names of the form "pref." plus class name plus a process-wide counter value that grows
 * with every call, so repeated calls yield distinct names.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 生成带递增序号的唯一名称
 */
public class UniqueNameUtil
{
    public static AtomicInteger counter = new AtomicInteger(0);
    
    public UniqueNameUtil() {
    }
    
    public static String nextUniqueName(String pref, String clzName)
    {
        StringBuilder sb = new StringBuilder(16);
        if (pref != null) {
            sb.append(pref);
            sb.append('.');
        }
        sb.append(clzName);
        // The mask clears the sign bit, so once the counter wraps past Integer.MAX_VALUE to
        // Integer.MIN_VALUE the suffix becomes 0, never negative.
        sb.append(counter.incrementAndGet() & Integer.MAX_VALUE);
        return sb.toString();
    }
}
