package cn.taltelor.haoyi.newnative.manager;

/**
 * 通用的 EventBus 事件：tag 区分事件（如 AppConstant.CITYINFO_EVENT），otherData 带上数据。
 */
public class PublicEventBusEvent {

    /**
     * 事件标识
     */
    public String tag;

    /**
     * 事件数据，如切换城市时的 MyLocation
     */
    public Object otherData;
}
