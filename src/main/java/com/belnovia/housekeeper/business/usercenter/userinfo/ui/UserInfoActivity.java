/*
 * Shows a read-only profile for the employee passed in as a UserInfoBean: avatar, name, code, user
 * name, phone, tincode and a combined address. createBinding inflates the layout and checks that
 * each required view exists. initViews then reads userInfoBean, which the ARouter injector sets
 * from the intent extra, loads the avatar and copies the bean's fields into the views. When no
 * bean arrives, every view keeps its layout content.
 */
package com.belnovia.housekeeper.business.usercenter.userinfo.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverio.common.base.ui.BaseActivity;
import com.syverio.common.widgets.CircularImageView;
import com.belnovia.housekeeper.business.mine.model.UserInfoBean;

import app.ui.binding.ProfileHeaderBinding;
import app.image.loader.ImageRequest;

@Route(path = "/view/userInfo")
public class UserInfoActivity extends BaseActivity {

    /**
     * Filled from the intent extra with the same key by UserInfoActivity$$ARouter$$Autowired, and
     * stays null when that extra is absent.
     */
    @Autowired(name = "key_user_info_bean")
    public UserInfoBean userInfoBean;

    @Override
    public int getTitleResId() {
        return 2131689783;
    }

    @Override
    public void initViews() {
        // Without a bean nothing is set, not even the avatar placeholder from the request below.
        if (userInfoBean != null) {
            // The avatar request targets the circular image view, falls back to a placeholder
            // drawable, and starts loading when load() is called.
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = ((ProfileHeaderBinding) binding).avatarImage;
            builder.url = userInfoBean.getHeadImgUrl();
            builder.placeholder = 2131230820;
            ImageRequest imageRequest = builder.build();
            imageRequest.load();

            ((ProfileHeaderBinding) binding).profileEmpName.setText(userInfoBean.getEmpName());
            ((ProfileHeaderBinding) binding).profileEmpCode.setText(userInfoBean.getEmpCode());
            ((ProfileHeaderBinding) binding).titleText.setText(userInfoBean.getEmpUserName());
            ((ProfileHeaderBinding) binding).profilePhone.setText(userInfoBean.getTel());
            ((ProfileHeaderBinding) binding).profileTincode.setText(userInfoBean.getTincode());
            ((ProfileHeaderBinding) binding).profileAddress.setText(userInfoBean.getEmpProvinceName() + userInfoBean.getEmpCityName() + userInfoBean.getEmpDistrictName()
                    + (TextUtils.isEmpty(userInfoBean.getEmpStreetName()) ? "" : userInfoBean.getEmpStreetName())
                    + (TextUtils.isEmpty(userInfoBean.getEmpAddress()) ? "" : userInfoBean.getEmpAddress()));
        }
    }

    @Override
    public ViewBinding createBinding() {
        View view = LayoutInflater.from(this).inflate(2131492910, null, false);
        // missingId tracks the view being looked up so the thrown exception names the first one
        // missing; infoLabel is required here although initViews never writes to it.
        int missingId = 2131296536;
        CircularImageView avatarImage = view.findViewById(2131296536);
        if (avatarImage != null) {
            missingId = 2131296911;
            TextView infoLabel = view.findViewById(2131296911);
            if (infoLabel != null) {
                missingId = 2131296934;
                TextView titleText = view.findViewById(2131296934);
                if (titleText != null) {
                    missingId = 2131296935;
                    TextView profileAddress = view.findViewById(2131296935);
                    if (profileAddress != null) {
                        missingId = 2131296938;
                        TextView profileTincode = view.findViewById(2131296938);
                        if (profileTincode != null) {
                            missingId = 2131296939;
                            TextView profilePhone = view.findViewById(2131296939);
                            if (profilePhone != null) {
                                missingId = 2131296940;
                                TextView profileEmpName = view.findViewById(2131296940);
                                if (profileEmpName != null) {
                                    missingId = 2131296941;
                                    TextView profileEmpCode = view.findViewById(2131296941);
                                    if (profileEmpCode != null) {
                                        // The root view must be a LinearLayout for this cast to
                                        // succeed.
                                        return new ProfileHeaderBinding((LinearLayout) view, avatarImage, infoLabel,
                                                titleText, profileAddress, profileTincode, profilePhone, profileEmpName, profileEmpCode);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
