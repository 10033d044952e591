/*
 * Builds the configuration object for a one-tap login authorization page. It loads three
 * drawables, inflates a bottom layout whose link opens the regular login screen, and feeds these
 * plus fixed colors, sizes, texts and agreement links into a builder whose built result is
 * returned. The click handler captures the passed context, so that context is used whenever the
 * link is tapped later.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.EventBean;
import com.norsaza.mydays.ui.page.base.ContainerActivity;
import com.norsaza.mydays.ui.page.main.LoginFragment;

import java.util.Objects;

import h.e.a.g.b;
import org.greenrobot.eventbus.EventBus;

/**
 * 一键登陆布局
 */

public class LoginViewFactory {

    /**
     * 构造授权页view
     */
    public static b buildAuthView(final Context context) {

        // The three drawables are read once per call and handed to the builder further down.
        Drawable drawableButton = context.getResources().getDrawable(R.drawable.shanyan_demo_auth_bt);
        Drawable drawableSelect = context.getResources().getDrawable(R.drawable.shanyan_demo_auth_no_bg);
        Drawable drawableLogo = context.getResources().getDrawable(R.mipmap.logo);
        //这里构造底部view，并定位
        RelativeLayout bottomLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.sy_other_login, null);
        // These rules only apply inside a RelativeLayout parent: the layout is centered
        // horizontally, pinned to the bottom edge and lifted 200dp above it.
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.setMargins(0, 0, 0, DisplayUtil.dpToPx(context, 200.0F));
        bottomLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(bottomLayoutParams);
        TextView other_login = bottomLayout.findViewById(R.id.tv_other_login);
        other_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("ONE_ACTIVITY_ARCHITECTUE_WHATEVER", false);
                Intent intent = new Intent(context, ContainerActivity.class);
                // NEW_TASK is set because the captured context need not be an Activity, and
                // starting an activity from a non-Activity context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The fragment is chosen by class name, and the extra keys are spelled exactly as
                // written, including "BUNDEL", so the receiving side must use the same spellings.
                intent.putExtra("FRAGMENT_NAME", LoginFragment.class.getName());
                intent.putExtra("BUNDEL", bundle);
                Objects.requireNonNull(context).startActivity(intent);
                // The event goes to every subscriber registered on the default bus, after the
                // activity start has been requested.
                EventBus.getDefault().post(new EventBean.ToLoginBean());
                h.e.a.a.b().a();

            }
        });

        b.b_2 uiConfigBuilder = new b.b_2();
        uiConfigBuilder.a("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim");
        uiConfigBuilder.b(true);
        uiConfigBuilder.i(Color.parseColor("#ffffff"));
        uiConfigBuilder.b("");


        uiConfigBuilder.k(25);
        uiConfigBuilder.j(25);
        uiConfigBuilder.a(drawableSelect);
        uiConfigBuilder.a(0.0F);
        uiConfigBuilder.b(true);
        uiConfigBuilder.g(true);


        // logo
        uiConfigBuilder.c(drawableLogo);
        uiConfigBuilder.h(110);
        uiConfigBuilder.f(110);
        uiConfigBuilder.g(100);
        uiConfigBuilder.c(false);


        uiConfigBuilder.n(Color.parseColor("#333333"));
        uiConfigBuilder.m(230);
        uiConfigBuilder.o(22);
        uiConfigBuilder.l(50);

        uiConfigBuilder.a("本机号码一键登录");
        uiConfigBuilder.c(-1);

        // 登录按钮
        uiConfigBuilder.b(drawableButton);
        uiConfigBuilder.d(15);
        uiConfigBuilder.a(45);
        uiConfigBuilder.b(310);
        // The value is the screen size reported by DisplayUtil minus 100, e.g. 1080 becomes 980.
        uiConfigBuilder.e(DisplayUtil.getScreenSize(context, true) - 100);


        uiConfigBuilder.b("闪验用户协议", "file:///android_asset/network.html");
        uiConfigBuilder.c("闪验隐私政策", "file:///android_asset/privacy.html");
        uiConfigBuilder.a(Color.parseColor("#333333"), Color.parseColor("#60C4FC"));
        // The second string contains a newline, so the text around the agreement links spans two
        // lines.
        uiConfigBuilder.a("同意", "授权 \n 登陆注册代表您已同意", "&", "", "");
        uiConfigBuilder.p(30);


        uiConfigBuilder.e(true);
        uiConfigBuilder.r(10);
        uiConfigBuilder.q(26);
        uiConfigBuilder.d(true);
        uiConfigBuilder.a(true);
        uiConfigBuilder.f(true);
        uiConfigBuilder.s(Color.parseColor("#ffffff"));
        // The bottom layout, with its click handler, must be fully set up before it is handed over
        // here.
        uiConfigBuilder.a(bottomLayout, true, false, null);
        // a() turns everything set on the builder into the returned object.
        b uiConfig = uiConfigBuilder.a();
        return uiConfig;
    }


}
