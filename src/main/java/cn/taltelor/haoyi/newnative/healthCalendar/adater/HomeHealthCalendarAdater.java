/*
 * Binds health-calendar entries into list rows showing the scheduled time, the first title tag and
 * the location address. Tapping a row opens an add-calendar web page for that entry's id. Tapping
 * the map icon opens a bottom menu of map apps, and the chosen index is handed to ChooseMapUtil
 * with the entry's coordinates.
 */
package cn.taltelor.haoyi.newnative.healthCalendar.adater;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.taltelor.baselibrary.utils.FormatUtil;
import cn.taltelor.baselibrary.utils.TimeUtil;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.newnative.bean.HealthCalendar;
import cn.taltelor.haoyi.newnative.utils.ChooseMapUtil;
import cn.taltelor.haoyi.newnative.utils.DialogUtil;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class HomeHealthCalendarAdater extends BaseQuickAdapter<HealthCalendar, BaseViewHolder> {
    private Context context;

    public HomeHealthCalendarAdater(Context context) {
        super(R.layout.home_health_calendar_item);
        this.context = context;

        // With a single drawable in this array, the random pick in convert always lands on index
        // 0.
        randomDianBg = new int[]{R.drawable.radius_bg1};
    }

    int[] randomDianBg;

    @Override
    protected void convert(BaseViewHolder helper, HealthCalendar item) {
        String scheduleTime = item.getScheduleTime();
        // Reformats the schedule time from the TimeUtil YMDHMS pattern to its HM pattern, so only
        // the time of day is shown.
        scheduleTime = TimeUtil.getStringByFormat(scheduleTime, TimeUtil.dateFormatYMDHMS, TimeUtil.dateFormatHM);
        helper.setText(R.id.time_TextView, FormatUtil.checkValue(scheduleTime));

        List<String> titleTags = item.getTitleTags();
        String titleTag = "";
        boolean hasTitleTags = FormatUtil.isNotEmpty(titleTags);
        // Only the first tag is shown; a null or empty tag list leaves the label built from an
        // empty string.
        if (hasTitleTags) {
            titleTag = titleTags.get(0);
        }
        helper.setText(R.id.titleTag_TextView, FormatUtil.checkValue(titleTag));

        // Declared final so the map click listener can read it; a null location gives an empty
        // address and makes the map icon do nothing.
        final HealthCalendar.Location location = item.getLocation();
        String address = "";
        if (location != null) {
            address = location.getAddress();
        }
        helper.setText(R.id.address_TextView, FormatUtil.checkValue(address));

        ImageView dian_ImageView = helper.getView(R.id.dian_ImageView);


        Random rand = new Random();

        int randomNum = rand.nextInt(randomDianBg.length);
        dian_ImageView.setImageResource(randomDianBg[randomNum]);

        // Hides the divider on the last row; INVISIBLE rather than GONE keeps row heights equal.
        helper.getView(R.id.driver).setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        helper.getView(R.id.root_LinearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uri = "https://app.example/h5/pagesA/index/calendar/addCalendar";
                // The item is looked up by its position at tap time rather than captured at bind
                // time.
                String id = getItem(helper.getLayoutPosition()).getId();
                // From here id holds the full page URL, with the entry id added as an "id"
                // parameter.
                id = UrlUtil.addParam(uri, "id", id);
                // The cast requires the adapter to be built with an Activity context, or a tap
                // throws ClassCastException.
                WebViewActivity.start((Activity) context, id, "");
            }
        });

        helper.getView(R.id.chooseMap_ImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location == null) {
                    return;
                }
                final String locationLongitude = location.getLongitude();
                final String locationLatitude = location.getLatitude();
                final String locationName = location.getAddress();
                // The coordinates are read when the icon is tapped, and the menu index of the
                // chosen map app is passed straight to ChooseMapUtil.chooseMap.
                DialogUtil.showBottomMenu(new String[]{"百度地图", "高德地图", "腾讯地图"}, new DialogUtil.MyDialogActionCallback<Integer, String>() {
                    @Override
                    public void onCallBack(Integer integer, String name) {
                        ChooseMapUtil.chooseMap(context, integer, locationLongitude, locationLatitude, locationName);
                    }
                });
            }
        });
    }
}
