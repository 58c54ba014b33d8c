/*
 * Converts between display labels and the code strings or integers used for sex, education level,
 * relation and health-record type. It also opens a web page that carries share data, and draws a
 * child growth chart. The mapping methods are static and stateless, and each returns a default
 * ("", 0 or null) for input it does not recognize. The chart code is instance state: the x-axis
 * labels and the reference tables are fields. A caller creates an instance, calls initLineChart
 * once to set up the axes and legend, then calls setCharData with a measurement type, a sex and
 * per-slot values, and may call it again to refresh the same chart.
 */
package cn.taltelor.haoyi.newnative.func_pediatric.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.TextUtils;

import cn.taltelor.baselibrary.utils.JsonUtils;
import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.WebViewActivity;
import cn.taltelor.haoyi.newnative.bean.ShareLink;
import cn.taltelor.haoyi.newnative.utils.UrlUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

/**
 * 儿科工具类
 */
public class FamilyMemberUtil {
    /**
     * 儿童最大年龄
     */
    public static final int BABY_MAX_AGE = 7;
    /**
     * 成员类型 --- 我的家庭
     */
    public static final String MEMBERTYPE_MY_FAMILY = "MY_FAMILY";
    /**
     * 成员类型 --- 所有
     */
    public static final String MEMBERTYPE_ALL = "ALL";
    /**
     * 成员类型 --- 成人
     */
    public static final String MEMBERTYPE_ADULT = "ADULT";
    /**
     * 成员类型 --- 儿童
     */
    public static final String MEMBERTYPE_CHILD = "CHILD";

    /**
     * 页面跳转参数 ---- 拼接成员数据类型
     */
    public static String MEMBERQUERYTYPE = "memberQueryType";
    /**
     * 拼接成员列表页面跳转码
     */
    public final static int MEMBER_LIST_REQUEST_CODE = 1;

    /**
     * Returns "--" for null or empty input so a blank field still shows a placeholder; any other
     * text comes back unchanged.
     */
    public static String getliangGangText(String liangGangStr) {
        return TextUtils.isEmpty(liangGangStr) ? "--" : liangGangStr;
    }

