package app.route;

/**
 * The request type that HttpExecutor sends: URL, headers, body, timeouts and proxy come from
 * HttpRequest.
 */
public abstract class BaseRequest extends HttpRequest {
}
