package app.network;

import app.main.network.ApiErrorHandler;

/**
 * 处理 code
 */
public interface AuthHandler extends ApiErrorHandler.Listener {
}
