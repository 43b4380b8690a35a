package framed.iydi.calculate.entity;

/**
 * 刷新页面事件通知
 */
public class RefreshEvent {
}
