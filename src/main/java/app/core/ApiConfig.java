/*
 * One shared settings object, reached through the public field or getInstance; its fields are
 * public and mutable, so a change is seen by every later reader.
 */
package app.core;

/**
 * Settings of the route requests: timeouts in milliseconds, the request mode (1 http, 2 https)
 * and the language of the answers.
 */
public class ApiConfig {
    public static final ApiConfig instance = new ApiConfig();
    public int connectTimeout = 20000;
    public int readTimeout = 20000;
    public int requestMode = 1;
    public String language = "zh-CN";

    public static ApiConfig getInstance() {
        return instance;
    }
}
