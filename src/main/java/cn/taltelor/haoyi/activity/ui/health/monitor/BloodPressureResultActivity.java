package cn.taltelor.haoyi.activity.ui.health.monitor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.taltelor.haoyi.R;
import cn.taltelor.haoyi.activity.BaseActivity;
import cn.taltelor.haoyi.activity.data.BloodPressureRemoteRepository;
import cn.taltelor.haoyi.activity.data.BloodPressureRepository;
import cn.taltelor.haoyi.activity.data.CachedUserRepository;
import cn.taltelor.haoyi.activity.data.model.BloodPressure;
import cn.taltelor.haoyi.activity.data.model.BloodPressureResponse;
import cn.taltelor.haoyi.commons.DateUtils;
import cn.taltelor.haoyi.databinding.ActivityBloodPressureResultBinding;
import cn.taltelor.haoyi.utils.HttpRequestUtils;

import java.util.Date;

import okhttp3.Call;

/**
 * Shows one reading passed under BloodPressure.INTENT_KEY: systolic and diastolic values, the
 * measuring time, and where the values fall on the blood-pressure levels, with advice.
 * A new reading (from the meter or typed in) is saved here, locally and to the server; a reading
 * opened from the history (FROM_HISTORY, from the server or the phone's store) is only shown.
 */
public class BloodPressureResultActivity extends BaseActivity<ActivityBloodPressureResultBinding> {
    private static final String TAG = "血压结果";
    /** Boolean extra: the reading was opened from the history, so it is already saved. */
    public static final String FROM_HISTORY = "fromHistory";

    /**
     * Levels of the Chinese hypertension guideline, lowest first; the colours and advice follow
     * the same order.
     */
    private static final String[] LEVEL_NAMES = {"低血压", "正常", "正常高值", "轻度高血压", "中度高血压", "重度高血压"};
    /**
     * Indexed by getLevel's 0 to 5, so this array and LEVEL_PROMPTS must match LEVEL_NAMES in
     * length and order.
     */
    private static final int[] LEVEL_COLORS = {
            R.color.level_color_blue,
            R.color.level_color_green,
            R.color.level_color_orange,
            R.color.level_color_darkorange,
            R.color.level_color_darkenorange,
            R.color.level_color_red
    };
    private static final String[] LEVEL_PROMPTS = {
            "血压偏低，请注意休息，适当补充水分和营养；如有头晕、乏力，请及时就医。",
            "血压正常，请继续保持健康的生活方式。",
            "血压处于正常高值，建议清淡饮食、限盐限酒、适量运动，并定期监测血压。",
            "血压轻度偏高，建议改善生活方式，连续监测血压，必要时咨询医生。",
            "血压中度偏高，请尽快咨询医生，在医生指导下治疗。",
            "血压重度偏高，请立即就医！"
    };

    private BloodPressure bloodPressure;
    /**
     * True when the reading came from a measurement or manual input and has not been saved yet.
     */
    private boolean unsaved;

