package app.workbench.schedule.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.work.schedule.model.ReqRedNodeListForm;
import com.belnovia.housekeeper.business.work.schedule.model.ReqScheduleListForm;
import com.belnovia.housekeeper.business.work.schedule.model.ReqScheduleOrderForm;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleManageRedNodeBean;

import f.a.f_2;

import k.e0.a_2;
import k.e0.l;

/**
 * 日程管理API
 *
 */
public interface ScheduleApi {

    /**
     * 日期日程列表
     *
     * @return GeneralEntity
     */
    @l("/daojia/v1/orderServer/orderServer/list")
    f_2<GeneralEntity<ScheduleListBean>> fetchScheduleList(
            @a_2 ReqScheduleListForm reqScheduleListForm);


    /**
     * 获取日程管理的列表
     *
     * @return GeneralEntity
     */
    @l("/daojia/v1/orderServer/orderServer/list")
    f_2<GeneralEntity<ScheduleListBean>> fetchScheduleOrders(
            @a_2 ReqScheduleOrderForm reqScheduleOrderForm);


    /**
     * 获取日程红点节点
     *
     * @param reqRedNodeListForm 请求体
     * @return 待选择的日期和红点列表
     */
    @l("/daojia/v1/orderServer/orderServer/calendar")
    f_2<GeneralEntity<ScheduleManageRedNodeBean>> fetchRedNodeList(@a_2 ReqRedNodeListForm reqRedNodeListForm);
}
