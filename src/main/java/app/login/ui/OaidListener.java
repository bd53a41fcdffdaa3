package app.login.ui;

import com.baidu.mobstat.StatService;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.belnovia.housekeeper.business.login.ui.LaunchActivity;

public class OaidListener implements IIdentifierListener {
    public final LaunchActivity activity;
    public OaidListener(LaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取 OAID 的回调，支持时将 OAID 设置给统计服务
     *
     * @param support   是否支持获取 OAID
     * @param supplier supplier.isSupported():判断是否提供了获取 OAID 的实现
     *                 supplier.getOAID():获取 OAID
     */
    @Override
    public void OnSupport(boolean support, IdSupplier supplier) {
        // The support parameter is never read. Only supplier.isSupported() decides.
        String oaid = null;
        if (supplier.isSupported()) {
            oaid = supplier.getOAID();
            // When OAID is unsupported, nothing is passed to the statistics service.
            StatService.setOaid(activity, oaid);
        }
    }
}