    @Override
    public void init() {
        setTitle("测量结果");
        vBinding.progressBar.setVisibility(View.GONE);
        vBinding.closeResult.setText("完成");
        vBinding.closeResult.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });

        bloodPressure = (BloodPressure) getIntent().getSerializableExtra(BloodPressure.INTENT_KEY);
        if (bloodPressure == null) {
            prompt("没有测量结果", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        // A reading without a time (e.g. unreadable manual input) is timed now.
        if (bloodPressure.getTime() == null) {
            bloodPressure.setTime(new Date());
        }
        showResult();

        // Set after showResult, so a history reading is displayed the same way but never saved
        // again.
        unsaved = !getIntent().getBooleanExtra(FROM_HISTORY, false);
        // Saving needs a user; the reading is saved in onResume once one has logged in.
        if (unsaved && CachedUserRepository.getInstance().showLoginIfNeeded(this)) {
            prompt("登录后将保存本次测量结果", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after init, so a user who is already logged in gets the reading
        // saved at once.
        if (unsaved && CachedUserRepository.getInstance().getLoggedInUser() != null) {
            save();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps an already saved reading from being saved a second time when the activity is
        // recreated.
        outState.putBoolean("unsaved", unsaved);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after init and before onResume, so the saved flag wins over the one init
        // derived from the intent.
        unsaved = savedInstanceState.getBoolean("unsaved", unsaved);
    }

    private void showResult() {
        int high = bloodPressure.getHigh();
        int low = bloodPressure.getLow();
        // For example, 150/85 gives level 3, and LEVEL_COLORS[3] colours both values.
        int level = getLevel(high, low);
        int color = ContextCompat.getColor(this, LEVEL_COLORS[level]);

        vBinding.textView5.setText("收缩压(mmHg)");
        vBinding.textView6.setText("舒张压(mmHg)");
        vBinding.highValue.setText(String.valueOf(high));
        vBinding.lowValue.setText(String.valueOf(low));
        vBinding.highValue.setTextColor(color);
        vBinding.lowValue.setTextColor(color);
        vBinding.measureTime.setText("测量时间：" + DateUtils.dateToString(bloodPressure.getTime()));

        drawLevels(level);

        StringBuilder text = new StringBuilder();
        text.append(LEVEL_NAMES[level]).append("：").append(LEVEL_PROMPTS[level]);
        // Manual input records no pulse (0), so the line is left out then.
        if (bloodPressure.getPulse() > 0) {
            text.append("\n脉搏：").append(bloodPressure.getPulse()).append("次/分钟");
        }
        vBinding.bloodStatePrompt.setText(text);
        vBinding.bloodStatePrompt.setTextColor(color);
    }

    /**
     * Fills the three level rows: a colour bar (bloodState), a mark over the reading's level
     * (bloodStateMark) and the level names (bloodStateText), one equal cell per level.
     */
    private void drawLevels(int level) {
        // Cleared first so that drawing again does not stack a second set of cells.
        vBinding.bloodState.removeAllViews();
        vBinding.bloodStateMark.removeAllViews();
        vBinding.bloodStateText.removeAllViews();
        vBinding.bloodState.setOrientation(LinearLayout.HORIZONTAL);
        vBinding.bloodStateMark.setOrientation(LinearLayout.HORIZONTAL);
        vBinding.bloodStateText.setOrientation(LinearLayout.HORIZONTAL);
        // 8 dp converted to pixels for this screen's density.
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < LEVEL_NAMES.length; i++) {
            int color = ContextCompat.getColor(this, LEVEL_COLORS[i]);

            View bar = new View(this);
            bar.setBackgroundColor(color);
            // Width 0 with weight 1 splits the row into six equal cells, which keeps bars, marks
            // and names aligned.
            vBinding.bloodState.addView(bar, new LinearLayout.LayoutParams(0, barHeight, 1));

            TextView mark = new TextView(this);
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(color);
            // Every level gets a mark cell, even an empty one, so the ▼ sits over its own level's
            // bar.
            mark.setText(i == level ? "▼" : "");
            vBinding.bloodStateMark.addView(mark, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            TextView name = new TextView(this);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            name.setText(LEVEL_NAMES[i]);
            if (i == level) {
                name.setTextColor(color);
                name.setTypeface(Typeface.DEFAULT_BOLD);
            }
            vBinding.bloodStateText.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * The higher of the two values decides, e.g. 150/85 is mild hypertension; low blood pressure
     * only when neither value is raised (systolic below 90 or diastolic below 60).
     */
    private static int getLevel(int high, int low) {
        // Checked from the highest level down, so one raised value is enough. For example, 118/112
        // is severe because the diastolic alone reaches 110.
        if (high >= 180 || low >= 110) {
            return 5;
        }
        if (high >= 160 || low >= 100) {
            return 4;
        }
        if (high >= 140 || low >= 90) {
            return 3;
        }
        if (high >= 120 || low >= 80) {
            return 2;
        }
        // Reached only when systolic is below 120 and diastolic below 80. For example, 85/75 gives
        // 0, 100/55 gives 0, and 100/70 gives 1.
        if (high < 90 || low < 60) {
            return 0;
        }
        return 1;
    }

    /**
     * Stores the reading locally first (the history falls back to it), then sends it to the
     * server; the progress bar shows while the upload runs.
     */
    private void save() {
        // Cleared before anything else, so an onResume during the upload does not save again.
        // Nothing here retries a failed upload.
        unsaved = false;
        // A failure to store locally is only logged, and the upload still goes ahead.
        try {
            BloodPressureRepository.getInstance().save(bloodPressure);
        } catch (RuntimeException e) {
            Log.e(TAG, "本地保存血压数据出现问题: " + e.getLocalizedMessage(), e);
        }
        vBinding.progressBar.setVisibility(View.VISIBLE);
        // The callback runs on the network thread.
        BloodPressureRemoteRepository.getInstance().save(bloodPressure, new HttpRequestUtils.HttpCallback<BloodPressureResponse>() {
            @Override
            public void onFailure(Call call, Exception error) {
                Log.e(TAG, "上传血压数据出现问题: " + error.getLocalizedMessage(), error);
                runOnUiThread(() -> vBinding.progressBar.setVisibility(View.GONE));
                prompt("上传失败，测量结果已保存在本机", Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(Call call, BloodPressureResponse response) {
                runOnUiThread(() -> vBinding.progressBar.setVisibility(View.GONE));
                prompt("测量结果已保存", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blood_pressure_result;
    }
}
