/*
 * Holds one record of four public fields, filled in directly by callers, and renders it as one
 * pipe-separated line. toString labels id as id, h as host_id, k as ip and l as ttl, each followed
 * by "|".
 */
package com.alibaba.sdk.android.httpdns.b;

public class g_2
{
    public long id;
    public String k;
    public long h;
    public String l;
    
    public g_2() {
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(128);
        sb.append("[IpRecord] ");
        sb.append("id:");
        sb.append(this.id);
        sb.append("|");
        sb.append("host_id:");
        sb.append(this.h);
        sb.append("|");
        sb.append("ip:");
        sb.append(this.k);
        sb.append("|");
        sb.append("ttl:");
        sb.append(this.l);
        sb.append("|");
        return sb.toString();
    }
}
