package app.titlebar;

/**
 * TitleBar基类
 *
 */

public abstract class TitleBar {

}
