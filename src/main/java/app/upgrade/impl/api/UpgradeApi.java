package app.upgrade.impl.api;

import com.belnovia.housekeeper.upgrade.model.UpgradeResultBean;
import com.syverio.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 版本升级接口API
 */
public interface UpgradeApi {

    /**
     * 检查新版本
     *
     * @param params app_version
     * @return GeneralEntity
     */
    @POST("/daojia/v1/app/upgrade/check")
    Observable<GeneralEntity<UpgradeResultBean>> checkUpgrade(@Body Map<String, String> params);

    /**
     * 新版本已提示
     *
     * @param params app_version
     * @return GeneralEntity
     */
    @POST("/daojia/v1/app/upgrade/report")
    Observable<GeneralEntity<BaseBean>> report(@Body Map<String, String> params);
}
