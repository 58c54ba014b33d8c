/*
 * Lets the user pick the current city from a two-pane list, with provinces on the left and the
 * selected province's cities on the right. Cached cities from AppCache are shown at once, and a
 * fresh list is always fetched through BaseInterfaceManager.areGetAll. The refresh icon spins and,
 * after a short delay, starts a location request, whose result can prompt a switch to the located
 * city. Whether it comes from a city tap or a location result, a confirmed choice is saved to
 * AppCache and posted on EventBus with the tag "cityinfo_event", and then the activity closes.
 */
package cn.taltelor.haoyi.newnative.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taltelor.baselibrary.utils.AntiShakeUtil;
import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.newnative.base.MyBaseActivity;
import cn.taltelor.haoyi.newnative.bean.BaseListener;
import cn.taltelor.haoyi.newnative.bean.City;
import cn.taltelor.haoyi.newnative.bean.CurrentCity;
import cn.taltelor.haoyi.newnative.bean.MyLocation;
import cn.taltelor.haoyi.newnative.manager.AppCache;
import cn.taltelor.haoyi.newnative.manager.BaseInterfaceManager;
import cn.taltelor.haoyi.newnative.manager.LocationManager;
import cn.taltelor.haoyi.newnative.manager.PublicEventBusEvent;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseCityActivity extends MyBaseActivity implements LocationManager.LocationListener, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void attachPresenterView() {
    }

    TextView cityName_TextView;
    ImageView refresh_ImageView;
    RecyclerView province_RecyclerView;
    RecyclerView city_RecyclerView;

    @Override
    public void initView(Bundle bundle) {
        setTitle("选择城市");

        cityName_TextView = (TextView) findViewById(R.id.cityName_TextView);
        refresh_ImageView = (ImageView) findViewById(R.id.refresh_ImageView);
        refresh_ImageView.setOnClickListener(this);

        province_RecyclerView = (RecyclerView) findViewById(R.id.province_RecyclerView);
        province_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are field initializers, so they already exist when initView attaches them.
        province_RecyclerView.setAdapter(pAdapter);

        city_RecyclerView = (RecyclerView) findViewById(R.id.city_RecyclerView);
        city_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        city_RecyclerView.setAdapter(cAdapter);

        pAdapter.setOnItemClickListener(new OnItemClickListener() {//选择一级地址
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Storing the position and redrawing every row lets pAdapter's convert move the
                // highlight to the tapped province.
                pClickPosition = position;
                baseQuickAdapter.notifyDataSetChanged();

                City city = (City) baseQuickAdapter.getItem(position);//获取选中的城市或省份数据
                setCityData(city);
            }
        });

        cAdapter.setOnItemClickListener(new OnItemClickListener() {//选择二级地址
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                City item = cAdapter.getItem(position);
                final String cityName = item.getAreaName();
                final String cityCode = item.getAreaCode();

                // A manual pick carries only the city name and code; the first two constructor
                // arguments stay null.
                final MyLocation myLocation = new MyLocation(null, null, cityName, cityCode);

                // nowLocation stays null until a location result arrives, so before any refresh
                // the plain confirmation is shown; when the located city differs from the pick,
                // the prompt names it.
                if (nowLocation != null && nowLocation.getCity() != null && !nowLocation.getCity().equals(cityName)) {
                    DialogUtil.showDoubleDialogCallBack("定位显示您在" + nowLocation.getCity() + "，确定要切换到" + cityName + "吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                        @Override
                        public void onCallBack(Integer integer, String name) {
                            // Only a callback result of 1 switches the city; any other value
                            // leaves the screen open.
                            if (integer == 1) {
                                setCurrentCity(myLocation);
                            }
                        }
                    });
                } else {
                    DialogUtil.showDoubleDialogCallBack("确定切换到" + cityName + "吗", new DialogUtil.MyDialogActionCallback<Integer, String>() {
                        @Override
                        public void onCallBack(Integer integer, String name) {
                            if (integer == 1) {
                                setCurrentCity(myLocation);
                            }
                        }
                    });
                }
            }
        });

        CurrentCity currentCity = AppCache.getInstance().getCurrentCity();
        if (currentCity != null) {
            cityName_TextView.setText("当前城市：" + FormatUtil.checkValue(currentCity.getCurrentCityName()));
        }

        List<City> cityList = AppCache.getInstance().getCityList();
        boolean hasCities = FormatUtil.isNotEmpty(cityList);
        // Cached data is shown immediately, with the first province's cities filling the right
        // pane.
        if (hasCities) {
            pAdapter.replaceData(cityList);
            City city = cityList.get(0);
            setCityData(city);
        }
        // The fetch runs even when cached data exists; the flag decides whether it shows a loading
        // dialog and fills the lists.
        areGetAll(hasCities);
    }

    /**
     * With local data, the fetched list only refreshes the cache, and the screen keeps the cached
     * lists until it is opened again. Without local data, the fetched list fills both panes. A
     * null or empty result leaves both the cache and the screen unchanged.
     */
    private void areGetAll(final boolean hasLocalData) {
        if (!hasLocalData) {
            DialogUtil.showLoadingDialog();
        }

        BaseInterfaceManager.areGetAll(this, new BaseListener<Integer, List<City>>() {
            @Override
            public void onCallBack(Integer t, List<City> list) {
                // Dismissed before the empty check, so the loading dialog closes whatever the
                // result.
                DialogUtil.DismissLoadingDialog();

                boolean hasCities = FormatUtil.isNotEmpty(list);
                if (!hasCities) {
                    return;
                }

                AppCache.getInstance().setCityList(list);
                if (!hasLocalData) {
                    pAdapter.replaceData(list);
                    City city = list.get(0);
                    setCityData(city);
                }
            }
        });
    }

    private Animation biganimation;

    @Override
    public void onClick(View v) {
        // A click is dropped whenever AntiShakeUtil.check returns true for this view id.
        if (AntiShakeUtil.check(v.getId())) {
            return;
        }

        if (v.getId() == R.id.refresh_ImageView) {
            // Kept in a field so both onDestroy and onLocationChanged can cancel the spin.
            biganimation = AnimationUtils.loadAnimation(this, R.anim.img_animation);
            LinearInterpolator interpolator = new LinearInterpolator();
            biganimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
            biganimation.setInterpolator(interpolator);//设置插值器
            refresh_ImageView.startAnimation(biganimation);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity is passed both as context and as the LocationListener that
                    // receives the result.
                    LocationManager.getInstance().initLocation(ChooseCityActivity.this, ChooseCityActivity.this);
                }
            }, 600);

        }
    }

    int cClickPosition;
    /**
     * Defaults to 0, so the first province is highlighted, matching the first province whose
     * cities are shown on load.
     */
    int pClickPosition;

    BaseQuickAdapter<City, BaseViewHolder> pAdapter = new BaseQuickAdapter<City, BaseViewHolder>(R.layout.choose_province_item) {
        @Override
        protected void convert(BaseViewHolder baseViewHolder, City city) {

            TextView name_TextView = baseViewHolder.getView(R.id.name_TextView);
            name_TextView.setText(FormatUtil.checkValue(city.getAreaName()));

            int position = baseViewHolder.getLayoutPosition();
            if (position == pClickPosition) {
                name_TextView.setTextColor(getResources().getColor(R.color.colorGreen));
                name_TextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                name_TextView.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                name_TextView.setTextColor(Color.parseColor("#7F7F7F"));
                name_TextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//常规字体
                name_TextView.setBackgroundColor(getResources().getColor(R.color.base_gray_bg));
            }
        }
    };

    BaseQuickAdapter<City, BaseViewHolder> cAdapter = new BaseQuickAdapter<City, BaseViewHolder>(R.layout.choose_city_item) {
        @Override
        protected void convert(BaseViewHolder baseViewHolder, City city) {

            TextView name_TextView = baseViewHolder.getView(R.id.name_TextView);
            name_TextView.setText(FormatUtil.checkValue(city.getAreaName()));
        }
    };

    private void setCityData(City city) {
        // A grade-1 entry lists only itself on the right. Any other entry lists its lowerArea, and
        // a null lowerArea keeps the previous city list.
        if (city.getGrade() == 1) {
            List<City> data = new ArrayList<>();
            data.add(city);
            cAdapter.replaceData(data);
        } else {
            List<City> lowerArea = city.getLowerArea();
            if (lowerArea != null) {
                cAdapter.replaceData(lowerArea);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and the spin before the base teardown, so a late result does not
        // land on a destroyed screen.
        LocationManager.getInstance().stopLocation();
        if (biganimation != null) {
            biganimation.cancel();
        }

        refresh_ImageView.clearAnimation();
        super.onDestroy();
    }

    private MyLocation nowLocation;

    @Override
    public void onLocationChanged(final MyLocation otherData) {
        if (biganimation != null) {
            biganimation.cancel();
        }
        refresh_ImageView.clearAnimation();

        if (otherData == null) {
            return;
        }
        nowLocation = otherData;

        CurrentCity currentCity = AppCache.getInstance().getCurrentCity();
        if (currentCity == null) {
            return;
        }

        if (otherData.getCity() == null) {
            return;
        }

        if (otherData.getCity().equals(currentCity.getCurrentCityName())) {
            return;
        }

        DialogUtil.showDoubleDialogCallBack("定位显示您在" + otherData.getCity() + "，是否马上切换", new DialogUtil.MyDialogActionCallback<Integer, String>() {
            @Override
            public void onCallBack(Integer integer, String name) {
                if (integer == 1) {
                    // The label is updated before setCurrentCity, because that call finishes the
                    // activity.
                    cityName_TextView.setText("当前城市：" + FormatUtil.checkValue(otherData.getCity()));
                    setCurrentCity(otherData);
                }
            }
        });
    }

    /**
     * Saves the new city to AppCache, then posts the full MyLocation on EventBus under the tag
     * "cityinfo_event". The activity finishes last, so every confirmed switch closes the screen.
     */
    private void setCurrentCity(MyLocation otherData) {
        CurrentCity currentCity = new CurrentCity(otherData.getCity(), otherData.getCityCode());
        AppCache.getInstance().setCurrentCity(currentCity);

        PublicEventBusEvent busEvent = new PublicEventBusEvent();
        busEvent.tag = "cityinfo_event";
        busEvent.otherData = otherData;
        EventBus.getDefault().post(busEvent);//发送消息

        finish();
    }
}
