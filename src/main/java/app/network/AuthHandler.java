package app.network;

/**
 * 处理 code
 */
public interface AuthHandler {
}
