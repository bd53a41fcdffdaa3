package app.workbench.schedule.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.belnovia.housekeeper.business.work.schedule.model.ReqRedNodeListForm;
import com.belnovia.housekeeper.business.work.schedule.model.ReqScheduleListForm;
import com.belnovia.housekeeper.business.work.schedule.model.ReqScheduleOrderForm;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleListBean;
import com.belnovia.housekeeper.business.work.schedule.model.ScheduleManageRedNodeBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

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
    @POST("/daojia/v1/orderServer/orderServer/list")
    Observable<GeneralEntity<ScheduleListBean>> fetchScheduleList(
            @Body ReqScheduleListForm reqScheduleListForm);


    /**
     * 获取日程管理的列表
     *
     * @return GeneralEntity
     */
    @POST("/daojia/v1/orderServer/orderServer/list")
    Observable<GeneralEntity<ScheduleListBean>> fetchScheduleOrders(
            @Body ReqScheduleOrderForm reqScheduleOrderForm);


    /**
     * 获取日程红点节点
     *
     * @param reqRedNodeListForm 请求体
     * @return 待选择的日期和红点列表
     */
    @POST("/daojia/v1/orderServer/orderServer/calendar")
    Observable<GeneralEntity<ScheduleManageRedNodeBean>> fetchRedNodeList(@Body ReqRedNodeListForm reqRedNodeListForm);
}