    /**
     * Maps the three sex labels to 0, 1 and 2. Null or any other text also yields 0, the same as
     * the explicit unknown label, so the Integer result is never null. getSexTextByCode is the
     * reverse.
     */
    public static Integer getSexCodeByText(String sexText) {
        if ("未知".equals(sexText)) {
            return 0;
        } else if ("男".equals(sexText)) {
            return 1;
        } else if ("女".equals(sexText)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Maps an education label to its code and is reversed by getEducationaTextByLevel. Null input
     * returns null while an unmatched label returns an empty string, so callers can get two
     * different "no value" results.
     */
    public static String getEducationaLevelByText(String levelText) {

        if (levelText == null) {
            return null;
        }
        if ("小学及其以下".equals(levelText)) {
            return "PRIMARY";
        } else if ("初中".equals(levelText)) {
            return "JUNIOR";
        } else if ("高中".equals(levelText)) {
            return "HIGH";
        } else if ("大学".equals(levelText)) {
            return "COLLEGE";
        } else if ("研究生".equals(levelText)) {
            return "GRADUATE";
        } else if ("博士".equals(levelText)) {
            return "DOCTOR";
        } else if ("博士后".equals(levelText)) {
            return "POSTDOCTORAL";
        } else {
            return "";
        }
    }

    /**
     * Reverse of getEducationaLevelByText. Null or an unknown code gives an empty string, never
     * null.
     */
    public static String getEducationaTextByLevel(String text) {
        if ("PRIMARY".equals(text)) {
            return "小学及其以下";
        } else if ("JUNIOR".equals(text)) {
            return "初中";
        } else if ("HIGH".equals(text)) {
            return "高中";
        } else if ("COLLEGE".equals(text)) {
            return "大学";

        } else if ("GRADUATE".equals(text)) {
            return "研究生";
        } else if ("DOCTOR".equals(text)) {
            return "博士";
        } else if ("POSTDOCTORAL".equals(text)) {
            return "博士后";

        } else {
            return "";
        }
    }

    /**
     * Maps a relation label to its code and is reversed by getRelationTextByTextType. Null or
     * unmatched input gives an empty string.
     */
    public static String getRelationTypeByText(String relationText) {
        if ("本人".equals(relationText)) {
            return "SELF";
        } else if ("女儿".equals(relationText)) {
            return "DAUGHTER";
        } else if ("儿子".equals(relationText)) {
            return "SON";

        } else if ("妻子".equals(relationText)) {
            return "WIFE";
        } else if ("丈夫".equals(relationText)) {
            return "HUSBAND";

        } else if ("母亲".equals(relationText)) {
            return "MOTHER";
        } else if ("父亲".equals(relationText)) {
            return "FATHER";

        } else if ("朋友".equals(relationText)) {
            return "FRIEND";
        } else if ("其他".equals(relationText)) {
            return "OTHER";

        } else {
            return "";
        }
    }

    /**
     * Reverse of getRelationTypeByText over the same nine codes. Null or any other code gives an
     * empty string.
     */
    public static String getRelationTextByTextType(String relationType) {
        if ("SELF".equals(relationType)) {
            return "本人";
        } else if ("DAUGHTER".equals(relationType)) {
            return "女儿";
        } else if ("SON".equals(relationType)) {
            return "儿子";

        } else if ("WIFE".equals(relationType)) {
            return "妻子";
        } else if ("HUSBAND".equals(relationType)) {
            return "丈夫";
        } else if ("MOTHER".equals(relationType)) {
            return "母亲";
        } else if ("FATHER".equals(relationType)) {
            return "父亲";
        } else if ("FRIEND".equals(relationType)) {
            return "朋友";
        } else if ("OTHER".equals(relationType)) {
            return "其他";

        } else {
            return "";
        }
    }

    /**
     * Maps one of four health-record labels to its code and is reversed by getHealthTextByType.
     * Anything else, null included, gives an empty string.
     */
    public static String getHealthTypeByText(String healthText) {
        if ("病历单".equals(healthText)) {
            return "CASES";
        } else if ("处方单".equals(healthText)) {
            return "PRESCRIPTION";
        } else if ("体检报告".equals(healthText)) {
            return "PHYSICAL";
        } else if ("检测检验单".equals(healthText)) {
            return "INSPECTION";
        } else {
            return "";
        }
    }

    /**
     * Reverse of getHealthTypeByText, even though the parameter name says text. An unknown or null
     * code gives an empty string.
     */
    public static String getHealthTextByType(String healthText) {
        if ("CASES".equals(healthText)) {
            return "病历单";

        } else if ("PRESCRIPTION".equals(healthText)) {
            return "处方单";

        } else if ("PHYSICAL".equals(healthText)) {
            return "体检报告";

        } else if ("INSPECTION".equals(healthText)) {
            return "检测检验单";

        } else {
            return "";
        }
    }

    /**
     * Reverse of getSexCodeByText for 0, 1 and 2. Other codes give an empty string, not the
     * unknown label, so the pair is not a full round trip: 5 maps to "", and "" maps back to 0.
     */
    public static String getSexTextByCode(int code) {
        if (code == 0) {
            return "未知";
        } else if (code == 1) {
            return "男";
        } else if (code == 2) {
            return "女";
        } else {
            return "";
        }
    }

    /**
     * 跳转到元宝家庭
     */
    public static void goToBuyPurchasedWebWithShare(Context view) {
        // Builds the share payload: title, link address, the app launcher icon as logo, and
        // description.
        ShareLink shareLink = new ShareLink();
        shareLink.setLinkTitle("元宝家庭医生");
        shareLink.setLinkUrl("https://m.family-clinic.example/h5/pagesB/pediatric/pediatricFamilyDoctor");
        shareLink.setLinkLogoDrawable(R.mipmap.ic_launcher);
        shareLink.setLinkDesc("顶级专家团队守护宝宝健康成长");
        // The ShareLink is serialized to JSON and added as the "shareLinkStr" query parameter of
        // the page address, so the page receives the share details through its URL. Adding or
        // renaming ShareLink fields changes what the page gets.
        String url = UrlUtil.addParam("https://doctor.family-clinic.example/h5/pagesB/pediatric/pediatricFamilyDoctor", "shareLinkStr", JsonUtils.toJson(shareLink));
        WebViewActivity.start(view, url, "元宝家庭医生");
    }

    /**
     * Labels for the 22 x slots, from birth to the last age group. A slot index is the x position
     * used by both the axis formatter and the data entries. The age step between slots is uneven,
     * so the x axis is a category axis rather than a time scale.
     */
    private String[] xLableList = new String[]{"初生3天", "1月", "2月", "3月", "4月", "5月", "6月", "8月 ",
            "10月", "12月", "15月", "18月", "21月", "2.0岁", "2.5岁", "3.0岁", "3.5岁", "4.0岁", "4.5岁", "5.0岁",
            "5.5岁", "6~7岁"};

    /**
     * Reference tables with one value per label slot, in the same order. setCharData uses each Max
     * array as the 97% curve, Mid as 50% and Min as 3%; type 1 picks the height tables, type 2
     * weight and type 3 head. Its loop indexes all three arrays of a set by the 97% array's
     * length, so edits must keep the three aligned with each other and with xLableList.
     */
    private Float[] boyMaxHeight = new Float[]{52.1f, 59.2f, 62.8f, 65.3f, 67.3f, 69.3f, 71.6f, 74.5f, 77.2f, 80f,
            83.1f, 85.8f, 88.8f, 92.5f, 96.8f, 100.5f, 104f, 107.8f, 111.2f, 114.7f, 118.2f, 122.6f};

    private Float[] boyMidHeight = new Float[]{50.4f, 56.9f, 60.4f, 63f, 65.1f, 67f, 69.2f, 72f, 74.6f, 77.3f, 80.3f,
            82.7f, 85.6f, 89.1f, 93.3f, 96.8f, 100.2f, 103.7f, 107.1f, 110.5f, 113.7f, 117.9f};

    private Float[] boyMinHeight = new Float[]{48.7f, 54.6f, 58f, 60.7f, 62.9f, 64.7f, 66.8f, 69.5f, 72f, 74.6f, 77.5f
            , 79.6f, 82.4f, 85.7f, 89.8f, 93.1f, 96.4f, 99.6f, 103f, 106.3f, 109.2f, 113.2f};


    private Float[] boyMaxWeight = new Float[]{3.68f, 5.73f, 6.88f, 7.69f, 8.31f, 8.88f, 9.54f, 10.1f, 10.64f, 11.04f,
            11.11f, 12.19f, 12.26f, 13.28f, 14.33f, 15.51f, 16.55f, 17.77f, 18.94f, 20.13f, 21.25f,
            22.6f
    };

    private Float[] boyMidWeight = new Float[]{3.3f, 5.1f, 6.16f, 6.9f, 7.5f, 8f, 8.6f, 9.1f, 9.6f, 10f, 10f, 11f, 11f,
            12f, 13f, 14f, 15f, 16f, 17f, 18f, 19f, 20f
    };

    private Float[] boyMinWeight = new Float[]{2.92f, 4.47f, 5.44f, 6.11f, 6.69f, 7.12f, 7.66f, 8.1f, 8.56f, 8.96f,
            8.89f, 9.81f, 9.74f, 10.72f, 11.67f, 12.49f, 13.45f, 14.23f, 15.06f, 15.87f,
            16.75f, 17.4f};

    private Float[] boyMaxHead = new Float[]{35.5f, 39.4f, 41f, 42.3f, 43.3f, 44.2f, 45.4f, 46.4f, 47.2f, 47.8f, 48.4f,
            48.8f, 49.4f, 49.6f, 50.2f, 50.6f, 51f, 51.4f, 51.7f, 51.9f, 52.1f, 52.6f
    };

    private Float[] boyMidHead = new Float[]{34.3f, 38.1f, 39.7f, 41f, 42.1f, 43f, 44.1f, 45.1f, 45.8f, 46.5f, 47.1f,
            47.6f, 48.1f, 48.4f, 49f, 49.4f, 49.8f, 50.1f, 50.4f, 50.7f, 50.9f, 51.3f};

    private Float[] boyMinHead = new Float[]{33.1f, 36.8f, 38.4f, 39.7f, 40.9f, 41.8f, 42.8f, 43.8f, 44.4f, 45.2f,
            45.8f, 46.4f, 46.8f, 47.2f, 47.8f, 48.2f, 48.6f, 48.8f, 49.1f, 49.5f, 49.7f, 50f};


    /**
     * Girls' tables share the layout of the boys' tables and are chosen whenever sex is not 1.
     */
    private Float[] girlMaxHeight = new Float[]{51.4f, 58.3f, 61.5f, 63.8f, 66f, 67.8f, 70f, 73.1f, 75.9f, 78.7f, 81.7f,
            84.5f, 87.5f, 91.5f, 95.6f, 99.5f, 103f, 106.7f, 110.4f, 113.9f, 117.4f,
            121.6f
    };

    private Float[] girlMidHeight = new Float[]{49.8f, 56.1f, 59.2f, 61.6f, 63.8f, 65.5f, 67.6f, 70.6f, 73.3f, 75.9f,
            78.9f, 81.6f, 84.5f, 88.1f, 92f, 95.9f, 99.2f, 102.8f, 106.2f, 109.8f, 112.9f
            , 117.1f
    };

    private Float[] girlMinHeight = new Float[]{48.2f, 53.9f, 56.9f, 59.4f, 61.6f, 63.2f, 65.2f, 68.1f, 70.7f, 73.1f,
            76.1f, 78.7f, 81.5f, 84.7f, 88.4f, 92.3f, 95.4f, 98.9f, 102f, 105.7f, 108.4f,
            112.6f
    };

    private Float[] girlMaxWeight = new Float[]{3.56f, 5.38f, 6.39f, 7.12f, 7.76f, 8.3f, 8.9f, 9.62f, 10.08f, 10.57f,
            11.14f, 11.76f, 12.37f, 13.27f, 14.3f, 15.44f, 16.46f, 17.49f, 18.68f, 19.81f,
            21.02f, 22.91f
    };

    private Float[] girlMidWeight = new Float[]{3.2f, 4.81f, 5.74f, 6.42f, 7.01f, 7.53f, 8f, 8.65f, 9.09f, 9.52f,
            10.09f, 10.65f, 11.25f, 12.04f, 12.97f, 14.01f, 14.94f, 15.81f, 16.8f, 17.84f,
            18.8f, 20.36f
    };

    private Float[] girlMinWeight = new Float[]{2.84f, 4.24f, 5.09f, 5.72f, 6.26f, 6.76f, 7.1f, 7.68f, 8.1f, 8.47f,
            9.04f, 9.54f, 10.13f, 10.81f, 11.64f, 12.58f, 13.42f, 14.13f, 14.92f, 15.87f,
            16.58f, 17.81f
    };

    private Float[] girlMaxHead = new Float[]{35.1f, 38.6f, 40.1f, 41.3f, 42.4f, 43.3f, 44.8f, 45.4f, 46f, 46.6f, 47.2f,
            47.7f, 48.1f, 48.6f, 49.2f, 49.5f, 50f, 50.3f, 50.6f, 50.9f, 51.2f, 51.6f};

    private Float[] girlMidHead = new Float[]{33.9f, 37.4f, 38.9f, 40.1f, 41.2f, 42.1f, 43f, 44.1f, 44.8f, 45.4f, 46f,
            46.5f, 46.9f, 47.4f, 48f, 48.4f, 48.8f, 49.1f, 49.4f, 49.7f, 50f, 50.3f};

    private Float[] girlMinHead = new Float[]{32.7f, 36.2f, 37.7f, 38.9f, 40f, 40.9f, 41.2f, 42.8f, 43.6f, 44.2f, 44.8f,
            45.3f, 45.7f, 46.2f, 46.8f, 47.3f, 47.6f, 47.9f, 48.2f, 48.5f, 48.8f, 49f};


    /**
     * 初始化图表
     */
    public void initLineChart(LineChart mChart) {
        mChart.setLogEnabled(false);
        mChart.getDescription().setEnabled(false);
        // touch gestures
        mChart.setTouchEnabled(true);

        // scaling and dragging
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);


        // Zero duration on both axes, so the curves appear at once with no visible animation.
        mChart.animateXY(0, 0);

        // Only the left axis shows values; the right one is hidden.
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Extra space below the plot leaves room for the x labels and the legend, which is placed
        // at the bottom.
        mChart.setExtraBottomOffset(20f);
        XAxis xAxis = mChart.getXAxis();
        // The formatter turns an x position into its age label by truncating to an index, so 3.7
        // shows xLableList[3]. Values below 0 or past index 21 give an empty label, which covers
        // the axis end at 22.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value >= 0 && value <= xLableList.length - 1) {
                    return xLableList[(int) value];
                }
                return "";

            }
        });

        // Granularity 1 keeps labels on whole slot boundaries. Centred labels, together with
        // points placed at index + 0.5, put each label and its point in the middle of the slot.
        // The axis runs from 0 to 22 to span exactly 22 slots, and the label count asks for one
        // label per slot.
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(22);
        xAxis.setLabelCount(22);
        // Dashed vertical grid, 10 px on and 10 px off, phase 0; the left axis below uses the same
        // pattern.
        xAxis.enableGridDashedLine(10, 10, 0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getAxisLeft().enableGridDashedLine(10, 10, 0);

        // The legend draws each series as a short line sample and wraps horizontally, centred at
        // the bottom.
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setWordWrapEnabled(true);

        l.setTextSize(12);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
    }

    /**
     * 设置图表数据: 97%/50%/3% 参考曲线和当前生长值
     */
    public void setCharData(LineChart charts,String[] dates, int type, int sex) {
        // "dates" holds measured values as numeric strings, one per slot, not calendar dates. The
        // result is four series: three reference curves plus the measurements.
        ArrayList<Entry> entries97 = new ArrayList<>();
        ArrayList<Entry> entries50 = new ArrayList<>();
        ArrayList<Entry> entries3 = new ArrayList<>();
        Float[] values97 = new Float[xLableList.length];
        Float[] values50 = new Float[xLableList.length];
        Float[] values3 = new Float[xLableList.length];
        // Sex 1 selects the boys' tables and any other value selects the girls' tables.
        if (type == 1) {
            if (sex == 1) {
                values97 = boyMaxHeight;
                values50 = boyMidHeight;
                values3 = boyMinHeight;
            } else {
                values97 = girlMaxHeight;
                values50 = girlMidHeight;
                values3 = girlMinHeight;
            }
        } else if (type == 2) {
            if (sex == 1) {
                values97 = boyMaxWeight;
                values50 = boyMidWeight;
                values3 = boyMinWeight;
            } else {
                values97 = girlMaxWeight;
                values50 = girlMidWeight;
                values3 = girlMinWeight;
            }
        } else if (type == 3) {
            if (sex == 1) {
                values97 = boyMaxHead;
                values50 = boyMidHead;
                values3 = boyMinHead;
            } else {
                values97 = girlMaxHead;
                values50 = girlMidHead;
                values3 = girlMinHead;
            }


        }
        // Each reference point goes at x = index + 0.5, the slot centre. For example, index 0 is
        // plotted at 0.5, which the formatter labels from slot 0.
        for (int index = 0; index < values97.length; index++) {
            float val = index;
            entries97.add(new Entry(val + 0.5f, values97[index]));
            entries50.add(new Entry(val + 0.5f, values50[index]));
            entries3.add(new Entry(val + 0.5f, values3[index]));
        }

        ArrayList<Entry> realValueEntris = new ArrayList<>();
        // A null or empty array yields no measured points. Each string keeps its own slot even
        // when blank ones are skipped: {"50.1", "", "60"} gives points at x 0.5 and 2.5 with a gap
        // at slot 1. Text that fails to parse is logged and plotted as 0.
        if (dates != null && dates.length > 0) {
            int valueSize = dates.length;
            for (int index = 0; index < valueSize; index++) {
                float val = index;
                String value = dates[index];
                if (!TextUtils.isEmpty(value)) {
                    float floatValue = 0;
                    try {
                        floatValue = Float.valueOf(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    realValueEntris.add(new Entry(val + 0.5f, floatValue));
                }
            }
        }


        // The reuse path expects the four sets built by the else branch, in the order 97%, 50%,
        // 3%, current. Only their values are replaced, so the styling is kept. The data and then
        // the chart are notified so that bounds are recomputed before drawing.
        if (charts.getData() != null && charts.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) charts.getData().getDataSetByIndex(0);
            set1.setValues(entries97);
            LineDataSet set2 = (LineDataSet) charts.getData().getDataSetByIndex(1);
            set2.setValues(entries50);
            LineDataSet set3 = (LineDataSet) charts.getData().getDataSetByIndex(2);
            set3.setValues(entries3);
            LineDataSet set4 = (LineDataSet) charts.getData().getDataSetByIndex(3);
            set4.setValues(realValueEntris);
            charts.getData().notifyDataChanged();
            charts.notifyDataSetChanged();
        } else {
            // The first call builds and styles the sets. The three reference curves share a dashed
            // 10/5 line and a matching dashed legend sample, and differ only by colour and label.
            LineDataSet set97 = new LineDataSet(entries97, "97%状态");
            set97.enableDashedLine(10f, 5f, 0f);
            set97.enableDashedHighlightLine(10f, 5f, 0f);

            set97.setColor(Color.parseColor("#FACC14"));
            set97.setLineWidth(1f);
            set97.setDrawCircleHole(false);
            set97.setDrawCircles(false);
            set97.setValueTextSize(9f);
            set97.setFormLineWidth(1f);
            set97.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set97.setFormSize(15.f);
            // These later circle calls override the earlier false ones, so reference points are
            // drawn as circles with holes, radius 3. The same holds for the 50% and 3% sets.
            set97.setDrawCircleHole(true);
            set97.setDrawCircles(true);
            set97.setCircleRadius(3f);


            LineDataSet set50 = new LineDataSet(entries50, "50%状态");
            set50.enableDashedLine(10f, 5f, 0f);
            set50.enableDashedHighlightLine(10f, 5f, 0f);

            set50.setColor(Color.parseColor("#30C35B"));
            set50.setLineWidth(1f);
            set50.setDrawCircleHole(false);
            set50.setDrawCircles(false);
            set50.setValueTextSize(9f);
            set50.setFormLineWidth(1f);
            set50.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set50.setFormSize(15.f);
            set50.setDrawCircleHole(true);
            set50.setDrawCircles(true);
            set50.setCircleRadius(3f);


            LineDataSet set3 = new LineDataSet(entries3, "3%状态");
            set3.enableDashedLine(10f, 5f, 0f);
            set3.enableDashedHighlightLine(10f, 5f, 0f);

            set3.setColor(Color.parseColor("#1890FF"));
            set3.setLineWidth(1f);
            set3.setDrawCircleHole(false);
            set3.setDrawCircles(false);
            set3.setValueTextSize(9f);
            set3.setFormLineWidth(1f);
            set3.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set3.setFormSize(15.f);
            set3.setDrawCircleHole(true);
            set3.setDrawCircles(true);
            set3.setCircleRadius(3f);


            // The measured series uses a solid line and a plain legend sample, which sets it apart
            // from the dashed reference curves.
            LineDataSet set4 = new LineDataSet(realValueEntris, "当前生长");
            set4.setColor(Color.parseColor("#19B852"));
            set4.setLineWidth(1f);
            set4.setValueTextSize(9f);
            set4.setFormLineWidth(1f);
            set4.setFormSize(15.f);
            set4.setDrawCircleHole(true);
            set4.setDrawCircles(true);
            set4.setCircleRadius(3f);

            // The order in which the sets are added fixes indexes 0 to 3, which the reuse branch
            // above reads back by position.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set97);
            dataSets.add(set50);
            dataSets.add(set3);
            dataSets.add(set4);
            LineData data = new LineData(dataSets);
            charts.setData(data);
        }
        // At most 4 x units, about four age slots, are visible at once, and the user drags to see
        // the rest. This runs on every call after the data is set, and invalidate then redraws the
        // chart.
        charts.setVisibleXRange(0, 4f);
        charts.invalidate();
    }


}
