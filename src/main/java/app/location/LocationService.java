package app.location;

/**
 * 通用位置访问处理类
 */

public interface LocationService {
}
